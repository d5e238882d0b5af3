package com.dravevel.android.view.banner;

/**
 * Told which slide of a MyIndexBanner was tapped; slides count from 1.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
