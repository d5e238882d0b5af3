/*
 * Shows a paged, filterable hotel list whose request parameters live in the activity's string
 * fields. initView seeds those fields from the stored position and intent extras, builds the
 * adapter, picks a layout by Config.CITY_NAME and runs the first getData. Each filter control, the
 * calendar result, the Enter key and pull-to-refresh write their fields, set page back to 1 and
 * call getData again, while onMore raises page instead. getData's success replaces hotelList on
 * page 1 and appends on later pages, and the adapter's convert renders each row from that same
 * list. In the banner layout, a banner tap is matched against tags loaded by getTagByType and
 * reopens this activity filtered to one tag.
 */
package com.dravevel.android.ui.index;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dravevel.android.common.ShowHotelDialog;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.ui.wlmq.entity.TagByTypeEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MyRadioGroup;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.orderCalendar.CalendarActivity;
import com.dravevel.android.view.rangbar.RangeSeekBar;
import com.dravevel.common.pingshan.R;
import com.dravevel.android.common.ShowToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Implements PullDownView.OnPullDownListener so the list's pull-down and load-more gestures arrive
 * as onRefresh and onMore, which drive the page counter.
 */
public class HotelListActivity extends BaseActivity implements PullDownView.OnPullDownListener {
    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.include_title_ib_left_2)
    ImageButton includeTitleIbLeft2;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @BindView(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @BindView(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    /**
     * getData's success shows child 0 for every response, and an empty first page then switches to
     * child 1.
     */
    @BindView(R.id.animator_hotel)
    ViewAnimator animatorHotel2;
    @BindView(R.id.activity_hotel_list)
    LinearLayout activityHotelList2;
    /**
     * Holds rgFilterItems, the inline sort bar; the reorder tab shows it in most cities, and the
     * price, filter and distance tabs and any sort choice hide it.
     */
    @BindView(R.id.hsvFilterItems)
    ScrollView hsvFilterItems;
    @BindView(R.id.rgFilterItems)
    RadioGroup rgFilterItems;
    /**
     * Hidden by the date, reorder, filter and distance tabs and by both of its own buttons.
     */
    @BindView(R.id.activity_choose_level)
    LinearLayout activityChooseLevel;
    @BindView(R.id.chooseRanger)
    RangeSeekBar chooseRanger;
    @BindView(R.id.rgChooseHotelLevel)
    MyRadioGroup rgChooseHotelLevel;
    @BindView(R.id.choose_hotel_cancel)
    TextView chooseHotelCancel;
    @BindView(R.id.choose_hotel_sure)
    TextView chooseHotelSure;
    @BindView(R.id.ll_animLayout)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.ll_scenic_choose)
    LinearLayout llScenicChoose;
    @BindView(R.id.scenic_choose_distance)
    CenterDrawableTextView scenicChooseDistance;
    @BindView(R.id.scenic_choose_price)
    CenterDrawableTextView scenicChoosePrice;
    @BindView(R.id.scenic_choose_filter)
    CenterDrawableTextView scenicChooseFilter;
    @BindView(R.id.hotel_choose_reorder)
    CenterDrawableTextView hotelChooseReorder;
    /**
     * Owns the ListView that receives commonAdapter; its footer is shown only while the server
     * reports more pages.
     */
    @BindView(R.id.hotel_list)
    PullDownView hotelList2;
    @BindView(R.id.hotel_iv_near)
    ImageView hotelIvNear;
    @BindView(R.id.hotel_img_banner)
    ImageView hotelImgBanner;
    /**
     * Filled from the "name" extra and read by the Enter key as the name filter, except in 乌鲁木齐,
     * which reads hotelSearch instead.
     */
    @BindView(R.id.hotel_choose_name)
    EditText hotelChooseName;
    @BindView(R.id.hotel_choose_date)
    LinearLayout hotelChooseDate;
    @BindView(R.id.hotel_choose_map)
    ImageView hotelChooseMap;
    @BindView(R.id.hotel_search)
    CenterDrawableEdittext hotelSearch;
    @BindView(R.id.hotel_ll)
    LinearLayout hotelSearchLl;
    @BindView(R.id.hotel_banner)
    MyIndexBanner hotelBanner;
    @BindView(R.id.hotel_banner_fl)
    FrameLayout hotelBannerFl;

    @BindView(R.id.hotel_start_date)
    TextView hotelStartDate;
    @BindView(R.id.hotel_end_date)
    TextView hotelEndDate;
    @BindView(R.id.hotel_date_ll)
    LinearLayout hotelDateLl;
    @BindView(R.id.include_hotel_time)
    LinearLayout includeHotelTime;
    @BindView(R.id.ib_collection)
    ImageButton ibCollection;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * The inner ListView of hotelList2, fetched in initView before setDataAdapter attaches the
     * adapter to it.
     */
    private ListView listView;
    private  String startDate = "";       // 酒店可预订日期开始
    private  String endDate = "";         // 酒店可预订日期结束
    /**
     * Loaded once from R.array.hotel_order the first time the inline sort bar opens, then reused.
     */
    private String[] orderList = null;
    private String order = "";
    /**
     * Id of the sort radio button to show as checked, derived from sort and sortScore each time
     * the inline bar opens; it keeps its old value when both are empty.
     */
    private String chooseOrder = "";
    /**
     * sort and sortScore are kept exclusive by the radio listener: ids 1 and 2 set sort and clear
     * sortScore, ids 3 and 4 do the reverse. The popup used in 乌鲁木齐 and 承德 writes both directly
     * from its callback.
     */
    private String sort = "";            //  排序方式
    private String sortScore = "";  // 评分排序
    /**
     * One-based page sent to the server; every filter change resets it to 1 so the next success
     * replaces the list rather than appending.
     */
    private int page = 1;
    /**
     * Page size, sent to the server as the string "10".
     */
    private int limitPage = 10;
    private List<HotelEntity> hotelList = new ArrayList<>();
    private CommonAdapter<HotelEntity> commonAdapter = null;
    /**
     * Set from the "region" extra only when type is 1, and later from the location window when
     * that window returns a non-empty region.
     */
    private String region = "";
    /**
     * Key chosen in a distance window; in the popup used by 乌鲁木齐 and 承德 the key "0" also clears
     * the coordinates.
     */
    private String distance = "";        // 距离
    /**
     * hotLat and hotLng start as the stored last position and go out with each request; the banner
     * and tag layouts and the distance key "0" blank them so the request carries no position.
     */
    private String hotLat="";    // 纬度
    private String hotLng="";    // 经度
    /**
     * The price dialog returns slider steps, stored here as steps times 20, so steps 3 and 10
     * become "60" and "200"; empty means no price bound.
     */
    private String startPrice = "";
    private String endPrice = "";
    private String resourceLevel = "";
    private String serviceId = "";
    private String bedValue = "";
    private String breakfast = "";
    private String areaCode = "";
    private String name = "";            // 酒店名称
    private Date dateStart = null;
    private Date dateEnd = null;
    private int type = 0;            //  1只展示一个区域的酒店，2只展示一个标签的酒店，为空展示所有酒店
    /**
     * Built from the stored last position and used only for each row's distance, so it does not
     * follow the hotLat and hotLng changes made by the filters.
     */
    private LatLng selfLatLng;       //  计算位置
    private String tag;               //  标签
    /**
     * Level choices built in initView from two paired resource arrays; levelState indexes into it
     * and the chosen entry's getSkey becomes resourceLevel.
     */
    List<SceneryType> levelList = new ArrayList<>();
    /**
     * levelState, minState and maxState are handed back to the level dialog so it reopens showing
     * the last choice, and each dataClear resets all three to 0.
     */
    private int levelState = 0;   // 等级筛选标记
    private int minState = 0;     // 价格范围最小值
    private int maxState = 0;     //  价格范围最大值
    private int filterType = 1;
    /**
     * ButterKnife.bind has to run before initView, because initView reads every bound view and the
     * binding is what assigns those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list2);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Seeds the filter fields, builds the level list and adapter, applies the city layout, then
     * issues the first request; setDataAdapter has to run before getData so a response finds
     * commonAdapter set.
     */
    public void initView(){
        includeTitleTv.setText("酒店");
        listView = hotelList2.getListView();
        hotelList2.setHideFooter();
        hotelList2.setOnPullDownListener(this);
        // Both stored values must parse as doubles, since Double.valueOf throws
        // NumberFormatException on non-numeric text.
        selfLatLng = new LatLng(Double.valueOf(SpFile.getString("lastLat")), Double.valueOf(SpFile.getString("lastLng")));
        hotLat = SpFile.getString("lastLat");
        hotLng = SpFile.getString("lastLng");
        rgFilterItems.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rgFilterItems.setOnCheckedChangeListener(filterItemCheckChange);
        // Extras replace the empty defaults; getStringExtra returns null for any extra the caller
        // did not put.
        startPrice=getIntent().getStringExtra("startPrice");
        endPrice=getIntent().getStringExtra("endPrice");
        startDate=getIntent().getStringExtra("startDate");
        endDate=getIntent().getStringExtra("endDate");
        resourceLevel=getIntent().getStringExtra("level");
        name=getIntent().getStringExtra("name");
        if (Utils.isnotNull(name)){
            hotelChooseName.setText(name);
        }
        // With the default 0 neither region nor tag is read, so the list covers all hotels; 1
        // reads region and 2 reads tag.
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            region=getIntent().getStringExtra("region");
        }else if(type==2){
            tag=getIntent().getStringExtra("tag");
        }
        // substring(5) drops the first five characters, so a value in yyyy-MM-dd form shows as
        // MM-dd; without a date the label reads 暂无.
        hotelStartDate.setText(Utils.isnotNull(startDate)?startDate.substring(5):"暂无");
        hotelEndDate.setText(Utils.isnotNull(endDate)?endDate.substring(5):"暂无");
        String[] levels = getResources().getStringArray(R.array.hotel_choose_level);
        String[] levelContents = getResources().getStringArray(R.array.hotel_choose_level_content);
        levelList.clear();
        // levels[n] and levelContents[n] form one entry, so levelContents needs at least as many
        // items as levels; entry 0 starts selected to match levelState 0.
        for (int n = 0; n < levels.length; n++) {
            SceneryType resourceEntity = new SceneryType("" + levelContents[n], levels[n]);
            if (n == 0) {
                resourceEntity.setStatus(true);
            }
            levelList.add(resourceEntity);
        }
        setDataAdapter();
        // For other cities, today and tomorrow, shown in full, stand in for dates the intent
        // doesn't carry.
        if (Config.CITY_NAME.equals("承德")){
            // 承德 sends no dates at all and hides the date bar.
            startDate = "";
            endDate = "";
            includeHotelTime.setVisibility(View.GONE);
        }else if (!Utils.isnotNull(startDate) || !Utils.isnotNull(endDate)){
            startDate = DateUtil.getDateTime(DateUtil.dateYMD, new Date());
            endDate = TimerUtils.getAddDay(1);
            hotelStartDate.setText(startDate);
            hotelEndDate.setText(endDate);
        }
        if (Config.CITY_NAME.equals("乌鲁木齐")){
            // The price tab in 乌鲁木齐 opens a level-only dialog, so its label becomes a star-level
            // filter.
            scenicChoosePrice.setText("星级筛选");
        }
        if ((Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) && type!=2){
            // Three layouts: 乌鲁木齐 or 南充 outside tag mode get the ad banner and search box; 乌鲁木齐 in
            // tag mode (type 2) gets the last branch; every other case, including 南充 with type 2,
            // gets the middle branch with the date bar.
            hotelImgBanner.setVisibility(View.GONE);
            hotelBannerFl.setVisibility(View.VISIBLE);
            hotelDateLl.setVisibility(View.GONE);
            initWlmqBanner();
            hotelIvNear.setVisibility(View.VISIBLE);
            hotelSearchLl.setVisibility(View.VISIBLE);
            // Clearing dates, name and coordinates overrides both the extras and the
            // today/tomorrow dates set above, so the first request in this layout carries none of
            // them.
            startDate="";
            endDate="";
            name="";
            hotLat="";
            hotLng="";
        }else if(!Config.CITY_NAME.equals("乌鲁木齐") || type!=2){
            hotelSearchLl.setVisibility(View.VISIBLE);
            hotelImgBanner.setVisibility(View.GONE);
            hotelBannerFl.setVisibility(View.GONE);
            hotelDateLl.setVisibility(View.VISIBLE);
            hotelIvNear.setVisibility(View.GONE);
        }else {
            // Reached only for 乌鲁木齐 with type 2, the list a banner tap in initWlmqBanner opens;
            // its image and title come from the "img" and "title" extras that tap puts in the
            // bundle.
            hotelSearchLl.setVisibility(View.GONE);
            hotelIvNear.setVisibility(View.VISIBLE);
            hotelImgBanner.setVisibility(View.VISIBLE);
            startDate = "";       // 酒店可预订日期开始
            endDate = "";
            name = "";
            hotLat = "";
            hotLng = "";
            Glide.with(this).load(getIntent().getStringExtra("img")).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into(hotelImgBanner);
            includeTitleTv.setText(getIntent().getStringExtra("title"));
        }

        // First request, made after every field and the layout are settled.
        getData();
    }
    /**
     * One ButterKnife handler for the back button, the four filter tabs, the reload area, the date
     * and map entries and the level panel buttons. The tabs use their selected state as an open
     * marker: opening one clears the others, and each popup's dismiss callback clears it again.
     */
    @OnClick({R.id.include_title_ib_left, R.id.scenic_choose_distance, R.id.scenic_choose_price,
            R.id.scenic_choose_filter, R.id.hotel_choose_reorder,R.id.framelayout_tabindex,R.id.hotel_iv_near
            ,R.id.hotel_choose_date,R.id.hotel_choose_map, R.id.choose_hotel_cancel, R.id.choose_hotel_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.framelayout_tabindex:
                page = 1;
                getData();
                break;
            case R.id.choose_hotel_cancel:
                scenicChoosePrice.setSelected(false);
                activityChooseLevel.setVisibility(View.GONE);
                break;
            case R.id.choose_hotel_sure:
                scenicChoosePrice.setSelected(false);
                activityChooseLevel.setVisibility(View.GONE);
                break;
            case R.id.hotel_choose_date:
                // Sends the current range to CalendarActivity under request code 101;
                // onActivityResult applies the picked range only when the result code is 200.
                activityChooseLevel.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelectDouble", true);
                bundle.putString("endDate", "" + endDate);
                bundle.putString("begDate", "" + startDate);
                bundle.putInt("type", 1);
                Utils.goToOtherClass(this, CalendarActivity.class, bundle, 101);
                break;
            case R.id.hotel_choose_map:

                // The map and near entries open the nearby screen with the same three extras.
                Intent intent1 = new Intent(this, FoundNearNewActivity.class);
                intent1.putExtra("distance", "10");
                intent1.putExtra("curentType", 2);
                intent1.putExtra("type", 2);
                goToOtherClass(intent1);
                break;
            case R.id.hotel_iv_near:

                Intent intent = new Intent(this, FoundNearNewActivity.class);
                intent.putExtra("distance", "10");
                intent.putExtra("curentType", 2);
                intent.putExtra("type", 2);
                goToOtherClass(intent);
                break;
            case R.id.hotel_choose_reorder:
                activityChooseLevel.setVisibility(View.GONE);
                // The tab toggles; a second tap only hides the inline sort bar.
                hotelChooseReorder.setSelected(!hotelChooseReorder.isSelected());
                if (hotelChooseReorder.isSelected()) {

                    scenicChoosePrice.setSelected(false);
                    scenicChooseFilter.setSelected(false);
                    scenicChooseDistance.setSelected(false);
                    // Other cities get the inline radio bar; 乌鲁木齐 and 承德 get a popup whose
                    // callback returns sort and sortScore directly.
                    if (!Config.CITY_NAME.equals("乌鲁木齐") && !Config.CITY_NAME.equals("承德")){

                        if (orderList == null || orderList.length < 1) {
                            orderList = getResources().getStringArray(R.array.hotel_order);
                        }

                        // sort is checked after sortScore, so when both hold values sort wins;
                        // sort "" with sortScore "2" gives "4", and sort "1" gives "1" whatever
                        // sortScore holds.
                        if (sortScore.equals("1")){
                            chooseOrder = "3";
                        }else if (sortScore.equals("2")){
                            chooseOrder = "4";
                        }
                        if (sort.equals("1")){
                            chooseOrder = "1";
                        }else if (sort.equals("2")){
                            chooseOrder = "2";
                        }
                        UIUtils.addFilters(this, rgFilterItems, orderList, chooseOrder, 1);
                        hsvFilterItems.setVisibility(View.VISIBLE);
                    }else{
                        CommonWindow.FilterWindowWlmq(this, llScenicChoose, sort, sortScore, new CommonWindow.WindowCallBack() {
                            @Override
                            public void windowCallBack(String str, String sort2, String sortScore2) {
                                Log.e(str + "," + sort2 + "," + sortScore2);
                                // Applies the popup's choice, closes the tab marker and reloads
                                // from page 1.
                                sort = sort2;
                                sortScore = sortScore2;
                                page = 1;
                                hotelChooseReorder.setSelected(false);
                                getData();
                            }

                            @Override
                            public void windowDismiss() {
                                hotelChooseReorder.setSelected(false);
                            }
                        });
                    }
                }else {
                    hsvFilterItems.setVisibility(View.GONE);
                }

                break;
            case R.id.scenic_choose_price:
                hsvFilterItems.setVisibility(View.GONE);
                // Toggles like the reorder tab; a tap while open only clears the marker.
                scenicChoosePrice.setSelected(!scenicChoosePrice.isSelected());
                if (scenicChoosePrice.isSelected()) {
                    scenicChooseDistance.setSelected(false);
                    scenicChooseFilter.setSelected(false);
                    hotelChooseReorder.setSelected(false);
                    if (!Config.CITY_NAME.equals("乌鲁木齐") && !Config.CITY_NAME.equals("承德")){
                        // Range-and-level dialog: it receives the last slider steps and level
                        // index so it reopens where the user left it.
                        ShowHotelDialog.ChooseHotelLevel(this, activityHotelList2, levelList, minState, maxState, levelState, new ShowHotelDialog.HotelCallBack()
                        {
                            @Override
                            public void dataBack(int position, int minProgress, int maxProgress) {
                                page = 1;
                                // Each slider step is 20 in price, so steps 2 and 15 send "40" and
                                // "300"; the raw steps are kept for reopening the dialog.
                                startPrice = "" + minProgress * 20;
                                endPrice = "" + maxProgress * 20;
                                minState = minProgress;
                                maxState = maxProgress;
                                levelState = position;
                                // resourceLevel becomes the key of the chosen levelList entry, so
                                // position must lie inside levelList.
                                resourceLevel = levelList.get(position).getSkey();
                                scenicChoosePrice.setSelected(false);
                                getData();
                            }

                            @Override
                            public void dataClear() {
                                // Clearing resets price, level and dialog state together, then
                                // reloads page 1.
                                page = 1;
                                startPrice = "";
                                endPrice = "";
                                resourceLevel = "";
                                minState = 0;
                                maxState = 0;
                                levelState = 0;
                                getData();
                            }

                            @Override
                            public void dismissWindow() {
                                Log.e("window 消失，隐藏");
                                scenicChoosePrice.setSelected(false);
                                // Resets the window background level to 1.0f as the dialog closes.
                                Utils.windowBackGround(HotelListActivity.this, 1.0f);

                            }
                        });
                    }else {
                        // Level-only dialog for 乌鲁木齐 and 承德, so its dataBack leaves the price
                        // fields as they are.
                        ShowHotelDialog.ChooseHotelLevel(this, llScenicChoose, levelList, levelState, new ShowHotelDialog.HotelCallBack() {
                            @Override
                            public void dataBack(int position, int minProgress, int maxProgress) {
                                page = 1;
                                levelState = position;
                                resourceLevel = levelList.get(position).getSkey();
                                scenicChoosePrice.setSelected(false);
                                getData();
                            }

                            @Override
                            public void dataClear() {
                                // Same reset as the other dialog, including the price fields this
                                // one never sets.
                                page = 1;
                                startPrice = "";
                                endPrice = "";
                                resourceLevel = "";
                                minState = 0;
                                maxState = 0;
                                levelState = 0;
                                getData();
                            }

                            @Override
                            public void dismissWindow() {
                                Log.e("window 消失，隐藏");
                                scenicChoosePrice.setSelected(false);
                                Utils.windowBackGround(HotelListActivity.this, 1.0f);

                            }
                        });
                    }

                }
                break;
            case R.id.scenic_choose_filter:
                hsvFilterItems.setVisibility(View.GONE);
                // Facility filter; both window variants return serviceId, bed and breakfast in the
                // same callback order.
                scenicChooseFilter.setSelected(!scenicChooseFilter.isSelected());
                if (scenicChooseFilter.isSelected()) {

                    hotelChooseReorder.setSelected(false);
                    scenicChoosePrice.setSelected(false);
                    scenicChooseDistance.setSelected(false);
                    activityChooseLevel.setVisibility(View.GONE);
                    if (!Config.CITY_NAME.equals("乌鲁木齐") && !Config.CITY_NAME.equals("承德")){

                        // The window receives the current values so it can show them as chosen.
                        CommonWindow.FilterWindow(this, llScenicChoose, serviceId, bedValue, breakfast, new CommonWindow.WindowCallBack() {
                            @Override
                            public void windowCallBack(String str, String bed, String breakfast2) {
                                Log.e(str + "," + bed + "," + breakfast2);
                                page = 1;
                                // The first value is stored as serviceId, the second as bedValue
                                // and the third as breakfast, then page 1 reloads with them.
                                serviceId = str;
                                bedValue = bed;
                                breakfast = breakfast2;
                                scenicChooseFilter.setSelected(false);
                                getData();
                            }

                            @Override
                            public void windowDismiss() {
                                scenicChooseFilter.setSelected(false);
                            }
                        });
                    }else {
                        // Variant window for 乌鲁木齐 and 承德; its callback handling matches the branch
                        // above.
                        CommonWindow.FilterWindow1(this, llScenicChoose, serviceId, bedValue, breakfast, new CommonWindow.WindowCallBack() {
                            @Override
                            public void windowCallBack(String str, String bed, String breakfast2) {
                                Log.e(str + "," + bed + "," + breakfast2);
                                page = 1;
                                serviceId = str;
                                bedValue = bed;
                                breakfast = breakfast2;
                                scenicChooseFilter.setSelected(false);
                                getData();
                            }

                            @Override
                            public void windowDismiss() {
                                scenicChooseFilter.setSelected(false);
                            }
                        });
                    }

                } else {
                    scenicChooseFilter.setSelected(false);
                }
                break;
            case R.id.scenic_choose_distance:
                hsvFilterItems.setVisibility(View.GONE);
                // Unlike the other tabs, this one opens only when not selected; a tap while open
                // just clears the marker.
                if (!scenicChooseDistance.isSelected()) {
                    scenicChooseFilter.setSelected(false);
                    hotelChooseReorder.setSelected(false);
                    scenicChoosePrice.setSelected(false);
                    scenicChooseDistance.setSelected(true);
                    activityChooseLevel.setVisibility(View.GONE);
                    if (!Config.CITY_NAME.equals("乌鲁木齐") && !Config.CITY_NAME.equals("承德")){
                        // Location window for other cities: it receives the distance options plus
                        // the current distance, region and coordinates, and returns a distance, a
                        // "lat,lng" string and a region.
                        CommonWindow.LocationWindow(llScenicChoose, getResources().getStringArray(R.array.hotel_distance_type), distance, region, hotLat, hotLng, new CommonWindow.WindowCallBack() {
                            @Override
                            public void windowCallBack(String str1, String str2, String region2) {
                                // The position changes only when the string splits into exactly
                                // two parts, so "30.65,104.07" sets hotLat "30.65" and hotLng
                                // "104.07", and anything else keeps the previous coordinates.
                                if (Utils.isnotNull(str2)) {
                                    String[] locations = str2.split(",");
                                    if (locations != null && locations.length == 2) {
                                        hotLat = locations[0];
                                        hotLng = locations[1];
                                    }
                                }
                                // An empty region2 leaves the previous region in place.
                                if (Utils.isnotNull(region2)) {
                                    region = region2;
                                }
                                distance = str1;
                                page = 1;
                                getData();
                                scenicChooseDistance.setSelected(false);
                            }

                            @Override
                            public void windowDismiss() {
                                scenicChooseDistance.setSelected(false);

                            }
                        });
                    }else {
                        // Each R.array.choose_distance entry reads "label,key"; entries with fewer
                        // than two comma parts are skipped and any third part is ignored.
                        List<ResourceEntity> list=new ArrayList<>();
                        String[] arrays=getResources().getStringArray(R.array.choose_distance);
                        for(int i=0;i<arrays.length;i++){
                            String[] parts=arrays[i].split(",");
                            if(Utils.isnotNull(parts)&&parts.length>=2){
                                ResourceEntity entity=new ResourceEntity();
                                entity.setName(parts[0]);
                                entity.setKey(parts[1]);
                                list.add(entity);
                            }
                        }
                        // The popup returns the chosen key as str2, which becomes distance.
                        CommonWindow.CommomPopupWindow(view,list, distance, 1, new CommonWindow.WindowCallBack() {
                            @Override
                            public void windowCallBack(String str1, String str2, String region2) {
                                LogUtil.e(str1 + str2);
                                page = 1;
                                distance = str2;
                                // Key "0" sends no coordinates; any other key restores the stored
                                // last position, undoing the blanking done by the layout in
                                // initView.
                                if ("0".equals(distance)) {
                                    hotLat = "";
                                    hotLng = "";

                                } else {
                                    hotLat = SpFile.getString("lastLat");
                                    hotLng = SpFile.getString("lastLng");
                                }
                                getData();
                                scenicChooseDistance.setSelected(false);
                            }

                            @Override
                            public void windowDismiss() {
                                scenicChooseDistance.setSelected(false);

                            }
                        });
                    }

                } else {
                    scenicChooseDistance.setSelected(false);
                }
                break;
        }

    }

    /**
     * 筛选项 checkbox 改变监听
     */
    RadioGroup.OnCheckedChangeListener filterItemCheckChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // A choice closes the inline bar and clears the reorder tab before the reload.
            hsvFilterItems.setVisibility(View.GONE);
            hotelChooseReorder.setSelected(false);
            // The guard skips the reload when no button matches checkedId.
            RadioButton checkedRadioBtn = (RadioButton) group.findViewById(checkedId);
            if (checkedRadioBtn != null) {
                // The button's tag holds the sort id, using the same ids 1 to 4 that chooseOrder
                // picks when the bar opens.
                String id = checkedRadioBtn.getTag().toString().trim();
                String name = checkedRadioBtn.getText().toString().trim();
                page = 1;
                // Ids 1 and 2 set only sort, ids 3 and 4 set only sortScore; any other id leaves
                // both unchanged but still reloads page 1.
                if (id.equals("1")){
                    sort = "1";
                    sortScore = "";
                }else if (id.equals("2")){
                    sort = "2";
                    sortScore = "";
                }else if ("3".equals(id)) {
                    sort = "";
                    sortScore = "1";
                } else if ("4".equals(id)) {
                    sort = "";
                    sortScore = "2";
                }
                getData();
            }
        }
    };

    /**
     * Applies the date range picked in CalendarActivity, which the date entry starts with request
     * code 101.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == 101) && (resultCode == 200)) {  //日期
            startDate = intent.getStringExtra("begDate");
            endDate = intent.getStringExtra("endDate");
            // Both values are shown without their first five characters, as in initView, while the
            // full values go to the request.
            hotelStartDate.setText(startDate.substring(5));
            hotelEndDate.setText(endDate.substring(5));
            page = 1;
            getData();
        }
    }

    /**
     * Clears hotelList and binds a new adapter to that same list object; getData only clears and
     * adds to this instance, so the adapter sees each change after notifyDataSetChanged.
     */
    public void setDataAdapter() {
        hotelList.clear();
        commonAdapter = new CommonAdapter<HotelEntity>(this, hotelList, R.layout.item_list_hotel) {
            // Renders one row. In 乌鲁木齐 it shows a pay marker, phone and navigable address instead
            // of the product, price and comment block; elsewhere the reverse. The shared part sets
            // name, distance, comment count, score, price, image and recommend badge, and a row
            // click opens a detail screen.
            @Override
            public void convert(ViewHolder holder, final HotelEntity hotelEntity) {
                if(Config.CITY_NAME.equals("乌鲁木齐")){
                    // The pay marker shows when a cheap code is present with source "2", or when
                    // the hotel has any products.
                    if ((Utils.isnotNull(hotelEntity.getCheap()) && "2".equals(hotelEntity.getSource())) || hotelEntity.getProductNum()>0) {
                        holder.setVisible(R.id.item_hotel_pay, true);
                    }else {
                        holder.setVisible(R.id.item_hotel_pay, false);
                    }
                    holder.setVisible(R.id.item_hotel_product_ll, false);
                    holder.setVisible(R.id.item_hotel_ll_price, false);
                    holder.setVisible(R.id.ll_comment_address, false);
                    holder.setVisible(R.id.ll_address_phone, true);
                    if (Utils.isnotNull(hotelEntity.getPhone())) {
                        holder.setText(R.id.item_hotel_phone, "电话："+hotelEntity.getPhone());
                        holder.setVisible(R.id.item_hotel_phone, true);
                        holder.setOnClickListener(R.id.item_hotel_phone, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utils.justCall(hotelEntity.getPhone());
                            }
                        });
                    } else {
                        holder.setVisible(R.id.item_hotel_phone, false);
                    }
                    if (Utils.isnotNull(hotelEntity.getAddress())) {
                        holder.setText(R.id.item_hotel_address_wlmq, "地址："+hotelEntity.getAddress());
                        holder.setVisible(R.id.item_hotel_address_wlmq, true);
                        holder.setOnClickListener(R.id.item_hotel_address_wlmq, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This address view needs a network connection and then both
                                // coordinates before navigating; either failure shows a toast.
                                if(!com.dravevel.android.common.Utils.gethaveNet(HotelListActivity.this)){
                                    ShowToast.showText(HotelListActivity.this, "网络错误，无法进行导航操作");
                                    return;
                                }
                                if (com.dravevel.android.common.Utils.isnotNull(hotelEntity.getLatitude()) && com.dravevel.android.common.Utils.isnotNull(hotelEntity.getLongitude())) {
                                    MapNaviUtils.openNavigation(HotelListActivity.this, hotelEntity.getLatitude(), hotelEntity.getLongitude(), Utils.isnotNull(hotelEntity.getAddress())? Utils.decodeCharRefs(hotelEntity.getAddress()):"目的地");
                                } else {
                                    ShowToast.showText(HotelListActivity.this, "数据异常，无法进行导航操作");
                                }
                            }
                        });
                    } else {
                        holder.setVisible(R.id.item_hotel_address_wlmq, false);
                    }
                }else {
                    holder.setVisible(R.id.item_hotel_pay, false);
                    holder.setVisible(R.id.item_hotel_product_ll, true);
                    holder.setVisible(R.id.item_hotel_ll_price, true);
                    holder.setVisible(R.id.ll_comment_address, true);
                    holder.setVisible(R.id.ll_address_phone, false);
                }
                if (Config.CITY_NAME.equals("承德")){
                    holder.setVisible(R.id.item_hotel_ll_price, false);
                }
                holder.setText(R.id.item_hotel_name, hotelEntity.getName());
                String distanceShow = "0";
                // Straight-line distance from selfLatLng in meters, divided by 1000 and formatted
                // to two decimals, so 1500 m shows "1.50"; hotels without both coordinates show
                // "0".
                if (Utils.isnotNull(hotelEntity.getLatitude()) && Utils.isnotNull(hotelEntity.getLongitude())) {
                    LatLng toLatLng = new LatLng(Double.parseDouble(hotelEntity.getLatitude()), Double.parseDouble(hotelEntity.getLongitude()));
                    DecimalFormat df = new DecimalFormat("0.00");
                    distanceShow = df.format(AMapUtils.calculateLineDistance(selfLatLng, toLatLng) / 1000.0F);
                }
                // The distance is shown only together with an address; without an address the text
                // is 暂无地址.
                holder.setText(R.id.item_hotel_address, Utils.isnotNull(hotelEntity.getAddress()) ? "距您" + distanceShow + "km," + hotelEntity.getAddress() : "暂无地址");
                // This address view navigates without the network check used by the 乌鲁木齐 address
                // view.
                holder.setOnClickListener(R.id.item_hotel_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.isnotNull(hotelEntity.getLatitude()) && Utils.isnotNull(hotelEntity.getLongitude())) {
                            MapNaviUtils.openNavigation(HotelListActivity.this, hotelEntity.getLatitude(), hotelEntity.getLongitude(), Utils.isnotNull(hotelEntity.getAddress())? Utils.decodeCharRefs(hotelEntity.getAddress()):"目的地");
                        } else {
                            com.dravevel.android.common.ShowToast.showText("数据异常，无法进行导航操作");
                        }
                    }
                });
                holder.setText(R.id.item_hotel_comment_total, hotelEntity.getCommentNum() + "条评论");
                holder.setText(R.id.item_hotel_product, hotelEntity.getProductNum() + "个相关产品");
                if ("hotelStarLevel_1".equals(hotelEntity.getLevel())) {
                } else if ("hotelStarLevel_2".equals(hotelEntity.getLevel())) {
                } else if ("hotelStarLevel_3".equals(hotelEntity.getLevel())) {
                } else if ("hotelStarLevel_4".equals(hotelEntity.getLevel())) {
                } else if ("hotelStarLevel_5".equals(hotelEntity.getLevel())) {
                } else if ("hotelStarLevel_00".equals(hotelEntity.getLevel())) {
                }
                holder.setText(R.id.item_hotel_score, hotelEntity.getCommentLevel()+"分");
                // Price visibility is decided here from getPrices for every city, after the city
                // branches above have set it.
                if (Utils.isnotNull(hotelEntity.getPrices())) {
                    holder.setVisible(R.id.item_hotel_ll_price, true);
                    holder.setText(R.id.item_hotel_price, hotelEntity.getPrices());
                } else {
                    holder.setVisible(R.id.item_hotel_ll_price, false);
                }
                Glide.with(HotelListActivity.this).load(hotelEntity.getPicture()).error(R.mipmap.common_image_small_default).placeholder(R.mipmap.common_image_small_default).into((ImageView) holder.getView(R.id.item_hotel_img));

                // The recommend badge shows only for the value "1".
                if ("1".equals(hotelEntity.getRecommend())) {
                    holder.setVisible(R.id.item_hotel_recommend, true);
                } else {
                    holder.setVisible(R.id.item_hotel_recommend, false);
                }

                holder.setOnClickListener(R.id.ll_item_hotel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Outside 乌鲁木齐 and 河北 every row opens HotelDetailActivity with id and
                        // resourcecode. In those two, a hotel with a cheap code, source "2" and no
                        // products opens a web page built from that code in WebActivity, and the
                        // rest open the detail screen.
                        if(!Config.CITY_NAME.equals("乌鲁木齐") && !Config.CITY_NAME.equals("河北")){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", hotelEntity.getId());
                            bundle.putString("resourcecode", hotelEntity.getResourcecode());
                            Utils.goToOtherClass(HotelListActivity.this, HotelDetailActivity.class, bundle);
                        }else {
                            if(Utils.isnotNull(hotelEntity.getCheap())&&"2".equals(hotelEntity.getSource()) && hotelEntity.getProductNum()<=0){
                                Bundle bundle = new Bundle();
                                bundle.putString("CONTENT", "http://m.ctrip.com/webapp/hotel/hoteldetail/"+hotelEntity.getCheap()+".html?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&autoawaken=close&popup=close");
                                Utils.goToOtherClass(HotelListActivity.this, WebActivity.class, bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", hotelEntity.getId());
                                bundle.putString("resourcecode", hotelEntity.getResourcecode());
                                Utils.goToOtherClass(HotelListActivity.this, HotelDetailActivity.class, bundle);
                            }

                        }
                    }
                });
            }
        };

        listView.setAdapter(commonAdapter);
    }

    /**
     * Sends every filter field to RequestData.getHotelList with Config.REGION, page size and page
     * as strings; the callback reads page when the response arrives, so it works with whatever
     * page is current then.
     */
    public void getData() {
        Log.e("resourceLevel----"+resourceLevel);
        RequestData.getHotelList(Config.REGION, startPrice, endPrice, region, startDate, endDate, name, hotLat,
                hotLng, limitPage + "", page + "", sort, sortScore, bedValue, breakfast, resourceLevel, serviceId, distance, tag, new HttpCallBack<HotelEntity>(HotelEntity.class, this) {
                    @Override
                    public void success(HttpResultBean<HotelEntity> res) {
                        // Any success brings the list child back, replacing the empty-state child
                        // left by an earlier empty first page.
                        animatorHotel2.setDisplayedChild(0);
                        // Page 1 ends the pull-down refresh and drops the old rows; later pages
                        // end the load-more instead and keep them.
                        if (1 == page) {
                            hotelList2.RefreshComplete();
                            hotelList.clear();
                        } else {
                            hotelList2.notifyDidMore();
                        }
                        if (res.getDatas().size() > 0) {
                            HttpResultBean.PageBean pageBean = res.getPage();
                            // The footer stays while the server's current page is below its total,
                            // so page 2 of 3 shows it and page 3 of 3 hides it.
                            if (pageBean.getCurrPage() >= pageBean.getTotalPage()) {
                                hotelList2.setHideFooter();
                            } else {
                                hotelList2.setShowFooter();
                            }
                            for (HotelEntity hotelEntity : res.getDatas()) {
                                hotelList.add(hotelEntity);
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page switches the animator to its second child. An
                            // empty later page keeps the loaded rows and hides the footer.
                            commonAdapter.notifyDataSetChanged();
                            hotelList2.setHideFooter();
                            if (1 == page) {
                                animatorHotel2.setDisplayedChild(1);
                            }
                        }
                    }
                });
    }

    /**
     * Pull-down restarts at page 1, so the next success clears and refills the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * Load-more increments page before the request, and the next success appends that page's rows
     * to hotelList.
     */
    @Override
    public void onMore() {
        page++;
        getData();
    }

    /**
     * 输入框回车监听
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Catches Enter on key release anywhere in the activity and consumes it by returning true;
        // every other key goes to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // The search text comes from hotelSearch in 乌鲁木齐 and from hotelChooseName elsewhere,
            // then the list reloads from page 1 under that name.
            if(Config.CITY_NAME.equals("乌鲁木齐")){
                name = hotelSearch.getText().toString().trim();
            }else {
                name = hotelChooseName.getText().toString().trim();
            }
            page = 1;
            getData();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //初始化乌鲁木齐banner
    public void initWlmqBanner() {
        // Starts the tag request before the banner is set up so tagList can be filled by the time
        // the user taps; a tap before the request finishes finds no tags and does nothing.
        getTagByType();
        WlmqIndexFragment.setBanner(hotelBanner, 5, "hotel_top", new WlmqIndexFragment.DataCallBack() {

            @Override
            public void bannerBack(AdvertEntity res) {
                LogUtils.e(res.getTitle());
                for (TagByTypeEntity entity : tagList) {
                    LogUtils.e(res.getTitle() + "," + entity.getName());
                    // The banner title must equal a tag name exactly; each matching tag opens a
                    // new HotelListActivity in tag mode (type 2) with that tag id, the banner's
                    // first picture or "", and the tag name as title.
                    if (res.getTitle().equals(entity.getName())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("tag", entity.getTagId() + "");
                        bundle.putString("img", Utils.isnotNull(res.getPics()) && res.getPics().size() > 0 ? res.getPics().get(0) : "");
                        bundle.putString("title", entity.getName());
                        Utils.goToOtherClass(HotelListActivity.this, HotelListActivity.class, bundle);
                    }
                }
            }
        });
    }


    /**
     * Hotel tags from getTagByType, read by banner taps; onSuccess replaces the list object rather
     * than filling it.
     */
    List<TagByTypeEntity> tagList = new ArrayList<>();

    // 获取酒店标签
    public void getTagByType() {
        // Parses the raw response in onSuccess, while the typed success callback is left empty.
        // The list is cleared first, so a non-zero code or a JSONException leaves it empty.
        RequestData.getTagByType("hotel", new HttpCallBack() {

            @Override
            public void success(HttpResultBean res) {

            }

            @Override
            public boolean onCache(Object res) {
                return false;
            }

            @Override
            public void onSuccess(Object res) {
                LogUtils.e(res + "");
                Gson gson = new Gson();
                tagList.clear();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(res + "");
                    // Only code 0 fills tagList, from the "datas" array parsed by Gson into
                    // TagByTypeEntity items.
                    if (jsonObject.getInt("code") == 0) {
                        tagList = gson.fromJson(jsonObject.getString("datas"), new TypeToken<List<TagByTypeEntity>>() {
                        }.getType());
                    }
                    LogUtils.e(tagList.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

    }
}
