package com.dravevel.android.ui.xian;

import android.content.Context;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.Config;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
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
 * Home tab that hosts two stacked child pages. A pull-to-refresh either reloads the visible page
 * or, after a long pull, switches between the pages.
 */
public class TabIndexFragmentXian extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    View view;
    public ScrollView tabIndexRefresh;
    public SwipeRefreshView swipeRefreshIndex;


    private int screenWidth = 0;
    private List<Object> bannerImgList = new ArrayList<>();
    private FragmentManager fm;
    private FragmentTransaction ft;
    private String lat, lng;
    private Fragment pageOneFragment;
    private Fragment pageTwoFragment;
    private Fragment[] fragments = new Fragment[2];
    private Unbinder unbinder;
    /**
     * Index into fragments, where 0 is the first page and 1 the second. The tab starts on the
     * second page.
     */
    private int currentIndex = 1;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tab_index_xian, container, false);
        // Binding must run before initData, which uses swipeRefreshIndex as set by the binding.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initFragment();
        return view;
    }

    public void initFragment() {
        swipeRefreshIndex.setOnRefreshListener(this);
        //设置样式刷新显示的位置
        swipeRefreshIndex.setProgressViewEndTarget(false, 200);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // If both pages already exist they are looked up again by the tags "one" and "two".
        // Otherwise both are created and added to the same container under those tags, so the two
        // tag sets must match.
        if (Utils.isnotNull(getActivity().getSupportFragmentManager().findFragmentByTag("one")) && Utils.isnotNull(getActivity().getSupportFragmentManager().findFragmentByTag("two"))) {
            pageOneFragment = getActivity().getSupportFragmentManager().findFragmentByTag("one");
            pageTwoFragment = getActivity().getSupportFragmentManager().findFragmentByTag("two");
        } else {
            pageOneFragment = new PageOneFragmentXian();
            pageTwoFragment = new PageTwoFragmentXian();
            transaction.add(R.id.index_page_fragment, pageOneFragment, "one");
            transaction.add(R.id.index_page_fragment, pageTwoFragment, "two");
        }
        // switchTo and onRefresh read pages from this array, so it is rebuilt once the pages are
        // resolved.
        fragments = new Fragment[]{pageOneFragment, pageTwoFragment};
        // The adds are committed before switchTo, so the show/hide transaction is queued after
        // them.
        transaction.commit();
        switchTo(currentIndex);
    }

    /**
     * 重新初始化地图
     */
    public void initMap() {
        if (pageTwoFragment != null) {
            ((PageTwoFragmentXian) pageTwoFragment).initMap();
        }
    }

    /**
     * 根据fragment的索引切换到相应的fragment
     *
     * @param currentIndex
     */
    private void switchTo(int currentIndex) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Only indexes 0 and 1 change visibility. Any other index leaves both pages as they are,
        // but the refresh spinner is still stopped.
        switch (currentIndex) {
            case 0:
                transaction.show(pageOneFragment);
                transaction.hide(pageTwoFragment);
                // commitAllowingStateLoss lets a switch run from a refresh callback even after
                // state is saved. The visibility change may then be lost on restore.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(pageOneFragment);
                transaction.show(pageTwoFragment);
                transaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
        setSwipeRefreshIndexState(false);

    }


    // init data
    public void initData() {
        lat = Config.COMMON_LAT;
        lng = Config.COMMON_LNG;
        Log.e("纬度" + "-----" + lat+"----"+ lng);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();

        swipeRefreshIndex.setOnRefreshListener(this);
        //设置样式刷新显示的位置
        swipeRefreshIndex.setProgressViewEndTarget(false, 200);
    }

    // init view
    public void initView() {
        //仅在滚动到顶部时允许下拉刷新
        if (tabIndexRefresh != null) {
            tabIndexRefresh.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshIndex != null) {
                        // Pull-to-refresh is enabled only while the scroll view sits exactly at
                        // the top. Any scroll offset disables it.
                        swipeRefreshIndex.setEnabled((tabIndexRefresh.getScrollY() == 0));
                    }

                }
            });
        }
    }

    /**
     * Bannner数据初始化
     *
     * @param indexBanner
     */
    public void setBanner(MyIndexBanner indexBanner, int bannerStyle, String id) {
        //设置样式
        indexBanner.setBannerStyle(bannerStyle);
        //设置轮播时间
        indexBanner.setDelayTime(6000);
        //设置点击事件
        indexBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        getBannerData(indexBanner, id);
    }

    //设置Banner数据
    public void getBannerData(final MyIndexBanner banner, String id) {
        //获取Banner广告数据
        banner.setVisibility(View.GONE);
        // A new list is made per call, so earlier responses never add to this one.
        final List<Object> lists = new ArrayList<>();
        RequestData.getAdvertising(id, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> ad) {
                // Any banner response stops the refresh spinner. The error path leaves the spinner
                // as it is.
                swipeRefreshIndex.setRefreshing(false);

                // Only the first picture of each advert is used, and adverts without pictures are
                // skipped. A null or empty result falls back to the bundled banner image.
                if (Utils.isnotNull(ad.getDatas()) && ad.getDatas().size() > 0) {
                    for (AdvertEntity advert : ad.getDatas()) {
                        if (advert.getPics().size() > 0) {
                            String adImg = advert.getPics().get(0).toString();
                            lists.add(Utils.toImageUrl(adImg));
                        }
                    }
                } else {
                    lists.add(R.mipmap.home_pic_banner);
                }
                Log.e(lists.toString());
                banner.setVisibility(View.VISIBLE);
                banner.setImages(lists);
            }

            @Override
            public void error(String errorMsg) {
                Log.e(errorMsg);
            }
        });
    }

    public void getCountMessage(final TextViewMessage tvMsg) {
        RequestData.getCountMessage(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false ignores cached responses, so the count comes only from the
                // network.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("消息----" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // A code of 0 shows the badge with data.unread, and any other code hides it. A
                    // JSON parse failure leaves the badge unchanged.
                    if (object.getInt("code") == 0) {
                        JSONObject jobject = object.getJSONObject("data");
                        tvMsg.hideShowCount(true);
                        tvMsg.setMessageCount(jobject.getInt("unread"));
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
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onRefresh() {
        Log.e("高度----" + swipeRefreshIndex.getUpY());
        // For these two cities a refresh only reloads the second page, and only while it is
        // showing. Pages are never switched here.
        if(Config.CITY_NAME.equals("西安")||Config.CITY_NAME.equals("承德")){
            if (currentIndex == 1) {
                ((PageTwoFragmentXian) fragments[1]).initView();
            }
        }else {
            // For other cities, a pull with getUpY above 800 toggles the page (0 becomes 1 and
            // back). A shorter pull reloads the visible page.
            if (swipeRefreshIndex.getUpY() > 800) {
                if (currentIndex == 0) {
                    currentIndex = 1;
                } else {
                    currentIndex = 0;
                }
                switchTo(currentIndex);
            } else {
                if (currentIndex == 0) {
                    ((PageOneFragmentXian) fragments[0]).initView();
                } else if (currentIndex == 1) {
                    ((PageTwoFragmentXian) fragments[1]).initView();
                }
            }
        }
    }

    /**
     * 设置刷新状态
     *
     * @param isRefreshing
     */
    public void setSwipeRefreshIndexState(boolean isRefreshing) {
        // switchTo also calls this with false, so every page switch ends a running refresh.
        swipeRefreshIndex.setRefreshing(isRefreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are cleared only once, because unbinding a second time throws.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
