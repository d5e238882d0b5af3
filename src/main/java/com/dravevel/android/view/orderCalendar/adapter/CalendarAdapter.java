/*
 * List adapter with one row per month. Each row shows the DateInfo month label and a MyGridView
 * backed by a new GridView2Adapter over that month's day cells. Taps on real days are forwarded,
 * with the tapped cell view, to the registered OnDaySelectListener. CalendarActivity registers
 * itself as that listener and does the selection logic.
 */
package com.dravevel.android.view.orderCalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.android.view.orderCalendar.util.DateInfo;
import com.dravevel.android.view.orderCalendar.util.MyGridView;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private Context context;
    private List<DateInfo> listDate;

    public CalendarAdapter(Context context, List<DateInfo> listDate) {
        this.context = context;
        this.listDate = listDate;
    }

    @Override
    public int getCount() {
        return listDate.size();
    }

    @Override
    public Object getItem(int position) {
        return listDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through the ViewHolder tag, so the lookups happen only when a row view
        // is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_calendar, null);
            holder.tv_yyyyMonth = (TextView) convertView.findViewById(R.id.tv_yyyyMonth);
            holder.gv_calendar = (MyGridView) convertView.findViewById(R.id.gv_calendar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DateInfo dateInfo = listDate.get(position);
        holder.tv_yyyyMonth.setText(dateInfo.getMonth());
        List<DateInfo.Days> listDay = dateInfo.getListDay();
        // A new grid adapter is made on every bind; selection survives because GridView2Adapter
        // keeps it in static fields and in flags on the Days objects.
        GridView2Adapter adapter = new GridView2Adapter(context, listDay);
        holder.gv_calendar.setAdapter(adapter);

        holder.gv_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the Days object through the grid's own adapter, so the position refers to
                // that month's cell list.
                DateInfo.Days obj = (DateInfo.Days) parent.getAdapter().getItem(position);
                // 跳过占位用的空白日期
                if (!"".equals(obj.getDay())) {
                    // Taps are silently dropped until a listener is set.
                    if (callBack != null) {
                        callBack.onDaySelectListener(view, obj);
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tv_yyyyMonth;
        MyGridView gv_calendar;
    }

    public interface OnDaySelectListener {
        void onDaySelectListener(View view, DateInfo.Days days);
    }

    /**
     * Single listener; setting another replaces the previous one.
     */
    private CalendarAdapter.OnDaySelectListener callBack;

    public void setOnDaySelectListener(CalendarAdapter.OnDaySelectListener callBack) {
        this.callBack = callBack;
    }
}
