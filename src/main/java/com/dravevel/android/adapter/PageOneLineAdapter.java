/*
 * Binds LineEntity items into rows with product name, city, minimum price and the first product
 * image, and on tap opens the line through RequestHtmlData.hrefHtmlPage under Constant.LINE.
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
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class PageOneLineAdapter extends CommonAdapter<LineEntity> {

    public PageOneLineAdapter(Activity activity, List<LineEntity> datas, int layoutId) {
        super(activity, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, final LineEntity line) {
        holder.setText(R.id.item_line_name,line.getProductName());
        holder.setText(R.id.item_line_address,line.getLineCity());
        // A price rejected by Utils.isnotNull shows as "0"; otherwise it becomes text by
        // concatenation.
        holder.setText(R.id.item_line_price, Utils.isnotNull(line.getMinSellPrice())?line.getMinSellPrice()+"":"0");
        holder.setOnClickListener(R.id.item_line_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image argument is the first image's source, or an empty string when the list
                // is null or empty; the product id becomes a String and the sixth argument is
                // empty.
                RequestHtmlData.hrefHtmlPage(Constant.LINE,line.getProductId()+"",line.getProductName(),line.getProductName(),line.getProductImages() == null || line.getProductImages().isEmpty() ? "" : line.getProductImages().get(0).getSource(),"",true);

            }
        });
        // With no images the load is given null, so Glide shows the error drawable rather than a
        // picture left from a previous row.
        Glide.with(mContext)
                .load(line.getProductImages() == null || line.getProductImages().isEmpty() ? null : line.getProductImages().get(0).getSource())
                .transform(new GlideRoundTransform(mContext,Utils.px2dip(mContext,8)))
                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                .error(com.dravevel.guide.R.mipmap.banner_default)
                .into((ImageView) holder.getView(R.id.item_line_img));

    }
}
