// A small working replacement for BaseRecyclerViewAdapterHelper's MultiItemEntity, written from the app's calls.
package com.chad.library.adapter.base.entity;

/** A row of a BaseMultiItemQuickAdapter: its item type picks the row's layout. */
public interface MultiItemEntity {
    int getItemType();
}
