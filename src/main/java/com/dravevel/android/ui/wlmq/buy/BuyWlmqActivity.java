/*
 * Shows shopping places in their own screen, with a header, as a paged, searchable list with
 * pull-to-refresh. onCreate reads a tag and a title from the intent. The search box is hidden when
 * isnotNull accepts the tag, and the tag is sent with every list request. getData asks the server
 * for one page off the main thread, and setData applies the reply on the main thread, advancing
 * the page counter and deciding whether more pages follow. Only one request is live at a time:
 * each new one disposes the previous, and onDestroy disposes the last.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 到店购：购物点
 */
public class BuyWlmqActivity extends BaseActivity implements View.OnKeyListener {
    HeadView headView;
    RecyclerView mRv;
    ViewAnimator mVa;
    SwipeRefreshLayout swipeLayout;
    EditText mEtName;

    private BaseQuickAdapter<BuyShopListEty.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Intent extra "tag", passed as the first argument of every list request.
     */
    private String tag = "";
    /**
     * Intent extra "name", used as the header title.
     */
    private String name = "";
    /**
     * Next page to request. Each refresh resets it to 1 and only setData advances it, so a failed
     * reply retries the same page.
     */
    private int mPage = 1;
    /**
     * Page size per request and the end-of-list threshold in setData.
     */
    private int mLimitPage = 15;
    private String strSearchKey = "";
    /**
     * Term sent to the server; an empty string sends no search text.
     */
    private String strSearch = "";
    /**
     * The request in flight, disposed before each new request and in onDestroy.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_buy_shop);
        // Binding must follow setContentView, because it looks views up in the window's decor
        // view, and must come before any use of the fields.
        ButterKnife.bind(this);
        headView.setVisibility(View.VISIBLE);
        // getStringExtra gives null for an absent extra.
        tag = getIntent().getStringExtra("tag");
        name = getIntent().getStringExtra("name");
        if (Utils.isnotNull(tag)) {
            mEtName.setVisibility(View.GONE);
        } else {
            mEtName.setVisibility(View.VISIBLE);
        }

        headView.setTitle(name);
        // initView creates the adapter that getData uses, so it must run first.
        initView();
        getData(true);
    }


    /**
     * Requests page mPage with the tag and search term. A refresh first resets to page 1, disables
     * load-more and shows the spinner, and only refresh replies restore these.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            mAdapter.setEnableLoadMore(false);
            swipeLayout.setRefreshing(true);
        }

        // Disposing the previous request stops its handlers from running, so an older reply cannot
        // overwrite newer results. This holds whichever kind of request was pending.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Api.getInstance().getBuyShopList(tag, mPage + "", strSearch, mLimitPage + "", Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyShopListEty>() {
                    @Override
                    public void accept(BuyShopListEty buyShopListEty) throws Exception {
                        setData(isRefresh, buyShopListEty.getDatas());

                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Child 1 of the animator is the empty view. A failed refresh shows it.
                        if (isRefresh) {
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            // The page counter is left unchanged, so a retry requests the same
                            // page.
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initView() {
        mEtName.addTextChangedListener(mTextWatcher);
        mEtName.setOnKeyListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the same layout as the fragment but load the getCoverOneToOne cover. Phone and
        // address lines are hidden when empty and act as call and navigation buttons.
        mAdapter = new BaseQuickAdapter<BuyShopListEty.DatasBean, BaseViewHolder>(R.layout.item_food_wlmq_buy, null) {
            @Override
            protected void convert(BaseViewHolder helper, final BuyShopListEty.DatasBean item) {
                Glide.with(mContext).
                        load(item.getCoverOneToOne()).
                        placeholder(R.mipmap.travel_scenic_bill_contact_default).
                        error(R.mipmap.travel_scenic_bill_contact_default)
                        .into(((ImageView) helper.getView(R.id.wlmq_item_fun_img)));

                helper.setText(R.id.wlmq_item_food_name, item.getName());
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


                // Listeners are set on each bind so they act on the item currently shown in the
                // row.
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

                        // Navigation needs a network connection and both coordinates. Each failed
                        // check shows a toast and stops.
                        if (!Utils.gethaveNet(BuyWlmqActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                            return;
                        }

                        if (!(Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude()))) {
                            ShowToast.showText("数据异常，无法进行导航操作");
                            return;
                        }


                        // The destination label is the decoded address, or a fixed label when
                        // there is no address.
                        MapNaviUtils.openNavigation(BuyWlmqActivity.this, item.getLatitude(), item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                    }
                });
            }
        };
        // Reaching the end of the list appends the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    /**
     * Applies one page. Example: a refresh gets 15 rows, mPage goes 1→2, the list is replaced, and
     * since 15 is not below 15 loading stays open. The next page gets 3 rows, mPage goes 2→3, the
     * rows are appended, and 3 < 15 ends loading.
     */
    private void setData(boolean isRefresh, List data) {
        mPage++;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size > 0) {
                mVa.setDisplayedChild(0);
                mAdapter.setNewData(data);
            } else {
                // An empty first page shows the empty view but leaves the adapter's rows in place.
                mVa.setDisplayedChild(1);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < mLimitPage) {
            // isRefresh is passed as the gone flag, so the end footer is hidden after a short
            // first page but shown after a short later page.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                Utils.hideInputWindow(this);
                if (TextUtils.isEmpty(strSearchKey)) {
                    ShowToast.showText("请输入搜索内容");
                } else {
                    strSearch = strSearchKey;
                    getData(true);
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Disposes a pending request so its handlers do not touch views after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Each edit of the search box refreshes the list, and the dispose in getData cancels the
     * request from the previous keystroke.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            strSearchKey = mEtName.getText().toString().trim();
            if (strSearchKey.length() >= 1) {
                if (!Utils.isnotNull(strSearchKey)) {
                    return;
                }
                // Sends the untrimmed text, unlike onKey, which sends the trimmed key.
                strSearch = s.toString();
                getData(true);
            } else {
                // An emptied box resets the term and reloads the unfiltered list, subject to the
                // isnotNull check.
                if (!Utils.isnotNull(strSearchKey)) {
                    strSearch = "";
                    getData(true);
                }
            }
        }
    };

}
