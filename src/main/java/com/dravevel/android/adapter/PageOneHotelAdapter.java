/*
 * Binds HotelEntity items into list rows showing name, address, comment and product counts, score,
 * price, a rounded logo and a recommendation badge. Tapping a row hands the hotel's id, name, logo
 * and resource code to RequestHtmlData.hrefHtmlPage under Constant.HOTEL.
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
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageOneHotelAdapter extends CommonAdapter<HotelEntity> {

    public PageOneHotelAdapter(Activity activity, List<HotelEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final HotelEntity hotelEntity) {
        holder.setText(R.id.item_hotel_name,hotelEntity.getName());
        holder.setText(R.id.item_hotel_address,hotelEntity.getAddress());
        // Counts are joined to fixed suffixes, e.g. a comment count of 12 shows as "12条评论" and a
        // product count of 3 as "3个相关产品".
        holder.setText(R.id.item_hotel_comment_total,hotelEntity.getCommentNum()+"条评论");
        holder.setText(R.id.item_hotel_product,hotelEntity.getProductNum()+"个相关产品");
        if ("hotelStarLevel_1".equals(hotelEntity.getLevel())){
        }else if ("hotelStarLevel_2".equals(hotelEntity.getLevel())){
        }else if ("hotelStarLevel_3".equals(hotelEntity.getLevel())){
        }else if ("hotelStarLevel_4".equals(hotelEntity.getLevel())){
        }else if ("hotelStarLevel_5".equals(hotelEntity.getLevel())){
        }else if ("hotelStarLevel_00".equals(hotelEntity.getLevel())){

        }




        // The level is joined to a suffix as is, e.g. 4.5 shows as "4.5分".
        holder.setText(R.id.item_hotel_score,hotelEntity.getCommentLevel() +"分");
        // When Utils.isnotNull rejects the price, "0" is shown instead of leaving the field blank.
        holder.setText(R.id.item_hotel_price, Utils.isnotNull(hotelEntity.getPrices())?hotelEntity.getPrices():"0");
        // Radius 8 passes through Utils.px2dip; the default banner shows while loading and if the
        // logo fails.
        Glide.with(mContext)
                .load(hotelEntity.getLogobig())
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,8)))
                .error(com.dravevel.guide.R.mipmap.banner_default)
                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_hotel_img));
        // Only the exact string "1" shows the badge; setting visibility in both branches matters
        // when a holder is reused for another hotel.
        if ("1".equals(hotelEntity.getRecommend())){
            holder.setVisible(R.id.item_hotel_recommend,true);
        }else {
            holder.setVisible(R.id.item_hotel_recommend,false);
        }
        holder.setOnClickListener(R.id.item_hotel_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hotel name fills both the third and fourth arguments, and the resource code
                // goes in the sixth.
                RequestHtmlData.hrefHtmlPage(Constant.HOTEL,hotelEntity.getId(),hotelEntity.getName(),hotelEntity.getName(),hotelEntity.getLogobig(),hotelEntity.getResourcecode(),true);

            }
        });

    }



}
