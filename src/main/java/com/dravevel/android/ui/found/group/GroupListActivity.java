/*
 * Shows a paged list of group-buy offers with pull-to-refresh, load-more and a per-row countdown.
 * getData requests page number page with limitPage items; on success page 1 replaces groupList and
 * later pages append to it, then the adapter redraws. onRefresh, onResume and onViewClicked reset
 * page to 1, onMore increments it, and error steps it back. convert binds each row and calls
 * timeCountDown, where countDowns maps each row holder to the only runnable allowed to tick for
 * it, so a holder that is rebound drops its old countdown. currentTime from the latest successful
 * response is the reference the countdowns are computed against.
 */
package com.dravevel.android.ui.found.group;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.GroupEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class GroupListActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    HeadView headOnlineGroup;
    PullDownView listOnlineGroup;
    FrameLayout framelayoutTabindex;
    /**
     * The page number starts at 1. onRefresh, onViewClicked and onResume reset it, and onMore
     * advances it.
     */
    int page = 1;
    /**
     * Number of items requested per page.
     */
    int limitPage = 10;
    ListView listView;
    CommonAdapter<GroupEntity> adapter = null;
    /**
     * The list the adapter reads; getData changes it in place and then notifies the adapter.
     */
    List<GroupEntity> groupList = new ArrayList<>();
    /**
     * The starting value last set by timeCountDown. Each row's runnable counts down its own copy.
     */
    long timeTotal = 0;
    /**
     * Replaced on every timeCountDown call, so it always points to the most recently created
     * handler.
     */
    Handler handler = new Handler();
    /**
     * Only the runnable from the latest timeCountDown call; onResume removes just this one.
     */
    Runnable runnable;
    // The runnable currently allowed to tick for each row holder.
    Map<ViewHolder, Runnable> countDowns = new HashMap<>();
    /**
     * Server response time as a string, "0" until the first successful load.
     */
    String currentTime = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        ButterKnife.bind(this);
        initView();

    }

    public void initView(){
        headOnlineGroup.setTitle("拼组团");
        // The footer stays hidden until a response reports more pages.
        listOnlineGroup.setHideFooter();
        listView = listOnlineGroup.getListView();
        listOnlineGroup.setOnPullDownListener(this);
        setCommonAdapter();


    }

    public void getData(){
        // The stored "token" value is sent with the page request.
        ProductRequestData.getGroupList(page, limitPage, SpFile.getString("token"), new HttpCallBack<GroupEntity>(GroupEntity.class, this) {
            @Override
            public void success(HttpResultBean<GroupEntity> bean) {
                // A non-zero code, or a null or empty list, swaps the list for the empty frame on
                // the first page. On later pages it ends the load-more state and keeps the list.
                if (bean.getCode() == 0 && Utils.isnotNull(bean.getDatas()) && bean.getDatas().size() > 0) {
                    // Set before notifyDataSetChanged, so rows bound by this response compute
                    // countdowns against its time.
                    currentTime =bean.getResponseTime()+"";
                    listOnlineGroup.setVisibility(View.VISIBLE);
                    framelayoutTabindex.setVisibility(View.GONE);
                    if (page == 1) {
                        listOnlineGroup.RefreshComplete();
                        // Cleared only once the new first page has arrived, so a failed refresh
                        // leaves the old rows in place.
                        groupList.clear();
                    } else
                        listOnlineGroup.notifyDidMore();

                    if (Utils.isnotNull(bean.getPage())) {
                        // Example: currPage 2 of totalPage 3 shows the footer, and 3 of 3 hides
                        // it; a null page leaves the footer unchanged.
                        if (bean.getPage().getCurrPage() < bean.getPage().getTotalPage())
                            listOnlineGroup.setShowFooter();
                        else
                            listOnlineGroup.setHideFooter();
                    }

                    groupList.addAll(bean.getDatas());
                    adapter.notifyDataSetChanged();
                } else if (page > 1) {
                    listOnlineGroup.notifyDidMore();
                } else {
                    listOnlineGroup.RefreshComplete();
                    listOnlineGroup.setVisibility(View.GONE);
                    framelayoutTabindex.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String message) {
                // A failed load-more steps the page back; a failed refresh keeps the list shown.
                if (page > 1) {
                    // The next onMore then requests the same page again: a failure on page 3 sets
                    // page to 2, and onMore raises it back to 3.
                    page--;
                    listOnlineGroup.notifyDidMore();
                } else {
                    listOnlineGroup.RefreshComplete();
                }
            }
        });
    }

    public void setCommonAdapter() {
        adapter = new CommonAdapter<GroupEntity>(this, groupList, R.layout.item_group_list) {
            @Override
            public void convert(final ViewHolder holder, final GroupEntity groupEntity) {
                // An alpha of 125 out of 255 draws the timer backgrounds at about half opacity.
                holder.getView(R.id.tv_item_group_hour).getBackground().setAlpha(125);
                holder.getView(R.id.tv_item_group_minute).getBackground().setAlpha(125);
                holder.getView(R.id.tv_item_group_second).getBackground().setAlpha(125);
                // The first cover is used, and only when the cover list is non-null and non-empty.
                if (Utils.isnotNull(groupEntity.getCover()) && groupEntity.getCover().size() >0){
                    holder.setImageByUrl(R.id.iv_item_group_img,groupEntity.getCover().get(0).getCover(),5);
                }
                holder.setText(R.id.tv_item_group_name,groupEntity.getGroupShopName());
                holder.setText(R.id.tv_item_group_price,groupEntity.getMinSellPrice()+"");
                // For example, a sell price of 30 and a number of 3 produce "单买价：￥30/3人成团".
                holder.setText(R.id.tv_item_group_price_num,"单买价：￥"+groupEntity.getSellPrice()+"/"+groupEntity.getNumber()+"人成团");
                // The pay button and the whole row both open GroupDetailsActivity with the group
                // id passed as a string under "id".
                holder.setOnClickListener(R.id.tv_item_group_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",groupEntity.getGroupShopId()+"");
                        Utils.goToOtherClass(GroupListActivity.this, GroupDetailsActivity.class,bundle);
                    }
                });
                holder.setOnClickListener(R.id.ll_item_group, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",groupEntity.getGroupShopId()+"");
                        Utils.goToOtherClass(GroupListActivity.this, GroupDetailsActivity.class,bundle);
                    }
                });
                // Runs on every bind, so a recycled holder gets a fresh runnable that replaces its
                // entry in countDowns.
                timeCountDown(holder,groupEntity);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Called when the empty-state frame is tapped; it reloads from the first page.
     */
    public void onViewClicked() {
        page = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        page++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the last-created runnable is removed; runnables for other rows are not touched
        // here.
        if (runnable!=null && handler!=null){
            handler.removeCallbacks(runnable);
        }
        page = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        // With the map empty, any runnable still queued fails its check at the next tick and does
        // not repost.
        countDowns.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void timeCountDown(final ViewHolder holder, final GroupEntity entity){
        handler = new Handler();
        // The starting value comes from the entity's countdown time and currentTime; each tick
        // below subtracts one and reposts after 1000 ms.
        timeTotal = DateUtil.timeCountDown(entity.getCountDownTime(),currentTime);
        LogUtil.e(timeTotal+"--------");
        runnable = new Runnable() {
            // Each runnable takes its own copy, because timeTotal is overwritten by the next row's
            // call.
            long remaining = timeTotal;

            @Override
            public void run() {
                // If the holder was rebound, its map entry now points to a newer runnable, so this
                // one returns and stops.
                if (countDowns.get(holder) != this) {
                    return;
                }
                // Decrements before drawing: a start of 3 shows 2, then 1, then 0, and at 0 the
                // else branch writes "00" into all three fields.
                remaining = remaining-1;
                String time = DateUtil.formatLongToTimeStr(remaining);
                String[] times = time.split(":");
                // Only the parts present after the split are written; fields with no matching part
                // keep their previous text.
                for (int i = 0; i < times.length; i++) {
                    if (i == 0) {
                        holder.setText(R.id.tv_item_group_hour, times[0]);
                    }
                    if (i == 1) {
                        holder.setText(R.id.tv_item_group_minute, times[1]);
                    }
                    if (i == 2) {
                        holder.setText(R.id.tv_item_group_second, times[2]);
                    }
                }
                if (remaining > 0)
                    handler.postDelayed(this, 1000);
                else {
                    holder.setText(R.id.tv_item_group_hour, "00");
                    holder.setText(R.id.tv_item_group_minute, "00");
                    holder.setText(R.id.tv_item_group_second, "00");
                }
            }
        };
        // Registered before posting, so the first run passes the ownership check.
        countDowns.put(holder, runnable);
        // With a start of zero or less nothing is posted, and this call does not set the row's
        // timer texts.
        if (timeTotal>0)
        handler.post(runnable);
    }
}
