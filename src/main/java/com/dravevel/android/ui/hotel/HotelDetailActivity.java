/*
 * Shows the detail screen for one hotel. onCreate reads the hotel id and resource code from the
 * launching intent. initView sets default dates of today and tomorrow. initData then fetches the
 * hotel record, binds the header, labels, facility grid, intro, cover and favourite state, and
 * from its response starts the requests for reviews, room types, and either nearby scenic spots or
 * other products. Room types show in a list whose rows each hold a nested product list of three
 * items until expanded, and several branches compare Config.CITY_NAME to hide prices, the date
 * picker, the score or ordering. The startDate and endDate fields, which the calendar result can
 * replace, go to the room query and to the order popup.
 */
package com.dravevel.android.ui.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.HotelOrderBean;
import com.dravevel.android.entity.OtherProductBean;
import com.dravevel.android.entity.hotel.HotelProductBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.found.entity.FoundNearEy;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.WriteCommentActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.orderCalendar.CalendarActivity;
import com.dravevel.common.pingshan.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class HotelDetailActivity extends BaseActivity {

    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.iv_hotel_detail_cover)
    ImageView ivHotelDetailCover;
    @BindView(R.id.tv_hotel_pic_num)
    TextView tvHotelPicNum;
    @BindView(R.id.tv_hotel_detail_titel)
    TextView tvHotelDetailTitel;
    @BindView(R.id.btn_map)
    Button btnMap;
    @BindView(R.id.ratingbar_hotel)
    RatingBar ratingbarHotel;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.tv_label_level)
    TextView tvLabelLevel;
    @BindView(R.id.tv_label_hotel_type)
    TextView tvLabelHotelType;
    @BindView(R.id.tv_label_recommended)
    TextView tvLabelRecommended;
    @BindView(R.id.tv_hotel_tag)
    TextView tvHotelTag;
    @BindView(R.id.gv_hotel_icon)
    MyGridview gvHotelIcon;
    @BindView(R.id.tv_hotel_intro)
    TextView tvHotelIntro;
    @BindView(R.id.iv_text_more)
    ImageView ivTextMore;
    @BindView(R.id.tv_hotel_review_title)
    TextView tvHotelReviewTitle;
    @BindView(R.id.tv_check_in_time)
    TextView tvCheckInTime;
    @BindView(R.id.tv_check_in_time_2)
    TextView tvCheckInTime2;
    @BindView(R.id.tv_check_out_time)
    TextView tvCheckOutTime;
    @BindView(R.id.tv_check_out_time_2)
    TextView tvCheckOutTime2;
    @BindView(R.id.tv_check_in_total)
    TextView tvCheckInTotal;
    @BindView(R.id.lv_hotel_review)
    MyListView lvHotelReview;
    @BindView(R.id.mlv_hotel_detail)
    MyListView mlvHotelDetail;
    @BindView(R.id.tv_review_see_more)
    TextView tvReviewSeeMore;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_order_see_more)
    TextView tvOrderSeeMore;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_hotel_distance)
    TextView tvHotelDistance;
    @BindView(R.id.iv_icon_more)
    ImageView ivIconMore;
    @BindView(R.id.ll_hotel_order)
    LinearLayout llHotelOrder;
    @BindView(R.id.ll_hotel_time_pick)
    LinearLayout llHotelTimePick;
    @BindView(R.id.ll_hotel_distance)
    LinearLayout llHotelDistance;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.ll_other_produce)
    LinearLayout llOtherProduce;
    @BindView(R.id.rec_other_product)
    RecyclerView recOtherProduct;
    @BindView(R.id.tv_hotel_details_scenic)
    TextView tvHotelDetailsScenic;
    @BindView(R.id.tv_hotel_details_title)
    TextView tvHotelDetailsTitle;
    FrameLayout framelayoutCover;
    ImageView iv720;
    TextView tvCheckInTitle;
    TextView tvCheckOutTitle;
    TextView tvDetailsAddressTitle;
    /**
     * Holds the complete room-type list from the latest getHotelList response; hotelProductBeans
     * may show only part of it, and tv_order_see_more copies this list in full.
     */
    private List<HotelProductBean> productBeanList;
    /**
     * A second inflation of activity_hotel_detail, separate from the content view; hotelOrder
     * passes it to CommonWindow.showHotelOrder.
     */
    private View root;
    private Intent intent;
    private Bundle bundle;
    /**
     * Starts as the "id" extra and is then overwritten with the id returned by the detail
     * response, which the review, comment, favourite and write-comment calls use afterwards.
     */
    private String id;
    /**
     * Backing list of hotelProductAdapter, the same instance for the life of the activity; the
     * detail callback clears and refills it, with at most three entries until the see-more link is
     * tapped.
     */
    private ArrayList<HotelProductBean> hotelProductBeans;
    private List<HotelProductBean.ProductsBean> productsBeans;
    private CommonAdapter<HotelProductBean.ProductsBean> productsBeanAdapter;
    private ArrayList<CommentBean> commentBeans;
    private CommonAdapter<CommentBean> commentAdapter;
    /**
     * Backing list of the facility grid; it holds the first six of roomFacilitiesCode or all of
     * them, depending on the collapse state.
     */
    private List<HotelBean> hotelIconBeans;
    private CommonAdapter<HotelBean> gridViewAdapter;
    /**
     * Must keep the same length and order as iconPic, because picSetCode pairs code[i] with
     * iconPic[i]; a shorter iconPic would throw ArrayIndexOutOfBoundsException, and a shorter code
     * would leave the extra icons unused. Both arrays currently hold 28 entries.
     */
    private String[] code = {"SpecialService_01", "SpecialService_02", "SpecialService_03", "SpecialService_04", "SpecialService_05", "SpecialService_06", "ServicesItem_01", "ServicesItem_02",
            "CateringServices_01", "CateringServices_02", "CateringServices_03", "Recreation_01", "Recreation_02", "Recreation_03", "RoomFacilities_01", "RoomFacilities_02"
            , "trafficServer01", "trafficServer02", "trafficServer03", "receptionServer01", "receptionServer02", "serverInclude02", "serverInclude03", "serverInclude04", "serverInclude05"
            , "network01", "network02", "network03"};
    private Integer[] iconPic = {R.mipmap.travel_hoteldetail_service_wifi, R.mipmap.travel_hoteldetail_service_receiving, R.mipmap.travel_hoteldetail_service_banquet,
            R.mipmap.travel_hoteldetail_service_pool, R.mipmap.travel_hoteldetail_service_park, R.mipmap.travel_hoteldetail_service_gymnasium, R.mipmap.travel_hoteldetail_service_business,
            R.mipmap.travel_hoteldetail_service_lobby, R.mipmap.travel_hoteldetail_service_chinese, R.mipmap.travel_hoteldetail_service_western, R.mipmap.travel_hoteldetail_service_coffee,
            R.mipmap.travel_hoteldetail_service_karaoke, R.mipmap.travel_hoteldetail_service_gymnasium, R.mipmap.travel_hoteldetail_service_massage, R.mipmap.travel_hoteldetail_service_domestic,
            R.mipmap.travel_hoteldetail_service_inter, R.mipmap.travel_hoteldetail_service_payparking, R.mipmap.travel_hoteldetail_service_airport, R.mipmap.travel_hoteldetail_service_rent,
            R.mipmap.travel_hoteldetail_service_club, R.mipmap.travel_hoteldetail_service_chinese, R.mipmap.travel_hoteldetail_service_chess, R.mipmap.travel_hoteldetail_service_coffee,
            R.mipmap.travel_hoteldetail_service_tea, R.mipmap.travel_hoteldetail_service_hair, R.mipmap.travel_hoteldetail_service_publicnet, R.mipmap.travel_hoteldetail_service_roomnet,
            R.mipmap.travel_hoteldetail_service_highnet};
    /**
     * Maps a facility code to its drawable resource. picSetCode fills it in onCreate, and the grid
     * adapter looks codes up in it when binding each cell.
     */
    private HashMap<String, Integer> map;
    private Date dateStart, dateEnd = null;
    /**
     * Starts as today in DateUtil.dateYMD form, set by initView, and is replaced by the calendar's
     * begDate string; it is sent to getHotelList and to the order popup.
     */
    private String startDate;
    private String endDate;
    /**
     * The full facility list parsed from roomFacilitiesCode in the detail response; it is cleared
     * before each parse so a refresh does not duplicate entries.
     */
    private List<HotelBean> roomFacilitiesCode = new ArrayList<>();
    /**
     * These stay empty until the detail response arrives; btn_map and the nearby-spot query depend
     * on them being filled.
     */
    private String mLat = "", mLng = "", mAdress = "", mName = "";
    /**
     * Raw BaseQuickAdapter because it holds either an OtherProductBean adapter or a FoundNearEy
     * adapter, depending on which of setOtherProduct or setAroundScenic ran last.
     */
    private BaseQuickAdapter otherProductAdapter;
    private ArrayList<OtherProductBean> otherProductBeans;
    private ArrayList<FoundNearEy> scenicBeans;
    private List<String> mImgList = new ArrayList<>();
    private BaseQuickAdapter<HotelOrderBean, BaseViewHolder> hotelOrderAdapter;
    private int page = 1;
    /**
     * Defaults to an empty string so the query parameter in initData is never built from null.
     */
    private String resourcecode = "";
    /**
     * Filled from the "cheap" field of the detail response. When it is non-empty, the booking
     * button opens this URL after a reminder window instead of the order popup.
     */
    private String cheapXcUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        ButterKnife.bind(this);
        // Inflated separately from the content view set above, and used only as the anchor
        // argument for the order popup.
        root = LayoutInflater.from(this).inflate(R.layout.activity_hotel_detail, null);
        // If the intent carries no extras, getExtras returns null and the resulting exception is
        // caught here, so id stays null and the detail request is built with it.
        try {
            id = getIntent().getExtras().getString("id");
            resourcecode = getIntent().getExtras().getString("resourcecode");
            // A missing or empty resource code is turned into "" before it is used as a request
            // parameter.
            if (!Utils.isnotNull(resourcecode)) {
                resourcecode = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must run before initData because it sets startDate and endDate, which the room
        // query reads inside the detail callback, and it also installs the pull-to-refresh
        // listener.
        initView();
        initData();
        // picSetCode fills the code-to-icon map before the grid adapter exists, so any grid bind
        // finds the map ready.
        picSetCode();
        // initData only starts an asynchronous request; the adapters and backing lists created by
        // these three calls must exist before its callback clears and fills them.
        setGridViewAdapter();
        setReviewAdapter();
        setHotelDetailAdapter();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code that setDatePick passes when opening CalendarActivity, and 200
        // is the result code this screen expects back from that activity.
        if (requestCode == 101) {
            if (resultCode == 200) {
                endDate = data.getStringExtra("endDate");
                startDate = data.getStringExtra("begDate");
                tvCheckInTime.setText(startDate);
                tvCheckOutTime.setText(endDate);
                // For example, a begDate and an endDate two days later give nights = 2, so the
                // label reads 共2晚.
                int nights = DateUtil.daysBetween(startDate, endDate);
                tvCheckInTotal.setText("共" + nights + "晚");
                // The weekday labels still describe the default dates, so they are hidden once a
                // custom range is chosen. The room list is not reloaded here; the new dates reach
                // getHotelList on the next initData run and go straight to the order popup.
                tvCheckInTime2.setVisibility(View.GONE);
                tvCheckOutTime2.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Called from every successful detail response, so each refresh replaces the listener instead
     * of adding another one.
     */
    private void setDatePick() {
        llHotelTimePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Asks the calendar for a two-date range and passes the current range so it can
                // preselect it; the result comes back through onActivityResult with request code
                // 101.
                bundle.putBoolean("isSelectDouble", true);
                bundle.putString("endDate", endDate + "");
                bundle.putString("begDate", startDate + "");
                bundle.putInt("type", 1);
                Utils.goToOtherClass(HotelDetailActivity.this, CalendarActivity.class, bundle, 101);
            }
        });
    }

    /**
     * Builds a fresh list and adapter for the horizontal "other products" strip. It must run
     * before getOtherProductData, which fills otherProductBeans and notifies otherProductAdapter.
     */
    private void setOtherProduct() {
        tvHotelDetailsTitle.setText("其他产品");
        tvHotelDetailsScenic.setVisibility(View.GONE);
        otherProductBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recOtherProduct.setLayoutManager(linearLayoutManager);
        otherProductAdapter = new BaseQuickAdapter<OtherProductBean, BaseViewHolder>(R.layout.item_other_products, otherProductBeans) {
            @Override
            protected void convert(BaseViewHolder helper, OtherProductBean item) {
                helper.setText(R.id.tv_product_name, item.getName());
                // In the 承德 build the price block is made INVISIBLE rather than GONE, so it keeps
                // its space and the cards line up.
                if (Config.CITY_NAME.equals("承德")) {
                    helper.getView(R.id.ll_price).setVisibility(View.INVISIBLE);
                } else {
                    // A product with an empty ticket price hides its price block. Otherwise the
                    // price text is set and the block is made visible again, because a recycled
                    // view may still carry the hidden state.
                    if (item.getTicketPrice().equals("")) {
                        helper.getView(R.id.ll_price).setVisibility(View.INVISIBLE);
                    } else {
                        helper.setText(R.id.tv_price, item.getTicketPrice());
                        helper.getView(R.id.ll_price).setVisibility(View.VISIBLE);
                    }
                }
                // An empty comment level is shown as "0分", so every card shows a score.
                if (item.getCommentLevel().equals("")) {
                    helper.setText(R.id.tv_score, "0" + "分");
                } else {
                    helper.setText(R.id.tv_score, item.getCommentLevel() + "分");
                }
                // Uses the banner_default image from the com.dravevel.guide resources when the
                // one-to-one picture fails to load.
                Glide.with(HotelDetailActivity.this)
                        .load(item.getPictureOneToOne())
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_product_cover));
                // Tapping a card opens ScenicDetailActivity with that product's id.
                helper.setOnClickListener(R.id.ll_hotel_scenic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        Utils.goToOtherClass(HotelDetailActivity.this, ScenicDetailActivity.class, bundle);
                    }
                });
            }
        };
        recOtherProduct.setAdapter(otherProductAdapter);
    }

    /**
     * Used in the 乌鲁木齐 build instead of setOtherProduct. It also shows the "see more" link for
     * nearby spots and starts a new empty scenicBeans list, which getScenicAround then appends to.
     */
    private void setAroundScenic() {
        tvHotelDetailsTitle.setText("附近景区");
        tvHotelDetailsScenic.setVisibility(View.VISIBLE);
        scenicBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recOtherProduct.setLayoutManager(linearLayoutManager);
        otherProductAdapter = new BaseQuickAdapter<FoundNearEy, BaseViewHolder>(R.layout.item_other_products, scenicBeans) {
            @Override
            protected void convert(BaseViewHolder helper, FoundNearEy item) {
                helper.setText(R.id.tv_product_name, item.getTitle());
                // Nearby spots carry no price, so the price block is removed entirely with GONE.
                helper.getView(R.id.ll_price).setVisibility(View.GONE);
                if (item.getCommentLevel().equals("")) {
                    helper.setText(R.id.tv_score, "0" + "分");
                } else {
                    helper.setText(R.id.tv_score, item.getCommentLevel() + "分");
                }
                Glide.with(HotelDetailActivity.this)
                        .load(item.getImg())
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_product_cover));
                helper.setOnClickListener(R.id.ll_hotel_scenic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        Utils.goToOtherClass(HotelDetailActivity.this, ScenicDetailActivity.class, bundle);
                    }
                });
            }
        };
        recOtherProduct.setAdapter(otherProductAdapter);
    }

    /**
     * 酒店详情房型listview
     */
    private CommonAdapter<HotelProductBean> hotelProductAdapter;

    /**
     * Sets up the room-type list. Each row shows one room type with a header (cover, name, size
     * line, minimum price) and a nested list of bookable products, which is expanded or collapsed
     * by the isShow flag and capped at three by the isMore flag.
     */
    private void setHotelDetailAdapter() {
        hotelProductBeans = new ArrayList<>();
        // Each bound room row fills its own productsBeans list for its nested product list.
        productsBeans = new ArrayList<>();
        hotelProductAdapter = new CommonAdapter<HotelProductBean>(this, hotelProductBeans, R.layout.item_hotel_detail) {
            @Override
            public void convert(ViewHolder holder, final HotelProductBean hotelProductBean) {
                final List<HotelProductBean.ProductsBean> productsBeans = new ArrayList<>();
                // Only the first room-type image is shown, and only when the list is non-null and
                // non-empty.
                if (Utils.isnotNull(hotelProductBean.getRoomTypeImages()) && hotelProductBean.getRoomTypeImages().size() > 0) {
                    holder.setImageByUrl(R.id.iv_hotel_cover, hotelProductBean.getRoomTypeImages().get(0), 0);
                }
                holder.setText(R.id.tv_hotel_room_name, hotelProductBean.getRoomType());
                // Builds a line such as "25㎡ · <bed type> · <window>" from three fields of the
                // room type.
                holder.setText(R.id.tv_room_des, hotelProductBean.getAcreage() + "㎡ · " + hotelProductBean.getBedType() + " · " + hotelProductBean.getWindow());
                final MyListView view = (MyListView) holder.getView(R.id.mlv_room_detail);
                view.setDivider(null);
                holder.setText(R.id.tv_room_price, hotelProductBean.getMinSellPrice() + "");
                // Toggles the per-room isMore flag, which is stored on the bean so it survives
                // rebinding, and then refreshes both adapters so the row rebinds with the longer
                // or shorter product list.
                holder.getView(R.id.tv_hotel_room_see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hotelProductBean.setMore(!hotelProductBean.isMore());
                        productsBeanAdapter.notifyDataSetChanged();
                        hotelProductAdapter.notifyDataSetChanged();
                    }
                });
                if (hotelProductBean.getProducts().size() > 0) {
                    // Expanded rows get every product and the link is hidden. Collapsed rows with
                    // more than three products get indices 0 to 2 and a visible link; for example,
                    // 5 products collapsed show 3 plus the link, and 3 products show all 3 with no
                    // link.
                    if (hotelProductBean.isMore()) {
                        productsBeans.clear();
                        productsBeans.addAll(hotelProductBean.getProducts());
                        holder.getView(R.id.tv_hotel_room_see_more).setVisibility(View.GONE);
                    } else {
                        if (hotelProductBean.getProducts().size() > 3) {
                            holder.getView(R.id.tv_hotel_room_see_more).setVisibility(View.VISIBLE);
                            productsBeans.clear();
                            for (int i = 0; i <= 2; i++) {
                                productsBeans.add(hotelProductBean.getProducts().get(i));
                            }
                        } else {
                            holder.getView(R.id.tv_hotel_room_see_more).setVisibility(View.GONE);
                            productsBeans.clear();
                            productsBeans.addAll(hotelProductBean.getProducts());
                        }
                    }
                    // isShow controls whether the nested product block of this room is visible;
                    // the detail callback sets it to true only for the first room type.
                    if (hotelProductBean.isShow()) {
                        holder.getView(R.id.ll_hotel_room_item).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.ll_hotel_room_item).setVisibility(View.GONE);
                    }
                    // In the 承德 build the room header price is hidden, keeping its space.
                    if (Config.CITY_NAME.equals("承德")) {
                        holder.getView(R.id.ll_hotel_price_1).setVisibility(View.INVISIBLE);
                    }
                    // Tapping the header toggles the product block and resets isMore, so reopening
                    // a room always starts at three products. The arrow turns 180 degrees when the
                    // block opens.
                    holder.getView(R.id.ll_hotel_price).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hotelProductBean.setShow(!hotelProductBean.isShow());
                            hotelProductBean.setMore(false);
                            if (hotelProductBean.isShow()) {
                                holder.getView(R.id.iv_childlistview_arrow).setRotation(180F);
                            } else {
                                holder.getView(R.id.iv_childlistview_arrow).setRotation(0F);
                            }
                            productsBeanAdapter.notifyDataSetChanged();
                            hotelProductAdapter.notifyDataSetChanged();
                        }
                    });
                    // A new nested adapter is built on every row bind over that row's own product
                    // list. The productsBeanAdapter field therefore points at whichever row was
                    // bound last; the outer notifyDataSetChanged is what rebuilds every row.
                    productsBeanAdapter = new CommonAdapter<HotelProductBean.ProductsBean>(IApplication.getInstance().mActivity, productsBeans, R.layout.item_hotel_detail_children) {
                        @Override
                        public void convert(final ViewHolder holder, final HotelProductBean.ProductsBean productsBean) {

                            holder.setText(R.id.tv_room_name, productsBean.getName());
                            holder.setText(R.id.tv_room_price, productsBean.getDayPrice());
                            // In the 乌鲁木齐 build the order button gets the grey shape_gay_radius
                            // background, and below, its click does nothing unless cheapXcUrl is
                            // set.
                            if (Config.CITY_NAME.equals("乌鲁木齐")) {
                                holder.getView(R.id.tv_hotel_order).setBackground(HotelDetailActivity.this.getResources().getDrawable(R.drawable.shape_gay_radius));
                            }
                            if (Config.CITY_NAME.equals("承德")) {
                                holder.getView(R.id.item_hotel_product_price).setVisibility(View.INVISIBLE);
                            }
                            holder.getView(R.id.tv_hotel_order).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // When the detail response supplied a cheap URL, booking goes
                                    // through the reminder window and only its type 0 answer opens
                                    // that URL. Otherwise, outside 乌鲁木齐, the native order popup is
                                    // shown.
                                    if (Utils.isnotNull(cheapXcUrl)) {
                                        CommonWindow.kindlyReminderWindow(HotelDetailActivity.this, new CommonWindow.WindowBack() {
                                            @Override
                                            public void windowBack(int type) {
                                                if (type == 0) {
                                                    RequestHtmlData.intentHtml2(cheapXcUrl, "", 0);
                                                }
                                            }
                                        });
                                    } else if (!Config.CITY_NAME.equals("乌鲁木齐")) {
                                        hotelOrder(productsBean, hotelProductBean);
                                    }
                                }
                            });
                            RecyclerView tvLabel = (RecyclerView) holder.getView(R.id.tv_room_des);
                            // The tags render as a horizontal row of item_tag3 chips.
                            tvLabel.setLayoutManager(new LinearLayoutManager(HotelDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            // Feature tags come from the product at this row's position in the
                            // room's productsBeans, shown as a horizontal tag list.
                            List<String> featureList = productsBeans.get(getPosition()).getFeatureList();
                            tvLabel.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag3, featureList) {
                                @Override
                                protected void convert(BaseViewHolder helper, String item) {
                                    helper.setText(R.id.tv_label, item);
                                }
                            });

                        }
                    };
                } else {
                    // A room type with no products cannot be expanded; tapping its header only
                    // shows a toast that the item is off the shelf.
                    holder.getView(R.id.ll_hotel_price).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowToast.showText("该商品已下架!");
                        }
                    });
                }


                // For rows with products, this attaches the nested adapter built during this bind
                // to the row's inner list.
                view.setAdapter(productsBeanAdapter);
            }
        };
        mlvHotelDetail.setAdapter(hotelProductAdapter);
    }

    /**
     * Opens the order popup for the chosen product and room type, using the current startDate and
     * endDate, which are either the defaults or the calendar's choice.
     */
    private void hotelOrder(final HotelProductBean.ProductsBean productsBean, final HotelProductBean hotelProductBean) {
        CommonWindow.showHotelOrder(root, productsBean, hotelProductBean, this, startDate, endDate);

    }

    /**
     * Sets up the review list. Each comment row shows avatar, name, star rating, text and time,
     * plus its own horizontal strip of pictures.
     */
    private void setReviewAdapter() {
        commentBeans = new ArrayList<>();
        commentAdapter = new CommonAdapter<CommentBean>(this, commentBeans, R.layout.item_comment) {
            @Override
            public void convert(ViewHolder holder, final CommentBean commentBean) {
                Glide.with(mContext)
                        .load(commentBean.getHeadPath())
                        .into((ImageView) holder.getView(R.id.iv_head_portrait));
                holder.setText(R.id.tv_comment_user_name, commentBean.getName());
                ((RatingBar) holder.getView(R.id.ratingbar)).setRating(commentBean.getStar());
                holder.setText(R.id.tv_comment, commentBean.getComment());
                holder.setText(R.id.tv_comment_time, commentBean.getTime());
                // A separate picture adapter is built for every comment so each strip shows only
                // that comment's picArr.
                BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, commentBean.getPicArr()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        Glide.with(HotelDetailActivity.this)
                                .load(item)
                                .placeholder(R.mipmap.common_image_small_default)
                                .error(R.mipmap.common_image_small_default)
                                .into(((ImageView) helper.getView(R.id.iv_item_resource_img)));
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // The tapped picture's position is passed so PicturePageActivity
                                // opens on that image. The cast below requires getPicArr to return
                                // an ArrayList at runtime, otherwise a ClassCastException is
                                // thrown.
                                bundle.putInt("position", helper.getPosition());
                                bundle.putStringArrayList("imgList", ((ArrayList<String>) commentBean.getPicArr()));
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });
                    }
                };
                RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.recyclerView_item_comment_img));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotelDetailActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        };
        lvHotelReview.setAdapter(commentAdapter);
    }

    /**
     * Sets up the facility grid over hotelIconBeans. Each cell shows the facility name and, when
     * the code is known, its icon.
     */
    private void setGridViewAdapter() {
        hotelIconBeans = new ArrayList<>();
        gridViewAdapter = new CommonAdapter<HotelBean>(this, hotelIconBeans, R.layout.item_hotel_icon) {
            @Override
            public void convert(ViewHolder holder, final HotelBean bean) {
                // Checking for null before comparing to 0 avoids an unboxing NullPointerException
                // for codes missing from the map. Such codes, and any code mapped to 0, keep
                // whatever image the cell already shows.
                if (map.get(bean.getCode()) != null && map.get(bean.getCode()) != 0) {
                    holder.setImageResource(R.id.iv_hotel_icon, map.get(bean.getCode()));
                }
                holder.setText(R.id.tv_hotel_icon_name, bean.getName());
            }
        };
        gvHotelIcon.setAdapter(gridViewAdapter);
    }

    /**
     * Pairs the two parallel arrays by index. For example, code[0] "SpecialService_01" maps to
     * iconPic[0], the wifi drawable; some drawables appear under two codes, such as gymnasium at
     * indices 5 and 12.
     */
    private void picSetCode() {

        map = new HashMap<>();
        //存入数据
        for (int i = 0; i < code.length; i++) {
            map.put(code[i], iconPic[i]);//向map中put数据
        }

    }

    /**
     * Loads the hotel record and binds the whole header. On success it chains the review,
     * room-type and nearby or other-product requests, so a pull-to-refresh, which calls this
     * again, reloads all sections.
     */
    private void initData() {
        LogUtils.e("id=" + id);
        OkHttpUtils.get()//
                .url(Config.BASEURL + "/api/gov/app/hotel/detail")
                .addParams("id", id)//
                .addParams("lang", Config.LANG)//
                .addParams("siteCode", Config.SITECODE)//
                .addParams("resourcecode", resourcecode)//
                .addParams("type", "1")
                .addParams("token", SpFile.getString("token"))
                .build()//
                .execute(new StringCallback() {
                    // Any network error shows a toast and closes the screen, and this also applies
                    // to a failed pull-to-refresh.
                    @Override
                    public void onError(Call call, Exception e) {
                        ShowToast.showText("请求出错!");
                        finish();
                    }

                    // onFinish stops the refresh spinner whether the request succeeded or failed.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJson = JSONObject.parseObject(response);
                            JSONObject jsonObject = responseJson.getJSONObject("data");
                            // Only code 0 is treated as success. Any other code shows the server's
                            // message and leaves the screen as it was.
                            int code = responseJson.getIntValue("code");
                            if (code == 0) {
                                // Distance is shown only in 承德 and only when the hotel has
                                // coordinates and a last user position has been stored.
                                if (Config.CITY_NAME.equals("承德") && Utils.isnotNull(jsonObject.getString("latitude")) && Utils.isnotNull(jsonObject.getString("longitude"))
                                        && Utils.isnotNull(SpFile.getString("lastLat")) && Utils.isnotNull(SpFile.getString("lastLng"))) {
                                    // The straight-line distance from the stored last position
                                    // comes back in metres and is divided by 1000 into kilometres.
                                    // For example, 1234.5 m becomes 1.2345 and the "0.00" pattern
                                    // shows 1.23. A coordinate string that is not a number throws,
                                    // and the outer catch then skips the rest of the binding.
                                    LatLng latLng2 = new LatLng(Double.parseDouble(jsonObject.getString("latitude")), Double.parseDouble(jsonObject.getString("longitude")));
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                                    String distance = decimalFormat.format((AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng"))), latLng2) / 1000.0F));//format 返回的是字符串
                                    tvHotelDistance.setText(distance);
                                    llHotelDistance.setVisibility(View.VISIBLE);
                                }
                                // The cheap URL and the coordinates are stored before the city
                                // branch, because getScenicAround and getOtherProductData read
                                // mLat and mLng.
                                cheapXcUrl = jsonObject.getString("cheap");
                                mLat = jsonObject.getString("latitude");
                                mLng = jsonObject.getString("longitude");
                                // Each branch must build its adapter and list before the matching
                                // fetch, because the fetch fills the list that the set-up call has
                                // just created.
                                if (Config.CITY_NAME.equals("乌鲁木齐")) {
                                    setAroundScenic();
                                    getScenicAround();
                                } else {
                                    setOtherProduct();
                                    getOtherProductData();
                                }
                                setDatePick();
                                mAdress = jsonObject.getString("address");
                                tvHotelDetailTitel.setText(jsonObject.getString("name"));
                                mName = jsonObject.getString("name");
                                // The server's id replaces the intent id before getCommentInfo
                                // runs, so reviews, favourites and comment screens all use the id
                                // the server returned.
                                id = jsonObject.getString("id");
                                getCommentInfo();
                                // Wrapped in its own try so that a missing or non-numeric
                                // commentLevel only skips the score, while the rest of the header
                                // still binds.
                                try {
                                    if (Utils.isnotNull(jsonObject.getIntValue("commentLevel"))) {
                                        tvScore.setText(jsonObject.getIntValue("commentLevel") + "分");
                                        ratingbarHotel.setRating(Float.parseFloat(jsonObject.getString("commentLevel")));
                                    } else {
                                        tvScore.setText("0" + "分");
                                        ratingbarHotel.setRating(Float.parseFloat("0"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                tvHotelAddress.setText(jsonObject.getString("address"));
                                if (Utils.isnotNull(jsonObject.getString("levelName"))) {
                                    tvLabelLevel.setText(jsonObject.getString("levelName"));
                                } else {
                                    tvLabelLevel.setVisibility(View.GONE);
                                }
                                if (Utils.isnotNull(jsonObject.getString("hotelTypeName"))) {
                                    tvLabelHotelType.setText(jsonObject.getString("hotelTypeName"));
                                } else {
                                    tvLabelHotelType.setVisibility(View.GONE);
                                }
                                // Only the first tag is shown; an empty tag array hides the tag
                                // view.
                                JSONArray array = jsonObject.getJSONArray("tag");
                                if (array.size() > 0) {
                                    tvHotelTag.setText(array.getString(0));
                                } else {
                                    tvHotelTag.setVisibility(View.GONE);
                                }

                                // The recommendation index is never shown in 乌鲁木齐. Elsewhere it
                                // shows as "推荐指数N" when present and is hidden otherwise.
                                if (Config.CITY_NAME.equals("乌鲁木齐")) {
                                    tvLabelRecommended.setVisibility(View.GONE);
                                } else {
                                    if (Utils.isnotNull(jsonObject.getIntValue("exponent"))) {
                                        tvLabelRecommended.setText("推荐指数" + jsonObject.getIntValue("exponent"));
                                        tvLabelRecommended.setVisibility(View.VISIBLE);
                                    } else {
                                        tvLabelRecommended.setVisibility(View.GONE);
                                    }
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("roomFacilitiesCode");
                                roomFacilitiesCode.clear();
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        HotelBean bean = new HotelBean();
                                        bean.setCode(object.getString("code"));
                                        bean.setName(object.getString("name"));
                                        roomFacilitiesCode.add(bean);
                                    }
                                }
                                hotelIconBeans.clear();
                                // The grid starts collapsed to six facilities. For example, 9
                                // facilities show the first 6 and reveal the more arrow, while 6
                                // or fewer show all of them with the arrow hidden.
                                if (roomFacilitiesCode.size() > 6) {
                                    ivIconMore.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < 6; i++) {
                                        hotelIconBeans.add(roomFacilitiesCode.get(i));
                                    }
                                } else {
                                    hotelIconBeans.addAll(roomFacilitiesCode);
                                    ivIconMore.setVisibility(View.GONE);
                                }
                                gridViewAdapter.notifyDataSetChanged();

                                tvHotelIntro.setText(jsonObject.getString("intro"));
                                LogUtils.e("=================" + jsonObject.getString("picture"));
                                Glide.with(HotelDetailActivity.this).load(jsonObject.getString("picture"))
                                        .placeholder(R.mipmap.no_data)
                                        .error(R.mipmap.no_data)
                                        .into(ivHotelDetailCover);
                                // The counter shows how many gallery images exist, and their paths
                                // are kept in mImgList for setCoverPic; the cover image itself
                                // comes from the separate "picture" field.
                                JSONArray imgArr = jsonObject.getJSONArray("imgList");
                                tvHotelPicNum.setText(imgArr.size() + "");
                                mImgList.clear();
                                for (int i = 0; i < imgArr.size(); i++) {
                                    JSONObject object = imgArr.getJSONObject(i);
                                    mImgList.add(object.getString("imgPath"));
                                }
                                // The icon's selected state mirrors vo.enshrine == 1, and
                                // subscribeClicked reads that state to choose between removing and
                                // adding the favourite.
                                if (jsonObject.getJSONObject("vo").getIntValue("enshrine") == 1) {
                                    ivSubscribe.setSelected(true);
                                } else {
                                    ivSubscribe.setSelected(false);
                                }

                                // Rooms are queried with the resource code from this response, not
                                // the intent's, and with the current startDate and endDate.
                                RequestData.getHotelList(jsonObject.getString("resourcecode"), startDate, endDate, new HttpCallBack<HotelProductBean>(HotelProductBean.class, HotelDetailActivity.this) {
                                    @Override
                                    public void success(HttpResultBean<HotelProductBean> httpResultBean) {
                                        productBeanList = httpResultBean.getDatas();
                                        hotelProductBeans.clear();
                                        if (Utils.isnotNull(httpResultBean) && httpResultBean.getDatas().size() > 0) {
                                            // Three or more room types show the first three plus
                                            // the see-more link; for example, 5 types show 3 and 2
                                            // types show both. The first shown type is marked
                                            // isShow so its products open by default.
                                            if (httpResultBean.getDatas().size() >= 3) {
                                                tvOrderSeeMore.setVisibility(View.VISIBLE);
                                                for (int i = 0; i < 3; i++) {
                                                    hotelProductBeans.add(httpResultBean.getDatas().get(i));
                                                }
                                            } else {
                                                tvOrderSeeMore.setVisibility(View.GONE);
                                                hotelProductBeans.addAll(productBeanList);
                                            }
                                            hotelProductBeans.get(0).setShow(true);
                                            hotelProductAdapter.notifyDataSetChanged();
                                        } else {
                                            // With no room types at all, the whole ordering
                                            // section is hidden.
                                            tvOrderSeeMore.setVisibility(View.GONE);
                                            llHotelOrder.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        Log.e("HotelDetailActivity", ex);
                                    }
                                });
                            } else {
                                ToastUtils.show(HotelDetailActivity.this, responseJson.getString("message"), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Replaces otherProductBeans with the products returned near the hotel's coordinates; an empty
     * result hides the whole section. The list must already have been created by setOtherProduct.
     */
    public void getOtherProductData() {
        RequestData.otherProducts(mLat, mLng, String.valueOf(page), new HttpCallBack<OtherProductBean>(OtherProductBean.class, this) {

            @Override
            public void success(HttpResultBean<OtherProductBean> httpResultBean) {
                if (httpResultBean.getDatas().size() == 0) {
                    llOtherProduce.setVisibility(View.GONE);
                } else {
                    otherProductBeans.clear();
                    otherProductBeans.addAll(httpResultBean.getDatas());
                    otherProductAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 获取景点信息
    public void getScenicAround() {
        // Requests up to four nearby spots for the hotel's coordinates and appends them to
        // scenicBeans. Appending does not duplicate entries across refreshes, because
        // setAroundScenic creates a new scenicBeans before each call.
        OkHttpUtils.get().url(Config.BASEURL + Constant.NEAR_LIST)//
                .addParams("lang", Config.LANG)//
                .addParams("siteCode", Config.SITECODE)//
                .addParams("type", "1")//
                .addParams("sourceType", "1")
                .addParams("distance", "1000")
                .addParams("longitude", mLng)
                .addParams("latitude", mLat)
                .addParams("page", "1")
                .addParams("limitPage", "4")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        llOtherProduce.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.e(response);
                        try {
                            JSONObject mJSONObject = JSONObject.parseObject(response);
                            JSONArray jsonArray = mJSONObject.getJSONArray("datas");
                            int code = mJSONObject.getIntValue("code");
                            if (code == 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    FoundNearEy entity = new FoundNearEy();
                                    entity.setImg(jsonObject.getString("logo"));
                                    entity.setTitle(jsonObject.getString("name"));
                                    entity.setDistance(jsonObject.getString("distance"));
                                    // A missing address becomes "地址未知" and a missing comment level
                                    // becomes "0", so the card binding never sees an empty score.
                                    entity.setAdress(Utils.isnotNull(jsonObject.getString("address")) ? jsonObject.getString("address") : "地址未知");
                                    entity.setLat(jsonObject.getString("lat"));//lat
                                    entity.setLon(jsonObject.getString("lon"));//lon
                                    entity.setId(jsonObject.getString("id"));//id
                                    entity.setCommentLevel(Utils.isnotNull(jsonObject.getString("commentLevel")) ? jsonObject.getString("commentLevel") : "0");//commentLevel
                                    entity.setResid(jsonObject.getString("rescode"));//rescode
                                    entity.setLevelname(jsonObject.getString("levelName"));//levelName
                                    scenicBeans.add(entity);
                                }
                                llOtherProduce.setVisibility(View.VISIBLE);
                                // Marks loading as finished on the strip's adapter and then
                                // redraws it with the appended spots.
                                otherProductAdapter.loadMoreEnd();
                                otherProductAdapter.loadMoreComplete();
                                otherProductAdapter.notifyDataSetChanged();
                            } else {
                                llOtherProduce.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            llOtherProduce.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getCommentInfo() {
        // Loads the first page of hotel reviews for the current id, which is the server id once
        // the detail response has arrived.
        RequestData.getCommentInfo(Constant.HOTEL_SOURCE_TYPE, id, "4", "1", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> httpResultBean) {
                if (Utils.isnotNull(httpResultBean) && httpResultBean.getDatas().size() > 0) {
                    // The count in the title is the number of reviews in this response, not a
                    // grand total.
                    tvHotelReviewTitle.setText("来自" + httpResultBean.getDatas().size() + "位游客的点评");
                    commentBeans.clear();
                    commentBeans.addAll(httpResultBean.getDatas());
                    commentAdapter.notifyDataSetChanged();
                    // The see-more link shows only while the current page is below the total page
                    // count; for example, page 1 of 3 shows it and page 1 of 1 hides it.
                    if (httpResultBean.getPage().getCurrPage() >= httpResultBean.getPage().getTotalPage()) {
                        tvReviewSeeMore.setVisibility(View.GONE);
                    } else {
                        tvReviewSeeMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvHotelReviewTitle.setText("来自0位游客的点评");
                    tvReviewSeeMore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the default stay to check-in today and check-out 86400000 ms, which is 24 hours, later.
     * The labels use the short DateUtil.MD format, while startDate and endDate use
     * DateUtil.dateYMD for the requests.
     */
    private void initView() {
        headView.setTitle("酒店详情");
        tvCheckInTime.setText(DateUtil.getDateTime(DateUtil.MD, new Date()));
        tvCheckOutTime.setText(DateUtil.timeTo(DateUtil.MD, DateUtil.getNowTimeStamp() + 86400000L));
        tvCheckInTime2.setText(DateUtil.getDayOfWeekByDate(new Date()));
        tvCheckOutTime2.setText(DateUtil.getDayOfWeekByDate(DateUtil.getNowTimeStamp() + 86400000L));
        startDate = DateUtil.getDateTime(DateUtil.dateYMD, new Date());
        endDate = DateUtil.timeTo(DateUtil.dateYMD, DateUtil.getNowTimeStamp() + 86400000L);
        // A pull-to-refresh reruns the whole detail load, which also rebuilds the product strip
        // and reloads rooms and reviews.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // In the 承德 build the date picker is hidden, so the default one-night stay from today is
        // always used.
        if (Config.CITY_NAME.equals("承德")) {
            llHotelTimePick.setVisibility(View.GONE);
        }
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            llScore.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_hotel_pic_num, R.id.btn_map, R.id.tv_review_see_more, R.id.iv_icon_more, R.id.iv_text_more, R.id.tv_review, R.id.tv_order_see_more, R.id.tv_hotel_details_scenic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hotel_pic_num:
                setCoverPic();
                break;
            case R.id.btn_map:
                // Navigation opens only when latitude, longitude and address all came from the
                // detail response; the address is passed through Utils.decodeCharRefs first.
                if (Utils.isnotNull(mLat) && Utils.isnotNull(mLng) && Utils.isnotNull(mAdress)) {
                    MapNaviUtils.openNavigation(this, mLat, mLng, Utils.isnotNull(mAdress) ? Utils.decodeCharRefs(mAdress) : "目的地");
                }
                break;
            case R.id.iv_icon_more:
                setIconMore();
                break;
            case R.id.iv_text_more:
                setHotelIntroMore();
                break;
            case R.id.tv_order_see_more:
                // Replaces the three-item preview with the full room-type list and hides the link,
                // which is only made visible after a room response with three or more types.
                hotelProductBeans.clear();
                hotelProductBeans.addAll(productBeanList);
                hotelProductAdapter.notifyDataSetChanged();
                tvOrderSeeMore.setVisibility(View.GONE);
                break;
            case R.id.tv_hotel_details_scenic:
                // Opens the scenic list as type 3, centred on the hotel's coordinates.
                bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("lat", mLat);
                bundle.putString("lng", mLng);
                intent = new Intent(this, ScenicListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_review_see_more:
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", mName);
                bundle.putString("type", Constant.HOTEL_SOURCE_TYPE);
                bundle.putString("TYPE", "0");
                intent = new Intent(this, CommentMoreActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_review:
                // An empty stored token sends the user to login first; otherwise the write-comment
                // screen opens for this hotel's id and name.
                if (SpFile.getString("token").equals("")) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    bundle = new Bundle();
                    bundle.putString("name", mName);
                    bundle.putString("id", id);
                    bundle.putString("type", Constant.HOTEL_SOURCE_TYPE);
                    intent = new Intent(this, WriteCommentActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Copies mImgList into an ArrayList because Bundle.putStringArrayList needs that type. The
     * pager opens at the first image, and nothing happens when the hotel has no gallery images.
     */
    private void setCoverPic() {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < mImgList.size(); i++) {
            imgs.add(mImgList.get(i));
        }
        if (imgs.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", imgs);
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }

    /**
     * Toggles between three lines and unlimited lines, with the arrow turned to match. Any
     * max-lines value other than 3 counts as expanded, so the first tap in that state collapses
     * the text to three lines.
     */
    private void setHotelIntroMore() {
        //最多显示的行数是3，设置新样式
        if (tvHotelIntro.getMaxLines() == 3) {
            tvHotelIntro.setMaxLines(Integer.MAX_VALUE);
            ivTextMore.setRotation(180F);
        } else {
            tvHotelIntro.setMaxLines(3);
            ivTextMore.setRotation(0F);
        }
    }

    /**
     * isShowMore starts true, so the first tap shows every facility and turns the arrow, and the
     * next tap goes back to the first six; the flag flips after every tap.
     */
    private void setIconMore() {
        if (isShowMore) {
            hotelIconBeans.clear();
            hotelIconBeans.addAll(roomFacilitiesCode);
            gridViewAdapter.notifyDataSetChanged();
            ivIconMore.setRotation(180F);
        } else {
            hotelIconBeans.clear();
            if (roomFacilitiesCode.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    hotelIconBeans.add(roomFacilitiesCode.get(i));
                }
            } else {
                hotelIconBeans.addAll(roomFacilitiesCode);
            }
            gridViewAdapter.notifyDataSetChanged();
            ivIconMore.setRotation(0F);
        }
        isShowMore = !isShowMore;
    }

    private boolean isShowMore = true;

    @OnClick(R.id.iv_subscribe)
    public void subscribeClicked() {
        // Without a login the tap only opens LoginActivity. With a login, the icon's selected
        // state decides whether the favourite is removed or added, and the static helpers on
        // ScenicDetailActivity receive the icon view together with the hotel id and name.
        if (Utils.isLogin()) {
            if (ivSubscribe.isSelected()) {//取消收藏
                ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2, ivSubscribe, "", Constant.HOTEL_SOURCE_TYPE, id);
            } else {//添加收藏
                ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE, ivSubscribe, Constant.HOTEL_SOURCE_TYPE, "", mName, id);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void iv720Clicked() {

    }
}
