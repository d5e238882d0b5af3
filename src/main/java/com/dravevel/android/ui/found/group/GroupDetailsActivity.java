/*
 * Shows one group-buy offer: fetches its details on every resume, fills the price, stock, validity
 * and rule views, runs a once-per-second countdown and lists other open groups the user can join.
 * onResume cancels any pending tick and calls getData. A successful response recomputes timeTotal
 * and, if it is positive, posts runnable, which reschedules itself until the count reaches zero.
 * onPause and onDestroy cancel it. groupShopBean is set only by a successful response, so the tab
 * handlers check it for null, and taps on the group row and the two pay rows start other screens
 * with this offer's id.
 */
package com.dravevel.android.ui.found.group;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.GroupDetailsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class GroupDetailsActivity extends BaseActivity {
    HeadView headGroupDetails;
    ImageView ivGroupDetailsImg;
    TextView tvGroupDetailsHour;
    TextView tvGroupDetailsMinute;
    TextView tvGroupDetailsSecond;
    TextView tvGroupDetailsLastNum;
    TextView tvGroupDetailsName;
    TextView tvGroupDetailsPrice;
    TextView tvGroupDetailsNumber;
    TextView tvGroupDetailsSellPrice;
    LinearLayout llGroupDetailsGroup;
    TextView tvGroupDetailsTime;
    RecyclerView recyclerViewGroupDetails;
    TextView tvGroupDetailsSummary;
    TextView tvGroupDetailsNeed;
    TextView tvGroupDetailsContent;
    LinearLayout llOrderRules;
    LinearLayout llGroupDetails;
    TextView tvValidityPeriod;
    TextView tvOrderTime;
    TextView tvOrderLimite;
    TextView tvUseInfo;
    LinearLayout llGroupDetailsSellPricePay;
    LinearLayout llGroupDetailsMinPricePay;
    TextView tvGroupDetailsMinPricePay;
    TextView tvGroupDetailsSellPricePay;
    String id;
    GroupDetailsEntity resource;
    GroupDetailsEntity.GroupShopBean groupShopBean;
    /**
     * Replaced by the server's list on each load; the adapter is built over whichever list this
     * field points to at that time.
     */
    List<GroupDetailsEntity.GroupShopBean.OtherGroupOpenBean> groupOpenBeanList = new ArrayList<>();
    BaseQuickAdapter<GroupDetailsEntity.GroupShopBean.OtherGroupOpenBean, BaseViewHolder> otherGroupOpenAdapter;
    /**
     * Remaining countdown in seconds: each tick subtracts one and schedules the next tick a second
     * later.
     */
    private long timeTotal = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        headGroupDetails.setTitle("拼组团详情");
        id = getIntent().getStringExtra("id");
        // Alpha 125 out of 255 makes the countdown and stock backgrounds about half transparent.
        tvGroupDetailsHour.getBackground().setAlpha(125);
        tvGroupDetailsSecond.getBackground().setAlpha(125);
        tvGroupDetailsMinute.getBackground().setAlpha(125);
        tvGroupDetailsLastNum.getBackground().setAlpha(125);
        // Starts on the summary tab with the order-rules block hidden, matching the first case of
        // onViewClicked.
        tvGroupDetailsSummary.setSelected(true);
        llOrderRules.setVisibility(View.GONE);

    }

    /**
     * Called from onResume, so data reloads every time the screen returns to the foreground; a
     * non-zero code changes nothing.
     */
    public void getData() {
        ProductRequestData.getGroupDetails(id, SpFile.getString("token"), new HttpCallBack<GroupDetailsEntity>(GroupDetailsEntity.class, this) {
            @Override
            public void success(HttpResultBean<GroupDetailsEntity> bean) {
                if (bean.getCode() == 0) {
                    resource = bean.getData();
                    groupShopBean = resource.getGroupShop();
                    // Derived from the offer's countdown time and the response time the server
                    // reported, passed as a string.
                    timeTotal = DateUtil.timeCountDown(groupShopBean.getCountDownTime(), bean.getResponseTime() + "");
                    LogUtil.e(timeTotal + "--------");
                    // A zero or negative result leaves the countdown views at their current values
                    // and posts nothing.
                    if (timeTotal > 0) {
                        handler.post(runnable);
                    }
                    tvGroupDetailsLastNum.setText("仅剩" + groupShopBean.getStock() + "件");
                    tvGroupDetailsName.setText(groupShopBean.getGroupShopName());
                    tvGroupDetailsPrice.setText(groupShopBean.getMinSellPrice() + "");
                    tvGroupDetailsNumber.setText("/" + groupShopBean.getNumber() + "人成团");
                    tvGroupDetailsSellPrice.setText("单买价：￥" + groupShopBean.getSellPrice());
                    tvGroupDetailsTime.setText(groupShopBean.getValidity());
                    // Only tab selection and content text are reset here; the visibility of
                    // llOrderRules and tvGroupDetailsContent keeps whatever the last tab click
                    // set.
                    tvGroupDetailsSummary.setSelected(true);
                    tvGroupDetailsNeed.setSelected(false);
                    tvGroupDetailsContent.setText(Utils.isnotNull(groupShopBean.getMemo()) ? Utils.deleteHtmlImg(groupShopBean.getMemo()) : "暂无数据");
                    // Empties the previous list, which the existing adapter still references,
                    // before the field is pointed at the new response list below.
                    groupOpenBeanList.clear();

                    tvValidityPeriod.setText(resource.getGroupShop().getValidity());
                    // Consume begin and end values are turned into Dates, which new Date reads as
                    // milliseconds, and shown as a date range.
                    tvOrderTime.setText(DateUtil.convertDateToStringOnlyYMD(new Date(resource.getGroupShop().getConsumeBeginDate())) + "~" + DateUtil.convertDateToStringOnlyYMD(new Date(resource.getGroupShop().getConsumeEndDate())));
                    tvOrderLimite.setText(resource.getGroupShop().getEnterSightLimitType());
                    tvUseInfo.setText(resource.getGroupShop().getRemind());

                    groupOpenBeanList = groupShopBean.getOtherGroupOpen();
                    // The other-groups block shows only when there is at least one entry; a new
                    // adapter is built on each such load.
                    if (Utils.isnotNull(groupOpenBeanList) && groupOpenBeanList.size() > 0) {
                        llGroupDetails.setVisibility(View.VISIBLE);
                        setOtherGroupOpenAdapter();
                    } else {
                        llGroupDetails.setVisibility(View.GONE);
                    }
                    // Only the first image's cover is loaded; with no images the view keeps what
                    // it had.
                    if (Utils.isnotNull(groupShopBean.getImgs()) && groupShopBean.getImgs().size() > 0)
                        Glide.with(GroupDetailsActivity.this).load(groupShopBean.getImgs().get(0).getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(ivGroupDetailsImg);
                    tvGroupDetailsSellPricePay.setText("￥" + groupShopBean.getSellPrice());
                    tvGroupDetailsMinPricePay.setText("￥" + groupShopBean.getMinSellPrice());

                }
            }
        });
    }

    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_group_details_summary:
                tvGroupDetailsSummary.setSelected(true);
                tvGroupDetailsNeed.setSelected(false);
                llOrderRules.setVisibility(View.GONE);
                tvGroupDetailsContent.setVisibility(View.VISIBLE);
                // groupShopBean is null until the first successful load, so a tap before then
                // shows the fallback text.
                tvGroupDetailsContent.setText(groupShopBean != null && Utils.isnotNull(groupShopBean.getMemo()) ? Utils.deleteHtmlImg(groupShopBean.getMemo()) : "暂无数据");
                break;
            case R.id.tv_group_details_need:
                tvGroupDetailsSummary.setSelected(false);
                tvGroupDetailsNeed.setSelected(true);
                llOrderRules.setVisibility(View.VISIBLE);
                tvGroupDetailsContent.setVisibility(View.GONE);
                // The rules text is set on the content view even though this tab hides it; the
                // visible rules are the views inside llOrderRules, filled by getData.
                tvGroupDetailsContent.setText(groupShopBean != null && Utils.isnotNull(groupShopBean.getRemind()) ? Html.fromHtml(groupShopBean.getRemind()) : "暂无数据");
                break;
            case R.id.ll_group_details_group:
                bundle = new Bundle();
                bundle.putString("id", id);
                Utils.goToOtherClass(GroupDetailsActivity.this, WholeGroupActivity.class, bundle);
                break;
            case R.id.ll_group_details_sell_price_pay:
                bundle = new Bundle();
                bundle.putString("id", id);
                // Both pay rows open the same order screen with the offer id; payType 0 comes from
                // the sell-price row and 4 from the min-price row.
                bundle.putInt("payType", 0);
                Utils.goToOtherClass(GroupDetailsActivity.this, ScenicOrderEditActivity.class, bundle);
                break;
            case R.id.ll_group_details_min_price_pay:
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putInt("payType", 4);
                Utils.goToOtherClass(GroupDetailsActivity.this, ScenicOrderEditActivity.class, bundle);
                break;

        }
    }


    public void setOtherGroupOpenAdapter() {

        // Vertical scrolling is turned off in the layout manager, so the list itself never
        // scrolls.
        recyclerViewGroupDetails.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        otherGroupOpenAdapter = new BaseQuickAdapter<GroupDetailsEntity.GroupShopBean.OtherGroupOpenBean, BaseViewHolder>(R.layout.item_group_details, groupOpenBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final GroupDetailsEntity.GroupShopBean.OtherGroupOpenBean item) {

                // Avatars are circle-cropped and show the default head image while loading or on
                // error.
                Glide.with(GroupDetailsActivity.this).load(item.getHeadimgurl()).placeholder(R.mipmap.usercenter_image_head_default).error(R.mipmap.usercenter_image_head_default).bitmapTransform(new GlideCircleTransform(GroupDetailsActivity.this)).into((ImageView) helper.getView(R.id.iv_item_group_details_head));
                helper.setText(R.id.tv_item_group_details_name, item.getNickname());
                helper.setText(R.id.tv_item_group_details_number, item.getNumber() + "");
                helper.setOnClickListener(R.id.tv_item_group_details_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // Passes the offer id together with this group's open id, converted to a
                        // string.
                        bundle.putString("openId", item.getGroupOpenId() + "");
                        Utils.goToOtherClass(GroupDetailsActivity.this, JoinGroupActivity.class, bundle);
                    }
                });
            }
        };
        recyclerViewGroupDetails.setAdapter(otherGroupOpenAdapter);
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before drawing, so a start value of 5 first shows 4; the tick that
            // reaches 0 draws it and then takes the else branch.
            timeTotal--;
            String[] time = DateUtil.formatLongToTimeStr(timeTotal).split(":");
            // Only parts that exist are written, so a result with fewer than three colon-separated
            // parts leaves the remaining views unchanged.
            for (int i = 0; i < time.length; i++) {
                if (i == 0) tvGroupDetailsHour.setText(time[0]);
                if (i == 1) tvGroupDetailsMinute.setText(time[1]);
                if (i == 2) tvGroupDetailsSecond.setText(time[2]);
            }
            // Rescheduling happens only while time remains; at zero the views are forced to "00"
            // and the loop stops.
            if (timeTotal > 0) {
                handler.postDelayed(this, 1000);
            } else {
                tvGroupDetailsHour.setText("00");
                tvGroupDetailsMinute.setText("00");
                tvGroupDetailsSecond.setText("00");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Removing pending ticks before reloading prevents getData from posting a second copy of
        // runnable, which would make the count drop twice per second.
        if (runnable != null && handler != null) handler.removeCallbacks(runnable);
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while hidden; the next onResume recomputes timeTotal from a fresh response
        // instead of resuming the old count.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Cancels here too, so no tick runs against the views of a destroyed Activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
