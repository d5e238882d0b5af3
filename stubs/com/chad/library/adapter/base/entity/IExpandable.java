// A small working replacement for BaseRecyclerViewAdapterHelper's IExpandable, written from the app's calls (expandAll).
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row that holds sub-rows, which BaseQuickAdapter.expandAll shows under it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
