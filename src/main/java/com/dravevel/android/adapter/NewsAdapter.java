/*
 * Binds NewsEntity items into CommonAdapter rows: a rounded cover image, the title and the
 * creation time, plus a tap handler that opens LyttNewsDetailsActivity for that item. convert
 * receives the row's holder and entity, and uses mContext both for image loading and for starting
 * the detail screen.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.ui.index.LyttNewsDetailsActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class NewsAdapter extends CommonAdapter<NewsEntity>{

    public NewsAdapter(Activity activity, List<NewsEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final NewsEntity resource) {
        // The same banner drawable stands in while loading and when the cover fails; the corner
        // radius is 10 passed through Utils.px2dip.
        Glide.with(mContext)
                .load(resource.getCover())
                .error(R.mipmap.home_pic_banner)
                .placeholder(R.mipmap.home_pic_banner)
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,10)))
                .into((ImageView) holder.getView(R.id.item_strategy_index_img));
        holder.setText(R.id.item_strategy_index_name,resource.getTitle());
        holder.setText(R.id.item_news_time,resource.getCreateTime());



        holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bunlde=new Bundle();
                // The id is turned into a String by concatenation, so the detail screen receives
                // "id" as text, alongside a fixed title string.
                bunlde.putString("id",resource.getId()+"");
                bunlde.putString("title","资讯详情");
                Intent goTo=new Intent(mContext,LyttNewsDetailsActivity.class);

                goTo.putExtras(bunlde);
                // The bundle is copied into the intent extras before starting, so the detail
                // screen reads both values from its intent.
                mContext.startActivity(goTo);
            }
        });
    }
}
