package com.dravevel.android.ui.wlmq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.Config;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.pinsan.TraveListActivity;
import com.dravevel.android.ui.wlmq.buy.WlmqBuyActivity;
import com.dravevel.android.ui.wlmq.entertainment.WlmqFunActivity;
import com.dravevel.android.ui.wlmq.food.WlmqFoodActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of the 乌鲁木齐/南充 builds: a banner (index_top) over the tiles of the city's hubs
 * (scenic, food, entertainment, specialties, car rental, self-driving camps, traffic, videos and
 * travel agencies). Its static setBanner also fills the banners on top of other screens of these
 * builds.
 */
public class WlmqIndexFragment extends Fragment {

    View view;
    HeadView wlmqIndexHead;
    MyIndexBanner wlmqIndexBanner;

    /**
     * The ids of the hub tiles; each is handled in onViewClicked.
     */
    private static final int[] TILES = {R.id.wlmq_index_scenic, R.id.wlmq_index_food, R.id.wlmq_index_fun,
            R.id.wlmq_index_buy, R.id.wlmq_index_car, R.id.wlmq_index_self_driving, R.id.wlmq_index_traffic,
            R.id.wlmq_index_video, R.id.wlmq_index_travel};

    /**
     * Receives the advert of a tapped banner picture, in place of opening its link.
     */
    public interface DataCallBack {
        void bannerBack(AdvertEntity entity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_index_wlmq, container, false);
        wlmqIndexHead = (HeadView) view.findViewById(R.id.wlmq_index_head);
        wlmqIndexBanner = (MyIndexBanner) view.findViewById(R.id.wlmq_index_banner);
        initView();
        return view;
    }

    public void initView() {
        wlmqIndexHead.setTitle(Config.CITY_NAME);
        wlmqIndexHead.setBackHidden(false);
        setBanner(wlmqIndexBanner, 1, "index_top");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        for (int id : TILES) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wlmq_index_scenic:
                //畅游
                Utils.goToOtherClass(getActivity(), WlmqScenicActivity.class);
                break;
            case R.id.wlmq_index_food:
                //吃美食
                Utils.goToOtherClass(getActivity(), WlmqFoodActivity.class);
                break;
            case R.id.wlmq_index_fun:
                //娱乐
                Utils.goToOtherClass(getActivity(), WlmqFunActivity.class);
                break;
            case R.id.wlmq_index_buy:
                //特产
                Utils.goToOtherClass(getActivity(), WlmqBuyActivity.class);
                break;
            case R.id.wlmq_index_car:
                //租车
                Utils.goToOtherClass(getActivity(), WlmqCarActivity.class);
                break;
            case R.id.wlmq_index_self_driving:
                //自驾营地
                Utils.goToOtherClass(getActivity(), WlmqSelfDrivingActivity.class);
                break;
            case R.id.wlmq_index_traffic:
                //旅游出行
                Utils.goToOtherClass(getActivity(), WlmqTrafficActivity.class);
                break;
            case R.id.wlmq_index_video:
                //宣传视频
                Utils.goToOtherClass(getActivity(), WlmqVideoActivity.class);
                break;
            case R.id.wlmq_index_travel:
                //旅行社
                Utils.goToOtherClass(getActivity(), TraveListActivity.class);
                break;
        }
    }

    /**
     * Fills a banner with the adverts of one position; a tap opens the advert's link.
     *
     * @param style    banner style, handed to setBannerStyle
     * @param position the advert position (adCode), e.g. "bus_top"
     */
    public static void setBanner(MyIndexBanner banner, int style, String position) {
        setBanner(banner, style, position, null);
    }

    /**
     * As above, but a tap hands the advert to callBack instead of opening its link.
     */
    public static void setBanner(final MyIndexBanner banner, int style, String position, final DataCallBack callBack) {
        banner.setBannerStyle(style);
        banner.setIndicatorGravity(7);
        //轮播间隔时间
        banner.setDelayTime(6000);
        // Hidden until a successful reply; on error it stays hidden.
        banner.setVisibility(View.GONE);
        // The adverts shown, in the order of the pictures, so a tapped position finds its advert.
        final List<AdvertEntity> adverts = new ArrayList<>();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions start at 1. The default picture shown without adverts has none.
                if (position < 1 || position > adverts.size()) {
                    return;
                }
                AdvertEntity entity = adverts.get(position - 1);
                if (callBack != null) {
                    callBack.bannerBack(entity);
                } else if (Utils.isnotNull(entity.getUrl())) {
                    Context context = banner.getContext();
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("tag", entity.getTitle());
                    intent.putExtra("CONTENT", entity.getUrl());
                    context.startActivity(intent);
                }
            }
        });
        final List images = new ArrayList<>();
        RequestData.getAdvertising(position, new HttpCallBack<AdvertEntity>(AdvertEntity.class, banner.getContext()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> datas) {
                adverts.clear();
                images.clear();
                if (Utils.isnotNull(datas.getDatas())) {
                    for (AdvertEntity data : datas.getDatas()) {
                        // Only the first picture of each advert is used; adverts without one are
                        // left out.
                        if (Utils.isnotNull(data.getPics()) && data.getPics().size() > 0) {
                            images.add(Utils.toImageUrl(data.getPics().get(0)));
                            adverts.add(data);
                        }
                    }
                }
                if (images.size() == 0) {
                    images.add(R.mipmap.home_pic_banner);
                }
                banner.setVisibility(View.VISIBLE);
                banner.setImages(images);
            }

            @Override
            public void error(String error) {
                Log.e(error);
            }
        });
    }
}
