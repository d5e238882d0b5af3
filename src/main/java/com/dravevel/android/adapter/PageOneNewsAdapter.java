/*
 * Shows each NewsEntity as an image-only tile: the cover loads with rounded corners while the time
 * and name views are hidden. Tapping the image opens the item through RequestHtmlData.hrefHtmlPage
 * under Constant.STRATEGY, passing the channel name and summary along with the cover.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageOneNewsAdapter extends CommonAdapter<NewsEntity> {

    public PageOneNewsAdapter(Activity activity, List<NewsEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final NewsEntity news) {
        // Radius 5 passes through Utils.px2dip; the default banner covers both loading and
        // failure.
        Glide.with(mContext)
                .load(news.getCover())
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,5)))
                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                .error(com.dravevel.guide.R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_hot_topic_img));
        // Hidden on every bind, so these text views never appear in rows bound by this adapter.
        holder.setVisible(R.id.item_hot_topic_time,false);
        holder.setVisible(R.id.item_hot_topic_name,false);
        // The listener sits on the image rather than on a container, so only taps on the image
        // respond.
        holder.setOnClickListener(R.id.item_hot_topic_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The numeric id becomes a String by concatenation, and the sixth argument is
                // empty where the hotel adapter passes a resource code.
                RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, news.getId() + "", news.getChannelName()
                        , news.getSummary(), news.getCover(), "", true);

            }
        });

    }
}
