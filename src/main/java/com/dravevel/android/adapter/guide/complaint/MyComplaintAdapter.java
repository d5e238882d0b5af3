/*
 * Lists the current user's complaints for the tourist side. Each row shows the code, the title and
 * a state badge chosen from tsState. It then shows either the handling result, with a bold label,
 * and its time, or the creation time when there is no result yet. MyHolder's fields are filled by
 * MyComplaintAdapter$MyHolder_ViewBinding through ButterKnife.bind.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.common.pingshan.R;

/**
 * 游客端---我的投诉
 */

public class MyComplaintAdapter extends RecyclerBaseAdapter<Complaint.ComplaintBean, MyComplaintAdapter.MyHolder> {
    public MyComplaintAdapter(Context context) {
        super(context);
    }

    private boolean hasResult;

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_mycomplaint, parent, false);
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
        /*
        0-未受理   1-已处理  2-已受理*/
        switch (complaint.getTsState()) {
            case 0:
                holder.txtComplaintResult.setText("未受理");
                holder.txtComplaintResult.setBackgroundResource(R.drawable.shape_orange1_bg_radius_2);
                break;
            // States 1 and 2 share the shape_green_radius background and differ only in their
            // text.
            case 1:
                holder.txtComplaintResult.setText("已处理");
                holder.txtComplaintResult.setBackgroundResource(R.drawable.shape_green_radius);
                break;
            case 2:
                holder.txtComplaintResult.setText("已受理");
                holder.txtComplaintResult.setBackgroundResource(R.drawable.shape_green_radius);
                break;
        }

        //Cl_result  未空显示时间
        if (Utils.isnotNull(complaint.getClResult())) {
            holder.llAnswer.setVisibility(View.VISIBLE);
            holder.txtTime.setVisibility(View.GONE);
            // Characters 0 to 5 are the five-character label prefix, so only that label gets
            // style_main_bold.
            SpannableString ss = new SpannableString("处理结果：" + complaint.getClResult());
            ss.setSpan(new TextAppearanceSpan(context, R.style.style_main_bold), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txtAnswer.setText(ss);
            holder.txtAnswerTime.setText(complaint.getClTime());
        } else {
            holder.txtTime.setVisibility(View.VISIBLE);
            holder.llAnswer.setVisibility(View.GONE);
            holder.txtTime.setText(complaint.getCreateTime());
        }

        // The code is appended after a fixed label with string concatenation.
        holder.tvCode.setText("编码： " + complaint.getCodes());
        holder.txtComment.setText(complaint.getTitle());
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.txt_complaintResult)
        TextView txtComplaintResult;
        @BindView(R.id.txt_comment)
        TextView txtComment;
        //处理结果的内容
        @BindView(R.id.txt_answer)
        TextView txtAnswer;
        @BindView(R.id.txt_answer_time)
        TextView txtAnswerTime;
        @BindView(R.id.ll_answer)
        LinearLayout llAnswer;
        @BindView(R.id.txt_time)
        TextView txtTime;

        /**
         * ButterKnife.bind must run here, before onBindViewHolder reads any annotated field,
         * because the fields stay null until it runs.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
