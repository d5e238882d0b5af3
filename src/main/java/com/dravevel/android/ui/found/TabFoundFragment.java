/*
 * Drives a discovery tab screen that fills a rotating advert banner, a grid of feature shortcuts,
 * counts of resources near the last saved location, and three short lists (events, scenery videos
 * and travel guides), each from its own asynchronous request. onCreateView binds the views and
 * calls initView, and each pull-to-refresh calls initView again, so every section is rebuilt and
 * re-requested in the same order. Every network callback first checks unbinder, which
 * onDestroyView sets to null, so responses that arrive after the view is gone change nothing.
 * Clicks on counters, shortcuts, list items and "more" links only start other activities.
 */
package com.dravevel.android.ui.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ActivityEntity;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.destination.DestinationProduct;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.found.experience.ExperienceActivity;
import com.dravevel.android.ui.found.group.GroupListActivity;
import com.dravevel.android.ui.found.vote.OnlineVoteActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.ActivityDetailsActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Acts as its own refresh listener, so a swipe gesture re-enters initView through onRefresh.
 */
public class TabFoundFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tab_found_title)
    HeadView tabFoundTitle;
    @BindView(R.id.tab_found_banner)
    MyIndexBanner tabFoundBanner;
    @BindView(R.id.swipe_refresh_found)
    SwipeRefreshView swipeRefreshFound;
    @BindView(R.id.tv_found_spot)
    TextView tvSpot;
    @BindView(R.id.tv_found_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_found_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_found_fun)
    TextView tvFun;
    @BindView(R.id.tv_found_food)
    TextView tvFood;
    @BindView(R.id.ll_found_apply)
    LinearLayout llFoundApply;
    @BindView(R.id.tab_found_gv_apply)
    MyGridview tabFoundGvApply;
    @BindView(R.id.listview_activity)
    MyListView listViewActivity;
    @BindView(R.id.listview_strategy)
    MyListView listViewStrategy;
    @BindView(R.id.listview_video)
    MyListView listViewVideo;
    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    @BindView(R.id.tv_strategy_more)
    TextView tvStrategyMore;
    @BindView(R.id.tv_activity_more)
    TextView tvActivityMore;
    @BindView(R.id.tv_self_driving_more)
    TextView tvSelfDrivingMore;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_strategy)
    LinearLayout llStrategy;
    @BindView(R.id.ll_resource_sum)
    LinearLayout llResourceSum;
    @BindView(R.id.ll_found_round)
    LinearLayout llFoundRound;
    @BindView(R.id.tv_round_address)
    TextView tvRoundAddress;
    /**
     * Read from the display in initView; the banner is sized from it, so setBanner must run after
     * it is set.
     */
    private int screenWidth = 0;
    private View view;
    /**
     * Rebuilt on each successful banner response; it holds one image URL per advert that has at
     * least one picture.
     */
    private List<Object> bannerImgList;
    private Unbinder unbinder;
    /**
     * Four icons for the four-column grid. setApply indexes this by the position of each name in
     * found_apply_name, so that array must not have more than four entries.
     */
    private Integer[] applyIcons = new Integer[]{R.mipmap.found_home_festival, R.mipmap.found_home_vote, R.mipmap.found_home_experience, R.mipmap.found_home_group};
    /**
     * Three icons for the three-column Chengde grid, used with found_apply_name_chengde in the
     * same way.
     */
    private Integer[] applyIconsChengDe = new Integer[]{R.mipmap.found_home_festival, R.mipmap.found_home_vote, R.mipmap.found_home_experience};
    private String[] applyNames = null;
    private MygridviewAdapter applyAdapter;
    /**
     * Cleared at the start of setApply, so repeated refreshes do not stack duplicate grid entries.
     */
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    private List<ActivityEntity> activityList = new ArrayList<>();//节日活动
    private List<SceneryListBean> sceneryList = new ArrayList<>();//视频看点
    private List<MyStrategyListBean> strategyList = new ArrayList<>();//智慧攻略

    /**
     * Shared by every video play click and overwritten on each one.
     */
    private Intent intent;
    /**
     * Kept in the same order as bannerImgList, so a banner index also picks out the advert that
     * owns that image.
     */
    private List<AdvertEntity> advertEntitys;

    /**
     * Never reassigned in this class, so every list request asks for page 1.
     */
    private int page = 1;//第几页
    private int limitPage = 3;//一页几条

    /**
     * Filled from the last saved location each time initView runs; an empty saved value is passed
     * on unchanged.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Search radius sent with lat and lng when asking for nearby resource counts.
     */
    private String distance = "5";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tab_found, container, false);
        // Binding must finish before any view field is touched; its Unbinder also doubles as the
        // "view is alive" flag that the callbacks check.
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshFound.setOnRefreshListener(this);
        initView();
        return view;
    }

    public void initView() {
        tabFoundTitle.setTitle("发现");
        tabFoundTitle.setBackHidden(false);
        // The Chengde build hides the nearby-resources block, although getFoundProduct still runs
        // and updates its counters.
        if (Config.CITY_NAME.equals("承德")) {
            llFoundRound.setVisibility(View.GONE);
        }
        // Uses the deprecated Display.getWidth, which returns the width in pixels.
        screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // lat and lng must be assigned before getFoundProduct runs below, because that request
        // reads the fields at call time.
        lat = SpFile.getString("lastLat");
        lng = SpFile.getString("lastLng");
        tvRoundAddress.setText(SpFile.getString("lastLocName"));

        // Banner and grid are set up synchronously; the four requests that follow only start
        // loading, and their results arrive later in any order.
        setBanner();
        setApply();
        getFoundProduct();
        getActivityData();
        getSceneryList();
        getStrategy();
        // Called right after the requests are sent, not when they finish, so the refresh spinner
        // stops before any data comes back.
        swipeRefreshFound.setRefreshing(false);
    }

    /**
     * 周边资源数量
     */
    public void getFoundProduct() {
        // The HttpCallBack parses the response into DestinationProduct; only success is handled
        // here.
        RequestData.getDestinationProduct(lat, lng, distance, new HttpCallBack<DestinationProduct>(DestinationProduct.class, getActivity()) {
            @Override
            public void success(HttpResultBean<DestinationProduct> result) {
                // Skips the update if the view was destroyed while the request was in flight.
                if (unbinder == null) return;
                DestinationProduct product = result.getData();
                // Each label combines a fixed category name with its count, e.g. a SCENERY value
                // of 12 shows as "景区(12)".
                tvSpot.setText("景区(" + product.getSCENERY() + ")");
                tvHotel.setText("酒店(" + product.getHOTEL() + ")");
                tvShopping.setText("购物(" + product.getSHOPPING() + ")");
                tvFun.setText("娱乐(" + product.getRECREATION() + ")");
                tvFood.setText("美食(" + product.getDINING() + ")");
            }
        });
    }

    public void setBanner() {
        //按屏幕宽度设置轮播宽高
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.49074074074074076d));
        tabFoundBanner.setLayoutParams(lp);
        tabFoundBanner.setBannerStyle(1);
        //设置banne动画时长
        tabFoundBanner.setDelayTime(5000);
        tabFoundBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // The banner's click positions are treated as one-based, so position 1 reads
                    // advertEntitys[0]. An index out of range, an advertEntitys that is still
                    // null, or a null URL throws an exception that the empty catch below discards.
                    AdvertEntity advertEntity = advertEntitys.get(position - 1);
                    // Adverts with an empty URL are ignored, so clicking their image does nothing.
                    if (advertEntity != null && !advertEntity.getUrl().isEmpty())
                        RequestHtmlData.hrefHtml(advertEntity.getUrl());
                } catch (Exception e) {
                }
            }
        });
        // Requested only after the click listener and layout are set, so the images land in a
        // banner that is already configured.
        getFoundBanner();
    }

    /**
     * 设置业务块
     */
    public void setApply() {
        // setApply is called again on each refresh, and clearing here keeps the grid from growing.
        applyList.clear();
        // The city check picks both the column count and the name and icon arrays, so the grid
        // stays in step with the number of entries.
        if (Config.CITY_NAME.equals("承德")) {
            tabFoundGvApply.setNumColumns(3);
            applyNames = getResources().getStringArray(R.array.found_apply_name_chengde);
            // The loop is driven by the length of the name array, and the icon array is indexed
            // with the same i.
            for (int i = 0; i < applyNames.length; i++) {
                ApplyModuleEntity entity = new ApplyModuleEntity();
                entity.setName(applyNames[i]);
                entity.setImg(applyIconsChengDe[i]);
                applyList.add(entity);
            }
        } else {
            tabFoundGvApply.setNumColumns(4);
            applyNames = getResources().getStringArray(R.array.found_apply_name);
            for (int i = 0; i < applyNames.length; i++) {
                ApplyModuleEntity entity = new ApplyModuleEntity();
                entity.setName(applyNames[i]);
                entity.setImg(applyIcons[i]);
                applyList.add(entity);
            }
        }
        // The adapter subclass turns grid taps into navigation by position rather than by name.
        applyAdapter = new MygridviewAdapter(getActivity(), applyList) {
            @Override
            public boolean interceptIntent(String name, int position) {
                // position is the grid position, so it depends on the order of the name and icon arrays.
                // Positions with no case still return true.
                switch (position) {
                    case 0:
                        Bundle args = new Bundle();
                        args.putInt("type",3);
                        // Opens the same hot list with type 3 that the "more activities" link
                        // opens in onViewClicked.
                        Utils.goToOtherClass(getActivity(), IndexHotActivity.class, args);
                        break;
                    case 1:
                        Utils.goToOtherClass(getActivity(), OnlineVoteActivity.class);
                        break;
                    case 2:
                        Utils.goToOtherClass(getActivity(), ExperienceActivity.class);
                        break;
                    case 3:
                        Utils.goToOtherClass(getActivity(), GroupListActivity.class);
                        break;
                }
                return true;
            }
        };
        tabFoundGvApply.setAdapter(applyAdapter);
    }

    /**
     * 发现广告轮播
     */
    public void getFoundBanner() {
        // The banner stays hidden until a response brings at least one image, so an empty or
        // failed request leaves no blank space.
        tabFoundBanner.setVisibility(View.GONE);
        RequestData.getAdvertising("find_top", new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> result) {
                if (unbinder == null) return;
                bannerImgList = new ArrayList<>();
                advertEntitys = new ArrayList<>();
                // Adverts without pictures are skipped in both lists together, which keeps their
                // indices aligned for the click handler.
                for (AdvertEntity advertEntity : result.getDatas()) {
                    if (advertEntity.getPics().size() > 0) {
                        String httpImage = advertEntity.getPics().get(0).toString();
                        bannerImgList.add(Utils.toImageUrl(httpImage));
                        advertEntitys.add(advertEntity);
                    }
                }
                Log.e(bannerImgList.toString());
                // If no advert has a picture the banner stays hidden; otherwise the images are
                // handed to the banner, which shows them in list order.
                if (bannerImgList.size() > 0) {
                    tabFoundBanner.setVisibility(View.VISIBLE);
                    tabFoundBanner.setImages(bannerImgList);
                } else {
                    tabFoundBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String data) {
                Log.e(data);
            }
        });
    }

    /**
     * 获取活动
     */
    public void getActivityData() {
        // Asks for category Config.JQHD with page size "3", passing the saved token; the empty
        // strings leave the other filters unset.
        RequestData.getActivityList(Config.JQHD, "", page + "", "3", "", SpFile.getString("token"), "", new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                // Response parsing is done by hand with org.json here, unlike the other sections
                // that use HttpCallBack.
                if (unbinder == null) return;
                try {
                    JSONObject object = new JSONObject(result);
                    if (Utils.isnotNull(object)) {
                        int code = object.getInt("code");
                        // A non-zero code, or an empty datas array, leaves the old list, adapter
                        // and section visibility exactly as they were.
                        if (code == 0) {
                            JSONArray jsonArray = object.getJSONArray("datas");
                            // The list is cleared only after a non-empty array arrives, so a
                            // refresh that returns nothing keeps showing the earlier events.
                            if (Utils.isnotNull(jsonArray) && jsonArray.length() > 0) {
                                activityList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each array element is read back as a JSON string and turned
                                    // into an ActivityEntity.
                                    Gson gson = new Gson();
                                    activityList.add(gson.fromJson(jsonArray.getString(i), ActivityEntity.class));
                                }
                                LogUtil.e("节庆--" + activityList.toString());
                                if (Utils.isnotNull(activityList) && activityList.size() > 0) {
                                    llActivity.setVisibility(View.VISIBLE);
                                    CommonAdapter activityAdapter = new CommonAdapter<ActivityEntity>(getActivity(), activityList, R.layout.item_activity_destination) {
                                        @Override
                                        public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final ActivityEntity resource) {
                                            holder.setText(R.id.tv_item_activity_name, resource.getTitle());
                                            Glide.with(getActivity()).load(resource.getCover())
                                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                                    .error(com.dravevel.guide.R.mipmap.banner_default)
                                                    .into((ImageView) holder.getView(R.id.iv_item_activity_img));
                                            // The time row is shown if either the start or the end
                                            // time is present. Both text fields are then set, so
                                            // one of them may show an empty or null value.
                                            if (Utils.isnotNull(resource.getBeginTime()) || Utils.isnotNull(resource.getEndTime())) {
                                                holder.setVisible(R.id.ll_item_activity_time, true);
                                                holder.setText(R.id.tv_item_activity_start_time, resource.getBeginTime());
                                                holder.setText(R.id.tv_item_activity_end_time, resource.getEndTime());
                                            } else {
                                                holder.setVisible(R.id.ll_item_activity_time, false);
                                            }
                                            // Only the cover image opens the detail page, which
                                            // receives the id as a string and a fixed title.
                                            holder.setOnClickListener(R.id.iv_item_activity_img, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    //页面跳转
                                                    Bundle arguments = new Bundle();
                                                    arguments.putString("id", resource.getId() + "");
                                                    arguments.putString("title", "活动详情");
                                                    Intent intentAD = new Intent(getContext(), ActivityDetailsActivity.class);
                                                    intentAD.putExtras(arguments);
                                                    startActivity(intentAD);
                                                }
                                            });
                                        }
                                    };
                                    listViewActivity.setAdapter(activityAdapter);
                                } else {
                                    llActivity.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * 智慧攻略
     */
    public void getStrategy() {
        // Requests limitPage (3) guides from page 1 with the saved token; the literal "1" and the
        // empty strings are passed through as given.
        RequestData.getMyStrategyList(true, SpFile.getString("token"), "", limitPage + "", page + "", "1", "", new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, getActivity()) {
            @Override
            public void success(HttpResultBean<MyStrategyListBean> result) {
                if (unbinder == null) return;
                LogUtil.e("攻略--" + result.toString());
                // On a null or empty result the whole section is hidden; otherwise the shared list
                // is replaced and a new adapter is set.
                if (Utils.isnotNull(result) && Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    llStrategy.setVisibility(View.VISIBLE);
                    strategyList.clear();
                    strategyList.addAll(result.getDatas());
                    StrategyAdapter strategyAdapter = new StrategyAdapter(getActivity(), strategyList, R.layout.item_strategy_index);
                    listViewStrategy.setAdapter(strategyAdapter);
                } else {
                    llStrategy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 视频看点
     */
    public void getSceneryList() {
        // Asks for limitPage (3) scenery entries from page 1.
        RequestData.getScenery(limitPage + "", page + "", new HttpCallBack<SceneryListBean>(SceneryListBean.class, getActivity()) {
            @Override
            public void success(HttpResultBean<SceneryListBean> result) {
                if (unbinder == null) return;
                // An empty or missing result hides the video section, so a refresh can remove it
                // after it was shown.
                if (Utils.isnotNull(result) && Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    llVideo.setVisibility(View.VISIBLE);
                    sceneryList.clear();
                    sceneryList.addAll(result.getDatas());
                    CommonAdapter videoAdapter = new CommonAdapter<SceneryListBean>(getActivity(), sceneryList, R.layout.item_video_found) {
                        @Override
                        public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final SceneryListBean sceneryListBean) {
                            holder.setText(R.id.tv_item_found_video_name, sceneryListBean.getName());
                            holder.setText(R.id.tv_item_found_video_scan, sceneryListBean.getViewNum());
                            Glide.with(getActivity()).load(sceneryListBean.getCover())
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                    .error(com.dravevel.guide.R.mipmap.banner_default)
                                    .into((ImageView) holder.getView(R.id.iv_item_found_video_img));
                            // Tapping the play icon hands the entry's monitor path to
                            // VideoPlayActivity under the key "CONTENT".
                            holder.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    intent = new Intent(getContext(), VideoPlayActivity.class);
                                    intent.putExtra("CONTENT", sceneryListBean.getMonitorPath());
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    listViewVideo.setAdapter(videoAdapter);
                } else {
                    llVideo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Sets unbinder to null after unbinding, which is what each pending callback checks before
        // touching views.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    private void getDataAll() {
    }

    @Override
    public void onRefresh() {
        initView();
    }

    @OnClick({R.id.tv_found_hotel, R.id.tv_found_fun, R.id.tv_found_food, R.id.tv_found_spot, R.id.tv_found_shopping,
            R.id.tv_video_more, R.id.tv_strategy_more, R.id.tv_activity_more,R.id.tv_self_driving_more})
    public void onViewClicked(View view) {
        // The five counter labels and the self-driving link all go to the same nearby screen; the
        // other links each open their own list.
        switch (view.getId()) {
            case R.id.tv_found_spot:
            case R.id.tv_found_shopping:
            case R.id.tv_found_hotel:
            case R.id.tv_found_food:
            case R.id.tv_found_fun:
            case R.id.tv_self_driving_more:
                goFoundNearNewAc();
                break;
            case R.id.tv_video_more:
                Utils.goToOtherClass(getActivity(), SceneryListActivity.class);
                break;
            case R.id.tv_strategy_more:
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
                break;
            // Matches the grid's first shortcut, so both entry points open the same event list.
            case R.id.tv_activity_more:
                Bundle args = new Bundle();
                args.putInt("type",3);
                Utils.goToOtherClass(getActivity(), IndexHotActivity.class, args);
                break;
        }
    }
    /**
     * Opens the nearby screen with no extras, so it does not receive this fragment's lat, lng or
     * distance.
     */
    private void goFoundNearNewAc() {
        Intent intent = new Intent(getContext(),FoundNearNewActivity.class);
        startActivity(intent);
    }
}
