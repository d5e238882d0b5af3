/*
 * Shows a searchable, paged list of restaurant entries fetched through Api.getTeamList with
 * RxJava, with pull-to-refresh and load-more. getData(true) starts again from page 1, while
 * getData(false) asks for the next page. Both cancel any request still running before they
 * subscribe, and both hand the result to setData on the main thread. setData advances mPage,
 * replaces or appends the rows, and switches the ViewAnimator between the list (child 0) and the
 * empty view (child 1). The search box feeds strSearch through a text watcher and the Enter key,
 * and each change reloads from page 1. initView must run before the first getData call, because
 * getData uses mAdapter.
 */
package com.dravevel.android.ui.chengde;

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

public class TeamListActivity extends BaseActivity implements View.OnKeyListener {
    
    
    /**
     * mRv : RecyclerView
     */
    RecyclerView mRv;
    /**
     * Child 0 holds the list; child 1 is shown when a refresh returns no rows or fails.
     */
    ViewAnimator mVa;
    SwipeRefreshLayout swipeLayout;
    EditText mEtName;
    HeadView headView;
    
    private BaseQuickAdapter<TeamEntity.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Sent as the first request argument; nothing in this class changes it from empty.
     */
    private String tag = "";
    private String name = "";
    /**
     * Next page to request; setData raises it after every successful reply, so once page 1 has
     * loaded it holds 2.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request, and also the threshold in setData: a reply with fewer rows
     * than this is treated as the last page.
     */
    private int mLimitPage = 15;
    /**
     * The trimmed text currently in the search box, as opposed to strSearch, which is the value
     * actually sent with the request.
     */
    private String strSearchKey = "";
    private String strSearch = "";
    /**
     * Handle of the request in flight, kept so that a newer request or onDestroy can cancel it.
     */
    private Disposable mDisposable;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_buy_shop);
        ButterKnife.bind(this);
        headView.setVisibility(View.VISIBLE);
        headView.setTitle("餐厅预订");
        initView();
        // This has to come after initView, since getData calls setEnableLoadMore on the adapter
        // that initView creates.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            // Load-more is switched off while page 1 loads, so scrolling can't ask for a later
            // page with the stale mPage in the meantime.
            mAdapter.setEnableLoadMore(false);
            swipeLayout.setRefreshing(true);
        }
        
        // Cancelling the previous subscription means that a reply to an older search or page can't
        // arrive after a newer one and overwrite it.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Api.getInstance().getTeamList(tag, mPage + "", strSearch, mLimitPage + "", Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamEntity>() {
                    @Override
                    public void accept(TeamEntity teamEntity) throws Exception {
                        // setData runs before load-more is turned back on, so its loadMoreEnd or
                        // loadMoreComplete decision is already in place.
                        setData(isRefresh, teamEntity.getDatas());
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed refresh shows child 1 of the ViewAnimator, the same child an empty
                        // refresh shows.
                        if (isRefresh) {
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            // A failed load-more leaves mPage unchanged, so the retry asks for the
                            // same page.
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
        
        // The adapter starts with no data; the first successful refresh supplies the list through
        // setNewData.
        mAdapter = new BaseQuickAdapter<TeamEntity.DatasBean, BaseViewHolder>(R.layout.item_team_list_chengde, null) {
            @Override
            protected void convert(BaseViewHolder helper, final TeamEntity.DatasBean item) {
                
                // The same default image is used while the cover loads and if it fails.
                Glide.with(mContext).load(item.getCoverOneToOne()).placeholder(R.mipmap.travel_scenic_bill_contact_default)
                        .error(R.mipmap.travel_scenic_bill_contact_default).into(((ImageView) helper.getView(R.id.wlmq_item_fun_img)));
                helper.setText(R.id.wlmq_item_food_name, item.getName());
                if (Utils.isnotNull(item.getConsume())) {
                    helper.setText(R.id.wlmq_item_food_price, "人均:" + item.getConsume() + "元");
                    helper.setVisible(R.id.wlmq_item_food_price, true);
                } else {
                    helper.setVisible(R.id.wlmq_item_food_price, false);
                }
                if (Utils.isnotNull(item.getPhone())) {
                    helper.setText(R.id.wlmq_item_food_phone, "电话:" + item.getPhone());
                    helper.setVisible(R.id.wlmq_item_food_phone, true);
                } else {
                    helper.setVisible(R.id.wlmq_item_food_phone, false);
                }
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
                // Tapping the phone line dials the number directly, with no confirmation step.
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
                        // Navigation needs the network, so it stops here with a toast when there
                        // is none.
                        if (!Utils.gethaveNet(TeamListActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                            return;
                        }
                        // Navigation starts only when both coordinates pass the check; the
                        // destination label is the decoded address, or a fallback label if there
                        // is no address.
                        if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                            if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                                MapNaviUtils.openNavigation(TeamListActivity.this,item.getLatitude()
                                        , item.getLongitude(), Utils.isnotNull(item.getAddress())?Utils.decodeCharRefs(item.getAddress()):"目的地");
                            }else {
                                ShowToast.showText("数据异常，无法进行导航操作");
                            }
                            
                        }
                    }
                });
            }
        };
        // Load-more asks for the page in mPage, which setData has already advanced past the last
        // page loaded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }
    
    /**
     * Created as a field initializer, so it already exists when initView attaches it to the search
     * box.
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
            // The trimmed text decides whether a search is set, but the untrimmed text is what
            // gets sent; typing "ab " gives strSearchKey "ab" and strSearch "ab ".
            strSearchKey = mEtName.getText().toString().trim();
            // Every edit reloads from page 1: non-blank text searches for it, and text that is
            // empty or only whitespace resets strSearch to "" and reloads the unfiltered list.
            if (strSearchKey.length() >= 1) {
                if (Utils.isnotNull(strSearchKey)) {
                    strSearch = s.toString();
                    getData(true);
                }
                
                
            } else {
                if (!Utils.isnotNull(strSearchKey)) {
                    strSearch = "";
                    getData(true);
                }
            }
            
        }
    };
    
    
    /**
     * For example, a refresh returning 15 rows replaces the list, calls loadMoreComplete and
     * leaves mPage at 2; a later page returning 4 rows appends them, calls loadMoreEnd(false) and
     * leaves mPage at 3. An empty refresh shows child 1 but leaves the adapter's old rows in place
     * behind it.
     */
    private void setData(boolean isRefresh, List data) {
        mPage++;
        // A null list is counted as zero rows, so it takes the empty or last-page paths.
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
        if (size < mLimitPage) {
            // On a refresh the argument is true, which hides the end-of-list footer; after a
            // load-more it stays visible.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter acts, so one press triggers a single search; the
        // keyboard is hidden first.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            Utils.hideInputWindow(this);
            if (TextUtils.isEmpty(strSearchKey)) {
                ShowToast.showText("请输入搜索内容");
            } else {
                strSearch = strSearchKey;
                getData(true);
            }
            
        }
        
        // Returning false leaves the key event unconsumed, so the EditText still handles it too.
        return false;
    }
    
    @Override
    protected void onDestroy() {
        // Cancelling here keeps a late reply from touching adapters and views after the activity
        // is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
    
    
}
