/*
 * Shows a date-range picker that runs from now to one year ahead, either in a reused AlertDialog
 * or in a new PopupWindow anchored at the bottom of a view, and passes the picked dates to a
 * dateCallBack. Both paths inflate the same layout, initialise the CalendarPickerView in RANGE
 * mode and wire its cancel and sure buttons. The picker and buttons sit in static fields, and the
 * sure listeners read the calendar field when clicked, so they see whichever calendar the latest
 * call of either method stored. Sure reports only when at least two dates are selected; otherwise
 * it shows a toast and the picker stays open.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.view.date.CalendarPickerView;
import com.dravevel.common.pingshan.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowDateDialog {

	//选择日期
	private static AlertDialog dialog;
	private static Window window;
	private static CalendarPickerView calendar;
	private static TextView dateCancel;
	private static TextView dateSure;
	public static void showDateDialog(Context context,final dateCallBack callBack)
	{
		// The dialog is built with the context of a call and reused by later calls with the same context.
		if (dialog == null || ((ContextWrapper) dialog.getContext()).getBaseContext() != context) {
			dialog = new AlertDialog.Builder(context).create();
		}
		dialog.show();
		window = dialog.getWindow();
		// Content is set again on every call, so a reused dialog gets a new calendar view and new
		// button listeners each time.
		window.setContentView(R.layout.activity_choose_date);
		Calendar cal = Calendar.getInstance();
		// The upper bound is one year after the moment of the call, so the selectable span is from
		// now to the same day next year.
		cal.add(Calendar.YEAR, 1);


		calendar = (CalendarPickerView) window.findViewById(R.id.calendar_view);
		Date current = new Date();
		calendar.init(current, cal.getTime()).withSelectedDate(current);
		// The calendar is initialised again with the same bounds to switch it into RANGE mode, so
		// the user can pick a start date and an end date.
		calendar.init(current, cal.getTime()).inMode(CalendarPickerView.SelectionMode.RANGE);
		dateCancel=(TextView)window.findViewById(R.id.choose_date_cancel);
		dateSure=(TextView)window.findViewById(R.id.choose_date_sure);
		dateCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// hide() keeps the dialog object alive, which lets the next call with the same
				// context reuse it.
				dialog.hide();
			}
		});
		dateSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null callBack, sure does nothing at all, not even closing the dialog.
				if (callBack!=null) {
					List<Date> dats=calendar.getSelectedDates();
					Log.e("选择日期dialog---"+dats.size());
					// A single tapped day gives one date and lands in the toast branch; a start
					// and an end give two or more.
					if (dats.size()>=2){
						callBack.dateBack(dats);
						dialog.hide();
					}else {
						ShowToast.showText("请选择日期");
					}
				}

			}
		});
	}



	private static PopupWindow popupWindow;
	private static View contentView;
	/**
	 * 选择日期
	 * @param activity
	 * @param view
	 * @param startDate
	 * @param endDate
	 * @param callBack
	 */
	public static void popupWindowDate(final Activity activity, View view, Date startDate, Date endDate, final dateCallBack callBack)
	{
		contentView = LayoutInflater.from(activity).inflate(R.layout.activity_choose_date, null, false);

		// Height is 450 dp converted to pixels using the application's current activity, not the
		// activity passed in; the true flag makes the popup focusable.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 450), true);
		// A background drawable is set so that touches outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

		// Dims the calling activity to half alpha while the popup is shown.
		Utils.windowBackGround(activity,0.5f);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, 1);

		calendar = (CalendarPickerView) contentView.findViewById(R.id.calendar_view);
		Date current = new Date();
		calendar.init(current, cal.getTime()).withSelectedDate(current);
		calendar.init(current, cal.getTime()).inMode(CalendarPickerView.SelectionMode.RANGE);
		// A non-null startDate or endDate pre-selects a previous range; null leaves only the
		// defaults from init.
		if (startDate!=null)
			calendar.selectDate(startDate);
		if (endDate!=null)
			calendar.selectDate(endDate);
		dateCancel=(TextView)contentView.findViewById(R.id.choose_date_cancel);
		dateSure=(TextView)contentView.findViewById(R.id.choose_date_sure);
		dateCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		dateSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack!=null) {
					List<Date> dats=calendar.getSelectedDates();
					Log.e("选择日期dialog---"+dats.size());
					if (dats.size()>=2){
						callBack.dateBack(dats);
						popupWindow.dismiss();
					}else {
						ShowToast.showText("请选择日期");
					}
				}

			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// callBack must be non-null on this path, because every dismissal, whether from
				// cancel, sure or an outside touch, calls it here.
				callBack.dismissWindow();
			}
		});
	}

    /**
     * The popup path calls dismissWindow after every close, but the dialog path never does;
     * dateBack always receives at least two dates.
     */
    public interface dateCallBack{
		void dateBack(List<Date> date);
		void dismissWindow();
	}
}
