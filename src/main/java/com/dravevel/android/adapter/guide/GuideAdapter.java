/*
 * Shows guide entries from the inherited list in a RecyclerView and opens a map detail screen when
 * a row is tapped. onCreateViewHolder inflates the row layout once per holder, and MyHolder caches
 * its three views. onBindViewHolder fills those views for each position and replaces the click
 * listener, so a recycled row opens the entry it now shows.
 */
package com.dravevel.android.adapter.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.common.pingshan.R;
import com.dravevel.guide.MapInformationActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class GuideAdapter  extends RecyclerBaseAdapter<GuideBean, GuideAdapter.MyHolder> {
    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.guide_adapter_guide,parent,false);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so the anonymous click listener can capture it, and each bind captures
        // the bean for this position.
        final GuideBean bean=list.get(position);

        holder.view_pic.setImageURI(bean.getPath());

        holder.txt_name.setText(bean.getName());
        holder.txt_description.setText(bean.getRegionName());
        // 125 of 255 leaves the background about half opaque; getBackground returns null when the
        // layout gives this view no background, so the layout must set one.
        holder.txt_description.getBackground().setAlpha(125);//0~255透明度值
        // Set on every bind rather than in the holder, because a holder reused for another
        // position must not keep the previous entry's listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MapInformationActivity.class);
                intent.putExtra("url", Config.BASEURL);
                intent.putExtra("htmlurl", Config.HTMLURL);
                intent.putExtra("lang", Config.LANG);
                intent.putExtra("sitecode", Config.SITECODE);
                intent.putExtra("region", Config.REGION);
                intent.putExtra("appid", "15126");
                intent.putExtra("city", Config.CITY_NAME);
                intent.putExtra("lat", Config.COMMON_LAT);
                intent.putExtra("lng", Config.COMMON_LNG);
                intent.putExtra("about", Config.about);
                // Only this extra varies per row; the others come from Config or a fixed value and
                // are the same for every tap.
                intent.putExtra("ID", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        TextView txt_name;//景区名
        SimpleDraweeView  view_pic;//照片
        TextView txt_description;//简介
        public MyHolder(View itemView) {
            super(itemView);
            view_pic= (SimpleDraweeView) itemView.findViewById(com.dravevel.guide.R.id.view_pic);
            txt_name= (TextView) itemView.findViewById(R.id.txt_name);
            txt_description  = (TextView) itemView.findViewById(com.dravevel.guide.R.id.txt_description);
        }
    }
}
