/*
 * An empty class that declares no fields or methods.
 */
package com.dravevel.android.ui.index.hebei;

public class TodaySelected {
}
