/*
 * Shows a searchable, paged list of food products fetched from the shop server, with
 * pull-to-refresh, load-more and a tap that opens a detail screen. onCreate binds the views,
 * builds the adapter through initView and setRvAdapter, then loads page one with an empty search.
 * Every fetch goes through getData, which shares the page counter and lastSearchValue with the
 * refresh, load-more and search-key handlers; each handler sets page first and then calls getData.
 * Results are appended to foodOrderListBeans, the list the adapter draws from. The ViewAnimator
 * shows the list as child 0 and switches to child 1 on failure or an empty result.
 */
package com.dravevel.android.ui.foodorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FoodOrderListBean;
import com.dravevel.android.ui.food.FoodListEy;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 在线订餐列表界面
 */

public class FoodOrderListActivity extends BaseActivity implements View.OnKeyListener {

    /**
     * Filled in by the generated view binding during ButterKnife.bind in onCreate, so these are
     * null before that call and must not be used earlier.
     */
    HeadView headView;
    EditText etSpecialtyListSearch;
    RecyclerView rvSpecialtyList;
    SwipeRefreshLayout swipeRefresh;
    ViewAnimator mVa;

    /**
     * One-based page requested next: incremented before a load-more request, stepped back when
     * that request fails, and reset to 1 by refresh and by search.
     */
    private int page = 1;
    /**
     * Search text of the latest request, reused by load-more so that later pages match the same
     * search.
     */
    private String lastSearchValue = "";
    /**
     * Backing list handed to the adapter; it is cleared and appended in place and assigned only
     * once, so the adapter always sees the same list.
     */
    private ArrayList<FoodListEy> foodOrderListBeans;
    private BaseQuickAdapter<FoodListEy, BaseViewHolder> foodOrderListAdapter;
    private FoodOrderListBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_list);
        ButterKnife.bind(this);
        // initView must run before getData, because the response callback uses the list and
        // adapter that setRvAdapter creates.
        initView();
        getData("");
    }

    //初始化页面
    private void initView() {

        headView.setTitle("在线订餐");

        //初始化一个适配器
        setRvAdapter();
        //搜索监听
        etSpecialtyListSearch.setOnKeyListener(this);
    }

    //获取数据
    private void getData(String searchValue) {
        // Recorded before the request, so a load-more after this call repeats the same search.
        lastSearchValue = searchValue;
        OkHttpUtils.get().url(Config.BASEURL_SHOP + "/api/ds/qiandnApi/team/teamProductAll")
                .addParams("siteCode", Config.SITECODE)
                .addParams("searchValue", searchValue)
                .addParams("typeTag", "")
                .addParams("limitPage", "15")
                .addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, final Exception e) {
                // A failed load-more (page > 1) steps page back, e.g. from 3 to 2, so the next
                // load-more asks for page 3 again; a failed first page shows child 1 instead of
                // the list.
                ShowToast.showText("请求错误!");
                swipeRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    foodOrderListAdapter.loadMoreFail();
                } else {
                    mVa.setDisplayedChild(1);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    JSONArray datas = jsonObject.getJSONArray("datas");
                    int code = jsonObject.getIntValue("code");
                    // An error code or an empty datas array goes to the else branch, which shows
                    // child 1 even when the empty result is a later page; a missing datas array
                    // throws on size() and the catch block does the same.
                    if (code == 0 && datas.size() > 0) {
                        JSONObject jsonObjectInfo = jsonObject.getJSONObject("page");
                        mVa.setDisplayedChild(0);
                        // Only a first-page result replaces the list and stops the refresh
                        // spinner; results for later pages are appended after the existing items.
                        if (page == 1) {
                            foodOrderListBeans.clear();
                            swipeRefresh.setRefreshing(false);
                        }
                        for (int i = 0; i < datas.size(); i++) {
                            JSONObject aDatas = datas.getJSONObject(i);
                            FoodListEy foodItem = new FoodListEy();
                            foodItem.setImgPath(aDatas.getString("productImage"));
                            foodItem.setIsRecommend(aDatas.getBooleanValue("isRecommend"));
                            foodItem.setMarkprice(aDatas.getString("marketPrice"));
                            foodItem.setSellprice(aDatas.getString("minSellPrice"));
                            foodItem.setTitle(aDatas.getString("name"));
                            foodItem.setPid(aDatas.getIntValue("pid"));

                            // Each feature string becomes one tag of the item, shown by the nested
                            // tag list in convert; a missing featureList throws here and lands in
                            // the catch block.
                            JSONArray list = aDatas.getJSONArray("featureList");
                            List<String> mtaglist = new ArrayList<>();
                            for (int j = 0; j < list.size(); j++) {
                                String s = list.getString(j);
                                mtaglist.add(s);
                            }
                            foodItem.setMtaglist(mtaglist);

                            foodOrderListBeans.add(foodItem);
                        }
                        foodOrderListAdapter.notifyDataSetChanged();
                        //判断是否加载完成，如果没有加载完显示正在加载，如果加载完了显示没有更多数据。
                        int currPage = jsonObjectInfo.getIntValue("currPage");
                        int totalPage = jsonObjectInfo.getIntValue("totalPage");
                        // When the server reports the last page, e.g. currPage 4 of totalPage 4,
                        // load-more is ended; otherwise it is re-armed for the next page.
                        if (currPage >= totalPage) {
                            foodOrderListAdapter.loadMoreEnd();
                        } else {
                            foodOrderListAdapter.loadMoreComplete();
                        }
                    } else {
                        swipeRefresh.setRefreshing(false);
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    swipeRefresh.setRefreshing(false);
                    mVa.setDisplayedChild(1);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the vertical list, its adapter over foodOrderListBeans, and the load-more,
     * item-click and swipe-refresh listeners; the adapter is attached to the RecyclerView last.
     */
    private void setRvAdapter() {
        rvSpecialtyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        foodOrderListBeans = new ArrayList<>();
        foodOrderListAdapter = new BaseQuickAdapter<FoodListEy, BaseViewHolder>(R.layout.item_food_order_list, foodOrderListBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final FoodListEy item) {

                // Binds one product row; rows are recycled, so view state such as the recommend
                // badge is set in both branches.
                helper.setText(R.id.tv_food_order_list_name, item.getTitle());
                helper.setText(R.id.tv_food_sell_price, String.valueOf(item.getSellprice()));
                TextView tv_food_market_price = helper.getView(R.id.tv_food_market_price);
                tv_food_market_price.setText("￥" + item.getMarkprice());
                if (item.isIsRecommend()) {
                    helper.getView(R.id.tv_is_recommend).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_is_recommend).setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.ll_item);

                Glide.with(FoodOrderListActivity.this)
                        .load(item.getImgPath())
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_food_order_list_img));

                // A new horizontal layout manager and tag adapter are built on every bind,
                // wrapping this item's own tag list, so a recycled row shows only the current
                // item's tags.
                RecyclerView rv_tags = helper.getView(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                rv_tags.setLayoutManager(linearLayoutManager);

                BaseQuickAdapter mTagRvAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag3, item.getMtaglist()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_label, item);
                    }
                };
                rv_tags.setAdapter(mTagRvAdapter);
            }
        };

        //上拉加载监听
        foodOrderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request and restored by onError if that request
                // fails.
                page++;
                getData(lastSearchValue);
            }
        }, rvSpecialtyList);

        foodOrderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes foodOrderListBeans directly, which lines up because no header
                // views are added to this adapter.
                int pid = foodOrderListBeans.get(position).getPid();
                Intent intent = new Intent(FoodOrderListActivity.this, FoodOrderDetailActivity.class);
                intent.putExtra("pid", pid);
                startActivity(intent);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads page one with an empty search, so lastSearchValue is
                // cleared too, whatever text the search box still holds.
                page = 1;
                getData("");
            }
        });
        rvSpecialtyList.setAdapter(foodOrderListAdapter);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Surrounding spaces are trimmed, so " rice " searches for "rice".
        String s = etSpecialtyListSearch.getText().toString().trim();
        // Only the key-down of Search or Enter starts a search, and returning true consumes it;
        // every other key and action returns false, so the EditText still handles typing.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            page = 1;
            getData(s);
            Utils.disMissKeyBorad();
            return true;
        } else {
            return false;
        }
    }
}
