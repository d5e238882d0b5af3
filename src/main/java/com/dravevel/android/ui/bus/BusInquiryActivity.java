/*
 * Bus route query screen. Two auto-complete boxes take a start and an end. Each text change asks
 * the AMap input-tips service for matching places and fills one shared list. Tapping a tip writes
 * its name into the matching box and its coordinates into mStartPostion_ or mLastPostion_.
 * initData reads the saved location and can prefill the start box, so it relies on mAtMe having
 * been set in initView. The click handler swaps the two ends, opens nearby buses, or sends both
 * names and coordinates to BusInquiryListActivity.
 */
package com.dravevel.android.ui.bus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class BusInquiryActivity extends ToolbarsBaseActivity {

    @BindView(R.id.img_bus_top)
    MyIndexBanner mImgTop;
    @BindView(R.id.rv_bus)
    RecyclerView mRv;
    private BusStationQuery busLineQuery;
    private BusStationSearch busLineSearch;
    private AutoCompleteTextView mAtLast;
    private AutoCompleteTextView mAtMe;
    /**
     * Holds the tips for whichever box changed last; the adapter reads this list directly, so each
     * clear or refill is followed by notifyDataSetChanged.
     */
    private List<BusSearchEty> mSearchList;
    /**
     * mStartPostion_ and mLastPostion_ hold the chosen start and end as "longitude,latitude"; they
     * are set by a tip tap, a swap or a saved location, and any other change of the box's text
     * empties them.
     */
    private String mStartPostion_ = "", mStartPostion = "", mLastPostion = "", mLastPostion_ = "";
    /**
     * myLocation is the saved "lng,lat" pair and city the saved city name; both are filled in
     * initData and passed on by the click handler.
     */
    private String myLocation = "", myLocationName = "", muLocation = "", muLocationName = "", city = "";
    private BaseQuickAdapter<BusSearchEty, BaseViewHolder> mBusAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_inquiry;
    }

    @Override
    protected String getSubTitle() {
        return "";
    }

    @Override
    protected void initView() {
        mAtLast = (AutoCompleteTextView) findViewById(R.id.keyword_other);
        mAtMe = (AutoCompleteTextView) findViewById(R.id.keyword_me);
        WlmqIndexFragment.setBanner(mImgTop, 0, "bus_top");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchList = new ArrayList<>();
        mBusAdapter = new BaseQuickAdapter<BusSearchEty, BaseViewHolder>(R.layout.item_text_one, mSearchList) {
            @Override
            protected void convert(BaseViewHolder helper, BusSearchEty item) {
                helper.setVisible(R.id.tv_adress, true);
                helper.setText(R.id.tv_adress, item.getAdress());
                helper.setText(R.id.tv_region, item.getName());
                helper.setOnClickListener(R.id.ll_bus_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType() == 0) {
                            // setText fires the start box's watcher, which empties mStartPostion_
                            // and requests new tips; assigning the position afterwards is what
                            // keeps it. Swapping these two lines would lose the picked
                            // coordinates.
                            mAtMe.setText(item.getName());
                            mStartPostion_ = item.getLocation();

                        } else {
                            mAtLast.setText(item.getName());
                            mLastPostion_ = item.getLocation();
                        }
                    }
                });
            }
        };
        mRv.setAdapter(mBusAdapter);
        mAtMe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit voids a previously picked start point until a tip is tapped again.
                mStartPostion_ = "";
                // The configured city name is prefixed to the trimmed input, so with CITY_NAME
                // "南充" typing " 火车站 " queries "南充火车站".
                String newText = Config.CITY_NAME + s.toString().trim();
                // Blank input sends no request and leaves the current list unchanged rather than
                // clearing it.
                if (!Utils.IsEmptyOrNullString(s.toString().trim())) {
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(BusInquiryActivity.this, inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (rCode == 1000) {// 正确返回
                                if (tipList != null) {
                                    mSearchList.clear();
                                    int size = tipList.size();
                                    for (int i = 0; i < size; i++) {
                                        Tip tip = tipList.get(i);
                                        // Tips without a point carry no coordinates to fill a
                                        // position, so they are skipped.
                                        if (tip != null && tip.getPoint() != null) {
                                            BusSearchEty searchItem = new BusSearchEty();
                                            // For 乌鲁木齐 only tips whose district contains "新疆" are
                                            // kept, for 南充 only those containing "南充", and for any
                                            // other city every tip with a point is kept.
                                            if (Config.CITY_NAME.equals("乌鲁木齐")) {
                                                if (tipList.get(i).getDistrict().contains("新疆")) {
                                                    searchItem.setName(tipList.get(i).getName());
                                                    searchItem.setAdress(tipList.get(i).getDistrict());
                                                    searchItem.setLocation(tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                                                    searchItem.setType(0);
                                                    mSearchList.add(searchItem);

                                                }
                                            } else if (Config.CITY_NAME.equals("南充")) {
                                                if (tipList.get(i).getDistrict().contains("南充")) {
                                                    searchItem.setName(tipList.get(i).getName());
                                                    searchItem.setAdress(tipList.get(i).getDistrict());
                                                    searchItem.setLocation(tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                                                    searchItem.setType(0);
                                                    mSearchList.add(searchItem);

                                                }
                                            } else {
                                                searchItem.setName(tipList.get(i).getName());
                                                searchItem.setAdress(tipList.get(i).getDistrict());
                                                searchItem.setLocation(tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                                                searchItem.setType(0);
                                                mSearchList.add(searchItem);

                                            }
                                        }
                                    }
                                    mBusAdapter.notifyDataSetChanged();
                                } else {
                                    // A null list or any result code other than 1000 empties the
                                    // suggestions instead of keeping stale ones.
                                    mSearchList.clear();
                                    mBusAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mSearchList.clear();
                                mBusAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAtLast.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Mirror of the start-box watcher for the end box: it empties mLastPostion_ on each
            // edit and tags its tips with type 1.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mLastPostion_ = "";
                String newText = Config.CITY_NAME + s.toString().trim();
                if (!Utils.IsEmptyOrNullString(s.toString().trim())) {
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(BusInquiryActivity.this, inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (rCode == 1000) {// 正确返回
                                if (tipList != null) {
                                    mSearchList.clear();
                                    int size = tipList.size();
                                    for (int i = 0; i < size; i++) {
                                        Tip tip = tipList.get(i);
                                        if (tip != null && tip.getPoint() != null) {
                                            BusSearchEty searchItem = new BusSearchEty();
                                            if (Config.CITY_NAME.equals("乌鲁木齐")) {
                                                if (tipList.get(i).getDistrict().contains("新疆")) {
                                                    searchItem.setName(tipList.get(i).getName());
                                                    searchItem.setAdress(tipList.get(i).getDistrict());
                                                    searchItem.setLocation(tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                                                    searchItem.setType(1);
                                                    mSearchList.add(searchItem);

                                                }
                                            } else if (Config.CITY_NAME.equals("南充")) {
                                                if (tipList.get(i).getDistrict().contains("南充")) {
                                                    searchItem.setName(tipList.get(i).getName());
                                                    searchItem.setAdress(tipList.get(i).getDistrict());
                                                    searchItem.setLocation(tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                                                    searchItem.setType(1);
                                                    mSearchList.add(searchItem);

                                                }
                                            } else {
                                                searchItem.setName(tipList.get(i).getName());
                                                searchItem.setAdress(tipList.get(i).getDistrict());
                                                searchItem.setLocation(tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                                                searchItem.setType(1);
                                                mSearchList.add(searchItem);

                                            }
                                        }
                                    }
                                    mBusAdapter.notifyDataSetChanged();
                                } else {
                                    mSearchList.clear();
                                    mBusAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mSearchList.clear();
                                mBusAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void initData() {
        // The saved longitude and latitude are joined as "lng,lat", the same format the tip
        // positions use.
        myLocation = new StringBuffer().append(SpFile.getString("lastLng")).append(",").append(SpFile.getString("lastLat")).toString();
        city = SpFile.getString("lastLocCityName");
        myLocationName = SpFile.getString("lastLocName");
        // When Utils.isnotNull accepts the saved place name, the start box shows the label "我的位置"
        // rather than that name, and the saved coordinates become the start. setText runs first
        // because its watcher would otherwise empty mStartPostion_.
        if (Utils.isnotNull(myLocationName)) {
            mAtMe.setText("我的位置");
            mStartPostion_ = myLocation;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.bus_img_back, R.id.img_change, R.id.img_more, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bus_img_back:
                finish();
                break;
            case R.id.img_change:

                // The locals are crossed: last takes the start box's text and me the end box's, so
                // the setText calls below put each into the other box.
                String last = mAtMe.getText().toString().trim();
                String me = mAtLast.getText().toString().trim();
                String startPostion = mStartPostion_;
                String lastPostion = mLastPostion_;
                mAtMe.setText(me);
                mAtLast.setText(last);
                // The positions are reassigned after both setText calls because each call's
                // watcher empties the box's position; copying them first keeps the swapped
                // coordinates.
                mLastPostion_ = startPostion;
                mStartPostion_ = lastPostion;

                break;
            case R.id.img_more:
                Bundle meMyLocation = new Bundle();
                // Only the saved location is passed, not the current start box.
                meMyLocation.putString("meLocation", myLocation);
                Intent meintent1 = new Intent(this, NearbyBusActivity.class);
                meintent1.putExtras(meMyLocation);
                startActivity(meintent1);
                break;
            case R.id.tv_search:
                // Only the box texts are checked, not the coordinates: a typed name never picked
                // from the tips is sent with an empty position, which the list looks up by name.
                if (Utils.isnotNull(mAtMe.getText().toString().trim()) && Utils.isnotNull(mAtLast.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    // muLocation/muLocationName describe the end and meLocation/meLocationName the
                    // start; the names come from the boxes as typed.
                    bundle.putString("muLocation", mLastPostion_);
                    bundle.putString("meLocation", mStartPostion_);
                    bundle.putString("muLocationName", mAtLast.getText().toString().trim());
                    bundle.putString("meLocationName", mAtMe.getText().toString().trim());
                    bundle.putString("city", city);
                    Intent intent = new Intent(this, BusInquiryListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // When both boxes are empty the toast asks for the start first.
                    if (!Utils.isnotNull(mAtMe.getText().toString().trim()))
                        ShowToast.showText("请输入起点");
                    else ShowToast.showText("请输入终点");

                }
                break;
        }
    }
}
