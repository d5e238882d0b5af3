/*
 * Each cell is a bare ImageView built in code, so no layout is inflated. A recycled ImageView is
 * reused, and only its picture is reloaded through Glide for the new URL. The 80dp height is
 * converted to pixels once, when the view is created.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Utils;

import java.util.List;

/**
 * Grid of a news item's pictures: one centre-cropped image (80dp high) per URL.
 */
public class ImgAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<String> imgs;

    public ImgAdapter(Activity activity, List<String> imgs) {
        this.activity = activity;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only an ImageView is reused; any other kind of convertView is replaced by a new image
        // view.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.dip2px(activity, 80)));
        }
        // Loading into a reused view replaces its earlier Glide request, so the cell ends up with
        // the picture for this position.
        Glide.with(activity).load(imgs.get(position)).centerCrop().into(imageView);
        return imageView;
    }
}
