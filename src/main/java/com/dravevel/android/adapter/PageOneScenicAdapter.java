/*
 * Binds ScenicEntity items into rows with name, level, score, rounded picture, ticket price,
 * comment and product counts, address and a recommendation badge, and opens ScenicDetailActivity
 * with the item's id on tap. Each optional field is shown or hidden in both branches of its check,
 * so a reused holder does not keep the state of an earlier item.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageOneScenicAdapter extends CommonAdapter<ScenicEntity> {

    public PageOneScenicAdapter(Activity activity, List<ScenicEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final ScenicEntity resource) {

        holder.setText(R.id.item_scenic_name,resource.getName());

        holder.setText(R.id.item_scenic_level,resource.getLevelName());
        // The level label stays visible only when Utils.isnotNull accepts the level name.
        if (Utils.isnotNull(resource.getLevelName())){
            holder.setVisible(R.id.item_scenic_level,true);
        }else{
            holder.setVisible(R.id.item_scenic_level,false);
        }
        // A null level or exactly "0.0" blanks the score, while "4.5" shows as "4.5分".
        if (resource.getCommentLevel() == null || resource.getCommentLevel().equals("0.0")) {
            holder.setText(R.id.item_scenic_score,"");
        } else {
            holder.setText(R.id.item_scenic_score,resource.getCommentLevel() +"分");
        }
        Glide.with(mContext)
                .load(resource.getPicture())
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,8)))
                .error(com.dravevel.guide.R.mipmap.banner_default)
                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_scenic_img));


        // A price counts only when present and not exactly "0.00": "35.00" shows the price row
        // with 35.00, while "0.00" or a missing price hides it.
        if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())  ){

            holder.setVisible(R.id.item_scenic_free,false);
            holder.setVisible(R.id.item_scenic_ll_price,true);
            holder.setText(R.id.item_scenic_price,resource.getTicketPrice());
        }else{
            // The free label is hidden in both branches, so an item without a price shows neither
            // a price nor a free label.
            holder.setVisible(R.id.item_scenic_free,false);
            holder.setVisible(R.id.item_scenic_ll_price,false);

        }



        // Counts are joined to fixed suffixes, e.g. 8 comments show as "8条评论".
        holder.setText(R.id.item_scenic_comment_total,resource.getCommentNum()+"条评论");
        holder.setText(R.id.item_scenic_product,resource.getProductNum()+"个相关产品");
        holder.setText(R.id.item_scenic_address,resource.getAddress());

        // Only the exact string "1" shows the recommendation badge.
        if ("1".equals(resource.getRecommend())){
            holder.setVisible(R.id.item_scenic_recommend,true);
        }else {
            holder.setVisible(R.id.item_scenic_recommend,false);
        }


        holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle=new Bundle();
                // The id goes in under "id" as given, and Utils.goToOtherClass receives it with
                // the target activity class.
                bundle.putString("id",resource.getId());
                Utils.goToOtherClass(mContext,ScenicDetailActivity.class,bundle);

            }
        });

    }
}
