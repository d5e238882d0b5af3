/*
 * Shows a searchable, paged list of entries, each with a name, phone, address and coordinates,
 * fetched through RequestData.getRentCar. onCreate binds the views, builds the adapter and asks
 * for page 1, and pull-to-refresh, the Enter or Search key and load-more all go back through
 * getData with an updated page and name. The page and name fields are shared state: getData reads
 * them when it sends, and its callback compares page again to drop stale replies. A tapped phone
 * starts a call, and a tapped address opens map navigation.
 */
package com.dravevel.android.ui.wlmq;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.wlmq.entity.CarEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 租车查询
 **/

public class WlmqCarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.wlmq_car_head)
    HeadView wlmqCarHead;
    @BindView(R.id.wlmq_car_recycler)
    RecyclerView wlmqCarRecycler;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.wlmq_car_refresh)
    SwipeRefreshLayout wlmqCarRefresh;
    @BindView(R.id.wlmq_car_search)
    CenterDrawableEdittext wlmqCarSearch;
    /**
     * Search text sent with every request; it stays empty until a search key is released.
     */
    String name = "";
    /**
     * One-based page being asked for; load-more raises it before sending and noRows lowers it
     * again when that page brings nothing.
     */
    int page = 1;
    BaseQuickAdapter adapter = null;
    /**
     * The adapter is built over this list, and getData clears or appends to it before calling
     * notifyDataSetChanged.
     */
    List<CarEntity> carList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_car);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        wlmqCarHead.setTitle("租车查询");
        wlmqCarRefresh.setOnRefreshListener(this);
        initAdapter();
        // Load-more stays off until a reply reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        getData();
    }

    public void initAdapter() {
        wlmqCarRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Rows are reused, so each bind sets phone and address visibility both ways; otherwise a
        // row could keep a field shown from an earlier item.
        adapter = new BaseQuickAdapter<CarEntity, BaseViewHolder>(R.layout.item_car_wlmq, carList) {
            @Override
            protected void convert(BaseViewHolder helper, final CarEntity item) {
                helper.setText(R.id.wlmq_item_car_name, item.getName());
                if (Utils.isnotNull(item.getPhone())) {
                    helper.setText(R.id.wlmq_item_car_phone, "联系电话：" + item.getPhone());
                    helper.getView(R.id.wlmq_item_car_phone).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.wlmq_item_car_phone).setVisibility(View.GONE);
                }
                if (Utils.isnotNull(item.getAddress())) {
                    helper.setText(R.id.wlmq_item_car_address, "联系地址：" + item.getAddress());
                    helper.getView(R.id.wlmq_item_car_address).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.wlmq_item_car_address).setVisibility(View.GONE);
                }
                helper.setOnClickListener(R.id.wlmq_item_car_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checked again at tap time, since a hidden view can still hold this
                        // listener.
                        if (Utils.isnotNull(item.getPhone())) {
                            Utils.justCall(item.getPhone());
                        } else {
                            ShowToast.showText("电话异常，无法进行拨号操作");
                        }
                    }
                });

                helper.setOnClickListener(R.id.wlmq_item_car_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A missing network is checked first, so the navigation app is only opened
                        // when the device reports a connection.
                        if (!Utils.gethaveNet(WlmqCarActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                        } else {
                            if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                                // The label is the decoded address, or a fixed destination text
                                // when the address is empty.
                                MapNaviUtils.openNavigation(WlmqCarActivity.this, item.getLatitude(), item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                            } else {
                                ShowToast.showText("数据异常，无法进行导航操作");
                            }
                        }
                    }
                });

            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; if the page comes back empty or fails, noRows lowers
                // it so the next load-more asks for the same page again.
                page++;
                getData();
            }

        });

        wlmqCarRecycler.setAdapter(adapter);
    }

    public void getData() {
        // Captures the page at send time; a refresh or search that sets page to 1 while page 3 is
        // in flight makes the page-3 reply stale.
        final int requestPage = page;
        RequestData.getRentCar(name, page, new HttpCallBack() {
            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                // A response for a page that is no longer the current one is dropped.
                if (requestPage != page) {
                    return;
                }
                // Any parse failure or missing field is caught below and falls back to the empty
                // view, or for a later page to a failed load-more.
                try {
                    JSONObject object = JSONObject.parseObject(response + "");
                    if (object.getIntValue("code") == 0) {
                        JSONArray datas = object.getJSONArray("datas");
                        // On the first page, an empty or absent list shows the no-data frame in
                        // place of the list. On a later page it ends load-more.
                        if (Utils.isnotNull(datas) && datas.size() > 0) {
                            framelayoutTabindex.setVisibility(View.GONE);
                            wlmqCarRecycler.setVisibility(View.VISIBLE);
                            JSONObject pageJson = object.getJSONObject("page");
                            // For example, currPage 2 of totalPage 2 turns load-more off, while 1
                            // of 2 keeps it on and ends the current load-more spinner.
                            if (pageJson.getIntValue("currPage") >= pageJson.getIntValue("totalPage")) {
                                adapter.setEnableLoadMore(false);
                            } else {
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            // Page 1 replaces the list and stops the refresh spinner, and later
                            // pages append to it.
                            if (page == 1) {
                                carList.clear();
                                wlmqCarRefresh.setRefreshing(false);
                            }
                            // Each field is copied as a string; a key missing from a row gives
                            // null, which the row binding hides.
                            for (int i = 0; i < datas.size(); i++) {
                                CarEntity entity = new CarEntity();
                                JSONObject carJson = datas.getJSONObject(i);
                                entity.setName(carJson.getString("name"));
                                entity.setAddress(carJson.getString("address"));
                                entity.setPhone(carJson.getString("phone"));
                                entity.setLatitude(carJson.getString("latitude"));
                                entity.setLongitude(carJson.getString("longitude"));
                                carList.add(entity);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            noRows(true);
                        }
                    } else {
                        // A nonzero code shows the server's message, and on the first page the
                        // empty view.
                        ToastUtils.showShort(WlmqCarActivity.this, object.getString("message"));
                        noRows(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    noRows(false);
                }
            }

            @Override
            public boolean onCache(Object response) {
                return false;
            }

            @Override
            public void success(HttpResultBean response) {

            }
        });
    }

    /**
     * No rows came: a later page is given back and load-more ends (an empty page) or fails; page 1
     * shows the empty view.
     */
    private void noRows(boolean ended) {
        // Lowering page keeps it matching the last page that loaded rows.
        if (page > 1) {
            page--;
            if (ended) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
            return;
        }
        // Page 1 also ends the refresh spinner here, because the success branch that normally
        // stops it was not reached.
        wlmqCarRefresh.setRefreshing(false);
        framelayoutTabindex.setVisibility(View.VISIBLE);
        wlmqCarRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getData clear the list when the reply arrives, and any reply still
        // pending for a later page is dropped.
        page = 1;
        getData();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            // Acting only on key-up gives one search per press rather than one for the down event
            // and one for the up event.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                name = wlmqCarSearch.getText().toString().trim();
                page = 1;
                getData();
            }
        }
        // The key event is still passed on, so the search field and the activity keep their normal
        // key handling.
        return super.dispatchKeyEvent(event);
    }
}
