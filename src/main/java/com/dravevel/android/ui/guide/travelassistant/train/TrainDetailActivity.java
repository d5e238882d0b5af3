/*
 * Shows one train's details. The header labels and the seat-price list come straight from the
 * TrainListBeanNew in the BEAN extra, while the second list is filled by a detail request keyed by
 * train code and departure date. The request also passes the LOCATION1 and LOCATION2 extras, and
 * ll_skb is shown only when the response parses to data. With no BEAN extra, the views stay empty
 * and no request is sent.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.travelassistant.train.TrainDetailAdapter;
import com.dravevel.android.adapter.guide.travelassistant.train.TrainDetailPriceAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TrainDetailBean;
import com.dravevel.android.entity.guide.travels.TrainListBeanNew;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.FullyLinearLayoutManager;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

public class TrainDetailActivity extends BaseActivity {

    HeadView headView;
    TextView txt_startTime;
    TextView txt_startAdr;
    TextView txt_code;
    TextView txt_time;
    TextView txt_endAdr;
    TextView txt_endTime;
    LinearLayout ll_skb;
    RecyclerView recyclerView_price;
    RecyclerView recyclerView;

    private TrainDetailAdapter adapter;
    private TrainDetailPriceAdapter priceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traindetail);
        ButterKnife.bind(this);

        headView.setTitle("车次详情");

        // Each list gets its own layout manager, because a layout manager can be attached to only
        // one RecyclerView.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TrainDetailAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the price list gets the divider decoration; the detail list has none.
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) divider).setDrawable(getResources().getDrawable(R.drawable.shape_guide_divider_1_item));
        priceAdapter = new TrainDetailPriceAdapter(this);
        recyclerView_price.addItemDecoration(divider);
        recyclerView_price.setLayoutManager(linearLayoutManager2);
        recyclerView_price.setAdapter(priceAdapter);

        //数据加载
        TrainListBeanNew obj = (TrainListBeanNew) getIntent().getSerializableExtra("BEAN");
        // All six labels are set from the bean before the request, so they show even if the
        // request fails.
        if (obj != null) {
            txt_startTime.setText(obj.getDeptTime());
            txt_startAdr.setText(obj.getDeptStationName());
            txt_code.setText(obj.getTrainCode());
            txt_time.setText(obj.getRunTime());
            txt_endTime.setText(obj.getArrTime());
            txt_endAdr.setText(obj.getArrStationName());
            // The request is asynchronous, so the price list below is filled before the detail
            // response arrives.
            getRequest(obj.getTrainCode(), obj.getDeptDate());
            priceAdapter.addAll(obj.getSeatList());
        }
    }

    /**
     * The typed success callback is left empty. The response is handled in onSuccess, which parses
     * the raw string into TrainDetailBean with Gson; its nested getData().getData() gives the rows
     * for the detail adapter.
     */
    public void getRequest(String trainCode, String deptDate) {
        RequestData.getTrainDetail(trainCode, deptDate, getIntent().getStringExtra("LOCATION1"), getIntent().getStringExtra("LOCATION2"), this, new HttpCallBack<TrainDetailBean>(TrainDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<TrainDetailBean> o) {

            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                TrainDetailBean obj = gson.fromJson(data, TrainDetailBean.class);
                // A null parse or missing data hides ll_skb instead of leaving it visible with
                // nothing added.
                if (obj != null && obj.getData()!=null) {
                    //数据加载
                    adapter.addAll(obj.getData().getData());
                    ll_skb.setVisibility(View.VISIBLE);
                } else {
                    ll_skb.setVisibility(View.GONE);
                }
            }
        });
    }
}
