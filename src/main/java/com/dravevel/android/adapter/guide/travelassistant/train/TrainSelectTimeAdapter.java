/*
 * Lists the trains found for a journey, one item per TrainListBeanNew. Each item shows departure
 * and arrival time and station, the train code, the run time, the lowest price and a nested
 * horizontal list of seat classes. Binding fills the text views and attaches a click listener. The
 * listener opens TrainDetailActivity with the chosen train under "BEAN" and passes on the
 * LOCATION1 and LOCATION2 extras read from the hosting activity's own intent. Binding then gives
 * the item's inner RecyclerView a fresh TrainSeatAdapter.
 */
package com.dravevel.android.adapter.guide.travelassistant.train;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TrainListBeanNew;
import com.dravevel.android.ui.guide.travelassistant.train.TrainDetailActivity;
import com.dravevel.android.view.FullyLinearLayoutManager;
import com.dravevel.common.pingshan.R;

/**
 * 火车选择时间显示处理
 */
public class TrainSelectTimeAdapter extends RecyclerBaseAdapter<TrainListBeanNew,TrainSelectTimeAdapter.MyHolder>{

    public TrainSelectTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.adapter_trainselecttime,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so the anonymous click listener can capture this row's bean for the
        // detail screen.
        final TrainListBeanNew bean=list.get(position);
        holder.txt_startTime.setText(bean.getDeptTime());
        holder.txt_startAdr.setText(bean.getDeptStationName());
        holder.txt_code.setText(bean.getTrainCode());
        // The run time is shown when the value is non-empty, and cleared otherwise.
        if(!TextUtils.isEmpty(bean.getRunTime())){
          holder.txt_time.setText(bean.getRunTime());
        }else{
          holder.txt_time.setText("");
        }
        holder.txt_endTime.setText(bean.getArrTime());
        holder.txt_endAdr.setText(bean.getArrStationName());
        // The price is prefixed with the yuan sign, so a minimum price of 120 shows as ¥120.
        holder.txt_price.setText("¥"+bean.getMinPrice());
       // The listener is set again on every bind, replacing the one from the holder's previous
       // row, so a recycled item always opens its current train.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent(context, TrainDetailActivity.class);
               intent.putExtra("BEAN",bean);
               // The cast requires the adapter's context to be an Activity; with any other Context
               // a tap throws ClassCastException.
               Activity activity=((Activity)context);
               // The route endpoints are not stored on the bean. They are read at click time from
               // the intent that started the hosting screen and copied unchanged into the detail
               // intent.
               String LOCATION1=activity.getIntent().getStringExtra("LOCATION1");
               String LOCATION2=activity.getIntent().getStringExtra("LOCATION2");
               intent.putExtra("LOCATION1",LOCATION1);
               intent.putExtra("LOCATION2",LOCATION2);
               context.startActivity(intent);
           }
       });

        // Each bind builds a new seat adapter and layout manager, so a recycled holder's inner
        // list is fully replaced and never shows the previous train's seats.
        TrainSeatAdapter adapter=new TrainSeatAdapter(context);
        FullyLinearLayoutManager flm=new FullyLinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.divider_white_10_item));
        // The horizontal orientation makes the seat classes run side by side inside the train
        // item.
        flm.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(flm);
        holder.recyclerView.setAdapter(adapter);

        // The train's own seat list supplies every row of the inner list.
        adapter.addAll(bean.getSeatList());
    }


    public class MyHolder extends RecyclerView.ViewHolder{
        TextView txt_startTime, txt_startAdr, txt_code, txt_time, txt_endTime, txt_endAdr,txt_price;
        RecyclerView recyclerView;
        public MyHolder(View itemView) {
            super(itemView);
            txt_startTime=(TextView) itemView.findViewById(R.id.txt_startTime);
            txt_startAdr=(TextView) itemView.findViewById(R.id.txt_startAdr);
            // This id is looked up through com.dravevel.guide.R, not through the app's own R class.
            txt_code=(TextView) itemView.findViewById(com.dravevel.guide.R.id.txt_code);
            txt_time=(TextView) itemView.findViewById(R.id.txt_time);
            txt_endTime=(TextView) itemView.findViewById(R.id.txt_endTime);
            txt_endAdr=(TextView) itemView.findViewById(R.id.txt_endAdr);
            txt_price=(TextView) itemView.findViewById(R.id.txt_price);
            // This is the nested list that receives the per-train seat adapter on each bind.
            recyclerView=(RecyclerView)itemView.findViewById(R.id.recyclerView);

        }
    }
}
