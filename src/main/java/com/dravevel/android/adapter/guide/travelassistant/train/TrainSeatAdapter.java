/*
 * Shows the seat classes of one train as small items, each with a seat count and a seat name.
 * TrainSelectTimeAdapter creates one of these for every train row and fills it with that train's
 * seat list.
 */
package com.dravevel.android.adapter.guide.travelassistant.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TrainListBean;
import com.dravevel.common.pingshan.R;

/**
 * 火车车次中座位显示
 */
public class TrainSeatAdapter extends RecyclerBaseAdapter<TrainListBean.Seat, TrainSeatAdapter.MyHolder> {
    public TrainSeatAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_train_seat, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Rows come from the inherited list, which the caller fills through addAll. Binding sets
        // only these two texts and keeps no other per-item state.
        TrainListBean.Seat bean = list.get(position);
        holder.txt_seat_num.setText(bean.getSeatNum());
        holder.txt_seat_type.setText(bean.getSeatName());


    }


    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView txt_seat_num,txt_seat_type;


        public MyHolder(View itemView) {
            super(itemView);
            txt_seat_num = (TextView) itemView.findViewById(R.id.txt_seat_num);
            txt_seat_type = (TextView) itemView.findViewById(R.id.txt_seat_type);


        }
    }
}
