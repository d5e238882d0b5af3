/*
 * A fragment for the tourism-services screen with a header, a network-loaded advertising banner
 * and tiles that open other screens. onCreateView inflates the layout and binds the views; the
 * matching binding class also routes tile taps to onViewClicked. initView sets the header, starts
 * the banner load and hides two tiles for one city. The unbinder is shared by onDestroyView and
 * onDestroy, and is nulled in the first so the second never unbinds twice.
 */
package com.dravevel.android.ui.wlmq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.bus.BusInquiryActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.guide.OnlineComplaintActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketsActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageListActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class WlmqServiceFragment extends Fragment {


    /**
     * Bound to the wlmq_service_air and wlmq_service_toilet tiles; they stay package-private so
     * the binding class can assign them.
     */
    LinearLayout mll_air;
    LinearLayout mll_toilet;

    View view;
    HeadView wlmqServiceHead;
    MyIndexBanner wlmqServiceBanner;
    /**
     * Set in onCreateView and nulled in onDestroyView; a null value means the views are already
     * unbound.
     */
    private Unbinder unbinder;


    /**
     * On create view view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.activity_service_wlmq, container, false);//关联布局文件
        // Must run before initView, which dereferences the bound header, banner and tile fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        wlmqServiceHead.setTitle("旅游服务");
        wlmqServiceHead.setBackHidden(false);

        setBanner(wlmqServiceBanner, 1, "service_top");

        // For 南充 the airport and toilet tiles are hidden, so their cases in onViewClicked cannot
        // be reached from this screen.
        if (Config.CITY_NAME.equals("南充")) {
            mll_air.setVisibility(View.GONE);
            mll_toilet.setVisibility(View.GONE);
        }


    }

    /**
     * Set banner.
     *
     * @param banner the banner
     */
    public void setBanner(final MyIndexBanner banner, int style, String position) {
        // style goes straight to setBannerStyle, and position is the key passed to
        // RequestData.getAdvertising.
        banner.setBannerStyle(style);
        banner.setIndicatorGravity(7);
        //轮播间隔时间
        banner.setDelayTime(6000);

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(final int position) {

            }
        });
        //获取banner数据
        getBannerData(banner, position);

    }

    /**
     * Gets banner data.
     *
     * @param banner   the banner
     * @param position the position
     */
    public void getBannerData(final MyIndexBanner banner, String position) {
        // Hidden until the request succeeds; on error it stays hidden for good.
        banner.setVisibility(View.GONE);
        // holds image URLs, or the default banner resource id when there is no data
        final List myImgesUrl = new ArrayList<>();
        RequestData.getAdvertising(position, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> datas) {
                LogUtils.e(datas.toString());
                // An advert whose pics list is empty is skipped, and only the first picture of
                // each advert is used. For adverts with pics [a, b] and [] the list becomes
                // [toImageUrl(a)]. If every advert has no pictures, the list stays empty, because
                // the fallback below only runs when there are no adverts at all.
                if (Utils.isnotNull(datas.getDatas()) && datas.getDatas().size() > 0) {
                    for (AdvertEntity data : datas.getDatas()) {
                        if (data.getPics().size() > 0) {
                            String s = data.getPics().get(0).toString();
                            myImgesUrl.add(Utils.toImageUrl(s));
                        }
                    }
                } else {
                    // This adds an Integer resource id instead of a URL string, so setImages
                    // receives a list of mixed types.
                    myImgesUrl.add(R.mipmap.home_pic_banner);
                }
                Log.e(myImgesUrl.toString());
                // The banner is made visible before its images are set, in the same callback.
                banner.setVisibility(View.VISIBLE);
                banner.setImages(myImgesUrl);
            }

            @Override
            public void error(String error) {
                // Errors are only logged; the banner stays GONE and no fallback image is added.
                Log.e(error);
            }
        });
    }

    /**
     * On destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // When onDestroyView has already run, unbinder is null here, so this guard keeps
        // ButterKnife from throwing on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * On destroy view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling it lets the later onDestroy skip unbinding; a second unbind would throw.
            unbinder = null;
        }
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    public void onViewClicked(View view) {
        // Called by the binding class's click listeners with the tapped tile. A fresh Bundle is
        // built on every call but only the message, toilet and air cases fill it. Any id without a
        // case does nothing.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.wlmq_service_guide:
                //在线投诉
                Utils.goToOtherClass(getActivity(), OnlineComplaintActivity.class);
                break;
            case R.id.wlmq_service_message:
                //在线留言
                bundle.putInt("type", 1);
                Utils.goToOtherClass(getActivity(), OnLineMessageListActivity.class, bundle);
                break;
            case R.id.wlmq_service_toilet:
                //找厕所
                /**
                 * type       类型参数
                 * curentType 当前类型参数
                 * title      标题
                 */
                bundle.putInt("type", 11);
                bundle.putString("title", "找厕所");
                bundle.putInt("curentType", 12);
                Utils.goToOtherClass(getActivity(), FoundNearNewActivity.class, bundle);
                break;
            case R.id.wlmq_service_air:
                //机场时刻表
                bundle.putString("CONTENT", Constant.AIRPORT_BUS);
                bundle.putString("tag", "机场大巴时刻表");
                Utils.goToOtherClass(getActivity(), WebActivity.class, bundle);
                break;
            case R.id.wlmq_service_car:
                //私家车包车
                Utils.goToOtherClass(getActivity(), WlmqCarActivity.class);
                break;
            case R.id.wlmq_service_train:
                //火车票
                Utils.goToOtherClass(getActivity(), TrainticketsActivity.class);
                break;
            case R.id.wlmq_service_bus:
                //公交查询
                Utils.goToOtherClass(getActivity(), BusInquiryActivity.class);
                break;
            // The self-driving tile opens WlmqSelfDrivingActivity with no extras.
            case R.id.wlmq_service_self_driving:
                Utils.goToOtherClass(getActivity(), WlmqSelfDrivingActivity.class);
                break;
        }
    }

}
