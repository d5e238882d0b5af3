/*
 * Lists a train's seat classes with their prices, one item per TrainListBean.Seat. Rows are read
 * through getList() from the base adapter. The holder resolves its three text views once, and each
 * bind writes the seat name, seat count and seat price into them.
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
 * 火车车次座位价格显示
 */
public class TrainDetailPriceAdapter extends RecyclerBaseAdapter<TrainListBean.Seat, TrainDetailPriceAdapter.Myholder> {
    public TrainDetailPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_train_detail_price, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {
        TrainListBean.Seat bean=getList().get(position);
        holder.txt_icon.setText(bean.getSeatName());
        // txt_icon gets the seat name and txt_type gets the seat count, whatever the field names
        // say, so change the layout ids and this binding together.
        holder.txt_type.setText(bean.getSeatNum());
        holder.txt_type_price.setText(bean.getSeatPrice());
    }

    public class Myholder extends RecyclerView.ViewHolder {
        private TextView  txt_icon,txt_type,txt_type_price;


        public Myholder(View itemView) {
            super(itemView);
            txt_icon = (TextView) itemView.findViewById(R.id.txt_icon);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            txt_type_price = (TextView) itemView.findViewById(R.id.txt_type_price);



        }
    }
}
