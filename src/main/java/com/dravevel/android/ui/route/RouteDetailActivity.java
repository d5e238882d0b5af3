/*
 * Shows one travel route product, chosen by the id in the launching intent, and lets the user
 * favourite it, review it, browse its pictures and book a day. onCreate binds the views, then
 * initView builds the tab fragments and the grid, tag and review adapters over empty lists. After
 * that, initData sends the detail and review requests, and their callbacks fill those lists. The
 * detail callback then chains the week price request for the day grid and the current and next
 * month requests for the calendar. Booking starts either from the grid's selected day or from the
 * day the calendar returns, and both paths build a bundle for ScenicOrderEditActivity.
 */
package com.dravevel.android.ui.route;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.DetailExtendBean;
import com.dravevel.android.entity.LineMonthPriceBean;
import com.dravevel.android.entity.RouteDetailBean;
import com.dravevel.android.entity.SceneryMonthPriceEntity;
import com.dravevel.android.entity.WeekPriceBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.scenic.CommonOrderEdit;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.ui.scenic.WriteCommentActivity;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.orderCalendar.CalendarActivity;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;

public class RouteDetailActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rv_route_day)
    RecyclerView rvRouteDay;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.iv_route_detail_cover)
    ImageView ivRouteDetailCover;
    @BindView(R.id.tv_route_detail_cover)
    TextView tvRouteDetailCover;
    @BindView(R.id.ll_route_intro)
    LinearLayout llRouteIntro;
    @BindView(R.id.tv_route_intro)
    TextView tvRouteIntro;
    @BindView(R.id.tabLine_one)
    TextView tabLineOne;
    @BindView(R.id.ll_route_buy_rule)
    LinearLayout llRouteBuyRule;
    @BindView(R.id.tv_route_buy_rule)
    TextView tvRouteBuyRule;
    @BindView(R.id.tabLine_two)
    TextView tabLineTwo;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_line_pay)
    TextView tvLinePay;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    /**
     * Index of the day picked in the grid, starting at 0 for the first returned day; it decides
     * which cell is drawn selected and which day's prices go to the order screen.
     */
    private int selected_position = 0;
    private BaseQuickAdapter<DetailExtendBean.LineTravelBean, BaseViewHolder> recRouteAdapter;
    private RouteIntroFragment routeIntroFragment;
    private BuyRuleFragment buyRuleFragment;
    /**
     * Static, so it holds the last detail loaded by any instance of this activity; it is assigned
     * only in the detail request's success callback, and the booking, review and cover handlers
     * read it from there.
     */
    private static RouteDetailBean data;
    private String id;
    private String token;
    @BindView(R.id.tv_route_detail_title)
    TextView tvRouteDetailTitle;
    @BindView(R.id.tv_route_small_price)
    TextView tvRouteSmallPrice;
    @BindView(R.id.tv_ticket_market_price)
    TextView tvTicketMarketPrice;
    @BindView(R.id.tv_departure_city)
    TextView tvDepartureCity;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.recTag)
    NestedRecyclerView recRouteTag;
    @BindView(R.id.tv_order_time_hint)
    TextView tvOrderTimeHint;
    @BindView(R.id.tv_hotel_review_title)
    TextView tvHotelReviewTitle;
    @BindView(R.id.lv_hotel_review)
    MyListView lvHotelReview;
    @BindView(R.id.tv_review_see_more)
    TextView tvReviewSeeMore;
    //评论
    private CommonAdapter<CommentBean> commentAdapter;
    private ArrayList<CommentBean> commentBeans;
    /**
     * Both are set in initView from today's date: month in the DateUtil.YM pattern for the month
     * price requests, and date in the dateYMD pattern, used as the calendar's start day and as the
     * source of selectNum.
     */
    private String month = "";
    private String date = "";
    /**
     * Request types sent to the month price service, also reused as the bundle keys under which
     * the calendar receives the two months.
     */
    private static final String CURRENT = "current";
    private static final String NEXT = "next";
    private LineMonthPriceBean currentLineMonthPrice;
    private LineMonthPriceBean nextLineMonthPrice;
    private SceneryMonthPriceEntity currentMonthPrice;
    private SceneryMonthPriceEntity nextMonthPrice;
    /**
     * Derived from today's date string through DateUtil.dateFormDay; minus one, it indexes the
     * current month's day prices when they arrive.
     */
    private int selectNum = 0;
    /**
     * Shared by the booking and more reviews branches of the click handler, each of which puts a
     * new Bundle here before filling it.
     */
    private Bundle bundle;
    private SceneryMonthPriceEntity.DataPricesBean.DatePriceBean datePriceBean;
    private LineMonthPriceBean.DataPricesBean.DatePriceBean lineDatePriceBean;
    /**
     * Copied from the loaded detail's supplier just before the month price requests, which read it
     * when they are sent.
     */
    private String supplierId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        ButterKnife.bind(this);
        try {
            // Without extras the exception is printed and id stays null, and initView and initData
            // still run with it.
            id = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must come first, because it creates the lists and adapters that the callbacks
        // started by initData fill in.
        initView();
        initData();
    }

    private void setReviewAdapter() {
        // The adapter wraps this exact list, so later code clears and refills this same instance
        // and then notifies the adapter instead of replacing it.
        commentBeans = new ArrayList<>();
        commentAdapter = new CommonAdapter<CommentBean>(this, commentBeans, R.layout.item_comment) {
            @Override
            public void convert(ViewHolder holder, final CommentBean commentBean) {
                holder.setImageByUrl(R.id.iv_head_portrait, commentBean.getHeadPath(), 0);
                holder.setText(R.id.tv_comment_user_name, commentBean.getName());
                holder.setText(R.id.tv_comment_user_name, commentBean.getName());
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                ratingBar.setRating(commentBean.getStar());
                //评论的内容
                holder.setText(R.id.tv_comment, commentBean.getComment());
                holder.setText(R.id.tv_comment_time, commentBean.getTime());
                //评论的图片
                BaseQuickAdapter<String, BaseViewHolder> imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, commentBean.getPicArr()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String s) {
                        Glide.with(RouteDetailActivity.this).load(s).placeholder(R.mipmap.common_image_small_default).error(R.mipmap.common_image_small_default).into((ImageView) helper.getView(R.id.iv_item_resource_img));
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Tapping a picture opens the pager at that picture's position
                                // within the same comment's list.
                                bundle.putInt("position", helper.getPosition());
                                bundle.putStringArrayList("imgList", (ArrayList<String>) commentBean.getPicArr());
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });
                    }
                };
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager manager = new LinearLayoutManager(RouteDetailActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(imageAdapter);
            }
        };
        lvHotelReview.setAdapter(commentAdapter);
    }

    private void initView() {
        headView.setTitle("线路详情");
        // For these city names the booking button and the time and price rows are hidden, so the
        // week grid cannot start an order there.
        if (Config.CITY_NAME.equals("河北") || Config.CITY_NAME.equals("承德") || Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
            tvLinePay.setVisibility(View.GONE);
            mLlTime.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        token = SpFile.getString("token");
        // Both fragments receive the route id and are added once to the same container; afterwards
        // switchFragment only hides and shows them, so each keeps its state across tab changes.
        routeIntroFragment = RouteIntroFragment.newInstance(id);
        buyRuleFragment = BuyRuleFragment.newInstance(id);
        date = DateUtil.date2Str(new Date(), DateUtil.dateYMD);
        selectNum = DateUtil.dateFormDay(date);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framelayout, routeIntroFragment).add(R.id.framelayout, buyRuleFragment);
        transaction.commit();
        // Transactions run in commit order, so this hide and show takes effect after the add
        // above, and the intro tab is the one visible first.
        switchFragment(0);
        month = DateUtil.date2Str(new Date(), DateUtil.YM);
        setRouteDayAdapter();
        setTagAdapter();
        setReviewAdapter();
        // 回到顶部
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        //重新加载数据
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reruns both requests; only the detail request's success stops
                // the spinner.
                RouteDetailActivity.this.initData();
            }
        });
    }

    private void initData() {
        RequestData.routeDetail(id, SpFile.getString("token"), new HttpCallBack<RouteDetailBean>(RouteDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<RouteDetailBean> bean) {
                refresh.setRefreshing(false);
                data = bean.getData();
                // 标题
                tvRouteDetailTitle.setText(data.getProductName());
                // 售价
                tvRouteSmallPrice.setText(data.getSellPrice());
                //市场价
                tvTicketMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The strike-through paint flag marks the market price as the old price beside the
                // selling price.
                tvTicketMarketPrice.setText("￥" + data.getMarketPrice());
                // 出发城市
                tvDepartureCity.setText(data.getLineCity());
                // 分数
                tvScore.setText(data.getCommentLevel() + "分");
                // 星星
                ratingbar.setRating(Float.parseFloat(data.getCommentLevel()));
                // 预订时间提示
                tvOrderTimeHint.setText(data.getEnterSightLimitType());
                tvHotelReviewTitle.setText("来自" + data.getCommentNum() + "位游客的评论");
                //装载横幅图片
                Glide.with(RouteDetailActivity.this).load(data.getProductImages() != null && !data.getProductImages().isEmpty()
                        ? data.getProductImages().get(0).getLarge() : null).placeholder(R.mipmap.no_data).error(R.mipmap.no_data).into(ivRouteDetailCover);
                tvRouteDetailCover.setText(String.valueOf(data.getProductImages() != null ? data.getProductImages().size() : 0));
                // Features are split on single spaces and empty pieces are dropped, so "A  B"
                // gives the tags A and B; clearing the list first keeps a refresh from repeating
                // tags.
                String[] ss = data.getFeature().split("[ ]");
                tagData.clear();
                for (int i = 0; i < ss.length; i++) {
                    if (!ss[i].equals("")) tagData.add(ss[i]);
                }
                tagAdapter.notifyDataSetChanged();
                //收藏状态
                if (data.getVo().getEnshrine() == 1) {
                    ivSubscribe.setSelected(true);
                }
                //日历价格
                getMonthPrice();
                //日期控件
                supplierId = String.valueOf(bean.getData().getSupplier().getSupplierId());
                // Both calls send the same current month and differ only in type; each answer
                // lands in its own field, in whichever order they arrive.
                getLineMonthPrice(CURRENT);
                getLineMonthPrice(NEXT);
            }
        });
        //评论接口
        RequestData.getCommentInfo(Constant.LINE_SOURCE_TYPE, id, "4", "1", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> bean) {
                // Results replace the shown comments only when at least one comes back; the more
                // link shows while the current page is below the total, so page 1 of 3 shows it
                // and page 3 of 3 hides it.
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    commentBeans.clear();
                    commentBeans.addAll(bean.getDatas());
                    commentAdapter.notifyDataSetChanged();
                    if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                        tvReviewSeeMore.setVisibility(View.GONE);
                    } else {
                        tvReviewSeeMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvReviewSeeMore.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any request code is accepted here, but only result code 200 leads to booking, and the
        // two listed cities never book.
        if (!Config.CITY_NAME.equals("乌鲁木齐") && !Config.CITY_NAME.equals("南充") && resultCode == 200) {
            String select_date = intent.getStringExtra("begDate");
            // The calendar hands back the picked day's prices and buy limits with its date.
            LineMonthPriceBean.DataPricesBean.DatePriceBean dayPrice = (LineMonthPriceBean.DataPricesBean.DatePriceBean) intent.getSerializableExtra("dayPrice");
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("price", dayPrice.getPrice() + "");
            bundle.putString("childPrice", dayPrice.getChildPrice() + "");
            bundle.putString("time", DateUtil.date2Str(new Date(), DateUtil.dateYMD));
            // The second put under time replaces the first, so the order screen receives the date
            // chosen in the calendar.
            bundle.putString("time", select_date);
            // On this path the buy limits come as strings and are parsed to ints; the grid path
            // reads them as ints directly.
            bundle.putInt("min", Integer.parseInt(dayPrice.getMinBuyNum()));
            bundle.putInt("max", Integer.parseInt(dayPrice.getMaxBuyNum()));
            bundle.putString("supplierId", data.getSupplier().getSupplierId() + "");
            bundle.putInt("payType", 2);
            Utils.goToOtherClass(this, ScenicOrderEditActivity.class, bundle);
        }
    }

    private void getMonthPrice() {
        // Requests week prices for the current month and this supplier; on error only a log line
        // is written, the grid stays empty and weekPriceBean stays null, so booking shows the no
        // ticket toast.
        RequestData.getLineWeekPrice(id, DateUtil.getDateTime(DateUtil.YM, new Date()), data.getSupplier().getSupplierId() + "", "current", new HttpCallBack<WeekPriceBean>(WeekPriceBean.class, this) {
            @Override
            public void success(HttpResultBean<WeekPriceBean> bean) {
                monthPriceBeans.clear();
                weekPriceBean = bean.getData();
                monthPriceBeans.addAll(bean.getData().getDataPrices().getDatePrice());
                // The first day is appended again to make one extra cell, which the adapter draws
                // as 全部日期 and whose click opens the calendar; with seven returned days the list
                // holds eight entries, indexes 0 to 7.
                monthPriceBeans.add(bean.getData().getDataPrices().getDatePrice().get(0));
                dateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e, boolean isNetWorkError) {
                Log.e(RouteDetailActivity.class.getSimpleName(), e);
            }
        });
    }

    private ArrayList<WeekPriceBean.DataPricesBean.DatePriceBean> monthPriceBeans;
    private WeekPriceBean weekPriceBean;

    private ArrayList<String> tagData;
    private BaseQuickAdapter<String, BaseViewHolder> tagAdapter;

    /**
     * Tags wrap in flowing rows with a spacing decoration of 2; the adapter wraps tagData, which
     * initData clears and refills.
     */
    private void setTagAdapter() {
        tagData = new ArrayList<>();
        com.library.flowlayout.FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recRouteTag.addItemDecoration(new SpaceItemDecoration(2));
        recRouteTag.setLayoutManager(flowLayoutManager);
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag2, tagData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);
            }
        };
        recRouteTag.setAdapter(tagAdapter);
    }

    @OnClick({R.id.tv_line_pay, R.id.tv_review, R.id.tv_review_see_more, R.id.tv_specialty_detail_cover, R.id.ll_route_intro, R.id.ll_route_buy_rule, R.id.iv_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_subscribe:
                setEnshrineChecked();
                break;
            case R.id.ll_route_intro:
                setRouteIntroChecked();
                switchFragment(0);
                break;
            case R.id.ll_route_buy_rule:
                setBuyRuleChecked();
                switchFragment(1);
                break;
            //评价
            case R.id.tv_review:
                // When the stored token equals the empty string the user goes to login first;
                // otherwise the review form opens with the route name, id and line source type.
                if (SpFile.getString("token").equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", data.getProductName());
                    bundle.putString("id", id);
                    bundle.putString("type", Constant.LINE_SOURCE_TYPE);
                    Intent intentone = new Intent(this, WriteCommentActivity.class);
                    intentone.putExtras(bundle);
                    startActivity(intentone);
                }
                break;
            //立即预约
            case R.id.tv_line_pay:
                if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
                } else {
                    // A price of "-1" marks a day with no tickets, which the grid shows as "已下架".
                    // Such a day is not booked, and neither is one before the week prices arrive.
                    if (weekPriceBean == null || weekPriceBean.getDataPrices().getDatePrice().get(selected_position).getPrice().equals("-1")) {
                        ToastUtils.show(this, "无门票数据", Toast.LENGTH_SHORT);
                    } else {
                        // selected_position indexes weekPriceBean's own list, which lines up with
                        // the grid because the grid list copies it in order; price, child price,
                        // date and limits all come from that one day.
                        bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("price", weekPriceBean.getDataPrices().getDatePrice().get(selected_position).getPrice());
                        bundle.putString("childPrice", weekPriceBean.getDataPrices().getDatePrice().get(selected_position).getChildPrice());
                        bundle.putString("time", DateUtil.date2Str(new Date(), DateUtil.dateYMD));
                        // As on the calendar path, the second time entry replaces the first, so
                        // the selected day's date is what gets sent.
                        bundle.putString("time", weekPriceBean.getDataPrices().getDatePrice().get(selected_position).getDate());
                        bundle.putInt("min", weekPriceBean.getDataPrices().getDatePrice().get(selected_position).getMinBuyNum());
                        bundle.putInt("max", weekPriceBean.getDataPrices().getDatePrice().get(selected_position).getMaxBuyNum());
                        bundle.putString("supplierId", data.getSupplier().getSupplierId() + "");
                        bundle.putInt("payType", 2);
                        Utils.goToOtherClass(this, ScenicOrderEditActivity.class, bundle);
                    }
                }
                break;
            //更多评价
            case R.id.tv_review_see_more:
                // Opens the full review list for this route; unlike writing a review, it makes no
                // token check.
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", data.getProductName());
                bundle.putString("type", Constant.LINE_SOURCE_TYPE);
                bundle.putString("TYPE", "0");
                Utils.goToOtherClass(this, CommentMoreActivity.class, bundle);
                break;
            case R.id.tv_specialty_detail_cover:
                setCoverPic();
                break;
        }
    }

    /**
     * 收藏
     */
    private void setEnshrineChecked() {
        // Without login the user goes to the login screen; with login, the icon's selected flag
        // decides whether ScenicDetailActivity's static helpers save or delete the favourite, and
        // they receive the icon itself.
        if (Utils.isLogin()) {
            if (!ivSubscribe.isSelected()) {
                ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE, ivSubscribe, Constant.LINE_SOURCE_TYPE, "", data.getProductName(),
                        id);
            }
            if (ivSubscribe.isSelected()) {
                ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2, ivSubscribe, "", Constant.LINE_SOURCE_TYPE, id);
            }
        } else {
            startActivity(new Intent(RouteDetailActivity.this, LoginActivity.class));
            return;
        }
    }

    private void setCoverPic() {
        ArrayList<String> imgList = new ArrayList<>();
        // Collects the medium version of each product image; with no images the pager is not
        // opened.
        for (int i = 0; data.getProductImages() != null && i < data.getProductImages().size(); i++) {
            imgList.add(data.getProductImages().get(i).getMedium());
        }
        if (imgList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", imgList);
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }

    /**
     * 切换fragment
     */
    private void switchFragment(int index) {
        // Both fragments are hidden first and then the one for index is shown, so 0 shows the
        // intro, 1 the purchase rules, and any other value leaves the container empty.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        switch (index) {
            case 0:
                fragmentTransaction.show(routeIntroFragment);
                break;
            case 1:
                fragmentTransaction.show(buyRuleFragment);
                break;
        }
        // Lets the switch go through even if the activity's state was already saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks let this run even when a fragment was never created; initView creates
        // both before its first switch.
        if (routeIntroFragment != null) {
            transaction.hide(routeIntroFragment);
        }
        if (buyRuleFragment != null) {
            transaction.hide(buyRuleFragment);
        }
    }

    private void setRouteIntroChecked() {
        // The chosen tab's label takes the main colour and shows its underline, while the other
        // label turns black and hides its underline; setBuyRuleChecked does the mirror image.
        tvRouteIntro.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        tabLineOne.setVisibility(View.VISIBLE);
        tvRouteBuyRule.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        tabLineTwo.setVisibility(View.GONE);
    }

    private void setBuyRuleChecked() {
        tvRouteBuyRule.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        tabLineTwo.setVisibility(View.VISIBLE);
        tvRouteIntro.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        tabLineOne.setVisibility(View.GONE);
    }

    private BaseQuickAdapter<WeekPriceBean.DataPricesBean.DatePriceBean, BaseViewHolder> dateAdapter;

    private void setRouteDayAdapter() {
        monthPriceBeans = new ArrayList<>();
        // Four columns, so seven days plus the 全部日期 cell fill two rows.
        rvRouteDay.setLayoutManager(new GridLayoutManager(this, 4));
        dateAdapter = new BaseQuickAdapter<WeekPriceBean.DataPricesBean.DatePriceBean, BaseViewHolder>(R.layout.item_route_day, monthPriceBeans) {
            @Override
            protected void convert(BaseViewHolder helper, WeekPriceBean.DataPricesBean.DatePriceBean item) {
                // Position 7 is the appended extra entry, so its date views are hidden and it
                // reads 全部日期 instead of repeating the first day.
                if (helper.getAdapterPosition() == 7) {
                    helper.getView(R.id.ll_route_date).setVisibility(View.GONE);
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_price)).setText("全部日期");
                } else {
                    helper.getView(R.id.ll_route_date).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    // The date string is split on hyphens into year, month and day, and only
                    // month-day is shown.
                    String[] split = item.getDate().split("[-]");
                    //解析日期
                    helper.setText(R.id.tv_date, split[1] + "-" + split[2]);
                    // For a price of "-1" the currency view is hidden and the price text is
                    // replaced.
                    if (item.getPrice().equals("-1")) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.setText(R.id.tv_price, "已下架");
                    } else {
                        helper.setText(R.id.tv_price, item.getPrice());
                    }
                    //解析星期
                    helper.setText(R.id.tv_date2, DateUtil.getDayOfWeekByDate(DateUtil.strToDate(item.getDate())));
                    // Every rebind sets the selected flag afresh, so only the cell at
                    // selected_position stays highlighted.
                    if (helper.getAdapterPosition() == selected_position) {
                        helper.itemView.setSelected(true);
                    } else {
                        helper.itemView.setSelected(false);
                    }
                }
            }
        };
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any cell but the last moves the selection and redraws the grid; the last one
                // opens the calendar with today's date, both months' line prices and request code
                // 100, and onActivityResult handles the answer.
                if (position != monthPriceBeans.size() - 1) {
                    selected_position = position;
                    dateAdapter.notifyDataSetChanged();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("begDate", date);

                    bundle.putSerializable(CURRENT, currentLineMonthPrice);
                    bundle.putSerializable(NEXT, nextLineMonthPrice);
                    bundle.putInt("type", 2);
                    Utils.goToOtherClass(RouteDetailActivity.this, CalendarActivity.class, bundle, 100);
                }
            }
        });
        dateAdapter.setFooterViewAsFlow(true);
        // The outer ScrollView does the scrolling, so the grid's own nested scrolling is turned
        // off.
        rvRouteDay.setNestedScrollingEnabled(false);
        rvRouteDay.setAdapter(dateAdapter);
    }

    /**
     * 获取线路日历数据
     *
     * @param type current 或 next
     */
    public void getLineMonthPrice(final String type) {
        // Answers arrive through the callback in either order; a CURRENT answer also keeps the day
        // at selectNum - 1 of the current month, so a selectNum of 1 takes index 0.
        CommonOrderEdit.getLineMonthPrice(this, id, month, supplierId, type, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object object) {
                if (CURRENT.equals(type)) {
                    currentLineMonthPrice = (LineMonthPriceBean) object;
                    lineDatePriceBean = currentLineMonthPrice.getDataPrices().getDatePrice().get(selectNum - 1);
                } else if (NEXT.equals(type)) {
                    nextLineMonthPrice = (LineMonthPriceBean) object;
                }
            }
        });
    }
}
