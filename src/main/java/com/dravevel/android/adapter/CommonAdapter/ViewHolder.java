/*
 * Each row's holder is made by get, which inflates the layout and stores the holder as the row's
 * tag. Later calls on a recycled row therefore return the same holder. getView looks each id up
 * once and caches the view in a SparseArray. Every setter goes through getView and returns this,
 * so calls can be chained inside an adapter's convert. The holder records its layout id so that a
 * row inflated for one layout is never reused for another, and get updates its position on each
 * reuse.
 */
package com.dravevel.android.adapter.CommonAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder for CommonAdapter: keeps the inflated row in its tag and caches every view looked up
 * by id, so a recycled row finds its views without searching again.
 */
public class ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;
    private final Context mContext;
    private final int mLayoutId;
    /**
     * Not final, because get overwrites it when the row is reused for another position.
     */
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        // Inflates against parent without attaching, so the layout's own layout parameters apply
        // and the adapter can return the row itself.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        this.mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of convertView when it was inflated from the same layout, else inflates a
     * new row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convertView with no holder in its tag is not reused, and a new row is inflated
        // instead.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // This matters for MultiItemCommonAdapter: a recycled row of another layout would lack
            // the expected ids, so a fresh row is inflated.
            if (holder.mLayoutId == layoutId) {
                holder.mPosition = position;
                return holder;
            }
        }
        return new ViewHolder(context, parent, layoutId, position);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not found is cached as null, so the next call searches for it again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * Shows the text struck through, as for a former price.
     */
    public ViewHolder setTextPaint(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // setFlags replaces all paint flags with strike-through and anti-alias. The strike stays
        // on this TextView for later binds unless its flags are set again.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Loads the image at url into the ImageView; a radius above 0 (dp) rounds its corners.
     */
    public ViewHolder setImageByUrl(int viewId, String url, int radius) {
        ImageView view = getView(viewId);
        // The radius is in dp, and GlideRoundTransform converts it to pixels; 0 or less loads the
        // image unchanged.
        if (radius > 0) {
            Glide.with(mContext).load(url).transform(new GlideRoundTransform(mContext, radius)).into(view);
        } else {
            Glide.with(mContext).load(url).into(view);
        }
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
