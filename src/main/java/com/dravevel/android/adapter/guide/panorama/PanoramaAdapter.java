/*
 * Lists panorama entries, each bound as a cover image and a name, in a layout that the caller may
 * swap at construction. The layout id lives in a field that both the holder and the bind step
 * read, so the extra label view is looked up and tinted only for item_720_wlmq. A tap opens the
 * entry's URL in WebActivity when the stored "isSecret" flag is true, and PrivateAllowActivity
 * otherwise.
 */
package com.dravevel.android.adapter.guide.panorama;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.PanoramaListBean;
import com.dravevel.android.ui.PrivateAllowActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PanoramaAdapter extends RecyclerBaseAdapter<PanoramaListBean, PanoramaAdapter.MyHolder> {
    int layout = R.layout.adapter_panorama;

    public PanoramaAdapter(Context context, int layout) {
        super(context);
        // The given id replaces adapter_panorama only when Utils.isnotNull accepts it; otherwise
        // the default stays.
        if (Utils.isnotNull(layout)) {
            this.layout = layout;
        }
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView view_pic;
        TextView txt_content;
        TextView txt_label;

        public MyHolder(View view) {
            super(view);
            view_pic = (SimpleDraweeView) view.findViewById(com.dravevel.guide.R.id.view_pic);
            txt_content = (TextView) view.findViewById(R.id.txt_content);
            // In other layouts txt_label stays null, which is why onBindViewHolder checks the same
            // layout before touching it.
            if (layout == R.layout.item_720_wlmq) {
                txt_label = (TextView) view.findViewById(R.id.item_label);
            }
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        final PanoramaListBean bean = list.get(i);
        holder.view_pic.setImageURI(bean.getCoverpicture());
        holder.txt_content.setText(bean.getName());
        if (layout == R.layout.item_720_wlmq){
            // Alpha runs from 0 to 255, so 125 leaves the label background about half opaque.
            holder.txt_label.getBackground().setAlpha(125);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on every tap, so a change stored in SpFile applies without
                // rebinding.
                if (SpFile.getBoolean("isSecret")) {
                    Intent intent = new Intent(context, WebActivity.class);
                    // The entry name goes in as "tag" and its URL as "CONTENT".
                    intent.putExtra("tag", bean.getName());
                    intent.putExtra("CONTENT", bean.getUrl());
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(context, PrivateAllowActivity.class));
                }
            }
        });
    }
}
