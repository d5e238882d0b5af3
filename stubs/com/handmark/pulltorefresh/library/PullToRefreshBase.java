// A small working replacement for Android-PullToRefresh's PullToRefreshBase, written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical pull-to-refresh container around one refreshable view. Pulling down at the top of the
 * content asks OnRefreshListener2.onPullDownToRefresh, pulling up at its end onPullUpToRefresh;
 * the label stays until onRefreshComplete. A subclass makes the refreshable view
 * (createRefreshableView) and says when its content is at the top or at the end
 * (isReadyForPullStart, isReadyForPullEnd).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private static final float FRICTION = 2.0f;

    public enum Mode {
        /**
         * Only these four modes exist here, while the library's Mode also has MANUAL_REFRESH_ONLY.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeaderLabel;
    private final TextView mFooterLabel;
    private final int mTouchSlop;
    private final int mRefreshHeight;
    /** The app's layouts can't carry the ptrMode attribute, so both ends pull unless set otherwise. */
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private boolean mPullFromStart;
    private float mInitialY;
    private float mLastY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is always vertical, while the library lets a subclass choose horizontal
        // pulling through its scroll direction, which this base never asks for.
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mHeaderLabel = newLabel(context);
        mFooterLabel = newLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLabel, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLabel, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only the two-way listener is accepted here, while the library also takes a one-way
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** The refresh asked for is over: the label goes away and pulls are taken again. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        showLabel(mHeaderLabel, 0, null);
        showLabel(mFooterLabel, 0, null);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    /** Starts a pull once the finger has moved past the touch slop towards an end the content is at. */
    private void startDragIfPulled(MotionEvent event) {
        float diff = event.getY() - mLastY;
        if (Math.abs(diff) > mTouchSlop) {
            if (diff > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                mIsBeingDragged = true;
                mPullFromStart = true;
            } else if (diff < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                mIsBeingDragged = true;
                mPullFromStart = false;
            }
            mLastY = event.getY();
        }
    }

    /** Also gets the gesture when the refreshable view takes no touches (an empty list). */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfPulled(event);
                    return true;
                }
                mLastY = event.getY();
                int distance = pullDistance();
                showLabel(mPullFromStart ? mHeaderLabel : mFooterLabel, distance,
                        distance >= mRefreshHeight ? "松开刷新" : (mPullFromStart ? "下拉刷新" : "上拉加载"));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsBeingDragged) {
                    return true;
                }
                mIsBeingDragged = false;
                if (pullDistance() >= mRefreshHeight && mOnRefreshListener2 != null) {
                    mRefreshing = true;
                    showLabel(mPullFromStart ? mHeaderLabel : mFooterLabel, mRefreshHeight, "正在加载...");
                    if (mPullFromStart) {
                        mOnRefreshListener2.onPullDownToRefresh(this);
                    } else {
                        mOnRefreshListener2.onPullUpToRefresh(this);
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
        }
        return true;
    }

    private int pullDistance() {
        float pulled = mPullFromStart ? mLastY - mInitialY : mInitialY - mLastY;
        return Math.round(Math.max(pulled, 0) / FRICTION);
    }

    /**
     * The label's height is set at once with no scroll offset, so nothing animates, unlike the
     * library, which scrolls the whole layout to show its loading header and slides it back after
     * onRefreshComplete.
     */
    private static void showLabel(TextView label, int height, String text) {
        label.setText(text);
        label.setVisibility(height > 0 ? VISIBLE : GONE);
        LayoutParams params = (LayoutParams) label.getLayoutParams();
        params.height = height;
        label.setLayoutParams(params);
    }
}
