/*
 * Shows a two-column grid of scenic pictures for the dataId from the intent, paged from the server
 * and driven by both swipe-to-refresh and the adapter's load-more. getData serves both paths: a
 * refresh cancels any pending request and resets mPage to 1, while load-more reuses the current
 * mPage. Each reply goes to setData, which replaces or appends rows, advances mPage and tells the
 * adapter whether more pages exist. mDisposable holds the latest request so that a refresh or
 * onDestroy can cancel it. Tapping a tile opens PicturePageActivity on that one image.
 */
package com.dravevel.android.ui.scenic;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.bean.GoodPictureEty;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodPictureActivity extends ToolbarsBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_picture;
    }

    @Override
    protected String getSubTitle() {
        return "美景图库";
    }

    /**
     * Set by GoodPictureActivity_ViewBinding, as is mVa; mSwipeRefreshLayout is bound there too
     * and also looked up directly in initView.
     */
    RecyclerView rvList;
    private BaseQuickAdapter<GoodPictureEty.DatasBean, BaseViewHolder> mAdapter;

    /**
     * setData shows child 0 when the first page has rows and child 1 when it is empty.
     */
    ViewAnimator mVa;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String dataId = "";
    /**
     * Page to request next; setData increments it only after a successful reply, so a failed
     * load-more retries the same page.
     */
    private int mPage = 1;
    /**
     * Serves both as the request size and as the threshold below which setData reports the last
     * page.
     */
    private int mLimtPage = 10;
    private Disposable mDisposable;

    @Override
    protected void initView() {
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // dataId is sent with every request.
        dataId = getIntent().getStringExtra("dataId");

        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BaseQuickAdapter<GoodPictureEty.DatasBean, BaseViewHolder>(R.layout.item_grid_img, null) {
            @Override
            protected void convert(BaseViewHolder helper, final GoodPictureEty.DatasBean item) {
                ImageView view = helper.getView(R.id.item_img);
                Utils.showImageView(mContext,item.getUrl(),view);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The viewer gets a one-element list, so position 0 is always the tapped
                        // picture.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(item.getUrl());
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 0);
                        bundle.putStringArrayList("imgList", list);
                        Utils.goToOtherClass(GoodPictureActivity.this, PicturePageActivity.class, bundle);
                    }
                });
            }
        };
        // Fires when the grid reaches its end while load-more is enabled, and requests the current
        // mPage without resetting it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // A refresh first cancels the pending request so a stale page cannot arrive after the
        // reset, then disables load-more so the two loads cannot overlap.
        if (isRefresh) {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            mPage = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            mAdapter.setEnableLoadMore(false);
        }
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the views are updated.
        mDisposable = Api.getInstance().getGoodPicture("sourceType_1", dataId, "" + mPage, "" + mLimtPage, Config.SITECODE, SpFile.getString("token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodPictureEty>() {
                    @Override
                    public void accept(GoodPictureEty picturePage) throws Exception {
                        // isFirstPage is true only for a refresh, so loadMoreEnd hides the
                        // end-of-list view only on the first page.
                        setData(isRefresh, picturePage.getDatas(), picturePage);
                        // Re-enables load-more only once the first page is in, undoing the disable
                        // above.
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            // Puts the adapter into its failed state; since mPage was not
                            // advanced, the next attempt asks for the same page.
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing drops the subscription so that no callback touches the views after the
        // activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * mPage, not isFirstPage, decides whether rows are replaced or appended.
     */
    private void setData(boolean isFirstPage, List data, GoodPictureEty ety) {
        // A null list is treated as empty.
        final int size = data == null ? 0 : data.size();
        if (mPage == 1) {
            if (size > 0) {
                mVa.setDisplayedChild(0);
                mAdapter.setNewData(data);
            } else {
                // An empty first page switches to the empty child and leaves the adapter's earlier
                // rows in place.
                mVa.setDisplayedChild(1);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        mPage++;

        // With a page size of 10, a second page of 4 items calls loadMoreEnd(false) and shows the
        // end view, while a full page of 10 calls loadMoreComplete so another load can follow.
        if (size < mLimtPage) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isFirstPage);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
