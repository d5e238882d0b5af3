/*
 * Lets a drag past the first or last page pull the content outward with resistance, then animates
 * it back on release. onTouchEvent tracks the finger. When isAtEdge sees a settled edge page and
 * an outward drag, it cancels ViewPager's own drag and takes over, offsetting scrollX from
 * baseScrollX by the damped overscroll. On up or cancel, springBack animates scrollX back to
 * baseScrollX, and other events reach ViewPager unchanged.
 */
package com.dravevel.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose content follows the finger a little past the first and the last page and
 * springs back on release, instead of stopping dead at the edge.
 */
public class BounceBackViewPager extends ViewPager {

    /**
     * Share of finger movement applied while bouncing: a 100 px drag moves the content 40 px.
     */
    private static final float RESISTANCE = 0.4f;

    private float lastX;
    private boolean bouncing;
    private int baseScrollX;
    /**
     * Damped drag summed in pixels; positive pulls page 0 to the right, negative pulls the last
     * page to the left.
     */
    private float overscroll;
    private ValueAnimator backAnimator;

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                bouncing = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // dx is measured from the previous event, since lastX is updated on every move.
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                if (!bouncing && isAtEdge(dx) && getAdapter() != null && getAdapter().getCount() > 0) {
                    bouncing = true;
                    overscroll = 0;
                    baseScrollX = getScrollX();
                    // Stops a running spring-back so the new bounce starts from where the content
                    // stands.
                    if (backAnimator != null) {
                        backAnimator.cancel();
                    }
                    // ViewPager lets go of the gesture (its own drag ends where it stands); the
                    // rest of it moves the content past the edge here.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (bouncing) {
                    overscroll += dx * RESISTANCE;
                    // The pull never goes into the page. On page 0, drags of +50 then -80 give 20,
                    // then -12, which is clamped to 0.
                    if ((getCurrentItem() == 0 && overscroll < 0)
                            || (getCurrentItem() == getAdapter().getCount() - 1 && overscroll > 0)) {
                        overscroll = 0;
                    }
                    // Subtracted because a rightward pull must lower scrollX: base 0 and
                    // overscroll 20 give scrollX -20, showing space before page 0.
                    scrollTo(baseScrollX - Math.round(overscroll), getScrollY());
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consumed here because ViewPager's drag was already cancelled at the edge.
                if (bouncing) {
                    bouncing = false;
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag toward the outside of the first or the last page.
     */
    private boolean isAtEdge(float dx) {
        if (getAdapter() == null) {
            return false;
        }
        int last = getAdapter().getCount() - 1;
        int current = getCurrentItem();
        // A page starts at index times (width plus margin); for width 1080 and margin 0, page 2
        // starts at 2160. Within 2 px counts as settled, so a bounce never starts during a page
        // scroll.
        int pageStart = current * (getWidth() + getPageMargin());
        boolean settled = Math.abs(getScrollX() - pageStart) < 2;
        return settled && ((current == 0 && dx > 0) || (current == last && dx < 0));
    }

    private void springBack() {
        final int from = getScrollX();
        final int to = baseScrollX;
        // Runs for 250 ms from the current scroll back to the base. It is kept in a field so a new
        // bounce can cancel it.
        backAnimator = ValueAnimator.ofInt(from, to);
        backAnimator.setDuration(250);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), getScrollY());
            }
        });
        backAnimator.start();
    }
}
