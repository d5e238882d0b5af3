/*
 * Binds FamilyEntity items into a row layout shared with other item types, whose ids carry scenic
 * and hotel names, and turns off the parts this type does not use. Only the name, a rounded cover
 * and an address are shown, and a tap opens FamilyDetailActivity with the item's id.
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
import com.dravevel.android.entity.FamilyEntity;
import com.dravevel.android.ui.family.FamilyDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageTwoFamilyAdapter extends CommonAdapter<FamilyEntity> {
    public PageTwoFamilyAdapter(Activity activity, List<FamilyEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final FamilyEntity resource) {

        // The level, recommendation, scenic address, score and price blocks are hidden on every
        // bind, which leaves the hotel-style address row as the only detail line.
        holder.setVisible(R.id.item_scenic_two_level,false);



        holder.setVisible(R.id.item_scenic_two_recommend,false);
        holder.setVisible(R.id.item_scenic_two_address_ll,false);
        holder.setVisible(R.id.item_hotel_two_address_ll,true);
        holder.setVisible(R.id.item_scenic_tow_score_ll,false);
        holder.setVisible(R.id.item_scenic_two_price_ll,false);



        holder.setText(R.id.item_scenic_two_name,resource.getName() );
        // Radius 5 passes through Utils.px2dip; the default banner covers loading and failure.
        Glide.with(mContext)
                .load(resource.getCover())
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,5)))
                .error(com.dravevel.guide.R.mipmap.banner_default)
                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_scenic_two_img));

        // A missing address falls back to the default_address string resource rather than an empty
        // line.
        holder.setText(R.id.item_hotel_two_address,Utils.isnotNull(resource.getAddress())?resource.getAddress():mContext.getResources().getString(R.string.default_address) );

        holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle=new Bundle();
                // Only the id is passed, under "id", to Utils.goToOtherClass along with the detail
                // activity class.
                bundle.putString("id",resource.getId());
                Utils.goToOtherClass(mContext,FamilyDetailActivity.class,bundle);

            }
        });
    }
}
