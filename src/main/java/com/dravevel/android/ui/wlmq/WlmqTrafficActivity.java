/*
 * An activity for the travel-transport screen whose tiles open the airport-bus timetable page, car
 * service, train tickets and bus inquiry. onCreate sets the layout, binds the views (the binding
 * class also sends tile taps to onViewClicked) and sets the title. For 南充 it hides the aircraft,
 * car and train tiles and rewrites two labels, which leaves only the bus tile.
 */
package com.dravevel.android.ui.wlmq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.bus.BusInquiryActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketsActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqTrafficActivity extends BaseActivity {

    /**
     * These are package-private so the binding class can assign them during ButterKnife.bind.
     */
    HeadView wlmqTrafficHead;
    LinearLayout mLL_aircraft;
    LinearLayout wlmq_traffic_car;
    LinearLayout wlmq_traffic_train;

    TextView mTvTag;
    TextView mTvTag1;


    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_traffic);
        // Binding searches the decor view, so it must follow setContentView and precede the field
        // use below.
        ButterKnife.bind(this);
        wlmqTrafficHead.setTitle("旅游出行");
        if (Config.CITY_NAME.equals("南充")) {
            mLL_aircraft.setVisibility(View.GONE);
            wlmq_traffic_car.setVisibility(View.GONE);
            wlmq_traffic_train.setVisibility(View.GONE);
            mTvTag.setText("为你提供南充火车票信息");
            mTvTag1.setText("查询南充最新公交信息");
        }
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.wlmq_traffic_aircraft:
                //机场时刻表
                bundle.putString("CONTENT", Constant.AIRPORT_BUS);
                bundle.putString("tag", "机场大巴时刻表");
                Utils.goToOtherClass(this, WebActivity.class, bundle);
                break;
            case R.id.wlmq_traffic_car:
                Utils.goToOtherClass(this, WlmqCarActivity.class);
                break;
            case R.id.wlmq_traffic_train:
                //火车票
                Utils.goToOtherClass(this, TrainticketsActivity.class);
                break;
            case R.id.wlmq_traffic_bus:
                //公交查询
                Utils.goToOtherClass(this, BusInquiryActivity.class);
                break;
        }

    }
}
