/*
 * Shows a complaint's image URIs as thumbnails in the adapter_complaintdetail row layout, which
 * ComplaintSubmitlAdapter also uses.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ComplaintdetailAdapter extends RecyclerBaseAdapter<String, ComplaintdetailAdapter.MyHolder> {
    public ComplaintdetailAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_complaintdetail, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final String path = list.get(position);
        holder.view_pic.setImageURI(path);
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView view_pic;

        public MyHolder(View itemView) {
            super(itemView);
            view_pic = (SimpleDraweeView) itemView.findViewById(com.dravevel.guide.R.id.view_pic);
        }
    }
}
