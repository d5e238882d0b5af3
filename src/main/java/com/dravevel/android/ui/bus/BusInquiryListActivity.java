package com.dravevel.android.ui.bus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bus plans between the start and the end picked in BusInquiryActivity. Extras: meLocation and
 * muLocation ("longitude,latitude" of start and end, empty when a name was typed but never picked
 * from the tips), meLocationName, muLocationName and city. A name without coordinates is first
 * looked up with coordinateByName. Each plan (a transit: duration in seconds, walking_distance in
 * metres, segments of walking and bus lines) opens BusInquiryXqActivity.
 */
public class BusInquiryListActivity extends ToolbarsBaseActivity {

    RecyclerView mRv;
    ViewAnimator mVa;

    private String meLocation = "", muLocation = "", meLocationName = "", muLocationName = "", city = "";
    /**
     * The plans as the server sent them; the detail screen gets the chosen one as JSON.
     */
    private List<JSONObject> mTransits = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_inquiry_list;
    }

    @Override
    protected String getSubTitle() {
        return "公交方案";
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            meLocation = notNull(bundle.getString("meLocation"));
            muLocation = notNull(bundle.getString("muLocation"));
            meLocationName = notNull(bundle.getString("meLocationName"));
            muLocationName = notNull(bundle.getString("muLocationName"));
            city = notNull(bundle.getString("city"));
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_bus_plan, mTransits) {
            @Override
            protected void convert(BaseViewHolder helper, final JSONObject item) {
                helper.setText(R.id.tv_bus_plan_lines, TextUtils.join(" → ", lineNames(item)));
                helper.setText(R.id.tv_bus_plan_info, Utils.minutetofen(item.getIntValue("duration") + "")
                        + " · 步行" + item.getIntValue("walking_distance") + "米"
                        + " · 共" + stopCount(item) + "站");
                helper.setOnClickListener(R.id.ll_bus_plan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putString("transit", item.toJSONString());
                        data.putString("meLocationName", meLocationName);
                        data.putString("muLocationName", muLocationName);
                        Intent intent = new Intent(BusInquiryListActivity.this, BusInquiryXqActivity.class);
                        intent.putExtras(data);
                        startActivity(intent);
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The start is resolved first, then the end, then the plans are asked for.
        if (!Utils.isnotNull(meLocation)) {
            getCoordinate(meLocationName, true);
        } else if (!Utils.isnotNull(muLocation)) {
            getCoordinate(muLocationName, false);
        } else {
            getBusList();
        }
    }

    /**
     * Looks up the coordinates of a typed place name in the city.
     */
    private void getCoordinate(final String name, final boolean isStart) {
        RequestData.coordinateByName(name, city, new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                try {
                    JSONObject object = JSONObject.parseObject(response + "");
                    if (object.getIntValue("code") == 0 && Utils.isnotNull(object.getJSONObject("data"))
                            && Utils.isnotNull(object.getJSONObject("data").getString("location"))) {
                        if (isStart) {
                            meLocation = object.getJSONObject("data").getString("location");
                        } else {
                            muLocation = object.getJSONObject("data").getString("location");
                        }
                        initData();
                    } else {
                        ShowToast.showText("没有找到" + name);
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mVa.setDisplayedChild(1);
                }
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    private void getBusList() {
        RequestData.busList(muLocation, meLocation, city, city, new HttpCallBack() {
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
                    mTransits.clear();
                    if (object.getIntValue("code") == 0 && Utils.isnotNull(datas)) {
                        for (int i = 0; i < datas.size(); i++) {
                            mTransits.add(datas.getJSONObject(i));
                        }
                    } else if (object.getIntValue("code") != 0) {
                        ShowToast.showText(object.getString("message"));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Child 1 of the animator is the notice that no plan was found.
                    mVa.setDisplayedChild(mTransits.size() > 0 ? 0 : 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    mVa.setDisplayedChild(1);
                }
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    /**
     * The short names of the bus lines a plan rides, in order ("1路(A--B)" becomes "1路").
     */
    static List<String> lineNames(JSONObject transit) {
        List<String> names = new ArrayList<>();
        for (JSONObject busline : buslines(transit)) {
            String name = busline.getString("name");
            if (Utils.isnotNull(name)) {
                names.add(name.split("\\(")[0]);
            }
        }
        return names;
    }

    /**
     * Stops ridden in a plan: each line rides its intermediate stops (via_num) plus one.
     */
    static int stopCount(JSONObject transit) {
        int count = 0;
        for (JSONObject busline : buslines(transit)) {
            count += busline.getIntValue("via_num") + 1;
        }
        return count;
    }

    /**
     * The first bus line of every segment. A segment without a ride sends an empty array, or no
     * bus object at all, in place of the object.
     */
    static List<JSONObject> buslines(JSONObject transit) {
        List<JSONObject> lines = new ArrayList<>();
        JSONArray segments = transit.getJSONArray("segments");
        if (segments == null) {
            return lines;
        }
        for (int i = 0; i < segments.size(); i++) {
            Object bus = segments.getJSONObject(i).get("bus");
            if (bus instanceof JSONObject) {
                Object buslines = ((JSONObject) bus).get("buslines");
                if (buslines instanceof JSONArray && ((JSONArray) buslines).size() > 0) {
                    lines.add(((JSONArray) buslines).getJSONObject(0));
                }
            }
        }
        return lines;
    }

    private static String notNull(String s) {
        return s == null ? "" : s;
    }
}
