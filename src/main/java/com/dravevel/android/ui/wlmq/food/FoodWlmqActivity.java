/*
 * Lists dining places from the first group of a getAllFoodList response, filtered by a tag and a
 * search term. onCreate binds the views, reads the "tag" and "name" extras, hides the search box
 * when a tag is given, then builds the list and loads it. Enter in the search box sets strSearch
 * and reloads, and pull-to-refresh reloads with the same strSearch and tag. Each load asks for
 * page 1 and replaces the whole list. A row's phone line starts a call and its address line opens
 * map navigation.
 */
package com.dravevel.android.ui.wlmq.food;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dravevel.android.ui.wlmq.entity.AllFoodEty;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FoodWlmqActivity extends BaseActivity implements View.OnKeyListener {

    RecyclerView mRv;
    ViewAnimator mVa;
    SwipeRefreshLayout swipeLayout;
    EditText mEtName;
    HeadView headView;
    /**
     * From the "tag" extra and sent as the request's last argument; when it is set the search box
     * is hidden.
     */
    private String tag="";
    private BaseQuickAdapter<AllFoodEty.DatasBean.DiningListBean, BaseViewHolder> mAdapter;
    /**
     * Never changed in this class, so every request asks for page 1 with up to 15 items.
     */
    private int mPage = 1;
    private int mLimitPage = 15;
    /**
     * Search term sent with requests; it changes only when Enter is pressed in mEtName.
     */
    private String strSearch="";
    /**
     * Used only as the header title; unlike strSearch it is not sent with requests.
     */
    private String name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_buy_shop);
        // Must come after setContentView and before any view field is used, because it assigns
        // those fields through FoodWlmqActivity_ViewBinding.
        ButterKnife.bind(this);
        headView.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the extra is absent, so tag and name may be null from
        // here on.
        tag =getIntent().getStringExtra("tag");
        name=getIntent().getStringExtra("name");
        if(Utils.isnotNull(tag)){
            mEtName.setVisibility(View.GONE);
        }else{
            mEtName.setVisibility(View.VISIBLE);
        }
        headView.setTitle(name);
        initView();
        getData();
    }

    /**
     * No earlier request is cancelled and there is no load-more, so whichever response arrives
     * last decides what is shown.
     */
    private void getData() {
        swipeLayout.setRefreshing(true);
        Api.getInstance()
                .getAllFoodList(mPage + "", mLimitPage + "",Config.SITECODE,strSearch,tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllFoodEty>() {
                    @Override
                    public void accept(AllFoodEty ety) throws Exception {
                        swipeLayout.setRefreshing(false);
                        // Rows are shown only when datas is non-empty and its first group has
                        // dining entries. Example: with two groups, only the first group's
                        // diningList appears; with none, child 1 is shown.
                        if(Utils.isnotNull(ety.getDatas())&&ety.getDatas().size()>0&&ety.getDatas().get(0).getDiningList().size()>0){
                            mVa.setDisplayedChild(0);
                            mAdapter.setNewData(ety.getDatas().get(0).getDiningList());
                        }else{
                            mVa.setDisplayedChild(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure child 1 is shown, and the adapter keeps its earlier rows.
                        mVa.setDisplayedChild(1);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    private void initView() {
        mEtName.setOnKeyListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows a logo, a name, and optional phone and address lines.
        mAdapter = new BaseQuickAdapter<AllFoodEty.DatasBean.DiningListBean, BaseViewHolder>(R.layout.item_food_wlmq, null) {
            @Override
            protected void convert(BaseViewHolder helper, final AllFoodEty.DatasBean.DiningListBean item) {
                Glide.with(mContext).load(item.getLogo())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default).error(R.mipmap.travel_scenic_bill_contact_default)
                        .into((ImageView) helper.getView(R.id.wlmq_item_food_img));
                helper.setText(R.id.wlmq_item_food_name, item.getName());

                // The phone line is shown with a label only when there is a phone number, and
                // hidden otherwise.
                if(Utils.isnotNull(item.getPhone())){
                    helper.setText(R.id.wlmq_item_food_phone, "电话:" + item.getPhone());
                    helper.setVisible(R.id.wlmq_item_food_phone,true);
                }else{
                    helper.setVisible(R.id.wlmq_item_food_phone,false);
                }
                if(Utils.isnotNull(item.getAddress())){
                    helper.setText(R.id.wlmq_item_food_address, "地址:" + item.getAddress());
                    helper.setVisible(R.id.wlmq_item_food_address,true);
                }else{
                    helper.setVisible(R.id.wlmq_item_food_address,false);
                }

                // The price view is always hidden for these rows.
                helper.getView(R.id.wlmq_item_food_price).setVisibility(View.GONE);    //餐饮

                helper.setOnClickListener(R.id.wlmq_item_food_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler checks the phone number again at click time before placing a
                        // call.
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
                        // Navigation needs network access and both coordinates; the destination
                        // label is the decoded address, or a default label when there is no
                        // address.
                        if (!Utils.gethaveNet(FoodWlmqActivity.this)){
                            ShowToast.showText("网络错误，无法进行导航操作");
                        }else {
                            if (Utils.isnotNull(item.getLatitude())&&Utils.isnotNull(item.getLongitude()))
                                MapNaviUtils.openNavigation(FoodWlmqActivity.this
                                        , item.getLatitude(), item.getLongitude(), Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) : "目的地");
                            else {
                                ShowToast.showText("数据异常，无法进行导航操作");
                            }
                        }
                    }
                });
            }
        };

        mRv.setAdapter(mAdapter);
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN makes one Enter press send one request instead of one for the
        // down event and one for the up event. Returning false lets the EditText go on handling
        // the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏键盘显示
            Utils.hideInputWindow(this);
            strSearch= mEtName.getText().toString().trim();
            getData();
        }
        return false;
    }
}
