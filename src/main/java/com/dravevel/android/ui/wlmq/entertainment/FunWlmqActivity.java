/*
 * Shows a paged, searchable list of entertainment venues from Api.getFunArreaList, filtered by a
 * search string, a region and a tag. onCreate reads the tag and title from the intent, builds the
 * adapter, loads page one and fetches the region and type options for the two filter pop-ups. A
 * filter change, pull-to-refresh or search restarts from page one through getData(true), while
 * reaching the list end calls getData(false); both paths hand the response to setData, which
 * advances mPage and tells the adapter whether more pages exist. Only the latest list request is
 * kept, in mDisposable, and it is disposed before each new request and in onDestroy.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.ui.wlmq.entity.FunTypeEty;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 吃喝玩乐----娱乐----列表
 */
public class FunWlmqActivity extends BaseActivity implements View.OnKeyListener{
    @BindView(R.id.fun_head)
    HeadView funHead;
    @BindView(R.id.index_et_search)
    EditText mEtName;
    @BindView(R.id.tv_adress)
    CenterDrawableTextView tvAdress;
    @BindView(R.id.tv_fun_type)
    CenterDrawableTextView tvFunType;
    @BindView(R.id.rv_list)
    RecyclerView mRv;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.food_va)
    ViewAnimator mVa;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Bound to mRv: a refresh replaces its rows, a load-more appends to them, and its load-more is
     * switched off while a refresh is running.
     */
    private BaseQuickAdapter<FunAreEty.DatasBean, BaseViewHolder> mAdapter;
    /**
     * Page number for the next request. A refresh resets it to 1, and setData increments it after
     * each successful response, so after page 1 loads it holds 2.
     */
    private int mPage=1;
    /**
     * Page size sent with every request. A response with fewer items than this is treated as the
     * last page.
     */
    private int mLimitPage=15;
    /**
     * Region filter sent with each list request. It stays empty until a region is picked from the
     * pop-up.
     */
    private String region="";
    private String type = "";
    /**
     * Tag filter. It starts as the intent extra "tag", which also hides the search box when set,
     * and is replaced by the value picked in the type pop-up.
     */
    private String tag="";
    private String name = "";
    /**
     * Region options for the pop-up, filled by getRegion. Each entry's checked flag marks the
     * current choice, and the first entry is checked by default.
     */
    private List<RegionEty.DatasBean>mRegionList=new ArrayList<>();
    /**
     * Type options for the pop-up, filled by getRegion. The check flag marks the chosen entry, and
     * the first entry is chosen by default.
     */
    private List<FunTypeEty.DatasBean>mFunTypeList=new ArrayList<>();
    /**
     * Trimmed text of the search box, refreshed on every edit. The Enter handler reads this value
     * instead of reading the box again.
     */
    private String strSearchKey = "";
    /**
     * The text watcher copies the untrimmed text here, while the Enter handler copies the trimmed
     * strSearchKey.
     */
    private String strSearch = "";//传到后台的参数
    /**
     * Subscription of the latest list request, kept so that a newer request or onDestroy can
     * dispose it before a stale response reaches the adapter.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fun_are);
        ButterKnife.bind(this);
        tag = getIntent().getStringExtra("tag");
        name = getIntent().getStringExtra("name");
        // When a tag comes in through the intent, the list is fixed to that tag and the free-text
        // search box is hidden.
        if(Utils.isnotNull(tag)){
            mEtName.setVisibility(View.GONE);
        }else{
            mEtName.setVisibility(View.VISIBLE);
        }
        funHead.setVisibility(View.VISIBLE);
        funHead.setTitle(name);
        // initView must run before getData, because getData calls mAdapter.setEnableLoadMore and
        // mAdapter is only created in initView.
        initView();
        getData(true);
        // The filter options load after the first list request has started. Until they arrive both
        // filter lists are empty, and tapping a filter only shows a toast.
        getRegion();
    }
    //获取城市区域
    private void getRegion() {
        // Starts two independent requests. Each result is appended to its list only when the
        // response code is 0; on error the list stays empty.
        Api.getInstance().getRegion(Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegionEty>() {
                    @Override
                    public void accept(RegionEty regionEty) throws Exception {
                        if (regionEty.getCode()==0){
                            // Entries are appended rather than replacing the list, so this loading
                            // runs once per activity. The loop sets the flag on every entry so
                            // that exactly the first one starts checked.
                            for (int i = 0; i < regionEty.getDatas().size(); i++) {
                                if(i==0){
                                    regionEty.getDatas().get(i).setChecked(true);
                                }else{
                                    regionEty.getDatas().get(i).setChecked(false);
                                }
                                mRegionList.add(regionEty.getDatas().get(i));
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        //一级类型
        Api.getInstance().getListDict(Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FunTypeEty>() {
                    @Override
                    public void accept(FunTypeEty funTypeEty) throws Exception {
                        if (funTypeEty.getCode()==0){
                            for (int i = 0; i < funTypeEty.getDatas().size(); i++) {
                                if(i==0){
                                    funTypeEty.getDatas().get(i).setCheck(true);
                                }else{
                                    funTypeEty.getDatas().get(i).setCheck(false);
                                }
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
    /**
     * Requests page mPage with the current search, region and tag. Passing true restarts from page
     * 1 and shows the spinner; passing false fetches the next page for load-more. The result goes
     * to setData, which replaces or appends the rows.
     */
    private void getData(final boolean isRefresh) {
        if(isRefresh){
            mPage=1;
            // Load-more stays off until the refresh response or error arrives, so the two cannot
            // both update the adapter.
            mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
            swipeLayout.setRefreshing(true);
        }
        // Disposing first means that, for example, a refresh fired during a pending load-more does
        // not get the old page appended after the new first page.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Page number and page size are sent as strings, for example "1" and "15".
        mDisposable = Api.getInstance().getFunArreaList(""+mPage,strSearch,""+mLimitPage,Config.SITECODE,region,type,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FunAreEty>() {
                    @Override
                    public void accept(FunAreEty entity) throws Exception {
                        setData(isRefresh,entity.getDatas());
                        // Turns load-more back on, since it was disabled when the refresh began,
                        // and hides the spinner.
                        if(isRefresh){
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed refresh switches the animator to child 1.
                        if(isRefresh){
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }else{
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
        // The adapter starts with null data, meaning no rows until the first setData. convert
        // binds one venue to each row.
        mAdapter = new BaseQuickAdapter<FunAreEty.DatasBean, BaseViewHolder>(R.layout.item_food_wlmq, null) {
            @Override
            protected void convert(BaseViewHolder helper, final FunAreEty.DatasBean item) {
                // The same default drawable is shown while the image loads and if loading fails.
                Glide.with(mContext).load(item.getCoverOneToOne())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default)
                        .error(R.mipmap.travel_scenic_bill_contact_default)
                        .into((ImageView) helper.getView(R.id.wlmq_item_food_img));
                helper.setText(R.id.wlmq_item_food_name, item.getName());
                // The phone and address rows are hidden when their value is missing. The click
                // handlers below still check the value before acting.
                if (Utils.isnotNull(item.getPhone())) {
                    helper.setText(R.id.wlmq_item_food_phone, "电话:" +item.getPhone());
                    helper.setVisible(R.id.wlmq_item_food_phone, true);
                }else{
                    helper.setVisible(R.id.wlmq_item_food_phone,false);
                }
                if (Utils.isnotNull(item.getAddress())){
                    helper.setText(R.id.wlmq_item_food_address, "地址:" + item.getAddress());
                    helper.setVisible(R.id.wlmq_item_food_address, true);
                }else{
                    helper.setVisible(R.id.wlmq_item_food_address,false);
                }
                // The price row is always hidden in this list.
                helper.setVisible(R.id.wlmq_item_food_price,false);
                helper.setOnClickListener(R.id.wlmq_item_food_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isnotNull(item.getPhone())) {
                            Utils.justCall(item.getPhone());
                        }else {
                            ShowToast.showText("暂无电话!");
                        }
                    }
                });
                helper.setOnClickListener(R.id.wlmq_item_food_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation needs a network connection and both coordinates. If either is
                        // missing, a toast is shown and navigation does not start.
                        if (!Utils.gethaveNet(FunWlmqActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                            return;
                        }
                        if (!Utils.isnotNull(item.getLatitude()) || !Utils.isnotNull(item.getLongitude())) {
                            ShowToast.showText("数据异常，无法进行导航操作");
                            return;
                        }
                        // The decoded address is used as the destination label, or a fixed
                        // placeholder label when there is no address.
                        MapNaviUtils.openNavigation(FunWlmqActivity.this, item.getLatitude(), item.getLongitude(),Utils.isnotNull(item.getAddress())?Utils.decodeCharRefs(item.getAddress()):"目的地");
                    }
                });
            }
        };
        // Reaching the end of the list fetches the next page without resetting mPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }
    /**
     * Applies one page of results. It increments mPage, replaces the rows on a refresh (or shows
     * animator child 1 if the first page is empty) and appends them on load-more. A page shorter
     * than mLimitPage ends paging: 15 items calls loadMoreComplete so another page can be
     * requested, while 7 items calls loadMoreEnd.
     */
    private void setData(boolean isRefresh, List datas) {
        mPage++;
        // A null list counts as an empty page.
        final int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            if (size > 0) {
                // Child 0 is selected again here because an earlier empty or failed refresh may
                // have left child 1 showing.
                mVa.setDisplayedChild(0);
                mAdapter.setNewData(datas);
            } else {
                // On an empty first page the adapter's previous rows are left untouched and only
                // the animator changes.
                mVa.setDisplayedChild(1);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(datas);
            }
        }
        // loadMoreEnd receives isRefresh, so a short first page and a short later page end paging
        // differently, as the note below describes.
        if (size < mLimitPage) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
    /**
     * Live search. Each edit stores the trimmed text, and when it is not empty the untrimmed text
     * is sent as strSearch and the list refreshes. Clearing the box resets strSearch and reloads
     * the unfiltered list. Every keystroke starts a new request, and getData disposes the previous
     * one.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            strSearchKey = mEtName.getText().toString().trim();
            if (strSearchKey.length() >= 1) {
                if (Utils.isnotNull(strSearchKey)){
                    strSearch = editable.toString();
                    getData(true);
                }
            } else {
                // Whitespace-only input trims to empty and ends up here, which clears the search.
                if (!Utils.isnotNull(strSearchKey)){
                    strSearch = "";
                    getData(true);
                }
            }
        }
    };
    /**
     * 软键盘搜索
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only Enter's ACTION_DOWN is handled, so one key press searches once. Returning false
        // leaves the event unconsumed for other handlers.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

            Utils.hideInputWindow(this);
            if (TextUtils.isEmpty(strSearchKey)) {
                ShowToast.showText("请输入搜索内容");
            } else {
                // Unlike the text watcher, this path sends the trimmed text.
                strSearch = strSearchKey;
                getData(true);
            }
        }

        return false;
    }

    /**
     * Each button opens its pop-up only once its option list has loaded. A choice sets the
     * matching filter, refreshes from page 1 and moves the checked mark to the chosen position, so
     * the pop-up shows that choice next time.
     */
    @OnClick({R.id.tv_adress, R.id.tv_fun_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_adress:
                if (mRegionList.size() > 0) {
                    CommonWindow.diquWindow(this, tvAdress, mRegionList, new CommonWindow.WindowCallBack2() {
                        @Override
                        public void windowCallBack(String name, int position) {
                            // The name returned by the callback becomes the region filter.
                            region=name;
                            getData(true);
                            for(int j=0;j<mRegionList.size();j++){
                                if(j==position){
                                    mRegionList.get(j).setChecked(true);
                                }else{
                                    mRegionList.get(j).setChecked(false);
                                }
                            }
                        }

                        @Override
                        public void windowDismiss() {

                        }
                    });
                }else{
                    ShowToast.showText("暂无位置信息");
                }
                break;
            case R.id.tv_fun_type:
                if(mFunTypeList.size()>0){
                    CommonWindow.FunTypeWindow(this, tvFunType, mFunTypeList, new CommonWindow.WindowCallBack2() {
                        @Override
                        public void windowCallBack(String value, int position) {
                            // The chosen type's value goes into tag, replacing any tag that came
                            // from the intent.
                            tag =value;
                            getData(true);
                            for (int j = 0; j < mFunTypeList.size(); j++) {
                                if (j == position) {
                                    mFunTypeList.get(j).setCheck(true);
                                } else {
                                    mFunTypeList.get(j).setCheck(false);
                                }
                            }

                        }

                        @Override
                        public void windowDismiss() {

                        }
                    });
                }else{
                    ShowToast.showText("暂无娱乐类型");
                }

                break;
        }
    }

    /**
     * Disposes the pending list request so that its callbacks do not touch views after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
