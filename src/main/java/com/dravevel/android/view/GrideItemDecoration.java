/*
 * Works out per-item offsets from the drawable's intrinsic size and paints that drawable into the
 * offset areas. getItemOffsets reserves the space, and onDraw later reads each child's decorated
 * bounds from the layout manager and fills the strips between those bounds and the child. With no
 * drawable, or one reporting a negative size, both gaps are zero and nothing is drawn.
 */
package com.dravevel.android.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid of spanCount columns: the drawable's width separates the columns and its
 * height the rows, and the drawable is painted in those gaps. The gap is shared out so every
 * column keeps the same width; there is no gap outside the outer cells.
 */
public class GrideItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Columns per row; must be at least 1, since getItemOffsets divides by it.
     */
    private final int spanCount;
    private Drawable drawable;

    public GrideItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    private int gapWidth() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 0);
    }

    private int gapHeight() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The left share grows and the right share shrinks with the column, so neighbouring shares
        // add up to one full gap: gap 10 with 3 columns gives column 0 (0,7), column 1 (3,4) and
        // column 2 (6,0), and both 7+3 and 4+6 are 10.
        int column = position % spanCount;
        int gap = gapWidth();
        int left = column * gap / spanCount;
        int right = gap - (column + 1) * gap / spanCount;
        // Rows are the item count rounded up: 7 items in 3 columns make 3 rows, so positions 6 and
        // beyond get no bottom gap.
        int count = state.getItemCount();
        int rows = (count + spanCount - 1) / spanCount;
        boolean lastRow = position / spanCount == rows - 1;
        outRect.set(left, 0, right, lastRow ? 0 : gapHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the offsets, so the three strips are the left offset, the
            // right offset and the full-width bottom offset; getItemOffsets never sets a top
            // offset, so none is drawn.
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            int childLeft = child.getLeft();
            int childRight = child.getRight();
            int childBottom = child.getBottom();
            drawGap(c, left, top, childLeft, childBottom);
            drawGap(c, childRight, top, right, childBottom);
            drawGap(c, left, childBottom, right, bottom);
        }
    }

    /**
     * Skips empty strips, such as column 0's left side or the last row's bottom.
     */
    private void drawGap(Canvas c, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }
}
