/*
 * Shows a two-month scrolling calendar, lets the user pick one day or a start and end day, and
 * returns the choice to the caller with result code 200. onCreate runs initView first, which reads
 * the intent extras (dates, single or double mode, type code, per-month price objects) and creates
 * the adapter. It then runs initDate, which builds one DateInfo per month through setCurMonthDay
 * and fills the adapter's list. Taps come back through onDaySelectListener. It rejects past or
 * unusable days, resets earlier highlights through GridView2Adapter's static views, and records
 * s_begDate and then s_endDate.
 */
package com.dravevel.android.view.orderCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.LineMonthPriceBean;
import com.dravevel.android.entity.SceneryMonthPriceEntity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.orderCalendar.adapter.CalendarAdapter;
import com.dravevel.android.view.orderCalendar.adapter.GridView2Adapter;
import com.dravevel.android.view.orderCalendar.util.DateInfo;
import com.dravevel.android.view.orderCalendar.util.DateUtil;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择
 */
public class CalendarActivity extends BaseActivity implements CalendarAdapter.OnDaySelectListener {
    @BindView(R.id.head_order_calendar)
    HeadView headView;
    /**
     * Dates passed in by the caller; setCurMonthDay compares each day string with them to flag the
     * begin and end cells, which GridView2Adapter then highlights.
     */
    private String begDate;
    private String endDate;

    private Context context;

    private ListView lvdate;
    /**
     * The same list object is shared with the adapter, so initDate clears and refills it rather
     * than assigning a new list.
     */
    private List<DateInfo> listDate;
    private CalendarAdapter adapter;

    /**
     * Selection made in this screen: while s_begDate is null or empty, the next tap is taken as
     * the start; after that, a tap is taken as a candidate end.
     */
    private String s_begDate;   // 开始日期
    private String s_endDate;   // 结束日期

    // 是否需要选择离店时间
    private boolean isSelectDouble = false;
    // 判断数据类型
    private int type = 0;
    // 门票数据
    private SceneryMonthPriceEntity currentMonthPrice, nextMonthPrice, monthPrice;
    // 线路数据
    private LineMonthPriceBean lineCurrentMonthPrice, lineNextMonthPrice, lineMonthPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_calendar);
        // Binding must happen before headView is used on the next lines.
        ButterKnife.bind(this);
        context = this;
        headView.setTitle("时间选择");
        // initView must run before initDate, because initDate reads type and the price objects and
        // notifies the adapter that initView creates.
        initView();
        initDate();
    }

    public void initView() {

        Intent intent = getIntent();
        // Stays null if the caller sends no begDate extra, in which case no cell is flagged as the
        // start.
        begDate = intent.getStringExtra("begDate");

        // 是否需要选择离店时间
        if (intent.hasExtra("isSelectDouble")) {
            isSelectDouble = intent.getBooleanExtra("isSelectDouble", false);
        }

        // endDate is read only in double mode; otherwise it stays null and no cell gets the end
        // flag.
        if (isSelectDouble) {
            endDate = intent.getStringExtra("endDate");
        }

        type = intent.getIntExtra("type", 0);

        // Type 4 is folded into 0, so it gets the SceneryMonthPriceEntity handling in every later
        // branch.
        if (type == 4) {
            type = 0;
        }

        // 门票数据对象
        if (type == 0) {
            // The "current" and "next" extras feed month 0 and month 1 in initDate; for any type
            // other than 0 or 2, every price object stays null and no prices are shown.
            currentMonthPrice = (SceneryMonthPriceEntity) intent.getSerializableExtra("current");
            nextMonthPrice = (SceneryMonthPriceEntity) intent.getSerializableExtra("next");
        }

        // 线路数据对象
        else if (type == 2) {
            lineCurrentMonthPrice = (LineMonthPriceBean) intent.getSerializableExtra("current");
            lineNextMonthPrice = (LineMonthPriceBean) intent.getSerializableExtra("next");
        }

        lvdate = (ListView) findViewById(R.id.lvdate);
        listDate = new ArrayList<>();
        // The adapter starts with an empty list; rows appear once initDate fills it and calls
        // notifyDataSetChanged.
        adapter = new CalendarAdapter(this, listDate);
        lvdate.setAdapter(adapter);
        // Registers this activity so grid taps on real days reach onDaySelectListener.
        adapter.setOnDaySelectListener(this);
    }

    @Override
    public void onDaySelectListener(View view, DateInfo.Days listDay) {
        try {
            // 过滤过去时间
            Date selectDate = DateUtil.parseDay(listDay.getDay());
            // Both sides go through parseDay, so only whole days are compared; a tap on today
            // passes, while a tap on yesterday shows a toast and stops.
            Date curDate = DateUtil.parseDay(DateUtil.getCurDate());

            if (selectDate.getTime() < curDate.getTime()) {
                ShowToast.showText("选择日期不能小于当前日期");
                return;
            }
            // For type 0 a day is usable only if setCurMonthDay copied a price onto it, which it
            // does only when the entry's price is not -1.
            if (type == 0 && !Utils.isnotNull(listDay.getPrice())) {
                ShowToast.showText("选择的日期无效");
                return;
            } else if (type == 2 && ("-1.0".equals(listDay.getPrice()) || "-1".equals(listDay.getPrice()))) {
                ShowToast.showText("当前票已告罄，请重新选择");
                return;
            }
        } catch (Exception e) {
            // A parse failure is only logged, and the tap still goes on to the selection logic
            // below.
            e.printStackTrace();
        }

        // Un-highlights the previously selected start cell, which also clears GridView2Adapter's
        // startDate and range shading, before the new tap is applied.
        if (!"".equals(begDate) && GridView2Adapter.viewIn != null) {
            // 初始化视图
            GridView2Adapter.backInit(GridView2Adapter.viewIn, 1);
        }

        // Same reset for the previously selected end cell.
        if (!"".equals(endDate) && GridView2Adapter.viewOut != null) {
            // 初始化视图
            GridView2Adapter.backInit(GridView2Adapter.viewOut, 2);
        }

        // 如果开始时间为空
        if (s_begDate == null || s_begDate.equals("")) {
            // 选择开始时间
            s_begDate = listDay.getDay();
            // Highlights the tapped cell as the start, and records it in GridView2Adapter.viewIn
            // so a later tap can reset it.
            GridView2Adapter.selectView(view, 1);

            // 判断是否需要选择离店时间,如果是单选中，控制关闭窗口
            if (!isSelectDouble) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Single mode returns the start day plus, for type 0 or 2, the Days object's price
                // bean under "dayPrice".
                bundle.putString("begDate", s_begDate);

                if (type == 0) {
                    bundle.putSerializable("dayPrice", listDay.getDatePriceBean());
                } else if (type == 2) {
                    bundle.putSerializable("dayPrice", listDay.getLineDatePriceBean());
                }

                intent.putExtras(bundle);
                // Result code 200 is what the caller receives, not RESULT_OK.
                setResult(200, intent);
                finish();
            }
        } else {
            // The second tap is provisionally the end date; the checks below decide whether it
            // stays.
            s_endDate = listDay.getDay();
            // 点击的是同一天
            if (s_begDate.equals(s_endDate)) {
                // A second tap on the start day is ignored, and the user can still pick an end
                // day.
                return;
            } else {
                // 选择的日期小于之前的开始日期,更新一下开始日期
                Date eDate = DateUtil.parseDay(s_endDate);
                Date sDate = DateUtil.parseDay(s_begDate);
                // A second tap earlier than the start moves the start instead. For example,
                // tapping day 20 and then day 12 makes day 12 the start and still waits for an
                // end.
                if (eDate.getTime() < sDate.getTime()) {
                    GridView2Adapter.selectView(view, 1);
                    // 选择一下
                    s_begDate = listDay.getDay();
                    return;
                }

                // 选择离店时间
                GridView2Adapter.selectView(view, 2);

                // Double mode returns only the two date strings, with no price bean.
                Intent intent = new Intent();
                intent.putExtra("begDate", s_begDate);
                intent.putExtra("endDate", s_endDate);

                setResult(200, intent);

                finish();
            }
        }
    }


    /**
     * 初始化日期数据
     */

    private void initDate() {
        // Built in a local list first, so the adapter's list changes only once, at the end.
        List<DateInfo> listDate = new ArrayList<>();
        Date now = new Date();
        // Month 0 is the current month and month 1 the next; the loop index also picks the
        // "current" or "next" price object.
        int moth_total = 2; // 2 个月
        for (int i = 0; i < moth_total; i++) {
            DateInfo dateInfo = new DateInfo();
            Date date = DateUtil.addDate(now, Calendar.MONTH, i);
            String month = DateUtil.formatYear(date) + "年" + DateUtil.formatMonth(date) + "月";
            dateInfo.setMonth(month);

            if (type == 0) {
                if (i == 0) {
                    // monthPrice and lineMonthPrice are fields that setCurMonthDay reads, so they
                    // must be assigned before the call on the next step.
                    monthPrice = currentMonthPrice;
                } else {
                    monthPrice = nextMonthPrice;
                }
            } else if (type == 2) {
                if (i == 0) {
                    lineMonthPrice = lineCurrentMonthPrice;
                } else {
                    lineMonthPrice = lineNextMonthPrice;
                }
            }

            List<DateInfo.Days> listDay = setCurMonthDay(date);
            // The first cell is a blank placeholder unless day 1 falls on a Sunday. So the
            // leading placeholders are skipped to reach day 1.
            int firstDay = 0;
            while (listDay.get(firstDay).getDay().length() == 0) {
                firstDay++;
            }
            DateInfo.Days days = listDay.get(firstDay);
            // 春节在本月第一天时，上个月最后一天显示为除夕
            // 除了第一个月之外
            if (i != 0 && (days.getDisplayNongliDate()).equals("春节")) {
                // When the Spring Festival label lands on day 1 of this month, the eve label goes
                // on the last cell of the previous month's list; that cell is always a real day,
                // because placeholders only lead a month.
                DateInfo preDateInfo = listDate.get(i - 1);
                DateInfo.Days preDays = preDateInfo.getListDay().get(preDateInfo.getListDay().size() - 1);
                preDays.setDisplayNongliDate("除夕");
                preDays.setDefNongTextColor(context.getResources().getColor(R.color.txt_orange));
            }
            dateInfo.setListDay(listDay);
            listDate.add(dateInfo);
        }
        // Replacing the contents, not the reference, keeps the adapter pointing at the list it was
        // given.
        this.listDate.clear();
        this.listDate.addAll(listDate);
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理显示的数据;
     *
     * @param time
     * @return List<Days>
     * 列表数据保存更新的值
     */
    private List<DateInfo.Days> setCurMonthDay(Date time) {
        List<DateInfo.Days> list = new ArrayList<DateInfo.Days>();
        // 该月的年月
        String date = DateUtil.formatYearMonth(time);
        // Calendar.DAY_OF_WEEK counts from Sunday = 1 to Saturday = 7, so dayFirst - 1 blank cells
        // put day 1 under its weekday. For example, a month starting on a Wednesday gets dayFirst
        // 4 and three blanks.
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int dayFirst = cal.get(Calendar.DAY_OF_WEEK);
        // 得到一个月最大的天数
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 占位用的天数
        for (int i = 0; i < dayFirst - 1; i++) {
            DateInfo.Days day = new DateInfo.Days();
            day.setDay("");
            day.setDisplayDay("");
            day.setNongliDate("");
            day.setDisplayNongliDate("");
            list.add(day);
        }
        // 循环 到 每个月最后一天
        for (int i = 1; i <= maxDay; i++) {
            String strTmp = i + "";
            if (strTmp.length() == 1) {
                // Pads single-digit days, so 5 becomes "05" and the day string is the year-month
                // text plus "-05", the form compared with begDate, endDate and today.
                strTmp = "0" + i;
            }
            String day = date + "-" + strTmp;
            // getLunar supplies the Days object, including its lunar and holiday text, which is
            // then filled with display settings.
            DateInfo.Days lunar = DateUtil.getLunar(day);

            lunar.setDefNongTextColor(context.getResources().getColor(R.color.txt_orange));

            // 门票数据限定
            if (type == 0 && Utils.isnotNull(monthPrice)) {
                // The price list is indexed by day - 1, so it is expected to hold one entry per
                // day in order; the price is copied only when it is not -1 and the entry's date
                // equals the day number.
                SceneryMonthPriceEntity.DataPricesBean.DatePriceBean datePriceBean = monthPrice.getDataPrices().getDatePrice().get(i - 1);
                if (datePriceBean.getPrice() != -1 && datePriceBean.getDate() == i) {
                    lunar.setPrice(datePriceBean.getPrice() + "");
                }
                lunar.setDatePriceBean(datePriceBean);
            }

            // 线路数据限定
            else if (type == 2 && Utils.isnotNull(lineMonthPrice) && Utils.isnotNull(lineMonthPrice.getDataPrices().getDatePrice())) {
                // Unlike type 0, a -1 price is copied too, so getView and onDaySelectListener can
                // treat that day as sold out.
                LineMonthPriceBean.DataPricesBean.DatePriceBean datePriceBean = lineMonthPrice.getDataPrices().getDatePrice().get(i - 1);
                if (datePriceBean.getDate() == i) {
                    lunar.setPrice(datePriceBean.getPrice() + "");
                }
                lunar.setLineDatePriceBean(datePriceBean);
            }

            lunar.setType(type);

            // Only holidays show their lunar text by default; other days keep it invisible.
            if (lunar.isHoliday()) {
                lunar.setDefNongTextColor(context.getResources().getColor(R.color.txt_orange));
                lunar.setShow(true);
            } else {
                lunar.setShow(false);
            }
            lunar.setDefNongTextSize(context.getResources().getDimension(com.dravevel.guide.R.dimen.txt_12));

            // 除夕
            if (lunar.getDisplayNongliDate().equals("春节") && list.size() > 0) {
                // A Spring Festival label marks the cell before it as the eve; the length check
                // skips blank placeholders, and initDate handles the case where the festival falls
                // on day 1.
                DateInfo.Days preDay = list.get(list.size() - 1);
                if (preDay.getDay().length() > 0) {
                    preDay.setDisplayNongliDate("除夕");
                    preDay.setDefNongTextColor(context.getResources().getColor(R.color.txt_orange));
                }
            }

            lunar.setDefTextColor(context.getResources().getColor(com.dravevel.guide.R.color.txt_gray));
            if ((i + dayFirst) % 7 == 0 || (i + dayFirst - 1) % 7 == 0) {
                // 周日，周六
            }
            lunar.setDefTextSize(context.getResources().getDimension(com.dravevel.guide.R.dimen.txt_13));
            if (DateUtil.getCurDate().equals(day)) {
                // 今日
                lunar.setCurDay(true);
                // Today shows "今天" in place of the number; the day string set below is unaffected.
                strTmp = "今天";
            }
            // These flags make GridView2Adapter.getView call selectView on the cell, so passed-in
            // dates appear highlighted.
            if (day.equals(begDate)) {
                // 是否是开始时间
                lunar.setBeginDay(true);
            } else if (day.equals(endDate)) {
                lunar.setEndDay(true);
            }
            lunar.setDay(day);

            if (strTmp.startsWith("0")) {
                // Only padded single-digit days start with "0", and they contain just that one
                // zero, so "05" becomes "5".
                strTmp = strTmp.replace("0", "");
            }
            lunar.setDisplayDay(strTmp);
            lunar.setBgColor(Color.WHITE);
            list.add(lunar);
        }
        return list;
    }
}
