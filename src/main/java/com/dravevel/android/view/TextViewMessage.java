package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Message entry that can carry a red badge with the unread count in its top right corner. The
 * badge shows after hideShowCount(true) while the count is above 0; counts over 99 read "99+".
 */
public class TextViewMessage extends TextView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCount;
    private int messageCount;

    public TextViewMessage(Context context) {
        this(context, null);
    }

    public TextViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#FF3B30"));
        countPaint.setColor(Color.WHITE);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
    }

    /**
     * true shows the badge, false hides it.
     */
    public void hideShowCount(boolean show) {
        this.showCount = show;
        invalidate();
    }

    public void setMessageCount(int count) {
        this.messageCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showCount || messageCount <= 0) {
            return;
        }
        String text = messageCount > 99 ? "99+" : String.valueOf(messageCount);
        float radius = countPaint.getTextSize() * (text.length() > 1 ? 0.9f : 0.75f);
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Paint.FontMetrics fm = countPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, countPaint);
    }
}
