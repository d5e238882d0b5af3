/*
 * Builds a scrolling home screen out of separate sections: an ad banner, a service grid, a menu
 * grid, a horizontal channel strip, panorama and scenic grids, a destination grid, a short
 * question-and-answer list and four tab-switched child fragments. onCreateView binds the views.
 * initView then creates the backing lists, adds the first child fragment, sets up the answer list
 * once and calls initData. initData configures each RecyclerView and then fires that section's
 * request. Each list reply refills its list in place and notifies the adapter created just before.
 * Pull-to-refresh reruns initData, which rebuilds adapters and refetches everything except the
 * answer list and the child fragments.
 */
package com.dravevel.android.ui.index.hebei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.entity.guide.PanoramaListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.bus.BusInquiryActivity;
import com.dravevel.android.ui.destination.DestinationDetailsActivity;
import com.dravevel.android.ui.fqa.FqaActivity;
import com.dravevel.android.ui.fqa.FqaEntity;
import com.dravevel.android.ui.guide.GuideListActivity;
import com.dravevel.android.ui.guide.OnlineComplaintActivity;
import com.dravevel.android.ui.guide.complaint.ComplaintListActivity;
import com.dravevel.android.ui.guide.local.LocalsaidListActivity;
import com.dravevel.android.ui.guide.panorama.PanoramaListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketsActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.index.hebei.fg.HebeiHotlFragment;
import com.dravevel.android.ui.index.hebei.fg.HebeiRuteFragment;
import com.dravevel.android.ui.index.hebei.fg.HebeiScenicFragment;
import com.dravevel.android.ui.index.hebei.fg.HebeiTraveFragment;
import com.dravevel.android.ui.mine.online.OnLineMessageListActivity;
import com.dravevel.android.ui.robot.RobotActivity;
import com.dravevel.android.ui.robot.RobotXqActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.RoundImageView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HebeiIndexNewFragment extends Fragment{
    /**
     * ButterKnife injects these views in onCreateView. onDestroyView unbinds them, which sets
     * these fields back to null, so some callbacks that can arrive later test them for null before
     * touching them.
     */
    @BindView(R.id.tab_index_banner)
    MyIndexBanner tabIndexBanner;
    @BindView(R.id.rv_trave)
    RecyclerView mRvTrave;
    @BindView(R.id.rv_menu)
    RecyclerView mMenuRv;
    @BindView(R.id.tv_item_scenic)
    TextView tvItemScenic;
    @BindView(R.id.tv_item_hotl)
    TextView tvItemHotl;
    @BindView(R.id.tv_item_luxian)
    TextView tvItemLuxian;
    @BindView(R.id.tv_item_youji)
    TextView tvItemYouji;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_ar)
    RecyclerView mRvAr;
    @BindView(R.id.rv_arrive)
    RecyclerView mRvArrive;
    @BindView(R.id.rv_must_scenic)
    RecyclerView mMustScenicAr;
    @BindView(R.id.tv_title_scenic)
    TextView tv_title_scenic;
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.find_rv)
    RecyclerView mFindRv;
    @BindView(R.id.rv_answer)
    RecyclerView mAnswerRv;



    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private Unbinder unbinder;
    /**
     * These lists back the section adapters. Each BaseQuickAdapter keeps a reference to the list
     * it was given, so replies must clear and refill the same list object. Assigning a new list to
     * the field would leave the adapter showing the old one.
     */
    private List<ApplyModuleEntity> mMenuList;
    private List<HebeiFind> mfindList;
    private BaseQuickAdapter<ScenicEntity, BaseViewHolder> mHotAdapter;
    private BaseQuickAdapter<TodaySelected, BaseViewHolder> mItemScenicAdapter;
    private BaseQuickAdapter<DestinationInfoEntity, BaseViewHolder>mDesAdapter;
    private BaseQuickAdapter<PanoramaListBean, BaseViewHolder> mArAdapter;
    private BaseQuickAdapter<HebeiFind, BaseViewHolder> mFindAdapter;
    private BaseQuickAdapter<FqaEntity, BaseViewHolder> mAnswerAdapter;
    private List<FqaEntity> mAnswerData;
    private List<PanoramaListBean> mPanoramaList;
    private List<TodaySelected> mItemScenicList;
    private List<ScenicEntity>mMustScenicList;
    private List<DestinationInfoEntity> mDestinaList;




    /**
     * The view is inflated without attaching because the fragment manager attaches the returned
     * view itself. Binding must happen before initView, since every setup step uses the bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_hebei_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return  view;
    }



    /**
     * The lists are created here once, before initData, because the adapters built in initData
     * wrap these same objects and later refreshes only clear them. initToday and initAnswer run
     * only here, so a pull-to-refresh neither re-adds the first child fragment nor reloads the
     * answers.
     */
    private void initView() {
        mMenuList = new ArrayList<>();
        mfindList = new ArrayList<>();
        mPanoramaList = new ArrayList<>();
        mMustScenicList = new ArrayList<>();
        mDestinaList = new ArrayList<>();
        initToday();
        initAnswer();
        initData();
        // Each refresh rebuilds the section adapters and sends every section request again. The
        // replies can arrive in any order.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }

    /**
     * Each setup step must run before its fetch, because the fetch callbacks call
     * notifyDataSetChanged on the adapter that the setup step assigns. That means initArRv before
     * initArData, initMustScenic before getMustScenicData, and initArriveRv before getArriveData.
     * initFindRv instead starts its request first and assigns its adapter afterwards, relying on
     * the reply coming back later through the callback.
     */
    private void initData() {
        initBanner();
        initTrave();
        initMenu();
        initFindRv();
        initArRv();
        initArData();
        initMustScenic();
        getMustScenicData();
        initArriveRv();
        getArriveData();
    }


    /**
     * Sets up a vertical list of at most three answered questions, with a footer that opens the
     * full question screen, then requests the data once. Only onSuccess parses the reply here: the
     * typed success override is empty and onCache returns false.
     */
    private void initAnswer() {
        mAnswerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAnswerData = new ArrayList<>();
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its parent. The other section lists do the same.
        mAnswerRv.setNestedScrollingEnabled(false);
        mAnswerAdapter = new BaseQuickAdapter<FqaEntity, BaseViewHolder>(R.layout.item_fqalist, mAnswerData) {
            @Override
            protected void convert(BaseViewHolder helper, FqaEntity item) {

                LogUtils.e("---》"+helper.getPosition());

                // A fixed placeholder name is used when the member nickname fails Utils.isnotNull.
                helper.setText(R.id.name, Utils.isnotNull(item.getSiteMemberName()) ? item.getSiteMemberName() : "未知");
                helper.setText(R.id.fqa_tv_time, item.getDistanceTime());
                // A question mark is appended to every title unconditionally.
                helper.setText(R.id.fqa_tv_title, item.getTitle() + "?");
                // Html.fromHtml turns the answer's markup into styled text, and String.valueOf
                // then drops the styling, so only plain text is shown. For example, a paragraph
                // tag around one sentence leaves just that sentence.
                helper.setText(R.id.fqa_tv_answer, String.valueOf(Html.fromHtml(item.getAnswer())));

                RoundImageView head = helper.getView(R.id.head);
                Utils.showImageView(getActivity(), item.getHead(), head);
            }
        };
        // The footer is inflated against the list's parent only to get layout parameters and is
        // not attached there, because the adapter adds it as its footer row.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_tvmore_with10, (ViewGroup) mAnswerRv.getParent(), false);
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToOtherClass(getActivity(), FqaActivity.class);
            }
        });
        mAnswerAdapter.addFooterView(view);
        mAnswerRv.setAdapter(mAnswerAdapter);
        RequestData.getFqaAll("1", "2", "1", "1", "", new HttpCallBack() {
            @Override
            public void success(HttpResultBean bean) {

            }

            @Override
            public void onSuccess(Object object) {

                try {
                    LogUtils.e(object.toString());
                    // The reply is parsed from its string form. fastjson returns null for a
                    // missing datas key, so when code is 0 and datas is absent, the size check
                    // throws into the catch below and the list stays unchanged.
                    JSONObject jsonObject = JSONObject.parseObject(object.toString());

                    JSONArray datas = jsonObject.getJSONArray("datas");
                    // Only a success code with at least one entry replaces the list, so an empty
                    // or failed reply keeps the previous answers on screen. The code test comes
                    // first, so a nonzero code never reaches the size call.
                    if (jsonObject.getIntValue("code") == 0 && datas.size() > 0) {
                        //遍历后台传递的数据
                        mAnswerData.clear();

                        // Both branches build identical entries, but this one stops after three.
                        // Example: seven entries show the first three, while two entries show
                        // both.
                        if (datas.size() > 3){
                            for (int i = 0; i < 3; i++) {
                                JSONObject object1 = datas.getJSONObject(i);
                                FqaEntity fqaEntity = new FqaEntity();
                                // Each entry needs a siteMember object. Without one, the next line
                                // throws and the catch below absorbs it, and the adapter is not
                                // notified.
                                JSONObject siteMember = object1.getJSONObject("siteMember");
                                fqaEntity.setSiteMemberName(siteMember.getString("nickname"));
                                fqaEntity.setHead(siteMember.getString("head"));
                                fqaEntity.setAnswer(object1.getString("answer"));
                                fqaEntity.setTitle(object1.getString("title"));
                                // createTime is read as a number and formatted by DateUtil.timeTo
                                // with DateUtil.datePattern to make the time label.
                                fqaEntity.setDistanceTime(DateUtil.timeTo(DateUtil.datePattern, object1.getLong("createTime")));
                                mAnswerData.add(fqaEntity);
                            }
                            mAnswerAdapter.notifyDataSetChanged();

                        }else {
                            for (int i = 0; i < datas.size(); i++) {
                                JSONObject object1 = datas.getJSONObject(i);
                                FqaEntity fqaEntity = new FqaEntity();
                                JSONObject siteMember = object1.getJSONObject("siteMember");
                                fqaEntity.setSiteMemberName(siteMember.getString("nickname"));
                                fqaEntity.setHead(siteMember.getString("head"));
                                fqaEntity.setAnswer(object1.getString("answer"));
                                fqaEntity.setTitle(object1.getString("title"));
                                fqaEntity.setDistanceTime(DateUtil.timeTo(DateUtil.datePattern, object1.getLong("createTime")));
                                mAnswerData.add(fqaEntity);
                            }
                            mAnswerAdapter.notifyDataSetChanged();
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onCache(Object object) {
                return false;
            }
        });

    }

    /***
     * 初始化轮播图
     */
    private void initBanner() {

        // Loads the top banner with style 1 and the ad slot code index_top.
        setBanner(tabIndexBanner, 1, "index_top");
    }

    /**
     * 设置轮播图
     *
     * @param banner       banner
     * @param bannerStyle  轮播图样式
     * @param ggw          广告位编号
     */
    public void setBanner(MyIndexBanner banner, int bannerStyle, String ggw) {
        // Configures the banner before loading: its style, a six-second delay between slides and a
        // click listener that does nothing. getBannerData replaces that listener once ads arrive.
        banner.setBannerStyle(bannerStyle);
        //轮播图播放之间
        banner.setDelayTime(6000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        getBannerData(banner, ggw);
    }
    /**
     * Hides the banner until a reply comes back, then fills it with one image per ad that has at
     * least one picture. images is a raw List because it can hold either URL strings or, when no
     * ads come back, a placeholder drawable id.
     */
    public void getBannerData(final MyIndexBanner banner, String ggw) {
        banner.setVisibility(View.GONE);
        final List images = new ArrayList<>();
        images.clear();
        RequestData.getAdvertising(ggw, new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(final HttpResultBean<AdvertEntity> bean) {
                // A null field means onDestroyView has already unbound the views, so the reply is
                // dropped without touching the banner.
                if (swipeRefresh == null) {
                    return;
                }
                // This and error stop the refresh indicator. It ends when the banner reply
                // arrives, whatever the other sections are doing.
                swipeRefresh.setRefreshing(false);
                // shownAds keeps only the ads that produced an image, in the same order as images,
                // so a slide number maps to the right ad. Example: three ads where the second has
                // no pictures give two slides, and slide 2 opens the third ad.
                final List<AdvertEntity> shownAds = new ArrayList<>();
                // When the reply has no ads, a single placeholder drawable is shown and shownAds
                // stays empty. When ads exist but none has a picture, images stays empty.
                if (Utils.isnotNull(bean.getDatas()) && bean.getDatas().size() > 0) {
                    for (AdvertEntity advertEntity : bean.getDatas()) {
                        // An ad with no pictures is skipped both as a slide and as a click target.
                        // Only the first picture of each ad is used, after going through
                        // Utils.toImageUrl.
                        if (advertEntity.getPics() != null && advertEntity.getPics().size() > 0) {
                            String str = advertEntity.getPics().get(0).toString();
                            images.add(Utils.toImageUrl(str));
                            shownAds.add(advertEntity);
                        }
                    }
                } else {
                    //设置default
                    images.add(R.mipmap.home_pic_banner);
                }
                Log.e(images.toString());
                // The banner becomes visible only here, after the images list is complete.
                banner.setVisibility(View.VISIBLE);
                banner.setImages(images);
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //点击广告跳转到web页
                        LogUtils.e("你点击的是第"+position);
                        // Positions outside 1 to shownAds.size() are ignored. This covers the
                        // placeholder slide, since shownAds is empty in that case.
                        if (position < 1 || position > shownAds.size()) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        // Banner positions start at 1 here, so position 1 opens the first shown
                        // ad, position 2 opens the second, and so on.
                        intent.putExtra("tag", shownAds.get(position - 1).getTitle());
                        intent.putExtra("CONTENT", shownAds.get(position - 1).getUrl());

                        startActivity(intent);
                    }
                });

            }

            @Override
            public void error(String msg) {
                Log.e(msg);
                // Guarded like success, because the view may already be unbound when the error
                // arrives.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }

            }
        });

    }

    /**
     * Builds the two-column service grid from Utils.matchBottom. A tap is handled according to the
     * row's adapter position, so the order of that list must match the switch below.
     */
    private void initTrave() {

         mRvTrave.setNestedScrollingEnabled(false);
        mRvTrave.setLayoutManager(new GridLayoutManager(getActivity(),2));
        BaseQuickAdapter<ApplyModuleEntity,BaseViewHolder> traveAdapter = new BaseQuickAdapter<ApplyModuleEntity, BaseViewHolder>(R.layout.item_hebei_bottom,Utils.matchBottom(getActivity())) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyModuleEntity item) {
                    // getImg holds a drawable resource id.
                    helper.setImageResource(R.id.img_hebeibottom_tag, item.getImg());
                    // The entity's method value fills the content line and its name fills the
                    // title. getBagroundId goes to setBackgroundColor, so it must be a color value
                    // rather than a resource id.
                    helper.setText(R.id.tv_content, item.getMethod());
                    helper.setText(R.id.tv_title, item.getName());
                    helper.setBackgroundColor(R.id.bg_item, item.getBagroundId());
                    helper.setOnClickListener(R.id.bg_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Positions 0 to 5 open the page at Constant.WEATHER_HTML,
                            // OnlineComplaintActivity, BusInquiryActivity, TrainticketsActivity,
                            // ComplaintListActivity and OnLineMessageListActivity, in that order.
                            // Any later position does nothing.
                            switch (helper.getPosition()){
                                case 0:
                                    RequestHtmlData.intentHtml(Constant.WEATHER_HTML);
                                    break;
                                case 1:
                                    Utils.goToOtherClass(getActivity(), OnlineComplaintActivity.class);
                                    break;
                                case 2:
                                    //汽车票
                                    Utils.goToOtherClass(getActivity(), BusInquiryActivity.class);
                                    break;
                                case 3:
                                    //火车
                                    Utils.goToOtherClass(getActivity(),TrainticketsActivity.class);
                                    break;
                                case 4:
                                    Utils.goToOtherClass(getActivity(), ComplaintListActivity.class);
                                    break;
                                case 5:
                                    Utils.goToOtherClass(getActivity(), OnLineMessageListActivity.class);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

            }
        };

        mRvTrave.setAdapter(traveAdapter);
    }
    /**
     * Rebuilds the menu entries from the hebei_index_menu string array. Clearing the list first
     * keeps a refresh from doubling the entries.
     */
    private void initMenu() {
        mMenuList.clear();
        String[] titleArray = getResources().getStringArray(R.array.hebei_index_menu);

        for (int i = 0; i < titleArray.length; i++) {
            ApplyModuleEntity entity = new ApplyModuleEntity();
            entity.setName(titleArray[i]);
            // Each icon is chosen by index through Utils.matchImgMenuId, so title i and icon i
            // match only while the array order matches that mapping.
            entity.setImg(Utils.matchImgMenuId(i));
            mMenuList.add(entity);
        }
        mMenuRv.setNestedScrollingEnabled(false);
        mMenuRv.setLayoutManager(new GridLayoutManager(getActivity(),4));
        BaseQuickAdapter<ApplyModuleEntity,BaseViewHolder>menuAdapter = new BaseQuickAdapter<ApplyModuleEntity, BaseViewHolder>(R.layout.index_gridview_adapter_item1,mMenuList) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyModuleEntity item) {
                helper.setImageResource(R.id.index_item_gd_img, item.getImg());
                helper.setText(R.id.index_item_gd_name, item.getName());

                helper.setOnClickListener(R.id.index_item_gd_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are handled by position: 0 to 7 each open one screen. The travel
                        // notes screen gets tag 1 and the line screen gets a title in its bundle.
                        // Entries past index 7 do nothing when tapped.
                        switch (helper.getPosition()) {
                            case 0://景区
                                Utils.goToOtherClass(getActivity(), ScenicListActivity.class);
                                break;
                            case 1://全景
                                Utils.goToOtherClass(getActivity(), PanoramaListActivity.class);
                                break;
                            case 2:
                                //智能行程
                                RequestHtmlData.intentHtml2("http://app.example/hb-app/#/test-demo","智能行程",0);
                                break;
                            case 3://本地说
                                Utils.goToOtherClass(getActivity(), LocalsaidListActivity.class);
                                break;
                            case 4://游记
                                Bundle bundle = new Bundle();
                                bundle.putString("tag", "1");
                                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class,bundle);
                                break;
                            case 5://线路
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("title", "线路");
                                Utils.goToOtherClass(getActivity(), LineActivity.class, bundle2);
                                break;
                            case 6://酒店
                                Utils.goToOtherClass(getActivity(), HotelListActivity.class);
                                break;
                            case 7:
                                //导游
                                Utils.goToOtherClass(getActivity(), GuideListActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };
        mMenuRv.setAdapter(menuAdapter);
    }

    /**
     * Adds the first child fragment right away so the scenic tab has content before any tab is
     * tapped. Storing it in firstFragment lets select(0) show this instance instead of adding a
     * second one. It goes through the activity's fragment manager into the container with id
     * content.
     */
    private void initToday(){
        mItemScenicList = new ArrayList<>();
        FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        firstFragment = new HebeiScenicFragment();
        beginTransaction.add(R.id.content,firstFragment);
        beginTransaction.commit();

    }
    /**
     * Child fragments for the four tabs. select creates each one lazily and afterwards only hides
     * or shows it, so a fragment keeps its state while another tab is visible.
     */
    private HebeiScenicFragment firstFragment;
    private HebeiHotlFragment secondFragment;
    private HebeiRuteFragment thirdFragment;
    private HebeiTraveFragment fourFragment;

    /**
     * Hides every child fragment that exists, then shows the requested one, creating and adding it
     * on first use, and commits all of it as one transaction. Example: the first select(1) hides
     * the scenic fragment and adds a new HebeiHotlFragment; a later select(0) hides that one and
     * shows the scenic one again. A type outside 0 to 3 leaves all of them hidden.
     */
    private void select(int type){
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        hidtFragment(beginTransaction);
        switch (type){
            case 0:
                if (firstFragment == null) {
                    firstFragment = new HebeiScenicFragment();
                    beginTransaction.add(R.id.content,firstFragment);
                }else {
                    beginTransaction.show(firstFragment);
                }
                break;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new HebeiHotlFragment();
                    beginTransaction.add(R.id.content,secondFragment);
                }else {
                    beginTransaction.show(secondFragment);
                }
                break;
            case 2:
                if (thirdFragment == null) {
                    thirdFragment = new HebeiRuteFragment();
                    beginTransaction.add(R.id.content,thirdFragment);
                }else {
                    beginTransaction.show(thirdFragment);
                }
                break;
            case 3:
                if (fourFragment == null){
                    fourFragment = new HebeiTraveFragment();
                    beginTransaction.add(R.id.content,fourFragment);
                }else {
                    beginTransaction.show(fourFragment);
                }
                break;
        }
        beginTransaction.commit();

    }

    /**
     * Adds a hide operation for each child fragment already created. Fragments not yet created are
     * skipped.
     */
    private void hidtFragment(FragmentTransaction beginTransaction) {
        if (firstFragment!=null){
            beginTransaction.hide(firstFragment);
        }
        if (secondFragment!=null){
            beginTransaction.hide(secondFragment);
        }
        if (thirdFragment!=null){
            beginTransaction.hide(thirdFragment);
        }
        if (fourFragment!=null){
            beginTransaction.hide(fourFragment);
        }

    }

    /**
     * Fills the destination grid with at most six destinations. A null or empty reply keeps what
     * is already shown, and no error handler is overridden here.
     */
    private void getArriveData() {


        RequestData.getDestinationList(new HttpCallBack<DestinationInfoEntity>(DestinationInfoEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<DestinationInfoEntity> bean) {

                if (Utils.isnotNull(bean) && Utils.isnotNull(bean.getDatas()) && bean.getDatas().size() > 0) {
                    LogUtils.e("------------------------------>"+bean.getDatas());
                    List<DestinationInfoEntity> destinationInfoList = new ArrayList<>();

                    // Example: ten destinations show the first six, and four destinations show all
                    // four.
                    if (bean.getDatas().size() > 6) {

                        mDestinaList.clear();
                        for (int i = 0; i < 6; i++) {
                            mDestinaList.add(bean.getDatas().get(i));
                        }
                        mDesAdapter.notifyDataSetChanged();
                    }else {
                        mDestinaList.clear();
                        mDestinaList.addAll(bean.getDatas());
                        mDesAdapter.notifyDataSetChanged();
                    }



                }
            }
        });
    }
    /**
     * Three-column destination grid with a more footer. A tap on the image opens
     * DestinationDetailsActivity, passing getRegionName as name and getRegion as region.
     */
    private void initArriveRv() {

        mRvArrive.setNestedScrollingEnabled(false);
        mRvArrive.setLayoutManager(new GridLayoutManager(getActivity(),3));

        mDesAdapter = new BaseQuickAdapter<DestinationInfoEntity, BaseViewHolder>(R.layout.item_hebei_hot_arrive, mDestinaList) {
            @Override
            protected void convert(BaseViewHolder helper, DestinationInfoEntity item) {
                RoundImageView rImage = helper.getView(R.id.rimg_ar);
                Utils.showImageView(mContext,item.getCoverTwoToThree(),rImage);
                helper.setText(R.id.txt_content,item.getRegionName());
                // The view count is followed by a fixed suffix in the label.
                helper.setText(R.id.txt_people,item.getViewCount()+"人浏览");
                helper.setOnClickListener(R.id.rimg_ar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getRegionName());
                        bundle.putString("region", item.getRegion());
                        Utils.goToOtherClass(HebeiIndexNewFragment.this.getActivity(), DestinationDetailsActivity.class, bundle);
                    }
                });
            }
        };
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_tvmore_with10, (ViewGroup) mRvArrive.getParent(), false);
        // The more footer asks the host to switch to tab 1. This needs the host activity to be a
        // TabMainActivity, because any other host makes the cast throw a ClassCastException.
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换目的地
                ((TabMainActivity) getActivity()).switchTo(1);
            }
        });
        mDesAdapter.addFooterView(view);
        mRvArrive.setAdapter(mDesAdapter);
    }

    /**
     * Requests the scenic list with fixed arguments and replaces the grid only when at least one
     * item comes back. Errors are ignored, so the grid keeps its earlier content.
     */
    private void getMustScenicData() {
        RequestData.getSceneryList("", "", "", "1", "4", "", "0", "", "", new HttpCallBack<ScenicEntity>(
                ScenicEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<ScenicEntity> bean) {

                if (bean.getDatas() != null && bean.getDatas().size() > 0) {
                    mMustScenicList.clear();
                    mMustScenicList.addAll(bean.getDatas());
                    mHotAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Two-column scenic grid. Tapping an image opens ScenicDetailActivity with the name, level
     * name, id and resource code, and the comment count goes under the key score. The footer opens
     * the full scenic list.
     */
    private void initMustScenic() {
        mMustScenicAr.setNestedScrollingEnabled(false);
        mMustScenicAr.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHotAdapter = new BaseQuickAdapter<ScenicEntity, BaseViewHolder>(R.layout.index_hebei_aritem, mMustScenicList) {

            @Override
            protected void convert(BaseViewHolder holder, ScenicEntity item) {
                RoundImageView roundImageView = holder.getView(R.id.rimg_ar);
                Utils.showImageView(mContext,item.getPicture(),roundImageView);
                holder.setText(R.id.txt_content,item.getName());
                holder.setText(R.id.tv_leve,item.getLevelName());
                holder.setOnClickListener(R.id.rimg_ar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("levelName", item.getLevelName());
                        bundle.putString("score", item.getCommentNum());
                        bundle.putString("id", item.getId());
                        bundle.putString("resourcecode", item.getResourcecode());
                        Utils.goToOtherClass(getActivity(), ScenicDetailActivity.class, bundle);
                    }
                });
            }
        };
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_tvmore_with10, (ViewGroup) mMustScenicAr.getParent(), false);
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ScenicListActivity.class);
                startActivity(intent);
            }
        });
        mHotAdapter.addFooterView(view);
        mMustScenicAr.setAdapter(mHotAdapter);

    }

    /**
     * Requests panoramas with fixed arguments. Unlike the other sections, any non-null list
     * replaces the current one even when it is empty, so an empty reply clears the grid.
     */
    private void initArData() {
        RequestData.getPanoramaList(false, 1, 4, new HttpCallBack<PanoramaListBean>(PanoramaListBean.class, getActivity()) {
            @Override
            public void success(HttpResultBean<PanoramaListBean> bean) {
                if (bean != null && bean.getDatas() != null) {

                    mPanoramaList.clear();
                    mPanoramaList.addAll(bean.getDatas());
                    mArAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Clears the panorama list before the new adapter wraps it, so a refresh starts from an empty
     * grid until initArData replies. Each cell shows a fixed 720 label in the level slot and opens
     * the panorama's URL in WebActivity through the adapter's own context.
     */
    private void initArRv() {
        mPanoramaList.clear();
        mRvAr.setNestedScrollingEnabled(false);
        mRvAr.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mArAdapter = new BaseQuickAdapter<PanoramaListBean, BaseViewHolder>(R.layout.index_hebei_aritem,mPanoramaList) {

            @Override
            protected void convert(BaseViewHolder holder, PanoramaListBean item) {
                RoundImageView roundImageView = holder.getView(R.id.rimg_ar);
                Utils.showImageView(mContext,item.getCoverpicture(),roundImageView);
                holder.setText(R.id.txt_content,item.getName());
                holder.setText(R.id.tv_leve,"720");
                holder.setOnClickListener(R.id.rimg_ar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //AR
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("tag",item.getName());
                        intent.putExtra("CONTENT", item.getUrl());
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_tvmore_with10, (ViewGroup) mRvAr.getParent(), false);
        view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),PanoramaListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        mArAdapter.addFooterView(view);
        mRvAr.setAdapter(mArAdapter);
    }

    /**
     * Horizontal strip of channels loaded by getContent. Tapping a card fetches that channel's
     * details through getQuery with the card's channel code.
     */
    private void initFindRv() {
        getContent();
        mFindRv.setNestedScrollingEnabled(false);
        mFindRv.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false));
        mFindAdapter = new BaseQuickAdapter<HebeiFind, BaseViewHolder>(R.layout.item_hebei_index_finditem,mfindList) {
            @Override
            protected void convert(BaseViewHolder helper, HebeiFind item) {

                // Positions 0, 1 and 2 each get their own background image, and position 3 onward
                // reuse the third. So five channels show images 1, 2, 3, 3, 3.
                if (helper.getPosition() == 0){

                    helper.setBackgroundRes(R.id.ll_item_fond,R.mipmap.home_find_banner1);
                }else if (helper.getPosition() == 1){
                    helper.setBackgroundRes(R.id.ll_item_fond,R.mipmap.home_find_banner2);
                }else if (helper.getPosition() == 2){
                    helper.setBackgroundRes(R.id.ll_item_fond,R.mipmap.home_find_banner3);
                }else {
                    helper.setBackgroundRes(R.id.ll_item_fond,R.mipmap.home_find_banner3);
                }
                helper.setText(R.id.tv_find_title,item.getTitle());
                helper.setOnClickListener(R.id.ll_item_fond, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getQuery(item.getChannelCode());
                    }
                });
            }
        };
        mFindRv.setAdapter(mFindAdapter);
    }

    /**
     * Loads the channel list with the site code, the language cn, the fixed channel code fxhb and
     * the stored token as query parameters, and delivers the reply through the StringCallback.
     */
    private void getContent() {
        OkHttpUtils
                .get()
                .url(Config.BASEURL + "/api/gov/app/siteChannel/list")
                .addParams("siteCode", Config.SITECODE)
                .addParams("lang", "cn")
                .addParams("channelCode", "fxhb")
                .addParams("token", SpFile.getString("token"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request hides the strip. The null check is there because the
                        // view may already be unbound.
                        if (mFindRv != null) {
                            mFindRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The list is cleared before parsing, so a reply that fails partway
                            // leaves only the entries parsed so far. The catch still notifies the
                            // adapter so the strip matches the list. A missing datas key makes the
                            // loop's size call throw straight into that catch.
                            mfindList.clear();
                            JSONObject object = JSONObject.parseObject(response);
                            JSONArray data = object.getJSONArray("datas");
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                HebeiFind findEntity = new HebeiFind();
                                findEntity.setId(jsonObject.getString("id"));
                                // The channel's name becomes the card title. id and content are
                                // stored, but in this class the card shows only the title and uses
                                // the channel code when tapped.
                                findEntity.setTitle(jsonObject.getString("name"));
                                findEntity.setContent(jsonObject.getString("content"));
                                findEntity.setChannelCode(jsonObject.getString("channelCode"));
                                mfindList.add(findEntity);
                            }
                            // The section heading is shown only when at least one channel arrived,
                            // while the strip itself is made visible either way.
                            if (mfindList.size() > 0) {
                                tv_find.setVisibility(View.VISIBLE);
                            } else {
                                tv_find.setVisibility(View.GONE);
                            }
                            mFindAdapter.notifyDataSetChanged();
                            mFindRv.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mFindAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fetches one channel's detail by its code. A code of 0 opens RobotXqActivity with the
     * content, the channel image under contentimg, and showtype 0. Any other code, or a network
     * failure, shows a no-details toast. A reply that cannot be parsed is only logged.
     */
    private void getQuery(String channelCode) {
        OkHttpUtils
                .get()
                .url(Config.BASEURL + "/api/gov/app/siteChannel/detail")
                .addParams("siteCode", Config.SITECODE)
                .addParams("lang", "cn")
                .addParams("channelCode", channelCode)
                .addParams("token", SpFile.getString("token"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        ShowToast.showText("暂无详情!");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = JSONObject.parseObject(response);
                            int code = object.getIntValue("code");
                            // data is read before the code is checked. If the code is 0 but the
                            // data object is missing, data.getString throws and the catch logs it,
                            // so nothing opens.
                            JSONObject data = object.getJSONObject("data");
                            if (code == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content", data.getString("content"));
                                bundle.putString("contentimg", data.getString("channelImage"));
                                bundle.putInt("showtype", 0);
                                Intent intent = new Intent(getActivity(), RobotXqActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                ShowToast.showText("暂无详情!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unbinding sets the bound fields to null, which is what the null checks in the banner and
     * channel callbacks depend on. The lists and adapters stay in their fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles the robot entry, the search box and the four tab labels. Each tab passes the same
     * index to matchTvbg and select, so the highlighted label matches the visible child fragment.
     */
    @OnClick({R.id.tv_item_scenic, R.id.tv_item_hotl, R.id.tv_item_luxian, R.id.tv_item_youji,R.id.tab_index_et_search,R.id.rl_index_robot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_index_robot:
                Utils.goToOtherClass(getActivity(), RobotActivity.class);
                break;
            case R.id.tab_index_et_search:
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
            case R.id.tv_item_scenic:
                matchTvbg(0);
                select(0);
                break;
            case R.id.tv_item_hotl:
                matchTvbg(1);
                select(1);
                break;
            case R.id.tv_item_luxian:
                matchTvbg(2);
                select(2);
                break;
            case R.id.tv_item_youji:
                matchTvbg(3);
                select(3);
                break;
        }
    }

    /**
     * Highlights the chosen tab with white text on the main filled shape. The other three get
     * black text on the gray outline. An index outside 0 to 3 changes nothing.
     */
    private void matchTvbg(int index) {

        switch (index) {
            case 0:

                tvItemScenic.setTextColor(getResources().getColor(R.color.white));
                // text_black comes from the R class of the com.dravevel.guide package, while white
                // and the background shapes come from this app's R.
                tvItemHotl.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemLuxian.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemYouji.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));

                tvItemScenic.setBackgroundResource(R.drawable.shape_main_rectangle_5);
                tvItemHotl.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemLuxian.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemYouji.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                break;
            case 1:
                tvItemScenic.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemHotl.setTextColor(getResources().getColor(R.color.white));
                tvItemLuxian.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemYouji.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));

                tvItemScenic.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemHotl.setBackgroundResource(R.drawable.shape_main_rectangle_5);
                tvItemLuxian.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemYouji.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                break;
            case 2:
                tvItemScenic.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemHotl.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemLuxian.setTextColor(getResources().getColor(R.color.white));
                tvItemYouji.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));

                tvItemScenic.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemHotl.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemLuxian.setBackgroundResource(R.drawable.shape_main_rectangle_5);
                tvItemYouji.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                break;
            case 3:
                tvItemScenic.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemHotl.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemLuxian.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                tvItemYouji.setTextColor(getResources().getColor(R.color.white));

                tvItemScenic.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemHotl.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemLuxian.setBackgroundResource(R.drawable.shape_gray_rectangle_line_5);
                tvItemYouji.setBackgroundResource(R.drawable.shape_main_rectangle_5);
                break;
        }
    }

}
