package com.dravevel.android.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.Config;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.fragment.PageOneFragment;
import com.dravevel.android.fragment.PageTwoFragment;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Home tab hosting two stacked child pages (page one and page two) under a pull-to-refresh. A pull
 * either reloads the visible page or, past a threshold, swaps between the pages.
 */
public class TabIndexFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * scrollView
     */
    @BindView(R.id.tab_index_refresh)
    public ScrollView tabIndexRefresh;
    @BindView(R.id.swipe_refresh_index)
    public SwipeRefreshView swipeRefreshIndex;
    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;
    private Unbinder unbinder;


    /**
     * Start from the configured default coordinates; nothing in this class updates them.
     */
    private String lat, lng;//经纬度
    private List<Object> bannerImgList = new ArrayList<>();
    View view;


    //fragment
    private FragmentManager fm;
    private FragmentTransaction ft;
    private Fragment pageOneFragment;
    private Fragment pageTwoFragment;
    /**
     * Order matters: index 0 must hold a PageOneFragment and index 1 a PageTwoFragment, because
     * onRefresh casts by position.
     */
    private Fragment[] fragments = new Fragment[2];
    // 当前显示加载的Fragment
    private int currentIndex = 1;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // ButterKnife must bind before initData, which already calls methods on swipeRefreshIndex.
        view = inflater.inflate(R.layout.activity_tab_index, container, false);

        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initFragment();
        return view;
    }


    /**
     * 初始化Fragment碎片,添加FragmentTransaction
     */
    public void initFragment() {

        swipeRefreshIndex.setOnRefreshListener(this);
        // 设置下拉刷新的样式
        swipeRefreshIndex.setProgressViewEndTarget(false, 200);
        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        // The tags "one" and "two" given below are the ones this branch looks the pages up by, so
        // they must stay in step.
        if (Utils.isnotNull(getActivity().getSupportFragmentManager().findFragmentByTag("one")) && Utils.isnotNull(getActivity().getSupportFragmentManager().findFragmentByTag("two"))) {
            pageOneFragment = getActivity().getSupportFragmentManager().findFragmentByTag("one");
            pageTwoFragment = getActivity().getSupportFragmentManager().findFragmentByTag("two");
        } else {
            // Both pages go into the same container, and switchTo then hides one of them.
            pageOneFragment = new PageOneFragment();
            pageTwoFragment = new PageTwoFragment();
            ft.add(R.id.index_page_fragment, pageOneFragment, "one");
            ft.add(R.id.index_page_fragment, pageTwoFragment, "two");
        }
        fragments = new Fragment[]{pageOneFragment, pageTwoFragment};
        ft.commit();
        // Default index 1 means page two is visible first.
        switchTo(currentIndex);


    }

    /**
     * 重新初始化地图
     */
    public void initMap() {
        // Only does anything once initFragment has created page two.
        if (pageTwoFragment != null) {
            ((PageTwoFragment) pageTwoFragment).initMap();
        }

    }

    /**
     * 切換fragment碎片显示
     *
     * @param index
     */
    private void switchTo(int index) {
        //必须添加分离事务管理器允许来自 Activity 的请求的状态丢失
        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        // Index 0 shows page one and index 1 shows page two. Any other value changes nothing, but
        // the refresh spinner below still stops.
        switch (index) {
            case 0:
                ft.show(pageOneFragment);
                ft.hide(pageTwoFragment);
                // Allowing state loss keeps a switch made after the activity has saved its state
                // from throwing IllegalStateException.
                ft.commitAllowingStateLoss();
                break;
            case 1:
                ft.hide(pageOneFragment);
                ft.show(pageTwoFragment);
                ft.commitAllowingStateLoss();
                break;
            default:
                break;
        }
        setSwipeRefreshIndexState(false);
    }

    /**
     * 初始化得到屏幕的宽度
     */
    public void initData() {
        lat = Config.COMMON_LAT;
        lng = Config.COMMON_LNG;
        Log.e("纬度-----" + lat + "----" + lng);
        WindowManager wm = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE));
        screenWidth = wm.getDefaultDisplay().getWidth();
        // 设置下拉刷新的样式
        swipeRefreshIndex.setOnRefreshListener(this);
        swipeRefreshIndex.setProgressViewEndTarget(false, 200);

    }

    /**
     * 初始化View
     */
    public void initView() {
        if (tabIndexRefresh != null) {
            tabIndexRefresh.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshIndex != null) {

                        // Pull-to-refresh is allowed only while the ScrollView is at its very top.
                        // Otherwise a downward drag inside the content would start a refresh
                        // instead of scrolling.
                        swipeRefreshIndex.setEnabled(tabIndexRefresh.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * banner适配设置
     *
     * @param banner
     */
    public void setBanner(MyIndexBanner banner, int bannerStyle, String page) {
        // 设置banner样式
        banner.setBannerStyle(bannerStyle);
        banner.setDelayTime(6000);
        //设置点击事件
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        getBannerData(banner, page);

    }

    /**
     * 获取banner数据
     *
     * @param banner
     */

    public void getBannerData(final MyIndexBanner banner, String bannerPage) {
        // Hidden until the request answers; on error it stays hidden.
        banner.setVisibility(View.GONE);
        // A fresh local list, not the field, so each request starts empty rather than appending to
        // earlier banners.
        final List<Object> bannerImgList = new ArrayList<>();
        RequestData.getAdvertising(bannerPage, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> data) {
                swipeRefreshIndex.setRefreshing(false);
                if (Utils.isnotNull(data.getDatas()) && data.getDatas().size() > 0) {
                    for (AdvertEntity advert : data.getDatas()) {
                        // Adverts without pictures are skipped, and only the first picture of each
                        // is used.
                        if (advert.getPics().size() > 0) {
                            String url = advert.getPics().get(0).toString();
                            bannerImgList.add(Utils.toImageUrl(url));
                        }
                    }

                } else {
                    // A null or empty result shows the bundled default banner image instead.
                    bannerImgList.add(R.mipmap.home_pic_banner);

                }
                Log.e(bannerImgList.toString());
                banner.setVisibility(View.VISIBLE);
                banner.setImages(bannerImgList);
            }

            @Override
            public void error(String error) {
                Log.e(error);

            }
        });

    }

    /**
     * 获取消息
     *
     * @param tvMsg
     */
    public void getCountMessage(final TextViewMessage tvMsg) {
        RequestData.getCountMessage(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false declines the cached copy, so the count comes from the network
                // response.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("消息----" + s);
                JSONObject jo = null;
                try {
                    jo = new JSONObject(s);
                    // Code 0 shows the badge with data.unread, any other code hides it, and
                    // malformed JSON leaves the badge as it was.
                    if (jo.getInt("code") == 0) {
                        JSONObject data = jo.getJSONObject("data");
                        tvMsg.hideShowCount(true);
                        tvMsg.setMessageCount(data.getInt("unread"));
                    } else {
                        tvMsg.hideShowCount(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        Log.e("高度----" + swipeRefreshIndex.getUpY());
        // For these two cities a pull only reloads page two, and only while it is shown; page one
        // is never reloaded or swapped to.
        if (Config.CITY_NAME.equals("西安") || Config.CITY_NAME.equals("承德")) {
            if (currentIndex == 1) {
                ((PageTwoFragment) fragments[1]).initView();
            }
        } else {
            // A release lower than 800 swaps pages, for example 900 toggles 0 to 1 or 1 to 0.
            // Anything else reloads the visible page.
            if (swipeRefreshIndex.getUpY() > 800) {
                if (currentIndex == 0) {
                    currentIndex = 1;
                } else {
                    currentIndex = 0;
                }
                switchTo(currentIndex);
            } else {
                if (currentIndex == 0) {
                    ((PageOneFragment) fragments[0]).initView();
                } else if (currentIndex == 1) {
                    ((PageTwoFragment) fragments[1]).initView();
                }
            }
        }

    }


    /**
     * 控制显示结束刷新
     *
     * @param flag
     */
    public void setSwipeRefreshIndexState(boolean flag) {
        swipeRefreshIndex.setRefreshing(flag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields and throws if called a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
