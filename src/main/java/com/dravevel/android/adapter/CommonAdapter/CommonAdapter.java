package com.dravevel.android.adapter.CommonAdapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter for one row layout: each row is inflated once from layoutId, its views are
 * cached in a ViewHolder, and convert fills them for the item at that position.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Activity mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    /** The kind of rows shown (e.g. which nearby category). */
    private String mType;
    /** The position of the row being converted. */
    protected int mPosition;

    public CommonAdapter(Activity context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * Sets the kind of rows shown and redraws them.
     */
    public void setType(String type) {
        this.mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        mPosition = position;
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /** The position of the row that convert is filling. */
    public int getPosition() {
        return mPosition;
    }

    /** The kind of rows shown, as last set by setType. */
    public String getType() {
        return mType;
    }

    public abstract void convert(ViewHolder holder, T t);
}
