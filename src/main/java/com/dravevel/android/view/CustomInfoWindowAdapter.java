/*
 * Builds the info window for an AMap marker in code on every call: a vertical box with a white
 * rounded background, a dark 14 sp title line and, when the marker has a non-empty snippet, a
 * lighter 12 sp second line. Sizes given in dp are turned into pixels by dp().
 */
package com.dravevel.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * Map bubble for a place marker: a white rounded box with the marker's title, and its snippet
 * below when there is one.
 */
public class CustomInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private final Context context;

    public CustomInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        // dp(8) at density 2.0 gives 16 px, so the box gets 32 px of side padding and 16 px at top
        // and bottom.
        int padding = dp(8);
        box.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        box.setBackground(background);

        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setText(marker.getTitle());
        box.addView(title);
        // A null or empty snippet adds no second view, so a title-only marker gets a one-line
        // bubble.
        if (!TextUtils.isEmpty(marker.getSnippet())) {
            TextView snippet = new TextView(context);
            snippet.setTextColor(Color.parseColor("#999999"));
            snippet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            snippet.setText(marker.getSnippet());
            box.addView(snippet);
        }
        return box;
    }

    /**
     * The whole bubble comes from getInfoWindow; no separate contents view is offered.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Multiplies by the screen density and truncates the result, so 6 dp at density 1.5 is 9 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
