/*
 * Lists the user's own travel notes with title, update time, cover, and like, collect and comment
 * counts. It uses the same adapter_mystrategy layout as DraftstrategylistAdapter but hides the
 * delete icon. A tap picks its target by status: status 10 requests the detail and passes it to
 * TravelsContentActivity as JSON, and any other status opens StrategyDetailsActivity directly.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.entity.strategy.StrategyDetail;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.android.ui.guide.strategy.TravelsContentActivity;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

public class MystrategyAdapter extends RecyclerBaseAdapter<MyStrategyListBean, MystrategyAdapter.MyHolder> {


    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView view_pic;
        TextView txt_title;
        TextView txt_time;
        TextView txt_zan;
        TextView txt_collect;
        TextView txt_ping;
        ImageView ivDel;

        public MyHolder(View view) {
            super(view);
            view_pic = (SimpleDraweeView) view.findViewById(com.dravevel.guide.R.id.view_pic);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
            txt_zan = (TextView) view.findViewById(R.id.txt_zan);
            txt_collect = (TextView) view.findViewById(R.id.txt_collect);
            txt_ping = (TextView) view.findViewById(R.id.txt_ping);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }

    public MystrategyAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.adapter_mystrategy, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        final MyStrategyListBean bean = list.get(i);
        // Hidden here; only DraftstrategylistAdapter shows this icon.
        holder.ivDel.setVisibility(View.GONE);
        // Each value is prefixed with "" so setText receives a String; an object getter that
        // returns null shows the text "null".
        holder.txt_collect.setText("" + bean.getCollection());
        holder.txt_ping.setText("" + bean.getComment());
        holder.txt_title.setText("" + bean.getTitle());
        holder.txt_zan.setText("" + bean.getGivepoint());
        holder.txt_time.setText("" + bean.getUpdateTime());
        holder.view_pic.setImageURI("" + bean.getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 10 fetches the detail first, while status 0 or any other value opens
                // StrategyDetailsActivity at once. The extra key differs between the two: "id"
                // here versus "ID" for TravelsContentActivity.
                if (bean.getStatus() != 10) {
                    Intent intent = new Intent(context, StrategyDetailsActivity.class);
                    intent.putExtra("id", "" + bean.getId());
                    context.startActivity(intent);
                } else {
                    RequestData.getSreategyDetail("" + bean.getId(), new HttpCallBack<StrategyDetail>(StrategyDetail.class, context) {

                        @Override
                        public void success(HttpResultBean<StrategyDetail> resultBean) {
                            // Nothing opens when the response carries no data.
                            if (resultBean.getData() != null) {
                                Intent intent = new Intent(context, TravelsContentActivity.class);
                                StrategyDetail data = resultBean.getData();

                                // This local list shadows the adapter's list field; its beans go
                                // out as a Gson JSON string under "array".
                                List<TravelsContentBean> list =  data.createTravelsContentBeans();
                                intent.putExtra("array", new Gson().toJson(list));
                                intent.putExtra("ID", "" + data.getId());
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }
}
