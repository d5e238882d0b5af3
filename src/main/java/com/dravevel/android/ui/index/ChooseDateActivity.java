/*
 * Shows a date picker that runs from today to one year ahead in range mode, with today
 * preselected, and logs the selected dates.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.view.date.CalendarPickerView;
import com.dravevel.common.pingshan.R;

import java.util.Calendar;
import java.util.Date;

public class ChooseDateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);

        //获取未来一年的日期
        Calendar nextYear = Calendar.getInstance();
        // Adds one year to the current time, which sets the picker's upper bound.
        nextYear.add(Calendar.YEAR, 1);
        CalendarPickerView calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
        Date today = new Date();
        // The picker is in RANGE mode, with today preselected.
        calendar.init(today, nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDate(today);

        // This runs once in onCreate, before the user can make any choice.
        Log.e("选择的时间----"+ calendar.getSelectedDates().toString());

    }

}
