/*
 * Draws the day cells of one month and applies selection highlighting. Selection state sits in
 * static fields shared by every instance: viewIn and viewOut hold the last highlighted start and
 * end views, startDate and endDate their day strings, and viewList the shaded range cells.
 * selectView sets these fields and backInit resets a cell and clears the range. getView draws each
 * cell from its DateInfo.Days, calls selectView for cells flagged as begin or end, and shades
 * range cells. selectView and backInit need a view made by getView, since they read its holder and
 * Days tag.
 */
package com.dravevel.android.view.orderCalendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Utils;
import com.dravevel.android.view.orderCalendar.util.DateInfo;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class GridView2Adapter extends BaseAdapter {
    private List<DateInfo.Days> listDay;
    private Context context;
    // 入住到离店区间内的视图
    public static List<View> viewList = new ArrayList<>();
    /**
     * Set only when a selected Days has type 1, so range shading applies only to that type.
     */
    private static String startDate;
    private static String endDate;

    public static View viewIn;
    public static View viewOut;

    public GridView2Adapter(Context context, List<DateInfo.Days> listDay) {
        this.context = context;
        this.listDay = listDay;
    }

    @Override
    public int getCount() {
        return listDay.size();
    }

    @Override
    public Object getItem(int position) {
        return listDay.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GrideViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_gridview, null);
            holder = new GrideViewHolder();
            holder.tvNL = (TextView) convertView.findViewById(R.id.tv_calendar);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_calendar_day);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (GrideViewHolder) convertView.getTag();
        }

        DateInfo.Days days = listDay.get(position);
        // Blank placeholders have an empty day string, so no day, lunar or price text is set for
        // them.
        if (!days.getDay().equals("")) {
            holder.tvDay.setText(days.getDisplayDay());
            holder.tvDay.setTextColor(days.getDefTextColor());
            holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, days.getDefTextSize());
            // Stores the Days on tvDay so that selectView and backInit can recover it from the
            // cell view alone.
            holder.tvDay.setTag(days);
            holder.tvNL.setText(days.getDisplayNongliDate());
            holder.tvNL.setTextColor(days.getDefNongTextColor());
            holder.tvNL.setTextSize(TypedValue.COMPLEX_UNIT_PX, days.getDefNongTextSize());
            if (days.isShow()) {
                holder.tvNL.setVisibility(View.VISIBLE);
            } else {
                holder.tvNL.setVisibility(View.INVISIBLE);
            }

            // Type 0 shows a price only when one was copied, that is, when it was not -1.
            if (Utils.isnotNull(days.getPrice()) && days.getType() == 0) {
                holder.tvPrice.setText("￥" + days.getPrice());
            }

            if (days.getType() == 2) {
                // For type 2, a -1 price replaces the day number with a sold-out label in gray.
                if ("-1.0".equals(days.getPrice()) || "-1".equals(days.getPrice())) {
                    holder.tvDay.setText("已告罄");
                    holder.tvDay.setTextColor(context.getResources().getColor(com.dravevel.guide.R.color.txt_gray));
                } else {
                    holder.tvPrice.setText("￥" + days.getPrice());
                }
            }

        }

        if (days.isCurDay()) {
        }

        if (days.isBeginDay()) {
            // Re-highlights on every bind, so a selection flagged on the Days object stays visible
            // after the grid is rebuilt or scrolled.
            selectView(convertView, 1);
        }

        if (days.isEndDay()) {
            selectView(convertView, 2);
        }

        if (Utils.isnotNull(startDate) && Utils.isnotNull(endDate)) {
            // Cells for which DateUtil.COMPARE_DATE returns true against startDate and endDate are
            // shaded and recorded.
            if (DateUtil.COMPARE_DATE(days.getDay(), startDate, endDate)) {
                // The contains check keeps each view once, so backInit resets it only once.
                if (!viewList.contains(convertView)) {
                    viewList.add(convertView);
                }
                convertView.setBackgroundColor(context.getResources().getColor(R.color.commit_unfocusable));
            }
        }

        try {
            // 占位用的空白格子置灰
            if (days.getDisplayDay().equals("") || days.getDisplayDay().length() < 1) {
                holder.tvDay.setTextColor(Color.GRAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("异常", e.toString());
        }
        return convertView;

    }


    /**
     * 点击日期，进行视图操作
     *
     * @param convertView
     */
    public static void selectView(View convertView, int in) {
        GrideViewHolder holder = (GrideViewHolder) convertView.getTag();
        DateInfo.Days days = (DateInfo.Days) holder.tvDay.getTag();
        // The show flag is stored on the Days object; the lunar text is made visible here only for
        // holidays.
        days.setShow(true);
        convertView.setBackgroundResource(com.dravevel.guide.R.color.main);
        holder.tvDay.setTextColor(Color.WHITE);
        holder.tvDay.setText(days.getDisplayDay());
        if (days.isHoliday()) {
            holder.tvNL.setTextColor(Color.WHITE);
            holder.tvNL.setVisibility(View.VISIBLE);
        } else {
            holder.tvNL.setVisibility(View.INVISIBLE);
        }

        holder.tvPrice.setTextColor(Color.WHITE);

        // 1 marks a start; any other value marks an end.
        if (in == 1) {
            if (days.getType() == 1) {
                holder.tvPrice.setText("入住");
                startDate = days.getDay();
            }
            // Remembered so CalendarActivity can call backInit on it before the next selection.
            viewIn = convertView;
            days.setBeginDay(true);
        } else {
            if (days.getType() == 1) {
                holder.tvPrice.setText("离店");
                endDate = days.getDay();
            }
            viewOut = convertView;
            days.setEndDay(true);
        }
    }

    public static void backInit(View convertView, int in) {
        GrideViewHolder holder = (GrideViewHolder) convertView.getTag();
        DateInfo.Days days = (DateInfo.Days) holder.tvDay.getTag();
        // Reverses selectView: white background, the default text color and the default lunar-text
        // visibility.
        days.setShow(false);
        convertView.setBackgroundColor(Color.WHITE);
        holder.tvDay.setTextColor(days.getDefTextColor());
        holder.tvPrice.setTextColor(Color.WHITE);
        if (days.isHoliday()) {
            holder.tvNL.setVisibility(View.VISIBLE);
            holder.tvNL.setTextColor(days.getDefNongTextColor());
            holder.tvNL.setText(days.getDisplayNongliDate());
        } else {
            holder.tvNL.setVisibility(View.INVISIBLE);
        }

        // Clears only the side being reset, but the range list below is cleared either way.
        if (in == 1) {
            days.setBeginDay(false);
            startDate = null;
        } else {
            days.setEndDay(false);
            endDate = null;
        }

        if (Utils.isnotNull(viewList) && viewList.size() > 0) {
            for (View view : viewList) {
                view.setBackgroundColor(Color.WHITE);
            }
            viewList.clear();
        }
    }

    public class GrideViewHolder {
        TextView tvPrice;
        TextView tvNL;
        TextView tvDay;
    }

}
