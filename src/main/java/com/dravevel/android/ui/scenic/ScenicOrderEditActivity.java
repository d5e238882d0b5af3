/*
 * Order-entry screen shared by five product kinds, picked by the payType intent extra: 0 tickets,
 * 1 hotel, 2 line, 3 food, 4 group buy. initData runs one init method, which asks CommonOrderEdit
 * or RequestData for the product detail, month prices and date price. Their callbacks fill shared
 * fields such as minBuyNum, maxBuyNum, price, num and totalAmount, and rebuild the contact form
 * and the passenger form (setInfoAdapter for 0 and 2, setInfoAdapter2 for 3 and 4). The count
 * picker and the line plus and minus buttons change the counts and ask CommonOrderEdit for a new
 * total. Calendar and contact choices come back through onActivityResult, keyed by request code.
 * Paying checks the agreement, the contact form and, for 0 and 2, the passengers, then passes
 * everything collected to the matching CommonOrderEdit save method.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AgreeMentEntity;
import com.dravevel.android.entity.ContactEntity;
import com.dravevel.android.entity.FoodDatePrice;
import com.dravevel.android.entity.FoodOrderBean;
import com.dravevel.android.entity.FoodOrderDetailBean;
import com.dravevel.android.entity.LineMonthPriceBean;
import com.dravevel.android.entity.PassengerInfo;
import com.dravevel.android.entity.SceneryDatePrice;
import com.dravevel.android.entity.SceneryMonthPriceEntity;
import com.dravevel.android.entity.SceneryOrder;
import com.dravevel.android.entity.SceneryTicketOrderEntity;
import com.dravevel.android.entity.found.GroupDatePrice;
import com.dravevel.android.entity.found.GroupOrderDetailsEntity;
import com.dravevel.android.entity.hotel.HotelProductDetailBean;
import com.dravevel.android.entity.line.LineOrderDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.orderCalendar.CalendarActivity;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 景区订单编辑
 */

public class ScenicOrderEditActivity extends BaseActivity {
    @BindView(R.id.head)
    HeadView headView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_scenic_order_pay_info)
    TextView tvScenicOrderPayInfo;
    @BindView(R.id.tv_scenic_order_pay)
    TextView tvScenicOrderPay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_time_num)
    TextView tvTimeNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_line_num)
    LinearLayout llLineNum;
    @BindView(R.id.ll_scenic_num)
    LinearLayout llScenicNum;
    @BindView(R.id.ll_scenic_price)
    LinearLayout llScenicPrice;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    @BindView(R.id.tv_line_num)
    TextView tvLineNum;
    @BindView(R.id.tv_line_num_child)
    TextView tvLineNumChild;
    @BindView(R.id.ll_line_price)
    LinearLayout llLinePrice;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.tv_line_child_price)
    TextView tvLineChildPrice;
    /**
     * Shows the line purchase limit as "限购N张", where N is maxBuyNum; onActivityResult rewrites it
     * whenever a calendar date brings new limits.
     */
    @BindView(R.id.tv_line_max_num)
    TextView tvLineMaxNum;
    /**
     * Adult and child plus and minus icons for lines; onClick swaps their images between normal
     * and disabled to mirror the minBuyNum and maxBuyNum limits.
     */
    @BindView(R.id.iv_line_order_num_minus)
    ImageView ivLineMinus;
    @BindView(R.id.iv_line_order_num_plus)
    ImageView ivLinePlus;
    @BindView(R.id.iv_line_order_num_minus_child)
    ImageView ivLineMinusChild;
    @BindView(R.id.iv_line_order_num_plus_child)
    ImageView ivLinePlusChild;
    @BindView(R.id.list_contact)
    MyListView listContact;
    @BindView(R.id.list_info)
    RecyclerView listInfo;
    @BindView(R.id.rv_feature)
    RecyclerView rvFeature;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_scenic_order_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_hotel_time)
    LinearLayout llHotelTime;
    @BindView(R.id.ll_scenic_time)
    LinearLayout llScenicTime;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_scenic_order_info)
    TextView tvInfo;
    @BindView(R.id.tv_title)
    TextView tvOrderTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_scenic_head)
    LinearLayout llScenicHead;
    /**
     * Countdown row shown only for group orders; the digit views below are filled once a second by
     * runnable.
     */
    @BindView(R.id.ll_order_countDown)
    LinearLayout llOrderCountDown;
    @BindView(R.id.ll_group_order_price)
    LinearLayout llGroupOrderPrice;
    @BindView(R.id.tv_group_order_sell_price)
    TextView tvGroupOrderSellPrice;
    @BindView(R.id.tv_group_order_min_price)
    TextView tvGroupOrderMinPrice;
    @BindView(R.id.tv_whole_group_number)
    TextView tvWholeGroupNumber;
    @BindView(R.id.tv_whole_group_number_title)
    TextView tvWholeGroupNumberTitle;
    @BindView(R.id.tv_group_order_num)
    TextView tvGroupOrderNum;
    /**
     * Hours use three digit views so a three-character hour part fits; runnable hides the first
     * one when the hour part has only two characters.
     */
    @BindView(R.id.tv_whole_group_hour1)
    TextView tvWholeGroupHour1;
    @BindView(R.id.tv_whole_group_hour2)
    TextView tvWholeGroupHour2;
    @BindView(R.id.tv_whole_group_hour3)
    TextView tvWholeGroupHour3;
    @BindView(R.id.tv_whole_group_minute1)
    TextView tvWholeGroupMinute1;
    @BindView(R.id.tv_whole_group_minute2)
    TextView tvWholeGroupMinute2;
    @BindView(R.id.tv_whole_group_second1)
    TextView tvWholeGroupSecond1;
    @BindView(R.id.tv_whole_group_second2)
    TextView tvWholeGroupSecond2;
    @BindView(R.id.tv_whole_group_status)
    TextView tvWholeGroupStatus;
    @BindView(R.id.tv_whole_group_number_des)
    TextView tvWholeGroupNumberDes;


    /**
     * Child unit price for lines: first read from the intent, then replaced by the chosen date's
     * child price, and sent as a string to saveLineOrder.
     */
    private String childPrice;

    /**
     * One picker reference reused by the count picker and by every credential-type picker; the
     * submit and cancel buttons in its custom layout read this field, so it must point at the
     * picker that was just built when they are pressed.
     */
    OptionsPickerView pvOptions;
    /**
     * Tags sent with each month-price request and given back to its callback, which stores the
     * result in the current-month or next-month field; the calendar is passed the results under
     * keys with the same text.
     */
    private static final String NEXT = "next";
    private static final String CURRENT = "current";
    /**
     * id is the product id from the intent and is sent with every detail, price, money and save
     * call; token comes from SpFile and goes with most of them.
     */
    private String id;
    private String token;
    /**
     * Adapter for the single order-contact row; onActivityResult calls notifyDataSetChanged on it
     * after a contact is chosen.
     */
    CommonAdapter<SceneryOrder> contactAdapter;
    BaseQuickAdapter<PassengerInfo, BaseViewHolder> infoAdapter;
    /**
     * Detail objects, one per product type, set by the detail callbacks; the booking-notice click
     * shows "暂无预订须知信息" while the one for the current type is still null.
     */
    SceneryTicketOrderEntity sceneryResource;
    private LineOrderDetailBean.ProductBean lineResource;
    HotelProductDetailBean.ProductBean hotelResource;
    /**
     * Line month prices for the next and current month, handed to the calendar when a line date is
     * picked.
     */
    private LineMonthPriceBean nextLineMonthPrice;
    private LineMonthPriceBean currentLineMonthPrice;
    /**
     * Price entry for the selected day: taken from the current month list when it loads, then
     * replaced by the calendar's "dayPrice" result.
     */
    private SceneryMonthPriceEntity.DataPricesBean.DatePriceBean datePriceBean;
    private LineMonthPriceBean.DataPricesBean.DatePriceBean lineDatePriceBean;
    /**
     * Month prices for tickets, group and food, all stored in these fields; the calendar receives
     * them for types 0 and 4.
     */
    private SceneryMonthPriceEntity nextMonthPrice, currentMonthPrice;
    /**
     * date is the chosen day sent with every date-price, money and save call; month is this
     * year-month and is used for both month-price requests.
     */
    private String date = "", month = "";
    /**
     * Used as selectNum - 1 to index the current month's date price list, so the 15th of a month
     * reads index 14.
     */
    private int selectNum = 0;//选中的这个月的第几天
    /**
     * Count choices as strings, filled from minBuyNum to maxBuyNum inclusive, so a minimum of 2
     * and a maximum of 4 gives "2", "3", "4"; the count picker shows it and parses the chosen
     * entry back into num.
     */
    private List<String> numList = new ArrayList<>();
    /**
     * num is the adult or item count used by every money and save call; childNum is the line child
     * count and stays 0 for other types; numIndex preselects the count picker.
     */
    private int numIndex = 0, num = 0, childNum = 0;
    /**
     * Credential-type labels gathered from all bound passenger rows, with no repeats; every row's
     * picker shares this list and the typeIndex preselection.
     */
    private List<String> typeList = new ArrayList<>();
    int typeIndex = 0;
    /**
     * Count range from the latest detail, date-price or calendar result; it bounds numList and the
     * line plus and minus buttons.
     */
    private int minBuyNum = 0, maxBuyNum = 0;
    /**
     * price is the unit price sent to the save calls and to the fee-detail window; agreementTitle
     * and agreementContent are filled by getAgreeMent for WebActivity.
     */
    private String price = "0", agreementTitle = "", agreementContent = "";
    /**
     * Always holds the one SceneryOrder that setContactAdapter creates; the text watchers and the
     * contact chooser write into it and judgeContact reads index 0.
     */
    List<SceneryOrder> contactList = new ArrayList<>();
    /**
     * One PassengerInfo per traveller form, rebuilt by setInfoAdapter or setInfoAdapter2 and
     * passed to the save calls for types 0, 2, 3 and 4.
     */
    List<PassengerInfo> passengerInfosList = new ArrayList<>();
    /**
     * totalAmount is the last total returned by a money callback and is sent unchanged to the save
     * calls; info is a comma-joined list of passenger field names that judgeInfo and the passenger
     * chooser test with contains.
     */
    private String totalAmount = "", info = "";
    /**
     * payType is the product type from the intent (0 tickets, 1 hotel, 2 line, 3 food, 4 group),
     * and most branches in this class switch on it.
     */
    private int payType = 0, contactIndex = 0, infoIndex = 0;
    /**
     * supplierId comes from the intent for lines and goes to getLineMonthPrice and saveLineOrder;
     * datePriceUrl is set by the ticket and line init methods for getDatePrice; needContactInfo
     * lists the contact fields the product asks for.
     */
    private String supplierId = "", datePriceUrl = "", needContactInfo = "";
    /**
     * Passenger field specs for tickets or lines, set by setInfoAdapter(true); each entry names a
     * field and may list credential types.
     */
    List<SceneryTicketOrderEntity.PassengerInfoBean.PassengerInfosBean> contactInfosBean = null;
    /**
     * Number of nights between startTime and endTime, shown as "共N晚" and sent to saveHotelOrder.
     */
    private int dayNum;
    private String endTime;
    private String startTime;
    private String countUnit = "";
    /**
     * Food order settings from setFoodTeamOrderInfo; setInfoAdapter2 reads its passenger rules, so
     * the food passenger form can be built only after it is set.
     */
    FoodOrderBean foodOrderBean = null;
    private BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.FeatureBean, BaseViewHolder> featureAdapter;
    /**
     * Food feature tags shown in rvFeature; getFoodData clears and refills this static list and
     * then notifies featureAdapter.
     */
    public static ArrayList<FoodOrderDetailBean.ProductsBean.FeatureBean> featureName = new ArrayList<>();
    FoodOrderDetailBean.ProductsBean foodResource;
    String groupOpenId;
    /**
     * Group order detail from getGroupOrder; setInfoAdapter2 and the booking notice read it for
     * payType 4.
     */
    HttpResultBean<GroupOrderDetailsEntity> groupOrderBean;
    /**
     * Credential types offered for group and food passengers, read in setInfoAdapter2; a non-empty
     * list adds "type" to info.
     */
    List<GroupOrderDetailsEntity.ProductBean.CredentialsTypeBean> credentialsTypeList = null;
    List<FoodOrderBean.ProductsBean.CredentialsTypeBean> foodCredentialsTypeList = null;
    /**
     * Created with the activity on the main thread, so the countdown runs there and may update
     * views directly.
     */
    Handler handler = new Handler();
    /**
     * Time left in the group countdown, set from DateUtil.timeCountDown and lowered by one on each
     * run, one second apart.
     */
    long timeTotal = 0;
    /**
     * Each run lowers timeTotal, formats it, splits it at ":" into hour, minute and second parts,
     * and writes each character into its own digit view.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decremented before formatting, so the first run, posted at once by getGroupOrder,
            // already shows one less than the computed total.
            timeTotal--;
            String[] ss = DateUtil.formatLongToTimeStr(timeTotal).split(":");
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    // A three-character hour part such as "123" fills all three hour views with 1,
                    // 2 and 3; a part such as "05" hides the first view and shows 0 and 5.
                    if (ss[0].length() == 3) {
                        tvWholeGroupHour1.setVisibility(View.VISIBLE);
                        tvWholeGroupHour1.setText(ss[0].substring(0, 1));
                        tvWholeGroupHour2.setText(ss[0].substring(1, 2));
                        tvWholeGroupHour3.setText(ss[0].substring(2, 3));
                    } else {
                        tvWholeGroupHour1.setVisibility(View.GONE);
                        tvWholeGroupHour2.setText(ss[0].substring(0, 1));
                        tvWholeGroupHour3.setText(ss[0].substring(1, 2));
                    }
                }
                if (i == 1) {
                    // Minutes and seconds are read as two characters each, so a part such as "07"
                    // shows 0 and 7.
                    tvWholeGroupMinute1.setText(ss[1].substring(0, 1));
                    tvWholeGroupMinute2.setText(ss[1].substring(1, 2));
                }
                if (i == 2) {
                    tvWholeGroupSecond1.setText(ss[2].substring(0, 1));
                    tvWholeGroupSecond2.setText(ss[2].substring(1, 2));
                }
            }
            // Reposting only while time remains ends the chain by itself. onDestroy removes the
            // callback when the screen closes first.
            if (timeTotal > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Once the time is used up, every digit shows 0 and no further run is posted.
                tvWholeGroupHour1.setText("0");
                tvWholeGroupHour2.setText("0");
                tvWholeGroupHour3.setText("0");
                tvWholeGroupMinute1.setText("0");
                tvWholeGroupMinute2.setText("0");
                tvWholeGroupSecond1.setText("0");
                tvWholeGroupSecond2.setText("0");
            }
        }
    }; // 拼团倒计时，每秒刷新一次

    /**
     * Sets up the layout and view bindings, then hands off to initData, which starts the per-type
     * requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft keyboard pans the window instead of resizing it, so the form fields keep their
        // layout while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_scenic_order_edit);
        ButterKnife.bind(this);
        // Starts with the agreement marked as accepted; the pay click stops only while it is not
        // selected.
        tvAgreement.setSelected(true);
        initData();
    }

    /**
     * Reads payType and id, sets the title, requests the agreement and starts the init method for
     * the type; a payType outside 0 to 4 gets the food title and runs no init method.
     */
    public void initData() {
        // With no "payType" extra the default is 0, the ticket flow.
        payType = getIntent().getIntExtra("payType", 0);
        headView.setTitle(payType == 0 ? "买门票" :
                payType == 1 ? "住酒店" :
                        payType == 2 ? "线路订单" :
                                payType == 4 ? "拼组团订单" : "订餐订单");
        token = SpFile.getString("token");
        id = getIntent().getStringExtra("id");
        getAgreeMent();
        if (payType == 0) {
            // countUnit is the unit suffix that the count picker appends to tvNum, for example "3张"
            // or "2间".
            initScenicOrder();
            countUnit = "张";
        } else if (payType == 1) {
            initHotelOrder();
            countUnit = "间";
        } else if (payType == 2) {
            initLineOrder();
            countUnit = "个";
        } else if (payType == 3) {
            initFoodOrder();
            countUnit = "";
        } else if (payType == 4) {
            initGroupOrder();
            countUnit = "张";
        }
    }

    /**
     * 初始化门票下单
     */
    public void initScenicOrder() {
        // Tickets start on today's date. Both month prices and the detail are requested at once;
        // the detail callback then chains to getDatePrice, which sets the count range, the
        // passenger form and the total.
        date = DateUtil.date2Str(new Date(), DateUtil.dateYMD);
        tvTime.setText(date);
        llScenicTime.setVisibility(View.VISIBLE);
        llHotelTime.setVisibility(View.GONE);
        month = DateUtil.date2Str(new Date(), DateUtil.YM);
        selectNum = DateUtil.dateFormDay(date);
        datePriceUrl = "/api/gov/app/scenery/getDatePrice";
        getSceneryMonthPrice(CURRENT);
        getSceneryMonthPrice(NEXT);
        getSceneryData();
    }

    /**
     * 初始化酒店下单
     */
    public void initHotelOrder() {
        // Hotels show the stay row instead of the single date row and take both stay dates from
        // the intent; the default "1间" is replaced once the detail callback sets num to the
        // minimum.
        llScenicTime.setVisibility(View.GONE);
        llHotelTime.setVisibility(View.VISIBLE);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // substring(5) drops the first five characters, such as a four-digit year and its
        // separator, so only the rest of the date is shown.
        tvStartTime.setText(startTime.substring(5));
        tvEndTime.setText(endTime.substring(5));
        dayNum = DateUtil.daysBetween(startTime, endTime);
        tvTimeNum.setText("共" + dayNum + "晚");
        tvNumTitle.setText("房间数量");
        tvNum.setText("1间");
        getHotelData();

    }

    /**
     * 初始化线路下单
     */
    public void initLineOrder() {
        // Lines show the adult and child counters and their prices in place of the single count
        // and price rows, and take date, prices, limits and supplier from the intent.
        llLineNum.setVisibility(View.VISIBLE);
        llScenicNum.setVisibility(View.GONE);
        llScenicPrice.setVisibility(View.GONE);
        llLinePrice.setVisibility(View.VISIBLE);
        date = getIntent().getStringExtra("time");
        price = getIntent().getStringExtra("price");
        childPrice = getIntent().getStringExtra("childPrice");
        minBuyNum = getIntent().getIntExtra("min", 0);
        maxBuyNum = getIntent().getIntExtra("max", 0);
        supplierId = getIntent().getStringExtra("supplierId");
        // Adults start at the intent minimum and children at zero; getLineOrderMoney then prices
        // this starting mix before the detail and date price arrive.
        num = minBuyNum;
        childNum = 0;
        tvLineNum.setText(num + "");
        tvLineNumChild.setText(childNum + "");
        tvLineMaxNum.setText("限购" + maxBuyNum + "张");
        tvLinePrice.setText(price);
        tvLineChildPrice.setText(childPrice);
        tvTime.setText(date);
        month = DateUtil.date2Str(new Date(), DateUtil.YM);
        selectNum = DateUtil.dateFormDay(date);
        datePriceUrl = "/api/gov/app/line/getDatePrice";
        getLineMonthPrice(CURRENT);
        getLineMonthPrice(NEXT);
        getLineData();
        getLineOrderMoney();
    }

    public void initFoodOrder() {
        // Food starts with one item on today's date and hides the date row.
        tvNum.setText("1");
        num = 1;
        date = DateUtil.date2Str(new Date(), DateUtil.dateYMD);
        tvTime.setText(date);
        selectNum = DateUtil.dateFormDay(date);
        llScenicTime.setVisibility(View.GONE);
        tvNumTitle.setText("购买数量");
        view.setVisibility(View.GONE);
        // The tag adapter must exist before the detail callback runs, because getFoodData calls
        // featureAdapter.notifyDataSetChanged; setFoodTeamOrderInfo is a separate request that
        // loads the passenger rules.
        setFoodTagAdapter();
        getFoodData();
        setFoodTeamOrderInfo();
    }

    /**
     * 初始化团购
     */
    public void initGroupOrder() {
        // Group orders hide the normal product header and show the group price and countdown rows
        // instead; openId is carried through to saveGroupOrder.
        groupOpenId = getIntent().getStringExtra("openId");
        llScenicHead.setVisibility(View.GONE);
        llGroupOrderPrice.setVisibility(View.VISIBLE);
        llOrderCountDown.setVisibility(View.VISIBLE);
        num = 1;
        date = DateUtil.date2Str(new Date(), DateUtil.dateYMD);
        tvTime.setText(date);
        selectNum = DateUtil.dateFormDay(date);
        month = DateUtil.date2Str(new Date(), DateUtil.YM);
        // Both month prices use this month; the detail request runs alongside them and chains to
        // getGroupDatePrice.
        getGroupMonthPrice(CURRENT);
        getGroupMonthPrice(NEXT);
        getGroupOrder();
    }

    /**
     * Loads the group detail, then sets the contact form, starts the countdown, fills the group
     * labels and image, seeds the count range and finally requests the date price.
     */
    public void getGroupOrder() {
        CommonOrderEdit.getGroupOrder(this, id, groupOpenId, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                groupOrderBean = (HttpResultBean<GroupOrderDetailsEntity>) bean;
                needContactInfo = groupOrderBean.getData().getProduct().getNeedContactInfo();
                setContactAdapter(needContactInfo);
                // DateUtil.timeCountDown turns the group's countdown time and the reported current
                // time into the remaining count; posting the runnable at once shows a value
                // without waiting a second.
                timeTotal = DateUtil.timeCountDown(groupOrderBean.getData().getGroupShop().getCountDownTime() + "", groupOrderBean.getData().getGroupShop().getCurrentTime() + "");
                handler.post(runnable);
                tvName.setText(groupOrderBean.getData().getProduct().getName());
                tvGroupOrderMinPrice.setText(groupOrderBean.getData().getGroupShop().getMinSellPrice() + "");
                tvGroupOrderSellPrice.setText("单买价:￥" + groupOrderBean.getData().getGroupShop().getSellPrice() + "");
                tvWholeGroupNumber.setText(groupOrderBean.getData().getGroupShop().getStock() + "");
                tvGroupOrderNum.setText("/" + groupOrderBean.getData().getGroupShop().getNum() + "人成团");
                Glide.with(ScenicOrderEditActivity.this).load(groupOrderBean.getData().getProduct().getImgs()).error(com.dravevel.guide.R.mipmap.banner_default).into(ivImg);
                // When the detail carries day prices, the first entry seeds the count range, num
                // and price; getGroupDatePrice then replaces them with the date's own values after
                // clearing numList.
                if (Utils.isnotNull(groupOrderBean.getData().getDayPrice()) && groupOrderBean.getData().getDayPrice().size() > 0) {
                    minBuyNum = groupOrderBean.getData().getDayPrice().get(0).getMinBuyNum();
                    num = minBuyNum;
                    maxBuyNum = groupOrderBean.getData().getDayPrice().get(0).getMaxBuyNum();
                    for (int i = minBuyNum; i <= maxBuyNum; i++) {
                        numList.add(i + "");
                    }
                    price = groupOrderBean.getData().getDayPrice().get(0).getSellPrice() + "";
                }
                // Runs only after groupOrderBean is set, which setInfoAdapter2 needs when
                // getGroupDatePrice rebuilds the passenger form.
                getGroupDatePrice();
            }
        });
    }

    /**
     * 获取线路总金额
     */
    public void getLineOrderMoney() {
        // Prices the current mix of adults and children for the chosen date and shows the returned
        // amount with a "￥" prefix; the amount is also kept in totalAmount for saveLineOrder.
        CommonOrderEdit.getLineOrderMoney(this, id, childNum + "", date, num + "", token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object money) {
                totalAmount = money + "";
                tvPayMoney.setText("￥" + totalAmount);
            }
        });
    }

    /**
     * 获取景区详情
     */
    public void getSceneryData() {
        // The ticket detail fills the image, name and price, then sets needContactInfo and the
        // contact form, and finally calls getDatePrice, which builds the passenger form and the
        // total from the date's price.
        CommonOrderEdit.getScenicDetail(this, id, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                sceneryResource = (SceneryTicketOrderEntity) bean;
                if (Utils.isnotNull(sceneryResource.getProductImages()) && sceneryResource.getProductImages().size() > 0) {
                    Glide.with(ScenicOrderEditActivity.this).load(sceneryResource.getProductImages().get(0).getThumbnail()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(ivImg);
                }
                tvName.setText(sceneryResource.getName());
                tvPrice.setText(sceneryResource.getSellPrice());
                // Does nothing while contactInfosBean is still null, as on the first load;
                // contactInfosBean is set only once setInfoAdapter(true) runs.
                getNeedInfo();
                needContactInfo = sceneryResource.getNeedContactInfo();
                setContactAdapter(sceneryResource.getNeedContactInfo());
                getDatePrice();
            }
        });
    }

    /**
     * 获取酒店详情
     */
    public void getHotelData() {
        // The hotel detail sets the nightly price, the contact form and a count range from its own
        // limits, then starts at the minimum count and prices the stay for startTime to endTime.
        CommonOrderEdit.getHotelDetail(this, id, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                hotelResource = (HotelProductDetailBean.ProductBean) bean;
                if (Utils.isnotNull(hotelResource.getProductImages()) && hotelResource.getProductImages().size() > 0) {
                    Glide.with(ScenicOrderEditActivity.this).load(hotelResource.getProductImages().get(0).getThumbnail()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(ivImg);
                }
                tvName.setText(hotelResource.getName());
                tvPrice.setText(hotelResource.getDayPrice() + "");
                price = hotelResource.getDayPrice() + "";
                needContactInfo = hotelResource.getNeedContactInfo();
                setContactAdapter(hotelResource.getNeedContactInfo());
                minBuyNum = hotelResource.getMinBuyNum();
                maxBuyNum = hotelResource.getMaxBuyNum();
                // Gives one picker entry per room count, so a minimum of 1 and a maximum of 3
                // gives "1", "2", "3".
                for (int i = minBuyNum; i <= maxBuyNum; i++) {
                    numList.add(i + "");
                }
                num = minBuyNum;
                tvNum.setText(num + "间");
                CommonOrderEdit.getHotelOrderMoney(ScenicOrderEditActivity.this, id, token, startTime, endTime, num, new CommonOrderEdit.DataCallBack() {
                    @Override
                    public void dataCallBack(Object money) {
                        totalAmount = money + "";
                        tvPayMoney.setText("￥" + totalAmount);
                    }
                });
            }
        });
    }

    /**
     * 获取线路详情
     */
    public void getLineData() {
        CommonOrderEdit.getLineDetail(this, id, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                lineResource = (LineOrderDetailBean.ProductBean) bean;
                // Lines have a single product image, so its source is loaded directly, with the
                // default banner as placeholder and on error.
                if (Utils.isnotNull(lineResource.getProductImage())) {
                    Glide.with(ScenicOrderEditActivity.this).load(lineResource.getProductImage().getSource())
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                            .error(com.dravevel.guide.R.mipmap.banner_default).into(ivImg);
                }
                tvName.setText(lineResource.getProductName());
                needContactInfo = lineResource.getNeedContactInfo();
                setContactAdapter(lineResource.getNeedContactInfo());
                // For lines this also runs getDatePrice, which overwrites minBuyNum, maxBuyNum,
                // price and num from the date price. Only payType 0 refreshes the count and total
                // there; lines get their passenger forms built.
                getDatePrice();
            }
        });
    }

    /**
     * 获取餐饮详情
     */
    public void getFoodData() {
        // The food detail fills the image, name, day price and feature tags, then requests the
        // date price, which sets the count and the total.
        CommonOrderEdit.getFoodDetail(this, id, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                foodResource = (FoodOrderDetailBean.ProductsBean) bean;
                if (Utils.isnotNull(foodResource.getProductImages()) && foodResource.getProductImages().size() > 0) {
                    Glide.with(ScenicOrderEditActivity.this).load(foodResource.getProductImages().get(0).getThumbnail()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(ivImg);
                }
                tvName.setText(foodResource.getName());
                // Reads the price through getDayPrice, so a food detail without a day price object
                // cannot be shown.
                tvPrice.setText(foodResource.getDayPrice().getPrice() + "");
                featureName.clear();
                featureName.addAll(foodResource.getFeature());
                featureAdapter.notifyDataSetChanged();
                getFoodDatePrice();
            }
        });
    }

    /**
     * Handles every clickable control on the screen, dispatching on the view id; most branches
     * behave differently per payType.
     */
    @OnClick({R.id.tv_scenic_order_agreement, R.id.tv_scenic_order_pay, R.id.tv_scenic_order_pay_info, R.id.tv_scenic_order_info
            , R.id.ll_scenic_order_num, R.id.ll_scenic_order_time, R.id.ll_hotel_order_time,
            R.id.iv_line_order_num_minus, R.id.iv_line_order_num_plus, R.id.iv_line_order_num_minus_child, R.id.iv_line_order_num_plus_child})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the booking notice for the current type from its loaded detail; each branch
            // shows a toast instead while that detail is still null.
            case R.id.tv_scenic_order_info:
                if (payType == 0) {
                    if (Utils.isnotNull(sceneryResource)) {
                        CommonWindow.PayInfoWindow(scrollView, sceneryResource.getRefundInfo(), sceneryResource.getFeeInfo(), sceneryResource.getFeeExclude(),
                                sceneryResource.getRemind(), sceneryResource.getEnterSightLimitType(), sceneryResource.getRefundRule());
                    } else {
                        ShowToast.showText("暂无预订须知信息");
                    }
                } else if (payType == 1) {
                    if (Utils.isnotNull(hotelResource)) {
                        CommonWindow.PayInfoWindow(scrollView, hotelResource.getRefundInfo(), hotelResource.getFeeInfo(), hotelResource.getFeeExclude(),
                                hotelResource.getRemind(), hotelResource.getEnterSightLimitType(), hotelResource.getRefundRule());
                    } else {
                        ShowToast.showText("暂无预订须知信息");
                    }
                } else if (payType == 2) {
                    if (Utils.isnotNull(lineResource)) {
                        // Line fee exclusions are joined with no separator, so contents "A" and
                        // "B" show as "AB".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < lineResource.getFeeExclude().size(); i++) {
                            sb.append(lineResource.getFeeExclude().get(i).getContent());
                        }
                        CommonWindow.PayInfoWindow(scrollView, lineResource.getRefundInfo(), "", sb.toString(),
                                lineResource.getRemind(), lineResource.getEnterSightLimitType(), lineResource.getRefundRule());
                    } else {
                        ShowToast.showText("暂无预订须知信息");
                    }
                } else if (payType == 3) {
                    // Food has no separate fee-exclusion or refund-rule fields, so empty strings
                    // are passed in their places.
                    if (Utils.isnotNull(foodOrderBean)) {
                        CommonWindow.PayInfoWindow(scrollView, foodOrderBean.getProducts().getRefundInfo(), foodOrderBean.getProducts().getFeeInfo(),
                                "", foodOrderBean.getProducts().getRemind(), foodOrderBean.getProducts().getEnterSightLimitType(), "");
                    } else {
                        ShowToast.showText("暂无预订须知信息");
                    }
                } else if (payType == 4) {
                    if (Utils.isnotNull(groupOrderBean)) {
                        CommonWindow.PayInfoWindow(scrollView, groupOrderBean.getData().getProduct().getRefundInfo(),
                                groupOrderBean.getData().getProduct().getFeeInfo(), groupOrderBean.getData().getProduct().getFeeInfo(), groupOrderBean.getData().getProduct().getRemind(),
                                groupOrderBean.getData().getProduct().getEnterSightLimitType(), "");
                    } else {
                        ShowToast.showText("暂无预订须知信息");
                    }
                }
                break;
            // Opens the calendar in two-date mode with the current stay; the new dates come back
            // under request code 101.
            case R.id.ll_hotel_order_time:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelectDouble", true);
                bundle.putString("endDate", endTime);
                bundle.putString("begDate", startTime);
                bundle.putInt("type", payType);
                Utils.goToOtherClass(ScenicOrderEditActivity.this, CalendarActivity.class, bundle, 101);
                break;
            case R.id.iv_line_order_num_plus_child:
                // When at most one traveller is allowed, the child buttons do nothing.
                if (maxBuyNum == 1) {
                    return;
                }
                // The child count alone may never reach beyond maxBuyNum.
                if (childNum >= maxBuyNum) {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    return;
                } else {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                }
                // Adds a child only while adults plus children stay below maxBuyNum; each change
                // reprices the order and starts new empty passenger entries.
                if (num + childNum < maxBuyNum) {
                    childNum++;
                    tvLineNumChild.setText(childNum + "");
                    getLineOrderMoney();
                    setInfoAdapter(true);
                }
                // Example: with a maximum of 4, two adults and one child, one press makes two
                // children, the total reaches 4 and both plus icons turn disabled.
                if (num + childNum >= maxBuyNum) {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                } else {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                }
                if (childNum <= 0) {
                    ivLineMinusChild.setImageResource(R.mipmap.travel_specialty_cart_number_minus_disabled);
                } else {
                    ivLineMinusChild.setImageResource(R.mipmap.travel_specialty_cart_number_minus_normal);
                }
                // The adult minus icon tracks the adult minimum, since adults may never drop below
                // minBuyNum.
                if (num <= minBuyNum) {
                    ivLineMinus.setImageResource(R.mipmap.travel_specialty_cart_number_minus_disabled);
                } else {
                    ivLineMinus.setImageResource(R.mipmap.travel_specialty_cart_number_minus_normal);
                }
                break;
            case R.id.iv_line_order_num_minus_child:
                if (maxBuyNum == 1) {
                    return;
                }
                // Children cannot go below zero, so the press is ignored at zero.
                if (childNum <= 0) {
                    ivLineMinusChild.setImageResource(R.mipmap.travel_specialty_cart_number_minus_disabled);
                    return;
                } else {
                    ivLineMinusChild.setImageResource(R.mipmap.travel_specialty_cart_number_minus_normal);
                }
                // Removing a child frees a slot, so the check after it turns the plus icons back
                // to normal whenever adults plus children fall below maxBuyNum.
                childNum--;
                tvLineNumChild.setText(childNum + "");
                getLineOrderMoney();
                setInfoAdapter(true);
                if (num + childNum >= maxBuyNum) {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                } else {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                }
                break;
            case R.id.iv_line_order_num_plus:
                // Adults alone may never exceed maxBuyNum.
                if (num >= maxBuyNum) {
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    return;
                } else {
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                }
                if (num + childNum >= maxBuyNum) {
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                }
                // Example: with a maximum of 5, three adults and one child, one press makes four
                // adults, the total reaches 5 and both plus icons turn disabled; the passenger
                // forms are rebuilt empty for the new count.
                if (num + childNum < maxBuyNum) {
                    num++;
                    tvLineNum.setText(num + "");
                    getLineOrderMoney();
                    setInfoAdapter(true);
                }
                if (num + childNum >= maxBuyNum) {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                } else {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                }
                if (childNum <= 0) {
                    ivLineMinusChild.setImageResource(R.mipmap.travel_specialty_cart_number_minus_disabled);
                } else {
                    ivLineMinusChild.setImageResource(R.mipmap.travel_specialty_cart_number_minus_normal);
                }
                if (num <= minBuyNum) {
                    ivLineMinus.setImageResource(R.mipmap.travel_specialty_cart_number_minus_disabled);
                } else {
                    ivLineMinus.setImageResource(R.mipmap.travel_specialty_cart_number_minus_normal);
                }
                break;
            case R.id.iv_line_order_num_minus:
                // Adults stay at or above minBuyNum; with a minimum of 2 and three adults, one
                // press leaves two and the next press is ignored.
                if (num <= minBuyNum) {
                    ivLineMinus.setImageResource(R.mipmap.travel_specialty_cart_number_minus_disabled);
                    return;
                } else {
                    ivLineMinus.setImageResource(R.mipmap.travel_specialty_cart_number_minus_normal);
                }
                num--;
                tvLineNum.setText(num + "");
                getLineOrderMoney();
                setInfoAdapter(true);
                if (num + childNum >= maxBuyNum) {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_disabled);
                } else {
                    ivLinePlusChild.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                    ivLinePlus.setImageResource(R.mipmap.travel_specialty_cart_number_plus_normal);
                }
                break;
            // Opens the single-date calendar starting at the current date, with the month prices
            // that suit the type; the chosen day and its price come back under request code 100.
            case R.id.ll_scenic_order_time:
                Bundle bundles = new Bundle();
                bundles.putString("begDate", date);
                if (payType == 2) {
                    bundles.putSerializable("current", currentLineMonthPrice);
                    bundles.putSerializable("next", nextLineMonthPrice);
                } else if (payType == 0 || payType == 4) {
                    bundles.putSerializable("current", currentMonthPrice);
                    bundles.putSerializable("next", nextMonthPrice);
                }
                bundles.putInt("type", payType);
                Utils.goToOtherClass(ScenicOrderEditActivity.this, CalendarActivity.class, bundles, 100);
                break;
            case R.id.ll_scenic_order_num://购买数量
                // Builds the count picker over numList with the last choice preselected; choosing
                // an entry sets num and the count label, then reprices the order for the type.
                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        Log.e(options1 + "--" + option2 + "--" + options3);
                        // Example: with numList "2", "3", "4", choosing index 1 sets num to 3 and
                        // the label to "3张" for tickets.
                        tvNum.setText(numList.get(options1) + countUnit);
                        numIndex = options1;
                        num = Integer.parseInt(numList.get(options1));
                        // Tickets and group and food rebuild their passenger forms for the new
                        // count; hotels only reprice; there is no branch for lines, which use the
                        // plus and minus buttons.
                        if (payType == 0) {
                            setInfoAdapter(true);
                            CommonOrderEdit.getScenicOrderMoney(ScenicOrderEditActivity.this, num, id, tvTime.getText().toString().trim(), token, new CommonOrderEdit.DataCallBack() {
                                @Override
                                public void dataCallBack(Object money) {
                                    totalAmount = money + "";
                                    tvPayMoney.setText("￥" + totalAmount);
                                }
                            });
                        } else if (payType == 1) {
                            CommonOrderEdit.getHotelOrderMoney(ScenicOrderEditActivity.this, id, token, startTime, endTime, num, new CommonOrderEdit.DataCallBack() {
                                @Override
                                public void dataCallBack(Object money) {
                                    totalAmount = money + "";
                                    tvPayMoney.setText("￥" + totalAmount);
                                }
                            });
                        } else if (payType == 4) {
                            setInfoAdapter2(true);
                            CommonOrderEdit.getGroupOrderMoney(ScenicOrderEditActivity.this, num, id, tvTime.getText().toString().trim(), token, new CommonOrderEdit.DataCallBack() {
                                @Override
                                public void dataCallBack(Object money) {
                                    totalAmount = money + "";
                                    tvPayMoney.setText("￥" + totalAmount);
                                }
                            });
                        } else if (payType == 3) {
                            setInfoAdapter2(true);
                            CommonOrderEdit.getFoodOrderMoney(ScenicOrderEditActivity.this, num, id, tvTime.getText().toString().trim(), token, new CommonOrderEdit.DataCallBack() {
                                @Override
                                public void dataCallBack(Object money) {
                                    totalAmount = money + "";
                                    tvPayMoney.setText("￥" + totalAmount);
                                }
                            });
                        }
                    }
                })
                        .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                final TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                                TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData hands the wheel's current selection to
                                        // onOptionsSelect before the picker closes; cancel only
                                        // closes it, so num stays as it was.
                                        pvOptions.returnData();
                                        pvOptions.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptions.dismiss();
                                    }
                                });
                            }
                        })
                        .isDialog(false)
                        .setSelectOptions(numIndex)
                        .build();
                pvOptions.setPicker(numList);
                pvOptions.show();
                break;
            case R.id.tv_scenic_order_agreement://查看购买协议
                // Shows the agreement text from getAgreeMent in WebActivity and marks it accepted
                // again.
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", agreementTitle);
                bundle1.putString("CONTENT", agreementContent);
                Utils.goToOtherClass(ScenicOrderEditActivity.this, WebActivity.class, bundle1);
                tvAgreement.setSelected(true);
                break;
            case R.id.tv_scenic_order_pay_info:
                // Shows the fee breakdown from the product name, the unit price and the current
                // count.
                CommonWindow.PayInfoDetailWindow(llPay, tvName.getText().toString().trim(), price, num + "");
                break;
            case R.id.tv_scenic_order_pay:
                // Checks run in order (agreement, then contact, then passengers for tickets and
                // lines), and the first failing check stops the order.
                if (!tvAgreement.isSelected()) {
                    ShowToast.showText("请阅读并同意购买协议");
                    return;
                }
                if (!judgeContact(needContactInfo)) {
                    return;
                }
                // Only tickets and lines check passengers here; group and food orders are saved
                // without judgeInfo.
                if (payType == 0 || payType == 2) {
                    if (!judgeInfo()) {
                        return;
                    }

                }
                if (payType == 0) {
                    CommonOrderEdit.saveScenicOrder(passengerInfosList, contactList, date, totalAmount, price, num + "",
                            id, token, tvName.getText().toString().trim(), this);
                } else if (payType == 1) {
                    CommonOrderEdit.saveHotelOrder(id, token, contactList, num + "", startTime, endTime,
                            this, totalAmount, tvName.getText().toString().trim(), price, dayNum + "");
                } else if (payType == 2) {
                    // Lines also send the child price and count, the supplier and how many
                    // passengers the product asks for.
                    CommonOrderEdit.saveLineOrder(passengerInfosList, contactList, date, totalAmount, price, num + "",
                            id, childPrice, childNum + "", supplierId, lineResource.getPassengerInfoPerNum() + "",
                            token, tvName.getText().toString().trim(), this);
                } else if (payType == 4) {
                    CommonOrderEdit.saveGroupOrder(passengerInfosList, contactList, date, totalAmount, price, num + "", id,
                            groupOpenId, token, tvName.getText().toString(), this);
                } else if (payType == 3) {
                    CommonOrderEdit.saveFoodOrder(passengerInfosList, contactList, date, totalAmount, price, num + "", id,
                            token, tvName.getText().toString(), this);
                }
                break;
        }
    }

    /**
     * Builds the order-contact form as a single-row list: contactList is cleared and gets one new
     * SceneryOrder, so an earlier contact entry is dropped each time a detail callback calls this.
     */
    public void setContactAdapter(String needContactInfo) {
        SceneryOrder item = new SceneryOrder();
        contactList.clear();
        contactList.add(item);
        contactAdapter = new CommonAdapter<SceneryOrder>(this, contactList, R.layout.include_scenery_order_item) {
            @Override
            public void convert(final ViewHolder holder, final SceneryOrder item) {
                // Each keyword found in needContactInfo reveals its row; with no keywords only the
                // rows visible by default in the layout remain.
                if (Utils.isnotNull(needContactInfo)) {
                    if (needContactInfo.contains("name")) {
                        holder.setVisible(R.id.ll_item_name, true);
                    }
                    if (needContactInfo.contains("phone")) {
                        holder.setVisible(R.id.ll_item_phone, true);
                    }
                    if (needContactInfo.contains("pinyin")) {
                        holder.setVisible(R.id.ll_item_name_pinyin, true);
                    }
                    if (needContactInfo.contains("guideno")) {
                        holder.setVisible(R.id.ll_item_guide_card, true);
                    }
                    if (needContactInfo.contains("guidename")) {
                        holder.setVisible(R.id.ll_item_guide_name, true);
                    }
                    if (needContactInfo.contains("guideidcard")) {
                        holder.setVisible(R.id.ll_item_guide_idcard, true);
                    }
                }
                // Filled from the item, so values put there by the contact chooser appear after
                // notifyDataSetChanged.
                if (Utils.isnotNull(item.getContactName())) {
                    holder.setText(R.id.et_item_name, item.getContactName() + "");
                }
                if (Utils.isnotNull(item.getContactPhone())) {
                    holder.setText(R.id.et_item_phone, item.getContactPhone() + "");
                }
                if (Utils.isnotNull(item.getContactPinyin())) {
                    holder.setText(R.id.et_item_name_pinyin, item.getContactPinyin());
                }
                ((EditText) holder.getView(R.id.et_item_name)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            item.setContactName("");
                        } else {
                            item.setContactName(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_phone)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            item.setContactPhone("");
                        } else {
                            item.setContactPhone(editable.toString());
                        }
                        LogUtils.e(item.toString() + "---" + contactList.toString());
                    }
                });
                ((EditText) holder.getView(R.id.et_item_name_pinyin)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            item.setContactPinyin("");
                        } else {
                            item.setContactPinyin(editable.toString());
                        }
                        LogUtils.e(item.toString() + "---" + contactList.toString());
                    }
                });
                ((EditText) holder.getView(R.id.et_item_guide_name)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            item.setGuideName("");
                        } else {
                            item.setGuideName(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_guide_idcard)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            item.setGuideIdcard("");
                        } else {
                            item.setGuideIdcard(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_guide_card)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            item.setGuideNo("");
                        } else {
                            item.setGuideNo(editable.toString());
                        }
                        LogUtils.e(item.toString() + "---" + contactList.toString());
                    }
                });
                // Both pick buttons open the contact chooser under request code 2 with the row
                // position, always 0 for the single row; onActivityResult copies the name and
                // phone into contactList at that position.
                holder.setOnClickListener(R.id.iv_item_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", holder.getPosition());
                        Utils.goToOtherClass(ScenicOrderEditActivity.this, ChooseContactActivity.class, bundle, 2);
                    }
                });
                holder.setOnClickListener(R.id.iv_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", holder.getPosition());
                        Utils.goToOtherClass(ScenicOrderEditActivity.this, ChooseContactActivity.class, bundle, 2);
                    }
                });
            }
        };
        listContact.setAdapter(contactAdapter);
    }

    /**
     * Checks every field that needContactInfo lists against the first contact, showing a toast for
     * each missing one; all checks run, and the result is false if any field is missing.
     */
    public boolean judgeContact(String needContactInfo) {
        boolean isComplete = true;
        // An empty contact list or an empty needContactInfo counts as complete.
        if (Utils.isnotNull(contactList) && contactList.size() > 0) {
            SceneryOrder sceneryOrder = contactList.get(0);
            if (Utils.isnotNull(needContactInfo)) {
                if (needContactInfo.contains("name")) {
                    if (!Utils.isnotNull(sceneryOrder.getContactName())) {
                        ShowToast.showText("请输入联系人姓名");
                        isComplete = false;
                    }
                }
                if (needContactInfo.contains("phone")) {
                    if (!Utils.isnotNull(sceneryOrder.getContactPhone())) {
                        ShowToast.showText("请输入联系人的联系方式");
                        isComplete = false;
                    }
                }
                if (needContactInfo.contains("pinyin")) {
                    if (!Utils.isnotNull(sceneryOrder.getContactPinyin())) {
                        ShowToast.showText("请输入联系人姓名拼音");
                        isComplete = false;
                    }
                }
                if (needContactInfo.contains("guideno")) {
                    if (!Utils.isnotNull(sceneryOrder.getGuideNo())) {
                        ShowToast.showText("请输入导游证号");
                        isComplete = false;
                    }
                }
                if (needContactInfo.contains("guidename")) {
                    if (!Utils.isnotNull(sceneryOrder.getGuideName())) {
                        ShowToast.showText("请输入导游姓名");
                        isComplete = false;
                    }
                }
                if (needContactInfo.contains("guideidcard")) {
                    if (!Utils.isnotNull(sceneryOrder.getGuideIdcard())) {
                        ShowToast.showText("请输入导游身份证号");
                        isComplete = false;
                    }
                }
            }
        }
        return isComplete;
    }

    /**
     * With isInitData true, builds one PassengerInfo per traveller for tickets or lines from the
     * product's rules; with false it keeps the entries and only binds the list again, as after the
     * passenger chooser returns.
     */
    public void setInfoAdapter(boolean isInitData) {
        int allPerson = 0;
        if (isInitData) {
            passengerInfosList.clear();
            info = "";
            if (payType == 0) {
                // The ticket detail supplies both the field specs and the passengers-per-order
                // rule.
                SceneryTicketOrderEntity.PassengerInfoBean passengerInfo = sceneryResource.getPassengerInfo();
                contactInfosBean = passengerInfo.getPassengerInfos();
                allPerson = sceneryResource.getPassengerInfoPerNum();
            } else if (payType == 2) {
                allPerson = lineResource.getPassengerInfoPerNum();
                contactInfosBean = lineResource.getPassengerInfo().getPassengerInfos();
            }
            // A rule of 0 needs no travellers; the list is left empty and no adapter is set.
            if (allPerson == 0) {//不需要出行人
                return;
            }
            // Example: with rule 1, three adults and two children give five entries, adults
            // numbered 0 to 2 with type 0, then children numbered 0 and 1 with type 1.
            if (allPerson == 1) {//每张票一个出行人
                for (int i = 0; i < num; i++) {
                    PassengerInfo passengerInfo1 = new PassengerInfo();
                    passengerInfo1.setNum(i);
                    passengerInfo1.setType(0);
                    passengerInfosList.add(passengerInfo1);
                }
                for (int i = 0; i < childNum; i++) {
                    PassengerInfo passengerInfo1 = new PassengerInfo();
                    passengerInfo1.setNum(i);
                    passengerInfo1.setType(1);
                    passengerInfosList.add(passengerInfo1);
                }
            } else if (allPerson == 9999) {//整单一个出行人
                PassengerInfo passengerInfo1 = new PassengerInfo();
                passengerInfo1.setNum(0);
                passengerInfosList.add(passengerInfo1);
            }
        }

        LogUtils.e("----------------------------" + passengerInfosList.size() + "----");
        // The list itself never scrolls and lays out every passenger form at full height.
        listInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        });
        // A new adapter is built on every call over the same passengerInfosList.
        infoAdapter = new BaseQuickAdapter<PassengerInfo, BaseViewHolder>(R.layout.include_scenery_order_item, passengerInfosList) {
            @Override
            protected void convert(final BaseViewHolder holder, final PassengerInfo passengerInfo) {
                LogUtils.e(passengerInfo.toString() + "----------------------------" + passengerInfosList.size() + "," + holder.getPosition());
                // Ticket titles number from the second entry, giving "游玩人信息", "游玩人信息2" and so on.
                if (payType == 0) {
                    if (passengerInfo.getNum() == 0) {
                        holder.setText(R.id.tv_item_title, "游玩人信息");
                    } else {
                        holder.setText(R.id.tv_item_title, "游玩人信息" + (passengerInfo.getNum() + 1));
                    }
                } else if (payType == 2) {
                    // Line titles also name the ticket kind, such as "出行人信息(成人票)" for the first
                    // adult and "出行人信息2(儿童票)" for the second child.
                    if (passengerInfo.getNum() == 0) {
                        if (passengerInfo.getType() == 0) {//成人
                            holder.setText(R.id.tv_item_title, "出行人信息(成人票)");
                        } else {
                            holder.setText(R.id.tv_item_title, "出行人信息(儿童票)");
                        }
                    } else {
                        if (passengerInfo.getType() == 0) {//成人
                            holder.setText(R.id.tv_item_title, "出行人信息" + (passengerInfo.getNum() + 1) + "(成人票)");
                        } else {
                            holder.setText(R.id.tv_item_title, "出行人信息" + (passengerInfo.getNum() + 1) + "(儿童票)");
                        }
                    }
                }
                // Each bind appends every spec's name, plus "type" when it has credential types,
                // to info; judgeInfo and the chooser result test info with contains, so repeats do
                // not change their outcome.
                if (Utils.isnotNull(contactInfosBean)) {
                    for (int i = 0; i < contactInfosBean.size(); i++) {
                        info = info + contactInfosBean.get(i).getName() + ",";
                        if ("name".equals(contactInfosBean.get(i).getName())) {
                            holder.setVisible(R.id.ll_item_name, true);
                        }
                        if ("phone".equals(contactInfosBean.get(i).getName())) {
                            holder.setVisible(R.id.ll_item_phone, true);
                        }
                        if ("pinyin".equals(contactInfosBean.get(i).getName())) {
                            holder.setVisible(R.id.ll_item_name_pinyin, true);
                        }
                        List<SceneryTicketOrderEntity.PassengerInfoBean.PassengerInfosBean.CredentialsTypeBean> credentialsType = contactInfosBean.get(i).getCredentialsType();
                        if (Utils.isnotNull(credentialsType) && credentialsType.size() > 0) {
                            info = info + "type,";
                            holder.setVisible(R.id.ll_item_card_type, true);
                            holder.setVisible(R.id.ll_item_card, true);
                            final String[] ss = {""};
                            for (int j = 0; j < credentialsType.size(); j++) {
                                // Adds each credential label only once, so every row's picker
                                // offers the same list.
                                if (!typeList.contains(credentialsType.get(j).getValue())) {
                                    typeList.add(credentialsType.get(j).getValue());
                                }
                                if (j == 0) {
                                    ss[0] = credentialsType.get(j).getValue();
                                    holder.setText(R.id.tv_item_card_type, credentialsType.get(0).getValue());
                                }
                            }
                            // Opens a picker over typeList for this row; the choice sets the label
                            // and maps it to the stored code.
                            holder.setOnClickListener(R.id.ll_item_card_type, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvOptions = new OptionsPickerView.Builder(ScenicOrderEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            Log.e(options1 + "--" + option2 + "--" + options3);
                                            holder.setText(R.id.tv_item_card_type, typeList.get(options1));
                                            // Known labels map to codes: "身份证" to Idcard, "护照" to
                                            // Passport, "台胞证" to TaiwanPermit and "港澳通行证" to
                                            // HKAndMacauPermit; any other label leaves the stored
                                            // type unchanged.
                                            if ("身份证".equals(typeList.get(options1))) {
                                                passengerInfo.setCredentialsType("Idcard");
                                            } else if ("护照".equals(typeList.get(options1))) {
                                                passengerInfo.setCredentialsType("Passport");
                                            } else if ("台胞证".equals(typeList.get(options1))) {
                                                passengerInfo.setCredentialsType("TaiwanPermit");
                                            } else if ("港澳通行证".equals(typeList.get(options1))) {
                                                passengerInfo.setCredentialsType("HKAndMacauPermit");
                                            }
                                            typeIndex = options1;
                                        }
                                    })
                                            .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                                                @Override
                                                public void customLayout(View v) {
                                                    final TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                                                    TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                                                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            pvOptions.returnData();
                                                            pvOptions.dismiss();
                                                        }
                                                    });
                                                    tvCancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            pvOptions.dismiss();
                                                        }
                                                    });
                                                }
                                            })
                                            .isDialog(false)
                                            .setSelectOptions(typeIndex)
                                            .build();
                                    pvOptions.setPicker(typeList);
                                    pvOptions.show();
                                }
                            });
                        }
                    }
                }
                ((EditText) holder.getView(R.id.et_item_name)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setName("");
                        } else {
                            passengerInfo.setName(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_name_pinyin)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setPinyin("");
                        } else {
                            passengerInfo.setPinyin(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_phone)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setPhone("");
                        } else {
                            passengerInfo.setPhone(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_card)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setCredentials("");
                        } else {
                            passengerInfo.setCredentials(editable.toString());
                        }
                    }
                });
                // Both pick buttons open the contact chooser under request code 1 with the row
                // position, which indexes passengerInfosList in onActivityResult.
                holder.setOnClickListener(R.id.iv_item_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", holder.getPosition());
                        Utils.goToOtherClass(ScenicOrderEditActivity.this, ChooseContactActivity.class, bundle, 1);
                    }
                });
                holder.setOnClickListener(R.id.iv_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", holder.getPosition());
                        Utils.goToOtherClass(ScenicOrderEditActivity.this, ChooseContactActivity.class, bundle, 1);
                    }
                });
                // Filled from the model at the end of the bind, so values set by the chooser
                // appear when the list is bound again.
                holder.setText(R.id.et_item_name, passengerInfo.getName());
                holder.setText(R.id.et_item_phone, passengerInfo.getPhone());
                holder.setText(R.id.et_item_name_pinyin, passengerInfo.getPinyin());
                holder.setText(R.id.et_item_card, passengerInfo.getCredentials());
                // Shows the label for the stored code, or "请选择" when no known code is stored yet.
                if ("Idcard".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "身份证");
                } else if ("Passport".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "护照");
                } else if ("TaiwanPermit".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "台胞证");
                } else if ("HKAndMacauPermit".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "港澳通行证");
                } else {
                    holder.setText(R.id.tv_item_card_type, "请选择");
                }

            }
        };
        listInfo.setAdapter(infoAdapter);
    }

    /**
     * Like setInfoAdapter, but for group and food orders: info is always rebuilt from the
     * product's needed-passenger string, even when isInitData is false, and "type" is added when
     * the product lists credential types.
     */
    public void setInfoAdapter2(boolean isInitData) {
        int allPerson = 0;
        if (payType == 4) {
            // Example: a needed-passenger string "name,phone" with credential types becomes
            // "name,phone,type".
            info = groupOrderBean.getData().getProduct().getNeedPassengerInfo();
            credentialsTypeList = groupOrderBean.getData().getProduct().getCredentialsType();
            if (Utils.isnotNull(credentialsTypeList) && credentialsTypeList.size() > 0) {
                info = info + ",type";
            }
            // Needs groupOrderBean for type 4 and foodOrderBean for type 3 to be loaded before
            // this runs.
            allPerson = groupOrderBean.getData().getProduct().getPassengerInfoPerNum();
        } else if (payType == 3) {
            info = foodOrderBean.getProducts().getNeedPassengerInfo();
            foodCredentialsTypeList = foodOrderBean.getProducts().getCredentialsType();
            if (Utils.isnotNull(foodCredentialsTypeList) && foodCredentialsTypeList.size() > 0) {
                info = info + ",type";
            }
            allPerson = foodOrderBean.getProducts().getPassengerInfoPerNum();
        }
        if (isInitData) {
            passengerInfosList.clear();
            // Same passenger rules as setInfoAdapter: 0 needs none, 1 gives one entry per adult
            // and child, 9999 gives one for the whole order.
            if (allPerson == 0) {//不需要出行人
                return;
            }
            if (allPerson == 1) {//每张票一个出行人
                for (int i = 0; i < num; i++) {
                    PassengerInfo passengerInfo1 = new PassengerInfo();
                    passengerInfo1.setNum(i);
                    passengerInfo1.setType(0);
                    passengerInfosList.add(passengerInfo1);
                }
                for (int i = 0; i < childNum; i++) {
                    PassengerInfo passengerInfo1 = new PassengerInfo();
                    passengerInfo1.setNum(i);
                    passengerInfo1.setType(1);
                    passengerInfosList.add(passengerInfo1);
                }
            } else if (allPerson == 9999) {//整单一个出行人
                PassengerInfo passengerInfo1 = new PassengerInfo();
                passengerInfo1.setNum(0);
                passengerInfosList.add(passengerInfo1);
            }
        }

        LogUtils.e("----------------------------" + passengerInfosList.size() + "----");
        listInfo.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动
                return false;
            }
        });
        infoAdapter = new BaseQuickAdapter<PassengerInfo, BaseViewHolder>(R.layout.include_scenery_order_item, passengerInfosList) {
            @Override
            protected void convert(final BaseViewHolder holder, final PassengerInfo passengerInfo) {
                LogUtils.e(passengerInfo.toString() + "----------------------------" + passengerInfosList.size() + "," + holder.getPosition());
                String title = "";
                // Titles are "游玩人信息" for group and "就餐人信息" for food, numbered from the second
                // entry.
                if (payType == 4) {
                    title = "游玩人信息";
                } else if (payType == 3) {
                    title = "就餐人信息";
                }
                if (passengerInfo.getNum() == 0) {
                    holder.setText(R.id.tv_item_title, title);
                } else {
                    holder.setText(R.id.tv_item_title, title + (passengerInfo.getNum() + 1));
                }
                // Fields are shown by substring tests on info, so a field appears when its name
                // occurs anywhere in the string.
                if (Utils.isnotNull(info)) {
                    if (info.contains("name")) {
                        holder.setVisible(R.id.ll_item_name, true);
                    }
                    if (info.contains("phone")) {
                        holder.setVisible(R.id.ll_item_phone, true);
                    }
                    if (info.contains("pinyin")) {
                        holder.setVisible(R.id.ll_item_name_pinyin, true);
                    }
                    if (info.contains("type")) {
                        // Group credential labels come from each type's getType value; food labels
                        // are read the same way.
                        if (payType == 4) {
                            if (Utils.isnotNull(credentialsTypeList) && credentialsTypeList.size() > 0) {
                                holder.setVisible(R.id.ll_item_card_type, true);
                                holder.setVisible(R.id.ll_item_card, true);
                                String[] ss = {""};
                                for (int i = 0; i < credentialsTypeList.size(); i++) {
                                    if (!typeList.contains(credentialsTypeList.get(i).getType())) {
                                        typeList.add(credentialsTypeList.get(i).getType());
                                    }
                                    if (i == 0) {
                                        ss[0] = credentialsTypeList.get(i).getName();
                                        holder.setText(R.id.tv_item_card_type, Utils.isnotNull(credentialsTypeList.get(0).getType()) ? credentialsTypeList.get(0).getType() : "");
                                    }
                                }
                            }
                        } else if (payType == 3) {
                            if (Utils.isnotNull(foodCredentialsTypeList) && foodCredentialsTypeList.size() > 0) {
                                holder.setVisible(R.id.ll_item_card_type, true);
                                holder.setVisible(R.id.ll_item_card, true);
                                String[] ss = {""};
                                for (int i = 0; i < foodCredentialsTypeList.size(); i++) {
                                    if (!typeList.contains(foodCredentialsTypeList.get(i).getType())) {
                                        typeList.add(foodCredentialsTypeList.get(i).getType());
                                    }

                                    if (i == 0) {
                                        ss[0] = foodCredentialsTypeList.get(i).getName();
                                        holder.setText(R.id.tv_item_card_type, foodCredentialsTypeList.get(0).getType());
                                    }
                                }
                            }
                        }
                    }
                    // The card-type picker is wired whenever info is not empty, and uses the same
                    // label-to-code mapping as setInfoAdapter.
                    holder.setOnClickListener(R.id.ll_item_card_type, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pvOptions = new OptionsPickerView.Builder(ScenicOrderEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    Log.e(options1 + "--" + option2 + "--" + options3);
                                    holder.setText(R.id.tv_item_card_type, typeList.get(options1));
                                    if ("身份证".equals(typeList.get(options1))) {
                                        passengerInfo.setCredentialsType("Idcard");
                                    } else if ("护照".equals(typeList.get(options1))) {
                                        passengerInfo.setCredentialsType("Passport");
                                    } else if ("台胞证".equals(typeList.get(options1))) {
                                        passengerInfo.setCredentialsType("TaiwanPermit");
                                    } else if ("港澳通行证".equals(typeList.get(options1))) {
                                        passengerInfo.setCredentialsType("HKAndMacauPermit");
                                    }
                                    typeIndex = options1;
                                }
                            })
                                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                                        @Override
                                        public void customLayout(View v) {
                                            final TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                                            TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    pvOptions.returnData();
                                                    pvOptions.dismiss();
                                                }
                                            });
                                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    pvOptions.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .isDialog(false)
                                    .setSelectOptions(typeIndex)
                                    .build();
                            pvOptions.setPicker(typeList);
                            pvOptions.show();
                        }
                    });
                }
                ((EditText) holder.getView(R.id.et_item_name)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setName("");
                        } else {
                            passengerInfo.setName(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_name_pinyin)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setPinyin("");
                        } else {
                            passengerInfo.setPinyin(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_phone)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setPhone("");
                        } else {
                            passengerInfo.setPhone(editable.toString());
                        }
                    }
                });
                ((EditText) holder.getView(R.id.et_item_card)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (TextUtils.isEmpty(editable)) {
                            passengerInfo.setCredentials("");
                        } else {
                            passengerInfo.setCredentials(editable.toString());
                        }
                    }
                });
                holder.setOnClickListener(R.id.iv_item_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", holder.getPosition());
                        Utils.goToOtherClass(ScenicOrderEditActivity.this, ChooseContactActivity.class, bundle, 1);
                    }
                });
                holder.setOnClickListener(R.id.iv_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", holder.getPosition());
                        Utils.goToOtherClass(ScenicOrderEditActivity.this, ChooseContactActivity.class, bundle, 1);
                    }
                });
                // Filled from the model so a chooser result appears after setInfoAdapter2(false)
                // binds the list again.
                holder.setText(R.id.et_item_name, passengerInfo.getName());
                holder.setText(R.id.et_item_phone, passengerInfo.getPhone());
                holder.setText(R.id.et_item_name_pinyin, passengerInfo.getPinyin());
                holder.setText(R.id.et_item_card, passengerInfo.getCredentials());
                if ("Idcard".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "身份证");
                } else if ("Passport".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "护照");
                } else if ("TaiwanPermit".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "台胞证");
                } else if ("HKAndMacauPermit".equals(passengerInfo.getCredentialsType())) {
                    holder.setText(R.id.tv_item_card_type, "港澳通行证");
                } else {
                    holder.setText(R.id.tv_item_card_type, "请选择");
                }

            }
        };
        listInfo.setAdapter(infoAdapter);
    }

    /**
     * Checks every passenger against the fields named in info and shows a toast per gap, numbered
     * from 1; "type" requires both a credential number and a credential type.
     */
    public boolean judgeInfo() {
        boolean isComplete = true;
        // An empty passenger list or an empty info counts as complete.
        if (Utils.isnotNull(passengerInfosList) && passengerInfosList.size() > 0) {

            for (int i = 0; i < passengerInfosList.size(); i++) {
                PassengerInfo passengerInfo = passengerInfosList.get(i);
                if (Utils.isnotNull(info)) {
                    if (info.contains("name")) {
                        if (!Utils.isnotNull(passengerInfo.getName())) {
                            // Example: if the second passenger has no phone while info contains
                            // "phone", the toast reads "请选择游玩人2的联系方式".
                            ShowToast.showText("请选择游玩人" + (i + 1) + "姓名");
                            isComplete = false;
                        }
                    }
                    if (info.contains("phone")) {
                        if (!Utils.isnotNull(passengerInfo.getPhone())) {
                            ShowToast.showText("请选择游玩人" + (i + 1) + "的联系方式");
                            isComplete = false;
                        }
                    }
                    if (info.contains("pinyin")) {
                        if (!Utils.isnotNull(passengerInfo.getPinyin())) {
                            ShowToast.showText("请选择游玩人" + (i + 1) + "姓名拼音");
                            isComplete = false;
                        }
                    }
                    if (info.contains("type")) {
                        if (!Utils.isnotNull(passengerInfo.getCredentials())) {
                            ShowToast.showText("请输入游玩人" + (i + 1) + "证件号");
                            isComplete = false;
                        }
                    }
                    if (info.contains("type")) {
                        if (!Utils.isnotNull(passengerInfo.getCredentialsType())) {
                            ShowToast.showText("请选择游玩人" + (i + 1) + "证件类型");
                            isComplete = false;
                        }
                    }
                }
            }
        }
        return isComplete;
    }

    /**
     * Both requests send the same month string; the type tag decides which field the callback
     * fills.
     */
    public void getSceneryMonthPrice(final String type) {
        CommonOrderEdit.getSceneryMonthPrice(this, id, month, token, type, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                if (CURRENT.equals(type)) {
                    currentMonthPrice = (SceneryMonthPriceEntity) bean;
                    // The current month's result also supplies the price entry for the selected
                    // day, read at index selectNum - 1.
                    datePriceBean = currentMonthPrice.getDataPrices().getDatePrice().get(selectNum - 1);
                } else if (NEXT.equals(type)) {
                    nextMonthPrice = (SceneryMonthPriceEntity) bean;
                }
            }
        });
    }

    /**
     * Same as getSceneryMonthPrice but through the group endpoint; it fills the same month-price
     * fields.
     */
    public void getGroupMonthPrice(final String type) {
        CommonOrderEdit.getGroupMonthPrice(this, id, month, token, type, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                if (CURRENT.equals(type)) {
                    currentMonthPrice = (SceneryMonthPriceEntity) bean;
                    datePriceBean = currentMonthPrice.getDataPrices().getDatePrice().get(selectNum - 1);
                } else if (NEXT.equals(type)) {
                    nextMonthPrice = (SceneryMonthPriceEntity) bean;
                }

            }
        });
    }

    /**
     * Same pattern through the food endpoint, also filling the shared scenery month-price fields.
     */
    public void getFoodMonthPrice(final String type) {
        CommonOrderEdit.getFoodMonthPrice(this, id, month, token, type, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                if (CURRENT.equals(type)) {
                    currentMonthPrice = (SceneryMonthPriceEntity) bean;
                    datePriceBean = currentMonthPrice.getDataPrices().getDatePrice().get(selectNum - 1);
                } else if (NEXT.equals(type)) {
                    nextMonthPrice = (SceneryMonthPriceEntity) bean;
                }
            }
        });
    }

    /**
     * Line month prices are requested with the supplier id in place of the token and stored in the
     * line fields.
     */
    public void getLineMonthPrice(final String type) {
        CommonOrderEdit.getLineMonthPrice(this, id, month, supplierId, type, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                if (CURRENT.equals(type)) {
                    currentLineMonthPrice = (LineMonthPriceBean) bean;
                    lineDatePriceBean = currentLineMonthPrice.getDataPrices().getDatePrice().get(selectNum - 1);
                } else if (NEXT.equals(type)) {
                    nextLineMonthPrice = (LineMonthPriceBean) bean;

                }
            }
        });
    }

    /**
     * Handles the results by request code: 100 single date, 101 hotel stay, 1 passenger contact, 2
     * order contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single-date calendar returns result 200 with the chosen date and, under "dayPrice",
        // that day's price entry.
        if (requestCode == 100 && resultCode == 200) {
            date = data.getStringExtra("begDate");
            tvTime.setText(date);
            if (payType == 0 || payType == 4 || payType == 3) {
                datePriceBean = (SceneryMonthPriceEntity.DataPricesBean.DatePriceBean) data.
                        getSerializableExtra("dayPrice");
                // Limits change only when the day price and all four of its fields are present;
                // otherwise only the date changes.
                if (Utils.isnotNull(datePriceBean) && Utils.isnotNull(datePriceBean.getMinBuyNum()) &&
                        Utils.isnotNull(datePriceBean.getMaxBuyNum()) && Utils.isnotNull(datePriceBean.getPrice()) &&
                        Utils.isnotNull(datePriceBean.getStock())) {
                    if (datePriceBean.getMaxBuyNum().equals("")) {
                        maxBuyNum = 0;
                    } else if (datePriceBean.getMinBuyNum().equals("")) {
                        minBuyNum = 0;
                    } else {
                        minBuyNum = Integer.parseInt(datePriceBean.getMinBuyNum());
                        maxBuyNum = Integer.parseInt(datePriceBean.getMaxBuyNum());
                    }
                    price = datePriceBean.getPrice() + "";
                    tvLineMaxNum.setText("限购" + maxBuyNum + "张");
                    // numList is cleared and refilled, so a minimum of 1 and a maximum of 5 gives
                    // five picker entries.
                    numList.clear();
                    for (int i = minBuyNum; i <= maxBuyNum; i++) {
                        numList.add(i + "");
                    }
                }
            } else if (payType == 2) {
                // Lines take the day's limits, adult price and child price from the calendar
                // result and update the limit label.
                lineDatePriceBean = (LineMonthPriceBean.DataPricesBean.DatePriceBean) data.
                        getSerializableExtra("dayPrice");
                if (Utils.isnotNull(lineDatePriceBean) && Utils.isnotNull(lineDatePriceBean.getMinBuyNum()) &&
                        Utils.isnotNull(lineDatePriceBean.getMaxBuyNum()) && Utils.isnotNull(lineDatePriceBean.getPrice()) &&
                        Utils.isnotNull(lineDatePriceBean.getStock())) {
                    minBuyNum = Integer.parseInt(lineDatePriceBean.getMinBuyNum().startsWith("0") ?
                            lineDatePriceBean.getMinBuyNum() : lineDatePriceBean.getMinBuyNum());
                    maxBuyNum = Integer.parseInt(lineDatePriceBean.getMaxBuyNum().startsWith("0") ?
                            lineDatePriceBean.getMaxBuyNum() : lineDatePriceBean.getMaxBuyNum());
                    price = lineDatePriceBean.getPrice() + "";
                    childPrice = lineDatePriceBean.getChildPrice() + "";
                    tvLineMaxNum.setText("限购" + maxBuyNum + "张");
                }
            }
        } else if (requestCode == 101 && resultCode == 200) {
            // Hotels get both stay dates back, refresh the shown dates and night count, then
            // reprice the stay with the current room count.
            startTime = data.getStringExtra("begDate");
            endTime = data.getStringExtra("endDate");
            tvStartTime.setText(startTime.substring(5));
            tvEndTime.setText(endTime.substring(5));
            dayNum = DateUtil.daysBetween(startTime, endTime);
            tvTimeNum.setText("共" + dayNum + "晚");
            CommonOrderEdit.getHotelOrderMoney(ScenicOrderEditActivity.this, id, token, startTime, endTime, num,
                    new CommonOrderEdit.DataCallBack() {
                        @Override
                        public void dataCallBack(Object money) {
                            totalAmount = money + "";
                            tvPayMoney.setText("￥" + totalAmount);
                        }
                    });
        } else if (requestCode == 1 && resultCode == 1) {//游玩人联系人
            // The passenger chooser returns the row position and the chosen contact; fields are
            // copied only where info names them.
            int position = data.getIntExtra("position", 0);
            LogUtils.e(position);
            ContactEntity contact = (ContactEntity) data.getSerializableExtra("contact");
            LogUtils.e(contact.toString());
            LogUtils.e(passengerInfosList.get(position).toString());
            if (info.contains("name")) {
                passengerInfosList.get(position).setName(contact.getName());
            }
            if (info.contains("phone")) {
                passengerInfosList.get(position).setPhone(contact.getMobile());
            }
            // A contact supplies only an id card number, so the credential type is set to Idcard
            // along with it.
            if (info.contains("type")) {
                passengerInfosList.get(position).setCredentialsType("Idcard");
                passengerInfosList.get(position).setCredentials(contact.getIdcard());
            }
            // Binds again without rebuilding, so the copied values stay in the entries and show in
            // their rows.
            if (payType == 4 || payType == 3) {
                setInfoAdapter2(false);
            } else {
                setInfoAdapter(false);
            }
        } else if (requestCode == 2 && resultCode == 2) {//订单联系人
            // When request 2 comes back with result code 2, this screen closes.
            this.finish();
        } else if (requestCode == 2 && resultCode == 1) {//订单联系人
            // Copies the contact's name and mobile into the order contact where needContactInfo
            // asks for them, then refreshes the contact row.
            int position = data.getIntExtra("position", 0);
            ContactEntity contact = (ContactEntity) data.getSerializableExtra("contact");
            LogUtils.e(contact.toString());
            if (needContactInfo.contains("name")) {
                contactList.get(position).setContactName(contact.getName());
            }
            if (needContactInfo.contains("phone")) {
                contactList.get(position).setContactPhone(contact.getMobile());
            }
            contactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the site agreement; a result with code 0 and data shows "同意《title》" and keeps the
     * title and content for WebActivity.
     */
    public void getAgreeMent() {
        RequestData.getSiteAgreement("v1.0", new HttpCallBack<AgreeMentEntity>(AgreeMentEntity.class, this) {
            @Override
            public void success(HttpResultBean<AgreeMentEntity> bean) {
                if (Utils.isnotNull(bean) && Utils.isnotNull(bean.getData()) && bean.getCode() == 0) {
                    tvAgreement.setVisibility(View.VISIBLE);
                    agreementTitle = bean.getData().getTitle();
                    tvAgreement.setText("同意《" + bean.getData().getTitle() + "》");
                    agreementContent = bean.getData().getContent();
                } else {
                    // Hiding the view does not clear the selected state set in onCreate, so the
                    // pay check still passes.
                    tvAgreement.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Uses the URL chosen by the init method and the current date. Only payType 0 updates the
     * count label and the total here; payType 0 and 2 build the passenger forms.
     */
    public void getDatePrice() {
        CommonOrderEdit.getSceneryDatePrice(this, datePriceUrl, id, date, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                SceneryDatePrice.PricesBean datePrice = (SceneryDatePrice.PricesBean) bean;
                // A null date price leaves the count range, price and num as they were.
                if (Utils.isnotNull(datePrice)) {
                    minBuyNum = datePrice.getMinBuyNum();
                    maxBuyNum = datePrice.getMaxBuyNum();
                    // Adds each count from minBuyNum to maxBuyNum to numList for the count picker.
                    for (int i = minBuyNum; i <= maxBuyNum; i++) {
                        numList.add(i + "");
                    }
                    price = datePrice.getPrice();
                    // The count restarts at the date's minimum, so a date with a minimum of 2
                    // starts at two tickets.
                    num = minBuyNum;
                    if (payType == 0) {
                        tvNum.setText(minBuyNum + "张");
                        setInfoAdapter(true);
                        CommonOrderEdit.getScenicOrderMoney(ScenicOrderEditActivity.this, num, id, tvTime.getText().toString().trim(),
                                token, new CommonOrderEdit.DataCallBack() {
                                    @Override
                                    public void dataCallBack(Object money) {
                                        totalAmount = money + "";
                                        tvPayMoney.setText("￥" + totalAmount);
                                    }
                                });
                    } else if (payType == 2) {
                        setInfoAdapter(true);
                    }
                }
            }
        });
    }

    /**
     * Loads the group price for the chosen date, replaces the count range, price and count,
     * rebuilds the passenger form and reprices the order.
     */
    public void getGroupDatePrice() {
        CommonOrderEdit.getGroupDatePrice(this, date, id, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                GroupDatePrice datePrice = (GroupDatePrice) bean;
                if (Utils.isnotNull(datePrice)) {
                    minBuyNum = datePrice.getMinBuyNum();
                    maxBuyNum = datePrice.getMaxBuyNum();
                    // numList is cleared first, so the entries from the detail's first day price
                    // are replaced rather than added to.
                    numList.clear();
                    for (int i = minBuyNum; i <= maxBuyNum; i++) {
                        numList.add(i + "");
                    }
                    price = "" + datePrice.getPrice();
                    num = minBuyNum;
                    tvNum.setText(minBuyNum + "张");
                    // Safe to rebuild here because getGroupOrder sets groupOrderBean before it
                    // requests this price.
                    setInfoAdapter2(true);
                    CommonOrderEdit.getGroupOrderMoney(ScenicOrderEditActivity.this, num, id, tvTime.getText().toString().trim(), token, new CommonOrderEdit.DataCallBack() {
                        @Override
                        public void dataCallBack(Object money) {
                            totalAmount = money + "";
                            tvPayMoney.setText("￥" + totalAmount);
                        }
                    });
                }
            }
        });
    }

    /**
     * Food counts start at the minimum with no unit suffix, because countUnit is empty for food.
     */
    public void getFoodDatePrice() {
        CommonOrderEdit.getFoodDatePrice(this, id, date, token, new CommonOrderEdit.DataCallBack() {
            @Override
            public void dataCallBack(Object bean) {
                // A null date price leaves the count range, price and num as they were.
                FoodDatePrice.PricesBean datePrice = (FoodDatePrice.PricesBean) bean;
                if (Utils.isnotNull(datePrice)) {
                    minBuyNum = datePrice.getMinBuyNum();
                    maxBuyNum = datePrice.getMaxBuyNum();
                    for (int i = minBuyNum; i <= maxBuyNum; i++) {
                        numList.add(i + "");
                    }
                    price = datePrice.getPrice();
                    num = minBuyNum;
                    if (payType == 3) {
                        tvNum.setText(minBuyNum + "");
                        // The passenger rules come from setFoodTeamOrderInfo, which may answer
                        // before or after this request; whichever finishes second builds the form
                        // with loaded rules.
                        if (Utils.isnotNull(foodOrderBean)) {
                            setInfoAdapter2(true);
                        }
                        CommonOrderEdit.getFoodOrderMoney(ScenicOrderEditActivity.this, num, id, tvTime.getText().toString().trim(), token, new CommonOrderEdit.DataCallBack() {
                            @Override
                            public void dataCallBack(Object money) {
                                totalAmount = money + "";
                                tvPayMoney.setText("￥" + totalAmount);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Lays the food feature tags out in one horizontal row, each showing its feature name;
     * getFoodData refills the backing list and notifies this adapter.
     */
    private void setFoodTagAdapter() {
        rvFeature.setLayoutManager(new LinearLayoutManager(ScenicOrderEditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        featureAdapter = new BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.FeatureBean, BaseViewHolder>(R.layout.item_tag3, featureName) {
            @Override
            protected void convert(BaseViewHolder helper, FoodOrderDetailBean.ProductsBean.FeatureBean item) {
                helper.setText(R.id.tv_label, item.getFeatureName());
            }
        };
        rvFeature.setAdapter(featureAdapter);
    }

    /**
     * Loads the food order settings, then sets foodOrderBean, needContactInfo, the contact form
     * and the passenger form with the count held in num at that moment.
     */
    public void setFoodTeamOrderInfo() {
        RequestData.getFoodOrderInfo("1", SpFile.getString("token"), id,
                new HttpCallBack<FoodOrderBean>(FoodOrderBean.class, ScenicOrderEditActivity.this) {


                    @Override
                    public void success(HttpResultBean<FoodOrderBean> bean) {

                        foodOrderBean = bean.getData();
                        needContactInfo = bean.getData().getProducts().getNeedContactInfo();
                        setContactAdapter(needContactInfo);
                        setInfoAdapter2(true);
                    }
                });
    }

    /**
     * Merges the passenger field names from contactInfosBean into info, adding each name and
     * "type" only when info does not already contain it.
     */
    public void getNeedInfo() {
        if (Utils.isnotNull(contactInfosBean)) {
            for (int i = 0; i < contactInfosBean.size(); i++) {
                if (!info.contains(contactInfosBean.get(i).getName())) {
                    info = info + contactInfosBean.get(i).getName() + ",";
                }
                List<SceneryTicketOrderEntity.PassengerInfoBean.PassengerInfosBean.CredentialsTypeBean> credentialsType =
                        contactInfosBean.get(i).getCredentialsType();
                if (Utils.isnotNull(credentialsType) && credentialsType.size() > 0) {
                    if (!info.contains("type")) {
                        info = info + "type,";
                    }
                }
            }
        }
    }

    /**
     * Removes any pending countdown run before the activity is torn down, so no run touches its
     * views afterwards.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
