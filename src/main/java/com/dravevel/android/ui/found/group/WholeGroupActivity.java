/*
 * Shows every open group for one group-buy item as a pull-to-refresh, paged list, with a live
 * countdown and a stock count above it. initView runs once the views are bound and starts two
 * independent requests: the countdown request sets timeTotal and starts the Handler-driven ticker,
 * and getData fills dataList through the shared adapter. The page field is shared by the pull
 * listener callbacks, the empty-frame click and the getData callbacks, which all move it or read
 * it to decide between replacing and appending. Each row's pay button opens JoinGroupActivity for
 * that group.
 */
package com.dravevel.android.ui.found.group;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.CountDownEntity;
import com.dravevel.android.entity.found.WholeGroupEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class WholeGroupActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    HeadView headWholeGroup;
    TextView tvWholeGroupStatus;
    TextView tvWholeGroupHour1;
    TextView tvWholeGroupHour2;
    TextView tvWholeGroupHour3;
    TextView tvWholeGroupMinute1;
    TextView tvWholeGroupMinute2;
    TextView tvWholeGroupSecond1;
    TextView tvWholeGroupSecond2;
    TextView tvWholeGroupNumber;
    FrameLayout framelayoutTabindex;
    PullDownView listWholeGroup;
    ListView listView;
    /**
     * Item id taken from the launching Intent's "id" extra; it is sent with both requests and
     * passed on to JoinGroupActivity.
     */
    String id;

    /**
     * One-based page index: refresh and the empty-frame click reset it to 1, onMore raises it, and
     * a failed or empty load-more lowers it again, so it always names the last page actually
     * shown.
     */
    int page = 1;
    int limitPage = 10;
    CommonAdapter<WholeGroupEntity> wholeGroupAdapter;
    List<WholeGroupEntity> dataList = new ArrayList<>();
    /**
     * Remaining countdown value, lowered by one on each 1000 ms tick of runnable and kept at or
     * above zero only by the positive check before scheduling.
     */
    long timeTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_group);
        // Binding has to happen before initView, because initView dereferences bound fields such
        // as headWholeGroup and listWholeGroup.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        headWholeGroup.setTitle("全部拼团");
        listWholeGroup.setHideFooter();
        // The inner ListView is fetched before setOtherGroupOpenAdapter, which attaches the
        // adapter to it.
        listView = listWholeGroup.getListView();
        listWholeGroup.setOnPullDownListener(this);
        setCountDown();
        // The adapter is created before the first request, so the success callback always has an
        // adapter to notify.
        setOtherGroupOpenAdapter();
        getData();
    }

    /**
     * Loads the current page of open groups; the value of page at reply time decides whether rows
     * replace dataList (page 1) or are appended to it.
     */
    public void getData() {
        ProductRequestData.getWholeGroup(id, page, limitPage, SpFile.getString("token"), new HttpCallBack<WholeGroupEntity>(WholeGroupEntity.class, WholeGroupActivity.this) {
            @Override
            public void success(HttpResultBean<WholeGroupEntity> response) {
                // Any non-zero code or an empty result hides the list and shows the empty frame on
                // page 1; on later pages the list stays and the page counter is stepped back.
                if (response.getCode() == 0 && Utils.isnotNull(response.getDatas()) && response.getDatas().size() > 0) {
                    listWholeGroup.setVisibility(View.VISIBLE);
                    framelayoutTabindex.setVisibility(View.GONE);
                    if (page == 1) {
                        listWholeGroup.RefreshComplete();
                        // A page-1 reply replaces the list, so a refresh never duplicates rows
                        // already shown.
                        dataList.clear();
                    } else {
                        listWholeGroup.notifyDidMore();
                    }
                    if (Utils.isnotNull(response.getPage())) {
                        // The footer that triggers onMore is shown only while more pages remain,
                        // for example currPage 2 of totalPage 3 shows it and 3 of 3 hides it; with
                        // no page info the footer is left as it was.
                        if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                            listWholeGroup.setShowFooter();
                        } else {
                            listWholeGroup.setHideFooter();
                        }
                    }
                    dataList.addAll(response.getDatas());
                    wholeGroupAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page = page - 1;
                    listWholeGroup.notifyDidMore();
                } else {
                    listWholeGroup.setVisibility(View.GONE);
                    framelayoutTabindex.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String message) {
                // A failed load-more steps the page back; a failed refresh keeps the list shown.
                if (page > 1) {
                    page = page - 1;
                    listWholeGroup.notifyDidMore();
                } else {
                    listWholeGroup.RefreshComplete();
                }
            }
        });
    }

    public void setOtherGroupOpenAdapter() {
        wholeGroupAdapter = new CommonAdapter<WholeGroupEntity>(this, dataList, R.layout.item_group_details) {
            @Override
            public void convert(ViewHolder holder, final WholeGroupEntity item) {
                // Avatar is cropped to a circle, with the default head image used while loading
                // and on failure.
                Glide.with(WholeGroupActivity.this).load(item.getHeadimgurl()).placeholder(R.mipmap.usercenter_image_head_default).error(R.mipmap.usercenter_image_head_default).bitmapTransform(new GlideCircleTransform(WholeGroupActivity.this)).into((ImageView) holder.getView(R.id.iv_item_group_details_head));
                holder.setText(R.id.tv_item_group_details_name, item.getNickname());
                holder.setText(R.id.tv_item_group_details_number, item.getNumber() + "");
                // The item is captured as final so each row's pay button opens JoinGroupActivity
                // for its own group's open id, together with the item id.
                holder.setOnClickListener(R.id.tv_item_group_details_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("openId", item.getGroupOpenId() + "");
                        Utils.goToOtherClass(WholeGroupActivity.this, JoinGroupActivity.class, bundle);
                    }
                });
            }
        };
        listView.setAdapter(wholeGroupAdapter);
    }

    /**
     * Requests the item's stock and countdown with an empty third argument, then starts the ticker
     * only when time remains.
     */
    public void setCountDown() {
        ProductRequestData.getGroupCountDown(SpFile.getString("token"), id, "", new HttpCallBack<CountDownEntity>(CountDownEntity.class, WholeGroupActivity.this) {
            @Override
            public void success(HttpResultBean<CountDownEntity> response) {
                if (response.getCode() == 0) {
                    // A missing stock value is shown as "0".
                    tvWholeGroupNumber.setText(Utils.isnotNull(response.getData().getStock()) ? response.getData().getStock() + "" : "0");
                    timeTotal = DateUtil.timeCountDown(response.getData().getCountDownTime() + "", response.getResponseTime() + "");
                    if (timeTotal > 0) {
                        handler.post(runnable);
                    }
                }
            }
        });
    }

    /**
     * A Handler created with the no-argument constructor posts to the thread that built the
     * activity, so the ticker runs where it may update views.
     */
    Handler handler=new Handler();
    // Ticks the countdown once per second and splits the remaining time into single digits
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            timeTotal--;
            // The formatted time is split on ':' into up to three fields, each handled by its
            // index.
            String time=DateUtil.formatLongToTimeStr(timeTotal);
            String[] times=time.split(":");
            for(int i=0;i<times.length;i++){
                if(i==0){
                    // A three-character hour field fills all three hour digits, so "105" shows 1,
                    // 0, 5; otherwise the first hour digit is hidden and "05" fills the other two.
                    if(times[0].length()==3){
                        tvWholeGroupHour1.setVisibility(View.VISIBLE);
                        tvWholeGroupHour1.setText(times[0].substring(0,1));
                        tvWholeGroupHour2.setText(times[0].substring(1,2));
                        tvWholeGroupHour3.setText(times[0].substring(2,3));
                    }else{
                        tvWholeGroupHour1.setVisibility(View.GONE);
                        tvWholeGroupHour2.setText(times[0].substring(0,1));
                        tvWholeGroupHour3.setText(times[0].substring(1,2));
                    }
                }
                if(i==1){
                    tvWholeGroupMinute1.setText(times[1].substring(0,1));
                    tvWholeGroupMinute2.setText(times[1].substring(1,2));
                }
                if(i==2){
                    tvWholeGroupSecond1.setText(times[2].substring(0,1));
                    tvWholeGroupSecond2.setText(times[2].substring(1,2));
                }
            }
            // The ticker re-posts itself only while time remains; at zero it stops and every digit
            // is forced to "0".
            if(timeTotal>0){
                handler.postDelayed(this,1000);
            }else{
                tvWholeGroupHour1.setText("0");
                tvWholeGroupHour2.setText("0");
                tvWholeGroupHour3.setText("0");
                tvWholeGroupMinute1.setText("0");
                tvWholeGroupMinute2.setText("0");
                tvWholeGroupSecond1.setText("0");
                tvWholeGroupSecond2.setText("0");
            }
        }
    };

    /**
     * Invoked by the binding class when the empty-result frame is clicked; it retries from page 1.
     */
    public void onViewClicked() {
        page = 1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing pending posts stops the ticker from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Advances to the next page before loading; getData steps it back if that page fails or
        // comes back empty.
        page = page + 1;
        getData();
    }
}
