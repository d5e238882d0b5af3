/*
 * Shows a searchable, paged list of food entries loaded through Api.getAllFoodList, with
 * pull-to-refresh and load-more. init builds the views and then asks for page 1. getData sends
 * each request and setData applies the result and moves mPage on. The swipe listener, the
 * adapter's load-more listener, the search text watcher and onKeyDown all call back into getData.
 * The fields mPage, name and mRequest carry state between requests, and the view fields must
 * already be assigned (see AllFoodFragment_ViewBinding) before init runs.
 */
package com.dravevel.android.ui.wlmq.food;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseFragment;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.wlmq.entity.AllFoodEty;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllFoodFragment extends BaseFragment {
    RecyclerView mRv;
    ViewAnimator mVa;
    SwipeRefreshLayout swipeLayout;
    CenterDrawableEdittext wlmqAllFoodSearch;
    /**
     * Created in initView; getData(true) calls methods on it, so init must build the views before
     * the first request.
     */
    private BaseQuickAdapter<AllFoodEty.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Next page to request: reset to 1 on refresh and increased in setData after each successful
     * response, so after a refresh that returns page 1 it holds 2.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request; setData treats a response with fewer items than this as
     * the last page.
     */
    private int mLimitPage = 15;
    /**
     * Handle of the latest request, set by both refreshes and load-mores, but disposed only when a
     * new refresh starts, so a refresh cancels whatever request is still pending.
     */
    private Disposable mRequest;
    /**
     * Search term sent with every request; the watcher sets it to "" when the box is cleared.
     */
    String name="";
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_food;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        getData(true);
    }
    /**
     * isRefresh true restarts from page 1 and replaces the list; false appends the page stored in
     * mPage.
     */
    private void getData(boolean isRefresh) {
        // Cancelling the old request keeps a late response from an earlier page or term from
        // landing after the new page 1, and disabling load-more stops a page 2 request while page
        // 1 is still loading.
        if (isRefresh) {
            mPage = 1;
            if (mRequest != null) {
                mRequest.dispose();
            }
            mAdapter.setEnableLoadMore(false);
            swipeLayout.setRefreshing(true);
        }
        // Page number and size go out as strings; doOnSubscribe hands the subscription to
        // addDisposable as soon as it starts.
        mRequest = Api.getInstance()
                .getAllFoodList(mPage + "", mLimitPage + "",Config.SITECODE,name,"")
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllFoodEty>() {
                    @Override
                    public void accept(AllFoodEty ety) throws Exception {
                        setData(isRefresh, ety.getDatas());
                        // Load-more is switched back on only once refreshed data has arrived.
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed refresh switches the animator to child 1.
                        if (isRefresh) {
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            // mPage was not advanced, so the adapter's retry asks for the same
                            // page again.
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initView() {
        wlmqAllFoodSearch.addTextChangedListener(mTextWatcher);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; convert fills one row per item, and tapping a row opens
        // FoodDetailActivity with the item's id under the key "id".
        mAdapter = new BaseQuickAdapter<AllFoodEty.DatasBean, BaseViewHolder>(R.layout.item_food_list_wlmq, null) {
            @Override
            protected void convert(BaseViewHolder helper, final AllFoodEty.DatasBean item) {

                // The same default image serves as both the loading placeholder and the failure
                // image.
                Glide.with(mContext).load(item.getCoverOneToOne())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default).error(R.mipmap.travel_scenic_bill_contact_default)
                        .into((ImageView) helper.getView(R.id.iv_food_img));

                helper.setText(R.id.item_food_name, item.getName());
                helper.setText(R.id.item_food_content,item.getSummary());
                // Adding "" turns the counts into strings, so the CharSequence overload of setText
                // is used and not the one that takes a string resource id.
                helper.setText(R.id.tv_food_about_num, item.getDiningNum()+"");
                helper.setText(R.id.tv_food_comment_num, item.getCommentNum()+"");
                helper.setOnClickListener(R.id.item_food_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle =new Bundle();
                        bundle.putString("id",item.getId());
                        Utils.goToOtherClass(getActivity(), FoodDetailActivity.class,bundle);
                    }
                });
            }
        };
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests mPage, which setData has already moved past the last page loaded.
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    /**
     * mPage is increased even when the list is empty. Example: a refresh with 15 items shows child
     * 0, replaces the rows, calls loadMoreComplete and leaves mPage at 2. A refresh with 4 items
     * calls loadMoreEnd(true). A load-more with 0 items adds nothing and calls loadMoreEnd(false).
     * An empty refresh shows child 1 but leaves the earlier rows in the adapter.
     */
    private void setData(boolean isRefresh, List list) {
        // 设置数据
        mPage++;
        // A null list counts as zero items.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            if (size > 0) {
                mVa.setDisplayedChild(0);
                mAdapter.setNewData(list);
            } else {
                mVa.setDisplayedChild(1);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        if (size < mLimitPage) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    /**
     * Each edit starts a fresh page 1 request with the current text, so typing three letters sends
     * three refreshes, each cancelling the one before.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            // The length test uses the trimmed text, but name is given the untrimmed s; a box
            // holding only spaces trims to length 0 and takes the else branch.
            strSearchKey = wlmqAllFoodSearch.getText().toString().trim();
            if (strSearchKey.length() >= 1) {
                if (Utils.isnotNull(strSearchKey)) {
                    name=s.toString();
                    getData( true);
                }
            } else{
                if (!Utils.isnotNull(strSearchKey)) {
                    name="";
                    getData(true);
                }
            }
        }
    };

    /**
     * Trimmed text from the most recent edit; it is read only inside the watcher.
     */
    private String strSearchKey = "";


    /**
     * Unlike the watcher, stores the trimmed text as the search term before reloading from page 1.
     */
    public void onKeyDown(){
         name =wlmqAllFoodSearch.getText().toString().trim();
        mPage=1;
        getData(true);
    }
}
