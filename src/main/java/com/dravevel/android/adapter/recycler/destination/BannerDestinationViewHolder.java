/*
 * Builds each carousel page in code, without a layout. createView makes a full-size frame with a
 * center-cropped cover and a translucent caption strip pinned to its bottom, and keeps those views
 * in fields. onBind then fills them from a DestinationInfoEntity and sets the tap. onBind relies
 * on the fields createView stored, so it has to run after createView on the same holder.
 */
package com.dravevel.android.adapter.recycler.destination;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.ui.destination.DestinationDetailsActivity;
import com.dravevel.common.pingshan.R;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Card of the destinations carousel: the destination's tall cover with its name and view count
 * over the bottom; a tap opens the destination, like a tap in the grid below it.
 */
public class BannerDestinationViewHolder implements MZViewHolder<DestinationInfoEntity> {

    /**
     * Set by createView and read by onBind, so each holder only binds the views it built itself.
     */
    private FrameLayout card;
    private ImageView cover;
    private TextView name;
    private TextView viewCount;

    @Override
    public View createView(Context context) {
        card = new FrameLayout(context);
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cover = new ImageView(context);
        // CENTER_CROP fills the whole card and trims the cover's overflow instead of leaving empty
        // bars.
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout caption = new LinearLayout(context);
        caption.setOrientation(LinearLayout.VERTICAL);
        // The alpha byte of this ARGB colour makes the strip see-through and dark, so white text
        // stays readable on light covers.
        caption.setBackgroundColor(Color.parseColor("#55000000"));
        int padding = Utils.dip2px(context, 10);
        // Half the padding goes above and below; integer halving drops an odd pixel, e.g. 25 gives
        // 12.
        caption.setPadding(padding, padding / 2, padding, padding / 2);
        name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        caption.addView(name);
        viewCount = new TextView(context);
        viewCount.setTextColor(Color.WHITE);
        viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        caption.addView(viewCount);
        // Added after the cover, so the frame draws it on top; Gravity.BOTTOM pins it to the lower
        // edge.
        card.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return card;
    }

    @Override
    public void onBind(final Context context, int position, final DestinationInfoEntity data) {
        // The same no_data image stands in while the cover loads and when the load fails.
        Glide.with(context).load(data.getCoverTwoToThree()).placeholder(R.mipmap.no_data).error(R.mipmap.no_data).into(cover);
        name.setText(data.getRegionName());
        viewCount.setText(data.getViewCount() + "人浏览");
        // A new listener on each bind replaces the last one, so a tap always opens the entry bound
        // most recently.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.goToOtherClass takes an Activity, so with any other context the tap does
                // nothing.
                if (!(context instanceof Activity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", data.getRegionName());
                bundle.putString("region", data.getRegion());
                Utils.goToOtherClass((Activity) context, DestinationDetailsActivity.class, bundle);
            }
        });
    }
}
