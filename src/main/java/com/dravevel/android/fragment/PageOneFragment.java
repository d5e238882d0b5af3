/*
 * Builds the app's home page inside a tab: a search bar and message badge, a top banner, a paged
 * grid of module shortcuts, a news ticker, a self-drive entry, a three-tab pager of recommended
 * scenic spots, hotels and routes, and sections for hot topics, activities and information.
 * onCreate finds the host TabIndexFragment, which lends its inflater, banner setup, message count
 * and scroll view to the rest. onCreateView binds the layout and runs initView, which appends each
 * section to tabIndexContent in a fixed order and starts its network request. Most sections stay
 * hidden until their callback brings data. The recommendation pager's height is set from item
 * counts plus ad height.
 */
package com.dravevel.android.fragment;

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
import com.dravevel.android.ui.index.TabIndexFragment;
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
 * 首页
 */
public class PageOneFragment extends Fragment {

    @BindView(R.id.tab_index_message)
    TextViewMessage tabIndexMessage;
    @BindView(R.id.tab_index_banner)
    MyIndexBanner tabIndexBanner;
    @BindView(R.id.tab_index_module)
    BounceBackViewPager tabIndexModule;
    @BindView(R.id.rl_module)
    LinearLayout tabIndexRlModule;
    @BindView(R.id.tab_index_content)
    LinearLayout tabIndexContent;
    @BindView(R.id.tab_index_title)
    LinearLayout tabIndexTitle;
    @BindView(R.id.tab_index_et_search)
    TextView tabIndexEtSearch;
    @BindView(R.id.tab_index_iv_scanning)
    ImageView tabIndexIvScanning;
    ImageView newsTvTitle;
    ViewPager newsViewPager;
    LinearLayout indicator;
    private MyIndexBanner newsBanner;
    private MyListView newsListView;
    private View hotTopicsView, hotActivitiesView, hotInformationView;
    private MyGridview gridview;
    LinearLayout includeLlNews;
    LinearLayout llNewsIndicator;
    private LinearLayout llHot;
    /**
     * Adapter over modulePagerView, one page per group of APPLY_NUM shortcut modules; rebuilt each
     * time setTabProductApply runs.
     */
    private MyViewPagerAdapter modulePagerAdapter;
    private List<View> modulePagerView = new ArrayList<>();
    private List<NewsEntity> newsList = new ArrayList<>();
    private List<TextView> newsViewList = new ArrayList<>();
    private List<ImageView> indicatorList = new ArrayList<>();
    private List<ImageView> imgList = new ArrayList<>();
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * Extra page height in dp added for the ad image on each recommendation tab (index 0 scenic, 1
     * hotel, 2 route). It is reset to 0 per tab in addScenicHotelRoute and set to 150 when that
     * tab's ad has a picture.
     */
    private Integer[] adHeight = new Integer[3];
    /**
     * Last computed pager height in dp for the scenic tab, reused by the page-selected callback
     * when the user swipes back to it; stays 0 until scenic data first arrives.
     */
    private int sceneryHeight = 0;
    private int hotelHeight = 0;
    private int lineHeight = 0;
    private ViewPager viewPager;
    private CommonAdapter<NewsEntity> newsAdapter, hotActivityAdapter;
    private NewsViewPagerAdapter newsPagerAdater;
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    private List<NewsEntity> infoList = new ArrayList<>();
    private List<String> bannerImg = new ArrayList<>();
    private String[] bannerName = new String[2];
    private List<NewsEntity> infoBannerList = new ArrayList<>();
    /**
     * Sent as a string with the scenery list request; it is never changed here, so every request
     * carries "0".
     */
    private int distinct = 0;
    private String region = "";

    private View selfDriveView;
    private String[] recommendTitle;
    private View scenicHotelRouteContainerView;
    /**
     * Host fragment found in onCreate. initView and several callbacks call it without a null
     * check, so it must be found before the view is built.
     */
    private TabIndexFragment tabIndexFragment;//所在的TabIndexFragment引用
    /**
     * Display width in pixels, used for the banner height and to split the recommendation tab
     * titles evenly.
     */
    private int screenWidth;
    private Unbinder unbinder;
    /**
     * Icon i pairs with name i of the index_apply_name array in initView, so that array may hold
     * at most as many entries as this one does.
     */
    private Integer[] icons = {
            R.mipmap.home_destination_menu_default, R.mipmap.home_scenic_spot_default,
            R.mipmap.home_hotel_default, R.mipmap.home_food_default, R.mipmap.home_play_default,
            R.mipmap.home_find_default, R.mipmap.home_side_default,
            R.mipmap.home_robot_default, R.mipmap.home_line_default, R.mipmap.home_strategy_default};

    /**
     * 应用模块个数
     */
    private int APPLY_NUM = 10;
    /**
     * Page indicator views for the module pager, in page order; onPageSelected highlights the
     * entry whose index equals the selected page.
     */
    private List<View> applyIndicatorList = new ArrayList<>();
    /**
     * Reused holder for the Intent built by each shortcut click; each case overwrites it before
     * starting the activity.
     */
    private Intent intent = null;
    /**
     * Index of the module page now shown; interceptIntent only acts while it is 0, so its switch
     * cases refer to entries of the first page.
     */
    private int currentPageIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the screen width once, before any view exists, so initView can size views from it.
        screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // Walks the fragments of this fragment's manager and keeps the first TabIndexFragment;
        // null entries in that list are skipped.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment != null && fragment instanceof TabIndexFragment) {
                tabIndexFragment = (TabIndexFragment) fragment;
                break;
            }
        }
        LogUtil.e(tabIndexFragment + "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching, and the container only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.activity_index_one, container, false);
        // ButterKnife fills the @BindView fields and wires onViewClicked. The Unbinder is kept so
        // onDestroyView can release those bindings.
        unbinder = ButterKnife.bind(this, view);
        LogUtil.e(tabIndexFragment + "");
        // Builds every section and starts its requests right away, so the bindings above must
        // already be in place.
        initView();
        return view;
    }

    public void initView() {
        // Empties the recommendation lists, so getRecommendData fetches each tab again for the new
        // view.
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        // Alpha runs 0 to 255, so 120 and 0x64 (100) leave both backgrounds a little under half
        // opaque. The banner below is sized from the screen width, for example 1080 px wide gives
        // a height of 630 px.
        tabIndexEtSearch.getBackground().setAlpha(120);//设置半透明
        tabIndexTitle.getBackground().setAlpha(0x64);//设置半透明
        //轮播
        tabIndexBanner.setLayoutParams(
                new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.5833333333333334)));
        String[] applyName = getResources().getStringArray(R.array.index_apply_name);
        List<ApplyModuleEntity> applyModuleEntityList = new ArrayList<>();
        // One ApplyModuleEntity per name, each given the icon at the same index; a name past the
        // end of icons would throw here.
        for (int i = 0; i < applyName.length; i++) {
            ApplyModuleEntity applyModuleEntity = new ApplyModuleEntity();
            applyModuleEntity.setImg(icons[i]);
            applyModuleEntity.setName(applyName[i]);
            applyModuleEntityList.add(applyModuleEntity);
        }
        // Splits the modules into pages for tabIndexModule, or hides the strip when the list is
        // empty.
        setTabProductApply(applyModuleEntityList);
        // Starts the headline request; its callback fills the ticker through setNewsAdapter.
        getNewsData();
        // Hands the badge view to the host fragment, which fills in the unread count.
        tabIndexFragment.getCountMessage(tabIndexMessage);//更新消息数量
        // The sections below are appended to tabIndexContent in call order: self-drive, then
        // recommendations, then hot topics, activities and information.
        recommendTitle = getResources().getStringArray(R.array.index_recommend_title);
        //自驾游
        addSelfDrive();
        //景点，酒店，线路
        addScenicHotelRoute(tabIndexContent, recommendTitle);
        //首页banner
        tabIndexFragment.setBanner(tabIndexBanner, 1, "index_top");

        //热门专题
        addHotTopics();
        // Hot activities and information detach and re-append their views on each run, so after a
        // rebuild they stay at the bottom of tabIndexContent.
        addHotActivities();
        addHotInformation();
    }

    /**
     * 产品应用布局---Viewpager内采用GridView布局,无须复杂翻页效果
     * @param applyModuleEntityList 应用模块列表
     */
    public void setTabProductApply(List<ApplyModuleEntity> applyModuleEntityList) {
        //指示器宽10dp 高5dp，四周边距5dp
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 10F), Utils.dip2px(getActivity(), 5F));
        // Every page indicator shares these parameters: 10 by 5 dp with 5 dp on each side.
        params.setMargins(Utils.dip2px(getActivity(), 5F), Utils.dip2px(getActivity(), 5F), Utils.dip2px(getActivity(), 5F), Utils.dip2px(getActivity(), 5F));

        // Shows the module strip only for a non-null list with at least one entry; otherwise the
        // else branch hides it.
        if (Utils.isnotNull(applyModuleEntityList) && applyModuleEntityList.size() >= 1) {
            tabIndexRlModule.setVisibility(View.VISIBLE);
            // Ceiling division for the page count. For example, 10 modules with APPLY_NUM 10 give
            // 1 page, and 13 give 2 pages holding 10 and 3 entries.
            int pageCount = applyModuleEntityList.size() / APPLY_NUM;//有几页
            if ((applyModuleEntityList.size() % APPLY_NUM) > 0) {
                pageCount++;
            }
            // Drops pages and indicators from an earlier run before the new ones are built.
            modulePagerView.clear();
            indicator.removeAllViews();
            // Each pass inflates one grid page, fills it with its slice of the modules and adds
            // one indicator view.
            for (int i = 0; i < pageCount; i++) {
                View moduleOne = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_one, null);
                MyGridview gview = (MyGridview) moduleOne.findViewById(R.id.gv_one);
                List<ApplyModuleEntity> applyModuleList = new ArrayList<>();
                // The slice for page i is [i*APPLY_NUM, end), where end is capped at the list
                // size. For page 1 of 13 entries that is 10 to 13.
                int end = applyModuleEntityList.size() > APPLY_NUM * (i + 1) ? APPLY_NUM * (i + 1) : applyModuleEntityList.size();
                for (int j = i * APPLY_NUM; j < end; j++) {
                    applyModuleList.add(applyModuleEntityList.get(j));
                }
                // Anonymous adapter whose interceptIntent handles the tap and returns true for
                // every index, including ones this switch does not handle.
                MygridviewAdapter adapter = new MygridviewAdapter(getActivity(), applyModuleList) {
                    @Override
                    public boolean interceptIntent(String name, int index) {
                        LogUtil.e(name + "---" + index);
                        // On any page other than the first, a tap does nothing because of this
                        // check.
                        if (currentPageIndex == 0) {
                            switch (index) {
                                // Index 0 goes to another tab of the main activity, so the host
                                // activity must be a TabMainActivity or the cast fails.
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
                                case 9:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("tag", "1");
                                    Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
                                    break;
                            }
                        }
                        // Always returns true, whichever case ran, even when none matched.
                        return true;
                    }
                };
                gview.setAdapter(adapter);

                modulePagerView.add(moduleOne);

                // Inflated without a parent, so the shared params set below fix its size and
                // margins.
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.robot_tag_cricle, null);
                // Only the first page's indicator starts highlighted, which matches the pager
                // opening on page 0.
                if (i == 0) {
                    view1.setBackground(getResources().getDrawable(R.drawable.shape_main_rectangle));
                } else {
                    view1.setBackground(getResources().getDrawable(R.drawable.shape_gray_rectangle));
                }
                //圆点设置间隔10dp
                view1.setLayoutParams(params);
                indicator.addView(view1);
                // Also kept in applyIndicatorList so onPageSelected can recolor it later by page
                // index.
                applyIndicatorList.add(view1);
            }
            modulePagerAdapter = new MyViewPagerAdapter(getActivity(), modulePagerView);
            tabIndexModule.setAdapter(modulePagerAdapter);
            // Touch listener for the module pager; it does not consume the event, so the pager
            // still handles swipes.
            tabIndexModule.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the parent from taking over the gesture, so a sideways swipe turns
                    // pages instead of scrolling the page.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            //添加页面变化监听
            tabIndexModule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Repeats the request while a page change is in progress, since the flag only
                    // lasts for the current gesture.
                    tabIndexModule.getParent().requestDisallowInterceptTouchEvent(true);
                }

                @Override
                public void onPageSelected(int position) {
                    // Does nothing when no pages exist.
                    if (modulePagerView.size() < 1) {
                        return;
                    }
                    // Stored first, so interceptIntent knows which page a later tap came from.
                    currentPageIndex = position;
                    // Sets every indicator to gray, then sets the one at the selected position to
                    // the main color.
                    for (int i = 0; i < applyIndicatorList.size(); i++) {
                        applyIndicatorList.get(i).setBackground(getResources().getDrawable(R.drawable.shape_gray_rectangle));
                        if (i == position) {
                            applyIndicatorList.get(position).setBackground(getResources().getDrawable(R.drawable.shape_main_rectangle));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no modules the whole strip is hidden.
            tabIndexRlModule.setVisibility(View.GONE);
        }
    }

    /**
     * 滚动条数据
     */
    public void getNewsData() {
        // newsList is emptied before the request, so the callback appends only the new result.
        newsTvTitle.setImageResource(R.mipmap.home_image_headlines);
        newsList.clear();
        // Asks for five headline news items; the reply reaches success or error below on the
        // callback.
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.TTXW, "5", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<NewsEntity> result) {
                // includeLlNews being null means there is no news container to fill, so the result
                // is dropped.
                if (includeLlNews == null) {
                    return;
                }
                // A non-empty result feeds the ticker; an empty one hides the news block.
                if (result.getDatas().size() > 0) {
                    for (final NewsEntity obj : result.getDatas()) {
                        newsList.add(obj);
                    }
                    // 更改布局
                    setNewsAdapter(newsList);
                } else {
                    includeLlNews.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String error) {
                // A failed request also hides the news block, if the container exists.
                if (null != includeLlNews) {
                    includeLlNews.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加自驾游
     */
    private void addSelfDrive() {
        // Inflated and added only once per fragment view. Later initView calls leave the
        // existing view alone.
        if (null == selfDriveView) {
            // Built with the host fragment's inflater and no parent; the view joins the page only
            // through addView at the end of this block.
            selfDriveView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_self_drive, null);
            selfDriveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.goToOtherClass(getActivity(), NearMapActivity.class);
                }
            });
            TextView addTitle = (TextView) selfDriveView.findViewById(R.id.tab_item_title);
            ImageView drivae = (ImageView) selfDriveView.findViewById(R.id.iv_self_drive);
            // Loads a bundled image with rounded corners, with the radius converted by px2dip from
            // 5.
            Glide.with(this)
                    .load(R.mipmap.default_drive)
                    .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 5)))
                    .into(drivae);

            addTitle.setText("自驾游助手");
            // Appended after whatever tabIndexContent already holds, which on the first run is the
            // top of the section list.
            tabIndexContent.addView(selfDriveView);
        }
    }


    /**
     * 热点新闻
     *
     * @param newsList 新闻列表
     */
    public void setNewsAdapter(final List<NewsEntity> newsList) {
        // Clears the ticker's views and indicators from an earlier call, so repeated calls do not
        // stack items.
        newsViewList.clear();
        indicatorList.clear();
        llNewsIndicator.removeAllViews();
        //没有新闻时隐藏
        if (newsList.size() < 1) {
            includeLlNews.setVisibility(View.GONE);
            return;
        }
        // One clickable TextView and one indicator dot per news item, in list order.
        for (int i = 0; i < newsList.size(); i++) {

            final TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_index_news_item, null);
            // Copies the index into a final variable so the click listener can capture it.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the news page for this item, built from the NEWS_HTML prefix plus the
                    // item id.
                    RequestHtmlData.hrefHtmlPage(Constant.NEWS_HTML + newsList.get(finalI).getId());
                }
            });
            tv.setText(newsList.get(i).getTitle());
            newsViewList.add(tv);
            // This local dot hides the field of the same name inside the loop; it is only added to
            // llNewsIndicator.
            ImageView indicator = new ImageView(getActivity());
            // Only the first dot starts in the main color, matching the pager's first page.
            if (i == 0) {
                indicator.setImageResource(R.drawable.shape_main_radius);
            } else {
                indicator.setImageResource(com.dravevel.guide.R.drawable.shape_gray_radius);
            }
            // Each dot is 5 by 5 dp with 3 dp on either side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));
            layoutParams.leftMargin = Utils.dip2px(getActivity(), 3);
            layoutParams.rightMargin = Utils.dip2px(getActivity(), 3);
            indicatorList.add(indicator);
            llNewsIndicator.addView(indicator, layoutParams);
        }
        // The adapter receives the pager and the dot list together, presumably so it can recolor
        // dots as pages change.
        newsPagerAdater = new NewsViewPagerAdapter(getActivity(), newsViewList, newsViewPager, indicatorList);
        newsViewPager.setAdapter(newsPagerAdater);
    }


    /**
     * 热门专题
     */
    private void addHotTopics() {
        // Inflated, titled and appended only once per fragment view, and kept hidden until the
        // request returns rows.
        if (null == hotTopicsView) {
            hotTopicsView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_topics, null);
            //热门专题
            TextView addTitle = (TextView) hotTopicsView.findViewById(R.id.tab_item_title);
            addTitle.setText("热门专题");
            TextView addMore = (TextView) hotTopicsView.findViewById(R.id.tab_hot_topics_more);
            // The more link opens IndexHotActivity with type 1; hot activities use type 2 for the
            // same screen.
            addMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    Utils.goToOtherClass(getActivity(), IndexHotActivity.class, bundle);
                }
            });

            tabIndexContent.addView(hotTopicsView);
            hotTopicsView.setVisibility(View.GONE);
        }

        // The list is looked up on every call and hidden until the reply arrives.
        final MyListView listView = (MyListView) hotTopicsView.findViewById(R.id.tab_hot_topics_list);
        listView.setVisibility(View.GONE);
        // Fresh list for this call; the success callback appends the parsed rows to it.
        final List<NewsEntity> data = new ArrayList<>();
        // Requests two items of the hot-topic category.
        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMZT, "2", Constant.VIEWCOUNTDEST, "", "", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {

                Log.e("热门专题---" + result);
                try {
                    // getJSONArray throws when "datas" is missing, and the catch below then logs
                    // it, leaving the section hidden.
                    JSONObject json = new JSONObject(result);
                    JSONArray array = json.getJSONArray("datas");
                    // The list is made visible before the code check, but the section view stays
                    // hidden unless code is 0 and rows exist.
                    listView.setVisibility(View.VISIBLE);
                    if (json.getInt("code") == 0) {
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is read back as a JSON string and turned into
                                // a NewsEntity by Gson.
                                Gson gson = new Gson();
                                NewsEntity entity = gson.fromJson(array.getString(i), NewsEntity.class);
                                data.add(entity);
                            }
                            // Stored in the newsAdapter field, replacing any adapter from an
                            // earlier call.
                            newsAdapter = new
                                    PageOneNewsAdapter(getActivity(), data, R.layout.tab_hot_topic_item);
                            listView.setAdapter(newsAdapter);
                            hotTopicsView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup failure is only logged.
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 热门活动
     */
    private void addHotActivities() {
        // Detaches the previous view if it is attached, since addView below would throw for a
        // child that already has a parent.
        tabIndexContent.removeView(hotActivitiesView);
        // The view is inflated once per fragment view and reused when initView runs again.
        if (null == hotActivitiesView) {
            hotActivitiesView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_activities, null);
        }


        //热门活动
        TextView addTitle = (TextView) hotActivitiesView.findViewById(R.id.tab_item_title);
        addTitle.setText("热门活动");
        TextView addMore = (TextView) hotActivitiesView.findViewById(R.id.tab_hot_activities_more);
        // The title and more link are set again on each call; setting a click listener replaces
        // the earlier one.
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                Utils.goToOtherClass(getActivity(), IndexHotActivity.class, bundle);
            }
        });

        // The grid reference is cached on first use and cleared in onDestroyView, which
        // getHotActivity's callback checks.
        if (null == gridview) {
            gridview = (MyGridview) hotActivitiesView.findViewById(R.id.tab_hot_activities_gridview);
        }

        // Re-appended at the end of tabIndexContent and hidden until getHotActivity finds rows.
        tabIndexContent.addView(hotActivitiesView);
        hotActivitiesView.setVisibility(View.GONE);
        getHotActivity();

    }


    /**
     * 热门资讯
     */
    private void addHotInformation() {
        // Unlike the other sections, this view is inflated anew on every call. The previous one is
        // detached first, so a refresh shows the section once.
        tabIndexContent.removeView(hotInformationView);
        hotInformationView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_item_hot_information, null);
        //热门资讯
        TextView addTitle = (TextView) hotInformationView.findViewById(R.id.tab_item_title);
        addTitle.setText("热门资讯");
        TextView addMore = (TextView) hotInformationView.findViewById(R.id.tab_hot_information_more);
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToOtherClass(getActivity(), InformationActivity.class);
            }
        });
        // Both fields now point into the newly inflated view, so getHotInformation's callback
        // fills this copy.
        newsBanner = (MyIndexBanner) hotInformationView.findViewById(R.id.tab_hot_information_banner);
        newsListView = (MyListView) hotInformationView.findViewById(R.id.tab_hot_information_listview);
        tabIndexContent.addView(hotInformationView);
        // Stays hidden unless getHotInformation gets more than two items.
        hotInformationView.setVisibility(View.GONE);
        getHotInformation();
    }

    /**
     * 热门资讯--前两条新闻作为轮播
     */
    public void getHotInformation() {
        //清空数据
        infoBannerList.clear();
        // A new two-slot array, since setBannerTitle receives this array and the callback fills it
        // by index.
        bannerName = new String[2];
        bannerImg.clear();
        infoList.clear();
        // Requests four items of the Config.LYZX channel.
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config.LYZX, "4", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<NewsEntity> result) {
                if (result.getDatas().size() > 0) {
                    for (int i = 0; i < result.getDatas().size(); i++) {
                        NewsEntity news = result.getDatas().get(i);
                        // Results are split by position. With four results, indices 0 and 1 feed
                        // the banner and indices 2 and 3 feed the list below it.
                        if (i < 2) {
                            //将封面 标题放到list里面
                            bannerImg.add(news.getCover());
                            bannerName[i] = news.getTitle();
                            //头条新闻用
                            infoBannerList.add(news);
                        } else {
                            infoList.add(news);
                        }
                    }

                    //Banner
                    newsBanner.setBannerStyle(5);
                    // The banner is set up whenever at least one result exists, even when the
                    // section stays hidden below.
                    newsBanner.setIndicatorGravity(7);
                    newsBanner.setImages(bannerImg);
                    newsBanner.setBannerTitle(bannerName);
                    newsBanner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The banner reports positions from 1, so position 1 leads to
                            // infoBannerList index 0.
                            Log.e("选中---" + position);
                            //轮播位置从1开始
                            position--;
                            RequestHtmlData.hrefHtmlPage(Constant.NEWS,
                                    "" + infoBannerList.get(position).getId(),
                                    infoBannerList.get(position).getChannelName(),
                                    infoBannerList.get(position).getContent(),
                                    infoBannerList.get(position).getCover(), "", true
                            );
                        }
                    });
                    // The section is shown only when items beyond the first two exist, so a result
                    // of one or two items leaves it hidden.
                    if (infoList.size() > 0) {
                        // Each list row shows title, summary, view count and creation time, and a
                        // click opens that item's news page.
                        CommonAdapter tabIndexInformationAdapter = new CommonAdapter<NewsEntity>(getActivity(), infoList, R.layout.item_information) {
                            @Override
                            public void convert(ViewHolder holder, final NewsEntity news) {
                                holder.setText(R.id.item_tab_index_info_name, "" + news.getTitle());
                                holder.setText(R.id.item_tab_index_info_address, "" + news.getSummary());
                                holder.setText(R.id.item_tab_index_info_view, "浏览" + news.getViewCount());
                                holder.setText(R.id.item_tab_index_info_view_time, "" + news.getCreateTime());
                                //图片
                                Glide.with(getActivity())
                                        .load(news.getCover())
                                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                        .error(com.dravevel.guide.R.mipmap.banner_default)
                                        .into((ImageView) holder.getView(R.id.item_tab_index_info_img));
                                // The click is bound to the row's outer layout, so a tap anywhere
                                // on the row opens the page.
                                holder.setOnClickListener(R.id.item_tab_index_ll, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RequestHtmlData.hrefHtmlPage(Constant.NEWS,
                                                "" + news.getId(), news.getChannelName(),
                                                news.getSummary(), news.getCover(), "", true
                                        );
                                    }
                                });
                            }
                        };
                        //ListView
                        newsListView.setAdapter(tabIndexInformationAdapter);
                        hotInformationView.setVisibility(View.VISIBLE);
                        // Re-attaches the view if it has been detached since addHotInformation
                        // added it.
                        if (hotInformationView.getParent() == null) {
                            tabIndexContent.addView(hotInformationView);
                        }
                    }
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * 获取首页热门活动。
     */
    public void getHotActivity() {
        // The grid stays hidden until a reply with rows arrives.
        gridview.setVisibility(View.GONE);
        // Per-call list that the success callback fills and hands to the adapter.
        final List<NewsEntity> hotActivity = new ArrayList<>();
        // Requests four items of the Config.RMHD category.
        RequestData.getActivityList("1", "", "0", Constant.UPDATE_TIME, Constant.DESC, Config.RMHD, "4", Constant.VIEWCOUNTDEST, "", "", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                //读取缓存
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("热门活动---" + result);
                // onDestroyView drops the grid; an answer arriving after that has nowhere to go.
                if (gridview == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    JSONArray array = json.getJSONArray("datas");
                    // Only code 0 with a non-empty "datas" array shows anything. Otherwise the
                    // grid and section stay hidden, and parse failures are printed and dropped.
                    if (json.getInt("code") == 0) {
                        if (array.length() > 0) {
                            // Cleared before filling, so a reused list holds only this reply.
                            hotActivity.clear();
                            gridview.setVisibility(View.VISIBLE);
                            for (int i = 0; i < array.length(); i++) {
                                NewsEntity entity;
                                Gson gson = new Gson();
                                entity = gson.fromJson(array.getString(i), NewsEntity.class);

                                hotActivity.add(entity);
                            }
                            // The adapter is kept in hotActivityAdapter and replaces any grid
                            // adapter from an earlier call.
                            hotActivityAdapter = new CommonAdapter<NewsEntity>(getActivity(), hotActivity, R.layout.tab_hot_activities_item) {
                                @Override
                                public void convert(ViewHolder holder, final NewsEntity m) {

                                    // Images load through the host fragment's Glide request, with
                                    // rounded corners and the default banner image as placeholder
                                    // and on error.
                                    Glide.with(tabIndexFragment)
                                            .load(m.getCover())
                                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                            .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 8)))
                                            .error(com.dravevel.guide.R.mipmap.banner_default)
                                            .into((ImageView) holder.getView(R.id.item_hot_activity_img));
                                    holder.setText(R.id.item_hot_activity_name, "" + m.getTitle());
                                    // Only the image gets a click listener, and it opens this
                                    // activity's page from its id, title, summary and cover.
                                    holder.setText(R.id.item_hot_activity_time, "活动时间：" + m.getOpenTime());
                                    //点击事件

                                    holder.setOnClickListener(R.id.item_hot_activity_img, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RequestHtmlData.hrefHtmlPage(Constant.ACTIVITY,
                                                    "" + m.getId(), m.getTitle(), m.getSummary(), m.getCover(), "", true
                                            );
                                        }
                                    });


                                }
                            };
                            gridview.setAdapter(hotActivityAdapter);
                            // The section view shows together with the grid once the adapter is
                            // set.
                            hotActivitiesView.setVisibility(View.VISIBLE);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 景点，酒店，线路
     *
     * @param container
     */
    public void addScenicHotelRoute(LinearLayout container, String[] tabTitles) {
        // Both lists are rebuilt in this call, so image slot i and list i always refer to tab page
        // i.
        imgList.clear();
        listViewList.clear();
        // The container, pager and title bar are built and appended once per fragment view. Later
        // calls only rebuild the tabs and pages inside them.
        if (null == scenicHotelRouteContainerView) {
            scenicHotelRouteContainerView = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_index_scenic_hotel_route_one, null);
            viewPager = (ViewPager) scenicHotelRouteContainerView.findViewById(R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams linearParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The pager starts at wrap-content height. Once data arrives, the tab loaders give it
            // a fixed height.
            viewPager.setLayoutParams(linearParams);
            container.addView(scenicHotelRouteContainerView);
            // The title bar is looked up only on first inflation and kept in llHot for later
            // calls.
            llHot = (LinearLayout) scenicHotelRouteContainerView.findViewById(R.id.tab_index_ll_hot_title);
        }
        List<View> pagerView = new ArrayList<>();
        final List<TextView> title = new ArrayList<>();
        // One tab title and one pager page per entry in tabTitles. With three slots in adHeight, at
        // most three entries fit.
        final int size = tabTitles.length;
        // Removes earlier title tabs, so repeated calls do not duplicate them.
        if (null != llHot) {
            llHot.removeAllViews();
        }
        // For each title: one tab title in llHot and one pager page with an ad image and a list.
        // adHeight[i] is reset so the new page's height starts without an ad.
        for (int i = 0; i < size; i++) {
            adHeight[i] = 0;
            final TextView finalTvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_index_hot_title, null);
            Log.e(screenWidth + "------------------" + size);
            // Each title gets an equal share of the width. For example, 1080 px across three
            // titles gives 360 px each.
            finalTvTitle.setWidth(screenWidth / size);
            finalTvTitle.setText(tabTitles[i]);
            // The tab index is stored as the tag, so the click handler below can pick the pager
            // page.
            finalTvTitle.setTag(i);
            llHot.addView(finalTvTitle);
            title.add(finalTvTitle);
            Drawable drawable;
            // The first tab starts highlighted and starts its data load at once, since it shows
            // first.
            if (i == 0) {
                getRecommendData(i, false);
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
            } else {
                drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
            }
            // The underline sits 15 dp below the text on first build; after a click the handler
            // uses 10 dp.
            finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 15F));
            drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
            finalTvTitle.setCompoundDrawables(null, null, null, drawable);
            // A tap sets every title back to gray, highlights the tapped one and moves the pager
            // to the page stored in its tag.
            finalTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One gray drawable instance is shared by all the unselected titles.
                    Drawable drawable = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_gray);
                    drawable.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    for (int i = 0; i < title.size(); i++) {
                        title.get(i).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                        title.get(i).setCompoundDrawablePadding(Utils.dip2px(getActivity(), 10F));
                        title.get(i).setCompoundDrawables(null, null, null, drawable);
                    }
                    Drawable drawable2 = getResources().getDrawable(com.dravevel.guide.R.drawable.shape_line_main);
                    drawable2.setBounds(0, 0, screenWidth / size, drawable.getMinimumHeight());
                    finalTvTitle.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    finalTvTitle.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 10F));
                    finalTvTitle.setCompoundDrawables(null, null, null, drawable2);
                    // The tag holds an Integer; it is turned into text and parsed back to get the
                    // page index.
                    viewPager.setCurrentItem(Integer.parseInt("" + finalTvTitle.getTag()));
                }
            });
            // Each page comes from its own inflation of viewpager_listview, which holds the ad
            // image and the list.
            View vp = tabIndexFragment.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            final MyListView listView = (MyListView) vp.findViewById(R.id.tab_index_vp_listView);
            // The ad image for page i goes to imgList[i], where getScenicHotelLineAd finds it.
            imgList.add((ImageView) vp.findViewById(R.id.tab_index_vp_ad));

            // Each tab list starts with no adapter. getScenicData, getHotelData and getLineData
            // give it their own adapter once data arrives.
            listView.setAdapter(null);
            pagerView.add(vp);
            listViewList.add(listView);
        }
        // Starts the ad request. Its callback reloads the shown tab so that tab's height includes
        // any ad.
        getScenicHotelLineAd("app_home_middle_ad");

        // The adapter gets the pages, pager, titles and width, along with a callback run when a
        // page is selected.
        HotViewPagerAdapter HotpagerAdapter = new HotViewPagerAdapter(getActivity(), pagerView, viewPager, title, screenWidth
                , false, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int i) {

                // Picks the last computed height for the selected tab. A tab whose data has not
                // arrived yet gives 0 here.
                int height = 0;
                if (i == 0) {
                    height = sceneryHeight;
                } else if (i == 1) {
                    height = hotelHeight;
                } else if (i == 2) {
                    height = lineHeight;
                }
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), height));

                // The pager is resized to that tab's content, since the lists inside it do not set
                // its height.
                viewPager.setLayoutParams(linearParams);

                // Loads the tab's data if its list is still empty; once it arrives, the loader
                // sets the height again.
                getRecommendData(i, false);
            }
        });
        // Setting the adapter shows the pages built above, starting from page 0.
        viewPager.setAdapter(HotpagerAdapter);
    }

    /**
     * 广告
     *
     * @param ad
     */
    public void getScenicHotelLineAd(String ad) {
        // Asks for the ads under the given key; the callback places them in the tab ad images.
        RequestData.getAdvertising(ad, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> result) {
                // Entry i of the ad result goes to image slot i, and only when the server returns
                // no more entries than there are slots; a slot with no entry is hidden.
                for (int i = 0; i < imgList.size(); i++) {
                    if (result.getDatas().size() <= imgList.size() && i < result.getDatas().size()) {
                        AdvertEntity entity = result.getDatas().get(i);
                        if (entity.getPics().size() > 0) {
                            // An ad with a picture adds 150 dp to that tab's page height. For
                            // example, five scenic items give 5 × 112 + 150 = 710 dp.
                            adHeight[i] = 150;
                            Glide.with(tabIndexFragment)
                                    .load(entity.getPics().get(0).toString())
                                    .transform(new GlideRoundTransform(getActivity(), Utils.px2dip(getActivity(), 8)))
                                    .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                    .error(com.dravevel.guide.R.mipmap.banner_default)
                                    .into(imgList.get(i));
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
            public void error(String error) {
                // A failed ad request is only logged; the images keep their layout state and no
                // reload happens.
                Log.e(error);
            }
        });
    }

    /**
     * 景点 酒店 线路
     *
     * @param tag
     */
    public void getRecommendData(int tag, boolean isRefresh) {
        Log.e("获取数据getRecommendData");
        // With isRefresh set, all three cached lists are emptied, so each tab loads again when
        // next requested.
        if (isRefresh) {
            scenicList.clear();
            hotelList.clear();
            lineList.clear();
        }
        // Tag 0 is scenic spots, 1 hotels, 2 routes; any other tag does nothing.
        switch (tag) {
            case 0://景点
                // Each tab is fetched only while its list is empty, so switching tabs back and
                // forth does not repeat requests.
                if (scenicList.size() < 1) {
                    getScenicData(tag);
                }
                break;
            case 1: //酒店
                if (hotelList.size() < 1) {
                    getHotelData(tag);
                }
                break;
            case 2: //线路
                if (lineList.size() < 1) {
                    getLineData(tag);
                }
                break;
        }
    }

    /**
     * 获取推荐景点
     */
    public void getScenicData(final int tag) {

        // Same empty-list check as getRecommendData, so a direct call also skips the request when
        // data is present.
        if (scenicList.size() < 1) {
            RequestData.getSceneryList("", "", "", "1", "5", "", "" + distinct, "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<ScenicEntity> result) {
                    if (result.getDatas().size() > 0) {
                        // The list field is replaced by the result's own list, so later checks see
                        // it as non-empty.
                        scenicList = result.getDatas();
                        PageOneScenicAdapter scenicAdapter =
                                new PageOneScenicAdapter(getActivity(), scenicList, R.layout.item_list_scenic);
                        // Height is 112 dp per item plus the ad height. For example, five items
                        // with no ad give 560 dp.
                        sceneryHeight = scenicList.size() * 112 + adHeight[0];
                        LinearLayout.LayoutParams linearParams =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), sceneryHeight));
                        viewPager.setLayoutParams(linearParams);
                        listViewList.get(tag).setAdapter(scenicAdapter);
                    }
                    // Scrolls the host's refresh view to the top after every successful reply,
                    // even an empty one.
                    tabIndexFragment.tabIndexRefresh.fullScroll(View.FOCUS_UP);
                }

                @Override
                public void error(String error) {

                }
            });
        }
    }

    public void getHotelData(final int tag) {
        if (hotelList.size() < 1) {
            // The region code is read from Config on each request.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.
                    getHotelList(region, "", "", "", "", "", "", "", "", "5", "1", "", "", "", "", "", "", "", "", new
                            HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
                                @Override
                                public void success(HttpResultBean<HotelEntity> result) {
                                    if (result.getDatas().size() > 0) {
                                        // The result list replaces hotelList, and its size drives
                                        // the page height.
                                        hotelList = result.getDatas();
                                        PageOneHotelAdapter hotelAdapter = new PageOneHotelAdapter(getActivity(), hotelList, R.layout.item_list_hotel);
                                        // Height is 109 dp per hotel plus the ad height. For
                                        // example, three hotels and an ad give 3 × 109 + 150 = 477
                                        // dp.
                                        hotelHeight = hotelList.size() * 109 + adHeight[1];
                                        LinearLayout.LayoutParams linearParams =
                                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), hotelHeight));
                                        viewPager.setLayoutParams(linearParams);
                                        listViewList.get(tag).setAdapter(hotelAdapter);
                                    }
                                }

                                @Override
                                public void error(String error) {

                                }
                            });
        }
    }

    public void getLineData(final int tag) {
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<LineEntity> result) {

                    if (result.getDatas().size() > 0) {
                        // Unlike the scenic and hotel loaders, this one appends into the existing
                        // lineList, which is empty because of the check above.
                        for (final LineEntity obj : result.getDatas()) {
                            lineList.add(obj);
                        }
                        PageOneLineAdapter lineAdapter = new PageOneLineAdapter(getActivity(), lineList, R.layout.item_line_list);
                        // Height is 111 dp per route plus the ad height. For example, five routes
                        // with no ad give 555 dp.
                        lineHeight = lineList.size() * 111 + adHeight[2];
                        LinearLayout.LayoutParams linearParams =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), lineHeight));
                        viewPager.setLayoutParams(linearParams);
                        listViewList.get(tag).setAdapter(lineAdapter);
                        Log.e("线路总数----" + lineList.size());
                    }

                }

                @Override
                public void error(String error) {

                }
            });
        }
    }


    /**
     * ButterKnife binds this method to the message badge and the search field; each opens its own
     * screen.
     */
    @OnClick({R.id.tab_index_message, R.id.tab_index_et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_index_message:
                //点击消息中心跳转
                Utils.goToOtherClass(getActivity(), SystemNewsActivity.class);
                break;
            case R.id.tab_index_et_search:
                //搜索
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings so the bound fields no longer point at the destroyed
        // layout.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Nulling the cached section views makes the next initView inflate fresh ones into the new
        // layout instead of reusing views still attached to the old one. hotInformationView is
        // inflated anew on every call and so needs no reset.
        selfDriveView = null;
        scenicHotelRouteContainerView = null;
        hotTopicsView = null;
        hotActivitiesView = null;
        // A null grid also tells a late getHotActivity reply to drop its data.
        gridview = null;
    }
}
