/*
 * Lists the user's draft travel notes by title, update time and cover, with the delete icon shown
 * and the like, collect and comment counters hidden. Tapping a row requests the full strategy
 * detail. Once it arrives with data, the detail is turned into TravelsContentBean items,
 * serialized with Gson as the "array" extra, and TravelsContentActivity opens with the id as "ID".
 * Tapping the delete icon asks for confirmation in an IOSStyleDialog before the delete request is
 * sent.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.entity.strategy.StrategyDetail;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.TravelsContentActivity;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.IOSStyleDialog;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

public class DraftstrategylistAdapter extends RecyclerBaseAdapter<MyStrategyListBean, DraftstrategylistAdapter.MyHolder> {

    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView view_pic;
        TextView txt_title;
        TextView txt_time;
        TextView txt_zan;
        TextView txt_collect;
        TextView txt_ping;
        /**
         * Delete icon that opens the confirmation dialog; its visibility is forced on every bind.
         */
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

    public DraftstrategylistAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Uses the same adapter_mystrategy layout as MystrategyAdapter, so every view this list
        // relies on has its visibility set explicitly.
        View view = inflater.inflate(R.layout.adapter_mystrategy, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        final MyStrategyListBean bean = list.get(i);
        // Set on every bind because MystrategyAdapter hides this icon in the same layout.
        holder.ivDel.setVisibility(View.VISIBLE);

        holder.txt_title.setText(bean.getTitle());
        holder.txt_time.setText(bean.getUpdateTime());
        holder.view_pic.setImageURI(bean.getCover());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a String; a response whose data is null opens nothing.
                RequestData.getSreategyDetail("" + bean.getId(), new HttpCallBack<StrategyDetail>(StrategyDetail.class, context) {

                    @Override
                    public void success(HttpResultBean<StrategyDetail> resultBean) {
                        if (resultBean.getData() != null) {
                            Intent intent = new Intent(context, TravelsContentActivity.class);
                            StrategyDetail data = resultBean.getData();
                            // This local list shadows the adapter's list field inside the
                            // callback.
                            List< TravelsContentBean> list =  data.createTravelsContentBeans();
                            // The content travels as a JSON string, so TravelsContentActivity has
                            // to parse it back into the same TravelsContentBean shape.
                            intent.putExtra("array", new Gson().toJson(list));
                            intent.putExtra("ID", "" + data.getId());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        });
        // The icon tap itself changes nothing; deletion runs only from the dialog's positive
        // button.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IOSStyleDialog dialog = new IOSStyleDialog(context);
                dialog.setTitle("删除游记");
                dialog.setMessage("删除后数据将无法恢复");
                dialog.setPositiveButton(new IOSStyleDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        // The delete request sends the stored "token". On code 0 a toast is
                        // shown and the draft is removed from the adapter's list.
                        RequestData.deleteStrategy("" + bean.getId(), SpFile.getString("token"), new HttpCallBack<HttpResultBean>(HttpResultBean.class, context) {
                            @Override
                            public void success(HttpResultBean<HttpResultBean> resultBean) {
                                if (resultBean.getCode() == 0) {
                                    ToastUtils.show(context, "删除成功", Toast.LENGTH_SHORT);
                                    // remove(bean) takes out the first entry equal to the captured
                                    // bean rather than using the bind position, which can be stale
                                    // by the time the response arrives. notifyDataSetChanged then
                                    // redraws all rows.
                                    DraftstrategylistAdapter.this.list.remove(bean);
                                    DraftstrategylistAdapter.this.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
                // The negative button runs no code of its own.
                dialog.setNegativeButton(new IOSStyleDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
                dialog.show();
            }
        });
        // These counters are never filled here and are hidden on every bind.
        holder.txt_zan.setVisibility(View.GONE);
        holder.txt_collect.setVisibility(View.GONE);
        holder.txt_ping.setVisibility(View.GONE);
    }
}
