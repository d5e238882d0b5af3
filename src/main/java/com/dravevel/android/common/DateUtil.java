package com.dravevel.android.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and arithmetic for dates as the screens show and send them.
 */
public class DateUtil {

    public static final String dateYMD = "yyyy-MM-dd";
    public static final String YM = "yyyy-MM";
    public static final String MD = "MM-dd";
    public static final String datePattern = "yyyy-MM-dd HH:mm:ss";

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String date2Str(Calendar calendar, String pattern) {
        return date2Str(calendar.getTime(), pattern);
    }

    public static String getDateTime(String pattern, Date date) {
        return date2Str(date, pattern);
    }

    /** The time in milliseconds, in the pattern. */
    public static String timeTo(String pattern, long time) {
        return date2Str(new Date(time), pattern);
    }

    public static long getNowTimeStamp() {
        return System.currentTimeMillis();
    }

    /** The day of the month of a yyyy-MM-dd date (1 for the 1st); 0 if it can't be read. */
    public static int dateFormDay(String date) {
        Date d = strToDate(date);
        if (d == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** A yyyy-MM-dd date, or null if it can't be read. */
    public static Date strToDate(String date) {
        try {
            return new SimpleDateFormat(dateYMD, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String convertDateToStringOnlyYMD(Date date) {
        return date2Str(date, dateYMD);
    }

    /** 周一 ... 周日; "" for no date. */
    public static String getDayOfWeekByDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getDayOfWeekByDate(long time) {
        return getDayOfWeekByDate(new Date(time));
    }

    /** Whole days from one yyyy-MM-dd date to another (nights of a stay); 0 if unreadable. */
    public static int daysBetween(String startDate, String endDate) {
        Date start = strToDate(startDate);
        Date end = strToDate(endDate);
        if (start == null || end == null) {
            return 0;
        }
        return (int) Math.round((end.getTime() - start.getTime()) / 86400000.0);
    }

    /** True when a yyyy-MM-dd day lies strictly between the two others. */
    public static boolean COMPARE_DATE(String day, String startDate, String endDate) {
        Date d = strToDate(day);
        Date start = strToDate(startDate);
        Date end = strToDate(endDate);
        if (d == null || start == null || end == null) {
            return false;
        }
        return d.after(start) && d.before(end);
    }

    /**
     * Seconds from now until the end time; both are epoch milliseconds or datePattern texts.
     * 0 when the end has passed or a time can't be read.
     */
    public static long timeCountDown(String endTime, String nowTime) {
        long end = toMillis(endTime);
        long now = toMillis(nowTime);
        if (end <= 0 || now <= 0 || end <= now) {
            return 0;
        }
        return (end - now) / 1000;
    }

    private static long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        time = time.trim();
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        try {
            return new SimpleDateFormat(datePattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds as hours:minutes:seconds, each at least two digits (e.g. 3599 gives 00:59:59). */
    public static String formatLongToTimeStr(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /** An HTML fragment as a page whose images fit the screen width. */
    public static String getNewContent(String htmlText) {
        String body = htmlText == null ? "" : htmlText;
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + body + "</body></html>";
    }
}
