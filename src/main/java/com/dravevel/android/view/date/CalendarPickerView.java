package com.dravevel.android.view.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Scrolling list of months to pick dates from, between the minimum date (inclusive) and the
 * maximum date (exclusive) given to init; other days are greyed out.
 * <p>
 * SINGLE keeps the last tapped day, MULTIPLE toggles each tapped day, RANGE takes a first day and
 * then a later last day (a tap on an earlier or the same day starts over from there, a tap after
 * a finished range starts a new one). getSelectedDates lists the chosen days in order; for a
 * finished range that is every day from the first to the last.
 */
public class CalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    /**
     * Returned by init to go on setting up the same picker.
     */
    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            clearSelection();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            selectDate(date);
            return this;
        }
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = Color.parseColor("#FF8A00");
    private static final int COLOR_IN_RANGE = Color.parseColor("#FFE3C2");

    private final List<Calendar> months = new ArrayList<>();
    private final List<Calendar> selected = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private Calendar minDay;
    private Calendar maxDay;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(adapter);
    }

    /**
     * Shows the months from minDate's to the one before maxDate and clears the selection; the mode
     * goes back to SINGLE.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        minDay = startOfDay(minDate);
        maxDay = startOfDay(maxDate);
        selectionMode = SelectionMode.SINGLE;
        selected.clear();
        months.clear();
        Calendar month = (Calendar) minDay.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastDay = (Calendar) maxDay.clone();
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        while (!month.after(lastDay)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    /**
     * Selects the day as a tap on it would; false (nothing changes) for a day outside the range.
     */
    public boolean selectDate(Date date) {
        if (date == null || minDay == null) {
            return false;
        }
        Calendar day = startOfDay(date);
        if (!isSelectable(day)) {
            return false;
        }
        tap(day);
        return true;
    }

    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (selectionMode == SelectionMode.RANGE && selected.size() == 2) {
            Calendar day = (Calendar) selected.get(0).clone();
            while (!day.after(selected.get(1))) {
                dates.add(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return dates;
        }
        for (Calendar cal : selected) {
            dates.add(cal.getTime());
        }
        return dates;
    }

    private void clearSelection() {
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    private void tap(Calendar day) {
        switch (selectionMode) {
            case MULTIPLE: {
                int index = indexOf(day);
                if (index >= 0) {
                    selected.remove(index);
                } else {
                    selected.add(day);
                    Collections.sort(selected);
                }
                break;
            }
            case RANGE:
                if (selected.size() == 1 && day.after(selected.get(0))) {
                    selected.add(day);
                } else {
                    selected.clear();
                    selected.add(day);
                }
                break;
            default:
                selected.clear();
                selected.add(day);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    private int indexOf(Calendar day) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getTimeInMillis() == day.getTimeInMillis()) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSelectable(Calendar day) {
        return !day.before(minDay) && day.before(maxDay);
    }

    private boolean isSelected(Calendar day) {
        return indexOf(day) >= 0;
    }

    private boolean isInsideRange(Calendar day) {
        return selectionMode == SelectionMode.RANGE && selected.size() == 2
                && day.after(selected.get(0)) && day.before(selected.get(1));
    }

    private static Calendar startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(text);
        return view;
    }

    /**
     * One list row per month: its heading, the weekday names and the weeks, Sunday first.
     */
    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Calendar month = months.get(position);
            LinearLayout monthView = new LinearLayout(getContext());
            monthView.setOrientation(LinearLayout.VERTICAL);
            monthView.setBackgroundColor(Color.WHITE);

            TextView title = cell(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            monthView.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));

            LinearLayout header = new LinearLayout(getContext());
            for (String name : WEEK_DAYS) {
                TextView weekDay = cell(name);
                weekDay.setTextColor(Color.parseColor("#999999"));
                header.addView(weekDay, new LinearLayout.LayoutParams(0, dp(30), 1f));
            }
            monthView.addView(header);

            Calendar day = (Calendar) month.clone();
            int leading = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout week = null;
            for (int slot = 0; slot < leading + daysInMonth; slot++) {
                if (slot % 7 == 0) {
                    week = new LinearLayout(getContext());
                    monthView.addView(week);
                }
                TextView dayView;
                if (slot < leading) {
                    dayView = cell("");
                } else {
                    final Calendar current = (Calendar) day.clone();
                    current.set(Calendar.DAY_OF_MONTH, slot - leading + 1);
                    dayView = bindDay(current);
                }
                week.addView(dayView, new LinearLayout.LayoutParams(0, dp(44), 1f));
            }
            int trailing = (7 - (leading + daysInMonth) % 7) % 7;
            for (int i = 0; i < trailing; i++) {
                week.addView(cell(""), new LinearLayout.LayoutParams(0, dp(44), 1f));
            }
            return monthView;
        }

        private TextView bindDay(final Calendar day) {
            TextView dayView = cell(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            if (!isSelectable(day)) {
                dayView.setTextColor(Color.parseColor("#CCCCCC"));
                return dayView;
            }
            if (isSelected(day)) {
                dayView.setTextColor(Color.WHITE);
                dayView.setBackgroundColor(COLOR_SELECTED);
            } else if (isInsideRange(day)) {
                dayView.setTextColor(Color.parseColor("#333333"));
                dayView.setBackgroundColor(COLOR_IN_RANGE);
            } else {
                dayView.setTextColor(Color.parseColor("#333333"));
            }
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tap(day);
                }
            });
            return dayView;
        }
    }
}
