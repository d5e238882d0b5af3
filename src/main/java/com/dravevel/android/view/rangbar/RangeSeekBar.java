/*
 * Maps between steps and pixels with xOf and stepAt over a track running from left() to right().
 * onDraw paints the track, the chosen span, both labels and both thumbs from minStep and maxStep.
 * A touch picks a thumb on ACTION_DOWN, and each later event passes through moveTo, which snaps,
 * clamps, stores the step and calls the callback only when the step changes. setMinAndMax sets the
 * same two fields from outside without calling the callback.
 */
package com.dravevel.android.view.rangbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Price range bar with two thumbs on a scale of steps (each step is 20 yuan, step 50 = 1000 and
 * above). Dragging a thumb snaps it to a step and reports the step through SeekBarCallBack:
 * which 0 for the lower thumb, 1 for the upper one. The upper thumb at the end of the scale means
 * no upper bound and is reported, and set with setMinAndMax, as 0. The upper thumb always stays
 * at least one step above the lower one.
 */
public class RangeSeekBar extends View {

    public interface SeekBarCallBack {
        /**
         * price receives a step index, not yuan: step 12 stands for the 240 yuan that label draws.
         */
        void callBack(int price, int which);
    }

    /**
     * The scale has 51 positions, 0 to 50; the lower thumb can reach at most 49 because it stays
     * one step below the upper one.
     */
    private static final int STEPS = 50;
    private static final int STEP_PRICE = 20;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also insets both track ends, so a thumb at either end is not clipped.
     */
    private final float thumbRadius;
    private int minStep = 0;
    private int maxStep = STEPS;
    /** The thumb being dragged: 0 lower, 1 upper, -1 none. */
    private int dragging = -1;
    private SeekBarCallBack callBack;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(11);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(dp(3));
        rangePaint.setColor(Color.parseColor("#FF8A00"));
        rangePaint.setStrokeWidth(dp(3));
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setColor(Color.parseColor("#FF8A00"));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCallBack(SeekBarCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Puts the thumbs on these steps (an upper step of 0 or beyond the scale means no upper bound).
     */
    public void setMinAndMax(int min, int max) {
        // setMinAndMax(60, 0) gives maxStep 50 and minStep 49; setMinAndMax(-3, 10) gives maxStep
        // 10 and minStep 0.
        maxStep = max <= 0 || max > STEPS ? STEPS : max;
        minStep = Math.max(0, Math.min(min, maxStep - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the thumb's diameter, the label above it and 8dp of spacing; resolveSize still
        // honours an exact or at-most height from the parent.
        int wanted = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2 + dp(8));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float left() {
        // Padding, thumb radius and 16dp leave space for a thumb at step 0 and its centred label.
        return getPaddingLeft() + thumbRadius + dp(16);
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius - dp(16);
    }

    private float xOf(int step) {
        // Linear map: with left 100 and right 600, step 10 lies at 100 + 500 * 10 / 50 = 200.
        return left() + (right() - left()) * step / STEPS;
    }

    private int stepAt(float x) {
        float fraction = (x - left()) / (right() - left());
        // Rounds to the nearest step and clamps to 0..50, so a drag past either end snaps to that
        // end; with the numbers above, x 212 gives 11.2, which rounds to 11.
        return Math.max(0, Math.min(STEPS, Math.round(fraction * STEPS)));
    }

    private String label(int step, boolean upper) {
        if (upper && step == STEPS) {
            return "不限";
        }
        return "￥" + step * STEP_PRICE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits near the bottom, leaving the thumb radius plus 2dp below it.
        float lineY = getHeight() - getPaddingBottom() - thumbRadius - dp(2);
        float minX = xOf(minStep);
        float maxX = xOf(maxStep);
        canvas.drawLine(left(), lineY, right(), lineY, linePaint);
        canvas.drawLine(minX, lineY, maxX, lineY, rangePaint);
        float textY = lineY - thumbRadius - dp(6);
        canvas.drawText(label(minStep, false), minX, textY, textPaint);
        canvas.drawText(label(maxStep, true), maxX, textY, textPaint);
        canvas.drawCircle(minX, lineY, thumbRadius, thumbPaint);
        // White fill first, then the orange outline over it.
        canvas.drawCircle(minX, lineY, thumbRadius, thumbBorderPaint);
        canvas.drawCircle(maxX, lineY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, lineY, thumbRadius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false lets a disabled bar pass the touch on without moving a thumb.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float toMin = Math.abs(x - xOf(minStep));
                float toMax = Math.abs(x - xOf(maxStep));
                // When both thumbs sit together the one that can still move toward the touch is
                // taken.
                if (toMin == toMax) {
                    dragging = x < xOf(minStep) ? 0 : 1;
                } else {
                    dragging = toMin < toMax ? 0 : 1;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Moving at once on down makes a tap jump the nearer thumb to the touch.
                moveTo(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position is applied before dragging is cleared, after which moveTo
                // ignores further calls.
                moveTo(x);
                dragging = -1;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        if (dragging < 0) {
            return;
        }
        int step = stepAt(x);
        if (dragging == 0) {
            // E.g. with maxStep 20, dragging the lower thumb to 25 stops it at 19.
            step = Math.min(step, maxStep - 1);
            // Reports only when the step changes, so moves within one step do not repeat the
            // callback.
            if (step != minStep) {
                minStep = step;
                invalidate();
                if (callBack != null) {
                    callBack.callBack(minStep, 0);
                }
            }
        } else {
            // E.g. with minStep 30, dragging the upper thumb to 10 stops it at 31.
            step = Math.max(step, minStep + 1);
            if (step != maxStep) {
                maxStep = step;
                invalidate();
                if (callBack != null) {
                    // Dragging to the far right reports (0, 1); stopping at step 30 reports (30,
                    // 1).
                    callBack.callBack(maxStep == STEPS ? 0 : maxStep, 1);
                }
            }
        }
    }
}
