/*
 * Shows a paged, vertically scrolling list of family entries for the region passed in the
 * launching Intent. onCreate binds the views, builds the adapter over familyList and requests page
 * 1. The shared page field is raised by load-more and reset to 1 by pull-to-refresh and the search
 * key. Each response is dropped unless page still equals the page it was sent for. Page 1 replaces
 * the rows, later pages append, and the page counts in the response turn load-more off at the end.
 * Tapping a row opens FamilyDetailActivity; a row's phone and address lines start a call or
 * navigation.
 */
package com.dravevel.android.ui.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FamilyEntity;
import com.dravevel.android.entity.FoodOrderListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class FamilyListActivity extends BaseActivity implements View.OnKeyListener {
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.et_specialty_list_search)
    EditText etSpecialtyListSearch;
    @BindView(R.id.rv_specialty_list)
    RecyclerView rvSpecialtyList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The page most recently requested. Callbacks compare their captured page against it, so it is
     * the only thing that marks a response as stale.
     */
    private int page = 1;
    private FoodOrderListBean data;
    private BaseQuickAdapter<FamilyEntity, BaseViewHolder> familyAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned after
     * setRvAdapter, so the adapter keeps seeing the same rows.
     */
    private ArrayList<FamilyEntity> familyList;
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Overwritten in initView by the Intent extra; getStringExtra returns null when the extra is
     * absent, and that value goes to the request as is.
     */
    private String region = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_list);
        // Must precede initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
        getData("");
    }

    private void initView() {
        headView.setTitle("农家乐列表");
        etSpecialtyListSearch.setOnKeyListener(this);
        // The search field starts hidden, so onKey only sees key events once the field is shown.
        etSpecialtyListSearch.setVisibility(View.GONE);
        region = getIntent().getStringExtra("region");
        // This must run before getData, because it creates familyList, which the success
        // callback clears and appends to.
        setRvAdapter();
    }

    private void getData(String keyword) {
        // Pages hold 10 items. The callback uses the page number as it was when the request was
        // sent, and ignores a response once page has moved on.
        final int requestPage = page;
        RequestData.getDesFamily(region, page, 10, new HttpCallBack<FamilyEntity>(FamilyEntity.class,this) {
            @Override
            public void success(HttpResultBean<FamilyEntity> bean) {
                // Example: the list reaches its end and page 2 is sent, then a pull-to-refresh
                // sets page to 1; the late page 2 reply has requestPage 2 != 1 and returns here,
                // so its rows are not appended to the refreshed list.
                if (requestPage != page) {
                    return;
                }
                if (requestPage == 1) {
                    familyList.clear();
                    tags.clear();
                    swipeRefresh.setRefreshing(false);
                }
                familyList.addAll(bean.getDatas());
                familyAdapter.notifyDataSetChanged();
                // Example: currPage 3 of totalPage 3 ends loading and disables it; currPage 2 of 3
                // re-arms it. With >=, a result reporting zero total pages also ends loading.
                if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                    familyAdapter.loadMoreEnd();
                    familyAdapter.setEnableLoadMore(false);
                } else {
                    familyAdapter.loadMoreComplete();
                    familyAdapter.setEnableLoadMore(true);
                }
            }

            @Override
            public void onError(Throwable e, boolean isNetWorkError) {
                // On error the list is left as it was; a failed load-more steps page back.
                if (requestPage != page) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                // A failed page 1 leaves page at 1, so the next refresh starts over. A failed
                // later page undoes the increment: if page 3 fails, page returns to 2, and the
                // next load-more raises it to 3 again.
                if (requestPage > 1) {
                    page--;
                    familyAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setRvAdapter() {
        rvSpecialtyList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        familyList = new ArrayList<>();
        familyAdapter = new BaseQuickAdapter<FamilyEntity, BaseViewHolder>(R.layout.item_food_wlmq_family, familyList) {
            @Override
            protected void convert(BaseViewHolder helper, FamilyEntity item) {
                // Uses the default image both while the cover loads and when the load fails.
                Glide.with(mContext).load(item.getCoverFourToThree())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default)
                        .error(R.mipmap.travel_scenic_bill_contact_default)
                        .into(((ImageView) helper.getView(R.id.wlmq_item_fun_img)));
                helper.setText(R.id.wlmq_item_food_name, item.getName());
                // Phone and address views are set or hidden on every bind because row views are
                // reused; without the else branches a reused row would keep the previous item's
                // text.
                if (Utils.isnotNull(item.getPhone())) {
                    helper.setText(R.id.wlmq_item_food_phone, "电话:" + item.getPhone());
                    helper.getView(R.id.wlmq_item_food_phone).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.wlmq_item_food_phone).setVisibility(View.GONE);
                }
                if (Utils.isnotNull(item.getAddress())) {
                    helper.setText(R.id.wlmq_item_food_address, "地址:" + item.getAddress());
                    helper.getView(R.id.wlmq_item_food_address).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.wlmq_item_food_address).setVisibility(View.GONE);
                }
                helper.setOnClickListener(R.id.wlmq_item_food_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isnotNull(item.getPhone())) {
                            Utils.justCall(item.getPhone());
                        } else {
                            ShowToast.showText("暂无电话!");
                        }
                    }
                });
                helper.setOnClickListener(R.id.wlmq_item_food_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Network state is checked before the coordinates, so with no network the
                        // coordinate message is never shown.
                        if (!Utils.gethaveNet(FamilyListActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                            return;
                        }
                        if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                            // The destination label is the decoded address, or the fixed fallback
                            // text when the address is empty.
                            MapNaviUtils.openNavigation(FamilyListActivity.this,item.getLatitude(),item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                        } else {
                            ShowToast.showText("数据异常，无法进行导航操作");
                        }
                    }
                });
            }
        };
        familyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the callback captures the new page; onError
                // decrements it if that page fails.
                page++;
                getData("");
            }
        }, rvSpecialtyList);

        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes familyList directly, which is the list the adapter was
                // built over.
                String id= familyList.get(position).getId();
                Intent intent = new Intent(FamilyListActivity.this,FamilyDetailActivity.class);
                intent.putExtra("id",id);
                FamilyListActivity.this.startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success clear the rows and makes any in-flight
                // load-more reply stale.
                page = 1;
                getData("");
            }
        });
        // Attached last, after the load-more, item-click and refresh listeners are set.
        rvSpecialtyList.setAdapter(familyAdapter);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Read on every key event, but only used for an ENTER or SEARCH key going down.
        String keyword = etSpecialtyListSearch.getText().toString().trim();
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            page = 1;
            getData(keyword);
            Utils.disMissKeyBorad();
        } else {
            // Returning false lets every other key reach the EditText so typing works; true
            // consumes the search key.
            return false;
        }
        return true;
    }
}
