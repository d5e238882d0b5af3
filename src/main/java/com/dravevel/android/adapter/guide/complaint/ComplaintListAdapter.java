/*
 * Lists complaints, each row with its title and then either the handling result with its handling
 * time or, when no result exists yet, the creation time. Tapping a row opens
 * ComplaintdetailActivity with the complaint id as a string under the "CONTENT" key.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.ui.guide.complaint.ComplaintdetailActivity;
import com.dravevel.common.pingshan.R;

public class ComplaintListAdapter extends RecyclerBaseAdapter<Complaint.ComplaintBean, ComplaintListAdapter.MyHolder> {
    /**
     * The context is kept here because the click handler casts it to Activity, so this adapter
     * must be built with an Activity context or the cast fails on tap.
     */
    private Context context;

    public ComplaintListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_complaintlist, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final Complaint.ComplaintBean complaint = list.get(position);
        holder.txt_comment.setText(complaint.getTitle());

        // Both branches set the visibility of the answer block and the time view, because a
        // recycled holder may come from a complaint in the other state.
        if (Utils.isnotNull(complaint.getClResult())) {//已回复
            holder.llAnswer.setVisibility(View.VISIBLE);
            holder.txt_time.setVisibility(View.GONE);

            // The span covers characters 0 to 5, exactly the five-character label prefix, so only
            // the label takes the style_main_bold appearance and the result text keeps the default
            // style.
            SpannableString ss = new SpannableString("处理结果：" + complaint.getClResult());
            ss.setSpan(new TextAppearanceSpan(context, R.style.style_main_bold), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.txt_answer.setText(ss);
            holder.txt_answer_time.setText(complaint.getClTime());

        } else {//未回复
            holder.txt_time.setVisibility(View.VISIBLE);
            holder.llAnswer.setVisibility(View.GONE);
            holder.txt_time.setText(complaint.getCreateTime());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id goes through String.valueOf, so a numeric id such as 42 arrives in the
                // bundle as "42".
                bundle.putString("CONTENT", String.valueOf(complaint.getId()));
                Utils.goToOtherClass((Activity) context, ComplaintdetailActivity.class, bundle);
            }
        });
    }


    /**
     * Holds the row's text views and the answer container, found once when the holder is created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView txt_comment;
        TextView txt_answer;
        TextView txt_time;
        TextView txt_answer_time;
        LinearLayout llAnswer;

        public MyHolder(View itemView) {
            super(itemView);
            txt_comment = (TextView) itemView.findViewById(R.id.txt_comment);
            txt_answer = (TextView) itemView.findViewById(R.id.txt_answer);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_answer_time = (TextView) itemView.findViewById(R.id.txt_answer_time);
            llAnswer = (LinearLayout) itemView.findViewById(R.id.ll_answer);

        }
    }
}
