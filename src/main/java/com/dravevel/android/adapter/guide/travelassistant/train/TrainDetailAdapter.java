/*
 * Shows a train's stop-by-stop timetable in a RecyclerView, one item per TrainDetail row held in
 * the inherited list. Each item shows a sequence number, station name, arrival time, departure
 * time and stopover time. The view holder looks its five text views up once, and binding only sets
 * their text.
 */
package com.dravevel.android.adapter.guide.travelassistant.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TrainDetail;
import com.dravevel.common.pingshan.R;

/**
 * 火车车次时刻表处理类
 */
public class TrainDetailAdapter extends RecyclerBaseAdapter<TrainDetail,TrainDetailAdapter.MyHolder>{

    public TrainDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.adapter_traindetail,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        TrainDetail trainDetail=list.get(position);
        // The sequence number is one-based and follows list order, so position 0 shows "1" and
        // position 4 shows "5".
        holder.txt_no.setText(String.valueOf(position+1));
        holder.txt_from.setText(trainDetail.getStation_name());
        // txt_Time1, txt_Time2 and txt_Time3 receive the arrival, departure and stopover time in
        // that order, so the item layout's columns must keep this order.
        holder.txt_Time1.setText(trainDetail.getArrive_time());
        holder.txt_Time2.setText(trainDetail.getStart_time());
        holder.txt_Time3.setText(trainDetail.getStopover_time());
    }


    public class MyHolder extends RecyclerView.ViewHolder{
        TextView txt_no,txt_from,txt_Time1,txt_Time2,txt_Time3;

        public MyHolder(View itemView) {
            super(itemView);
            txt_no=(TextView) itemView.findViewById(R.id.txt_no);
            txt_from=(TextView) itemView.findViewById(R.id.txt_from);
            txt_Time1=(TextView) itemView.findViewById(R.id.txt_Time1);
            txt_Time2=(TextView) itemView.findViewById(R.id.txt_Time2);
            txt_Time3=(TextView) itemView.findViewById(R.id.txt_Time3);
        }
    }
}
