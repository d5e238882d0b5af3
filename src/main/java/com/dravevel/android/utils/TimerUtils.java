package com.dravevel.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Dates and durations as the train and audio screens show them.
 */
public class TimerUtils {

    /** Weekday names by Calendar.DAY_OF_WEEK (1 is Sunday). */
    public static final Map<Integer, String> weekMap = new HashMap<>();
    /** Names of the near days by their distance from today (0 today, 1 tomorrow, 2 the day after). */
    public static final Map<Integer, String> todyMap = new HashMap<>();

    static {
        weekMap.put(Calendar.SUNDAY, "周日");
        weekMap.put(Calendar.MONDAY, "周一");
        weekMap.put(Calendar.TUESDAY, "周二");
        weekMap.put(Calendar.WEDNESDAY, "周三");
        weekMap.put(Calendar.THURSDAY, "周四");
        weekMap.put(Calendar.FRIDAY, "周五");
        weekMap.put(Calendar.SATURDAY, "周六");
        todyMap.put(0, "今天");
        todyMap.put(1, "明天");
        todyMap.put(2, "后天");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Calendar days from today to the date (negative for past days). */
    public static int getDaydifference(Date date) {
        Calendar day = startOfDay(date);
        Calendar today = startOfDay(new Date());
        return (int) Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    /** The date a number of days from today, as yyyy-MM-dd. */
    public static String getAddDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** Milliseconds as minutes:seconds, e.g. 65000 gives "01:05". */
    public static String formatDuring(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
