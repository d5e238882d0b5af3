/*
 * Renders complaint query results for the tourist side. Each row shows the handled state, the
 * handling result, the reason, the handling time, the complaint code and a thumbnail of the first
 * credential image. Only tsState 1 counts as handled. Any other value, such as 0 or 2, gets the
 * unhandled text, the txt_black_gray text color and the shape_gay_radius background.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 游客端---投诉查询结果的展示
 */

public class ComplaintQueryResultAdapter extends RecyclerBaseAdapter<Complaint.ComplaintBean, ComplaintQueryResultAdapter.MyHolder> {
    public ComplaintQueryResultAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_complaintqueryresult, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final Complaint.ComplaintBean complaint = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //投诉结果
        holder.txt_complaintResult.setText(complaint.getTsState() == 1 ? "已处理" : "未处理");
        // Text color and background use the same tsState == 1 test as the text, so all three stay
        // consistent when a recycled row switches between states.
        holder.txt_complaintResult.setTextColor(context.getResources().
                getColor(complaint.getTsState() == 1 ? R.color.white : com.dravevel.guide.R.color.txt_black_gray));
        holder.txt_complaintResult.setBackgroundResource(complaint.getTsState() == 1 ? R.drawable.shape_green_radius : R.drawable.shape_gay_radius);
        //处理结果
        holder.txt_answer.setText(complaint.getClResult());
        //投诉原因
        holder.txt_comment.setText(complaint.getReason());
        //处理时间
        holder.txt_time.setText(complaint.getClTime());
        //投诉编码
        holder.txt_code.setText(complaint.getCodes());
        // Only the first credential is shown. When the list is null or empty, the image is cleared.
        if(complaint.getCredentials() != null && !complaint.getCredentials().isEmpty()){
            holder.view_pic.setImageURI(complaint.getCredentials().get(0));
        } else {
            // The String cast picks one overload of setImageURI, since a bare null would match
            // more than one and not compile.
            holder.view_pic.setImageURI((String) null);
        }

    }


    /**
     * Caches the row views. view_pic and txt_code are looked up through the guide module's R
     * class, the other ids through the app's R.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView txt_complaintResult;
        TextView txt_comment;
        TextView txt_answer;
        TextView txt_time;
        SimpleDraweeView view_pic;
        TextView txt_code;

        public MyHolder(View itemView) {
            super(itemView);
            txt_comment = (TextView) itemView.findViewById(R.id.txt_comment);
            txt_answer = (TextView) itemView.findViewById(R.id.txt_answer);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_complaintResult = (TextView) itemView.findViewById(R.id.txt_complaintResult);
            view_pic=(SimpleDraweeView)itemView.findViewById(com.dravevel.guide.R.id.view_pic);
            txt_code=(TextView)itemView.findViewById(com.dravevel.guide.R.id.txt_code);
        }
    }
}
