/*
 * Binds a travel guide (MyStrategyListBean) into a card row: rounded cover image, region badge,
 * title, author avatar, update time and three counters. For 承德 and 乌鲁木齐 the author avatar is
 * hidden instead of loaded. Tapping the card opens StrategyDetailsActivity with the guide id.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class StrategyAdapter extends CommonAdapter<MyStrategyListBean> {

    public StrategyAdapter(Activity context, List<MyStrategyListBean> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(ViewHolder holder, final MyStrategyListBean resource) {
        Glide.with(mContext).load(resource.getCoverTwoToOne()).error(R.mipmap.home_pic_banner).
                placeholder(R.mipmap.home_pic_banner).transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10f))).
                into((ImageView) holder.getView(R.id.item_strategy_index_img));
        // The region badge is visible only when the region name passes Utils.isnotNull.
        holder.setVisible(R.id.item_strategy_index_region, Utils.isnotNull(resource.getRegionName()));
        // Sets the badge background's alpha to 150 out of 255, about 59% opaque, on every bind.
        holder.getView(R.id.item_strategy_index_region).getBackground().setAlpha(150);
        holder.setText(R.id.item_strategy_index_region, resource.getRegionName());
        holder.setText(R.id.item_strategy_index_name, resource.getTitle());
        // For 承德 and 乌鲁木齐 the avatar view is hidden. For other cities the head image is loaded
        // with home_smart_robot as placeholder and error image, and visibility is not changed.
        if (Config.CITY_NAME.equals("承德") || Config.CITY_NAME.equals("乌鲁木齐")) {
            holder.setVisible(R.id.item_strategy_index_user_icon, false);
        } else {
            Glide.with(mContext).load(resource.getHead()).error(R.mipmap.home_smart_robot).
                    placeholder(R.mipmap.home_smart_robot).transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10f))).
                    into((ImageView) holder.getView(R.id.item_strategy_index_user_icon));
        }
        holder.setText(R.id.item_strategy_index_time, resource.getUpdateTime());
        // Each counter falls back to "0" when its value does not pass Utils.isnotNull. Otherwise
        // it is shown as text via concatenation.
        holder.setText(R.id.item_strategy_index_collect, Utils.isnotNull(resource.getCollection()) ? resource.getCollection() + "" : "0");
        holder.setText(R.id.item_strategy_index_like, Utils.isnotNull(resource.getGivepoint()) ? resource.getGivepoint() + "" : "0");
        holder.setText(R.id.item_strategy_index_comment, Utils.isnotNull(resource.getComment()) ? resource.getComment() + "" : "0");
        // Converts the guide id to text and passes it under the key "id" to open the detail
        // screen.
        holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", resource.getId() + "");
                Utils.goToOtherClass(mContext, StrategyDetailsActivity.class, bundle);
            }
        });

    }
}
