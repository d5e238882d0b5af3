/*
 * Plain holders for the booking calendar, filled by callers and read by the calendar's drawing
 * code. DateUtil.getLunar creates each Days with its date, lunar text and festival flag. The
 * remaining fields (price, marks, colours, sizes and price entries) are set by the code that lays
 * out a month.
 */
package com.dravevel.android.view.orderCalendar.util;

import com.dravevel.android.entity.LineMonthPriceBean;
import com.dravevel.android.entity.SceneryMonthPriceEntity;

import java.util.List;

/**
 * One month of the booking calendar: its heading ("2024年5月") and its day cells, led by blank
 * cells up to the weekday of the 1st.
 */
public class DateInfo {

    /**
     * Heading text for the month, shown above its grid.
     */
    private String month;
    /**
     * Cells in grid order, the blank leading cells first and then the days of the month.
     */
    private List<Days> listDay;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Days> getListDay() {
        return listDay;
    }

    public void setListDay(List<Days> listDay) {
        this.listDay = listDay;
    }

    /**
     * One cell of the month grid. A blank leading cell has an empty day. A real day holds its
     * date ("yyyy-MM-dd"), the number shown, the lunar date and the festival shown under it, its
     * price for that day and the marks the calendar draws (today, chosen start and end).
     */
    public static class Days {
        private String day;
        private String displayDay;
        /**
         * Full lunar date from DateUtil.getLunar, e.g. "四月初八"; empty when the day text could not
         * be parsed.
         */
        private String nongliDate;
        /**
         * Text under the day number: the festival if any, else the lunar month's name on its first
         * day, else the lunar day such as "初八".
         */
        private String displayNongliDate;
        /**
         * True only when DateUtil.getLunar found a lunar or solar festival on this day.
         */
        private boolean holiday;
        /**
         * A display flag set by the calendar's code; its meaning is not fixed by this class.
         */
        private boolean show;
        private boolean curDay;
        private boolean beginDay;
        private boolean endDay;
        private String price;
        /**
         * An int tag set by callers; no meaning is attached to it here.
         */
        private int type;
        private int defTextColor;
        private float defTextSize;
        private int defNongTextColor;
        private float defNongTextSize;
        private int bgColor;
        /**
         * Day price entry from the scenery monthly price data, kept beside the price text for when
         * the day is chosen.
         */
        private SceneryMonthPriceEntity.DataPricesBean.DatePriceBean datePriceBean;
        /**
         * Day price entry from the line monthly price data, the counterpart of datePriceBean.
         */
        private LineMonthPriceBean.DataPricesBean.DatePriceBean lineDatePriceBean;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDisplayDay() {
            return displayDay;
        }

        public void setDisplayDay(String displayDay) {
            this.displayDay = displayDay;
        }

        public void setNongliDate(String nongliDate) {
            this.nongliDate = nongliDate;
        }

        public String getDisplayNongliDate() {
            return displayNongliDate;
        }

        public void setDisplayNongliDate(String displayNongliDate) {
            this.displayNongliDate = displayNongliDate;
        }

        public boolean isHoliday() {
            return holiday;
        }

        /**
         * Package-private, so only code in this package such as DateUtil.getLunar can mark a
         * festival day.
         */
        void setHoliday(boolean holiday) {
            this.holiday = holiday;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isCurDay() {
            return curDay;
        }

        public void setCurDay(boolean curDay) {
            this.curDay = curDay;
        }

        public boolean isBeginDay() {
            return beginDay;
        }

        public void setBeginDay(boolean beginDay) {
            this.beginDay = beginDay;
        }

        public boolean isEndDay() {
            return endDay;
        }

        public void setEndDay(boolean endDay) {
            this.endDay = endDay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDefTextColor() {
            return defTextColor;
        }

        public void setDefTextColor(int defTextColor) {
            this.defTextColor = defTextColor;
        }

        public float getDefTextSize() {
            return defTextSize;
        }

        public void setDefTextSize(float defTextSize) {
            this.defTextSize = defTextSize;
        }

        public int getDefNongTextColor() {
            return defNongTextColor;
        }

        public void setDefNongTextColor(int defNongTextColor) {
            this.defNongTextColor = defNongTextColor;
        }

        public float getDefNongTextSize() {
            return defNongTextSize;
        }

        public void setDefNongTextSize(float defNongTextSize) {
            this.defNongTextSize = defNongTextSize;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public SceneryMonthPriceEntity.DataPricesBean.DatePriceBean getDatePriceBean() {
            return datePriceBean;
        }

        public void setDatePriceBean(SceneryMonthPriceEntity.DataPricesBean.DatePriceBean datePriceBean) {
            this.datePriceBean = datePriceBean;
        }

        public LineMonthPriceBean.DataPricesBean.DatePriceBean getLineDatePriceBean() {
            return lineDatePriceBean;
        }

        public void setLineDatePriceBean(LineMonthPriceBean.DataPricesBean.DatePriceBean lineDatePriceBean) {
            this.lineDatePriceBean = lineDatePriceBean;
        }
    }
}
