/*
 * Collects a departure station, an arrival station and a travel date, then queries the train list
 * and opens the result screen with the returned data. Station names and codes live in four string
 * fields that only onActivityResult and the swap button change. The chosen date is kept as a Date
 * in txt_date's tag: onCreate sets it to today and the date dialog replaces it. request reads
 * these fields, stops at the first missing value, sends the query and then saves the station pair.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.dialog.TimeSelectDialog;
import com.dravevel.android.entity.guide.travels.TrainListBeanNew;
import com.dravevel.android.entity.guide.travels.TrainListRoot;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.utils.annotation.ViewToastInject;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

/**
 * 火车票查询
 */

public class TrainticketsActivity extends BaseActivity {

    /**
     * Display names of the chosen stations, shown in the address views and sent by saveStation;
     * both start empty until the picker returns.
     */
    private String mStrefromAdr = "";
    private String mStretoAdr = "";
    /**
     * Station codes sent to the train query and passed on to the result screen; request shows a
     * toast and stops while either is empty.
     */
    private String fromStrID = "";
    private String ArraveStrId = "";


    //    时间
    TextView txt_date;

    //    周
    TextView txt_week;
    MyIndexBanner ticketBanner;
    TextView edt_fromAdr;
    TextView edt_toAdr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traintickets);
        // Binding must come before the banner and date setup, because the view fields below stay
        // null until it runs.
        ButterKnife.bind(this);
        WlmqIndexFragment.setBanner(ticketBanner, 0, "train_query_top");
        Calendar temp = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: a MONTH value of 0 is shown as "1月".
        txt_date.setText(temp.get(Calendar.YEAR) + "年" + (temp.get(Calendar.MONTH) + 1) + "月" + temp.get(Calendar.DAY_OF_MONTH) + "日");
        // The Date tag is what request reads, so setting it here lets a query run without ever
        // opening the date dialog.
        txt_date.setTag(temp.getTime());
        int weekint = temp.get(Calendar.DAY_OF_WEEK);
        // The day difference is a key into todyMap; when it has no non-empty entry the suffix is
        // blank, otherwise the label is wrapped in parentheses after the weekday.
        int todayInt = TimerUtils.getDaydifference(temp.getTime());
        String todayStr = TimerUtils.todyMap.get(todayInt);
        todayStr = !TextUtils.isEmpty(todayStr) ? "(" + todayStr + ")" : "";
        txt_week.setText(TimerUtils.weekMap.get(weekint) + todayStr);

        edt_fromAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both address pickers use the same REQUEST_CODE and differ only in the "Travel"
                // extra; onActivityResult tells the replies apart by result code.
                Intent intent = new Intent(TrainticketsActivity.this, TrainticketCityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Travel", "1");
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        edt_toAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrainticketsActivity.this, TrainticketCityActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Travel", "2");
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

    }

    LinearLayout llDate;
    Button btnSubmit;

    /**
     * Names, codes and labels are swapped together so what is shown matches what is queried; only
     * the two names are checked, not the codes.
     */
    public void onclick_change(View v) {
        if (Utils.isnotNull(mStrefromAdr) && Utils.isnotNull(mStretoAdr)) {
            String from = mStrefromAdr;
            String to = mStretoAdr;
            String fromCode = fromStrID;
            String toCode = ArraveStrId;

            edt_fromAdr.setText(to);
            edt_toAdr.setText(from);
            mStrefromAdr = to;

            mStretoAdr = from;

            fromStrID = toCode;
            ArraveStrId = fromCode;
        } else {
            ShowToast.showText("请选择目的地");
        }
    }

    //选择时间
    public void onclick_chooseDate(View v) {
        TimeSelectDialog.Builder builder = new TimeSelectDialog.Builder(TrainticketsActivity.this);
        builder.setListener(new TimeSelectDialog.OnTimeSelectListener() {
            @Override
            public void select(Date time) {
                // A null time leaves the previous label and tag in place.
                if (time != null) {
                    Calendar temp = Calendar.getInstance();
                    temp.setTime(time);
                    txt_date.setText(temp.get(Calendar.YEAR) + "年" + (temp.get(Calendar.MONTH) + 1) + "月" + temp.get(Calendar.DAY_OF_MONTH) + "日");
                    txt_date.setTag(time);
                    int weekint = temp.get(Calendar.DAY_OF_WEEK);
                    int todayInt = TimerUtils.getDaydifference(time);
                    String todayStr = TimerUtils.todyMap.get(todayInt);
                    todayStr = !TextUtils.isEmpty(todayStr) ? "(" + todayStr + ")" : "";
                    txt_week.setText(TimerUtils.weekMap.get(weekint) + todayStr);
                }
            }
        });
        builder.create().show();
    }

    //返回
    public void onclick_back(View v) {
        finish();
    }

    //查询
    public void onclick_submit(View v) {
        request();
    }

    /**
     * Checks run in order (annotated views, date tag, departure code, arrival code) and the first
     * failure returns before any request is sent.
     */
    private void request() {
        if (!ViewToastInject.check(this)) {
            return;
        }
        if (txt_date.getTag() == null) {
            Toast.makeText(TrainticketsActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
            return;
        }
        final Date tag = (Date) txt_date.getTag();
        // The query takes the date as yyyy-MM-dd text, while the result screen gets the Date
        // object itself through the "tag" extra.
        final String dateTime = TimerUtils.format(tag, "yyyy-MM-dd");
        if (TextUtils.isEmpty(fromStrID)) {
            Toast.makeText(TrainticketsActivity.this, "没有查询到出发站点简写", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(ArraveStrId)) {
            Toast.makeText(TrainticketsActivity.this, "没有查询到到达站点简写", Toast.LENGTH_SHORT).show();
            return;
        }
        //列车查询
        RequestData.getRrainLis(dateTime, fromStrID, ArraveStrId, new HttpCallBack<TrainListBeanNew>(TrainListBeanNew.class, this) {
            @Override
            public void success(HttpResultBean<TrainListBeanNew> result) {

            }

            // The raw response string is parsed here with Gson into TrainListRoot; success does
            // nothing. A null root or null data opens no screen and shows no message.
            @Override
            public void onSuccess(String t) {
                TrainListRoot root = new Gson().fromJson(t, TrainListRoot.class);
                if (root == null) {
                    return;
                }
                if (root.getData() != null) {
                    Intent intent = new Intent(TrainticketsActivity.this, TrainSelectTimeActivity.class);
                    intent.putExtra("BEAN", root.getData());
                    intent.putExtra("LOCATION1", fromStrID);
                    intent.putExtra("LOCATION2", ArraveStrId);
                    // Title is the two labels joined by "-", read from the views at response time,
                    // so a swap made while waiting changes the title but not the codes already
                    // sent.
                    intent.putExtra("TITLE", edt_fromAdr.getText().toString() + "-" + edt_toAdr.getText().toString());
                    intent.putExtra("tag", tag);
                    startActivity(intent);
                }
            }
        });
        // Runs as soon as the query is sent, not from its callback, so the pair is saved whenever
        // validation passes, whatever the query returns.
        saveStation();
    }

    /**
     * 保存出发和到达站点
     */
    private void saveStation() {
        StringBuffer buffer = new StringBuffer();
        // Sends the two names joined by a comma: names A and B give "A,B".
        buffer.append(mStrefromAdr).append(",").append(mStretoAdr);
        RequestData.saveStation(buffer.toString(), new HttpCallBack() {
            @Override
            public void success(HttpResultBean result) {

            }

            @Override
            public boolean onCache(Object t) {
                return false;
            }

            @Override
            public void onSuccess(Object t) {
                // The catch also covers a null t, whose toString would throw.
                try {
                    LogUtils.e(t.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //选择地址回调
    private final int REQUEST_CODE = 1;
    private final int RESULT_CODE = 101;
    private final int RESULT_CODE2 = 102;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CODE fills the departure and RESULT_CODE2 the arrival; any other result code,
        // such as a cancelled picker, changes nothing.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_CODE) {
                mStrefromAdr = data.getExtras().getString("mcearchCity");
                fromStrID = data.getExtras().getString("mcearchCityId");
                edt_fromAdr.setText(mStrefromAdr);
            } else if (resultCode == RESULT_CODE2) {
                mStretoAdr = data.getExtras().getString("mcearchCity");
                ArraveStrId = data.getExtras().getString("mcearchCityId");
                edt_toAdr.setText(mStretoAdr);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
