/*
 * Hosts a pull-to-refresh screen that places two child page fragments in one container and shows
 * one at a time. onCreateView inflates the layout, binds views, sets default coordinates and the
 * screen width, and ties pull gestures to the ScrollView position. It then adds or reuses the two
 * pages and shows page two. A pull for which getUpY() exceeds 800 flips between the pages; a
 * shorter pull asks the visible page to reload. Helper methods fill a banner from an advertising
 * request, show an unread message count, and open either a privacy screen or the nearby screen.
 */
package com.dravevel.android.ui.pinsan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.PrivateAllowActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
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

public class TabIndexPinSanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Bound scroll container. Pull-to-refresh is enabled only while it is scrolled to the top.
   */
  public ScrollView tabIndexRefresh;

  public SwipeRefreshView swipeRefreshIndex;

  private int screenWidth = 0;

  /**
   * Filled from Config defaults in initData, not from a location fix.
   */
  private String lat, lng;    //经纬度

  private List<Object> bannerImgList = new ArrayList<>();

  private Fragment pageOneFragment;
  private Fragment pageTwoFragment;
  /**
   * After initFragment runs, index 0 holds page one and index 1 holds page two. onRefresh casts by
   * this order.
   */
  private Fragment[] fragments = new Fragment[2];
  /**
   * 0 shows page one and 1 shows page two. Starting at 1 makes page two visible first.
   */
  private int currentIndex = 1;
  private FragmentManager fm;
  private FragmentTransaction ft;
  private List<Fragment> fragmentList = new ArrayList<>();

  private List<AdvertEntity> mBannerlist = new ArrayList<>();

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding must come before initData, initView and initFragment, because all three use bound
    // views.
    view = inflater.inflate(R.layout.activity_tab_pinsan_index, container, false);
    unbinder = ButterKnife.bind(this, view);
    initData();
    initView();
    initFragment();
    return view;
  }

  /**
   * 初始化切换Fragment实例
   */
  public void initFragment() {
    swipeRefreshIndex.setOnRefreshListener(this);
    swipeRefreshIndex.setProgressViewEndTarget(false, 200);
    // Uses the activity's fragment manager, so the tags "one" and "two" are looked up across the
    // whole activity.
    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
    // When both tags already exist, as after the activity is recreated, the existing pages are
    // reused instead of adding duplicates. If only one of them exists, both pages are created
    // anew.
    if (Utils.isnotNull(getActivity().getSupportFragmentManager().findFragmentByTag("one")) && Utils.isnotNull(getActivity().getSupportFragmentManager().findFragmentByTag("two"))) {
      pageOneFragment = getActivity().getSupportFragmentManager().findFragmentByTag("one");
      pageTwoFragment = getActivity().getSupportFragmentManager().findFragmentByTag("two");
    } else {
      pageOneFragment = new PageOnePinSanFragment();
      pageTwoFragment = new PageTwoPinSanFragment();

      ft.add(R.id.index_page_fragment, pageOneFragment, "one");
      ft.add(R.id.index_page_fragment, pageTwoFragment, "two");
    }
    fragments = new Fragment[]{pageOneFragment, pageTwoFragment};
    // This commit is queued before switchTo's transaction, so the pages are added before they are
    // shown or hidden.
    ft.commit();
    // With currentIndex at 1, page one is hidden and page two is shown.
    switchTo(currentIndex);
  }

  public void initMap() {
    // Forwards the call only once initFragment has created or found page two.
    if (pageTwoFragment != null) {
      ((PageTwoPinSanFragment) pageTwoFragment).initMap();
    }
  }

  /**
   * 切换Fragment
   */
  private void switchTo(int index) {
    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
    switch (index) {
      case 0:
        ft.show(pageOneFragment);
        ft.hide(pageTwoFragment);
        // commitAllowingStateLoss lets the switch go ahead even after state has been saved; in
        // that case the change may not survive a restore.
        ft.commitAllowingStateLoss();
        break;
      case 1:
        ft.hide(pageOneFragment);
        ft.show(pageTwoFragment);
        ft.commitAllowingStateLoss();
        break;
      // Any other index changes nothing, but the refresh indicator below is still stopped.
      default:
        break;
    }
    setSwipeRefreshIndexState(false);
  }


  public void initData() {
    lat = Config.COMMON_LAT;
    lng = Config.COMMON_LNG;
    Log.e("纬度-----" + lat + "----" + lng);
    // Display width in pixels.
    screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    swipeRefreshIndex.setOnRefreshListener(this);
    swipeRefreshIndex.setProgressViewEndTarget(false, 200);
  }

  public void initView() {
    if (tabIndexRefresh != null) {
      tabIndexRefresh.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
          if (swipeRefreshIndex != null) {
            // Swipe is enabled only at scrollY 0. At scrollY 120, for example, a downward drag
            // scrolls the page instead of refreshing.
            swipeRefreshIndex.setEnabled(tabIndexRefresh.getScrollY() == 0);
          }
        }
      });
    }
  }

  /**
   * 轮播图setBanner
   *
   * @param banner 轮播控件
   * @param style  轮播样式
   * @param type   广告类型
   */
  public void setBanner(MyIndexBanner banner, int style, String type) {
    // Loading starts first; getBannerData hides the banner until the response arrives.
    getBannerData(banner, type);
    banner.setBannerStyle(style);
    banner.setDelayTime(6000);
    banner.setOnBannerClickListener(new OnBannerClickListener() {
      @Override
      public void OnBannerClick(int position) {
        try {
          // Click positions are treated as one-based: position 1 reads mBannerlist.get(0). An
          // entry with an empty URL does nothing, and an out-of-range position is caught below.
          if (TextUtils.isEmpty(mBannerlist.get(position - 1).getUrl())) {
            return;
          }
          Bundle bundle = new Bundle();
          bundle.putString("CONTENT", mBannerlist.get(position - 1).getUrl());
          Utils.goToOtherClass(IApplication.getInstance().mActivity, WebActivity.class, bundle);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 轮播图数据
   *
   * @param banner 轮播控件
   * @param type   广告类型
   */
  public void getBannerData(MyIndexBanner banner, String type) {
    banner.setVisibility(View.GONE);
    // A new list is made on each call, so a refresh replaces the images instead of appending to
    // the previous set.
    List<Object> bannerImgList = new ArrayList<>();
    RequestData.getAdvertising(type, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
      @Override
      public void success(HttpResultBean<AdvertEntity> result) {
        swipeRefreshIndex.setRefreshing(false);
        mBannerlist.clear();
        // Only entities with at least one picture are added, and they go into both lists together,
        // so image index i and mBannerlist index i refer to the same advert. If no entity has a
        // picture, the banner receives an empty list.
        if (Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
          for (AdvertEntity entity : result.getDatas()) {
            if (entity.getPics().size() > 0) {
              String url = entity.getPics().get(0).toString();

              bannerImgList.add(Utils.toImageUrl(url));
              mBannerlist.add(entity);
            }
          }
        } else {

          // With no data, a local placeholder image is shown while mBannerlist stays empty, so
          // clicking the placeholder ends in the catch in setBanner.
          bannerImgList.add(R.mipmap.home_pic_banner);
        }
        Log.e(bannerImgList.toString());
        banner.setVisibility(View.VISIBLE);
        banner.setImages(bannerImgList);
      }

      @Override
      public void error(String ex) {
        Log.e(ex);

      }
    });
  }


  /**
   * 获取消息数量
   */
  public void getCountMessage(final TextViewMessage tvMsg) {
    RequestData.getCountMessage(new Callback.CacheCallback<String>() {
      @Override
      public boolean onCache(String result) {
        // Returning false declines the cached value, so the network response sets the count.
        return false;
      }

      @Override
      public void onSuccess(String result) {
        Log.e("消息----" + result);
        try {
          JSONObject object = new JSONObject(result);
          // A code of 0 shows data.unread (unread 3 shows 3). Any other code hides the badge. A
          // parse failure is only logged, and the badge keeps its current state.
          if (object.getInt("code") == 0) {

            JSONObject data = object.getJSONObject("data");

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
   * Root view inflated in onCreateView and returned to the framework.
   */
  View view;

  @Override
  public void onRefresh() {
    Log.e("高度----" + swipeRefreshIndex.getUpY());
    // Example: getUpY 900 with currentIndex 1 switches to page one, while getUpY 500 calls page
    // two's initView instead.
    if (swipeRefreshIndex.getUpY() > 800) {
      if (currentIndex == 0) {
        currentIndex = 1;
      } else {
        currentIndex = 0;
      }
      switchTo(currentIndex);
    } else {
      if (currentIndex == 0) {
        ((PageOnePinSanFragment) fragments[0]).initView();
      } else if (currentIndex == 1) {
        ((PageTwoPinSanFragment) fragments[1]).initView();
      }
    }
  }

  public void setSwipeRefreshIndexState(boolean isRefreshing) {
    swipeRefreshIndex.setRefreshing(isRefreshing);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded in case binding never happened. unbind itself throws if it is called twice.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Called by the binding when the location image is tapped. The saved "isSecret" flag decides
   * which screen opens.
   */
  public void onViewClicked() {
    //未设置过"isSecret"时先打开隐私授权界面
    if (!SpFile.getBoolean("isSecret")) {
      Intent intent = new Intent(getActivity(), PrivateAllowActivity.class);
      startActivity(intent);
    } else {
      //打开附近界面
      Utils.goToOtherClass(getActivity(), FoundNearNewActivity.class);
    }
  }


}
