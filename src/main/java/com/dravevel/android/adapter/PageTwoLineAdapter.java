/*
 * Binds route products into rows of a layout shared with scenic items, reusing that layout's name,
 * image and price views. It hides the views that belong only to scenic or hotel rows and shows the
 * route address row. A tap on the row opens RouteDetailActivity with the product id.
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
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageTwoLineAdapter extends CommonAdapter<LineEntity> {

    public PageTwoLineAdapter(Activity context, List<LineEntity> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(ViewHolder holder, final LineEntity resource) {
        // Sets the visibility of each scenic-only and hotel-only part (level, recommend badge,
        // address rows, score) on every bind, so a route row shows only its own address line.
        holder.setVisible(R.id.item_scenic_two_level, false);
        holder.setVisible(R.id.item_scenic_two_recommend, false);
        holder.setVisible(R.id.item_scenic_two_address_ll, false);
        holder.setVisible(R.id.item_hotel_two_address_ll, false);
        holder.setVisible(R.id.item_line_two_address, true);
        holder.setVisible(R.id.item_scenic_two_score, false);
        holder.setVisible(R.id.item_scenic_tow_score_ll, false);
        // Only for 承德 is the price block hidden. For every other city this method leaves its
        // visibility as the layout or an earlier bind set it.
        if (Config.CITY_NAME.equals("承德")) {
            holder.setVisible(R.id.item_scenic_two_price_ll, false);
        }
        //名称
        holder.setText(R.id.item_scenic_two_name, resource.getProductName());
        //图片
        Glide.with(mContext).load(resource.getProductImages() == null || resource.getProductImages().isEmpty() ? null : resource.getProductImages().get(0).getSource()).
                error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).
                transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10f))).
                into((ImageView) holder.getView(R.id.item_scenic_two_img));
        // Concatenating with an empty string renders whatever getMinSellPrice returns as plain
        // text in the price view.
        holder.setText(R.id.item_scenic_two_price, resource.getMinSellPrice() + "");
        // Falls back to the default_address string resource when the route's city does not pass
        // Utils.isnotNull.
        holder.setText(R.id.item_line_two_address, Utils.isnotNull(resource.getLineCity()) ? resource.getLineCity() :
                mContext.getResources().getString(R.string.default_address));
        holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The product id is turned into text and passed under the key "id" in the bundle
                // that opens RouteDetailActivity.
                bundle.putString("id", resource.getProductId() + "");
                Utils.goToOtherClass(mContext, RouteDetailActivity.class, bundle);
            }
        });

    }
}
