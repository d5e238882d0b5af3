/*
 * Shows places near the user as a swipeable list with five category tabs: scenic spots, hotels,
 * restaurants, shopping and entertainment. Each tab's rows are fetched page by page around a
 * centre point and a chosen radius. initView builds the tab labels, then the pager pages, then the
 * list adapters, and only then picks the centre point and loads tab 0. getData is the single
 * loader: it clears or extends the tab's row list, records the page number and refreshes every
 * adapter, and both pull gestures and page selection call it. The isRefresh and currentPosition
 * fields carry state between the UI callbacks and getData.
 */
package com.dravevel.android.ui.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every per-tab list and map in this class is keyed by the tab index 0 to 4, in the same order as
 * the labels added to typeNameList.
 */
public class NearListActivity extends BaseActivity {
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.include_title_ib_right2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.activity_near_list)
    LinearLayout activityNearList;
    @Bind(R.id.title_scrollView)
    LinearLayout titleScrollView;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.viewpager_near)
    ViewPager viewpagerNear;
    @Bind(R.id.include_title_vs_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.near_address_name)
    TextView nearAddressName;
    @Bind(R.id.near_address_ll)
    LinearLayout nearAddressLl;
    @Bind(R.id.near_choose_distance)
    TextView nearChooseDistance;
    @Bind(R.id.rg_near_filter)
    LinearLayout rgNearFilter;
    /**
     * One adapter per tab. getData calls notifyDataSetChanged on all five, so all five must exist
     * before the first load.
     */
    private CommonAdapter<NearResource> mAdapterScenic;
    private CommonAdapter<NearResource> mAdapterHotel;
    private CommonAdapter<NearResource> mAdapterCan;
    private CommonAdapter<NearResource> mAdapterShopping;
    private CommonAdapter<NearResource> mAdapterFun;
    private List<String> typeNameList = new ArrayList<>();
    private List<TextView> typeViewList = new ArrayList<>();
    /**
     * Screen width in pixels. initTitle divides it by five so the five tab labels fill the title
     * row.
     */
    private int screenWith = 0;
    /**
     * Centre point sent with each request. It is set either from the last stored location or from
     * the configured site coordinates before the first getData call.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Last stored user position. checKLocation measures its distance to the configured site point.
     */
    private LatLng selfLatLng;
    private LatLng commonLatLng;
    /**
     * Page size sent with every request.
     */
    private int limitPage = 10;
    /**
     * Last requested page number per tab. getData writes it before sending, so it can be ahead of
     * the data actually received.
     */
    private HashMap<Integer, Integer> pageList = new HashMap<>();
    /**
     * Rows shown by each tab's adapter. getData clears and appends to these lists and then
     * notifies the adapters built on them, so the lists are mutated in place rather than replaced.
     */
    private HashMap<Integer, List<NearResource>> resourceList = new HashMap<>();
    /**
     * Straight-line distance in kilometres between the stored position and the site point,
     * computed in checKLocation.
     */
    private double checkDistance;
    /**
     * Radius value sent with each request. It starts at "10" to match the label set in initView
     * and is replaced by the value picked in the distance popup.
     */
    private String distance = "10";
    private List<View> viewList = new ArrayList<>();
    private HashMap<Integer, PullDownView> pullViewMap = new HashMap();
    private HashMap<Integer, ListView> listViewMap = new HashMap<>();
    /**
     * Total page count per tab as reported by the last non-empty response. It is used to decide
     * whether the load-more footer is shown.
     */
    private HashMap<Integer, Integer> totalPage = new HashMap<>();
    /**
     * Radius options for the popup, parsed from the choose_distance string array.
     */
    private List<ResourceEntity> distanceList = new ArrayList<>();
    private WindowManager windowManager;
    /**
     * All five adapters share this one field. Scenic and hotel rows set it on every bind. The
     * other three tabs set it once while their adapters are built. The click handlers of those
     * three tabs read whatever value it holds at the moment of the tap.
     */
    private int htmlType = 0;

    /**
     * 景点
     */
    private final static String SCENERY = "SCENERY";
    /**
     * 酒店
     */
    private final static String HOTEL = "HOTEL";
    /**
     * 餐馆
     */
    private final static String DINING = "DINING";
    /**
     * 购物
     */
    private final static String SHOPPING = "SHOPPING";

    /**
     * 娱乐
     */
    private final static String RECREATION = "RECREATION";
    /**
     * Per-tab animator. Child 1 is shown until a page with rows arrives, and then child 0 is
     * shown.
     */
    private List<ViewAnimator> animatorList = new ArrayList<>();
    /**
     * Tells the next getData call whether to start again at page 1 (true) or to fetch the
     * following page (false). Callers set it just before calling getData.
     */
    private boolean isRefresh = true;
    /**
     * Index of the tab shown in the pager, kept by onPageSelected. A radius change reloads only
     * this tab.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_list);
        ButterKnife.bind(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽度
        screenWith = windowManager.getDefaultDisplay().getWidth();
        initView();
    }

    public void initView() {
        // Cleared so that a repeated initView call does not duplicate the radius options.
        // typeNameList is not cleared here.
        distanceList.clear();
        includeTitleTv.setText("身边游");
        typeNameList.add("景区");
        typeNameList.add("酒店");
        typeNameList.add("餐馆");
        typeNameList.add("购物");
        typeNameList.add("娱乐");
        nearChooseDistance.setText("10公里以内");
        // Each entry is split on commas into a display name and a value. Entries with fewer than
        // two parts are skipped, so an entry "A,5" gives a ResourceEntity of "A" and "5".
        String[] distanceString = getResources().getStringArray(R.array.choose_distance);
        for (int i = 0; i < distanceString.length; i++) {
            String[] split = distanceString[i].split(",");
            if (split.length >= 2) {
                ResourceEntity distanceData = new ResourceEntity(split[0], split[1]);
                distanceList.add(distanceData);
            }
        }
        // initTitle must run first: it fills typeViewList, which the pager adapter created in
        // addPager keeps to highlight the selected tab.
        initTitle();
        includeTitleIbRight.setVisibility(View.VISIBLE);
        includeTitleIbRight.setImageResource(R.mipmap.found_exploring_scenery_list_maping);
        addPager();
        // setAdapter reads listViewMap and resourceList, which addPager fills, and must finish
        // before any getData call because getData notifies all five adapters.
        setAdapter();
        commonLatLng=new LatLng(Double.valueOf(Config.COMMON_LAT),Double.valueOf(Config.COMMON_LNG));
        selfLatLng=new LatLng(Double.valueOf(SpFile.getString("lastLat")),Double.valueOf(SpFile.getString("lastLng")));
        // Only the first check in the application's life compares the stored position with the
        // site. Later visits go straight to the site coordinates and load tab 0.
        if (!IApplication.isIsFirstCheckLocation()) {
        //检测定位
            checKLocation();
            //设置为已定位
            IApplication.setIsFirstCheckLocation(true);
        }else{
            latitude=Double.valueOf(Config.COMMON_LAT);
            longitude=Double.valueOf(Config.COMMON_LNG);
            getData(0);
        }

    }

    /**
     * Builds one adapter per tab and attaches it to that tab's ListView. Every tab reuses the
     * item_list_scenic row layout; the scenic and hotel tabs fill in the score, price and counts,
     * while the other three hide those views and show only name, image and address.
     */
    private void setAdapter() {
        for (int j = 0; j < typeNameList.size(); j++) {
            switch (j) {
                case 0:
                    mAdapterScenic = new CommonAdapter<NearResource>(this, resourceList.get(0), R.layout.item_list_scenic) {
                        @Override
                        public void convert(ViewHolder holder, final NearResource resource) {
                            // This assignment runs on every row bind, so the shared htmlType takes
                            // the scenic value whenever a scenic row is drawn.
                            htmlType = Constant.SCENIC;
                            holder.setText(R.id.item_scenic_name, resource.getName());
                            holder.setText(R.id.item_scenic_level, resource.getLevelName());
                            // A comment level of exactly "0.0" leaves the score blank instead of
                            // showing "0.0分".
                            if (resource.getCommentLevel().equals("0.0")) {
                                holder.setText(R.id.item_scenic_score, "");
                            } else {
                                holder.setText(R.id.item_scenic_score, resource.getCommentLevel() + "分");
                            }
                            Glide.with(NearListActivity.this).load(resource.getLogo()).error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                            // A price is shown only when it is present and not "0.00". Both
                            // branches set every tag's visibility, so a row view bound earlier for
                            // another item does not keep stale tags if it is reused.
                            if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())) {
                                holder.setVisible(R.id.txt_tag1, true);
                                holder.setText(R.id.item_scenic_price, resource.getTicketPrice());
                                holder.setVisible(R.id.txt_tag, true);
                                holder.setVisible(R.id.item_scenic_free, false);
                            } else {
                                holder.setText(R.id.item_scenic_price, "");
                                holder.setVisible(R.id.txt_tag, false);
                                holder.setVisible(R.id.txt_tag1, false);
                                holder.setVisible(R.id.item_scenic_free, false);
                            }
                            holder.setText(R.id.item_scenic_comment_total, resource.getCommentNum() + "条评论");
                            holder.setText(R.id.item_scenic_product, resource.getProductNum() + "个相关产品");
                            if (Utils.isnotNull(resource.getAddress())) {
                                holder.setText(R.id.item_scenic_address, resource.getAddress());
                            } else {
                                holder.setText(R.id.item_scenic_address, "暂无");
                            }
                            if ("1".equals(resource.getRecommend())) {
                                holder.setVisible(R.id.item_scenic_recommend, true);
                            } else {
                                holder.setVisible(R.id.item_scenic_recommend, false);
                            }
                            holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap opens the detail page only when the item's type is
                                    // HOTEL or SCENERY. Any other type does nothing.
                                    if (HOTEL.equals(resource.getType()) || SCENERY.equals(resource.getType())) {
                                        RequestHtmlData.hrefHtmlPage(Constant.SCENIC, resource.getId(), resource.getName(), resource.getSummary(), resource.getLogo(), resource.getRescode(), true);
                                    }
                                }
                            });
                        }
                    };
                    listViewMap.get(j).setAdapter(mAdapterScenic);
                    break;
                case 1:
                    mAdapterHotel = new CommonAdapter<NearResource>(this, resourceList.get(1), R.layout.item_list_scenic) {
                        @Override
                        public void convert(ViewHolder holder, final NearResource resource) {
                            // As in the scenic tab, this runs on every bind and overwrites the
                            // shared htmlType with the hotel value.
                            htmlType = Constant.HOTEL;
                            holder.setText(R.id.item_scenic_name,resource.getName());
                            if (resource.getCommentLevel().equals("0.0")) {
                                holder.setText(R.id.item_scenic_score,"");
                            } else {
                                holder.setText(R.id.item_scenic_score,resource.getCommentLevel() + "分");
                            }

                            Glide.with(NearListActivity.this).load(resource.getLogo()).error(com.dravevel.guide.R.mipmap.banner_default)
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                            if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())) {
                                holder.setText(R.id.item_scenic_price,resource.getTicketPrice());
                                holder.setVisible(R.id.txt_tag, true);
                                holder.setVisible(R.id.item_scenic_free, false);
                            }else {
                                holder.setText(R.id.item_scenic_price,"");
                                holder.setVisible(R.id.txt_tag, false);
                                holder.setVisible(R.id.item_scenic_free, false);
                            }
                            holder.setText(R.id.item_scenic_comment_total,resource.getCommentNum() + "条评论");
                            holder.setText(R.id.item_scenic_product,resource.getProductNum() + "个相关产品");
                            if (Utils.isnotNull(resource.getAddress())) {
                                holder.setText(R.id.item_scenic_address,resource.getAddress());
                            } else {
                                holder.setText(R.id.item_scenic_address,"暂无");
                            }
                            if ("1".equals(resource.getRecommend())) {
                                holder.setVisible(R.id.item_scenic_recommend,true);
                            } else {
                                holder.setVisible(R.id.item_scenic_recommend, false);
                            }
                            String level = "";
                            // The level view is made visible before the lookup, so a reused row
                            // hidden for an unknown level shows again when the next item has a
                            // known one.
                            holder.setVisible(R.id.item_scenic_level, true);
                            // Codes hotelStarLevel_1 to hotelStarLevel_5 become one to five stars,
                            // and hotelStarLevel_00 becomes the unrated label. Any other code
                            // hides the view and sets empty text.
                            if ("hotelStarLevel_1".equals(resource.getLevel())) {
                                level = "★";
                            } else if ("hotelStarLevel_2".equals(resource.getLevel())) {
                                level = "★★";
                            } else if ("hotelStarLevel_3".equals(resource.getLevel())) {
                                level = "★★★";
                            } else if ("hotelStarLevel_4".equals(resource.getLevel())) {
                                level = "★★★★";
                            } else if ("hotelStarLevel_5".equals(resource.getLevel())) {
                                level = "★★★★★";
                            } else if ("hotelStarLevel_00".equals(resource.getLevel())) {
                                level = "未分级";
                            } else {
                                holder.setVisible(R.id.item_scenic_level, false);
                            }
                            holder.setText(R.id.item_scenic_level,level);
                            holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (HOTEL.equals(resource.getType()) || SCENERY.equals(resource.getType())) {
                                        RequestHtmlData.hrefHtmlPage(Constant.HOTEL, resource.getId(), resource.getName(), resource.getSummary(), resource.getLogo(), resource.getRescode(), true);
                                    }
                                }
                            });
                        }
                    };
                    listViewMap.get(j).setAdapter(mAdapterHotel);
                    break;
                case 2:
                    // Set once while the adapter is built, not per bind. By the end of the loop
                    // the recreation value has overwritten it, until a scenic or hotel row is
                    // bound.
                    htmlType = Constant.FOOD;
                    mAdapterCan = new CommonAdapter<NearResource>(this, resourceList.get(2), R.layout.item_list_scenic) {
                        @Override
                        public void convert(ViewHolder holder, final NearResource resource) {
                            holder.setText(R.id.item_scenic_name,resource.getName());
                            Glide.with(NearListActivity.this).load(resource.getLogo()).error(com.dravevel.guide.R.mipmap.banner_default)
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                            if (Utils.isnotNull(resource.getAddress())) {
                                holder.setText(R.id.item_scenic_address,resource.getAddress() );
                            } else {
                                holder.setText(R.id.item_scenic_address,"暂无");
                            }
                            // Hides every scenic and hotel detail so that only name, image and
                            // address remain visible.
                            holder.setVisible(R.id.item_scenic_level, false);
                            holder.setVisible(R.id.item_scenic_score, false);
                            holder.setVisible(R.id.item_scenic_price, false);
                            holder.setVisible(R.id.item_scenic_comment_total, false);
                            holder.setVisible(R.id.item_scenic_product, false);
                            holder.setVisible(R.id.item_scenic_recommend, false);
                            holder.setVisible(R.id.ll_product, false);
                            holder.setVisible(R.id.item_scenic_ll_price, false);
                            holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (HOTEL.equals(resource.getType()) || SCENERY.equals(resource.getType())) {
                                        // htmlType is read when the row is tapped, so the page
                                        // type passed here is whatever value the last binding or
                                        // adapter construction left in the field.
                                        RequestHtmlData.hrefHtmlPage(htmlType, resource.getId(), resource.getName(), resource.getSummary(), resource.getLogo(), resource.getRescode(), true);
                                    }
                                }
                            });
                        }
                    };
                    listViewMap.get(j).setAdapter(mAdapterCan);
                    break;
                case 3:
                    htmlType = Constant.SHOPPING;
                    mAdapterShopping = new CommonAdapter<NearResource>(this, resourceList.get(3), R.layout.item_list_scenic) {
                        @Override
                        public void convert(ViewHolder holder, final NearResource resource) {
                            holder.setText(R.id.item_scenic_name,resource.getName());
                            Glide.with(NearListActivity.this).load(resource.getLogo()).error(com.dravevel.guide.R.mipmap.banner_default)
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                            if (Utils.isnotNull(resource.getAddress())) {
                                holder.setText(R.id.item_scenic_address,resource.getAddress());
                            } else {
                                holder.setText(R.id.item_scenic_address,"暂无");
                            }
                            holder.setVisible(R.id.item_scenic_level, false);
                            holder.setVisible(R.id.item_scenic_score, false);
                            holder.setVisible(R.id.item_scenic_price, false);
                            holder.setVisible(R.id.item_scenic_comment_total, false);
                            holder.setVisible(R.id.item_scenic_product, false);
                            holder.setVisible(R.id.item_scenic_recommend, false);
                            holder.setVisible(R.id.ll_product, false);
                            holder.setVisible(R.id.item_scenic_ll_price, false);
                            holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (HOTEL.equals(resource.getType()) || SCENERY.equals(resource.getType())) {
                                        RequestHtmlData.hrefHtmlPage(htmlType, resource.getId(), resource.getName(), resource.getSummary(), resource.getLogo(), resource.getRescode(), true);
                                    }
                                }
                            });
                        }
                    };
                    listViewMap.get(j).setAdapter(mAdapterShopping);
                    break;
                case 4:
                    htmlType = Constant.RECREATION;
                    mAdapterFun = new CommonAdapter<NearResource>(this, resourceList.get(4), R.layout.item_list_scenic) {
                        @Override
                        public void convert(ViewHolder holder, final NearResource resource) {
                            holder.setText(R.id.item_scenic_name,resource.getName());
                            Glide.with(NearListActivity.this).load(resource.getLogo()).error(com.dravevel.guide.R.mipmap.banner_default)
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                            if (Utils.isnotNull(resource.getAddress())) {
                                holder.setText(R.id.item_scenic_address,resource.getAddress());
                            } else {
                                holder.setText(R.id.item_scenic_address,"暂无");
                            }
                            holder.setVisible(R.id.item_scenic_level, false);
                            holder.setVisible(R.id.item_scenic_score, false);
                            holder.setVisible(R.id.item_scenic_price, false);
                            holder.setVisible(R.id.item_scenic_comment_total, false);
                            holder.setVisible(R.id.item_scenic_product, false);
                            holder.setVisible(R.id.item_scenic_recommend, false);
                            holder.setVisible(R.id.ll_product, false);
                            holder.setVisible(R.id.item_scenic_ll_price, false);
                            holder.setOnClickListener(R.id.item_scenic_ll, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (HOTEL.equals(resource.getType()) || SCENERY.equals(resource.getType())) {
                                        RequestHtmlData.hrefHtmlPage(htmlType, resource.getId(), resource.getName(), resource.getSummary(), resource.getLogo(), resource.getRescode(), true);
                                    }
                                }
                            });
                        }
                    };
                    listViewMap.get(j).setAdapter(mAdapterFun);
                    break;
            }
        }
    }

    /**
     * Centres requests on the stored position, then asks whether to switch when that position is
     * more than 35 km from the site point. Every path that does not show the toast ends in
     * getData(0).
     */
    public void checKLocation() {
        latitude=Double.valueOf(SpFile.getString("lastLat"));
        longitude=Double.valueOf(SpFile.getString("lastLng"));
        // calculateLineDistance returns metres, so dividing by 1000 gives kilometres: 50000 m
        // becomes 50, which is above 35 and shows the dialog.
        checkDistance= AMapUtils.calculateLineDistance(selfLatLng,commonLatLng)/1000;
        if(checkDistance>35) {
            com.dravevel.android.common.Log.e("不在"+ Config.CITY_NAME+"内");
            ShowDialog.showDialog(this, "", "系统检测到你并未在" + Config.CITY_NAME + "\n是否切换到" + Config.CITY_NAME + "?", new CompleteFuncData() {
                @Override
                public void success(String choice) {
                    com.dravevel.android.common.Log.e(choice+"1111");
                    // Choice "1" moves the centre to the site coordinates when they are set.
                    // Choice "0" keeps the stored position. Any other value loads nothing.
                    if ("1".equals(choice)) {
                        if (Utils.isnotNull(Config.COMMON_LAT)) {
                            latitude = Double.valueOf(Config.COMMON_LAT);
                            longitude = Double.valueOf(Config.COMMON_LNG);
                            getData(0);
                        } else {
                            ShowToast.showText("请传入站点经纬度信息");
                        }
                    }else if("0".equals(choice)){
                        getData(0);
                    }

                }
            });
        }else{
            com.dravevel.android.common.Log.e("在"+ Config.CITY_NAME+"内");
            getData(0);
        }

    }

    /**
     * Inflates one selectable label per category into the title row and tags each label with its
     * index. Tab 0 starts selected.
     */
    public void initTitle() {
        for (int j = 0; j < typeNameList.size(); j++) {
            final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.include_near_list_type, null);
            textView.setText(typeNameList.get(j));
            // Each label is one fifth of the screen wide and 50 dp high, converted to pixels.
            textView.setLayoutParams(new LinearLayout.LayoutParams(screenWith / 5, Utils.dip2px(this, 50)));
            if (j == 0) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            textView.setTag(j);
            typeViewList.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every label's selection and then selects only the label whose Integer
                    // tag equals the tapped one, moving the pager to that index. The pager's
                    // onPageSelected then repeats the highlighting and may load data.
                    for (int k = 0; k < typeViewList.size(); k++) {
                        typeViewList.get(k).setSelected(false);
                        if (typeViewList.get(k).getTag().equals(textView.getTag())) {
                            textView.setSelected(true);
                            viewpagerNear.setCurrentItem(k);
                        }
                    }
                }
            });
            titleScrollView.addView(textView);
        }
    }

    /**
     * Inflates one page per tab and registers each page's animator, pull view and ListView under
     * the tab index. It also seeds page 1, an empty row list and a total of 1 for every tab, and
     * then installs the pager adapter.
     */
    public void addPager() {
        for (int j = 0; j < typeNameList.size(); j++) {
            View viewAdd = getLayoutInflater().inflate(R.layout.activity_near_scenery, null);
            final ViewAnimator animator=(ViewAnimator)viewAdd.findViewById(R.id.animator_near);
            animatorList.add(animator);
            // New pages start on child 1 until getData receives rows for that tab.
            animatorList.get(j).setDisplayedChild(1);
            final PullDownView pullDownView = (PullDownView) viewAdd.findViewById(R.id.pull_scenery);
            pullDownView.setHideFooter();
            // The tag holds the tab index, so the shared pull listener knows which tab to reload.
            pullDownView.setTag(j);
            pullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
                @Override
                public void onRefresh() {
                    // A pull-down restarts this tab at page 1.
                    isRefresh = true;
                    getData(Integer.parseInt(pullDownView.getTag() + ""));
                }

                @Override
                public void onMore() {
                    // With isRefresh false, getData adds one to the page stored in pageList, so
                    // the next page is requested.
                    isRefresh = false;
                    int currentPage = pageList.get(pullDownView.getTag());
                    pageList.put(Integer.parseInt(pullDownView.getTag() + ""), currentPage);
                    getData(Integer.parseInt(pullDownView.getTag() + ""));
                }
            });
            ListView listView = pullDownView.getListView();
            listViewMap.put(j, listView);
            pullViewMap.put(j, pullDownView);
            viewList.add(viewAdd);
            pageList.put(j, 1);
            List<NearResource> listItem = new ArrayList<NearResource>();
            resourceList.put(j, listItem);
            totalPage.put(j, 1);
        }
        // The adapter takes the same page views and tab labels built above, and its constructor
        // registers the page-change listener.
        NearViewPagerAdapter adapter = new NearViewPagerAdapter(this, viewList, viewpagerNear, typeViewList);
        viewpagerNear.setAdapter(adapter);

    }

    /**
     * Loads one page for the tab at index tabIndex (0 to 4). The page number is written into
     * pageList before the request is sent. On a load-more, pageList must already hold the last
     * loaded page, because this method does the increment.
     */
    public void getData(final int tabIndex) {

        int page = pageList.get(tabIndex);
        // The flag is copied into a final local because the field can change before the response
        // arrives, and the callback must finish the gesture that started the request.
        final boolean refresh = isRefresh;
        if (isRefresh) {
            resourceList.get(tabIndex).clear();
            // All adapters are notified right after the clear so that the emptied list is not
            // shown with stale rows while the request is in flight.
            mAdapterScenic.notifyDataSetChanged();
            mAdapterHotel.notifyDataSetChanged();
            mAdapterCan.notifyDataSetChanged();
            mAdapterShopping.notifyDataSetChanged();
            mAdapterFun.notifyDataSetChanged();
            page = 1;
            pageList.put(tabIndex, page);
        }else{
            page+=1;
            pageList.put(tabIndex, page);
        }
        // The server's category number is the tab index plus one, so tab 2 asks for type "3".
        // Coordinates, radius, page and page size are all sent as strings.
        RequestData.getNearList((tabIndex + 1) + "", distance, longitude + "", latitude + "", page + "", limitPage + "", new HttpCallBack<NearResource>(NearResource.class, this) {
            @Override
            public void success(HttpResultBean<NearResource> nearResourceHttpResultBean) {
                // Ends either the pull-down spinner or the load-more state, even when the page
                // comes back empty.
                if (refresh) {
                    pullViewMap.get(tabIndex).RefreshComplete();
                } else {
                    pullViewMap.get(tabIndex).notifyDidMore();
                }
                // An empty page adds no rows and switches the tab to animator child 1 when the tab
                // holds no rows.
                if (nearResourceHttpResultBean.getDatas().size() > 0) {
                    HttpResultBean.PageBean pagination = nearResourceHttpResultBean.getPage();
                    // The total is refreshed from every non-empty page, so the footer check below
                    // uses the latest count.
                    totalPage.put(tabIndex, pagination.getTotalPage());
                    animatorList.get(tabIndex).setDisplayedChild(0);
                    for (NearResource nearResource : nearResourceHttpResultBean.getDatas()) {
                        resourceList.get(tabIndex).add(nearResource);
                    }
                    mAdapterScenic.notifyDataSetChanged();
                    mAdapterHotel.notifyDataSetChanged();
                    mAdapterCan.notifyDataSetChanged();
                    mAdapterShopping.notifyDataSetChanged();
                    mAdapterFun.notifyDataSetChanged();
                    // The footer is hidden once the requested page reaches the total. For example,
                    // with 3 pages, loading page 3 gives 3 >= 3 and hides the footer, while page 2
                    // shows it.
                    if (pageList.get(tabIndex) >= totalPage.get(tabIndex)) {
                        pullViewMap.get(tabIndex).setHideFooter();
                    } else {
                        pullViewMap.get(tabIndex).setShowFooter();
                    }
                }else if (resourceList.get(tabIndex).size() < 1) {
                    animatorList.get(tabIndex).setDisplayedChild(1);
                }
            }
        });
    }

    /**
     * Handles the back button, the map button and the radius chooser.
     */
    @OnClick({R.id.include_title_ib_left, R.id.include_title_ib_right, R.id.near_choose_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.include_title_ib_right:
                Intent intent = new Intent(NearListActivity.this, NearMapActivity.class);
                // The map screen always receives "Scenic" as its type, whichever tab is showing,
                // along with the current radius.
                intent.putExtra("type", "Scenic");
                intent.putExtra("distance", distance);
                goToOtherClass(intent);
                break;
            case R.id.near_choose_distance:
                // Opens the radius popup anchored under the filter bar, marking the current value
                // as chosen.
                CommonWindow.CommomPopupWindow(rgNearFilter, distanceList, distance, 1, new CommonWindow.WindowCallBack() {
                    @Override
                    public void windowDismiss() {
                    }

                    @Override
                    public void windowCallBack(String itemName, String itemValue, String type) {
                        // Stores the chosen radius for all later requests and shows its display
                        // name.
                        distance = itemValue;
                        nearChooseDistance.setText(itemName);
                        isRefresh = true;
                        // Only the visible tab reloads. Another tab is refetched only when it is
                        // selected while its row list is empty.
                        getData(currentPosition);
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location name is read again on every resume, so a name stored while another screen
        // was open shows on return.
        nearAddressName.setText(SpFile.getString("lastLocName"));

    }

    /**
     * Serves the five prebuilt page views by position and keeps the tab labels and lazy loading in
     * step with swipes.
     */
    public class NearViewPagerAdapter extends PagerAdapter {
        private List<View> mLists;

        private Context context;
        private int screenWidth;
        private List<TextView> tvList;
        private ViewPager viewPager;

        public NearViewPagerAdapter(Context context, List<View> mLists, ViewPager viewPager, List<TextView> tvList) {
            this.mLists = mLists;
            this.viewPager = viewPager;
            this.context = context;
            this.tvList = tvList;
            // Registering the listener in the constructor means creating the adapter is enough to
            // wire page selection to loading.
            setOnpageChangeListener();
        }

        public void setOnpageChangeListener() {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Records the tab so that a radius change reloads the page the user is looking
                    // at.
                    currentPosition = i;
                    for (int j = 0; j < tvList.size(); j++) {
                        tvList.get(j).setSelected(false);
                        if (i == j) {
                            tvList.get(j).setSelected(true);
                            // A tab loads on first selection only while its row list is empty. A
                            // tab that loaded rows keeps them across swipes.
                            if (resourceList.get(j).size() < 1) {
                                isRefresh = true;
                                getData(j);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mLists.get(position));
            return mLists.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
