/*
 * Builds a "发现" tab that combines an ad banner, a grid of app modules, counts of nearby places and
 * three short lists of activities, videos and travel guides. onCreateView binds the views and
 * calls initView, which starts every section's request from the same stored location and paging
 * fields. Each callback fills its own section and hides it when no data comes back. onDestroyView
 * nulls the unbinder, and every callback that touches views checks that field first.
 * Pull-to-refresh and all "more" links reuse the same methods.
 */
package com.dravevel.android.ui.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.adapter.NewsAdapter;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ActivityEntity;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.destination.DestinationProduct;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.found.experience.ExperienceActivity;
import com.dravevel.android.ui.found.group.GroupListActivity;
import com.dravevel.android.ui.found.vote.OnlineVoteActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.LyttNewsActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Also acts as its own refresh listener, so a pull gesture calls initView again and rebuilds every
 * section.
 */
public class TabFoundFragmentXian extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These views are set by ButterKnife.bind in onCreateView and cleared by unbind, so they are
     * only valid between onCreateView and onDestroyView.
     */
    @BindView(R.id.tab_found_title)
    HeadView tabFoundTitle;
    @BindView(R.id.tab_found_banner)
    MyIndexBanner tabFoundBanner;
    @BindView(R.id.tab_found_gv_apply)
    MyGridview tabFoundGvApply;
    @BindView(R.id.ll_found_apply)
    LinearLayout llFoundApply;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_self_driving)
    LinearLayout llResourceSum;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_strategy)
    LinearLayout llStrategy;
    @BindView(R.id.rl_tab_found)
    SwipeRefreshView swipeRefreshFound;
    @BindView(R.id.ll_found_round)
    LinearLayout llFoundRound;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_fun)
    TextView tvFun;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.tv_round_address)
    TextView tvRoundAddress;
    @BindView(R.id.list_activity)
    MyListView listViewActivity;
    @BindView(R.id.tv_self_driving_more)
    TextView tvSelfDrivingMore;
    @BindView(R.id.tv_activity_more)
    TextView tvActivityMore;
    @BindView(R.id.list_video)
    MyListView listViewVideo;
    @BindView(R.id.list_strategy)
    MyListView listViewStrategy;
    @BindView(R.id.tv_video_more)
    TextView tvVideoMore;
    @BindView(R.id.tv_strategy_more)
    TextView tvStrategyMore;
    /**
     * Recreated on every setApply call, so each refresh gets a fresh adapter over applyList.
     */
    private MygridviewAdapter applyAdapter;
    private int screenWidth = 0;

    //图标资源
    private Integer applyIcons[] = {R.mipmap.found_home_festival, R.mipmap.found_home_vote, R.mipmap.found_home_experience, R.mipmap.found_home_group};
    /**
     * Icons are matched by index to the names array, so this array's order must follow the order
     * of found_apply_name_chengde.
     */
    private Integer applyIconsChengDe[] = {R.mipmap.found_home_festival, R.mipmap.found_home_vote, R.mipmap.found_home_experience};
    /**
     * Shared by every video row's click handler, and each tap overwrites it before starting the
     * player.
     */
    private Intent intent;

    //名称资源
    private String[] applyNames = null;


    private View view;

    /**
     * Cleared and refilled in setApply, so a refresh does not append duplicate modules.
     */
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    /**
     * Holds only the ads that had at least one picture, in the same order as bannerImgList, so a
     * banner index maps directly to its ad.
     */
    private List<AdvertEntity> advertEntitys; // 频道的广告
    private List<Object> bannerImgList;

    /**
     * Each list is cleared and refilled by its own request callback, and a new adapter is built
     * over it.
     */
    private List<ActivityEntity> activityList = new ArrayList<>();
    private List<SceneryListBean> sceneryList = new ArrayList<>();
    private List<MyStrategyListBean> strategyList = new ArrayList<>();

    /**
     * Sent as strings "1" and "3" to the video and guide requests, and neither value changes in
     * this class.
     */
    private int page = 1;
    private int limitPage = 3;
    /**
     * lat and lng start empty and are replaced from SpFile in initView, while distance stays "5"
     * for every nearby request.
     */
    private String lat="",lng="",distance="5";

    /**
     * Doubles as an "is the view alive" flag: it is non-null only between bind and onDestroyView,
     * and every request callback that touches views returns early when it is null.
     */
    private Unbinder unbinder;

    /**
     * Setting the refresh listener before initView means a pull during the first load also reruns
     * initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tab_found_xian, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshFound.setOnRefreshListener(this);
        initView();

        return view;
    }

    /**
     * Unbinds and nulls the unbinder so that late request callbacks see null and skip touching
     * released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // 初始化页面
    public void initView() {

        tabFoundTitle.setTitle("发现");
        tabFoundTitle.setBackHidden(false);

        // 承德的位置没有显示
        if (Config.CITY_NAME.equals("承德")) {
            // The nearby block stays hidden for that city, but getFoundProduct still runs and
            // fills its hidden labels.
            llFoundRound.setVisibility(View.GONE);
        }
         screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(); // 屏幕宽度（像素）


        // Reads the last saved location, which getFoundProduct sends as-is, so an empty value is
        // sent when nothing has been stored.
        lat=SpFile.getString("lastLat");
        lng=SpFile.getString("lastLng");
        tvRoundAddress.setText(SpFile.getString("lastLocName"));

        // Each call below sends its own request, and sections fill in whenever their callbacks
        // arrive, in no fixed order.
        setBanner(); // 设置广告
        setApply(); // 设置应用模块
        getFoundProduct(); // 获取发现找周边数据
        getActivityData(); // 今日推荐热门活动
        getSceneryList(); // 获取热门视频数据
        getStrategy();  // 获取热门攻略

        // Called straight after the requests are issued, so the refresh spinner does not wait for
        // their callbacks.
        swipeRefreshFound.setRefreshing(false);
    }

    /**
     * 获取发现找周边的数据
     */

    public void getFoundProduct() {
        // Only success is overridden, so the five labels keep their previous text when the request
        // fails.
        RequestData.getDestinationProduct(lat, lng, distance, new HttpCallBack<DestinationProduct>(DestinationProduct.class,getActivity()) {
            @Override
            public void success(HttpResultBean<DestinationProduct> bean) {
                if (unbinder == null) return;
                final DestinationProduct data=bean.getData();

                // Each label shows a name with its count, so a SCENERY value of 12 gives "景区(12)".
                tvSpot.setText("景区("+data.getSCENERY()+")");
                tvHotel.setText("酒店("+data.getHOTEL()+")");
                tvShopping.setText("购物("+data.getSHOPPING()+")");
                tvFun.setText("娱乐("+data.getRECREATION()+")");
                tvFood.setText("美食("+data.getDINING()+")");
            }
        });

    }



    // 设置广告
    public void setBanner() {
        //设置banner样式
        tabFoundBanner.setBannerStyle(1);
        //设置轮播间隔时间
        tabFoundBanner.setDelayTime(5000);
        //设置点击事件，下标是从1开始
        tabFoundBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Any exception is swallowed, so a tap that does not map to a stored ad simply
                // does nothing.
                try {
                    Intent intent = new Intent(getActivity(), FindChildActivity.class);
                    // Positions start at 1, so tapping the first image gives position 1 and reads
                    // advertEntitys.get(0).
                    intent.putExtra("title", advertEntitys.get(position - 1).getTitle());
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        // The listener is set before the images arrive, so it is in place as soon as the banner
        // becomes visible.
        getFoundBanner();
    }

    /**
     * Builds the module grid from a string array and the matching icon array, and chooses three or
     * four columns by city.
     */
    public void setApply() {
        //设置应用广告
        applyList.clear();
        // Chengde uses three columns with its own name array and three icons, while every other
        // city uses four.
        if (Config.CITY_NAME.equals("承德")) {
            tabFoundGvApply.setNumColumns(3);
            applyNames = getResources().getStringArray(R.array.found_apply_name_chengde);
            ApplyModuleEntity entity;
            // The loop is bounded by the names array, and each icon is read at the same index.
            for (int i = 0; i < applyNames.length; i++) {
                entity = new ApplyModuleEntity();
                entity.setName(applyNames[i]);
                entity.setImg(applyIconsChengDe[i]);
                applyList.add(entity);
            }
        } else {
            tabFoundGvApply.setNumColumns(4);
            applyNames = getResources().getStringArray(R.array.found_apply_name);
            ApplyModuleEntity entity;
            for (int i = 0; i < applyNames.length; i++) {
                entity = new ApplyModuleEntity();
                entity.setName(applyNames[i]);
                entity.setImg(applyIcons[i]);
                applyList.add(entity);
            }
        }

        // Clicks are routed by grid position, not by name, so position 0 opens IndexHotActivity
        // with type 3 and positions 1 to 3 open the vote, experience and group screens.
        applyAdapter = new MygridviewAdapter(getActivity(), applyList) {
            @Override
            public boolean interceptIntent(String name, int position) {
                // In the three-column layout there is no item at position 3, so the group case is
                // only reachable in the four-column grid.
                switch (position) {
                    case 0:
                        //全域旅游节
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        Utils.goToOtherClass(getActivity(), IndexHotActivity.class, bundle);
                        break;
                    case 1:
                        //线上投票
                        Utils.goToOtherClass(getActivity(), OnlineVoteActivity.class);
                        break;
                    case 2:
                        //休闲体验
                        Utils.goToOtherClass(getActivity(), ExperienceActivity.class);
                        break;
                    case 3:
                        //拼团专区
                        Utils.goToOtherClass(getActivity(), GroupListActivity.class);
                        break;
                }
                // Returns true for every position, including positions with no matching case.
                return true;
            }
        };
        tabFoundGvApply.setAdapter(applyAdapter);

    }


    // 获取广告图片
    public void getFoundBanner() {
        // Hidden before the request so the banner stays hidden if the request fails or returns no
        // usable pictures.
        tabFoundBanner.setVisibility(View.GONE);
        // The ad position key "find_top_xian" selects which ads the server returns.
        RequestData.getAdvertising("find_top_xian", new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> bean) {
                if (unbinder == null) return;
                // Both lists are rebuilt on each success, so a refresh replaces the old banner
                // data instead of adding to it.
                bannerImgList = new ArrayList<>();
                advertEntitys = new ArrayList<>();
                for (AdvertEntity entity : bean.getDatas()) {
                    // Ads without pictures are skipped in both lists, which keeps the click index
                    // and the image index aligned.
                    if (entity.getPics().size() > 0) {
                        String str = entity.getPics().get(0).toString();
                        bannerImgList.add(Utils.toImageUrl(str));
                        advertEntitys.add(entity);
                    }
                }
                Log.e(bannerImgList.toString());
                // The banner is shown only when at least one ad had a picture, for example two of
                // three ads with pictures gives two slides.
                if (bannerImgList.size() > 0) {
                    tabFoundBanner.setVisibility(View.VISIBLE);
                    tabFoundBanner.setImages(bannerImgList);
                } else {
                    tabFoundBanner.setVisibility(View.GONE);
                }
            }


            @Override
            public void error(String message) {
                Log.e(message);
            }
        });

    }


    /**
     * 最新活动的数据（热门活动）
     */
    private List<NewsEntity> newsList = new ArrayList<>();

    /**
     * Fills the activity list with up to "3" items, using sort and filter constants from Constant.
     */
    public void getActivityData() {
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "1",
                Constant.UPDATE_TIME, Constant.DESC, Constant.LYTS, "3", Constant.VIEWCOUNTDEST, new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity()) {
                    @Override
                    public void success(HttpResultBean<NewsEntity> httpResultBean) {
                        if (unbinder == null) return;
                        // Cleared before the size check, so an empty result leaves the list empty
                        // and hides the section.
                        newsList.clear();
                        if (httpResultBean.getDatas().size() > 0) {
                            for (NewsEntity entity : httpResultBean.getDatas()) {
                                newsList.add(entity);
                            }
                            llActivity.setVisibility(View.VISIBLE);
                            //设置适配器
                            NewsAdapter newsAdapter = new NewsAdapter(getActivity(), newsList, R.layout.item_new_index);
                            listViewActivity.setAdapter(newsAdapter);
                        } else {
                            // No items hides the whole activity block, including its "more" link.
                            llActivity.setVisibility(View.GONE);
                        }
                    }

                    // On error nothing changes, so the section keeps whatever visibility and
                    // adapter it already had.
                    @Override
                    public void error(String message) {
                    }
                });
    }

    /**
     * 最新的获取热门攻略
     */
    public void getStrategy() {
        // Sends the stored token with limitPage and page as strings, so the request asks for page
        // "1" with a limit of "3".
        RequestData.getMyStrategyList(true, SpFile.getString("token"), "", limitPage + "", page + "", "1", "", new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, getActivity()) {
            @Override
            public void success(HttpResultBean<MyStrategyListBean> bean) {
                LogUtil.e("攻略--" + bean.toString());
                // The log line runs before the alive check, so it is written even after the view
                // is destroyed.
                if (unbinder == null) return;
                //有数据的时候
                if (Utils.isnotNull(bean) && Utils.isnotNull(bean.getDatas()) && bean.getDatas().size() > 0) {
                    // Shown only when the response, its data list and at least one item are all
                    // present, otherwise the block is hidden.
                    llStrategy.setVisibility(View.VISIBLE);
                    strategyList.clear();
                    strategyList.addAll(bean.getDatas());
                    StrategyAdapter myStrategyAdapter = new StrategyAdapter(getActivity(), strategyList, R.layout.item_strategy_index);
                    listViewStrategy.setAdapter(myStrategyAdapter);
                } else {
                    llStrategy.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * 获取在线视频的数据
     */
    public void getSceneryList() {
        // Fetches videos with the same page and limit values that getStrategy uses.
        RequestData.getScenery(limitPage + "", page + "", new HttpCallBack<SceneryListBean>(SceneryListBean.class, getActivity()) {
            @Override
            public void success(HttpResultBean<SceneryListBean> httpResultBean) {
                if (unbinder == null) return;
                // The same three checks as the guide list decide whether the video block is shown.
                if (Utils.isnotNull(httpResultBean) && Utils.isnotNull(httpResultBean.getDatas()) && httpResultBean.getDatas().size() > 0) {
                    llVideo.setVisibility(View.VISIBLE);
                    sceneryList.clear();
                    sceneryList.addAll(httpResultBean.getDatas());
                    // Each row shows the name, the view count and the cover image, and the default
                    // banner image is used while loading and on load failure.
                    CommonAdapter adapter = new CommonAdapter<SceneryListBean>(getActivity(), sceneryList, R.layout.item_video_found) {
                        @Override
                        public void convert(ViewHolder holder, final SceneryListBean sceneryListBean) {

                            holder.setText(R.id.tv_item_found_video_name, sceneryListBean.getName());

                            // The view count is passed to setText as returned by getViewNum.
                            holder.setText(R.id.tv_item_found_video_scan,  sceneryListBean.getViewNum());
                            Glide.with(getActivity()).load(sceneryListBean.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.iv_item_found_video_img));
                            // Only the play icon is clickable, and it passes the monitor path to
                            // VideoPlayActivity under the key "CONTENT".
                            holder.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    intent = new Intent(getContext(), VideoPlayActivity.class);
                                    intent.putExtra("CONTENT", sceneryListBean.getMonitorPath());
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    listViewVideo.setAdapter(adapter);
                } else {
                    llVideo.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Reruns the full initView, so every section is requested again and the location is reread
     * from SpFile.
     */
    @Override
    public void onRefresh() {
        initView();
    }


    /**
     * One handler covers four "more" links and five nearby category labels, and the switch picks
     * the target by view id.
     */
    @OnClick({R.id.tv_self_driving_more, R.id.tv_activity_more, R.id.tv_video_more, R.id.tv_strategy_more,
            R.id.tv_found_spot, R.id.tv_found_hotel, R.id.tv_found_shopping, R.id.tv_found_fun, R.id.tv_found_food})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The self-driving "more" link opens the same screen as the category labels.
            case R.id.tv_self_driving_more:
                //自驾游出行玩跳转
                goFoundNearNewAc();
                break;
            case R.id.tv_activity_more:
                //当地活动更多
                Utils.goToOtherClass(getActivity(), LyttNewsActivity.class);
                break;
            case R.id.tv_video_more:
                //热门视频
                Utils.goToOtherClass(getActivity(), SceneryListActivity.class);
                break;
            case R.id.tv_strategy_more:
                //热门攻略
                Bundle bs = new Bundle();
                bs.putString("tag", "1");
                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bs);
                break;

            // All five category labels call the same method without passing a category, so each
            // one opens FoundNearNewActivity in the same way.
            case R.id.tv_found_spot:
                //景区
                goFoundNearNewAc();
                break;
            case R.id.tv_found_hotel:
                //酒店
                goFoundNearNewAc();
                break;
            case R.id.tv_found_shopping:
                //购物
                goFoundNearNewAc();
                break;
            case R.id.tv_found_fun:
                //娱乐
                goFoundNearNewAc();
                break;
            case R.id.tv_found_food:
                //美食
                goFoundNearNewAc();
                break;
        }
    }

    /**
     * 点击跳转发现玩乐列表界面
     */

    private void goFoundNearNewAc() {
        // Starts the nearby list with no extras, so that screen gets no category or location from
        // here.
        startActivity(new Intent(getContext(),FoundNearNewActivity.class));
    }

    private void getDataAll() {

    }


}
