/*
 * Shows one status page of the user's orders as a pull-to-refresh list with load-more paging.
 * getData stores the filter and loads page 1 at once if the view exists; otherwise isRequested
 * makes onCreateView load it. loadOrder asks for the current page, parses OrderListBean, replaces
 * the list on page 1 or appends later pages, and sets hasMore. showState then toggles the empty
 * view and the footer. onRefresh and onMore reset or advance page before loading, and a failed
 * load-more steps page back.
 */
package com.dravevel.android.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.mine.order.entity.OrderListBean;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的订单的一页（OrderActivity 按状态分页）。OrderActivity 选中这一页时调用 getData 传入订单状态
 * 和种类，这可能发生在页面的视图建好之前，那时请求等到 onCreateView 再发。点一条订单打开订单详情。
 */
public class OrderFragment extends Fragment implements PullDownView.OnPullDownListener {

    /**
     * 订单种类的中文名
     */
    private static final String[][] CATEGORIES = {{"line", "线路"}, {"room", "客房"}, {"ticket", "门票"}, {"team", "团餐"}, {"specialty", "特产"}};

    /**
     * Set in onCreateView and cleared in onDestroyView; null means there is no view, and the
     * response callbacks and showState check for that.
     */
    private PullDownView pullDownView;
    private FrameLayout flNoData;

    /**
     * 这一页在 OrderActivity 里的位置
     */
    private int type = 0;
    private String status = "";
    private String category = "";
    /**
     * The page last asked for; onMore advances it before the request, and failures step it back.
     */
    private int page = 1;
    private int limitPage = 10;
    /**
     * getData 调用过，视图建好后要加载
     */
    private boolean isRequested = false;
    /**
     * True when the last good response reported pages beyond the one loaded; it drives the
     * load-more footer.
     */
    private boolean hasMore = false;
    private List<OrderListBean> orderList = new ArrayList<>();
    private CommonAdapter<OrderListBean> commonAdapter = null;

    /**
     * type is kept in the arguments, which the framework restores, and onCreateView reads it back
     * with 0 as the default.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        pullDownView = (PullDownView) view.findViewById(R.id.pull_order_list);
        flNoData = (FrameLayout) view.findViewById(R.id.fl_order_no_data);
        flNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // The footer stays hidden until a response shows more pages.
        pullDownView.setHideFooter();
        pullDownView.setOnPullDownListener(this);
        commonAdapter = new CommonAdapter<OrderListBean>(getActivity(), orderList, R.layout.item_order_list) {
            @Override
            public void convert(ViewHolder holder, final OrderListBean bean) {
                holder.setImageByUrl(R.id.iv_order_list_img, Utils.toImageUrl(bean.getThumbnail()), 0);
                holder.setText(R.id.tv_order_list_name, bean.getProductName());
                holder.setText(R.id.tv_order_list_status, bean.getOrderStatus());
                holder.setText(R.id.tv_order_list_category, categoryName(bean.getCategory()));
                holder.setText(R.id.tv_order_list_num, "数量：" + bean.getQuantity());
                holder.setText(R.id.tv_order_list_amount, "合计：￥" + bean.getTotalAmount());
                holder.setText(R.id.tv_order_list_time, bean.getCreateDate());
                holder.setText(R.id.tv_order_list_sn, "订单号：" + bean.getSn());
                // The listener is set on every bind, so a recycled row opens the order it now
                // shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        intent.putExtra("productId", bean.getProductId());
                        startActivity(intent);
                    }
                });
            }
        };
        pullDownView.getListView().setAdapter(commonAdapter);
        // A page whose view is rebuilt keeps its list; one asked for before its view existed
        // loads now.
        if (isRequested && orderList.isEmpty()) {
            loadOrder();
        } else {
            showState();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so replies arriving after the view is gone skip UI work; orderList and the
        // filter stay for when the view is rebuilt.
        pullDownView = null;
        flNoData = null;
    }

    /**
     * 按订单状态和种类从第一页加载
     *
     * @param status   订单状态，空为全部
     * @param category 订单种类，空为全部
     */
    public void getData(String status, String category) {
        this.status = status;
        this.category = category;
        // A new filter always restarts at page 1, so its reply replaces the old list.
        page = 1;
        isRequested = true;
        if (pullDownView != null) {
            loadOrder();
        }
    }

    private void loadOrder() {
        Log.e("订单第" + type + "页----" + status + "," + category);
        // requestPage keeps the page this call asked for, because page may change before the
        // reply, for example a refresh during a load-more.
        final int requestPage = page;
        RequestData.getOrderList(requestPage + "", limitPage + "", status, category, "", "", "", "", new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                OrderListBean bean;
                try {
                    bean = new Gson().fromJson(result, OrderListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                if (bean == null) {
                    return;
                }
                // A nonzero code is a server failure: its message is shown. If this load-more is
                // still the latest, page steps back so the next onMore asks again; for example,
                // page 3 failing returns page to 2.
                if (bean.getCode() != 0) {
                    ShowToast.showText(bean.getMessage());
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (requestPage == 1) {
                    orderList.clear();
                }
                if (bean.getDatas() != null) {
                    orderList.addAll(bean.getDatas());
                }
                // hasMore compares the requested page with totalPage: page 2 of 5 gives true, page
                // 5 of 5 gives false, and a missing page object gives false.
                hasMore = bean.getPage() != null && requestPage < bean.getPage().getTotalPage();
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
                showState();
            }

            @Override
            public void onError(Call call, Exception e) {
                ShowToast.showText("订单加载失败，请稍后重试");
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            @Override
            public void finish() {
                // Stops whichever indicator matches the request, refresh for page 1 and load-more
                // otherwise, and only while the view exists.
                if (pullDownView != null) {
                    if (requestPage == 1) {
                        pullDownView.RefreshComplete();
                    } else {
                        pullDownView.notifyDidMore();
                    }
                }
            }
        });
    }

    /**
     * 没有订单时显示空页面；还有下一页时显示加载更多
     */
    private void showState() {
        if (pullDownView == null) {
            return;
        }
        // The empty view shows only after a load was asked for and returned nothing, so a page
        // never requested stays blank; tapping the empty view refreshes.
        flNoData.setVisibility(isRequested && orderList.isEmpty() ? View.VISIBLE : View.GONE);
        if (hasMore) {
            pullDownView.setShowFooter();
        } else {
            pullDownView.setHideFooter();
        }
    }

    /**
     * An unknown or null category gives an empty label; calling equals on the table key keeps null
     * from failing.
     */
    private static String categoryName(String category) {
        for (String[] item : CATEGORIES) {
            if (item[0].equals(category)) {
                return item[1];
            }
        }
        return "";
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current status and category and reloads from page 1, which clears
        // the list when the reply arrives.
        page = 1;
        loadOrder();
    }

    @Override
    public void onMore() {
        // Advances before the request; the callbacks undo this if the load fails.
        page++;
        loadOrder();
    }
}
