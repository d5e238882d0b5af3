package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Search box whose left drawable (the magnifier) and hint sit together in the middle while it is
 * empty; once the user types, text and drawable start at the left edge as usual.
 */
public class CenterDrawableEdittext extends EditText {

    public CenterDrawableEdittext(Context context) {
        super(context);
    }

    public CenterDrawableEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null && TextUtils.isEmpty(getText())) {
            CharSequence hint = getHint();
            float content = (hint == null ? 0 : getPaint().measureText(hint.toString()))
                    + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
            if (free > 0) {
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                canvas.translate(free / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
