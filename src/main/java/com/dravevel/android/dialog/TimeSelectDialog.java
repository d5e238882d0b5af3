/*
 * Shows a dialog without a title, pinned to the bottom of the screen at full width, around a
 * DatePicker whose earliest choice is the start of today. The Builder only collects the context
 * and the listener; create returns the dialog, which the caller still has to show. On confirm, the
 * picker's year, month and day become a Date at local midnight, then the dialog closes, then the
 * listener, if set, receives the Date.
 */
package com.dravevel.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import com.dravevel.common.pingshan.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog to pick a travel day, from today on. "确定" hands the picked day (at 00:00) to
 * the OnTimeSelectListener and closes; "取消" just closes.
 */
public class TimeSelectDialog extends Dialog {

    public interface OnTimeSelectListener {
        void select(Date time);
    }

    /**
     * The constructor is private, so dialogs are made only through Builder.create.
     */
    private TimeSelectDialog(Context context, final OnTimeSelectListener listener) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_select);
        final DatePicker picker = (DatePicker) findViewById(R.id.timeselect_picker);
        // The time fields are zeroed so that the lower bound is 00:00 today, not the current
        // moment.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        picker.setMinDate(today.getTimeInMillis());
        findViewById(R.id.timeselect_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.timeselect_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // clear resets every field, including the time, so the Date holds only the picked
                // day. DatePicker months start at 0, just as Calendar months do, so no offset is
                // needed: picking 3 March passes year, 2, 3.
                picked.clear();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                dismiss();
                if (listener != null) {
                    listener.select(picked.getTime());
                }
            }
        });
        // Checked for null before the bottom gravity and the full-width, content-height layout are
        // applied.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private OnTimeSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnTimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public TimeSelectDialog create() {
            return new TimeSelectDialog(context, listener);
        }
    }
}
