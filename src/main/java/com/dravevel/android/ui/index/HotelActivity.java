/*
 * Runs the hotel home screen: a list header with an ad banner, stay dates, a price/star filter and
 * a name search, above a pull-to-refresh list of hotels. onCreate binds the annotated views and
 * calls initView, which builds the header in initDialog before attaching it to the list, then
 * starts the first fetch and installs the adapter. getData appends each response to hotelList, the
 * list the adapter draws from, and onRefresh resets the page and clears that list before fetching
 * again. The date and price choices are kept in fields and only read when search is tapped, which
 * opens HotelListActivity with them as extras; they do not change what getData requests.
 */
package com.dravevel.android.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDateDialog;
import com.dravevel.android.common.ShowHotelDialog;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelActivity extends BaseActivity implements PullDownView.OnPullDownListener {


    /**
     * Tapping this closes the screen; the listener is set in initView.
     */
    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    // 标题
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;

    /**
     * Anchor view for the date and price/star popups.
     */
    @BindView(R.id.hotel_fl)
    FrameLayout flHotel;

    @BindView(R.id.hotel_pull_list)
    PullDownView pullHotel;
    /**
     * The ButterKnife-bound views below are ready only after ButterKnife.bind in onCreate, so
     * initView must run after it.
     */
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;

    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    /**
     * Child 0 shows the hotel list, child 1 the empty or error state.
     */
    @BindView(R.id.animator_hotel)
    ViewAnimator animatorHotel;

    /**
     * Inflated in initDialog; initView adds it as the list header, so initDialog must run first.
     */
    private View headerView;
    private CommonAdapter<HotelEntity> commonAdapter;
    /**
     * Page number sent to the server as a string; onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request, as the text "5".
     */
    private int limitPage = 5;
    /**
     * Set from Config.REGION in initView before the first getData call.
     */
    private String region = "";
    private ListView listView;
    /**
     * Shared with commonAdapter: getData appends to it and onRefresh clears it, each followed by
     * notifyDataSetChanged.
     */
    private List<HotelEntity> hotelList = new ArrayList<>();
    private MyIndexBanner banner;

    private TextView myAddress;
    private TextView myLocation;
    private LinearLayout llArriveDate;
    private TextView tvHotelPrice;
    private TextView tvArriveDate, tvArriveWeek;
    private TextView tvLeavelDate, tvLeavelWeek;
    private TextView tvChooseNum;
    private TextView tvHotelSearch;
    private EditText etName;
    /**
     * skey of the chosen star level; the empty string means no level filter.
     */
    private String hotelLevel = "";

    // 搜索内容
    private String startDate = "";
    /**
     * These filter values go to HotelListActivity as extras; an empty string means the user set
     * nothing. Dates use the dateYMD format.
     */
    private String endDate = "";
    private String startPrice = "";
    private String endPrice = "";
    private String name = "";
    /**
     * Last picked stay dates, passed back to the date popup to preselect them; null until the
     * first pick.
     */
    private Date dateStart = null;
    private Date dateEnd = null;
    /**
     * Built from the saved lastLat and lastLng; every row's distance is measured from here.
     */
    public LatLng selfLatLng;
    /**
     * Star level options for the popup; entry 0 starts as selected.
     */
    List<SceneryType> levelList = new ArrayList<>();
    private List<Object> bannerImgList = new ArrayList<>();
    /**
     * Popup state handed back to ShowHotelDialog on reopen; minState and maxState are raw price
     * steps, not prices.
     */
    private int levelIndex = 0;
    private int minState = 0;
    private int maxState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel);
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        initDialog();
        // Assigned before getData, which sends region.
        region = Config.REGION;
        listView = pullHotel.getListView();
        // The header goes on before setDataAdapter calls setAdapter, which older platform versions
        // require for addHeaderView.
        listView.addHeaderView(headerView);
        pullHotel.setOnPullDownListener(this);
        pullHotel.setHideFooter();

        includeTitleTv.setText("酒店");
        includeTitleIbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Double.valueOf throws if either saved string is missing or not numeric, so a location
        // must have been stored before this screen opens.
        selfLatLng = new LatLng(Double.valueOf(SpFile.getString("lastLat")), Double.valueOf(SpFile.getString("lastLng")));

        // Parallel arrays: tag i pairs with name i, so the names array must be at least as long as
        // the tags array.
        String[] levelTags = getResources().getStringArray(R.array.hotel_choose_level);
        String[] levelNames = getResources().getStringArray(R.array.hotel_choose_level_content);
        levelList.clear();
        for (int i = 0; i < levelTags.length; i++) {
            SceneryType sceneryType = new SceneryType("" + levelNames[i], levelTags[i]);
            // Marks the first option selected, matching the initial levelIndex of 0.
            if (i == 0) {
                sceneryType.setStatus(true);
            }
            levelList.add(sceneryType);
        }
        // getData's success callback calls commonAdapter, which setDataAdapter creates on the next
        // line.
        getData();
        setDataAdapter();
    }

    // 初始化header视图
    public void initDialog() {
        // Inflated without a parent, so the root's layout params are not applied; the list assigns
        // its own when the header is added.
        headerView = LayoutInflater.from(this).inflate(R.layout.include_hotel_header, null);
        llArriveDate = (LinearLayout) headerView.findViewById(R.id.hotel_choose_date_ll);
        tvArriveDate = (TextView) headerView.findViewById(R.id.hotel_list_arrive_date);
        tvArriveWeek = (TextView) headerView.findViewById(R.id.hotel_list_arrive_week);
        tvLeavelDate = (TextView) headerView.findViewById(R.id.hotel_list_leave_date);
        tvLeavelWeek = (TextView) headerView.findViewById(R.id.hotel_list_leave_week);
        tvChooseNum = (TextView) headerView.findViewById(R.id.hotel_list_total_day);
        tvHotelPrice = (TextView) headerView.findViewById(R.id.hotel_list_price_level);
        banner = (MyIndexBanner) headerView.findViewById(R.id.hotel_list_banner);
        myAddress = (TextView) headerView.findViewById(R.id.hotel_list_address);
        myLocation = (TextView) headerView.findViewById(R.id.hotel_list_location);
        tvHotelSearch = (TextView) headerView.findViewById(R.id.hotel_list_search);
        etName = (EditText) headerView.findViewById(R.id.hotel_list_search_et);

        tvArriveDate.setText(DateUtil.getDateTime(DateUtil.MD, new Date()));
        // Default stay is today to tomorrow: 1*24*60*60*1000 is 86,400,000 ms, and the l suffix
        // keeps the sum with the timestamp in long.
        tvLeavelDate.setText(DateUtil.timeTo(DateUtil.MD, (DateUtil.getNowTimeStamp() + 1 * 24 * 60 * 60 * 1000l)));
        tvArriveWeek.setText(DateUtil.getDayOfWeekByDate(new Date()));
        tvLeavelWeek.setText(DateUtil.getDayOfWeekByDate(DateUtil.getNowTimeStamp() + 1 * 24 * 60 * 60 * 1000l));
        myAddress.setText(SpFile.getString("lastLocName"));
        // Banner images rotate every 5000 ms.
        banner.setBannerStyle(1);
        banner.setDelayTime(5000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // The banner is hidden until the ad request succeeds.
        getBannerData(banner, "hotel_top");
        //选择入离日期点击事件
        llArriveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous dates are passed so the popup can reopen on them; null means no earlier
                // pick.
                ShowDateDialog.popupWindowDate(HotelActivity.this, flHotel, dateStart, dateEnd, new ShowDateDialog.dateCallBack() {
                    @Override
                    public void dateBack(List<Date> listDate) {
                        // First and last dates are arrival and departure; nights are size minus 1,
                        // so three dates show 共2晚.
                        dateStart = listDate.get(0);
                        dateEnd = listDate.get(listDate.size() - 1);
                        tvArriveDate.setText(DateUtil.getDateTime(DateUtil.MD, listDate.get(0)));
                        tvLeavelDate.setText(DateUtil.getDateTime(DateUtil.MD, listDate.get(listDate.size() - 1)));
                        tvChooseNum.setText("共" + (listDate.size() - 1) + "晚");
                        tvArriveWeek.setText(DateUtil.getDayOfWeekByDate(listDate.get(0)));
                        tvLeavelWeek.setText(DateUtil.getDayOfWeekByDate(listDate.get(listDate.size() - 1)));

                        // Display text uses the MD format; the values sent to search use dateYMD.
                        startDate = DateUtil.getDateTime(DateUtil.dateYMD, listDate.get(0));
                        endDate = DateUtil.getDateTime(DateUtil.dateYMD, listDate.get(listDate.size() - 1));

                    }

                    @Override
                    public void dismissWindow() {
                        // Restores full window opacity when the popup closes.
                        Utils.windowBackGround(HotelActivity.this, 1.0F);
                    }
                });
            }
        });
        tvHotelPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowHotelDialog.ChooseHotelLevel(HotelActivity.this, flHotel, levelList, minState, maxState, levelIndex, new ShowHotelDialog.HotelCallBack() {
                    @Override
                    public void dataBack(int position, int priceFrom, int priceTo) {
                        LogUtils.e(position + "---" + priceFrom + "___" + priceTo);
                        LogUtils.e(levelList.get(position).getName() + "--");
                        // Each price step is worth 20: priceFrom 3 and priceTo 10 give "60" and
                        // "200". A priceTo of 0 means no upper limit.
                        startPrice = priceFrom * 20 + "";
                        endPrice = priceTo * 20 + "";
                        minState = priceFrom;
                        maxState = priceTo;
                        levelIndex = position;
                        hotelLevel = levelList.get(position).getSkey();
                        String levelName = levelList.get(levelIndex).getName();
                        // Both 0 shows 不限/level; only the upper 0 shows ￥60-不限/level; otherwise a
                        // range, including ￥0-200 when only the lower is 0.
                        if (priceTo == 0 && priceFrom == 0) {
                            tvHotelPrice.setText("不限" + "/" + levelName);
                        } else if (priceTo == 0 && priceFrom != 0) {
                            tvHotelPrice.setText("￥" + startPrice + "-不限" + "/" + levelName);
                        } else {
                            tvHotelPrice.setText("￥" + startPrice + "-" + endPrice + "/" + levelName);
                        }
                    }

                    @Override
                    public void dataClear() {
                        // Resets every price/star field to the value it starts with.
                        tvHotelPrice.setText("价格/星级");
                        startPrice = "";
                        endPrice = "";
                        hotelLevel = "";
                        minState = 0;
                        maxState = 0;
                        levelIndex = 0;
                    }

                    @Override
                    public void dismissWindow() {
                        Log.e("window---隐藏");
                        CommonWindow.setWindowAlpha(1f);
                    }
                });


            }
        });
        tvHotelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed; empty filters are sent as empty strings, not left out.
                name = etName.getText().toString().trim();
                Intent intent = new Intent(HotelActivity.this, HotelListActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("startPrice", startPrice);
                intent.putExtra("endPrice", endPrice);
                intent.putExtra("level", hotelLevel);
                Log.e(name + "--" + startDate + "--" + endDate + "--" + startPrice + "--" + endPrice + "--" + hotelLevel);
                goToOtherClass(intent);
            }
        });
    }

    // 获取banner图片
    public void getBannerData(final MyIndexBanner banner, String tag) {
        // Stays hidden if the request fails, since only success makes it visible.
        banner.setVisibility(View.GONE);
        RequestData.getAdvertising(tag, new HttpCallBack<AdvertEntity>(AdvertEntity.class, this) {
            @Override
            public void success(HttpResultBean<AdvertEntity> data) {
                // A new list is made rather than cleared, so any list already passed to the banner
                // is not changed.
                bannerImgList = new ArrayList<>();
                for (AdvertEntity entity : data.getDatas()) {
                    // Only each ad's first picture is used, and ads without pictures are skipped.
                    if (entity.getPics().size() > 0) {
                        String imgUrl = entity.getPics().get(0).toString();
                        bannerImgList.add(Utils.toImageUrl(imgUrl));
                    }
                }
                // With no usable pictures, a default drawable id is shown instead, which is why
                // the list holds Object rather than String.
                if (bannerImgList.size() < 1) {
                    bannerImgList.add(com.dravevel.guide.R.mipmap.banner_default);
                }
                Log.e(bannerImgList.toString());
                banner.setVisibility(View.VISIBLE);
                banner.setImages(bannerImgList);


            }

            @Override
            public void error(String msg) {
                Log.e(msg.toString());
            }
        });
    }

    public void setDataAdapter() {
        hotelList.clear();
        // convert fills one row per hotel from the recycled ViewHolder.
        commonAdapter = new CommonAdapter<HotelEntity>(this, hotelList, R.layout.item_list_hotel) {
            @Override
            public void convert(ViewHolder holder, final HotelEntity item) {
                holder.setText(R.id.item_hotel_name, item.getName());
                // Stays "0" when either coordinate is missing.
                String distance = "0";
                if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                    LatLng start = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                    // The distance is in meters; dividing by 1000 and formatting "0.00" turns 2567
                    // m into "2.57".
                    float distanceFloat = AMapUtils.calculateLineDistance(selfLatLng, start);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    distance = decimalFormat.format(distanceFloat / 1000);
                }
                // With no address the row shows 暂无地址, and the distance is not shown.
                holder.setText(R.id.item_hotel_address, Utils.isnotNull(item.getAddress()) ? "距您" + distance + "km," + item.getAddress() : "暂无地址");
                holder.setText(R.id.item_hotel_comment_total, item.getCommentNum() + "条评论");
                holder.setText(R.id.item_hotel_product, item.getProductNum() + "个相关产品");
                if ("hotelStarLevel_1".equals(item.getLevel())) {
                    // 一星级
                } else if ("hotelStarLevel_2".equals(item.getLevel())) {
                    // 二星级
                } else if ("hotelStarLevel_3".equals(item.getLevel())) {
                    // 三星级
                } else if ("hotelStarLevel_4".equals(item.getLevel())) {
                    // 四星级
                } else if ("hotelStarLevel_5".equals(item.getLevel())) {
                    // 五星级
                } else if ("hotelStarLevel_00".equals(item.getLevel())) {
                    // 低于1星
                }
                holder.setText(R.id.item_hotel_score, item.getCommentLevel() + "分");
                // A missing price is shown as "0.00".
                holder.setText(R.id.item_hotel_price, Utils.isnotNull(item.getPrices()) ? item.getPrices() : "0.00");
                // The default banner image shows while loading and if the picture fails.
                Glide.with(HotelActivity.this).load(item.getPicture()).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_hotel_img));
                // The badge shows only when recommend is exactly "1"; any other value or null
                // hides it.
                if ("1".equals(item.getRecommend())) {
                    // 显示推荐
                    holder.setVisible(R.id.item_hotel_recommend, true);
                } else {
                    holder.setVisible(R.id.item_hotel_recommend, false);
                }
                // Opens the detail screen with the hotel's id and resourcecode.
                holder.setOnClickListener(R.id.ll_item_hotel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("resourcecode", item.getResourcecode());
                        Utils.goToOtherClass(HotelActivity.this, HotelDetailActivity.class, bundle);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        // Only the region, page size and page number are filled in; every other filter goes as an
        // empty string.
        RequestData.getHotelList(Config.REGION,
                "",
                "",
                region, "", "", "", "", "",
                "" + limitPage,
                "" + page,
                "",
                "", "", "", "", "", "", "",
                new HttpCallBack<HotelEntity>(HotelEntity.class, this) {
                    @Override
                    public void success(HttpResultBean<HotelEntity> data) {
                        // Switch to the list first; the branches below switch back to child 1 when
                        // there is nothing to show.
                        animatorHotel.setDisplayedChild(0);
                        // An empty page shows the empty state even when earlier pages are already
                        // in the list.
                        if (data.getDatas().size() > 0) {
                            for (HotelEntity entity : data.getDatas()) {
                                hotelList.add(entity);
                            }
                            commonAdapter.notifyDataSetChanged();
                            pullHotel.RefreshComplete();
                        } else {
                            pullHotel.RefreshComplete();
                            animatorHotel.setDisplayedChild(1);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // The refresh indicator is stopped on failure too, so the pull gesture
                        // does not stay stuck.
                        pullHotel.RefreshComplete();
                        animatorHotel.setDisplayedChild(1);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Order matters: clear the list and tell the adapter before fetching, or the new page is
        // added after the old rows.
        page = 1;
        hotelList.clear();
        commonAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onMore() {

    }



}
