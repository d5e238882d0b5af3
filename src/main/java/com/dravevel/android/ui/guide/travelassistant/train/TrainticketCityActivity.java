/*
 * Fills four station lists from the server and returns the tapped station to the caller. initView
 * wires the adapters and click handlers over the shared lists, then initData requests hot
 * stations, search history and the full station list. Letter taps and typing both go through
 * getStations. mChar is the shared filter: the letter adapter reads it for highlighting, and
 * getStations reads it to discard stale replies. A pick goes through back, either directly from an
 * entity that already has its code, or through pickByName when only the name is known.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车站
 * Picks a station for TrainticketsActivity: the current city, hot stations, recently searched
 * stations, and the stations by initial letter or by typed name. Extra "Travel" is "1" for the
 * departure and "2" for the arrival; the pick goes back as result 101 or 102 with the station's
 * name ("mcearchCity") and code ("mcearchCityId").
 */
public class TrainticketCityActivity extends ToolbarsBaseActivity {

    RecyclerView mHotRv;
    RecyclerView mCharRv;
    RecyclerView mRvList;
    RecyclerView mRvHistroy;
    TextView tvLocation;
    EditText mEtSearch;

    private static final int RESULT_CODE = 101;
    private static final int RESULT_CODE2 = 102;

    /**
     * Stations carry their name and code (name, key).
     */
    private List<ResourceEntity> mHotList = new ArrayList<>();
    private List<ResourceEntity> mStationList = new ArrayList<>();
    /**
     * Recent stations carry only their names; the code is looked up on a tap.
     */
    private List<String> mHistoryList = new ArrayList<>();
    /**
     * The letters A to Z, filled once in initView and never changed.
     */
    private List<String> mCharList = new ArrayList<>();
    private BaseQuickAdapter<ResourceEntity, BaseViewHolder> mHotAdapter;
    private BaseQuickAdapter<ResourceEntity, BaseViewHolder> mStationAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mHistoryAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mCharAdapter;
    /**
     * The selected initial letter, or empty when none is selected. Typing clears it.
     */
    private String mChar = "";
    /**
     * Empty when no located city is stored; the label then shows 定位失败 and ignores taps.
     */
    private String mCity = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trainticket_city;
    }

    @Override
    protected String getSubTitle() {
        // Any Travel value other than "2", including a missing extra, is treated as a departure
        // pick.
        return "2".equals(getIntent().getStringExtra("Travel")) ? "选择到达站" : "选择出发站";
    }

    @Override
    protected void initView() {
        // The located city is named without its "市" suffix, as the stations are.
        mCity = SpFile.getString("lastLocCityName");
        if (Utils.isnotNull(mCity) && mCity.endsWith("市")) {
            // For example, 北京市 becomes 北京; a name without the trailing 市 is kept whole.
            mCity = mCity.substring(0, mCity.length() - 1);
        }
        tvLocation.setText(Utils.isnotNull(mCity) ? mCity : "定位失败");
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isnotNull(mCity)) {
                    pickByName(mCity);
                }
            }
        });

        mHotRv.setLayoutManager(new GridLayoutManager(this, 4));
        mHotAdapter = new BaseQuickAdapter<ResourceEntity, BaseViewHolder>(R.layout.item_train_station, mHotList) {
            @Override
            protected void convert(BaseViewHolder helper, final ResourceEntity item) {
                helper.setText(R.id.tv_train_station, item.getName());
                helper.setOnClickListener(R.id.tv_train_station, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hot stations already carry their code, so the pick returns immediately
                        // without another request.
                        back(item.getName(), item.getKey());
                    }
                });
            }
        };
        mHotRv.setAdapter(mHotAdapter);

        mRvHistroy.setLayoutManager(new GridLayoutManager(this, 4));
        mHistoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_train_station, mHistoryList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                helper.setText(R.id.tv_train_station, item);
                helper.setOnClickListener(R.id.tv_train_station, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickByName(item);
                    }
                });
            }
        };
        mRvHistroy.setAdapter(mHistoryAdapter);

        // 26 entries. No letter starts highlighted, because mChar is empty at this point.
        for (char c = 'A'; c <= 'Z'; c++) {
            mCharList.add(String.valueOf(c));
        }
        LinearLayoutManager charManager = new LinearLayoutManager(this);
        charManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCharRv.setLayoutManager(charManager);
        mCharAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_train_station, mCharList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                helper.setText(R.id.tv_train_station, item);
                // Only the letter equal to mChar is coloured. Each change calls
                // notifyDataSetChanged so the old highlight is redrawn grey.
                helper.setTextColor(R.id.tv_train_station, item.equals(mChar)
                        ? mContext.getResources().getColor(com.dravevel.guide.R.color.main) : Color.GRAY);
                helper.setOnClickListener(R.id.tv_train_station, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the chosen letter lists every station again.
                        mChar = item.equals(mChar) ? "" : item;
                        mCharAdapter.notifyDataSetChanged();
                        // Sends the new letter, or empty after a second tap, together with the
                        // current trimmed search text, so both filters go into one request.
                        getStations(mChar, mEtSearch.getText().toString().trim());
                    }
                });
            }
        };
        mCharRv.setAdapter(mCharAdapter);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mStationAdapter = new BaseQuickAdapter<ResourceEntity, BaseViewHolder>(R.layout.item_train_station, mStationList) {
            @Override
            protected void convert(BaseViewHolder helper, final ResourceEntity item) {
                helper.setText(R.id.tv_train_station, item.getName());
                helper.setOnClickListener(R.id.tv_train_station, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back(item.getName(), item.getKey());
                    }
                });
            }
        };
        mRvList.setAdapter(mStationAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing searches by name over every letter.
                mChar = "";
                mCharAdapter.notifyDataSetChanged();
                // Passes empty as the letter to match the mChar just cleared; otherwise
                // getStations would treat the reply as stale and drop it.
                getStations("", s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // The three requests are independent and may complete in any order. Each one writes only
        // its own list and adapter.
        getHotStation();
        getHistory();
        // No letter and no text matches the initial empty mChar and empty search box, so this
        // reply passes the staleness check.
        getStations("", "");
    }

    private void getHotStation() {
        // The raw response is parsed in onSuccess; the typed success callback does nothing.
        RequestData.getHotStation(new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                // Clearing before adding replaces the list, so repeating the request never
                // duplicates entries.
                mHotList.clear();
                mHotList.addAll(parseStations(response + ""));
                mHotAdapter.notifyDataSetChanged();
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    /**
     * A search record holds the departure and arrival of one query as "from,to"; the recent
     * stations are their names, newest first and each once.
     */
    private void getHistory() {
        RequestData.searchStation(new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                try {
                    JSONObject object = JSONObject.parseObject(response + "");
                    JSONArray datas = object.getJSONArray("datas");
                    // Cleared before the code check, so a reply with a non-zero code leaves the
                    // history empty.
                    mHistoryList.clear();
                    if (object.getIntValue("code") == 0 && Utils.isnotNull(datas)) {
                        for (int i = 0; i < datas.size(); i++) {
                            String name = datas.getJSONObject(i).getString("name");
                            if (!Utils.isnotNull(name)) {
                                continue;
                            }
                            // For example, records "北京,上海" and "上海,天津" give 北京, 上海, 天津; the second
                            // 上海 fails the contains check.
                            for (String station : name.split(",")) {
                                // Compares trimmed names, so "北京, " adds only 北京, and a blank part
                                // between commas is skipped.
                                if (Utils.isnotNull(station.trim()) && !mHistoryList.contains(station.trim())) {
                                    mHistoryList.add(station.trim());
                                }
                            }
                        }
                    }
                    mHistoryAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    /**
     * Stations by initial letter and/or name; both empty lists them all.
     */
    private void getStations(final String initial, final String name) {
        // initial and name are final so the reply can be compared with the filter state at the
        // time it arrives.
        RequestData.getCodeStation(initial, name, new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                // A reply to an older letter or text is dropped.
                if (!initial.equals(mChar) || !name.equals(mEtSearch.getText().toString().trim())) {
                    return;
                }
                mStationList.clear();
                mStationList.addAll(parseStations(response + ""));
                mStationAdapter.notifyDataSetChanged();
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    /**
     * A recent station or the located city has only a name: its code is looked up first.
     */
    private void pickByName(final String name) {
        // Searches by name only, with no letter, independent of the current filter and of
        // mStationList.
        RequestData.getCodeStation("", name, new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                for (ResourceEntity station : parseStations(response + "")) {
                    // Only an exact name match counts. A reply containing only 北京西 for the name 北京
                    // ends in the toast.
                    if (station.getName().equals(name)) {
                        back(station.getName(), station.getKey());
                        return;
                    }
                }
                // Also reached when the reply cannot be parsed, because parseStations then returns
                // an empty list.
                ShowToast.showText("没有查询到该站点");
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    /**
     * Builds ResourceEntity(name, code) from each element's name and code fields. A non-zero code
     * or missing datas gives an empty list. If an element throws part way through, the stations
     * parsed before it are still returned.
     */
    private List<ResourceEntity> parseStations(String response) {
        List<ResourceEntity> stations = new ArrayList<>();
        try {
            JSONObject object = JSONObject.parseObject(response);
            JSONArray datas = object.getJSONArray("datas");
            if (object.getIntValue("code") == 0 && Utils.isnotNull(datas)) {
                for (int i = 0; i < datas.size(); i++) {
                    JSONObject station = datas.getJSONObject(i);
                    stations.add(new ResourceEntity(station.getString("name"), station.getString("code")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stations;
    }

    private void back(String name, String code) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("mcearchCity", name);
        bundle.putString("mcearchCityId", code);
        intent.putExtras(bundle);
        // Uses the same Travel test as getSubTitle, so the title shown and the result code always
        // agree.
        setResult("2".equals(getIntent().getStringExtra("Travel")) ? RESULT_CODE2 : RESULT_CODE, intent);
        finish();
    }
}
