/*
 * Builds the page from eight independent requests fired by initData. Each request has its own
 * callback, which refills one list or view and then shows or hides its section. One backing list
 * is kept per section, and the four recycler adapters are built over those same lists in
 * initAdapter, so their callbacks only clear, refill and notify. The requests about the user's
 * surroundings read the coordinates that initData stores in lat and lng, while the rest go by the
 * region extra. Pull-to-refresh reruns initData, and onClick and hotelMore turn taps into launches
 * that carry the region.
 */
package com.dravevel.android.ui.destination;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.adapter.recycler.destination.FamilyRecyclerAdapter;
import com.dravevel.android.adapter.recycler.destination.FoodRecyclerAdapter;
import com.dravevel.android.adapter.recycler.destination.HotelRecyclerAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ActivityEntity;
import com.dravevel.android.entity.FamilyEntity;
import com.dravevel.android.entity.FoodEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.entity.destination.DestinationProduct;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.family.FamilyListActivity;
import com.dravevel.android.ui.food.FoodListActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.ActivityDetailsActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 目的地详情
 * One destination (extras "name" and "region"): its cover and summary, the counts of places
 * around the user, and the region's scenic spots, food, hotels, festival activities, travel notes
 * and rural stays; each section hides when the region has none, and "更多" opens the region's full
 * list.
 */
public class DestinationDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshView swipeRefreshView;
    HeadView headView;
    ImageView ivImg;
    TextView tvRegionName;
    TextView tvAddress;
    TextView tvWeather;
    ImageView ivWeather;
    TextView tvWeatherDes;
    TextView tvCountySummary;
    TextView tvSelfAddress;
    TextView tvSpot;
    TextView tvHotel;
    TextView tvFood;
    TextView tvShopping;
    TextView tvFun;
    RecyclerView recyclerViewSpot;
    LinearLayout llSpot;
    RecyclerView recyclerViewFood;
    LinearLayout llFood;
    RecyclerView recyclerViewHotel;
    LinearLayout llHotel;
    MyListView listViewActivity;
    LinearLayout llActivity;
    MyListView listViewStrategy;
    LinearLayout llStrategy;
    LinearLayout mlltraveself;
    RecyclerView recyclerViewFamily;
    LinearLayout llDestinationFamily;

    /**
     * Without extras this keeps its empty default; with extras it is null when the "name" key is
     * missing, which is why the title is checked before use.
     */
    private String name = "";
    /**
     * Sent with every region-bound request and passed on to each list that onClick or hotelMore
     * opens.
     */
    private String region = "";
    /**
     * lat and lng are set on each initData run from the stored last position or the Config
     * defaults, and read by getProduct, getSpot and getHotel.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Radius in km of the counts around the user, the same as the discover tab's.
     */
    private String distance = "5";
    /**
     * Sent next to a literal 1 by the spot, food, hotel and family requests: as a string through +
     * "" for the first three and as an int for getFamily.
     */
    private int limitPage = 10;

    /**
     * Backing lists for the four recycler adapters; a callback must clear and addAll on the same
     * list object and then notify, because each adapter keeps the reference it was built with.
     */
    private List<ScenicEntity> spotList = new ArrayList<>();
    private List<FoodEntity> foodList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<FamilyEntity> familyList = new ArrayList<>();
    /**
     * The activity and strategy lists back list adapters that are created anew on each reply
     * rather than notified.
     */
    private List<ActivityEntity> activityList = new ArrayList<>();
    private List<MyStrategyListBean> strategyList = new ArrayList<>();
    /**
     * Built inline, not through a shared adapter class, so a tap can open ScenicDetailActivity
     * with both the spot's id and its resourcecode.
     */
    private BaseQuickAdapter<ScenicEntity, BaseViewHolder> spotAdapter;
    private FoodRecyclerAdapter foodAdapter;
    private HotelRecyclerAdapter hotelAdapter;
    private FamilyRecyclerAdapter familyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_details);
        ButterKnife.bind(this);
        // Guarded because a launch without extras would otherwise replace the empty defaults of
        // name and region.
        if (getIntent().getExtras() != null) {
            name = getIntent().getStringExtra("name");
            region = getIntent().getStringExtra("region");
        }
        // Falls back to 目的地 when Utils.isnotNull rejects the name.
        headView.setTitle(Utils.isnotNull(name) ? name : "目的地");
        swipeRefreshView.setOnRefreshListener(this);
        // The destination information carries no weather.
        tvWeather.setVisibility(View.GONE);
        ivWeather.setVisibility(View.GONE);
        tvWeatherDes.setVisibility(View.GONE);
        // The adapters must exist before initData runs, since every list callback calls
        // notifyDataSetChanged on one of them.
        initAdapter();
        initData();
    }

    /**
     * Gives each of the four recycler views its own horizontal layout manager and an adapter over
     * its backing list; the activity and strategy MyListViews get their adapters only when a reply
     * arrives.
     */
    private void initAdapter() {
        recyclerViewSpot.setLayoutManager(horizontal());
        spotAdapter = new BaseQuickAdapter<ScenicEntity, BaseViewHolder>(R.layout.item_scenic_spot_destination, spotList) {
            @Override
            protected void convert(BaseViewHolder helper, final ScenicEntity item) {
                helper.setText(R.id.tv_item_name, item.getName());
                // A missing picture and a failed load both show the hand-drawn map image.
                Glide.with(DestinationDetailsActivity.this).load(item.getPicture())
                        .placeholder(R.mipmap.home_pic_handdrawnmap)
                        .error(R.mipmap.home_pic_handdrawnmap)
                        .into((ImageView) helper.getView(R.id.iv_item_img));
                helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The scenic detail page receives both id and resourcecode as strings
                        // under those keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("resourcecode", item.getResourcecode());
                        Utils.goToOtherClass(DestinationDetailsActivity.this, ScenicDetailActivity.class, bundle);
                    }
                });
            }
        };
        recyclerViewSpot.setAdapter(spotAdapter);
        recyclerViewFood.setLayoutManager(horizontal());
        foodAdapter = new FoodRecyclerAdapter(this, foodList);
        recyclerViewFood.setAdapter(foodAdapter);
        recyclerViewHotel.setLayoutManager(horizontal());
        hotelAdapter = new HotelRecyclerAdapter(this, hotelList);
        recyclerViewHotel.setAdapter(hotelAdapter);
        recyclerViewFamily.setLayoutManager(horizontal());
        familyAdapter = new FamilyRecyclerAdapter(this, familyList);
        recyclerViewFamily.setAdapter(familyAdapter);
    }

    /**
     * Returns a fresh manager on each call, because a layout manager can be attached to only one
     * RecyclerView at a time.
     */
    private LinearLayoutManager horizontal() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    /**
     * Runs on creation and on every pull; each section updates when its own reply arrives.
     */
    private void initData() {
        // lat and lng must be set before the requests below; the stored last position is used when
        // present, otherwise Config's default coordinates.
        lat = Utils.isnotNull(SpFile.getString("lastLat")) ? SpFile.getString("lastLat") : Config.COMMON_LAT;
        lng = Utils.isnotNull(SpFile.getString("lastLng")) ? SpFile.getString("lastLng") : Config.COMMON_LNG;
        // Shows the stored place name, or 当前位置 when none is stored.
        tvSelfAddress.setText(Utils.isnotNull(SpFile.getString("lastLocName")) ? SpFile.getString("lastLocName") : "当前位置");
        // Each callback touches only its own section, so the replies may arrive in any order.
        getBaseInfo();
        getProduct();
        getSpot();
        getFood();
        getHotel();
        getFamily();
        getActivityData();
        getStrategy();
        // The indicator is cleared as soon as the requests are issued, not inside any callback.
        swipeRefreshView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * 目的地基本信息
     */
    private void getBaseInfo() {
        RequestData.getDestinationBaseInfo(region, new HttpCallBack<DestinationInfoEntity>(DestinationInfoEntity.class, this) {
            @Override
            public void success(HttpResultBean<DestinationInfoEntity> result) {
                // Takes the single data object first and falls back to the first element of datas,
                // so a reply with data null and two entries in datas shows the first entry; with
                // neither, the header is left as it was.
                DestinationInfoEntity info = result.getData();
                if (info == null && Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    info = result.getDatas().get(0);
                }
                if (info == null) {
                    return;
                }
                Glide.with(DestinationDetailsActivity.this).load(info.getCoverTwoToThree())
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into(ivImg);
                tvRegionName.setText(info.getRegionName());
                // The address line joins Config.CITY_NAME and the region name with " · ".
                tvAddress.setText(Config.CITY_NAME + " · " + info.getRegionName());
                // The summary row shows the introduction as plain text; the full page is in
                // CountySummaryActivity.
                tvCountySummary.setText(Utils.isnotNull(info.getIntroduction())
                        ? Html.fromHtml(info.getIntroduction()).toString().trim() : "");
            }
        });
    }

    /**
     * 周边资源数量
     */
    private void getProduct() {
        // Counts the places within distance of lat and lng, without regard to region.
        RequestData.getDestinationProduct(lat, lng, distance, new HttpCallBack<DestinationProduct>(DestinationProduct.class, this) {
            @Override
            public void success(HttpResultBean<DestinationProduct> result) {
                DestinationProduct product = result.getData();
                // A null data hides the whole counts row; a later refresh that returns data shows
                // it again.
                if (product == null) {
                    mlltraveself.setVisibility(View.GONE);
                    return;
                }
                mlltraveself.setVisibility(View.VISIBLE);
                // Each label wraps its count in parentheses, so a SCENERY of 12 gives 景区(12).
                tvSpot.setText("景区(" + product.getSCENERY() + ")");
                tvHotel.setText("酒店(" + product.getHOTEL() + ")");
                tvFood.setText("美食(" + product.getDINING() + ")");
                tvShopping.setText("购物(" + product.getSHOPPING() + ")");
                tvFun.setText("娱乐(" + product.getRECREATION() + ")");
            }
        });
    }

    /**
     * Requests the region's scenic spots near lat and lng; every argument after the size is sent
     * empty.
     */
    private void getSpot() {
        RequestData.getSceneryList(lat, lng, region, "1", limitPage + "", "", "", "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, this) {
            @Override
            public void success(HttpResultBean<ScenicEntity> result) {
                // Cleared even when datas is missing, so an empty reply empties the list and hides
                // the section instead of keeping stale spots.
                spotList.clear();
                if (Utils.isnotNull(result.getDatas())) {
                    spotList.addAll(result.getDatas());
                }
                spotAdapter.notifyDataSetChanged();
                llSpot.setVisibility(spotList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The same clear, refill, notify and toggle steps as getSpot, but filtered by region only,
     * with no coordinates.
     */
    private void getFood() {
        RequestData.getFoodList("", "1", limitPage + "", region, new HttpCallBack<FoodEntity>(FoodEntity.class, this) {
            @Override
            public void success(HttpResultBean<FoodEntity> result) {
                foodList.clear();
                if (Utils.isnotNull(result.getDatas())) {
                    foodList.addAll(result.getDatas());
                }
                foodAdapter.notifyDataSetChanged();
                llFood.setVisibility(foodList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void getHotel() {
        // Sends region plus lat and lng, with every other filter argument empty; the size comes
        // before the 1 here, the reverse of getSpot.
        RequestData.getHotelList(region, "", "", "", "", "", "", lat, lng, limitPage + "", "1", "", "", "", "", "", "", "", "",
                new HttpCallBack<HotelEntity>(HotelEntity.class, this) {
                    @Override
                    public void success(HttpResultBean<HotelEntity> result) {
                        hotelList.clear();
                        if (Utils.isnotNull(result.getDatas())) {
                            hotelList.addAll(result.getDatas());
                        }
                        hotelAdapter.notifyDataSetChanged();
                        llHotel.setVisibility(hotelList.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 乡村农家乐
     */
    private void getFamily() {
        // Same flow as the other sections; its section view is llDestinationFamily.
        RequestData.getDesFamily(region, 1, limitPage, new HttpCallBack<FamilyEntity>(FamilyEntity.class, this) {
            @Override
            public void success(HttpResultBean<FamilyEntity> result) {
                familyList.clear();
                if (Utils.isnotNull(result.getDatas())) {
                    familyList.addAll(result.getDatas());
                }
                familyAdapter.notifyDataSetChanged();
                llDestinationFamily.setVisibility(familyList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 节庆活动
     */
    private void getActivityData() {
        // Uses a raw string listener instead of a typed HttpCallBack, so the reply is parsed here
        // with org.json and each element is mapped to an ActivityEntity through Gson.
        RequestData.getActivityList(Config.JQHD, "", "1", "3", "", SpFile.getString("token"), region, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A non-zero code returns before the list is cleared, so the previous
                    // activities and the section's visibility stay.
                    if (object.getInt("code") != 0) {
                        return;
                    }
                    // A missing datas throws JSONException here, also before the list is cleared,
                    // and the catch only prints it.
                    JSONArray jsonArray = object.getJSONArray("datas");
                    activityList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString turns each element back into JSON text for Gson, so a datas of
                        // two objects yields two entities.
                        activityList.add(new Gson().fromJson(jsonArray.getString(i), ActivityEntity.class));
                    }
                    if (activityList.size() == 0) {
                        llActivity.setVisibility(View.GONE);
                        return;
                    }
                    llActivity.setVisibility(View.VISIBLE);
                    // A new CommonAdapter is set on every reply instead of notifying an existing
                    // one.
                    listViewActivity.setAdapter(new CommonAdapter<ActivityEntity>(DestinationDetailsActivity.this, activityList, R.layout.item_activity_destination) {
                        @Override
                        public void convert(ViewHolder holder, final ActivityEntity resource) {
                            holder.setText(R.id.tv_item_activity_name, resource.getTitle());
                            Glide.with(DestinationDetailsActivity.this).load(resource.getCover())
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                    .error(com.dravevel.guide.R.mipmap.banner_default)
                                    .into((ImageView) holder.getView(R.id.iv_item_activity_img));
                            // The time row appears when at least one of the two times is present,
                            // and both fields are then written as the getters return them.
                            if (Utils.isnotNull(resource.getBeginTime()) || Utils.isnotNull(resource.getEndTime())) {
                                holder.setVisible(R.id.ll_item_activity_time, true);
                                holder.setText(R.id.tv_item_activity_start_time, resource.getBeginTime());
                                holder.setText(R.id.tv_item_activity_end_time, resource.getEndTime());
                            } else {
                                holder.setVisible(R.id.ll_item_activity_time, false);
                            }
                            // Only the image opens the details page; the id is turned into a
                            // string with + "" and the page title is fixed to 活动详情.
                            holder.setOnClickListener(R.id.iv_item_activity_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle arguments = new Bundle();
                                    arguments.putString("id", resource.getId() + "");
                                    arguments.putString("title", "活动详情");
                                    Utils.goToOtherClass(DestinationDetailsActivity.this, ActivityDetailsActivity.class, arguments);
                                }
                            });
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request is only logged; the section keeps whatever it showed before.
                LogUtils.e(e.toString());
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * 游记攻略
     */
    private void getStrategy() {
        RequestData.getMyStrategyList(true, SpFile.getString("token"), "", "3", "1", "1", region, new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {
            @Override
            public void success(HttpResultBean<MyStrategyListBean> result) {
                // The list is replaced only when the reply has entries; an empty or missing datas
                // just hides the section.
                if (Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    llStrategy.setVisibility(View.VISIBLE);
                    strategyList.clear();
                    strategyList.addAll(result.getDatas());
                    // A new StrategyAdapter is set on every non-empty reply, as with the
                    // activities.
                    listViewStrategy.setAdapter(new StrategyAdapter(DestinationDetailsActivity.this, strategyList, R.layout.item_strategy_index));
                } else {
                    llStrategy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens FoundNearNewActivity on one category, putting the same number under both "type" and
     * "curentType".
     */
    private void goNear(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("curentType", type);
        Utils.goToOtherClass(this, FoundNearNewActivity.class, bundle);
    }

    /**
     * Dispatches on the tapped view's id; each branch fills the one shared bundle and launches its
     * target, and an id with no case launches nothing.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The region name and the summary row both open the full introduction with name and
            // region.
            case R.id.tv_destination_region_name:
            case R.id.ll_county_summary:
                bundle.putString("name", name);
                bundle.putString("region", region);
                Utils.goToOtherClass(this, CountySummaryActivity.class, bundle);
                break;
            // The counts open the nearby list on their own category (sourceType 1..5).
            case R.id.tv_destination_spot:
                goNear(1);
                break;
            case R.id.tv_destination_hotel:
                goNear(2);
                break;
            case R.id.tv_destination_food:
                goNear(3);
                break;
            case R.id.tv_destination_shopping:
                goNear(4);
                break;
            case R.id.tv_destination_fun:
                goNear(5);
                break;
            // The self-driving "更多" opens the nearby list with no extras, so no category is
            // preset.
            case R.id.tv_self_driving_more:
                Utils.goToOtherClass(this, FoundNearNewActivity.class);
                break;
            case R.id.tv_spot_more:
                // The spot list gets type 1, the region, and the destination name under
                // "regionName".
                bundle.putInt("type", 1);
                bundle.putString("region", region);
                bundle.putString("regionName", name);
                Utils.goToOtherClass(this, ScenicListActivity.class, bundle);
                break;
            case R.id.tv_food_more:
                bundle.putInt("type", 1);
                // The food list gets the region under "mRegion", not under "region" as the other
                // lists do.
                bundle.putString("mRegion", region);
                Utils.goToOtherClass(this, FoodListActivity.class, bundle);
                break;
            case R.id.tv_family_more:
                bundle.putString("region", region);
                Utils.goToOtherClass(this, FamilyListActivity.class, bundle);
                break;
            case R.id.ll_destination_activity:
            case R.id.tv_activity_more:
                // The activity header and its "更多" both open IndexHotActivity with type 3 and the
                // region.
                bundle.putInt("type", 3);
                bundle.putString("region", region);
                Utils.goToOtherClass(this, IndexHotActivity.class, bundle);
                break;
            case R.id.tv_strategy_more:
                bundle.putString("region", region);
                Utils.goToOtherClass(this, TravelnotesActivity.class, bundle);
                break;
        }
    }

    /**
     * The hotel "更多" (its binding also calls onClick, which has no case for it).
     */
    public void hotelMore() {
        Bundle bundle = new Bundle();
        // Type 1 plus the region, like the spot list but without "regionName".
        bundle.putInt("type", 1);
        bundle.putString("region", region);
        Utils.goToOtherClass(this, HotelListActivity.class, bundle);
    }
}
