package com.dravevel.android.view.PullToRefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down-to-refresh and a "load more" footer.
 * <p>
 * Pulling the list down while it shows its first row opens a header; released past the
 * threshold it stays open and OnPullDownListener.onRefresh runs until RefreshComplete closes it.
 * The footer (hidden until setShowFooter) asks onMore when tapped or when the list is scrolled to
 * its end; it shows "loading" until notifyDidMore. The footer is not a list item, so taps on it
 * never reach the list's item click listener. The list's first row is an empty header (where the
 * pull header sits), so data rows start at position 1, as the screens' item clicks count them.
 */
public class PullDownView extends LinearLayout {

    /**
     * Told when the user asks for a refresh (pull down) or for the next page (footer).
     */
    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }

    private static final float FRICTION = 2.0f;

    private final ListView mListView;
    private final TextView mHeader;
    private final LinearLayout mFooterBox;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mRefreshHeight;

    private OnPullDownListener mListener;
    private boolean mHeaderEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mDragging;
    private float mDownY;
    private float mDownX;

    public PullDownView(Context context) {
        this(context, null);
    }

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = dp(56);

        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(Color.parseColor("#999999"));
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mListView = new ListView(context);
        mListView.setCacheColorHint(Color.TRANSPARENT);
        mListView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mListView.addHeaderView(new View(context), null, false);

        mFooterBox = new LinearLayout(context);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.parseColor("#999999"));
        mFooter.setText("加载更多");
        mFooter.setVisibility(GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        mFooterBox.addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        mListView.addFooterView(mFooterBox, null, false);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ListView getListView() {
        return mListView;
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        mListener = listener;
    }

    public void setDividerHeight(int height) {
        mListView.setDividerHeight(height);
    }

    /** Ends a refresh: the header closes. */
    public void RefreshComplete() {
        mRefreshing = false;
        setHeader(0, null);
    }

    /** Ends a load of the next page: the footer offers more again. */
    public void notifyDidMore() {
        mLoadingMore = false;
        mFooter.setText("加载更多");
    }

    /** Shows the header in its refreshing state, as if the user had pulled. */
    public void autoRefresh() {
        mRefreshing = true;
        setHeader(mRefreshHeight, "正在刷新...");
    }

    public void setShowFooter() {
        mFooter.setVisibility(VISIBLE);
    }

    public void setHideFooter() {
        mFooter.setVisibility(GONE);
        mLoadingMore = false;
        mFooter.setText("加载更多");
    }

    public void setShowHeader() {
        mHeaderEnabled = true;
    }

    public void setHideHeader() {
        mHeaderEnabled = false;
        mRefreshing = false;
        setHeader(0, null);
    }

    private void loadMore() {
        if (mFooter.getVisibility() != VISIBLE || mLoadingMore || mRefreshing || mListener == null) {
            return;
        }
        mLoadingMore = true;
        mFooter.setText("正在加载...");
        mListener.onMore();
    }

    private boolean isListAtTop() {
        if (mListView.getCount() == 0 || mListView.getChildCount() == 0) {
            return true;
        }
        return mListView.getFirstVisiblePosition() == 0
                && mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mHeaderEnabled || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = Math.abs(ev.getX() - mDownX);
                if (dy > mTouchSlop && dy > dx && isListAtTop()) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        int height = Math.round(Math.max(ev.getY() - mDownY, 0) / FRICTION);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeader(height, height >= mRefreshHeight ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (height >= mRefreshHeight && mListener != null) {
                    mRefreshing = true;
                    setHeader(mRefreshHeight, "正在刷新...");
                    mListener.onRefresh();
                } else {
                    setHeader(0, null);
                }
                return true;
            default:
                return true;
        }
    }

    private void setHeader(int height, String text) {
        mHeader.setText(text);
        mHeader.setVisibility(height > 0 ? VISIBLE : GONE);
        LayoutParams params = (LayoutParams) mHeader.getLayoutParams();
        params.height = height;
        mHeader.setLayoutParams(params);
    }
}
