/*
 * Pager title view that scales its text in step with the pager's scroll fraction, on top of the
 * superclass handling. onEnter grows it from mMinScale to full size, and onLeave shrinks it back.
 */
package com.dravevel.android.ui.found;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { // 利用进入百分比头部文字逐渐增大，逐渐增大
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With the default 0.75, enterPercent 0.5 gives 0.75 + 0.25 × 0.5 = 0.875; 0 gives 0.75
        // and 1 gives 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { // 利用离开百分比头部文字逐渐减小缩小
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 keeps 1.0, 0.4 gives 1 − 0.25 × 0.4 = 0.9, and 1
        // reaches mMinScale.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // Not range-checked; the new value takes effect from the next onEnter or onLeave, and a
        // value of 1.0 turns scaling off.
        mMinScale = minScale;
    }

}
