/*
 * Shows one bus plan passed in as JSON: its total time, walking distance and stop count, a
 * horizontal strip of line names and a vertical list of steps. initView binds the two adapters to
 * mLines and mSteps while they are still empty, and initData parses the plan, fills both lists and
 * then notifies the adapters. Line names and the stop count come from the static helpers in
 * BusInquiryListActivity, so the list screen and this screen agree on them.
 */
package com.dravevel.android.ui.bus;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One bus plan from BusInquiryListActivity (extra "transit", the plan as JSON, with
 * meLocationName and muLocationName): its lines, time, walk and stops on top, then the steps
 * from the start to the end.
 */
public class BusInquiryXqActivity extends ToolbarsBaseActivity {

    RecyclerView mRv;
    TextView tvMinute;
    TextView mTvFoot;
    RecyclerView mRvBottom;
    TextView tvStop;
    TextView tvSpace10;
    TextView tvMe;

    private List<String> mLines = new ArrayList<>();
    private List<String> mSteps = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_inquiry_xq;
    }

    @Override
    protected String getSubTitle() {
        return "方案详情";
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(manager);
        // Both adapters start with the empty lists. initData adds to these same list objects and
        // then calls notifyDataSetChanged.
        mRv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bus_line_name, mLines) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_bus_line_name, item);
            }
        });
        mRvBottom.setLayoutManager(new LinearLayoutManager(this));
        mRvBottom.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bus_step, mSteps) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_bus_step, item);
            }
        });
    }

    @Override
    protected void initData() {
        String meName = getIntent().getStringExtra("meLocationName");
        String muName = getIntent().getStringExtra("muLocationName");
        // Missing or empty names fall back to the generic start and end labels.
        tvMe.setText(Utils.isnotNull(meName) ? meName : "起点");
        tvSpace10.setText(Utils.isnotNull(muName) ? muName : "终点");
        JSONObject transit;
        // If parsing fails or returns null, the screen shows only the two place names and no plan
        // details.
        try {
            transit = JSONObject.parseObject(getIntent().getStringExtra("transit"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (transit == null) {
            return;
        }
        tvMinute.setText(Utils.minutetofen(transit.getIntValue("duration") + ""));
        mTvFoot.setText("步行" + transit.getIntValue("walking_distance") + "米");
        // Example: lines with via_num 3 and 5 give (3+1) + (5+1) = 10 stops.
        tvStop.setText("共" + BusInquiryListActivity.stopCount(transit) + "站");
        mLines.addAll(BusInquiryListActivity.lineNames(transit));
        JSONArray segments = transit.getJSONArray("segments");
        if (segments != null) {
            for (int i = 0; i < segments.size(); i++) {
                JSONObject segment = segments.getJSONObject(i);
                // Walking and bus parts are each absent, or an empty array, when the segment has
                // none.
                Object walking = segment.get("walking");
                // A walk of 0 metres, or a walking part that is absent or sent as an empty array,
                // adds no step. Within one segment, the walk is listed before the bus ride.
                if (walking instanceof JSONObject && ((JSONObject) walking).getIntValue("distance") > 0) {
                    mSteps.add("步行" + ((JSONObject) walking).getIntValue("distance") + "米");
                }
                Object bus = segment.get("bus");
                if (bus instanceof JSONObject && ((JSONObject) bus).get("buslines") instanceof JSONArray
                        && ((JSONObject) bus).getJSONArray("buslines").size() > 0) {
                    // Only the first listed line of a segment is shown, which matches what
                    // lineNames and stopCount count.
                    JSONObject busline = ((JSONObject) bus).getJSONArray("buslines").getJSONObject(0);
                    // Example: via_num 4 reads 经过5站, counting the arrival stop the same way
                    // stopCount does.
                    mSteps.add("在" + stopName(busline, "departure_stop") + "上车，乘坐" + busline.getString("name")
                            + "，经过" + (busline.getIntValue("via_num") + 1) + "站，到" + stopName(busline, "arrival_stop") + "下车");
                }
            }
        }
        mRv.getAdapter().notifyDataSetChanged();
        mRvBottom.getAdapter().notifyDataSetChanged();
    }

    private static String stopName(JSONObject busline, String key) {
        Object stop = busline.get(key);
        // A missing stop object gives an empty name instead of an exception.
        return stop instanceof JSONObject ? ((JSONObject) stop).getString("name") : "";
    }
}
