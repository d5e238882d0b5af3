/*
 * Sends the location and radius once from initData, fills mStations from the reply's datas array,
 * and lets the quick adapter built over that same list in initView draw each stop. Every row reads
 * name, distance, address and location straight from its JSON object, with no entity class in
 * between. A tap checks the location format and then the network before handing the stop's
 * coordinates and name to MapNaviUtils. A reply with a non-zero code, or one that fails to parse,
 * ends in a toast.
 */
package com.dravevel.android.ui.bus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bus stops within a kilometre of meLocation ("longitude,latitude", from BusInquiryActivity),
 * nearest first, each with the lines that stop there; a tap navigates to the stop.
 */
public class NearbyBusActivity extends ToolbarsBaseActivity {

    RecyclerView mRv;

    /**
     * Search radius in metres.
     */
    private static final String RADIUS = "1000";
    /**
     * Shared with mAdapter by reference, so onSuccess must clear and refill this list in place
     * before notifying, never replace it.
     */
    private List<JSONObject> mStations = new ArrayList<>();
    private BaseQuickAdapter<JSONObject, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_bus;
    }

    @Override
    protected String getSubTitle() {
        return "附近公交";
    }

    @Override
    protected void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_nearby_bus, mStations) {
            @Override
            protected void convert(BaseViewHolder helper, final JSONObject item) {
                helper.setText(R.id.tv_nearby_bus_name, item.getString("name"));
                // getIntValue gives 0 when distance is absent, so such a stop reads 0米.
                helper.setText(R.id.tv_nearby_bus_distance, item.getIntValue("distance") + "米");
                // The lines calling at the stop come as "1路;5路".
                helper.setText(R.id.tv_nearby_bus_lines, Utils.isnotNull(item.getString("address")) ? item.getString("address").replace(";", "、") : "");
                helper.setOnClickListener(R.id.ll_nearby_bus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Needs exactly two comma-separated parts; a null or empty location
                        // becomes an empty array and ends in the data error toast.
                        String[] location = Utils.isnotNull(item.getString("location")) ? item.getString("location").split(",") : new String[0];
                        if (location.length != 2) {
                            ShowToast.showText("数据异常，无法进行导航操作");
                        } else if (!Utils.gethaveNet(NearbyBusActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                        } else {
                            // The parts go in second part first: for "114.3,22.7" the call gets
                            // "22.7" and then "114.3".
                            MapNaviUtils.openNavigation(NearbyBusActivity.this, location[1], location[0], item.getString("name"));
                        }
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        String meLocation = getIntent().getStringExtra("meLocation");
        // Without a location no request is sent and the list stays empty.
        if (!Utils.isnotNull(meLocation)) {
            ShowToast.showText("无法获取当前位置");
            return;
        }
        RequestData.aroundBus(meLocation, RADIUS, new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                try {
                    JSONObject object = JSONObject.parseObject(response + "");
                    // A non-zero code shows the server's message and returns before the list is
                    // touched, so the stops already shown stay.
                    if (object.getIntValue("code") != 0) {
                        ShowToast.showText(object.getString("message"));
                        return;
                    }
                    JSONArray datas = object.getJSONArray("datas");
                    // Cleared only after the code check passes; a missing datas leaves the list
                    // empty rather than stale.
                    mStations.clear();
                    if (Utils.isnotNull(datas)) {
                        for (int i = 0; i < datas.size(); i++) {
                            mStations.add(datas.getJSONObject(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty toast comes after the notify, so the cleared list is drawn either
                    // way.
                    if (mStations.size() == 0) {
                        ShowToast.showText("附近暂无公交站");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception can come after mStations was cleared or partly refilled, so
                    // the adapter is notified to match the list before the error toast.
                    mAdapter.notifyDataSetChanged();
                    ShowToast.showText("数据异常");
                }
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }
}
