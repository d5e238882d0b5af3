/*
 * ItemTouchHelper callback that allows dragging in all four directions, disables swiping, and
 * starts a drag on long-press. onMove reorders the adapter's list, then reports the move so the
 * grid animates it.
 */
package com.dravevel.android.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dravevel.android.adapter.RecyclerBaseAdapter;

import java.util.Collections;

/**
 * Lets the items of a grid be reordered by long-press and drag; the adapter's list follows.
 */
public class RecyclerViewItemTouchHelper extends ItemTouchHelper.Callback {

    private final RecyclerBaseAdapter<?, ?> adapter;

    public RecyclerViewItemTouchHelper(RecyclerBaseAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // getAdapterPosition is negative while a holder has no bound position, and such moves are
        // refused.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        // Adjacent swaps shift each item in between by one. Moving 1 to 3 in [a,b,c,d] gives
        // [a,c,b,d], then [a,c,d,b], the same as remove-then-insert, which matches
        // notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getList(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getList(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
