/*
 * Binds each travel content bean to one row of a sort list, where a row shows an image section, a
 * text section or a title section depending on the bean. onBindViewHolder first hides all three
 * sections, because recycled rows keep the visibility of their previous bean, and then turns on
 * the ones that the bean's flags select.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TravelsSortAdapter extends RecyclerBaseAdapter<TravelsContentBean,
        TravelsSortAdapter.MyHolder> {

    public TravelsSortAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.adapter_travels_sort, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        TravelsContentBean bean = list.get(position);
        holder.rl_content.setVisibility(View.GONE);
        holder.rl_img.setVisibility(View.GONE);
        holder.rl_title.setVisibility(View.GONE);
        // Lets the title text scroll inside its view when it is longer than the view.
        holder.txt_title.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (bean.isImg()) {
            holder.rl_img.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getImg())) {
                String img_path = bean.getImg();
                if (!img_path.startsWith("http")) { // 本地
                    img_path = "file://" + img_path;
                }
                holder.img_img.setImageURI(img_path);
            }
        }
        if (bean.isText()) {
            holder.rl_title.setVisibility(View.GONE);
            holder.rl_content.setVisibility(View.VISIBLE);
            holder.txt_content.setText(bean.getText());
        }
        if (bean.isStage()) {
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.txt_title.setText(bean.getStage());
        }
        // Checked last, so it overrides the stage branch. Title rows show the title section with
        // the row's title.
        if (bean.isTitle) {
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.txt_title.setText(bean.getTitle());
        }
    }

    /**
     * Caches the three sections and their content views, so binding only toggles visibility and
     * sets content.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_img, rl_title, rl_content;
        private SimpleDraweeView img_img;
        private TextView txt_content, txt_title;

        public MyHolder(View itemView) {
            super(itemView);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            rl_img = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            img_img = (SimpleDraweeView) itemView.findViewById(R.id.img_img);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
        }
    }

}
