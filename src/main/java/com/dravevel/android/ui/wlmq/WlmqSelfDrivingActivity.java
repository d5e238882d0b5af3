/*
 * Lists camp records that the server returns page by page for an optional name filter, and offers
 * navigation to a record's coordinates. getData sends the current name and page and parses the
 * JSON reply into CarEntity rows in carList, which the adapter displays. Shared state is kept in
 * page and name. A refresh or a keyboard search resets page to 1, load-more increments it, and
 * noRows gives it back when a later page brings nothing. A reply is applied only if its page still
 * equals the current page.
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
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自驾营地查询
 */
public class WlmqSelfDrivingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CenterDrawableEdittext wlmqSelfDrivingSearch;
    SwipeRefreshLayout wlmqSelfDrivingRefresh;
    HeadView wlmqSelfDrivingHead;
    RecyclerView wlmqSelfDrivingRecycler;
    /**
     * Stays null until initAdapter runs. initView therefore has to call initAdapter before it
     * touches load-more.
     */
    BaseQuickAdapter adapter = null;
    TextView includeNoDataName;
    ImageButton ibLoadError;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    /**
     * Set from the search box when Enter or Search is released, and sent with every request,
     * including load-more pages.
     */
    String name = "";
    /**
     * 1-based page of the next reply to apply. Load-more raises it before the request, and noRows
     * lowers it again when that page fails or is empty, so the next attempt asks for the same
     * page.
     */
    int page = 1;
    /**
     * Changed in place and never reassigned. Page 1 clears it, later pages append to it, and
     * notifyDataSetChanged then redraws the list.
     */
    List<CarEntity> carList = new ArrayList<>();

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_self_driving);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 基本设置
     */
    public void initView() {
        wlmqSelfDrivingHead.setTitle("自驾营地查询");
        wlmqSelfDrivingRefresh.setOnRefreshListener(this);
        initAdapter();
        // Load-more stays off until a reply shows that currPage is below totalPage.
        adapter.setEnableLoadMore(false);
        getData();
    }

    /**
     * 设置适配器
     */
    public void initAdapter() {
        wlmqSelfDrivingRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CarEntity, BaseViewHolder>(R.layout.item_self_driving_wlmq, carList) {
            @Override
            protected void convert(BaseViewHolder helper, final CarEntity item) {
                helper.setText(R.id.wlmq_item_self_driving_name, item.getName());
                // Both branches set visibility because rows are reused. Without the GONE branch, a
                // reused row would keep the previous item's address.
                if (Utils.isnotNull(item.getAddress())) {
                    helper.setText(R.id.wlmq_item_self_driving_address, "营地地址：" + item.getAddress());
                    helper.getView(R.id.wlmq_item_self_driving_address).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.wlmq_item_self_driving_address).setVisibility(View.GONE);
                }

                if (Utils.isnotNull(item.getSummary())) {
                    helper.getView(R.id.wlmq_item_self_driving_summary).setVisibility(View.VISIBLE);
                    helper.setText(R.id.wlmq_item_self_driving_summary,"经营内容：" + item.getSummary());
                }else {
                    helper.getView(R.id.wlmq_item_self_driving_summary).setVisibility(View.GONE);
                }

                // Set again on every bind, so a reused row navigates to its current item, captured
                // as the final item.
                helper.setOnClickListener(R.id.wlmq_item_self_driving_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Network is checked first. Without a connection the coordinates are never
                        // examined.
                        if (!Utils.gethaveNet(WlmqSelfDrivingActivity.this)){
                            ShowToast.showText("网络错误，无法进行导航操作");
                            return;
                        }
                        if (Utils.isnotNull(item.getLatitude())&&Utils.isnotNull(item.getLongitude())){
                            // The destination label is the decoded address when one is present,
                            // otherwise the fixed fallback text.
                            MapNaviUtils.openNavigation(WlmqSelfDrivingActivity.this, item.getLatitude(),
                                    item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                        }else {
                            ShowToast.showText("数据异常，无法进行导航操作");
                        }
                    }
                });
            }
        };
        // 更多数据
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. If that page fails or is empty, noRows lowers it
                // back.
                page++;
                getData();
            }
        });

        wlmqSelfDrivingRecycler.setAdapter(adapter);
    }

    /**
     * 获取自驾营地数据
     */
    public void getData() {
        // Records the page this request asked for. Example: load-more sends page 2, then a
        // pull-to-refresh sets page to 1; when the page-2 reply arrives, 2 does not equal 1 and
        // the reply is dropped.
        final int requestPage = page;
        RequestData.getSelfDrivingCar(name, page, new HttpCallBack() {
            @Override
            public boolean onCache(Object cacheData) {
                return false;
            }

            @Override
            public void onSuccess(Object result) {
                // A reply for a page that is no longer the current one (a refresh or search came
                // after it) is dropped.
                if (requestPage != page) {
                    return;
                }
                try {
                    // The result is parsed from its string form. A parse error or a missing field
                    // lands in the catch, which shows the no-data view on page 1.
                    JSONObject jsonObject = JSONObject.parseObject(result + "");
                    int code = jsonObject.getIntValue("code");
                    // Only code 0 counts as success. Any other code shows the server's message and,
                    // on page 1, the no-data view.
                    if (code == 0) {
                        JSONArray dataArray = jsonObject.getJSONArray("datas");
                        // On page 1 a missing or empty datas array replaces the list with the
                        // no-data view; on a later page it ends load-more.
                        if (Utils.isnotNull(dataArray) && dataArray.size() > 0) {
                            framelayoutTabindex.setVisibility(View.GONE);
                            wlmqSelfDrivingRecycler.setVisibility(View.VISIBLE);

                            // A missing page object makes the next line throw, and the catch then
                            // handles the failure.
                            JSONObject pageObject = jsonObject.getJSONObject("page");
                            // 当前页不小于总页数时不再加载
                            if (pageObject.getIntValue("currPage") >= pageObject.getIntValue("totalPage")) {
                                adapter.setEnableLoadMore(false);
                            } else { // 加载
                                // loadMoreComplete resets the footer so that scrolling to the end
                                // fires onLoadMoreRequested again.
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            // Old rows are removed only after a non-empty page 1 has arrived.
                            // Failures take the noRows path instead.
                            if (page == 1) {
                                carList.clear();
                                wlmqSelfDrivingRefresh.setRefreshing(false);
                            }
                            for (int i = 0; i < dataArray.size(); i++) {
                                CarEntity carEntity = new CarEntity();
                                JSONObject object = dataArray.getJSONObject(i);
                                // getString yields null for an absent key. The adapter hides the
                                // address and summary rows in that case, and navigation refuses
                                // missing coordinates.
                                carEntity.setName(object.getString("name"));
                                carEntity.setAddress(object.getString("address"));
                                carEntity.setPhone(object.getString("phone"));
                                carEntity.setLatitude(object.getString("latitude"));
                                carEntity.setLongitude(object.getString("longitude"));
                                carEntity.setSummary(object.getString("summary"));
                                carList.add(carEntity);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            noRows(true);
                        }
                    } else {
                        ToastUtils.showShort(WlmqSelfDrivingActivity.this, jsonObject.getString("message"));
                        noRows(false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed reply on a later page goes through noRows(false), which marks
                    // load-more as failed and restores the page number.
                    noRows(false);
                }
            }

            @Override
            public void success(HttpResultBean resultBean) {

            }
        });
    }


    /**
     * No rows came: a later page is given back and load-more ends (an empty page) or fails; page 1
     * shows the empty view.
     */
    private void noRows(boolean ended) {
        // Clears the refresh spinner in every case, because a pull-to-refresh may be what led
        // here.
        wlmqSelfDrivingRefresh.setRefreshing(false);
        // Example: load-more raised page to 3 and page 3 came back empty, so page returns to 2 and
        // the footer shows the end. On page 1, the empty view replaces the list instead.
        if (page > 1) {
            page--;
            if (ended) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
        } else {
            framelayoutTabindex.setVisibility(View.VISIBLE);
            wlmqSelfDrivingRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Any pending reply for a higher page is dropped by the requestPage check in getData.
        page = 1;
        getData();
    }


    /**
     * 键盘搜索
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs for key events from any focused view in this activity, not only from the search
        // box.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            // A key press sends both down and up events. Acting on up alone sends one request per
            // press.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The trimmed text becomes the filter, and page resets to 1, so the first reply
                // replaces the list.
                name = wlmqSelfDrivingSearch.getText().toString().trim();
                page = 1;
                getData();
            }
        }
        // The event is still passed on, so normal key handling continues after the search starts.
        return super.dispatchKeyEvent(event);
    }
}
