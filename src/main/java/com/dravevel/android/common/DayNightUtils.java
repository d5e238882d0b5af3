package com.dravevel.android.common;

import java.util.Calendar;

/**
 * Day or night, for the weather's day and night texts and icons.
 */
public class DayNightUtils {

    /** True at night (before 6:00 or from 18:00 on), false by day. */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour < 6 || hour >= 18;
    }
}
