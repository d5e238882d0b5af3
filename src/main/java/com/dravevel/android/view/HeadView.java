package com.dravevel.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.common.pingshan.R;

/**
 * Title bar: a back button on the left, the title in the middle and an optional menu text on the
 * right. Back finishes the hosting activity unless an OnBackListener takes it over. The menu is
 * hidden until setMenuHidden(true); like setBackHidden, the flag says whether the part is shown.
 */
public class HeadView extends LinearLayout {

    public interface OnBackListener {
        void onBack(View view);
    }

    public interface OnMenuListener {
        void onClickMenu(View view);
    }

    private TextView backView;
    private TextView titleView;
    private TextView menuView;
    private OnBackListener backListener;
    private OnMenuListener menuListener;

    public HeadView(Context context) {
        super(context);
        init();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // a layout may give the title as android:text, for a screen whose code sets none
        String title = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        if (title != null) {
            setTitle(title);
        }
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_head, this, false);
        addView(v);
        backView = (TextView) v.findViewById(R.id.headview_back);
        titleView = (TextView) v.findViewById(R.id.headview_title);
        menuView = (TextView) v.findViewById(R.id.headview_menu);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backListener != null) {
                    backListener.onBack(view);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    menuListener.onClickMenu(view);
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * true shows the back button, false hides it.
     */
    public void setBackHidden(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBackListener(OnBackListener listener) {
        this.backListener = listener;
    }

    /**
     * true shows the menu, false hides it.
     */
    public void setMenuHidden(boolean show) {
        menuView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMenuText(String text) {
        menuView.setText(text);
    }

    /**
     * Colours the menu text with the colour resource colorRes.
     */
    public void setMemuTextColor(int colorRes) {
        menuView.setTextColor(getResources().getColor(colorRes));
    }

    public void setMenuTextDrawableLeft(int drawableRes) {
        menuView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setMenuListener(OnMenuListener listener) {
        this.menuListener = listener;
    }
}
