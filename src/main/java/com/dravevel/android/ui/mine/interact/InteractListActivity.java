/*
 * Shared base for the favourite, review and like lists. Subclasses set their layout, bind views,
 * call initList, and supply request and convertItem. getData fetches page number page, appends to
 * itemList, and updates the total, the empty state and the footer. onRefresh resets page to 1 and
 * onMore advances it. Delete mode is a flag read when rows are drawn and toggled from onClick. A
 * subclass's deleteItem can call delete, which reloads after a successful removal.
 */
package com.dravevel.android.ui.mine.interact;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.family.FamilyDetailActivity;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.index.ActivityDetailsActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.product.SpecialtyDetaiActivity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的收藏、评价、点赞共用的分页列表：总条数、空状态、删除模式、回到页面时重新加载、点开资源详情
 */
abstract class InteractListActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    /*
     * Each screen's own _ViewBinding binds these under that screen's ids and sends both clickable
     * views to onClick.
     */
    HeadView headView;
    FrameLayout flNoData;
    TextView includeName;
    ImageView ivDelete;
    PullDownView pullDownView;
    TextView tvTotal;
    LinearLayout llContent;

    /**
     * The page being requested, starting at 1. onMore raises it before loading, and a failed load
     * of a later page lowers it again.
     */
    int page = 1;
    /**
     * Page size sent with each request.
     */
    private int limitPage = 10;
    /**
     * 删除模式：每行显示删除按钮
     */
    private boolean isDelete = false;
    /**
     * The adapter draws this same list, so the list is cleared or extended in place and the
     * adapter is then notified.
     */
    private List<CommentBean> itemList = new ArrayList<>();
    private CommonAdapter<CommentBean> commonAdapter = null;
    /**
     * 列表项的名称，如 "收藏"
     */
    private String itemName;
    /**
     * 可删除的列表才有删除模式
     */
    private boolean deletable;

    /**
     * 请求一页列表
     */
    abstract void request(String page, String limit, HttpCallBack<CommentBean> callBack);

    /**
     * 填写每行自己的类型和内容
     */
    abstract void convertItem(ViewHolder holder, CommentBean bean);

    /**
     * 删除模式下取消一条；不能删除的列表不响应
     */
    void deleteItem(CommentBean bean) {
    }

    /**
     * 标题、空状态和列表；deletable 为否时不显示删除按钮
     */
    void initList(String name, boolean deletable) {
        itemName = name;
        this.deletable = deletable;
        // With name 收藏 the title reads 我的收藏 and the empty state reads 暂无收藏.
        headView.setTitle("我的" + name);
        includeName.setText("暂无" + name);
        if (deletable) {
            ivDelete.setImageResource(android.R.drawable.ic_menu_delete);
        } else {
            // Non-deletable lists hide the delete icon, and onClick ignores toggles while
            // deletable is false.
            ivDelete.setVisibility(View.GONE);
        }
        ListView listView = pullDownView.getListView();
        // The load-more footer stays hidden until a loaded page shows that more pages exist.
        pullDownView.setHideFooter();
        pullDownView.setOnPullDownListener(this);
        commonAdapter = new CommonAdapter<CommentBean>(this, itemList, R.layout.item_mine_interact) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean) {
                holder.setText(R.id.tv_mine_interact_title, bean.getTarget());
                convertItem(holder, bean);
                holder.setText(R.id.tv_mine_interact_time, bean.getTime());
                // isDelete is read each time a row is drawn, so toggling it and notifying the
                // adapter shows or hides every row's delete button.
                holder.setVisible(R.id.tv_mine_interact_delete, isDelete);
                holder.setOnClickListener(R.id.tv_mine_interact_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(bean);
                    }
                });
                // Tapping anywhere else on a row opens the resource it points to.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResource(InteractListActivity.this, bean);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        request(page + "", limitPage + "", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> result) {
                // The first page replaces the list and ends the pull-down refresh; later pages
                // append and end the load-more state.
                if (page == 1) {
                    itemList.clear();
                    pullDownView.RefreshComplete();
                } else {
                    pullDownView.notifyDidMore();
                }
                if (result.getDatas() != null) {
                    itemList.addAll(result.getDatas());
                }
                commonAdapter.notifyDataSetChanged();
                // The empty state shows only when nothing is listed at all.
                flNoData.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
                llContent.setVisibility(itemList.isEmpty() ? View.GONE : View.VISIBLE);
                HttpResultBean.PageBean pageBean = result.getPage();
                // Uses the server total when a page block is returned, and otherwise counts the
                // loaded rows. A total of 23 gives 共23条收藏 even with only 10 rows loaded.
                tvTotal.setText("共" + (pageBean != null ? pageBean.getTotal() : itemList.size()) + "条" + itemName);
                // The footer shows while pages remain: with 3 total pages it shows after pages 1
                // and 2 and hides after page 3.
                if (pageBean != null && page < pageBean.getTotalPage()) {
                    pullDownView.setShowFooter();
                } else {
                    pullDownView.setHideFooter();
                }
            }

            @Override
            public void error(String str) {
                if (page == 1) {
                    pullDownView.RefreshComplete();
                } else {
                    // Puts the page number back, so the next load-more asks for the same page
                    // again.
                    page--;
                    pullDownView.notifyDidMore();
                }
            }
        });
    }

    /**
     * 取消一条收藏或点赞，成功后提示并从第一页重新加载
     */
    void delete(String type, String id, final String toast) {
        RequestData.deleteEnshrineThumb(type, id, new HttpCallBack<Object>(this) {
            @Override
            public void success(HttpResultBean<Object> result) {
                // Reloading from page 1 drops the removed row and updates the total.
                ShowToast.showText(toast);
                onRefresh();
            }
        });
    }

    public void onClick(View view) {
        // A click from framelayout_tabindex reloads the list. Any other click routed here toggles
        // delete mode, but only on a deletable list.
        if (view.getId() == R.id.framelayout_tabindex) {
            onRefresh();
        } else if (deletable) {
            isDelete = !isDelete;
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开收藏、评价或点赞所指的资源详情；没有详情页的类型不响应
     */
    static void openResource(Activity activity, CommentBean bean) {
        String type = bean.getSourceType();
        // Rows with no source type or no resource id open nothing.
        if (!Utils.isnotNull(type) || !Utils.isnotNull(bean.getReId())) {
            return;
        }
        Bundle bundle = new Bundle();
        // Every type except specialty receives the resource id as the "id" string.
        bundle.putString("id", bean.getReId());
        if (type.equals(Constant.SCENERY_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, ScenicDetailActivity.class, bundle);
        } else if (type.equals(Constant.HOTEL_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, HotelDetailActivity.class, bundle);
        } else if (type.equals(Constant.LINE_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, RouteDetailActivity.class, bundle);
        } else if (type.equals(Constant.COUNTRY_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, FamilyDetailActivity.class, bundle);
        } else if (type.equals(Constant.FOOD_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, FoodDetailActivity.class, bundle);
        } else if (type.equals(Constant.STRATEGY_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, StrategyDetailsActivity.class, bundle);
        } else if (type.equals(Constant.ACTIVITY_SOURCE_TYPE)) {
            // The activity detail page also receives the row's target text as "title".
            bundle.putString("title", bean.getTarget());
            Utils.goToOtherClass(activity, ActivityDetailsActivity.class, bundle);
        } else if (type.equals(Constant.SPECIALTY_SOURCE_TYPE)) {
            // The specialty page reads an int "pid".
            Bundle specialty = new Bundle();
            specialty.putInt("pid", Integer.parseInt(bean.getReId()));
            Utils.goToOtherClass(activity, SpecialtyDetaiActivity.class, specialty);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so what changed meanwhile (a review written, a favourite or like
        // removed on a detail page) shows in the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        page++;
        getData();
    }
}
