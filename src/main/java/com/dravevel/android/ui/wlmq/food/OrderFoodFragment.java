/*
 * Fragment version of the paged, searchable food-place list: getData fetches a page, and setData
 * applies it to the adapter and advances mPage. init builds the views and adapter in initView and
 * only then loads page 1, because getData uses mAdapter and swipeLayout straight away. Each
 * request's Disposable goes to the base class through addDisposable instead of a field. Searches
 * come from outside through onKeyDown, which WlmqFoodActivity calls on Enter or Search key release
 * while this tab is shown.
 */
package com.dravevel.android.ui.wlmq.food;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseFragment;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.ui.wlmq.entity.OrderFoodEty;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderFoodFragment extends BaseFragment {

    SwipeRefreshLayout swipeLayout;
    RecyclerView mRv;
    ViewAnimator mVa;
    CenterDrawableEdittext wlmqAllFoodSearch;
    Unbinder unbinder;

    /**
     * Next page to request. Only setData advances it, so after a failed load-more the retry asks
     * for the same page.
     */
    private int mPage = 1;
    /**
     * Page size sent to the server and the count below which a page is treated as the last.
     */
    private int mLimitPage = 15;
    private BaseQuickAdapter<OrderFoodEty.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Search keyword set by onKeyDown; empty until the first search.
     */
    String name = "";
    @Override
    public void init(Bundle savedInstanceState) {
        // initView must come first, since it creates the adapter that getData uses.
        initView();
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            // Load-more is off during a refresh so scrolling cannot start a page request; both
            // callbacks turn it back on.
            mAdapter.setEnableLoadMore(false);
            swipeLayout.setRefreshing(true);

        }
        Api.getInstance().getOrderFoodList(mPage + "", name,""+mLimitPage, Config.SITECODE)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderFoodEty>() {
                    @Override
                    public void accept(OrderFoodEty orderFoodEty) throws Exception {

                        // A null getDatas() counts as an empty page in setData.
                        setData(isRefresh, orderFoodEty.getDatas());
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        // A failed refresh shows animator child 1, the view also used for an
                        // empty first page.
                        if (isRefresh) {
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);

                            swipeLayout.setRefreshing(false);
                        } else {
                            // Only the footer is marked failed; the rows and mPage stay as they
                            // were.
                            mAdapter.loadMoreFail();
                        }
                    }
                });

    }

    private void initView() {
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<OrderFoodEty.DatasBean, BaseViewHolder>(R.layout.item_food_wlmq, null) {

            @Override
            protected void convert(BaseViewHolder helper, final OrderFoodEty.DatasBean item) {
                // The default drawable covers both loading and a failed load.
                Glide.with(mContext)
                        .load(item.getCoverOneToOne())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default)
                        .error(R.mipmap.travel_scenic_bill_contact_default)
                        .into((ImageView) helper.getView(R.id.wlmq_item_food_img));
                helper.setText(R.id.wlmq_item_food_price, "人均:" + item.getConsume() + "元");
                // Each of these rows either gets the current item's value or is hidden, so
                // recycled rows never show stale text.
                if (Utils.isnotNull(item.getPhone())) {
                    helper.setText(R.id.wlmq_item_food_phone, "电话:" + item.getPhone());
                    helper.setVisible(R.id.wlmq_item_food_phone, true);
                } else {
                    helper.setVisible(R.id.wlmq_item_food_phone, false);
                }
                if (Utils.isnotNull(item.getAddress())) {
                    helper.setText(R.id.wlmq_item_food_address, "地址:" + item.getAddress());

                    helper.setVisible(R.id.wlmq_item_food_address, true);
                } else {
                    helper.setVisible(R.id.wlmq_item_food_address, false);
                }
                helper.setText(R.id.wlmq_item_food_name, item.getName());
                helper.setOnClickListener(R.id.wlmq_item_food_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rechecked because every row gets this listener, even rows with an empty,
                        // hidden phone.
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
                        // Needs a network connection and both coordinates; the label is the
                        // decoded address or a fixed fallback.
                        if (!Utils.gethaveNet(getActivity())) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                        } else {
                            if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                                MapNaviUtils.openNavigation(getActivity(), item.getLatitude(), item.getLongitude(), (Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地"));

                            } else {
                                ShowToast.showText("数据异常，无法进行导航操作");
                            }
                        }
                    }
                });


            }
        };
        // Runs when the list reaches its end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    /**
     * Applies one page. Example: a refresh that returns no items (or null) switches the animator
     * to child 1, sets mPage to 2 and calls loadMoreEnd(true), since 0 is below 15.
     */
    private void setData(boolean isRefresh, List data) {
        mPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size > 0) {
                mVa.setDisplayedChild(0);
                mAdapter.setNewData(data);
            } else {
                mVa.setDisplayedChild(1);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A page shorter than mLimitPage ends paging; passing isRefresh hides the end footer when
        // page 1 is already the last.
        if (size < mLimitPage) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_food_order;
    }


    /**
     * Reads and trims the search box, then reloads from page 1 with the new keyword.
     */
    public void onKeyDown() {
        name = wlmqAllFoodSearch.getText().toString().trim();
        mPage = 1;
        getData(true);
    }
}
