/*
 * Builds the scrolling home page of the tab screen: a top banner, a paged grid of entry icons, a
 * headline strip, a self-drive entry, a three-tab scenic/hotel/route recommender with ads, and hot
 * topic, activity and information sections. onCreate finds the sibling TabIndexPinSanFragment.
 * initView, run from onCreateView, then builds each section in turn and appends it to
 * tabIndexContent through attachTo or addView. Several sections start hidden and are filled and
 * shown later by asynchronous RequestData callbacks, which write into the shared list, adapter and
 * height fields. The recommender pager height is derived from the per-tab item counts plus per-tab
 * ad heights, so the ad request and the three list requests all feed one layout.
 */
package com.dravevel.android.ui.pinsan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.adapter.MyViewPagerAdapter;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.adapter.NewsViewPagerAdapter;
import com.dravevel.android.adapter.PageOneHotelAdapter;
import com.dravevel.android.adapter.PageOneLineAdapter;
import com.dravevel.android.adapter.PageOneNewsAdapter;
import com.dravevel.android.adapter.PageOneScenicAdapter;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.FunActivity;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.food.FoodListActivity;
import com.dravevel.android.ui.found.NearListActivity;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.HotelActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.InformationActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.ui.robot.RobotActivity;
import com.dravevel.android.view.BounceBackViewPager;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class PageOnePinSanFragment extends Fragment {


    /**
     * Display width in pixels, read once in onCreate. It sizes the top banner and is divided among
     * the recommender titles, so every width-based size uses the width seen when the fragment was
     * created.
     */
    private int screenWidth;

    /**
     * Sibling fragment found in onCreate. The section builders use its layout inflater, its
     * unread-count and banner helpers and its tabIndexRefresh scroller, so it must exist before
     * onCreateView runs.
     */
    private TabIndexPinSanFragment tabIndexFragment;
    TextView tabIndexEtSearch;
    ImageView tabIndexIvScanning;
    TextViewMessage tabIndexMessage;
    ImageView newsTvTitle;
    LinearLayout indicator;
    BounceBackViewPager tabIndexModule;
    LinearLayout tabIndexRlModule;

    LinearLayout tabIndexTitle;

    ViewPager newsViewPager;
    LinearLayout llNewsIndicator;
    LinearLayout includeLlNews;
    LinearLayout tabIndexContent;

    MyIndexBanner tabIndexBanner;

    private Unbinder unbinder;
    private List<View> modulePagerView = new ArrayList<>();//模块内容页面
    private List<NewsEntity> newsList = new ArrayList<>();//新闻列表
    private List<TextView> newsViewList = new ArrayList<>();//新闻可滑动标题页
    private List<ImageView> indicatorList = new ArrayList<>();//新闻可滑动指示灯
    private List<ImageView> imgList = new ArrayList<>();
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * One ad height per recommender tab (0 scenic, 1 hotel, 2 route). Each is reset to 0 when the
     * tabs are built and set to 150 when that tab's ad has a picture, then added to the tab's dp
     * height. With three slots, the recommender can have at most three titles.
     */
    private Integer[] adHeight = new Integer[3];//广告条高度
    /**
     * The three cached dp heights are applied by selectedPageCall when the user switches tabs,
     * before that tab is fetched again. Each stays 0 until its list request returns data.
     */
    private int sceneryHeight = 0;//景区推荐页面高度
    private int hotelHeight = 0;//酒店推荐页面高度
    private int lineHeight = 0;//路线推荐页面高度
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    private String[] recommendTitle;
    private View selfDriveView;
    private View scenicHotelRouteContainerView;
    private ViewPager viewPager;
    private View hotTopicsView;
    private View hotActivitiesView;
    private MyGridview gridview;
    private CommonAdapter<NewsEntity> hotActivityAdapter;
    private View hotInformationView;
    private MyListView newsListView;
    private MyIndexBanner newsBanner;
    private List<NewsEntity> infoList = new ArrayList<>();
    private List<String> bannerImg = new ArrayList<>();
    private String[] bannerName = new String[2];
    private List<NewsEntity> infoBannerList = new ArrayList<>();
    private CommonAdapter<NewsEntity> newsAdapter;
    private NewsViewPagerAdapter newsPagerAdater;
    private MyViewPagerAdapter modulePagerAdapter;
    private LinearLayout llHot;
    /**
     * Sent as text to getSceneryList; this class never changes it from 0.
     */
    private int distinct = 0;
    private String region = "";
    /**
     * Icon per entry: index i pairs with entry i of R.array.index_apply_name and with case i of
     * interceptIntent. The name array may therefore hold at most these ten entries, or icons[i]
     * goes out of range.
     */
    private Integer[] icons = {R.mipmap.home_destination_menu_default, R.mipmap.home_scenic_spot_default,
            R.mipmap.home_hotel_default, R.mipmap.home_food_default, R.mipmap.home_play_default
            , R.mipmap.home_find_default, R.mipmap.home_side_default,
            R.mipmap.home_robot_default, R.mipmap.home_line_default, R.mipmap.home_strategy_default};
    private int APPLY_NUM = 10;//首页应用模块显示个数
    private List<View> applyIndicatorList = new ArrayList<>();//应用页面指示器
    /**
     * Shared by the entry click handler, which overwrites it in each case before starting an
     * activity.
     */
    private Intent intent = null;
    /**
     * Set by onPageSelected of the entry pager. interceptIntent acts only while it is 0, the first
     * page.
     */
    private int currentPageIndex = 0;//应用模块页面指示

    /**
     * Reads the screen width, then takes the first TabIndexPinSanFragment among the fragments of
     * the same manager. If none is there, tabIndexFragment stays null, and the page needs it to
     * build its sections.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();

        // The loop stops at the first match, so with several such fragments only the earliest in
        // the manager's list is used.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment != null && fragment instanceof TabIndexPinSanFragment) {
                tabIndexFragment = (TabIndexPinSanFragment) fragment;
                break;
            }
        }
        LogUtil.e(tabIndexFragment + "");

    }

    /**
     * Inflates the layout and binds it, then builds every section through initView. initView needs
     * the views of this layout, so it runs only after inflation and binding.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_index_one_pinsan, container, false);
        unbinder = ButterKnife.bind(this, view);
        LogUtil.e(tabIndexFragment + "");
        initView();
        return view;
    }

    /**
     * Builds the page top to bottom, and the order of calls is the order in which sections are
     * appended to tabIndexContent. Clearing the three recommender lists first makes
     * getRecommendData treat every tab as empty and request it again.
     */
    public void initView() {
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        // Alpha is out of 255: 120 is about 47% opaque for the search box and 100 about 39% for
        // the title bar.
        tabIndexEtSearch.getBackground().setAlpha(120);
        tabIndexTitle.getBackground().setAlpha(100);

        // The banner height is the width times 0.5833333333333334; for a 1080 px screen that gives
        // 630 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.5833333333333334));
        tabIndexBanner.setLayoutParams(params);

        // One entity per name, with the icon at the same index, in the order the grid shows them.
        String[] applyList = getResources().getStringArray(R.array.index_apply_name);
        List<ApplyModuleEntity> applyModuleList = new ArrayList<>();
        for (int i = 0; i < applyList.length; i++) {
            ApplyModuleEntity applyEntity = new ApplyModuleEntity();
            applyEntity.setImg(icons[i]);
            applyEntity.setName(applyList[i]);
            applyModuleList.add(applyEntity);
        }
        setTabProductApply(applyModuleList);

        // The headline request runs in the background; its callback fills the headline pager
        // later.
        getNewsData();

        //获取未读消息总数
        tabIndexFragment.getCountMessage(tabIndexMessage);

        // The length of this array sets how many recommender titles and pages addScenicHotelRoute
        // builds.
        recommendTitle = getResources().getStringArray(R.array.index_recommend_title);

        //添加自驾游助手
        addSelfDrive();

        //添加推荐景区 推荐酒店 推荐路线
        addScenicHotelRoute(tabIndexContent, recommendTitle);

        //添加广告条
        tabIndexFragment.setBanner(tabIndexBanner, 1, "index_top");

        //热门专题
        addHotTopics();
        //热门活动
        addHotActivities();
        //热门资讯
        addHotInformation();

    }

    /**
     * 设置应用模块数据
     *
     * @param applyModuleList
     */
    public void setTabProductApply(List<ApplyModuleEntity> applyModuleList) {


        // Indicator bar of 10 x 5 dp with 5 dp margins on every side, shared by every dot of the
        // entry pager.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 10),
                Utils.dip2px(getActivity(), 5));
        lp.setMargins(Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5)
                , Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));

        // A null or empty entry list hides the whole module and returns before any page is built.
        if (!Utils.isnotNull(applyModuleList) || applyModuleList.size() < 1) {
            tabIndexRlModule.setVisibility(View.GONE);
            return;
        }

        tabIndexRlModule.setVisibility(View.VISIBLE);
        // The page count is the ceiling of size / APPLY_NUM: 10 entries give 1 page, 13 give 2
        // pages (10 then 3).
        int pageSize = applyModuleList.size() / APPLY_NUM;
        if (applyModuleList.size() % APPLY_NUM > 0) pageSize = pageSize + 1;

        // Old pages and dots are dropped before rebuilding, so the pager and the dot row start
        // empty.
        modulePagerView.clear();
        indicator.removeAllViews();

        for (int i = 0; i < pageSize; i++) {
            //每一个循环给一个ViewPager填充内容
            View viewpagerView = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_one, null);
            MyGridview gridView = (MyGridview) viewpagerView.findViewById(R.id.gv_one);
            List<ApplyModuleEntity> listGV = new ArrayList<>();
            // The end index is exclusive and capped at the list size: with 13 entries, page 0
            // takes j = 0..9 and page 1 takes j = 10..12.
            int NUM_j = applyModuleList.size() > APPLY_NUM * (i + 1) ? APPLY_NUM * (i + 1) : applyModuleList.size();
            for (int j = APPLY_NUM * i; j < NUM_j; j++) {
                //每个循环给一个GridView填充内容
                listGV.add(applyModuleList.get(j));
            }
            // The grid adapter hands each click to interceptIntent with the entry name and its
            // position within this page's grid.
            gridView.setAdapter(new MygridviewAdapter(getActivity(), listGV) {
                @Override
                public boolean interceptIntent(String name, int pos) {
                    LogUtil.e(name + "---" + pos);

                    // Only page 0 is mapped, and pos is relative to the page, so entries on later
                    // pages start nothing. The method returns true in every case.
                    if (currentPageIndex == 0) {
                        switch (pos) {
                            // Position 0 casts the host to TabMainActivity and switches it to its
                            // tab 1 instead of starting an activity, so the host must be that
                            // activity.
                            case 0:
                                ((TabMainActivity) getActivity()).switchTo(1);
                                break;
                            case 1:
                                intent = new Intent(getActivity(), ScenicListActivity.class);
                                startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(getActivity(), HotelActivity.class);
                                startActivity(intent);
                                break;
                            // Position 3 starts the food list with type 1 and a title extra;
                            // position 8 below passes only a title.
                            case 3:
                                intent = new Intent(getActivity(), FoodListActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("title", "美食");
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(getActivity(), FunActivity.class);
                                startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(getActivity(), SceneryListActivity.class);
                                startActivity(intent);
                                break;
                            case 6:
                                intent = new Intent(getActivity(), NearListActivity.class);
                                startActivity(intent);
                                break;
                            case 7:
                                intent = new Intent(getActivity(), RobotActivity.class);
                                startActivity(intent);
                                break;
                            case 8:
                                intent = new Intent(getActivity(), LineActivity.class);
                                intent.putExtra("title", "线路");
                                startActivity(intent);
                                break;
                            // Position 9 passes tag "1" in a Bundle through Utils.goToOtherClass
                            // instead of using the shared intent.
                            case 9:
                                Bundle bundle = new Bundle();
                                bundle.putString("tag", "1");
                                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
                                break;
                        }
                    }

                    return true;
                }
            });
            modulePagerView.add(viewpagerView);
            //添加底部指示器图标
            View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.robot_tag_cricle, null);
            // The first dot starts with the main shape because the pager opens on page 0;
            // onPageSelected moves the highlight later.
            if (i == 0) {
                //默认显示第一页
                indicatorView.setBackground(getResources().getDrawable(R.drawable.shape_main_rectangle));
            } else {
                indicatorView.setBackground(getResources().getDrawable(R.drawable.shape_gray_rectangle));
            }
            indicatorView.setLayoutParams(lp);
            indicator.addView(indicatorView);
            applyIndicatorList.add(indicatorView);
        }

        // The adapter gets the page views built above, one per page.
        modulePagerAdapter = new MyViewPagerAdapter(getActivity(), modulePagerView);
        tabIndexModule.setAdapter(modulePagerAdapter);
        // On every touch, the parent is asked not to intercept, so an enclosing scroller does not
        // steal horizontal swipes. Returning false still lets the pager handle the event.
        tabIndexModule.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        tabIndexModule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Repeats the request at each scroll step, since a parent may reset it during a
                // drag.
                tabIndexModule.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                // With no pages there is nothing to highlight, and currentPageIndex keeps its
                // value.
                if (modulePagerView.size() < 1) {
                    return;
                }
                currentPageIndex = position;
                // Paints every dot gray, then repaints the one at position with the main shape, so
                // exactly one dot is highlighted.
                for (int b = 0; b < applyIndicatorList.size(); b++) {
                    applyIndicatorList.get(b).setBackground(getResources().getDrawable(R.drawable.shape_gray_rectangle));
                    if (b == position) {
                        applyIndicatorList.get(position).setBackground(getResources().getDrawable(R.drawable.shape_main_rectangle));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取头条新闻列表
     */
    public void getNewsData() {
        // Sets the headline label image, clears newsList and requests the headline list. The
        // string arguments go to RequestData.getNewsList unchanged.
        newsTvTitle.setImageResource(R.mipmap.home_image_headlines);
        newsList.clear();
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0",
                Constant.UPDATE_TIME, Constant.DESC, Constant.TTXW,
                "5", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity()) {
                    @Override
                    public void success(HttpResultBean<NewsEntity> data) {
                        // Skips all work when the headline container is null at callback time.
                        if (includeLlNews == null) {
                            return;
                        }
                        // Appends to newsList, which was cleared before the request, then rebuilds
                        // the headline pager from it. An empty result hides the headline block
                        // instead.
                        if (data.getDatas().size() > 0) {
                            for (NewsEntity bean : data.getDatas()) {
                                newsList.add(bean);
                            }
                            setNewsAdapter(newsList);
                        } else {
                            includeLlNews.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String returnString) {
                        // A failed request hides the headline block, with the same null guard as
                        // the success path.
                        if (includeLlNews != null) {
                            includeLlNews.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * 添加自驾游助手
     */
    private void addSelfDrive() {
        // The self-drive entry is inflated only while selfDriveView is still null, which is once
        // per fragment instance, and is attached to the current container on every build.
        if (selfDriveView == null) {
            // Inflated with the sibling fragment's inflater and no parent; a click on the whole
            // view opens NearMapActivity.
            selfDriveView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_self_drive, null);
            selfDriveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToOtherClass(getActivity(), NearMapActivity.class);
                }
            });
            TextView tabItemTitle = (TextView) selfDriveView.findViewById(R.id.tab_item_title);
            ImageView iv_self_drive = (ImageView) selfDriveView.findViewById(R.id.iv_self_drive);
            // The bundled drive image is loaded through Glide with rounded corners, with a radius
            // of px2dip of 5.
            Glide.with(this).load(R.mipmap.default_drive)
                    .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 5))).into(iv_self_drive);
            tabItemTitle.setText("自驾游助手");
        }
        attachTo(tabIndexContent, selfDriveView);
    }

    /**
     * 设置头版新闻列表数据
     *
     * @param newsList
     */
    public void setNewsAdapter(final List<NewsEntity> newsList) {
        // Rebuilds one title view and one dot per headline. The parameter shadows the newsList
        // field; getNewsData passes the field itself.
        newsViewList.clear();
        indicatorList.clear();
        llNewsIndicator.removeAllViews();
        // An empty list hides the headline block after the old titles and dots have been cleared.
        if (newsList.size() < 1) {
            includeLlNews.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < newsList.size(); i++) {
            final TextView tvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_index_news_item, null);
            // The loop index is copied to a final local so each click listener opens its own
            // headline.
            final int finalI = i;
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the page at NEWS_HTML followed by the id of the clicked headline.
                    RequestHtmlData.hrefHtmlPage(Constant.NEWS_HTML
                            + newsList.get(finalI).getId());
                }
            });
            tvTitle.setText(newsList.get(i).getTitle());
            newsViewList.add(tvTitle);
            //添加底部指示器图标
            final ImageView indicatorView = new ImageView(getActivity());
            // The first dot is drawn selected and the others gray, matching the pager's starting
            // item.
            if (i == 0) {
                indicatorView.setImageResource(R.drawable.shape_main_radius);
            } else {
                indicatorView.setImageResource(com.dravevel.guide.R.drawable.shape_gray_radius);
            }

            // Each dot is 5 x 5 dp with 3 dp on the left and right, added with these params.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 5),
                    Utils.dip2px(getActivity(), 5));
            lp.leftMargin = Utils.dip2px(getActivity(), 3);
            lp.rightMargin = Utils.dip2px(getActivity(), 3);

            indicatorList.add(indicatorView);
            llNewsIndicator.addView(indicatorView, lp);
        }

        // The adapter receives the title views, the pager and the dot list together.
        newsPagerAdater = new NewsViewPagerAdapter(getActivity(), newsViewList,
                newsViewPager, indicatorList);
        newsViewPager.setAdapter(newsPagerAdater);
    }

    /**
     * 添加热门专题
     */
    private void addHotTopics() {

        // The topics section is inflated only once, is attached to the current container on every
        // build, and stays hidden until a request returns data.
        if (hotTopicsView == null) {
            // The title and the more-link are set up only on first inflation; the link opens
            // IndexHotActivity with type 1.
            hotTopicsView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_topics, null);
            TextView tabItemTitle = (TextView) hotTopicsView.findViewById(R.id.tab_item_title);
            tabItemTitle.setText("热门专题");
            TextView tab_hot_topics_more = (TextView) hotTopicsView.findViewById(R.id.tab_hot_topics_more);
            tab_hot_topics_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    Utils.goToOtherClass(getActivity(), IndexHotActivity.class, bundle);
                }
            });
            hotTopicsView.setVisibility(View.GONE);
        }
        attachTo(tabIndexContent, hotTopicsView);
        //获取热门专题数据填充进去
        final MyListView listView = (MyListView) hotTopicsView.findViewById(R.id.tab_hot_topics_list);
        // The topic list is hidden again before each request, and topicList is a fresh list for
        // this request only.
        listView.setVisibility(View.GONE);
        final ArrayList<NewsEntity> topicList = new ArrayList<>();

        RequestData.getActivityList("1", "",
                "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMZT, "2",
                Constant.VIEWCOUNTDEST, "", "", new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("热门专题---" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray datas = jsonObject.getJSONArray("datas");
                            // The list is shown as soon as the JSON parses. The section itself
                            // becomes visible only when code is 0 and datas is non-empty.
                            listView.setVisibility(View.VISIBLE);
                            if (jsonObject.getInt("code") == 0 && datas.length() > 0) {
                                // Each array element is read back as a string and mapped to a
                                // NewsEntity with Gson.
                                for (int s = 0; s < datas.length(); s++) {
                                    Gson gson = new Gson();
                                    topicList.add(gson.fromJson(datas.getString(s),
                                            NewsEntity.class));
                                }
                                // The topic adapter is stored in newsAdapter and set on this
                                // request's list view.
                                newsAdapter = new PageOneNewsAdapter(getActivity()
                                        , topicList, R.layout.tab_hot_topic_item);
                                listView.setAdapter(newsAdapter);
                                hotTopicsView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            // A parse or mapping failure is only logged, and the section keeps its
                            // current visibility.
                            Log.e(ex.toString());
                        }
                    }

                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    // Errors, cancellation and finish do nothing, so a failed request leaves the
                    // section hidden.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 添加热门活动
     */
    private void addHotActivities() {
        // The view is detached from this container before it is attached below, so repeated calls
        // do not add it twice.
        tabIndexContent.removeView(hotActivitiesView);
        if (hotActivitiesView == null) {
            hotActivitiesView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_activities, null);
        }
        // The title and the more-link listener are set on every call, including when the view is
        // reused. The link opens IndexHotActivity with type 2.
        TextView tabItemTitle = (TextView) hotActivitiesView.findViewById(R.id.tab_item_title);
        tabItemTitle.setText("热门活动");
        TextView tab_hot_activities_more = (TextView) hotActivitiesView.findViewById(R.id.tab_hot_activities_more);
        tab_hot_activities_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                Utils.goToOtherClass(getActivity(), IndexHotActivity.class, bundle);
            }
        });
        // The grid is looked up once and kept in a field, because getHotActivity reads it
        // directly.
        if (gridview == null) {
            gridview = (MyGridview) hotActivitiesView.findViewById(R.id.tab_hot_activities_gridview);
        }
        attachTo(tabIndexContent, hotActivitiesView);
        // Hidden on every build until getHotActivity's response shows it.
        hotActivitiesView.setVisibility(View.GONE);
        //获取热门活动数据填充
        getHotActivity();
    }

    /**
     * 添加热门资讯
     */
    private void addHotInformation() {
        // Unlike the other sections, this view is inflated anew on every call, and its banner and
        // list references are replaced with it. The previous one is detached first, so a refresh
        // shows the section once.
        tabIndexContent.removeView(hotInformationView);
        hotInformationView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_information, null);
        TextView tabItemTitle = (TextView) hotInformationView.findViewById(R.id.tab_item_title);
        tabItemTitle.setText("热门资讯");
        TextView tab_hot_information_more = (TextView) hotInformationView.findViewById(R.id.tab_hot_information_more);
        tab_hot_information_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToOtherClass(getActivity(), InformationActivity.class);
            }
        });
        // The banner and list fields point at the view just inflated, so the next
        // getHotInformation callback fills this view.
        newsBanner = (MyIndexBanner) hotInformationView.findViewById(R.id.tab_hot_information_banner);
        newsListView = (MyListView) hotInformationView.findViewById(R.id.tab_hot_information_listview);
        // Added directly here; the callback adds the view again only if it has no parent by then.
        tabIndexContent.addView(hotInformationView);
        hotInformationView.setVisibility(View.GONE);
        //获取热门资讯数据填充
        getHotInformation();
    }

    /**
     * 获取资讯列表数据
     */
    public void getHotInformation() {
        // Resets the banner buffers, with a fresh two-slot title array, and the list buffer before
        // requesting the information list.
        infoBannerList.clear();
        bannerName = new String[2];
        bannerImg.clear();
        infoList.clear();
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0",
                Constant.UPDATE_TIME, Constant.DESC, Config.LYZX,
                "4", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>
                        (NewsEntity.class, getActivity()) {
                    @Override
                    public void success(HttpResultBean<NewsEntity> data) {
                        // The first two results feed the banner and the rest feed the list. With
                        // four results, items 0 and 1 become banner images and titles, and items 2
                        // and 3 become list rows. With one result, bannerName[1] stays null.
                        if (data.getDatas().size() > 0) {
                            for (int i = 0; i < data.getDatas().size(); i++) {
                                NewsEntity newsEntity = data.getDatas().get(i);
                                if (i < 2) {
                                    bannerImg.add(newsEntity.getCover());
                                    bannerName[i] = newsEntity.getTitle();
                                    infoBannerList.add(newsEntity);
                                } else {
                                    infoList.add(newsEntity);
                                }
                            }

                            //设置BanneR
                            newsBanner.setBannerStyle(5);
                            newsBanner.setIndicatorGravity(7);
                            newsBanner.setImages(bannerImg);
                            newsBanner.setBannerTitle(bannerName);
                            newsBanner.setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Log.e("选中---" + position);
                                    RequestHtmlData.hrefHtmlPage(Constant.NEWS,
                                            infoBannerList.get(position - 1).getId() + "",
                                            infoBannerList.get(position - 1).getChannelName(),
                                            infoBannerList.get(position - 1).getContent(),
                                            infoBannerList.get(position - 1).getCover(),
                                            ""
                                            , true);
                                }
                            });

                            // The section is shown only when at least one row remains after the
                            // two banner items. With two or fewer results it stays hidden, even
                            // though the banner was set up.
                            if (infoList.size() > 0) {
                                CommonAdapter<NewsEntity> adapter
                                        = new CommonAdapter<NewsEntity>(getActivity(), infoList
                                        , R.layout.item_information) {
                                    @Override
                                    public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final NewsEntity news) {
                                        holder.setText(R.id.item_tab_index_info_name, news.getTitle() + "");
                                        holder.setText(R.id.item_tab_index_info_address, news.getSummary() + "");
                                        holder.setText(R.id.item_tab_index_info_view, "浏览" + news.getViewCount());
                                        holder.setText(R.id.item_tab_index_info_view_time, news.getCreateTime() + "");
                                        //加载图片
                                        Glide.with(getActivity()).load(news.getCover())
                                                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                                .error(com.dravevel.guide.R.mipmap.banner_default)
                                                .into((ImageView) holder.getView(R.id.item_tab_index_info_img));
                                        // A click on the row opens the information page with the
                                        // item's id, channel name, summary and cover.
                                        holder.setOnClickListener(R.id.item_tab_index_ll, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //跳转资讯详情页
                                                RequestHtmlData.hrefHtmlPage(Constant.NEWS, news.getId() + "",
                                                        news.getChannelName(), news.getSummary(),
                                                        news.getCover(), "", true);
                                            }
                                        });

                                    }
                                };
                                newsListView.setAdapter(adapter);
                                hotInformationView.setVisibility(View.VISIBLE);
                                // Re-adds the view only if something detached it after
                                // addHotInformation added it.
                                if (hotInformationView.getParent() == null) {
                                    tabIndexContent.addView(hotInformationView);
                                }
                            }
                        }
                    }

                    @Override
                    public void error(String returnString) {

                    }
                });
    }

    /**
     * 获取热门活动数据
     */
    public void getHotActivity() {
        // The grid is hidden until data arrives, and each call fills a new list.
        gridview.setVisibility(View.GONE);
        final ArrayList<NewsEntity> hotActivityList = new ArrayList<>();
        RequestData.getActivityList("1", "",
                "0", Constant.UPDATE_TIME, Constant.DESC, Config.RMHD, "4",
                Constant.VIEWCOUNTDEST, "", "", new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("热门活动---" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray datas = jsonObject.getJSONArray("datas");
                            // The grid and section are shown only when code is 0 and datas is
                            // non-empty; otherwise both stay hidden.
                            if (jsonObject.getInt("code") == 0 && datas.length() > 0) {
                                hotActivityList.clear();
                                gridview.setVisibility(View.VISIBLE);
                                for (int s = 0; s < datas.length(); s++) {
                                    Gson gson = new Gson();
                                    hotActivityList.add(gson.fromJson(datas.getString(s),
                                            NewsEntity.class));
                                }
                                hotActivityAdapter = new CommonAdapter<NewsEntity>(getActivity()
                                        , hotActivityList, R.layout.tab_hot_activities_item) {
                                    @Override
                                    public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final NewsEntity hotActivity) {
                                        // Covers load through Glide with tabIndexFragment, tying
                                        // the loads to that fragment's lifecycle, with 8 px
                                        // converted to dip as the corner radius.
                                        Glide.with(tabIndexFragment).load(hotActivity.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).
                                                transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 8)))
                                                .error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_hot_activity_img));
                                        holder.setText(R.id.item_hot_activity_name, hotActivity.getTitle() + "");
                                        holder.setText(R.id.item_hot_activity_time, "活动时间：" + hotActivity.getOpenTime());

                                        // Only the image takes clicks, and it opens the activity
                                        // page with the item's id, title, summary and cover.
                                        holder.setOnClickListener(R.id.item_hot_activity_img, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RequestHtmlData.hrefHtmlPage(Constant.ACTIVITY, hotActivity.getId() + "", hotActivity.getTitle(), hotActivity.getSummary(), hotActivity.getCover(), "", true);
                                            }
                                        });

                                    }
                                };
                                gridview.setAdapter(hotActivityAdapter);
                                hotActivitiesView.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            // A JSON error is only printed; the section stays hidden.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 添加景区、酒店、路线栏目
     *
     * @param contain
     * @param titles
     */
    public void addScenicHotelRoute(LinearLayout contain, String[] titles) {
        // Clears the per-tab ad image slots and list views, which the ad and data callbacks index
        // by tab position.
        imgList.clear();
        listViewList.clear();
        // The container, pager and title row are created only once and are attached to the given
        // container when not already in it. On later calls only the titles and pages are rebuilt.
        if (scenicHotelRouteContainerView == null) {
            scenicHotelRouteContainerView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_index_scenic_hotel_route_one, null);
            viewPager = (ViewPager) scenicHotelRouteContainerView.findViewById(R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewPager.setLayoutParams(layoutParams);
            llHot = (LinearLayout) scenicHotelRouteContainerView.findViewById(R.id.tab_index_ll_hot_title);
        }
        attachTo(contain, scenicHotelRouteContainerView);
        // The pages are rebuilt on every call, and this list goes to a new adapter at the end.
        List<View> hotPagerView = new ArrayList<>();//viewPager的View集合,绑定给Adapter
        final int size = titles.length;
        final List<TextView> tvTitleList = new ArrayList<>();
        if (llHot != null) {
            llHot.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            // The tab's ad height is reset to 0 until the ad request sets it again; i must stay
            // below 3, the size of adHeight.
            adHeight[i] = 0;
            final TextView finalTvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_index_hot_title, null);
            Log.e(screenWidth + "------------------" + size);
            // Each title takes an equal share of the width: 1080 px across three titles gives 360
            // px each.
            finalTvTitle.setWidth(screenWidth / size);
            finalTvTitle.setText(titles[i]);
            // The tag keeps the tab index, which the click listener parses back to select the
            // pager item.
            finalTvTitle.setTag(i);
            llHot.addView(finalTvTitle);
            tvTitleList.add(finalTvTitle);
            //第一次渲染设置为选中状态
            if (i == 0) {
                //第一次渲染
                getRecommendData(i, false);
                // Only the first title requests its data during the build, and it gets the main
                // color with a main underline and 15 dp padding.
                Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 15));
                // The underline is as wide as the title, at the drawable's own minimum height.
                drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight()); //设置边界
                finalTvTitle.setCompoundDrawables(null, null, null, drawable);
            } else {
                Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 15));
                drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                finalTvTitle.setCompoundDrawables(null, null, null, drawable);
            }

            // Resets every title to gray with 10 dp padding, highlights this one and moves the
            // pager to the index stored in the tag.
            finalTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One gray drawable instance is shared by all the reset titles.
                    Drawable drawable1 = (getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray));
                    drawable1.setBounds(0, 0, screenWidth / size, drawable1.getMinimumHeight());
                    for (int b = 0; b < tvTitleList.size(); b++) {
                        tvTitleList.get(b).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                        tvTitleList.get(b).setCompoundDrawablePadding(Utils.dip2px(getActivity(), 10));
                        tvTitleList.get(b).setCompoundDrawables(null, null, null, drawable1);
                    }
                    Drawable drawable = (getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main));
                    drawable.setBounds(0, 0, screenWidth / size, drawable1.getMinimumHeight());
                    finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 10));
                    finalTvTitle.setCompoundDrawables(null, null, null, drawable);
                    viewPager.setCurrentItem(Integer.parseInt(finalTvTitle.getTag() + ""));
                }
            });

            // Each page holds an ad image slot above a list. Slot i and list i line up with tab i
            // for the ad and data callbacks.
            View viewpagerView = tabIndexFragment.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            MyListView listView = (MyListView) viewpagerView.findViewById(R.id.tab_index_vp_listView);
            imgList.add((ImageView) viewpagerView.findViewById(R.id.tab_index_vp_ad));
            // Each list starts with no adapter and receives its real adapter later from
            // getScenicData, getHotelData or getLineData.
            listView.setAdapter(null);
            hotPagerView.add(viewpagerView);
            listViewList.add(listView);
        }
        //获取广告数据
        getScenicHotelLineAd("app_home_middle_ad");

        // selectedPageCall sets the pager to the cached dp height of the chosen tab, then fetches
        // that tab only if its list is empty.
        HotViewPagerAdapter hotPagerAdapter = new HotViewPagerAdapter(getActivity(), hotPagerView,
                viewPager, tvTitleList, screenWidth, false, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int pos) {
                int heightDp = 0;
                // Worked case: a hotel tab with five items and an ad was cached as 5 * 109 + 150 =
                // 695 dp, and that height is applied on switching back to it.
                if (pos == 0) {
                    heightDp = sceneryHeight;
                } else if (pos == 1) {
                    heightDp = hotelHeight;
                } else if (pos == 2) {
                    heightDp = lineHeight;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Utils.dip2px(getActivity(), heightDp));
                viewPager.setLayoutParams(layoutParams);
                getRecommendData(pos, false);
            }
        });
        viewPager.setAdapter(hotPagerAdapter);
    }

    /**
     * 获取热门景区广告条
     *
     * @param categoryCode
     */
    public void getScenicHotelLineAd(String categoryCode) {
        // Requests the ads for the given category and fills the image slots by tab index, then
        // reloads the shown tab.
        RequestData.getAdvertising(categoryCode, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> data) {
                //根据返回数据一个一个设置
                for (int i = 0; i < imgList.size(); i++) {
                    // When the server returns more ad items than there are image slots, every slot
                    // is hidden. Otherwise slot i shows the first picture of ad item i, and an
                    // item with no pictures, or a slot with no item, hides its slot.
                    if (data.getDatas().size() > imgList.size() || i >= data.getDatas().size()) {
                        //数据多于图片数时隐藏
                        imgList.get(i).setVisibility(View.GONE);
                    } else {
                        //数据不多于图片数时展现
                        AdvertEntity advertEntity = data.getDatas().get(i);
                        if (advertEntity.getPics().size() > 0) {
                            // A picture sets this tab's ad height to 150, which the next height
                            // calculation of the tab adds on.
                            adHeight[i] = 150;
                            Glide.with(tabIndexFragment).load(advertEntity.getPics().get(0).toString())
                                    .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 8)))
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                    .error(com.dravevel.guide.R.mipmap.banner_default)
                                    .into(imgList.get(i));
                            imgList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            imgList.get(i).setVisibility(View.GONE);
                        }
                    }
                }
                // The shown tab loads again, so its page height counts the ad that came in.
                getRecommendData(viewPager.getCurrentItem(), true);
            }

            @Override
            public void error(String returnString) {
                Log.e(returnString);
            }
        });
    }


    /**
     * 获取推荐数据
     *
     * @param pos
     */
    public void getRecommendData(int pos, boolean isReresh) {
        // Requests data only for tab pos, and only when its list is empty. isReresh first clears
        // all three lists so the request goes out even if data was loaded. A pos other than 0 to 2
        // does nothing.
        Log.e("获取数据getRecommendData");
        if (isReresh) {
            scenicList.clear();
            hotelList.clear();
            lineList.clear();
        }
        switch (pos) {
            case 0:
                if (scenicList.size() < 1) {
                    getScenicData(0);
                }
                break;
            case 1:
                if (hotelList.size() < 1) {
                    getHotelData(1);
                }
                break;
            case 2:
                if (lineList.size() < 1) {
                    getLineData(2);
                }
                break;
        }
    }

    /**
     * 获取景区数据
     *
     * @param type
     */
    public void getScenicData(final int type) {
        // Guard repeated from getRecommendData, so a direct call with data already loaded sends
        // nothing.
        if (scenicList.size() < 1) {
            RequestData.getSceneryList("", "", "", "1", "5",
                    "", distinct + "", "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<ScenicEntity> data) {
                            if (data.getDatas().size() > 0) {
                                // The field is replaced by the returned list, so later empty
                                // checks in getRecommendData skip this tab.
                                scenicList = data.getDatas();
                                PageOneScenicAdapter adapter =
                                        new PageOneScenicAdapter(getActivity(), scenicList, R.layout.item_list_scenic);
                                // Worked case: five items with an ad give 5 * 112 + 150 = 710 dp;
                                // without an ad, 560 dp. The value is converted to pixels below.
                                sceneryHeight = scenicList.size() * 112 + adHeight[0];
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        Utils.dip2px(getActivity(), sceneryHeight));
                                viewPager.setLayoutParams(layoutParams);
                                // The adapter goes to the list at index type, which
                                // getRecommendData passes as 0 for this tab.
                                listViewList.get(type).setAdapter(adapter);
                            }
                            // The outer scroller returns to the top after every successful
                            // response, including an empty one.
                            tabIndexFragment.tabIndexRefresh.fullScroll(View.FOCUS_UP);
                        }

                        @Override
                        public void error(String returnString) {

                        }
                    });
        }
    }

    /**
     * 获取酒店数据
     *
     * @param type
     */
    public void getHotelData(final int type) {
        if (hotelList.size() < 1) {
            // The region code is read from Config.REGION on each request and sent as the first
            // argument.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "",
                    "", "", "", "", "", "", "5", "1", "", "", "", "", "", "", "", "",
                    new HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<HotelEntity> data) {
                            if (data.getDatas().size() > 0) {
                                hotelList = data.getDatas();
                                PageOneHotelAdapter hotelAdapter =
                                        new PageOneHotelAdapter(getActivity(), hotelList, R.layout.item_list_hotel);
                                // Worked case: five hotels and no ad give 5 * 109 + 0 = 545 dp.
                                hotelHeight = hotelList.size() * 109 + adHeight[1];
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        Utils.dip2px(getActivity(), hotelHeight));
                                viewPager.setLayoutParams(layoutParams);
                                listViewList.get(type).setAdapter(hotelAdapter);
                            }
                        }

                        @Override
                        public void error(String returnString) {

                        }
                    });
        }
    }

    /**
     * 获取路线数据
     *
     * @param type
     */
    public void getLineData(final int type) {
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5",
                    "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<LineEntity> data) {
                            if (data.getDatas().size() > 0) {
                                // Unlike the scenic and hotel lists, results are appended to
                                // lineList. The guard above ensures it is empty when the request
                                // is sent.
                                for (LineEntity bean : data.getDatas()) {
                                    lineList.add(bean);
                                }
                                PageOneLineAdapter lineAdapter =
                                        new PageOneLineAdapter(getActivity(), lineList, R.layout.item_line_list);
                                // Worked case: five routes with an ad give 5 * 111 + 150 = 705 dp.
                                lineHeight = lineList.size() * 111 + adHeight[2];
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        Utils.dip2px(getActivity(), lineHeight));
                                viewPager.setLayoutParams(layoutParams);
                                listViewList.get(type).setAdapter(lineAdapter);
                                Log.e("线路总数----" + lineList.size());
                            }
                        }

                        @Override
                        public void error(String returnString) {

                        }
                    });
        }
    }


    /**
     * Dispatches by view id: the search box opens global search, and the message view opens the
     * system news list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_index_et_search:
                //跳转搜索
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
            case R.id.tab_index_message:
                Utils.goToOtherClass(getActivity(), SystemNewsActivity.class);
                break;
        }
    }

    /**
     * Moves a view into container only when needed. If it is already there it returns; if another
     * parent holds it, that parent removes it first, since Android's addView throws
     * IllegalStateException for a view that still has a parent.
     */
    private void attachTo(ViewGroup container, View view) {
        if (view.getParent() == container) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /**
     * Releases the ButterKnife bindings. The section views kept in fields survive, and attachTo
     * places them in the new container on the next build.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
