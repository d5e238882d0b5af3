/*
 * Shows one group's countdown and remaining head count at the top, with a paged, pull-to-refresh
 * list of participants below. onCreate binds the views, then initView reads the intent ids, fires
 * the countdown request and the first list request, and installs the adapter. The countdown
 * response seeds timeTotal, which a Runnable on the main Handler lowers and renders once per
 * second until zero; onDestroy removes it. The page field is shared by onRefresh, onMore, getData
 * and finishFailedLoad: refresh and onViewClicked reset it to 1, onMore raises it, and a failed
 * load-more steps it back.
 */
package com.dravevel.android.ui.found.group;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravevel.android.entity.found.GroupPerson;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class JoinGroupActivity extends BaseActivity implements PullDownView.OnPullDownListener {


    /**
     * Left package-visible and unassigned here because JoinGroupActivity_ViewBinding, in the same
     * package, writes each of these view fields directly during ButterKnife.bind.
     */
    HeadView headJoinGroup;
    TextView tvWholeGroupStatus;
    TextView tvWholeGroupHour1;
    TextView tvWholeGroupHour2;
    TextView tvWholeGroupHour3;
    TextView tvWholeGroupMinute1;
    TextView tvWholeGroupMinute2;
    TextView tvWholeGroupSecond1;
    TextView tvWholeGroupSecond2;
    TextView tvWholeGroupNumberDes;
    TextView tvWholeGroupNumber;
    TextView tvWholeGroupNumberTitle;
    LinearLayout llOrderCountDown;
    PullDownView listJoinGroup;
    ImageButton ibLoadError;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    TextView tvJoinGroup;
    private ListView listView;

    /**
     * Remaining countdown, set from the countdown response and lowered by one on every 1000 ms
     * tick of runnable; zero or less ends the ticking.
     */
    private long timeTotal=0;
    /**
     * Filled from the launching intent's "id" and "openId" extras, where getStringExtra returns
     * null for an absent extra; groupOpenId keys the participant list, both key the countdown
     * request, and both are passed on to the order screen.
     */
    private String groupId="";
    private String groupOpenId="";
    /**
     * 1-based page of the participant list; limitPage rows are requested per page.
     */
    private int page=1;
    private int limitPage=10;

    /**
     * Holds only the last response's datas, and just its first element's group-open entries reach
     * the list.
     */
    private List<GroupPerson> groupPersonList = new ArrayList<>();
    /**
     * Backing list shared with adapter and changed in place, so notifyDataSetChanged picks up both
     * clears and appends.
     */
    private List<GroupPerson.GroupOpenBean> groupList = new ArrayList<>();
    private CommonAdapter<GroupPerson.GroupOpenBean> adapter;

    Handler handler = new Handler();
    /**
     * Renders timeTotal into the digit TextViews by splitting the formatted string on colons into
     * hours, minutes and seconds; a three-character hours part fills all three hour digits,
     * otherwise the first is hidden, so "125:03:09" shows 1,2,5 while "05:03:09" shows 0,5.
     * Minutes and seconds are read as exactly two characters each.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decremented before formatting, so the first render already shows one less than the
            // value the countdown response produced.
            timeTotal--;
            String timeStr = DateUtil.formatLongToTimeStr(timeTotal);
            String[] times = timeStr.split(":");
            for (int i = 0; i < times.length; i++) {
                if (i == 0) {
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
                if (i == 1) {
                    tvWholeGroupMinute1.setText(times[1].substring(0,1));
                    tvWholeGroupMinute2.setText(times[1].substring(1,2));

                }
                if (i == 2) {
                    tvWholeGroupSecond1.setText(times[2].substring(0,1));
                    tvWholeGroupSecond2.setText(times[2].substring(1,2));

                }
            }
            // Reposts itself while time remains; once it reaches zero the chain ends and every
            // digit is forced to "0".
            if (timeTotal > 0) {
                handler.postDelayed(this, 1000);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        groupId=getIntent().getStringExtra("id");
        groupOpenId=getIntent().getStringExtra("openId");
        // The footer stays hidden until a response reports more pages.
        listJoinGroup.setHideFooter();
        listJoinGroup.setOnPullDownListener(this);
        listView = listJoinGroup.getListView();
        listView.setDivider(null);
        setCountDown();
        // getData is issued before setAdapter; a non-empty success calls
        // adapter.notifyDataSetChanged, so setAdapter must have run before that response is
        // handled.
        getData();
        setAdapter();
    }

    public void getData() {
        // Asks for page number page of size limitPage for groupOpenId with the stored token; the
        // callback tells refresh from load-more by page alone.
        ProductRequestData.getGroupPerson(groupOpenId,
                page,
                limitPage,
                SpFile.getString("token"), new HttpCallBack<GroupPerson>(GroupPerson.class,this) {
                    @Override
                    public void success(HttpResultBean<GroupPerson> responseData) {
                        // A non-zero code or null data leaves the list as it is but still ends the
                        // pull state.
                        if (responseData.getCode() == 0) {
                            if(Utils.isnotNull(responseData.getDatas())){
                                // Page 1 replaces the list, and groupList is cleared only when a
                                // response arrives, so old rows stay visible until then; later
                                // pages end the load-more state and append.
                                if (page == 1) {
                                    listJoinGroup.RefreshComplete();
                                    groupList.clear();
                                } else {
                                    listJoinGroup.notifyDidMore();
                                }
                                groupPersonList = responseData.getDatas();
                                // Example: currPage 1 of totalPage 3 shows the footer for
                                // load-more; currPage 3 of 3 hides it.
                                if (responseData.getPage().getCurrPage() < responseData.getPage().getTotalPage()) {
                                    listJoinGroup.setShowFooter();
                                } else {
                                    listJoinGroup.setHideFooter();
                                }
                                // An empty first page shows framelayoutTabindex instead of the list;
                                // tapping it reloads page 1.
                                if (!Utils.isnotNull(groupPersonList) || groupPersonList.size() <= 0) {
                                    // On a later page an empty result changes neither visibility
                                    // nor groupList, and page keeps its raised value.
                                    if (page == 1) {
                                        framelayoutTabindex.setVisibility(View.VISIBLE);
                                        listJoinGroup.setVisibility(View.GONE);
                                    }
                                } else {
                                    framelayoutTabindex.setVisibility(View.GONE);
                                    listJoinGroup.setVisibility(View.VISIBLE);
                                    // Only the first GroupPerson's getGroupOpen entries are
                                    // appended; further elements of datas are ignored.
                                    GroupPerson groupPerson=groupPersonList.get(0);
                                    groupList.addAll(groupPerson.getGroupOpen());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                finishFailedLoad();
                            }


                        }
                    }

                    @Override
                    public void error(String message) {
                        // A request failure takes the same rollback path as null data.
                        finishFailedLoad();
                    }
                });

    }

    public void setAdapter() {
        // Each row binds one GroupOpenBean: the avatar loaded as a circle with the default head
        // image as placeholder and on error, the nickname, the join date, and a leader or member
        // label.
        adapter = new CommonAdapter<GroupPerson.GroupOpenBean>(this, groupList, R.layout.item_join_group_list) {
            @Override
            public void convert(ViewHolder holder, GroupPerson.GroupOpenBean item) {
                Glide.with(JoinGroupActivity.this)
                        .load(item.getHeadimgurl())
                        .placeholder(R.mipmap.usercenter_image_head_default)
                        .error(R.mipmap.usercenter_image_head_default)
                        .bitmapTransform(new GlideCircleTransform(JoinGroupActivity.this))
                        .into((ImageView) holder.getView(R.id.iv_item_group_join_head));
                holder.setText(R.id.tv_item_group_join_name, item.getNickname());
                holder.setText(R.id.tv_item_group_join_time, item.getJoinGroupDate());
                // isGroupLeader is compared as the string "true"; null or any other value counts
                // as a non-leader and hides tv_item_group_join_user.
                if ("true".equals(item.getIsGroupLeader())) {
                    holder.setText(R.id.tv_item_group_join_status, "开团");
                    holder.setVisible(R.id.tv_item_group_join_user, true);
                }else{
                    holder.setVisible(R.id.tv_item_group_join_user, false);
                    holder.setText(R.id.tv_item_group_join_status, "参团");
                }
            }
        };
        listView.setAdapter(adapter);
    }
    /**
     * Bound to tvJoinGroup by JoinGroupActivity_ViewBinding; opens ScenicOrderEditActivity with
     * both ids and payType 4.
     */
    public void onViewClick(){
        Bundle bundle=new Bundle();
        bundle.putString("id",groupId);
        bundle.putString("openId",groupOpenId);
        bundle.putInt("payType",4);
        Utils.goToOtherClass(this, ScenicOrderEditActivity.class,bundle);
    }

    /**
     * 成团倒计时及还差人数
     */
    public void setCountDown() {
        tvWholeGroupNumberTitle.setText("人");
        tvWholeGroupNumberDes.setText("离成团还差");
        // On code 0 shows the remaining count and derives timeTotal; the ticker starts only when
        // that value is positive, and other codes leave the digits as the layout sets them.
        ProductRequestData.getGroupCountDown(SpFile.getString("token"),groupId,groupOpenId , new HttpCallBack<CountDownEntity>(CountDownEntity.class, this) {
            @Override
            public void success(HttpResultBean<CountDownEntity> responseData) {
                if (responseData.getCode() == 0) {
                    tvWholeGroupNumber.setText(responseData.getData().getNum());
                    // Computed from the countdown time and the response's time value, both passed
                    // to DateUtil.timeCountDown as strings.
                    timeTotal = DateUtil.timeCountDown(responseData.getData().getCountDownTime() + "", responseData.getResponseTime() + "");
                    if (timeTotal > 0) {
                        // post runs the first tick at once; each later tick is reposted with a
                        // 1000 ms delay.
                        handler.post(runnable);
                    }

                }

            }
        });


    }


    /**
     * Click target of framelayoutTabindex, wired in JoinGroupActivity_ViewBinding.
     */
    public void onViewClicked() {
        page=1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick so runnable stops writing to this activity's views once it is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Ends whichever pull state getData's page started. On load-more it also steps page back, so
     * after page 3 fails page is 2 and the next onMore asks for 3 again.
     */
    private void finishFailedLoad() {
        if (page == 1) {
            listJoinGroup.RefreshComplete();
        } else {
            listJoinGroup.notifyDidMore();
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh restarts from page 1; the list itself is cleared in getData's success,
        // not here.
        page=1;
        getData();
    }

    @Override
    public void onMore() {
        // Raised before the request; finishFailedLoad undoes it when the load fails.
        page++;
       getData();
    }
}
