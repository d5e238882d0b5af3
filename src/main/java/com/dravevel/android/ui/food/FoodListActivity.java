/*
 * Shows a paged, searchable food list. onCreate binds the views, reads an optional region filter
 * from the launching intent, builds the adapter, and loads page 1 with no keyword. getData
 * requests one page using the shared page counter and records the keyword so that load-more reuses
 * it. On success, page 1 replaces the list and later pages are appended. Pull-to-refresh and the
 * search key reset page to 1, load-more increments it, and a failed load-more undoes the
 * increment. Tapping a row opens FoodDetailActivity with that row's id.
 */
package com.dravevel.android.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FoodEntity;
import com.dravevel.android.entity.FoodOrderListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/*
 *美食列表
 */
public class FoodListActivity extends BaseActivity implements View.OnKeyListener {
    HeadView headView;
    EditText etSpecialtyListSearch;
    RecyclerView rvSpecialtyList;
    SwipeRefreshLayout swipeRefresh;
    private BaseQuickAdapter<FoodEntity, BaseViewHolder> foodListAdapter;
    /**
     * 1-based page sent with each request. Load-more increments it, refresh and search reset it to
     * 1, and a failed load-more decrements it.
     */
    private int page = 1;
    private ArrayList<FoodEntity> foodList;
    private FoodOrderListBean data;
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Keyword of the latest request, kept so later pages of a search match the first one.
     */
    private String mKeyword = "";
    /**
     * Region sent with every request. It stays empty unless the intent carries type 1.
     */
    private String mRegion="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_list);
        // Binding must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        try {
            // The region is read only when the intent's type is 1. Any exception while reading
            // leaves the region empty.
            if (getIntent().getIntExtra("type", 0) == 1) {
                mRegion = getIntent().getStringExtra("mRegion");
            }
        } catch (Exception e) {
            mRegion="";
            e.printStackTrace();
        }
        // initView must run before getData, because setRvAdapter creates foodList and the adapter
        // that the success callback writes to.
        initView();
        getData("");
    }

    private void initView() {
        headView.setTitle("美食列表");
        etSpecialtyListSearch.setOnKeyListener(this);
        setRvAdapter();
    }

    private void getData(String keyword) {
        mKeyword = keyword;
        RequestData.getFoodList(keyword, String.valueOf(page), "", mRegion, new HttpCallBack<FoodEntity>(FoodEntity.class,this) {
            @Override
            public void success(HttpResultBean<FoodEntity> response) {

                // A page-1 result replaces the contents and stops the refresh spinner. Later pages
                // only append.
                if (page == 1) {
                    foodList.clear();
                    tags.clear();
                    swipeRefresh.setRefreshing(false);
                }
                foodList.addAll(response.getDatas());
                foodListAdapter.notifyDataSetChanged();
                // For example, currPage 3 of totalPage 3 calls loadMoreEnd, so no further
                // load-more fires. currPage 2 of 3 calls loadMoreComplete, which allows the next
                // request.
                if (response.getPage().getCurrPage() >= response.getPage().getTotalPage()) {
                    foodListAdapter.loadMoreEnd();
                } else {
                    foodListAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e, boolean ifNet) {
            // The spinner is stopped on any error, whichever page failed.
            swipeRefresh.setRefreshing(false);
            // A failed load-more rolls page back, so the next attempt asks for the same page
            // again. For example, page 3 fails and becomes 2, and the retry increments it back to
            // 3. A failed page 1 leaves page at 1.
            if (page > 1) {
                page--;
                foodListAdapter.loadMoreFail();
            }

            }
        });

    }

    private void setRvAdapter() {
        rvSpecialtyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given this same list instance, so clearing or appending in getData
        // followed by notifyDataSetChanged updates what is shown.
        foodList = new ArrayList<>();
        foodListAdapter = new BaseQuickAdapter<FoodEntity, BaseViewHolder>(R.layout.item_food_list2, foodList) {
            @Override
            protected void convert(BaseViewHolder helper, FoodEntity item) {
                helper.setText(R.id.item_food_name, item.getName());
                helper.addOnClickListener(R.id.ll_item);
                Glide.with(FoodListActivity.this).load(item.getCover()).placeholder(R.mipmap.common_image_small_default)
                        .error(R.mipmap.common_image_small_default).into((ImageView) helper.getView(R.id.iv_food_img));
                // The comment count is converted to text. The dining count is passed to setText as
                // returned.
                helper.setText(R.id.tv_food_comment_num, String.valueOf(item.getCommentNum()));
                helper.setText(R.id.tv_food_about_num, item.getDiningNum());
                helper.setText(R.id.item_food_content, item.getSummary());
            }
        };
        // Load-more first advances page and then requests it with the stored keyword, so results
        // stay within the current search.
        foodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(mKeyword);
            }
        }, rvSpecialtyList);
        foodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes foodList directly, because that is the list the adapter
                // displays.
                String id = foodList.get(position).getId();
                Intent intent = new Intent(FoodListActivity.this, FoodDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1 with an empty keyword, so it drops any active search
                // even though the search box keeps its text.
                page = 1;
                getData("");
            }
        });
        rvSpecialtyList.setAdapter(foodListAdapter);
    }

    /**
     * 键盘敲击搜索
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The box text is read on every key event, before the key is checked.
        String name = etSpecialtyListSearch.getText().toString().trim();
        // Only the down event of search or enter triggers a search, so the matching up event does
        // not send a second request. Returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            page = 1;
            getData(name);
            Utils.disMissKeyBorad();
            return true;
        }
        // Other keys are not consumed, so normal typing in the box continues.
        return false;
    }




}
