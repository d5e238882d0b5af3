package com.dravevel.android.adapter.CommonAdapter;

/**
 * Tells a MultiItemCommonAdapter which row layout and view type an item takes.
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
