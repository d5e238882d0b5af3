package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

/**
 * RadioButton (a filter tab) whose left or right drawable stays next to the text, the pair
 * centred in the button, instead of the drawable sitting at the edge.
 */
public class CenterDrawableRadioButton extends RadioButton {

    public CenterDrawableRadioButton(Context context) {
        super(context);
    }

    public CenterDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterDrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        if ((left == null) != (right == null)) {
            Drawable drawable = left != null ? left : right;
            float content = getPaint().measureText(getText().toString())
                    + drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
            if (free > 0) {
                // Compound drawables sit at the view's edges: the text is pushed against the
                // drawable's side and both are moved together to the middle.
                setGravity((left != null ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
                canvas.translate(left != null ? free / 2 : -free / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
