/*
 * Shows a booking screen whose header and two banner texts depend on the configured city, and
 * turns taps on six entries into screen launches. onCreateView inflates the layout, binds the
 * views through ButterKnife and then fills them in initView, so binding must come first. Taps
 * reach onViewClicked from the generated binding's listeners. The stored Unbinder is released in
 * onDestroyView and set to null, so the later onDestroy check skips a second unbind.
 */
package com.dravevel.android.ui.wlmq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.Config;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.food.FoodListActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.wlmq.buy.BuyWlmqActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqOrderFragment extends Fragment {

    /**
     * Package-private so the generated binding class in this package can assign them. They stay
     * null until ButterKnife.bind runs.
     */
    TextView mTvLine;
    TextView mTvTicket;
    private Unbinder unbinder;
    HeadView wlmqOrderHead;
    View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_order_wlmq, container, false);
        // Binding fills the view fields that initView dereferences, so it has to run before
        // initView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView(){
       wlmqOrderHead.setBackHidden(false);
       wlmqOrderHead.setTitle("预订");
        // Only an exact match on this one city name selects the first pair of texts; every other
        // value gets the second pair.
        if (Config.CITY_NAME.equals("南充")){
            mTvLine.setText("游山水 观古今 玩转南充");
            mTvTicket.setText("南充美景 精彩纷呈");
        }else {
            mTvLine.setText("骄阳看雪 玩转乌市");
            mTvTicket.setText("乌市美景 精彩纷呈");
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Normally onDestroyView has already run and set unbinder to null, so this branch only
        // unbinds when that step did not happen.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // bindings may only be cleared once
            unbinder = null;
        }
    }



    /**
     * The binding's listeners call this for the six bound entries, and the clicked view's id picks
     * the branch. An id outside the cases does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wlmq_order_ticket:
                //门票
                Utils.goToOtherClass(getActivity(), ScenicListActivity.class);
                break;
            case R.id.wlmq_order_hotel:
                //酒店
                Utils.goToOtherClass(getActivity(), HotelListActivity.class);
                break;
            case R.id.wlmq_order_food:
                //美食
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putString("title","美食");
                Utils.goToOtherClass(getActivity(), FoodListActivity.class,bundle);
                break;
            case R.id.wlmq_order_goods:
                //特产
                Bundle bundlegoods = new Bundle();
                bundlegoods.putString("name", "买特产");
                bundlegoods.putString("tag", "");
                Utils.goToOtherClass(getActivity(), BuyWlmqActivity.class, bundlegoods);
                break;
            case R.id.wlmq_order_group:
                //一日游
                Bundle bundledaytour = new Bundle();
                bundledaytour.putString("title", "一日游");
                bundledaytour.putInt("type", 1);
                Utils.goToOtherClass(getActivity(), LineActivity.class, bundledaytour);
                break;
            case R.id.wlmq_order_line:
                //线路
                Bundle bundleline = new Bundle();
                bundleline.putString("title", "线路");
                Utils.goToOtherClass(getActivity(), LineActivity.class, bundleline);
                break;
        }
    }
}
