/*
 * Shows a paged, pull-to-refresh list of entertainment places, filtered by search text, region and
 * type. getData requests one page with the current filters and hands the reply to setData, which
 * advances mPage and tells the adapter whether more pages exist. A refresh restarts at page 1 and
 * disposes the previous request. Search edits, the Enter key and picks from the region and type
 * popups each change a filter field and start a refresh. getRegion fills the two popup lists once
 * at startup, each with a leading "不限" entry whose empty key means no filter.
 */
package com.dravevel.android.ui.wlmq.entertainment;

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

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseFragment;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.ui.wlmq.entity.FunTypeEty;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区检索
 */
public class FunArraeFragment extends BaseFragment implements View.OnKeyListener {


    RecyclerView mRv;
    ViewAnimator mVa;
    SwipeRefreshLayout swipeLayout;
    EditText mEtName;
    CenterDrawableTextView tvAdress;
    CenterDrawableTextView tvFunType;
    Unbinder unbinder;
    /**
     * The next page to request. A refresh resets it to 1, and setData increments it after every
     * successful reply, whether the page is empty or not.
     */
    private int mPage = 1;
    /**
     * Page size sent to the server. A reply shorter than this is treated as the last page.
     */
    private int mLimitPage = 15;
    /**
     * Region and type keys picked in the popups and sent with every list request. The "不限" entries
     * carry empty strings.
     */
    private String region = "";

    private String type = "";
    private String tag = "";


    private BaseQuickAdapter<FunAreEty.DatasBean, BaseViewHolder> mAdapter;
    /**
     * The latest list request; a refresh disposes it, so an older reply is never applied.
     */
    private Disposable mRequest;

    public int getLayoutResId() {
        return R.layout.fragment_fun_are;
    }

    /**
     * Filled asynchronously by getRegion, so they stay empty until the replies arrive. While a
     * list is empty, its popup will not open.
     */
    private List<RegionEty.DatasBean> mRegionList = new ArrayList<>();
    private List<FunTypeEty.DatasBean> mFunTypeList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first, because getData uses mAdapter and swipeLayout, which initView
        // sets up.
        initView();
        getData(true);
        getRegion();

    }

    private void getRegion() {
        Api.getInstance().getRegion(Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegionEty>() {
                    @Override
                    public void accept(RegionEty regionEty) throws Exception {
                        if (regionEty.getCode() == 0) {
                            // A leading "不限" entry with an empty region key, checked by default,
                            // lets the user return to the unfiltered list. Every server entry is
                            // unchecked, so only one row starts selected.
                            RegionEty.DatasBean bean = new RegionEty.DatasBean();
                            bean.setName("不限");
                            bean.setRegion("");
                            bean.setChecked(true);
                            mRegionList.add(bean);
                            for (int i = 0; i < regionEty.getDatas().size(); i++) {
                                regionEty.getDatas().get(i).setChecked(false);
                                mRegionList.add(regionEty.getDatas().get(i));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored. The region list then stays empty, and tapping the region
                    // tab only shows the no-data toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        // Loaded in parallel with the regions. The type list gets the same leading "不限" entry with
        // an empty skey, but its server entries keep whatever check state they arrive with.
        Api.getInstance().getListDict(Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FunTypeEty>() {
                    @Override
                    public void accept(FunTypeEty funTypeEty) throws Exception {
                        if (funTypeEty.getCode() == 0) {
                            FunTypeEty.DatasBean bean = new FunTypeEty.DatasBean();
                            bean.setName("不限");
                            bean.setSkey("");
                            bean.setCheck(true);
                            mFunTypeList.add(bean);
                            for (int i = 0; i < funTypeEty.getDatas().size(); i++) {
                                mFunTypeList.add(funTypeEty.getDatas().get(i));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            // Example: a refresh sends page "1" with limit "15". After the reply, setData moves
            // mPage to 2, so the next load-more asks for page 2.
            mPage = 1;
            if (mRequest != null) {
                // Disposing the older request stops a slow reply for an earlier filter from
                // overwriting the new list.
                mRequest.dispose();
            }
            mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
            swipeLayout.setRefreshing(true);
        }

        // Every parameter is sent as a string. strSearch, region and type are read at call time,
        // so they must be set before getData is called.
        mRequest = Api.getInstance().getFunArreaList("" + mPage, strSearch, "" + mLimitPage, Config.SITECODE, region, type, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FunAreEty>() {
                    @Override
                    public void accept(FunAreEty entity) throws Exception {
                        setData(isRefresh, entity.getDatas());
                        if (isRefresh) {
                            // Load-more was switched off at the start of the refresh. It is
                            // switched back on only after the first page has been applied.
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a refresh error shows child 1 of mVa; a load-more error marks
                        // load-more as failed.
                        if (isRefresh) {
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
        // The request is also registered with the base fragment through addDisposable, besides
        // being kept in mRequest for the next refresh.
        addDisposable(mRequest);
    }

    private void initView() {
        mEtName.addTextChangedListener(mTextWatcher);
        mEtName.setOnKeyListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { // 刷新数据
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows. Rows arrive later through setNewData and addData in
        // setData.
        mAdapter = new BaseQuickAdapter<FunAreEty.DatasBean, BaseViewHolder>(R.layout.item_food_wlmq_family, null) {
            @Override
            protected void convert(BaseViewHolder helper, final FunAreEty.DatasBean item) {

                Glide.with(mContext)
                        .load(item.getCoverFourToThree())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default)
                        .error(R.mipmap.travel_scenic_bill_contact_default)
                        .into((ImageView) helper.getView(R.id.wlmq_item_fun_img));
                helper.setText(R.id.wlmq_item_food_name, item.getName());
                // The phone and address lines are shown only when the item has a value for them,
                // each with its label prefix.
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
                // The click handler checks the phone again, because the listener is attached
                // whether or not the line is visible.
                helper.setOnClickListener(R.id.wlmq_item_food_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                        // Navigation requires the network first, then both coordinates. The
                        // destination label is the decoded address, or "目的地" when the address is
                        // missing.
                        if (!Utils.gethaveNet(getActivity())) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                        } else if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                            MapNaviUtils.openNavigation(getActivity(), item.getLatitude(), item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                        } else {
                            ShowToast.showText("数据异常，无法进行导航操作");
                        }
                    }
                });
            }
        };

        // Fires when the list is scrolled to its end. getData(false) then appends the page at
        // mPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }


    private void setData(final boolean isRefresh, final List data) {
        // A null reply counts as an empty page.
        final int size = data == null ? 0 : data.size();
        // mPage advances before the branches, so even an empty page moves the counter on.
        mPage++;
        if (isRefresh) {
            // On refresh, child 0 of mVa shows the list and child 1 is shown when the first page
            // is empty. The rows are replaced only when data arrived.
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
        // Example with mLimitPage 15: a page of 15 rows calls loadMoreComplete, so scrolling can
        // fetch more. A page of 7 rows calls loadMoreEnd and stops further loading.
        if (size < mLimitPage) {
            // 第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * strSearchKey is the trimmed box text, kept for the Enter key. strSearch is the value
     * actually sent to the server.
     */
    private String strSearchKey = "";
    private String strSearch = "";
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // 文本改变之前执行
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //文字改变的时候执行
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 文字改变之后执行
            strSearchKey = mEtName.getText().toString().trim();
            // Each edit starts a refresh at once. strSearch takes the untrimmed text, so typing
            // "ab " searches for "ab " while strSearchKey holds "ab".
            if (strSearchKey.length() >= 1) {
                if (Utils.isnotNull(strSearchKey)) {

                    strSearch = editable.toString();
                    mPage = 1;
                    getData(true);
                }
            } else {
                // This branch, gated by Utils.isnotNull, clears strSearch so that the refresh runs
                // with no search text.
                if (!Utils.isnotNull(strSearchKey)) {
                    strSearch = "";
                    mPage = 1;
                    getData(true);
                }
            }
        }
    };

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {//按下回车键发起搜索
        // The search uses the trimmed text kept by the watcher.
        // Returning false leaves the key event to the EditText as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The listener receives both the down and the up event for Enter. Checking for
            // ACTION_DOWN runs the search once per press.
            Utils.hideInputWindow(getActivity());
            if (TextUtils.isEmpty(strSearchKey)) {
                ShowToast.showText("请输入搜索内容");
            } else {
                // Here strSearch gets the trimmed text, unlike in the watcher, which sends the raw
                // text.
                strSearch = strSearchKey;
                getData(true);
            }
        }
        return false;
    }

    /**
     * Called through the click listeners set in the view binding. The view id decides which popup
     * opens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_adress:
                // The list stays empty until getRegion's reply arrives, so a tap before then only
                // shows a toast.
                if (mRegionList.size() > 0) {
                    CommonWindow.diquWindow(getActivity(), tvAdress, mRegionList, new CommonWindow.WindowCallBack2() {
                        @Override
                        public void windowCallBack(String param, int pos) {
                            // The popup returns the chosen key and row index. The filter is
                            // applied and refreshed first. Then only the chosen row is marked
                            // checked, so the popup shows that selection next time.
                            region = param;
                            getData(true);
                            for (int i = 0; i < mRegionList.size(); i++) {
                                if (i == pos) {
                                    mRegionList.get(i).setChecked(true);
                                } else {
                                    mRegionList.get(i).setChecked(false);
                                }
                            }
                        }

                        @Override
                        public void windowDismiss() {

                        }
                    });
                } else {
                    ShowToast.showText("暂无位置信息");
                }
                break;
            case R.id.tv_fun_type:
                if (mFunTypeList.size() > 0) {
                    CommonWindow.FunTypeWindow(getActivity(), tvFunType, mFunTypeList, new CommonWindow.WindowCallBack2() {
                        @Override
                        public void windowCallBack(String param, int pos) {
                            // Same flow as the region popup, but it sets the type key and the type
                            // list's check flags.
                            type = param;
                            getData(true);
                            for (int i = 0; i < mFunTypeList.size(); i++) {
                                if (i == pos) {
                                    mFunTypeList.get(i).setCheck(true);
                                } else {
                                    mFunTypeList.get(i).setCheck(false);
                                }
                            }
                        }

                        @Override
                        public void windowDismiss() {

                        }
                    });
                } else {
                    ShowToast.showText("暂无娱乐类型");
                }


                break;


        }
    }


}
