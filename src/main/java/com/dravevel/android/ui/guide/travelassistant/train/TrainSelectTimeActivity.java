/*
 * Lists the trains for one day between two places and lets the user move that day back, forward or
 * to a picked date, reloading the list each time. The chosen day is kept as a Calendar in the tag
 * of txt_time: setDate and the day buttons write it, and request reads it, so that tag is the only
 * date state. The first list comes from the BEAN extra and the first date from the tag extra, with
 * no request. Later lists come from the train-list request, which uses the LOCATION1 and LOCATION2
 * extras.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.travelassistant.train.TrainSelectTimeAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.dialog.TimeSelectDialog;
import com.dravevel.android.entity.guide.travels.TrainListBeanNew;
import com.dravevel.android.entity.guide.travels.TrainListRoot;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Calendar;
import java.util.Date;

public class TrainSelectTimeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    HeadView headView;
    XRecyclerView recyclerView;
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    TextView txt_time;

    private TrainSelectTimeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainselecttime);
        ButterKnife.bind(this);

        //头部
        String str = getIntent().getStringExtra("TITLE");
        headView.setTitle(str);

        //页面初始化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) divider).setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new TrainSelectTimeAdapter(this);
        // Pulling is disabled, so the two refresh callbacks below do nothing.
        pullToRefreshXRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // The list in use is the refreshable view inside the pull-to-refresh widget, so the layout
        // manager, adapter and divider go on that view.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

        //数据加载
        //第一次加载数据
        TrainListBeanNew obj = (TrainListBeanNew) getIntent().getSerializableExtra("BEAN");
        Date date = (Date) getIntent().getSerializableExtra("tag");
        // A date from the extras only sets the label and the tag. The first list is not requested
        // but taken from the bean.
        if (date!=null){
            setDate(date);
        }
        if (obj != null) {
            adapter.addAll(obj.getTrainInfos());
        }

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {

    }

    public void onclick_beforeDay(View view) {
        Calendar tag = (Calendar) txt_time.getTag();
        // Without a tag, the step starts from now, so the first tap shows yesterday. The same
        // Calendar is then changed in place and stored back.
        if (tag == null) {
            tag = Calendar.getInstance();
        }
        tag.add(Calendar.DATE, -1);//减一天
        int cur = tag.get(Calendar.DAY_OF_WEEK);
        // Calendar.MONTH is zero-based, hence the +1. Stepping back from day 1 of a month rolls
        // over to the previous month's last day, and weekMap supplies the weekday text for
        // DAY_OF_WEEK.
        txt_time.setText(((tag.get(Calendar.MONTH) + 1) + "月" + tag.get(Calendar.DAY_OF_MONTH) + "日" + (TimerUtils.weekMap.get(cur))));
        txt_time.setTag(tag);
        request();
    }

    /**
     * Mirrors onclick_beforeDay with +1, so the first tap without a tag shows tomorrow.
     */
    public void onclick_nextDay(View view) {
        Calendar tag = (Calendar) txt_time.getTag();
        if (tag == null) {
            tag = Calendar.getInstance();
        }

        tag.add(Calendar.DATE, 1);//加一天
        int cur = tag.get(Calendar.DAY_OF_WEEK);
        txt_time.setText(((tag.get(Calendar.MONTH) + 1) + "月" + tag.get(Calendar.DAY_OF_MONTH) + "日" + (TimerUtils.weekMap.get(cur))));
        txt_time.setTag(tag);
        request();
    }

    /**
     * Picking a date updates the label and the tag and, like the day buttons, sends a
     * request.
     */
    public void onclick_time(View view) {
        TimeSelectDialog.Builder builder = new TimeSelectDialog.Builder(this);
        builder.setListener(new TimeSelectDialog.OnTimeSelectListener() {
            @Override
            public void select(Date date) {
                if (date != null) {
                    setDate(date);
                    request();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Stores a new Calendar set to the given date, so later day steps change only this Calendar.
     */
    private void setDate(Date date) {
        if (date == null) {
            return;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int cur = instance.get(Calendar.DAY_OF_WEEK);
        txt_time.setText(((instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日" + (TimerUtils.weekMap.get(cur))));
        txt_time.setTag(instance);
    }

    /**
     * Returns without a request when no date has been chosen yet. When either place extra is
     * missing or empty, it shows a toast instead.
     */
    private void request() {
        Calendar tag = (Calendar) txt_time.getTag();
        if (tag == null) {
            return;
        }
        String startPlace = getIntent().getStringExtra("LOCATION1");
        String endPlace = getIntent().getStringExtra("LOCATION2");
        if(TextUtils.isEmpty(startPlace)){
            Toast.makeText(this, "没查询到您输入的起点", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(endPlace)){
            Toast.makeText(this, "没查询到您输入的终点", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取数据
        String s = TimerUtils.format(tag.getTime(),"yyyy-MM-dd");
        // The day goes to the request as text in the yyyy-MM-dd pattern. The typed success
        // callback is left empty, and the raw body is handled in onSuccess.
        RequestData.getRrainLis(s, startPlace, endPlace, new HttpCallBack<TrainListBeanNew>(TrainListBeanNew.class, this) {
            @Override
            public void success(HttpResultBean<TrainListBeanNew> o) {

            }

            @Override
            public void onSuccess(String data) {
                // A null body or a null parse leaves the current list as it is. A missing train
                // list empties it.
                if(data == null){
                    return;
                }
                Gson gson = new Gson();
                // The body is parsed as TrainListRoot, whose data holds the TrainListBeanNew with
                // the train list.
                TrainListRoot root = gson.fromJson(data, TrainListRoot.class);
                if (root != null) {
                    TrainListBeanNew trainList = root.getData();
                    if(trainList == null || trainList.getTrainInfos() == null){
                        adapter.clear();
                        return;
                    }
                    // The list is cleared before adding, so each successful request replaces the
                    // previous day's trains rather than appending to them.
                    adapter.clear();
                    adapter.addAll(trainList.getTrainInfos());
                }
            }
        });
    }
}
