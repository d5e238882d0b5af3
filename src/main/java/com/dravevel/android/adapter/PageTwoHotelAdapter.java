/*
 * Binds HotelEntity items into the shared row layout, showing name, score, rounded picture, price
 * and address, and opens HotelDetailActivity with the hotel's id and resource code on tap. Price
 * visibility depends on both the item and Config.CITY_NAME: when the city is "承德" the price block
 * stays hidden even when a price exists.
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
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageTwoHotelAdapter extends CommonAdapter<HotelEntity> {
    public PageTwoHotelAdapter(Activity activity, List<HotelEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final HotelEntity resource) {
        // Level, recommendation and scenic address blocks are hidden and the hotel address row is
        // shown on every bind.
        holder.setVisible(R.id.item_scenic_two_level,false);



        holder.setVisible(R.id.item_scenic_two_recommend,false);
        holder.setVisible(R.id.item_scenic_two_address_ll,false);
        holder.setVisible(R.id.item_hotel_two_address_ll,true);
        // Both branches of the price check below set this block's visibility again, so its final
        // state is decided there.
        if(Config.CITY_NAME.equals("承德")){
            holder.setVisible(R.id.item_scenic_two_price_ll,false);
        }
        holder.setText(R.id.item_scenic_two_name,resource.getName() );
        // Exactly "0.0" hides the whole comment-level block and clears its text; any other value,
        // e.g. "4.2", is shown as is with no suffix.
        if (resource.getCommentLevel().equals("0.0")){
            holder.setVisible(R.id.ll_comment_leve,false);
            holder.setText(R.id.item_scenic_two_score,"");
        }else {
            holder.setVisible(R.id.ll_comment_leve,true);
            holder.setText(R.id.item_scenic_two_score,resource.getCommentLevel() );
        }

        // Falls back to the app's own home_pic_banner rather than the banner_default used by the
        // family adapter.
        Glide.with(mContext)
                .load(resource.getPicture())
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,5)))
                .error(R.mipmap.home_pic_banner)
                .placeholder(R.mipmap.home_pic_banner)
                .into((ImageView) holder.getView(R.id.item_scenic_two_img));
        String price;
        // Normalising to an empty string lets one isEmpty check cover every value Utils.isnotNull
        // rejects.
        price=Utils.isnotNull(resource.getPrices())?resource.getPrices():"";


        if (price.isEmpty()){
            holder.setVisible(R.id.item_scenic_two_price_ll,false);
            holder.setText(R.id.item_scenic_two_price,"" );
        }else{
            // With a price the block shows only outside "承德"; e.g. a price of "299" in that city
            // is set as text but stays hidden.
            holder.setVisible(R.id.item_scenic_two_price_ll,!Config.CITY_NAME.equals("承德"));
            holder.setText(R.id.item_scenic_two_price,price );
        }


        // A missing address falls back to the default_address string resource.
        holder.setText(R.id.item_hotel_two_address,Utils.isnotNull(resource.getAddress())?resource.getAddress():mContext.getResources().getString(R.string.default_address) );

        holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle=new Bundle();
                bundle.putString("id",resource.getId());
                // Besides the id, the detail screen receives the resource code under
                // "resourcecode".
                bundle.putString("resourcecode",resource.getResourcecode());
                Utils.goToOtherClass(mContext,HotelDetailActivity.class,bundle);

            }
        });
    }
}
