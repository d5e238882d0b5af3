package com.dravevel.android.view;

import android.widget.PopupWindow;

/**
 * Popup shown over the nearby map for a picked place; the screen dismisses it when the map is
 * tapped or its detail closes.
 */
public class DialogPopup extends PopupWindow {
}
