package com.dravevel.android.view.orderCalendar.util;

import android.icu.util.ChineseCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date helpers for the booking calendar: "yyyy-MM-dd" day keys, month headings, and the Chinese
 * lunar date and festival shown under each day.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** Festivals by lunar month and day ("MMdd"). */
    private static final Map<String, String> LUNAR_FESTIVALS = new HashMap<>();
    /** Festivals by solar month and day ("MMdd"). */
    private static final Map<String, String> SOLAR_FESTIVALS = new HashMap<>();

    static {
        LUNAR_FESTIVALS.put("0101", "春节");
        LUNAR_FESTIVALS.put("0115", "元宵");
        LUNAR_FESTIVALS.put("0505", "端午");
        LUNAR_FESTIVALS.put("0707", "七夕");
        LUNAR_FESTIVALS.put("0815", "中秋");
        LUNAR_FESTIVALS.put("0909", "重阳");
        LUNAR_FESTIVALS.put("1208", "腊八");
        SOLAR_FESTIVALS.put("0101", "元旦");
        SOLAR_FESTIVALS.put("0214", "情人节");
        SOLAR_FESTIVALS.put("0308", "妇女节");
        SOLAR_FESTIVALS.put("0312", "植树节");
        SOLAR_FESTIVALS.put("0501", "劳动节");
        SOLAR_FESTIVALS.put("0504", "青年节");
        SOLAR_FESTIVALS.put("0601", "儿童节");
        SOLAR_FESTIVALS.put("0801", "建军节");
        SOLAR_FESTIVALS.put("0910", "教师节");
        SOLAR_FESTIVALS.put("1001", "国庆节");
        SOLAR_FESTIVALS.put("1225", "圣诞节");
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurDate() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * Parses a "yyyy-MM-dd" day; null when the text is not such a day.
     */
    public static Date parseDay(String day) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** date moved by amount units of the Calendar field (e.g. Calendar.MONTH, 1). */
    public static Date addDate(Date date, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(field, amount);
        return cal.getTime();
    }

    /** The year, e.g. "2024". */
    public static String formatYear(Date date) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
    }

    /** The month without a leading zero, e.g. "5". */
    public static String formatMonth(Date date) {
        return new SimpleDateFormat("M", Locale.CHINA).format(date);
    }

    /** Year and month, e.g. "2024-05". */
    public static String formatYearMonth(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * A calendar cell for the "yyyy-MM-dd" day with its lunar date (e.g. "四月初八") and the text
     * shown under the day: the festival of that day if there is one (a lunar festival before a
     * solar one; the day is then a holiday), else the lunar month's name on its first day, else
     * the lunar day. An unreadable day gives a cell without lunar text.
     */
    public static DateInfo.Days getLunar(String day) {
        DateInfo.Days days = new DateInfo.Days();
        days.setDay(day);
        Date date = parseDay(day);
        if (date == null) {
            days.setNongliDate("");
            days.setDisplayNongliDate("");
            return days;
        }
        ChineseCalendar lunar = new ChineseCalendar(date);
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        String monthName = (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth - 1];
        String dayName = lunarDayName(lunarDay);
        days.setNongliDate(monthName + dayName);

        Calendar solar = Calendar.getInstance();
        solar.setTime(date);
        String festival = leap ? null : LUNAR_FESTIVALS.get(String.format(Locale.US, "%02d%02d", lunarMonth, lunarDay));
        if (festival == null) {
            festival = SOLAR_FESTIVALS.get(String.format(Locale.US, "%02d%02d",
                    solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH)));
        }
        if (festival != null) {
            days.setHoliday(true);
            days.setDisplayNongliDate(festival);
        } else if (lunarDay == 1) {
            days.setDisplayNongliDate(monthName);
        } else {
            days.setDisplayNongliDate(dayName);
        }
        return days;
    }

    /** 1 → 初一, 10 → 初十, 15 → 十五, 20 → 二十, 21 → 廿一, 30 → 三十. */
    private static String lunarDayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return LUNAR_DAY_TENS[day / 10] + LUNAR_DIGITS[day % 10 - 1];
    }
}
