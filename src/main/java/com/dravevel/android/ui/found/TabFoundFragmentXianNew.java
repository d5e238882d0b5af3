/*
 * Builds the discovery tab screen: onCreateView inflates the layout and binds its views, then
 * initView sets the header and starts two independent requests, one for the top ad banner and one
 * for channel titles. Banner results fill two index-aligned lists, images and their ads, which the
 * banner click handler reads back to open a news list or a web page. Title results build a tab
 * strip and a ViewPager with one child fragment per channel, linked so tapping a tab and swiping
 * pages stay in step. The fixed buttons route through onViewClicked to list activities or the
 * nearby screen.
 */
package com.dravevel.android.ui.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.FindTitleEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.LyttNewsActivity;
import com.dravevel.android.ui.index.TyxaNewsActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 主页-发现
 */

public class TabFoundFragmentXianNew extends Fragment {

    @BindView(R.id.tab_found_title)
    HeadView tabFoundTitle;
    @BindView(R.id.tab_found_banner)
    MyIndexBanner tabFoundBanner;
    @BindView(R.id.tab_found_gv_apply)
    MyGridview tabFoundGvApply;//发现应用
    @BindView(R.id.tv_round_address)
    TextView tvRoundAddress;
    @BindView(R.id.tv_found_spot)
    TextView tvSpot;
    @BindView(R.id.tv_found_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_found_food)
    TextView tvFood;
    @BindView(R.id.tv_found_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_found_fun)
    TextView tvFun;
    @BindView(R.id.swipe_refresh_found)
    LinearLayout swipeRefreshFound;
    @BindView(R.id.list_activity_found)
    MyListView listViewActivity;//精彩活动
    @BindView(R.id.ll_found_activity)
    LinearLayout llActivity;
    @BindView(R.id.list_video_found)
    MyListView listViewVideo;//微视频
    @BindView(R.id.ll_found_video)
    LinearLayout llVideo;
    @BindView(R.id.list_strategy_found)
    MyListView listViewStrategy;//自由行攻略
    @BindView(R.id.ll_found_strategy)
    LinearLayout llStrategy;
    @BindView(R.id.ll_found_apply)
    LinearLayout llFoundApply;
    @BindView(R.id.tv_self_driving_more)
    TextView tvSelfDrivingMore;
    @BindView(R.id.ll_resource_sum)
    LinearLayout llResourceSum;
    @BindView(R.id.ll_found_round)
    LinearLayout llFoundRound;
    @BindView(R.id.tv_activity_more)
    TextView tvActivityMore;
    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    @BindView(R.id.tv_strategy_more)
    TextView tvStrategyMore;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private int screenWidth = 0;
    /**
     * Pages handed to FoundPagerAdapter; initTaBarView appends one FoundChildFragmentXian per
     * channel title, in title order, so page i matches tab i.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private View view;
    private String lat = "";//纬度
    private String lng = "";//经度
    private String distance = "5";

    /**
     * Filled together in getFoundBanner so that index i of bannerImgList and of advertEntitys
     * refers to the same ad; the banner click handler depends on that pairing.
     */
    private List<Object> bannerImgList;
    private List<AdvertEntity> advertEntitys;
    /**
     * Holds the binding made in onCreateView; its unbind() nulls the bound view fields and
     * detaches the click listeners.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        view = inflater.inflate(R.layout.activity_tab_found_xian_new, container, false);//关联布局
        // Binding must come before initView, which reads tabFoundTitle, tabFoundBanner and the
        // indicator views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Sets the header title 500 ms later from the host's title field, and falls back to 发现
        // when that is null or empty. The host must be a FindChildActivity; a fragment detached by
        // then leaves the title as it is.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null)
                    return;
                if (TextUtils.isEmpty(((FindChildActivity) getActivity()).title))
                    tabFoundTitle.setTitle("发现");
                else tabFoundTitle.setTitle(((FindChildActivity) getActivity()).title);
            }
        }, 500);

        tabFoundTitle.setBackHidden(true);

        // The banner request and the title request run independently, so their responses may
        // arrive in either order.
        setBanner();//广告设置
        getFindTitle();
    }

    /**
     * 设置广告
     */
    public void setBanner() {
        tabFoundBanner.setBannerStyle(1);
        tabFoundBanner.setDelayTime(5000);
        tabFoundBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // The banner position is one past the list index, so position 1 reads
                    // advertEntitys[0]; any exception here, such as an index out of range or a
                    // list not loaded yet, is caught and the click does nothing.
                    AdvertEntity advertEntity = advertEntitys.get(position - 1);
                    if (advertEntity.getUrl().startsWith("new_list")) {//跳转到新闻
                        // The news type is whatever follows the last slash: "new_list/12" gives
                        // "12", and with no slash lastIndexOf returns -1, so the whole URL
                        // "new_list" becomes the type.
                        String type = advertEntity.getUrl().substring(advertEntity.getUrl().lastIndexOf("/") + 1, advertEntity.getUrl().length());
                        Intent intent = new Intent(getActivity(), TyxaNewsActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("title", advertEntity.getTitle());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else if (advertEntity != null && !advertEntity.getUrl().isEmpty())
                        RequestHtmlData.hrefHtml(advertEntity.getUrl());
                } catch (Exception e) {
                }
            }
        });
        // The listener is set before the fetch, so it is already in place when the first images
        // are shown.
        getFoundBanner();
    }

    /**
     * 请求广告
     */
    public void getFoundBanner() {
        // The banner stays hidden while loading and afterwards unless at least one ad has a
        // picture.
        tabFoundBanner.setVisibility(View.GONE);
        RequestData.getAdvertising("find_top", new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> result) {
                bannerImgList = new ArrayList<>();
                advertEntitys = new ArrayList<AdvertEntity>();
                for (AdvertEntity entity : result.getDatas()) {
                    // Ads without pictures are skipped in both lists together: with three ads
                    // where the middle one has no picture, the images come from ads 0 and 2 and
                    // advertEntitys is [ad0, ad2], so the second banner opens ad2.
                    if (entity.getPics().size() > 0) {
                        String img = entity.getPics().get(0).toString();
                        bannerImgList.add(Utils.toImageUrl(img));
                        advertEntitys.add(entity);
                    }
                }
                Log.e(bannerImgList.toString());
                if (bannerImgList.size() > 0) {
                    tabFoundBanner.setVisibility(View.VISIBLE);
                    tabFoundBanner.setImages(bannerImgList);
                } else {
                    tabFoundBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String errorMsg) {
                Log.e(errorMsg);
            }
        });
    }

    public void getFindTitle() {
        RequestData.getFindTitle("cayjcmc", new HttpCallBack<FindTitleEntity>(FindTitleEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<FindTitleEntity> result) {
                // The tab strip and pager are built only when the response has at least one title;
                // otherwise the pager stays without an adapter.
                if (result.getDatas() != null && result.getDatas().size() > 0)
                    initTaBarView(result.getDatas());

            }

            @Override
            public void error(String errorMsg) {
                Log.e(errorMsg);
            }
        });
    }

    /**
     * 初始化Tab栏
     */
    public void initTaBarView(final List<FindTitleEntity> titles) {
        if (titles == null || titles.size() == 0)
            return;
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // In adjust mode the title views share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);//自适应展示宽度
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The index captured here is the page the title's click selects, so tab order and
                // page order must both follow titles.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(com.dravevel.guide.R.color.taobao_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(com.dravevel.guide.R.color.red));
                simplePagerTitleView.setText(titles.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width passed to setLineWidth rather
                // than the title's width; the sizes pass 3, 30 and 6 through Utils.dip2px using
                // the application's current activity.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Utils.dip2px(IApplication.getInstance().mActivity, 3));
                indicator.setLineWidth(Utils.dip2px(IApplication.getInstance().mActivity, 30));
                indicator.setRoundRadius(Utils.dip2px(IApplication.getInstance().mActivity, 6));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(com.dravevel.guide.R.color.red));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Each child page gets its channel code from the title at the same index.
        for (int i = 0; i < titles.size(); i++)
            fragments.add(new FoundChildFragmentXian(titles.get(i).getChannelCode()));

        // The adapter uses the host activity's support fragment manager, with the shared fragments
        // list.
        FoundPagerAdapter myPagerAdapter = new FoundPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        view_pager.setAdapter(myPagerAdapter);
        // Setting the limit to the page count keeps every page's fragment alive once created, e.g.
        // four channels give a limit of 4.
        view_pager.setOffscreenPageLimit(titles.size());
        // ViewPagerHelper.bind feeds the pager's scroll and selection into the indicator, so
        // swiping moves the underline and the selected title.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @OnClick({R.id.tv_activity_more, R.id.tv_video_more, R.id.tv_strategy_more, R.id.tv_self_driving_more, R.id.tv_found_spot, R.id.tv_found_hotel, R.id.tv_found_food, R.id.tv_found_shopping, R.id.tv_found_fun})
    public void onViewClicked(View view) {
        // Only the strategy case fills a Bundle, passing tag "1" to TravelnotesActivity.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_activity_more://精彩活动-更多
                Utils.goToOtherClass(getActivity(), LyttNewsActivity.class);
                break;
            case R.id.tv_video_more://微视频-更多
                Utils.goToOtherClass(getActivity(), SceneryListActivity.class);
                break;
            case R.id.tv_strategy_more://自由行攻略-更多
                bundle = new Bundle();
                bundle.putString("tag", "1");
                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
                break;
            // The spot, self-driving, hotel, food, shopping and fun buttons all open the same
            // nearby screen with no arguments.
            case R.id.tv_found_spot://景点
                goFoundNearNewAc();
                break;
            case R.id.tv_self_driving_more://自驾-更多
                goFoundNearNewAc();
                break;
            case R.id.tv_found_hotel://酒店
                goFoundNearNewAc();
                break;
            case R.id.tv_found_food://美食
                goFoundNearNewAc();
                break;
            case R.id.tv_found_shopping://购物
                goFoundNearNewAc();

                break;
            case R.id.tv_found_fun://娱乐
                goFoundNearNewAc();
                break;
        }
    }

    private void goFoundNearNewAc() {
        // A plain intent with no extras and no custom transition, unlike the banner's news link.
        startActivity(new Intent(getContext(),FoundNearNewActivity.class));
    }

}
