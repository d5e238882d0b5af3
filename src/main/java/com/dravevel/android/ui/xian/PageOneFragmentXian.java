/*
 * Builds the home tab: a top banner, a paged grid of shortcut modules with indicator bars, a
 * rotating headline strip, and a column of sections appended to tabIndexContent (self-drive card,
 * scenic/hotel/line recommendation tabs, hot topics, hot activities, hot information). onCreate
 * looks up the sibling TabIndexFragmentXian, whose layout inflater, banner loader, message counter
 * and scroll view the rest of the code calls, so the lookup must succeed before onCreateView runs
 * initView. Each section sends its own request and fills itself in the callback; most sections
 * stay hidden until a non-empty answer arrives. The recommendation tabs share scenicList,
 * hotelList and lineList as "already loaded" markers and per-tab dp heights that size the pager,
 * with ad heights added in. onDestroyView unbinds the ButterKnife views and drops the cached
 * section views so the next view inflates new ones.
 */
package com.dravevel.android.ui.xian;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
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

/**
 * Fragment for the home page content; it relies on a TabIndexFragmentXian being registered in the
 * same FragmentManager before it is created.
 */
public class PageOneFragmentXian extends Fragment {

    //        Banner
    @BindView(R.id.tab_index_banner)
    MyIndexBanner tabIndexBanner;
    //        通知
    @BindView(R.id.include_ll_news)
    LinearLayout includeLlNews;
    /**
     * Despite its name this is an ImageView; getNewsData sets the headlines picture on it.
     */
    @BindView(R.id.news_tv_title)
    ImageView newsTvTitle;
    /**
     * Bound from the layout; no code here reads or changes it after binding.
     */
    @BindView(R.id.tab_index_iv_scanning)
    ImageView tabIndexIvScanning;//        搜索
    /**
     * Its background is made semi-transparent in initView, and a tap on it opens the global search
     * through onViewClicked.
     */
    @BindView(R.id.tab_index_et_search)
    TextView tabIndexEtSearch;//        消息
    /**
     * Receives the unread message count from tabIndexFragment.getCountMessage; a tap opens the
     * system news screen.
     */
    @BindView(R.id.tab_index_message)
    TextViewMessage tabIndexMessage;
    /**
     * Title bar whose background alpha is lowered to 100 of 255 in initView.
     */
    @BindView(R.id.tab_index_title)
    LinearLayout tabIndexTitle;
    /**
     * Pager of module grids; each page holds at most APPLY_NUM entries built in
     * setTabProductApply.
     */
    @BindView(R.id.tab_index_module)
    BounceBackViewPager tabIndexModule;//        应用模块
    /**
     * Row of bar views, one per module page; the bar for the shown page gets the main shape and
     * the rest the gray one.
     */
    @BindView(R.id.tab_index_indicator)
    LinearLayout indicator;
    //        新闻
    @BindView(R.id.news_viewpager)
    ViewPager newsViewPager;
    /**
     * Holds one dot per headline in the same order as newsViewList.
     */
    @BindView(R.id.ll_newss_indicator)
    LinearLayout llNewsIndicator;
    /**
     * Vertical container; sections are appended in the order initView calls them, so that call
     * order is the on-screen order.
     */
    @BindView(R.id.tab_index_content)
    LinearLayout tabIndexContent;
    /**
     * Whole module area; hidden when the module list is null or empty.
     */
    @BindView(R.id.tab_index_rl_module)
    LinearLayout tabIndexRlModule;
    /**
     * One inflated grid page per module page; cleared and rebuilt on each setTabProductApply call.
     */
    private List<View> modulePagerView = new ArrayList<>();
    private MyViewPagerAdapter modulePagerAdapter;
    /**
     * Headlines from the latest getNewsData answer; cleared before each request so items are not
     * added twice.
     */
    private List<NewsEntity> newsList = new ArrayList<>();
    /**
     * Parallel to indicatorList: index i holds headline i's text view, and the indicatorList entry
     * at i is its dot.
     */
    private List<TextView> newsViewList = new ArrayList<>();
    private NewsViewPagerAdapter newsPagerAdater;
    private List<ImageView> indicatorList = new ArrayList<>();

    /**
     * Display width in pixels, read once in onCreate; it sizes the top banner and splits the
     * recommendation tab titles evenly.
     */
    private int screenWidth;
    /**
     * Null means the recommendation block has not been inflated for the current fragment view;
     * onDestroyView resets it so a new view gets a new block.
     */
    private View scenicHotelRouteContainerView;
    private Unbinder unbinder;
    /**
     * Pager of the recommendation tabs; its height is set in dp from the per-tab heights whenever
     * a tab's data loads or a tab is selected.
     */
    private ViewPager viewPager;
    /**
     * Both lists are indexed by tab position and filled in addScenicHotelRoute: the ad image and
     * the list view of each tab page.
     */
    private List<ImageView> imgList = new ArrayList<>();
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * Extra dp height per tab for its ad picture, 0 or 150; the data getters read indexes 0, 1 and
     * 2.
     */
    private Integer[] adHeight = new Integer[3];
    /**
     * Page heights in dp for each tab, set when that tab's data arrives and read by
     * selectedPageCall when the tab is shown again.
     */
    private int sceneryHeight = 0, hotelHeight = 0, lineHeight = 0;
    /**
     * A non-empty list means that tab is already loaded, so getRecommendData sends no new request
     * for it.
     */
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    /**
     * Row holding the recommendation tab titles; emptied and refilled on each addScenicHotelRoute
     * call.
     */
    private LinearLayout llHot;
    /**
     * Tab titles from resources; their count sets how many recommendation tabs and pages are
     * built.
     */
    private String[] recommendTitle;
    private View selfDriveView;
    private View hotTopicsView;//热门专题
    /**
     * Adapter of the hot topics list, replaced on each successful hot topics answer.
     */
    private CommonAdapter<NewsEntity> newsAdapter;
    /**
     * Sent as a string argument to getSceneryList; nothing in this class changes it from 0.
     */
    private int distinct = 0;
    /**
     * Copied from Config.REGION at each hotel request.
     */
    private String region = "";
    /**
     * getHotInformation splits its answer: items from index 2 on go to infoList, the first two
     * fill bannerImg, bannerName and infoBannerList.
     */
    private List<NewsEntity> infoList = new ArrayList<>();
    private List<String> bannerImg = new ArrayList<>();
    /**
     * Holds exactly two banner titles; getHotInformation replaces it with a new array before each
     * request so old titles do not linger.
     */
    private String[] bannerName = new String[2];
    private List<NewsEntity> infoBannerList = new ArrayList<>();

    //    模块圖標
    private Integer[] icons = {R.mipmap.home_destination_menu_default, R.mipmap.home_scenic_spot_default, R
            .mipmap.home_hotel_default, R.mipmap.home_food_default, R.mipmap.home_play_default, R.mipmap
            .home_find_default, R.mipmap.home_side_default, R.mipmap.home_robot_default, R.mipmap.home_line_default, R
            .mipmap.home_strategy_default};
    /**
     * Example: 12 modules give two pages, the first with 10 entries and the second with 2.
     */
    private int APPLY_NUM = 10;//应用一个panel最多显示的模块数量
    /**
     * Indicator bars in page order; onPageSelected walks it to move the highlight.
     */
    private List<View> applyIndicatorList = new ArrayList<>();

    private View hotActivitiesView;//热门活动
    /**
     * Adapter of the hot activities grid, rebuilt on each answer with data.
     */
    private CommonAdapter<NewsEntity> hotActivityAdapter;
    private View hotInformationView;//资讯
    /**
     * newsBanner and newsListView point into the most recently inflated hot information view,
     * which the getHotInformation callback fills.
     */
    private MyIndexBanner newsBanner;
    private MyListView newsListView;
    /**
     * Grid of hot activities; cached per fragment view and set to null in onDestroyView, which the
     * getHotActivity callback checks.
     */
    private MyGridview gridview;
    /**
     * Set in onCreate from the sibling fragment list; if none is found it stays null and
     * initView's calls on it throw.
     */
    private TabIndexFragmentXian tabIndexFragment;

    //        意图
    private Intent intent = null;
    /**
     * Updated in onPageSelected; the module click handler routes taps only when it is 0.
     */
    private int currentPageIndex = 0;    // 当前应用panle下标


    /**
     * Reads the screen width and finds the sibling fragment before any view exists, since initView
     * needs both.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取屏幕的宽度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels of the default display, not of this fragment's container.
        screenWidth = wm.getDefaultDisplay().getWidth();
        // The search stops at the first TabIndexFragmentXian found; entries can be null, which the
        // check below skips.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof TabIndexFragmentXian) {
                tabIndexFragment = (TabIndexFragmentXian) fragment;
                break;
            }
        }
        // Logs the lookup result; "null" in the log means initView will fail on its first call
        // through tabIndexFragment.
        LogUtil.e("" + tabIndexFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.activity_index_one_xian, container, false);
        // Binding must come before initView, which touches the bound views; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        LogUtil.e("" + tabIndexFragment);
        initView();
        return view;
    }

    //    初始化組件
    public void initView() {
        // Empty lists make getRecommendData request fresh data for the new view instead of
        // treating tabs as loaded.
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
//        后加樣式
        tabIndexEtSearch.getBackground().setAlpha(120);
        tabIndexTitle.getBackground().setAlpha(100);
        //        动态给banner设置高度
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(screenWidth, (int)
                (screenWidth * 0.5833333333333334));
        tabIndexBanner.setLayoutParams(bannerParams);

        // The name array drives the loop; icons are read at the same index.
        String[] name = getResources().getStringArray(R.array.index_apply_name);
        List<ApplyModuleEntity> list = new ArrayList<ApplyModuleEntity>();
        for (int i = 0; i < name.length; i++) {
            ApplyModuleEntity entity = new ApplyModuleEntity();
            entity.setImg(icons[i]);
            entity.setName(name[i]);
            list.add(entity);
        }
//        应用模块
        setTabProductApply(list);
//        滾動界面
        getNewsData();
//        设置消息提醒数量
        tabIndexFragment.getCountMessage(tabIndexMessage);
//        获取app主页推荐数据
        recommendTitle = getResources().getStringArray(R.array.index_recommend_title);
        // The self-drive card goes first in tabIndexContent, before the recommendation block.
        addSelfDrive();
//        app主页推荐 景点、酒店、线路
        addScenicHotelRoute(tabIndexContent, recommendTitle);
//        app主页banner
        tabIndexFragment.setBanner(tabIndexBanner, 1, "index_top");
        //热门专题
        addHotTopics();
        //热门活动
        addHotActivities();
        //热门资讯
        addHotInformation();
    }


    /**
     * 初始化產品模塊
     */
    public void setTabProductApply(List<ApplyModuleEntity> list) {

        // Each indicator bar is 10 by 5 dp with 5 dp margins on all sides; this one params object
        // is shared by every bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(this.getActivity(), 10),
                Utils.dip2px(this.getActivity(), 5));
        params.setMargins(Utils.dip2px(this.getActivity(), 5),
                Utils.dip2px(this.getActivity(), 5),
                Utils.dip2px(this.getActivity(), 5),
                Utils.dip2px(this.getActivity(), 5));

        // A null or empty list hides the module area and leaves the pager and bars as they were.
        if (!Utils.isnotNull(list) || list.size() < 1) {
            tabIndexRlModule.setVisibility(View.GONE);
            return;
        }
        tabIndexRlModule.setVisibility(View.VISIBLE);
//        判断指示器的数量
        int num = list.size() / APPLY_NUM;
        if (list.size() % APPLY_NUM > 0) {
            num++;
        }
//        清除
        modulePagerView.clear();
        indicator.removeAllViews();
        applyIndicatorList.clear();
        for (int i = 0; i < num; i++) {
            // Each page is its own inflated grid, inflated with no parent.
            View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.viewpager_one, null);
            final MyGridview gridview = view.findViewById(R.id.gv_one);
            List<ApplyModuleEntity> data = new ArrayList<ApplyModuleEntity>();
            int n;
            // n is the exclusive end of page i's slice, the smaller of list.size() and
            // APPLY_NUM*(i+1): with 12 modules, page 1 takes indexes 10 and 11.
            if (list.size() > APPLY_NUM * (i + 1)) {
//                说明下一页有数据
                n = APPLY_NUM * (i + 1);
            } else {
                n = list.size();
            }
            for (int j = APPLY_NUM * i; j < n; j++) {
                data.add(list.get(j));
            }

            // Each page gets its own adapter over its slice; the override decides what a tap does.
            MygridviewAdapter adapter = new MygridviewAdapter(this.getActivity(), data) {
                @Override
                public boolean interceptIntent(String text, int i1) {
                    LogUtil.e(text + "---" + i1);
                    // Routing keys on the current page and i1; only page 0 has cases, so a tap on
                    // a later page starts nothing. Case numbers follow the order of the icons
                    // array.
                    switch (currentPageIndex) {
                        case 0:
                            switch (i1) {
                                case 0:
                                    //目的地
                                    ((TabMainActivity) getActivity()).switchTo(1);
                                    break;
                                case 1:
                                    //景点
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), ScenicListActivity
                                            .class);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    //酒店
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), HotelActivity.class);
                                    startActivity(intent);
                                    break;
                                case 3:
                                    //美食
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), FoodListActivity
                                            .class);
                                    // The food list gets type 1 and its title as extras.
                                    intent.putExtra("type", 1);
                                    intent.putExtra("title", "美食");
                                    startActivity(intent);
                                    break;
                                case 4:
                                    //玩乐
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), FunActivity.class);
                                    startActivity(intent);
                                    break;
                                case 5:
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), SceneryListActivity
                                            .class);
                                    startActivity(intent);
                                    break;
                                case 6:
                                    //附近
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), NearListActivity
                                            .class);
                                    startActivity(intent);
                                    break;
                                case 7:
                                    //智能机器人
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), RobotActivity.class);
                                    startActivity(intent);
                                    break;
                                case 8:
                                    //线路
                                    intent = new Intent(PageOneFragmentXian.this.getActivity(), LineActivity.class);
                                    // The line screen gets its title as an extra.
                                    intent.putExtra("title", "线路");
                                    startActivity(intent);
                                    break;
                                case 9:
                                    //攻略
                                    Bundle bundle = new Bundle();
                                    // The travel notes screen receives tag "1" in its bundle.
                                    bundle.putString("tag", "1");
                                    Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
                                    break;
                            }
                            break;
                    }
                    // Returns true for every tap, whether or not a case matched.
                    return true;
                }
            };
            gridview.setAdapter(adapter);
            modulePagerView.add(view);

//              初始化指示器大小
            View v = LayoutInflater.from(this.getActivity()).inflate(R.layout.robot_tag_cricle, null);
            if (i == 0) {
                v.setBackground(getResources().getDrawable(R.drawable.shape_main_rectangle));
            } else {
                v.setBackground(getResources().getDrawable(R.drawable.shape_gray_rectangle));
            }
            v.setLayoutParams(params);
            indicator.addView(v);
            applyIndicatorList.add(v);
        }

        // The pager adapter is made only after every page is in modulePagerView.
        modulePagerAdapter = new MyViewPagerAdapter(this.getActivity(), modulePagerView);
        tabIndexModule.setAdapter(modulePagerAdapter);

        // Asking the parent not to intercept lets horizontal swipes reach the module pager;
        // returning false leaves the event for the pager itself.
        tabIndexModule.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //传递事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        //        监听页面切换的监听
        tabIndexModule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Repeated while the pager scrolls so the parent keeps letting the gesture
                // through.
                tabIndexModule.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onPageSelected(int position) {
                // Nothing to highlight when no pages were built.
                if (modulePagerView.size() < 1) return;
//                记录当前页面
                currentPageIndex = position;
                // Every bar is reset to gray and then the selected one set to the main shape, so
                // exactly one bar is highlighted when position is in range.
                for (int i = 0; i < applyIndicatorList.size(); i++) {
                    applyIndicatorList.get(i).setBackground(getResources().getDrawable(R.drawable.shape_gray_rectangle));
                    if (i == position) {
                        applyIndicatorList.get(position).setBackground(getResources().getDrawable(R.drawable
                                .shape_main_rectangle));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取滚动消息框数据
     */
    public void getNewsData() {
        // The strip's leading picture is set before the request, so it shows even while headlines
        // load.
        newsTvTitle.setImageResource(R.mipmap.home_image_headlines);
        newsList.clear();
        // Requests headline news of category Constant.TTXW; answers go to success or error below.
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC,
                Constant.TTXW, "5", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity
                        ()) {
                    @Override
                    public void success(HttpResultBean<NewsEntity> bean) {
                        // onDestroyView unbinds the views; an answer arriving after that has
                        // nowhere to go.
                        if (includeLlNews == null) {
                            return;
                        }
                        // With items, the strip is built from them; with none, the whole strip is
                        // hidden.
                        if (bean.getDatas().size() > 0) {
                            for (NewsEntity entity : bean.getDatas()) {
                                newsList.add(entity);
                            }
                            //                    设置消息
                            setNewsAdapter(newsList);
                        } else {
                            includeLlNews.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String ex) {
                        // On a failed request the strip is hidden, provided the views are still
                        // bound.
                        if (includeLlNews != null)
                            includeLlNews.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 自驾遊助手模块
     */
    private void addSelfDrive() {
        // Inflated and attached once per fragment view. Later calls add nothing.
        if (selfDriveView == null) {
            // Inflated through the sibling fragment's inflater with no parent, then appended to
            // tabIndexContent below.
            selfDriveView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_self_drive, null);
            selfDriveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the card opens the nearby map.
                    Utils.goToOtherClass(PageOneFragmentXian.this.getActivity(), NearMapActivity.class);
                }
            });
            TextView txtTitle = (TextView) selfDriveView.findViewById(R.id.tab_item_title);
            ImageView iv_self_drive = selfDriveView.findViewById(R.id.iv_self_drive);
            // Glide.with(this) ties the image load to this fragment's lifecycle; the picture is
            // drawn with rounded corners.
            Glide.with(this).load(R.mipmap.default_drive)
                    .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 5))).into
                    (iv_self_drive);
            txtTitle.setText("自驾游助手");
            tabIndexContent.addView(selfDriveView);
        }
    }

    /**
     * Builds one text view and one dot per headline and hands them with the pager to
     * NewsViewPagerAdapter.
     */
    public void setNewsAdapter(final List<NewsEntity> dataList) {
        // All three collections are cleared so a repeat call does not keep old views or dots.
        newsViewList.clear();
        indicatorList.clear();
        //            清除下小圆点
        llNewsIndicator.removeAllViews();
        // An empty list hides the strip and builds no adapter, leaving the pager's old adapter in
        // place.
        if (dataList.size() < 1) {
            includeLlNews.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < dataList.size(); i++) {

                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout
                        .tab_index_news_item, null);
                // Each click handler keeps its own index so it opens its own headline.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page address is Constant.NEWS_HTML followed by the headline's id.
                        RequestHtmlData.hrefHtmlPage(Constant.NEWS_HTML + dataList.get(finalI).getId());
                    }
                });
                view.setText(dataList.get(i).getTitle());
                newsViewList.add(view);

                //            添加小圆点
                ImageView img = new ImageView(getActivity());
                // The first dot starts highlighted, matching the pager's first page.
                if (i == 0) {
                    img.setImageResource(R.drawable.shape_main_radius);
                } else {
                    img.setImageResource(com.dravevel.guide.R.drawable.shape_gray_radius);
                }
                // Each dot is 5 by 5 dp with 3 dp on each side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(this.getActivity(), 5),
                        Utils.dip2px(this.getActivity(), 5));
                params.leftMargin = Utils.dip2px(getActivity(), 3);
                params.rightMargin = Utils.dip2px(getActivity(), 3);
                indicatorList.add(img);
                llNewsIndicator.addView(img, params);

            }
                /*
                新闻滚动框
                 */
            newsPagerAdater = new NewsViewPagerAdapter(getActivity(), newsViewList, newsViewPager,
                    indicatorList);
            // Setting the adapter replaces any earlier headline pages.
            newsViewPager.setAdapter(newsPagerAdater);
        }
    }


    /**
     * 热门专题模块
     */
    private void addHotTopics() {
        // Created and attached once per fragment view. The section stays hidden until a response
        // with at least one item arrives.
        if (hotTopicsView == null) {
            // Inflated once per fragment view; later calls only refresh the list.
            hotTopicsView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_topics, null);
            TextView txtTitle = (TextView) hotTopicsView.findViewById(R.id.tab_item_title);
            txtTitle.setText("热门专题");
            TextView txtMore = (TextView) hotTopicsView.findViewById(R.id.tab_hot_topics_more);
            // The "more" link opens IndexHotActivity with type 1; hot activities use type 2.
            txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    Utils.goToOtherClass(PageOneFragmentXian.this.getActivity(), IndexHotActivity.class, bundle);
                }
            });
            tabIndexContent.addView(hotTopicsView);
            // The section starts hidden and is shown only after an answer with at least one topic.
            hotTopicsView.setVisibility(View.GONE);
        }
        // Looked up on every call; the list is hidden until the answer is parsed.
        final MyListView listView = (MyListView) hotTopicsView.findViewById(R.id.tab_hot_topics_list);
        listView.setVisibility(View.GONE);

        // A local list, not the headline field of the same name; it holds only this request's
        // topics.
        final List<NewsEntity> newsList = new ArrayList<>();

        // Requests items of category Constant.RMZT with the value "2" among the arguments.
        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMZT, "2",
                Constant.VIEWCOUNTDEST, "", "", new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("热门专题---" + s);
                        try {
                            //解析json
                            JSONObject jsonObject = new JSONObject(s);
                            // getJSONArray throws when "datas" is missing; the catch below logs it
                            // and the section stays hidden.
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            // The list is shown before the code check, but the section around it
                            // stays hidden unless items arrive.
                            listView.setVisibility(View.VISIBLE);
                            int errorCode = jsonObject.getInt("code");
                            // Only code 0 with at least one item fills the list; any other answer
                            // leaves the section hidden.
                            if (errorCode == 0) {
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Gson gson = new Gson();
                                        NewsEntity entity = gson.fromJson(jsonArray.getString(i), NewsEntity.class);
                                        newsList.add(entity);
                                    }
                                    // Each answer gets a new adapter over its own item list.
                                    newsAdapter = new PageOneNewsAdapter(getActivity(), newsList, R
                                            .layout.tab_hot_topic_item);
                                    listView.setAdapter(newsAdapter);
                                    hotTopicsView.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            Log.e(e.toString());
                        }
                    }

                    @Override
                    public boolean onCache(String s) {
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 热门活动模块
     */
    private void addHotActivities() {
        // Detaches an earlier attached copy first, since addView below throws when the view
        // already has a parent; a repeat call thus moves the section to the end.
        tabIndexContent.removeView(hotActivitiesView);
        if (hotActivitiesView == null) {
            // Inflated once per fragment view and reused by later calls.
            hotActivitiesView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_activities, null);
        }

        TextView txtTitle = (TextView) hotActivitiesView.findViewById(R.id.tab_item_title);
        txtTitle.setText("热门活动");
        TextView txtMore = (TextView) hotActivitiesView.findViewById(R.id.tab_hot_activities_more);
        // A new listener replaces the previous one on each call.
        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                Utils.goToOtherClass(PageOneFragmentXian.this.getActivity(), IndexHotActivity.class, bundle);
            }
        });

        // The grid is looked up once per fragment view; onDestroyView clears it.
        if (gridview == null) {
            gridview = (MyGridview) hotActivitiesView.findViewById(R.id.tab_hot_activities_gridview);
        }

        tabIndexContent.addView(hotActivitiesView);
        // The section stays hidden until getHotActivity receives at least one item.
        hotActivitiesView.setVisibility(View.GONE);
        getHotActivity();
    }

    /**
     * 热门活动：获取热门活动的内容
     */
    public void getHotActivity() {
        // The grid is hidden until an answer with items arrives.
        gridview.setVisibility(View.GONE);
        // Captured by the adapter below, so it holds the items the grid shows.
        final List<NewsEntity> list = new ArrayList<NewsEntity>();
        // Requests items of category Config.RMHD with the value "4" among the arguments.
        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config
                .RMHD, "4", Constant.VIEWCOUNTDEST, "", "", new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("热门活动---" + s);
                // onDestroyView drops the grid; an answer arriving after that has nowhere to go.
                if (gridview == null) {
                    return;
                }
                try {
                    //解析json
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("datas");
                    int errorCode = jsonObject.getInt("code");
                    // Code 0 with at least one item fills and shows the grid; any other answer
                    // leaves the section hidden.
                    if (errorCode == 0) {
                        if (jsonArray.length() > 0) {
                            list.clear();
                            gridview.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                NewsEntity entity = gson.fromJson(jsonArray.getString(i), NewsEntity.class);
                                list.add(entity);
                            }
                            // The adapter's convert fills one grid cell per item.
                            hotActivityAdapter = new CommonAdapter<NewsEntity>(getActivity(), list,
                                    R.layout.tab_hot_activities_item) {
                                @Override
                                public void convert(ViewHolder holder, final NewsEntity m) {

                                    // Glide.with(tabIndexFragment) ties the load to the sibling
                                    // fragment's lifecycle; the banner default image shows while
                                    // loading and on failure.
                                    Glide.with(tabIndexFragment).load(m.getCover())
                                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                            .transform(new GlideRoundTransform(getActivity(), Utils.px2dip
                                                    (getActivity(), 8)))
                                            .error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_hot_activity_img));
                                    // String concatenation turns a null title into the text "null"
                                    // rather than passing null.
                                    holder.setText(R.id.item_hot_activity_name, m.getTitle() + "");
                                    // Shows the item's open time after a fixed label.
                                    holder.setText(R.id.item_hot_activity_time, "活动时间：" + m.getOpenTime());
                                    holder.setOnClickListener(R.id.item_hot_activity_img, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the activity page through RequestHtmlData with
                                            // the item's id, title, summary and cover.
                                            RequestHtmlData.hrefHtmlPage(Constant.ACTIVITY, m.getId() + "", m
                                                    .getTitle(), m.getSummary(), m.getCover(), "", true);
                                        }
                                    });
                                }
                            };
                            gridview.setAdapter(hotActivityAdapter);
                            hotActivitiesView.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onCache(String s) {
                // Returning false declines the cached string, as in addHotTopics.
                return false;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 热门资讯模块
     */
    private void addHotInformation() {
        //热门咨询
        hotInformationView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_information, null);
        // The view assigned above is inflated anew on each call, unlike the other sections, which
        // reuse a cached view.
        TextView txtTitle = (TextView) hotInformationView.findViewById(R.id.tab_item_title);
        txtTitle.setText("热门资讯");
        TextView txtMore = (TextView) hotInformationView.findViewById(R.id.tab_hot_information_more);
        // The "more" link opens the information list screen.
        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToOtherClass(PageOneFragmentXian.this.getActivity(), InformationActivity.class);
            }
        });

        // These two fields now point into the view just inflated, which the callback fills.
        newsBanner = (MyIndexBanner) hotInformationView.findViewById(R.id.tab_hot_information_banner);
        newsListView = (MyListView) hotInformationView.findViewById(R.id.tab_hot_information_listview);
        tabIndexContent.addView(hotInformationView);
        // The section stays hidden until getHotInformation has at least one item beyond the first
        // two.
        hotInformationView.setVisibility(View.GONE);
        getHotInformation();
    }

    /**
     * 获取热门资讯的内容
     */
    public void getHotInformation() {
        // All four containers are reset so a repeat call does not mix old and new items.
        infoBannerList.clear();
        bannerName = new String[2];
        bannerImg.clear();
        infoList.clear();
        // Requests news of category Config.LYZX with the value "4" among the arguments.
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC,
                Config.LYZX, "4", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class,
                        getActivity()) {
                    @Override
                    public void success(HttpResultBean<NewsEntity> bean) {
                        // The first two items fill the banner and the rest fill the list: with 4
                        // items, indexes 0 and 1 go to the banner and 2 and 3 to the list.
                        if (bean.getDatas().size() > 0) {
                            for (int i = 0; i < bean.getDatas().size(); i++) {
                                NewsEntity entity = bean.getDatas().get(i);
                                // With a single item, bannerName[1] stays null.
                                if (i < 2) {
                                    bannerImg.add(entity.getCover());
                                    bannerName[i] = entity.getTitle();
                                    infoBannerList.add(entity);
                                } else {
                                    infoList.add(entity);
                                }
                            }
                            //                            顯示banner
                            newsBanner.setBannerStyle(5);
                            newsBanner.setIndicatorGravity(7);
                            newsBanner.setImages(bannerImg);
                            newsBanner.setBannerTitle(bannerName);
                            newsBanner.setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Log.e("选中---" + position);
                                    // The click position is treated as 1-based: position 1 opens
                                    // infoBannerList entry 0.
                                    RequestHtmlData.hrefHtmlPage(Constant.NEWS, infoBannerList.get(position - 1).getId
                                                    () + "",
                                            infoBannerList.get(position - 1).getChannelName(),
                                            infoBannerList.get(position - 1).getContent(),
                                            infoBannerList.get(position - 1).getCover(), "", true);
                                }
                            });

                            // With two or fewer items the banner is filled but the section stays
                            // hidden, since it is shown only inside this branch.
                            if (infoList.size() > 0) {
                                CommonAdapter<NewsEntity> adapter = new CommonAdapter<NewsEntity>(getActivity(),
                                        infoList, R.layout.item_information) {
                                    @Override
                                    public void convert(ViewHolder holder, final NewsEntity news) {

                                        holder.setText(R.id.item_tab_index_info_name, news.getTitle() + "");
                                        holder.setText(R.id.item_tab_index_info_address, news.getSummary() + "");
                                        // Shows the view count after a fixed label.
                                        holder.setText(R.id.item_tab_index_info_view, "浏览" + news.getViewCount());
                                        holder.setText(R.id.item_tab_index_info_view_time, news.getCreateTime() + "");

                                        // Glide.with(getActivity()) ties this load to the activity
                                        // rather than to a fragment.
                                        Glide.with(getActivity()).load(news.getCover())
                                                .placeholder(com.dravevel.guide.R.mipmap
                                                        .banner_default).error(com.dravevel.guide.R.mipmap.banner_default)
                                                .into((ImageView) holder.getView(R.id.item_tab_index_info_img));

                                        holder.setOnClickListener(R.id.item_tab_index_ll, new View
                                                .OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the news page with the item's id, channel
                                                // name, summary and cover.
                                                RequestHtmlData.hrefHtmlPage(Constant.NEWS,
                                                        news.getId() + "", news.getChannelName(), news.getSummary(), news
                                                                .getCover(), "", true);
                                            }
                                        });
                                    }
                                };

                                newsListView.setAdapter(adapter);
                                hotInformationView.setVisibility(View.VISIBLE);
                                // the view is normally already attached in addHotInformation
                                if (hotInformationView.getParent() == null) {
                                    tabIndexContent.addView(hotInformationView);
                                }
                            }
                        }
                    }

                    @Override
                    public void error(String ex) {

                    }
                });
    }


    /**
     * app主页推荐 景点、酒店、线路
     */
    public void addScenicHotelRoute(LinearLayout llContainer, String[] title) {
        // Both lists are rebuilt below, so their indexes restart at 0 and match the new tab
        // positions.
        imgList.clear();
        listViewList.clear();
        // The container, viewPager and llHot are set only on the first call for each fragment
        // view. Later calls reuse them and only rebuild the titles and pages.
        if (scenicHotelRouteContainerView == null) {

            //        获取视图   父视图的id不需要传递
            scenicHotelRouteContainerView = tabIndexFragment.getLayoutInflater().inflate(R.layout
                    .tab_index_scenic_hotel_route_one, null);
            // The pager and title row are taken from the block inflated here; later calls reuse
            // them.
            this.viewPager = (ViewPager) scenicHotelRouteContainerView.findViewById(R.id
                    .viewpager_tab_index_hot);
            // The pager starts at wrap-content height until a tab's data sets an explicit dp
            // height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            this.viewPager.setLayoutParams(params);
            llContainer.addView(scenicHotelRouteContainerView);
            llHot = (LinearLayout) scenicHotelRouteContainerView.findViewById(R.id.tab_index_ll_hot_title);
        }
        // items holds the tab pages and list the title views; both stay in tab order.
        final List<View> items = new ArrayList<>();
        final List<TextView> list = new ArrayList<>();
        // Each title is screenWidth / size pixels wide: 1080 px and three titles give 360 px each.
        final int size = title.length;
//        移除現有view
        if (llHot != null) llHot.removeAllViews();
        for (int i = 0; i < size; i++) {
            // The ad height starts at 0 until the ad answer sets it.
            adHeight[i] = 0;
            final TextView finalTvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout
                    .tab_index_hot_title, null);
            Log.e(screenWidth + "------------------" + size);
            finalTvTitle.setWidth(screenWidth / size);
            finalTvTitle.setText(title[i]);
            // The tag holds the tab index, read back on click to select the matching page.
            finalTvTitle.setTag(i);
            llHot.addView(finalTvTitle);
            list.add(finalTvTitle);//存放顶部view
            Drawable draw;
            if (i == 0) {
                // Only the first tab requests data here; the others load when selectedPageCall
                // fires for them.
                getRecommendData(i, false);
                draw = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
            } else {
                draw = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
            }
//                            这一步必须要做,否则不会显示.
            finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 15));
            // The underline drawable spans the full title width.
            draw.setBounds(0, 0, screenWidth / size, draw.getMinimumHeight());
            finalTvTitle.setCompoundDrawables(null, null, null, draw);

            finalTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single gray underline is shared by all titles, then the tapped one gets
                    // the main-colored underline.
                    Drawable draw = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                    draw.setBounds(0, 0, screenWidth / size, draw.getMinimumHeight());
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                        list.get(j).setCompoundDrawablePadding(Utils.dip2px(getActivity(), 10));
                        list.get(j).setCompoundDrawables(null, null, null, draw);
                    }
                    Drawable draws = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                    draws.setBounds(0, 0, screenWidth / size, draw.getMinimumHeight());
                    finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 10));
                    finalTvTitle.setCompoundDrawables(null, null, null, draws);

                    // Selects the page whose index was stored in the title's tag.
                    viewPager.setCurrentItem(Integer.parseInt(finalTvTitle.getTag() + ""));

                }


            });
            // Each tab page holds an ad image and a list, both recorded by tab index.
            View view = tabIndexFragment.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            MyListView listView = (MyListView) view.findViewById(R.id.tab_index_vp_listView);
            imgList.add((ImageView) view.findViewById(R.id.tab_index_vp_ad));
            // Each tab list starts with no adapter. getScenicData, getHotelData and getLineData
            // give it their own adapter once data arrives.
            listView.setAdapter(null);
            items.add(view);
            listViewList.add(listView);
        }


        // Sent after the loop so imgList already holds an image view for every tab.
        getScenicHotelLineAd("app_home_middle_ad");

        // The adapter gets the pager, the title views and the width, and calls back with the
        // selected position.
        HotViewPagerAdapter adapter = new HotViewPagerAdapter(getActivity(), items, viewPager, list,
                screenWidth, false, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int position) {
//                        处理viewpager跟着图片变化的高度
                int height = 0;
                // Positions 0, 1 and 2 map to the scenic, hotel and line heights; any other
                // position gives height 0.
                if (position == 0) {
                    height = sceneryHeight;
                } else if (position == 1) {
                    height = hotelHeight;
                } else if (position == 2) {
                    height = lineHeight;
                }
                // dip2px converts the dp height to pixels: 5 scenic rows and an ad give 5*112+150
                // = 710 dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, Utils.dip2px(PageOneFragmentXian.this.getActivity(), height));
                viewPager.setLayoutParams(params);

                // Loads the selected tab's data unless its list already holds items.
                getRecommendData(position, false);
            }
        });
        viewPager.setAdapter(adapter);
    }

    /**
     * 获取app推荐中间的广告
     */
    public void getScenicHotelLineAd(String tag) {
        // Fetches the ads for the given tag; answer item i belongs to tab i.
        RequestData.getAdvertising(tag, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {

            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                for (int i = 0; i < imgList.size(); i++) {
                    // The check uses the whole response size. If the server returns more ads than
                    // there are image views, every slot is hidden, as is a slot with no ad.
                    if (bean.getDatas().size() <= imgList.size() && i < bean.getDatas().size()) {
                        AdvertEntity entity = bean.getDatas().get(i);
                        // Only the first picture of each ad is used.
                        if (entity.getPics().size() > 0) {
                            // 150 dp is added to that tab's height when its ad has a picture. It
                            // takes effect when the tab's data loads again, as below.
                            adHeight[i] = 150;
                            Glide.with(tabIndexFragment).load(entity.getPics().get(0).toString())
                                    .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(),
                                            8)))
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                    .error(com.dravevel.guide.R.mipmap.banner_default).into(imgList.get(i));
                            // Slots without a picture, or beyond the answer's items, are hidden by
                            // the branches below.
                            imgList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            imgList.get(i).setVisibility(View.GONE);
                        }
                    } else {
                        imgList.get(i).setVisibility(View.GONE);
                    }
                }

                // The shown tab loads again, so its page height counts the ad that came in.
                getRecommendData(viewPager.getCurrentItem(), true);
            }

            @Override
            public void error(String ex) {
                // A failed ad request only logs; ad slots and heights keep their current state.
                Log.e(ex);
            }
        });
    }


    /**
     * 按頁籤获取数据
     */
    public void getRecommendData(int position, boolean isRefresh) {
        // Loads the tab at position unless its list already holds items; isRefresh forces a new
        // request.
        Log.e("获取数据getRecommendData");
        // The refresh clears all three lists, not only the one for this position.
        if (isRefresh) {
            scenicList.clear();
            hotelList.clear();
            lineList.clear();
        }
        switch (position) {
            case 0:
                // An empty list means not loaded; an answer with no items leaves it empty, so the
                // next selection asks again.
                if (scenicList.size() < 1) {
                    getScenicData(position);
                }
                break;
            case 1:
                if (hotelList.size() < 1) {
                    getHotelData(position);
                }
                break;
            case 2:
                if (lineList.size() < 1) {
                    getLineData(position);

                }
                break;
        }
    }

    /**
     * 获取景点列表
     */
    public void getScenicData(final int position) {
        // Repeats the emptiness check, so a direct call also sends no request when data is
        // present.
        if (scenicList.size() < 1) {
            RequestData.getSceneryList("", "", "", "1", "5", "", distinct + "", "",
                    "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<ScenicEntity> bean) {
                            if (bean.getDatas().size() > 0) {
                                // The list field is replaced with the answer's own list.
                                scenicList = bean.getDatas();
                                PageOneScenicAdapter adapter = new PageOneScenicAdapter(getActivity(),
                                        scenicList, R.layout
                                        .item_list_scenic);
                                // Each scenic row counts 112 dp, plus the ad height: 5 rows and no
                                // ad give 560 dp.
                                sceneryHeight = scenicList.size() * 112 + adHeight[0];
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                        (LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(),
                                                sceneryHeight));
                                viewPager.setLayoutParams(params);
                                // The adapter goes to the list view of the requesting tab.
                                listViewList.get(position).setAdapter(adapter);
                            }
                            // Scrolls the sibling fragment's tabIndexRefresh view to the top after
                            // every successful answer, even one with no items.
                            tabIndexFragment.tabIndexRefresh.fullScroll(View.FOCUS_UP);
                        }

                        @Override
                        public void error(String ex) {

                        }
                    });
        }
    }


    /**
     * 请求酒店数据
     */
    public void getHotelData(final int position) {
        if (hotelList.size() < 1) {
            // The region is read from Config at each request.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "", "", "", "", "", "5", "1", "", "", "", "", "", "", "", "",
                    new HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<HotelEntity> bean) {
                            if (bean.getDatas().size() > 0) {
                                // The list field is replaced with the answer's own list.
                                hotelList = bean.getDatas();
                                PageOneHotelAdapter adapter = new PageOneHotelAdapter(getActivity(),
                                        hotelList,
                                        R.layout.item_list_hotel);
                                // Each hotel row counts 109 dp, plus the ad height: 3 hotels with
                                // an ad give 327+150 = 477 dp.
                                hotelHeight = hotelList.size() * 109 + adHeight[1];
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                        (LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(),
                                                hotelHeight));
                                viewPager.setLayoutParams(params);
                                listViewList.get(position).setAdapter(adapter);
                            }
                        }

                        @Override
                        public void error(String ex) {

                        }
                    });
        }

    }

    /**
     * 获取线路数据
     */
    public void getLineData(final int position) {
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "", "",
                    new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<LineEntity> bean) {
                            if (bean.getDatas().size() > 0) {
                                // Items are appended; the guard above means the list was empty
                                // beforehand.
                                for (LineEntity entity : bean.getDatas()) {
                                    lineList.add(entity);
                                }
                                PageOneLineAdapter adapter = new PageOneLineAdapter(getActivity(),
                                        lineList, R.layout
                                        .item_line_list);
                                // Each line row counts 111 dp, plus the ad height: 4 lines with no
                                // ad give 444 dp.
                                lineHeight = lineList.size() * 111 + adHeight[2];
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                        (LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(),
                                                lineHeight));
                                viewPager.setLayoutParams(params);
                                listViewList.get(position).setAdapter(adapter);
                                Log.e("线路总数----" + lineList.size());
                            }
                        }

                        @Override
                        public void error(String ex) {

                        }
                    });
        }
    }

    /**
     * ButterKnife routes taps on the search field and the message icon here.
     */
    @OnClick({R.id.tab_index_et_search, R.id.tab_index_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_index_message:
                Utils.goToOtherClass(getActivity(), SystemNewsActivity.class);
                break;
            case R.id.tab_index_et_search:
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The view hierarchy is gone after this; the steps below make later callbacks and the next
        // onCreateView start clean.
        super.onDestroyView();
        // unbind sets the bound view fields to null, which the getNewsData callback checks for.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Nulling the cached section views makes the next initView inflate new ones and attach
        // them to the new tabIndexContent.
        selfDriveView = null;
        scenicHotelRouteContainerView = null;
        hotTopicsView = null;
        hotActivitiesView = null;
        // A null grid tells a late getHotActivity answer to do nothing.
        gridview = null;
    }
}
