/*
 * Shows a paged, searchable list of travel agencies. Each getData call asks for page `page` of ten
 * rows filtered by `name`, turns the JSON reply into TraveBean rows added to mList, and the
 * BaseQuickAdapter draws them. Three triggers share the page and name fields and feed getData: the
 * load-more listener advances page, an Enter key release resets page to 1 with the typed search
 * text, and pull-to-refresh resets both page and name. A page-1 reply clears the old rows first,
 * so a search or refresh replaces the list, while later pages extend it. The ViewAnimator switches
 * between the list and an empty state.
 */
package com.dravevel.android.ui.pinsan;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class TraveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.trave_va)
    ViewAnimator mVa;
    @BindView(R.id.travel_list_search)
    CenterDrawableEdittext travelListSearch;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.travel_refresh)
    SwipeRefreshLayout travelRefresh;
    /**
     * Rows are only added here or cleared here. Each change is followed by notifyDataSetChanged
     * because the adapter was built on this same list in initView.
     */
    private List<TraveBean> mList;
    private RecyclerView mRv;
    private BaseQuickAdapter<TraveBean, BaseViewHolder> mAdapter;

    /**
     * One-based page number sent with each request. Load-more increments it, a failed load-more
     * decrements it back, and search or refresh set it to 1. A value of 1 is also what tells
     * onSuccess to clear old rows.
     */
    int page = 1;
    /**
     * Search keyword sent with every request, including load-more pages, so later pages stay
     * within the same search. Refresh empties it.
     */
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trave_list);
        ButterKnife.bind(this);
        travelRefresh.setOnRefreshListener(this);
        initView();
        // Load-more stays off until a reply reports more pages than the current one, so the
        // adapter cannot ask for page 2 before page 1 has arrived.
        mAdapter.setEnableLoadMore(false);
        getData();
    }

    private void getData() {
        // Requests the current page with a fixed size of "10". Page and name are read at call
        // time, so callers must set them before calling.
        RequestData.gettTravelAgencyList(name, page + "", "10", "", new Callback.CacheCallback<String>() {


            @Override
            public boolean onCache(String result) {
                // Returning false declines the cached copy as the result, so the network reply is
                // what fills the list.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.e(s);
                try {
                    JSONObject obj = JSONObject.parseObject(s);
                    if (obj.getIntValue("code") == 0) {
                        JSONArray arr = obj.getJSONArray("datas");
                        // This local JSON object shadows the int field page, which is why the
                        // field is reached below as TraveListActivity.this.page.
                        JSONObject page = obj.getJSONObject("page");
                        // Load-more is enabled only while currPage is below totalPage. For
                        // example, currPage 3 of totalPage 3 turns it off, while 2 of 3 turns it
                        // on and ends the footer spinner through loadMoreComplete.
                        if (page.getIntValue("currPage") >= page.getIntValue("totalPage")) {
                            mAdapter.setEnableLoadMore(false);
                        } else {
                            mAdapter.setEnableLoadMore(true);
                            mAdapter.loadMoreComplete();
                        }
                        // A first-page reply, from onCreate, a search or a refresh, drops the old
                        // rows instead of appending and stops the pull-to-refresh spinner. Later
                        // pages skip this and append.
                        if (TraveListActivity.this.page == 1) {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            travelRefresh.setRefreshing(false);
                        }
                        // Child 0 of the animator is shown when rows arrive, and child 1 when none
                        // do or a first-page request fails.
                        if (Utils.isnotNull(arr) && arr.size() > 0) {
                            mVa.setDisplayedChild(0);
                            // Each datas entry becomes one TraveBean. A missing key leaves that
                            // field null, and convert checks each field with Utils.isnotNull
                            // before showing it.
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                TraveBean bean = new TraveBean();
                                bean.setName(job.getString("name"));
                                bean.setAddress(job.getString("address"));
                                bean.setLongitude(job.getString("longitude"));
                                bean.setLatitude(job.getString("latitude"));
                                bean.setResourceLevel(job.getString("resourceLevel"));
                                bean.setPhone(job.getString("phone"));
                                mList.add(bean);
                            }


                            mAdapter.notifyDataSetChanged();
                        } else {
                            mVa.setDisplayedChild(1);
                        }
                    } else {
                        // A non-zero code stops the spinner and shows the empty view. Rows already
                        // in mList are kept.
                        travelRefresh.setRefreshing(false);
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    travelRefresh.setRefreshing(false);
                    mVa.setDisplayedChild(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                travelRefresh.setRefreshing(false);
                // A failed load-more rolls the counter back, so the next attempt asks for the same
                // page again; failing on page 3 leaves page at 2. loadMoreFail marks the footer as
                // failed. A failed first page has no rows worth keeping, so the empty view is
                // shown instead.
                if (TraveListActivity.this.page > 1) {
                    TraveListActivity.this.page--;
                    mAdapter.loadMoreFail();
                } else {
                    mVa.setDisplayedChild(1);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Creates mList and the adapter. It must run before onCreate calls mAdapter.setEnableLoadMore
     * and getData, which both use them.
     */
    private void initView() {
        headView.setTitle("旅行社");
        mList = new ArrayList<>();
        mRv = findViewById(R.id.trave_rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Binds one row. Each optional field hides its view or its row when the value is empty, so
        // rows with missing data collapse instead of showing blanks.
        mAdapter = new BaseQuickAdapter<TraveBean, BaseViewHolder>(R.layout.item_trave, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final TraveBean item) {
                helper.setText(R.id.tv_order_name, item.getName());
                //tv_address
                if (Utils.isnotNull(item.getResourceLevel())) {
                    helper.setText(R.id.tv_address, item.getResourceLevel());
                    helper.setVisible(R.id.tv_address, true);
                } else {
                    helper.getView(R.id.tv_address).setVisibility(View.GONE);
                }
                // tv_phone
                if (Utils.isnotNull(item.getPhone())) {
                    helper.setText(R.id.tv_phone, item.getPhone());
                    helper.getView(R.id.tv_phone_ll).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_phone_ll).setVisibility(View.GONE);
                }
                //tv_adress
                if (Utils.isnotNull(item.getAddress())) {
                    helper.setText(R.id.tv_adress, item.getAddress());
                    helper.getView(R.id.tv_address_ll).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_address_ll).setVisibility(View.GONE);
                }

                //tv_phone_ll
                helper.setOnClickListener(R.id.tv_phone_ll, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (Utils.isnotNull(item.getPhone())) {
                            Utils.justCall(item.getPhone());
                        } else {
                            ShowToast.showText("电话异常，无法进行拨号操作");
                        }
                    }
                });

                // The navigation icon is shown only when both coordinates are present. Its click
                // listener below is set in either case.
                if (Utils.isnotNull(item.getLatitude())&&Utils.isnotNull(item.getLongitude())){
                    helper.getView(R.id.img_adderss).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.img_adderss).setVisibility(View.GONE);
                }
                helper.setOnClickListener(R.id.img_adderss, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes latitude, then longitude, then a destination label. The label is
                        // the address run through Utils.decodeCharRefs, or a fixed label when the
                        // address is empty.
                        MapNaviUtils.openNavigation(TraveListActivity.this, item.getLatitude(), item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                    }
                });
            }
        };


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before fetching. onError undoes this if the request fails.
                page++;
                getData();
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release is handled, so one Enter press starts a single search. Returning
        // true consumes the event; other keys go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            name = travelListSearch.getText().toString().trim();
            page = 1;
            getData();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search. Page and name return to their start values and the box
        // is emptied before page 1 is reloaded.
        page = 1;
        travelListSearch.setText("");
        name = "";
        getData();
    }
}
