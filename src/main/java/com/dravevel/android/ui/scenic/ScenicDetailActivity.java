/*
 * Shows the detail page of one scenic spot. onCreate reads the "id" and "resourcecode" extras.
 * initView builds every adapter and listener. initData then fetches the detail, and its success
 * callback fills the header, weather, tag grid and introduction before chaining requests for
 * reviews, local reviews, child scenic spots and tickets. The response is kept in dataBean, which
 * most click handlers and row adapters read, so they expect the first fetch to have returned. Each
 * list adapter is bound once to a list field, and the callbacks clear and refill those lists, so
 * pull-to-refresh can re-run initData. Favourite and record toggles go through two static helpers
 * that change the view's selected state only when the server answers with code 0.
 */
package com.dravevel.android.ui.scenic;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DayNightUtils;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ChildrenScenicBean;
import com.dravevel.android.entity.ScenicDetailBean;
import com.dravevel.android.entity.TicketBean;
import com.dravevel.android.entity.TicketXCBean;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.bean.ScenicDetailTag;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.video.AudioActivity;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;
import com.dravevel.guide.MapInformationActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ScenicDetailActivity extends BaseActivity {

    /**
     * The selected state of this view and of tvRecordTwo mirrors the server's record flags. setVo
     * loads them from the response, and saveThumb or deleteEnshrine change them after a successful
     * request.
     */
    @BindView(R.id.tv_record_one)
    CenterDrawableTextView tvRecordOne;        //门票1点击事件
    @BindView(R.id.tv_record_two)
    CenterDrawableTextView tvRecordTwo;        //门票2点击事件
    /**
     * The selected state is the favourite flag. setEnshrineChecked reads it to choose between
     * saving and deleting, so it must stay in step with the server's answer.
     */
    @BindView(R.id.tv_enshrine)
    CenterDrawableTextView tvEnshrine;         //收藏
    LinearLayout llScenicTab;


    /**
     * Visibility is set by setSummary and by the two introduction tabs. Rotation 0 or 180 marks
     * the collapsed or expanded summary. For the city "承德" the label changes in initView, and a
     * click opens the introduction as a web page instead of toggling.
     */
    @BindView(R.id.iv_scenic_more)
    CenterDrawableTextView ivScenicMore;        //景区介绍更多点击事件

    @BindView(R.id.iv_weather_img)
    ImageView ivWeatherImg;                     //天气图标
    @BindView(R.id.tv_weather_desc)
    TextView tvWeatherDesc;                     //天气描述
    @BindView(R.id.tv_scenic_pic)
    TextView tvScenicPic;               //查看详细照片
    @BindView(R.id.iv_scenic_cover)
    ImageView ivScenicCover;            //景区封面点击事件


    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;        //推荐指数

    @BindView(R.id.tv_scenic_name)
    TextView tvScenicName;          //景区名称
    @BindView(R.id.tv_resource_level)
    TextView tvResourceLevel;       //景区等级
    @BindView(R.id.tv_scenic_score)
    TextView tvScenicScore;         //景区得分
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;         //今日气温
    @BindView(R.id.tv_scenic_address)
    TextView tvScenicAddress;       //景区地址
    @BindView(R.id.tv_distance)
    TextView tvDistance;            //景区距离
    @BindView(R.id.tv_open_phone)
    TextView tvOpenPhone;           //咨询电话


    /**
     * Shared by the introduction tab and the opening-time tab. Its max-lines value (5 or
     * Integer.MAX_VALUE) also serves as the expanded/collapsed state that setScenicTextMoreOrLess
     * checks.
     */
    @BindView(R.id.tv_scenic_introduce_detail)
    TextView tvScenicIntroduceDetail;    //景区介绍内容
    /**
     * Holds ticketAdapter or ticketXcAdapter, depending on the source field of the detail
     * response. The ticket callbacks swap the adapter.
     */
    @BindView(R.id.rec_ticket)
    MyListView recTicket;                  //门票推荐列表

    @BindView(R.id.tv_ticket_nodata)
    TextView tvTicketNodata;         //门票无数据
    @BindView(R.id.ll_ticket_root)
    LinearLayout llTicketRoot;       //门票父布局


    @BindView(R.id.mlv_scenic_list)
    RecyclerView mlvScenicList;                  //景区列表


    //评论
    @BindView(R.id.ll_comment_tab)
    LinearLayout llCommentTab;          //评论
    @BindView(R.id.ll_comment_tab2)
    LinearLayout llCommentTab2;          //玩友之声
    /**
     * Shown when the selected review tab has no entries. It is decided together with
     * tvCommentSeeMore in setCommentClicked and setLocalSaidData.
     */
    @BindView(R.id.tv_comment_no_more)
    TextView tvCommentNoMore;
    /**
     * Several places write this view's visibility: both review fetch callbacks and both tab
     * methods. The tab methods run last and decide it from the list size.
     */
    @BindView(R.id.tv_comment_see_more)
    TextView tvCommentSeeMore;


    //地图导览
    @BindView(R.id.btn_map)
    Button btnMap;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Each tap flips mImgTuoLuoScenic between visible and gone, tracked by isFirstCheck.
     */
    @BindView(R.id.img_tuolo_switch)
    ImageView imgTuoloSwitch;
    @BindView(R.id.img_tuolo_scenic)
    ImageView mImgTuoLuoScenic;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.meal_people)
    LinearLayout mealPeople;
    @BindView(R.id.tv_real_people)
    TextView mTvRealPeople;

    @BindView(R.id.tv_comment_write)
    TextView tvCommentWrite;

    @BindView(R.id.tv_park)
    TextView mTvPark;
    /**
     * Shown only when Config.CITY_NAME is "平山" (see initView). It holds the parking figures
     * written to mTvPark.
     */
    @BindView(R.id.ll_pin_san)
    LinearLayout mllPinSan;              //停车位
    @BindView(R.id.tv_ticket_see_more)
    TextView tvTicketSeeMore;          //门票查看更多
    @BindView(R.id.ll_children_scenic)
    LinearLayout llChildrenScenic;
    @BindView(R.id.tv_scenic_see_more)
    TextView tvScenicSeeMore;

    @BindView(R.id.rv_tags)
    RecyclerView mRvTag;


    /**
     * Read once here. initData reads the stored token again on every call, so a login made after
     * onCreate is picked up on the next refresh.
     */
    private String token;
    /**
     * Taken from the "resourcecode" intent extra and sent with every detail request. This is a
     * separate field from resourcecode (lower-case c), which comes from the response and is used
     * for ticket requests and the ticket see-more screen.
     */
    private String resourceCode;
    private List<Map<String, Object>> data;

    private Bundle bundle;
    private Unbinder bind;
    /**
     * Backing list of ticketXcAdapter. It is cleared and refilled only when a source-"2" ticket
     * response has entries.
     */
    private ArrayList<TicketXCBean> ticketXCBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_detail);
        // The bind must come before initView, because every @BindView field is null until this
        // call. The returned Unbinder is kept so onDestroy can release the views.
        bind = ButterKnife.bind(this);
        // Intent.getExtras() returns null when the activity was started without extras, and then
        // getString throws. The catch leaves id and resourceCode null, and the request still goes
        // ahead with them.
        try {
            id = getIntent().getExtras().getString("id");
            resourceCode = getIntent().getStringExtra("resourcecode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        token = SpFile.getString("token");
        // initView must run first. It creates the list fields and adapters that the initData
        // callbacks clear and fill, and reversing the order would leave those callbacks working on
        // null lists.
        initView();
        initData();
    }

    /**
     * Nothing is reloaded here. The page changes only through pull-to-refresh or the fixed-scenic
     * switch, both of which call initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Null until the first successful detail response. It is replaced on every refresh, and later
     * clicks and row binds always read the latest one.
     */
    private ScenicDetailBean dataBean;
    private BaseQuickAdapter<ScenicDetailTag, BaseViewHolder> mScenicTagAdapter;

    /**
     * Fetches the detail and drives the whole page. Its success callback updates the views in
     * place and starts the four follow-up requests. Any error closes the activity.
     */
    private void initData() {
        String localToken = SpFile.getString("token");
        RequestData.getScenicDetail(resourceCode, id, localToken, new HttpCallBack<ScenicDetailBean>(ScenicDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<ScenicDetailBean> bean) {

                dataBean = bean.getData();
                // A fresh list is built on every response, in the fixed order of types 0 to 7. The
                // type chooses the icon in convert and the action in the click listener. For
                // example, a response with a video path, a map guide id and coordinates, with id
                // set but no monitor or panorama path, gives types 2,3,4,5,6,7: six icons, four in
                // the first row and two in the second.
                List<ScenicDetailTag> tagList = new ArrayList<>();
                if (Utils.isnotNull(dataBean.getMonitorPath())) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("实景展播");
                    tag.setType(0);
                    tag.setUrl(dataBean.getMonitorPath());
                    tagList.add(tag);
                }
                if (Utils.isnotNull(dataBean.getPanoramaPathApp())) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("720全景");
                    tag.setType(1);
                    tag.setUrl(dataBean.getMonitorPath());
                    tagList.add(tag);
                }
                // Types 2 and 4 depend only on id, which still holds the value used for this
                // request, because id is reassigned from the response further down.
                if (Utils.isnotNull(id)) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("旅游交通");
                    tag.setType(2);
                    tagList.add(tag);
                }
                if (Utils.isnotNull(dataBean.getLatitude()) && Utils.isnotNull(dataBean.getLongitude())) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("周边好玩");
                    tag.setType(3);
                    tagList.add(tag);
                }
                if (Utils.isnotNull(id)) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("小贴士");
                    tag.setType(4);
                    tagList.add(tag);
                }
                if (Utils.isnotNull(dataBean.getVideoPath())) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("景区视频");
                    tag.setUrl(dataBean.getVideoPath());
                    tag.setType(5);
                    tagList.add(tag);
                }
                if (Utils.isnotNull(dataBean.getMapGuideId())) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("导游导览");
                    tag.setUrl(dataBean.getMapGuideId());
                    tag.setType(6);
                    tagList.add(tag);
                }
                if (Utils.isnotNull(dataBean.getMapGuideId())) {
                    ScenicDetailTag tag = new ScenicDetailTag();
                    tag.setName("美景图库");
                    tag.setUrl(dataBean.getId());
                    tag.setType(7);
                    tagList.add(tag);
                }
                // setNewData replaces the grid's data instead of appending, so repeated refreshes
                // show each tag once.
                mScenicTagAdapter.setNewData(tagList);
                LogUtils.e("=================" + dataBean);
                // The booking URL is read by the ticket order button. An empty value there sends
                // the user to the in-app order screen instead of the reminder window.
                onlineBookingUrl = bean.getData().getOnlineBooking();
                // From here on, id is the server's id. The review, local-review and child-scenic
                // requests below, and later clicks, use this value rather than the intent extra.
                id = dataBean.getId();
                try {
                    // Any exception reading the comment level falls back to "0分", so the score
                    // label is never left empty.
                    if (Utils.isnotNull(dataBean.getCommentLevel())) {
                        tvScenicScore.setText(dataBean.getCommentLevel() + "分");
                    } else {
                        tvScenicScore.setText("0分");
                    }

                } catch (Exception e) {
                    tvScenicScore.setText("0分");
                    e.printStackTrace();
                }

                // Plain string concatenation, e.g. realPeople 120 and maxBearing 5000 give
                // "120/5000". A null field is printed as "null".
                mTvRealPeople.setText(dataBean.getRealPeople() + "/" + dataBean.getMaxBearing());
                mTvPark.setText(dataBean.getRealPark() + "/" + dataBean.getTotal());
                // The setters called here read the dataBean field assigned above, not the
                // parameter. setSummary, setLocal and setVo have no guard, so getSummary and getVo
                // must be non-null for the rest of this callback to run.
                responseDataToAdapterData(dataBean);
                // Stops the pull-to-refresh spinner on success. On error the activity finishes
                // instead.
                swipeRefresh.setRefreshing(false);
                phoneNumber = dataBean.getPhone();
                tvScenicName.setText(dataBean.getName());
                name = dataBean.getName();
                resourcecode = dataBean.getResourcecode();
                levelName = dataBean.getLevelName();
                score = dataBean.getCommentLevel();
                // If tags exist and the name contains "滑雪场", the first tag replaces the level
                // label. Otherwise the label is levelName followed by "级景区", e.g. "AAAA级景区".
                if (Utils.isnotNull(dataBean.getTagNames())) {
                    if (dataBean.getTagNames().size() > 0 && dataBean.getName().contains("滑雪场")) {
                        tvResourceLevel.setText(dataBean.getTagNames().get(0));
                    } else {
                        tvResourceLevel.setText(levelName + "级景区");
                    }

                } else {
                    tvResourceLevel.setText(levelName + "级景区");
                }
                // These three requests start together and use the id set above. Each updates its
                // own section, and whichever review callback returns last decides the review tab
                // state through setCommentClicked.
                getCommentInfo();
                getLocalSaid();
                getChildrenScenic();
                // A source of "2" loads third-party tickets into ticketXcAdapter. Any other value
                // loads the site's own tickets into ticketAdapter. getSource must be non-null
                // because equals is called on it.
                if (dataBean.getSource().equals("2")) {
                    //携程数据
                    RequestData.getRelatedXcProducts(resourcecode, new HttpCallBack<TicketXCBean>(TicketXCBean.class, ScenicDetailActivity.this) {
                        @Override
                        public void success(HttpResultBean<TicketXCBean> bean) {

                            // The list is cleared before adding, so a refresh replaces the rows.
                            // setAdapter is needed because recTicket may be holding the other
                            // ticket adapter.
                            if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                                ticketXCBeans.clear();
                                ticketXCBeans.addAll(bean.getDatas());
                                recTicket.setAdapter(ticketXcAdapter);
                                ticketXcAdapter.notifyDataSetChanged();
                            } else {
                                // This branch does not touch llTicketRoot, so the ticket block
                                // keeps whatever visibility it had.
                                tvTicketNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    //自己数据
                    RequestData.getRelatedProducts(resourcecode, new HttpCallBack<TicketBean>(TicketBean.class, ScenicDetailActivity.this) {
                        @Override
                        public void success(HttpResultBean<TicketBean> bean) {

                            // A non-empty result shows the ticket block and replaces the rows. An
                            // empty one hides the block and shows the no-data text.
                            if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                                llTicketRoot.setVisibility(View.VISIBLE);
                                ticketBeans.clear();
                                ticketBeans.addAll(bean.getDatas());
                                recTicket.setAdapter(ticketAdapter);
                                ticketAdapter.notifyDataSetChanged();
                                // Up to three tickets hide the see-more link, e.g. 3 tickets hide
                                // it and 4 show it. The link opens TicketMoreActivity with
                                // resourcecode.
                                if (bean.getDatas().size() <= 3) {
                                    tvTicketSeeMore.setVisibility(View.GONE);
                                } else {
                                    tvTicketSeeMore.setVisibility(View.VISIBLE);
                                }
                            } else {
                                llTicketRoot.setVisibility(View.GONE);
                                tvTicketNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e, boolean isNetWorkError) {
                // Every failure, whether isNetWorkError is true or not, closes the screen. This
                // includes failures during a pull-to-refresh.
                ScenicDetailActivity.this.finish();
            }
        });

    }

    /**
     * 评论列表
     */
    private ArrayList<CommentBean> commentBeans;
    private CommonAdapter<CommentBean> commentAdapter;

    /**
     * 获取评论列表
     */
    private void getCommentInfo() {
        // Reviews are requested for the scenic source type with the id taken from the detail
        // response. The two string arguments are passed as they stand.
        RequestData.getCommentInfo(Constant.SCENERY_SOURCE_TYPE, id, "4", "1", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> bean) {

                // The first page (the only one asked for here) replaces the reviews already held, so
                // a refresh shows them once.
                if (bean.getPage().getCurrPage() == 1) {
                    commentBeans.clear();
                }
                // See-more is visible while pages remain, e.g. page 1 of 3 shows it and page 3 of
                // 3 hides it. setCommentClicked below recomputes it right away from the list size.
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    commentBeans.addAll(bean.getDatas());
                    commentAdapter.notifyDataSetChanged();
                    if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                        tvCommentSeeMore.setVisibility(View.GONE);
                    } else {
                        tvCommentSeeMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCommentSeeMore.setVisibility(View.GONE);
                }
                // Runs on every response, so after loading the comment tab is selected and its
                // indicators are set. This also happens when the user had switched to the
                // local-review tab.
                setCommentClicked();

            }
        });
    }

    /**
     * 玩友之声
     */
    private CommonAdapter<LocalSaidBean> localSaidAdapter;
    private ArrayList<LocalSaidBean> localSaidBeans;

    /**
     * 获取玩友之声
     */
    private void getLocalSaid() {
        // Fetches local reviews for the scenic source type and the response id. The numeric
        // arguments and the leading false are passed as they stand.
        RequestData.getLocalSaid(false, 4, 1, Constant.SCENERY_SOURCE_TYPE, id, new HttpCallBack<LocalSaidBean>(LocalSaidBean.class, this) {
            @Override
            public void success(HttpResultBean<LocalSaidBean> bean) {

                // The list is cleared only when new entries arrive, so an empty response keeps the
                // previous entries. The entries reach the screen when setLocalSaidData attaches
                // localSaidAdapter to mlvCommentList.
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    localSaidBeans.clear();
                    localSaidBeans.addAll(bean.getDatas());
                    if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                        tvCommentSeeMore.setVisibility(View.GONE);
                    } else {
                        tvCommentSeeMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCommentSeeMore.setVisibility(View.GONE);
                }
                // Like getCommentInfo, this ends by selecting the comment tab. The local reviews
                // show only after the user taps their tab.
                setCommentClicked();

            }
        });
    }

    /**
     * Backing list of childrenScenicAdapter. It is created in setChildrenScenicAdapter, refilled
     * by getChildrenScenic and cleared by the fixed-scenic switch.
     */
    private ArrayList<com.dravevel.android.entity.ChildrenScenicBean> childrenScenicBeans;
    ///景区列表
    private BaseQuickAdapter<ChildrenScenicBean, BaseViewHolder> childrenScenicAdapter;


    /**
     * Loads the child scenic spots of the current id into the vertical list. The link to
     * ScenicMoreActivity is shown only when the response reports more pages.
     */
    private void getChildrenScenic() {
        RequestData.getChildrenScenic("1", "4", id, new HttpCallBack<com.dravevel.android.entity.ChildrenScenicBean>(com.dravevel.android.entity.ChildrenScenicBean.class, this) {
            @Override
            public void success(HttpResultBean<com.dravevel.android.entity.ChildrenScenicBean> bean) {

                // Entries replace the list and the adapter is notified. An empty or null result
                // hides the whole child-scenic section.
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    childrenScenicBeans.clear();
                    childrenScenicBeans.addAll(bean.getDatas());
                    childrenScenicAdapter.notifyDataSetChanged();
                    if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                        tvScenicSeeMore.setVisibility(View.GONE);
                    } else {
                        tvScenicSeeMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    llChildrenScenic.setVisibility(View.GONE);
                }
            }
        });
    }

    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.tv_scenic_introduce)
    TextView tvScenicIntroduce;
    @BindView(R.id.ll_scenic_introduce)
    LinearLayout llScenicIntroduce;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_local_said)
    TextView tvLocalSaid;

    @BindView(R.id.line_two)
    TextView lineTwo;
    @BindView(R.id.line_one)
    TextView lineOne;
    @BindView(R.id.comment_line_one)
    TextView commentLineOne;
    @BindView(R.id.comment_line_two)
    TextView commentLineTwo;

    @BindView(R.id.rv_comment)
    MyListView mlvCommentList;

    /**
     * Reused by several click cases. Each case creates a new Intent or Bundle before starting an
     * activity, so no values carry over between clicks.
     */
    private Intent intent;
    /**
     * name, score, id, resourcecode and levelName come from the detail response. They are
     * overwritten by the fixed-scenic switch and passed on to the review, ticket and record
     * screens.
     */
    private String name, score, id, resourcecode, levelName;
    /**
     * "0" while the comment tab is selected and "1" for the local-review tab. It is sent as "TYPE"
     * to CommentMoreActivity. It stays "" until a tab method first runs.
     */
    private String comment_type = "";

    /**
     * 设置数据
     */
    private void responseDataToAdapterData(ScenicDetailBean dataBean) {

        setRecommendNumText();
        setSummary();
        setLocal();
        setVo();
        setTemperature();
        setTemperatureIcon();
        setPic();
        setPicName();
        setWeatherDes();

    }

    /**
     * DayNightUtils.isNight chooses the night or day weather text. Any exception, such as a
     * missing weather object, is printed and the previous text stays.
     */
    private void setWeatherDes() {
        try {
            if (DayNightUtils.isNight()) {
                tvWeatherDesc.setText(dataBean.getCurDateWeather().getTxt_n());
            } else {
                tvWeatherDesc.setText(dataBean.getCurDateWeather().getTxt_d());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the picture count, e.g. six pictures give "6". It hides the view when the list is null
     * or empty, so setCoverPic only runs when pictures exist.
     */
    private void setPicName() {
        if (Utils.isnotNull(dataBean.getPics()) && dataBean.getPics().size() > 0) {
            tvScenicPic.setText("" + dataBean.getPics().size());
            tvScenicPic.setVisibility(View.VISIBLE);
        } else {
            tvScenicPic.setVisibility(View.GONE);
        }
    }

    /**
     * The banner placeholder is shown while loading and also when the picture URL fails.
     */
    private void setPic() {
        Glide.with(this).load(dataBean.getPicture()).placeholder(R.mipmap.home_pic_banner).error(R.mipmap.home_pic_banner).into(ivScenicCover);
    }

    /**
     * Uses the same day/night choice as setWeatherDes. The icon URL goes straight to Glide, and
     * exceptions leave the previous image.
     */
    private void setTemperatureIcon() {
        try {
            if (DayNightUtils.isNight()) {
                Glide.with(this).load(dataBean.getCurDateWeather().getPic_n()).into(ivWeatherImg);
            } else {
                Glide.with(this).load(dataBean.getCurDateWeather().getPic_d()).into(ivWeatherImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the minimum and maximum temperatures, e.g. min -3 and max 8 give "-3℃~8℃".
     */
    private void setTemperature() {
        try {
            tvTemperature.setText(dataBean.getCurDateWeather().getMin() + "℃" + "~" + dataBean.getCurDateWeather().getMax() + "℃");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 1 selects and 0 deselects each of the three toggles. Any other value leaves the view's
     * current state.
     */
    private void setVo() {
        if (dataBean.getVo().getEnshrine() == 1) {
            tvEnshrine.setSelected(true);
        } else if (dataBean.getVo().getEnshrine() == 0) {
            tvEnshrine.setSelected(false);
        }
        if (dataBean.getVo().getRecordOne() == 1) {
            tvRecordOne.setSelected(true);
        } else if (dataBean.getVo().getRecordOne() == 0) {
            tvRecordOne.setSelected(false);
        }
        if (dataBean.getVo().getRecordTwo() == 1) {
            tvRecordTwo.setSelected(true);
        } else if (dataBean.getVo().getRecordTwo() == 0) {
            tvRecordTwo.setSelected(false);
        }
    }

    /**
     * The distance is left unset when the response coordinates or the stored lastLat/lastLng are
     * missing. The line distance is in metres, e.g. 1234.5 m gives "1.23" and 850 m gives "0.85".
     */
    private void setLocal() {
        //设置景区地址
        tvScenicAddress.setText(dataBean.getAddress());
        //设置距离，统一显示两位小数
        DecimalFormat df = new DecimalFormat("##0.00");
        //计算两个点之间的线路距离
        if (!Utils.isnotNull(dataBean.getLatitude()) || !Utils.isnotNull(dataBean.getLongitude())
                || !Utils.isnotNull(SpFile.getString("lastLat")) || !Utils.isnotNull(SpFile.getString("lastLng"))) {
            // Leaves tvDistance with its earlier text when any of the four coordinates is missing.
            return;
        }
        // Double.parseDouble throws NumberFormatException for a non-numeric coordinate. Nothing
        // here catches it.
        double distance = AMapUtils.calculateLineDistance(
                new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude())),
                new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng"))));
        // 米换算成千米
        String distanceText = df.format(distance * 0.001);
        tvDistance.setText(distanceText);


    }

    /**
     * An empty summary shows the placeholder text. Otherwise the summary is rendered as HTML.
     */
    private void setSummary() {
        //默认介绍
        if (dataBean.getSummary().equals("")) {
            tvScenicIntroduceDetail.setText("暂无简介");
        } else {
            tvScenicIntroduceDetail.setText(Html.fromHtml(dataBean.getSummary()));
            // TextView.getMaxLines returns the configured limit, not the number of lines the
            // summary takes up. A limit above 5 is capped to 5 and the more button is shown. A
            // limit of 5 or less hides the button.
            if (tvScenicIntroduceDetail.getMaxLines() <= 5) {
                ivScenicMore.setVisibility(View.GONE);
            } else {
                ivScenicMore.setVisibility(View.VISIBLE);
                tvScenicIntroduceDetail.setMaxLines(5);
            }
        }
    }

    /**
     * Prints getExponent after the label. A null value appears as "null".
     */
    private void setRecommendNumText() {
        //推荐指数
        tvRecommendNum.setText("推荐指数" + dataBean.getExponent());
    }

    /**
     * true while mImgTuoLuoScenic is hidden. Each tap on imgTuoloSwitch flips both the view and
     * this flag.
     */
    private boolean isFirstCheck = true;

    /**
     * Builds the static parts of the page: the title, the refresh listener, the city-specific
     * visibility, the tag grid and all list adapters. It must run after ButterKnife binding and
     * before initData.
     */
    private void initView() {
        headView.setTitle("景区详情");
        mealPeople.setVisibility(View.VISIBLE);

        // A refresh re-runs the full load. The callbacks clear and refill their lists, so rows are
        // not duplicated, and a failed refresh closes the screen.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();

            }
        });
        // Config.CITY_NAME is compared by exact string. Cities other than "平山" never show the
        // parking row.
        if (Config.CITY_NAME.equals("平山")) {
            mllPinSan.setVisibility(View.VISIBLE);
        } else {
            mllPinSan.setVisibility(View.GONE);
        }
        if (Config.CITY_NAME.equals("承德")) {
            ivScenicMore.setText("查看更多");
        }
        initTagRv();
        //门票
        setTicketAdapter();
        setTicketXCAdapter();
        //评论
        setCommentAdapter();
        //景区

        setChildrenScenicAdapter();


        //玩友之声
        setLocalSaidAdapter();
    }

    /**
     * Lays the tag icons out in rows of four. The grid does not scroll vertically by itself, so
     * all rows are laid out at their full height.
     */
    private void initTagRv() {
        mRvTag.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Created with no data. The grid stays empty until the first detail response calls
        // setNewData.
        mScenicTagAdapter = new BaseQuickAdapter<ScenicDetailTag, BaseViewHolder>(R.layout.item_scenic_icon, null) {
            @Override
            protected void convert(BaseViewHolder helper, ScenicDetailTag item) {

                helper.setText(R.id.tv_scenic_icon, item.getName());
                // Types 0 to 7 match the order in which initData adds tags. Any other type keeps
                // whatever image the recycled row already showed.
                switch (item.getType()) {
                    case 0:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_video);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_720);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_traffic);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_nearby_1);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_tips);
                        break;
                    case 5:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_jqsp);
                        break;
                    case 6:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_guide_1);
                        break;
                    case 7:
                        helper.setImageResource(R.id.iv_scenic_icon, R.mipmap.travel_scenicdetail_entrance_images);
                        break;
                    default:
                }
            }
        };

        mScenicTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type, not the position, chooses the action, so the grid can leave out tags
                // without shifting the actions.
                ScenicDetailTag item = (ScenicDetailTag) adapter.getItem(position);
                switch (item.getType()) {
                    case 0:
                        startActivity(new Intent(ScenicDetailActivity.this, VideoPlayActivity.class).putExtra("CONTENT", dataBean.getMonitorPath()));
                        break;
                    case 1:
                        startActivity(new Intent(ScenicDetailActivity.this, WebActivity.class).putExtra("tag", dataBean.getName()).putExtra("CONTENT", dataBean.getPanoramaPathApp()));
                        break;
                    // Types 2 and 4 open the same TipsActivity, which tells them apart by the
                    // "type" extra: "1" for transport and "2" for tips.
                    case 2:

                        bundle = new Bundle();
                        bundle.putString("type", "1");
                        bundle.putString("id", id);
                        startActivity(new Intent(ScenicDetailActivity.this, TipsActivity.class).putExtras(bundle));
                        break;
                    // Latitude and longitude are passed as the response strings. The nearby screen
                    // gets type 1 together with the scenic name and address.
                    case 3:
                        //周边好玩
                        bundle = new Bundle();
                        bundle.putString("lat", dataBean.getLatitude());
                        bundle.putString("lng", dataBean.getLongitude());
                        bundle.putString("scenicname", dataBean.getName());
                        bundle.putString("scenicadress", dataBean.getAddress());
                        bundle.putInt("type", 1);
                        Utils.goToOtherClass(ScenicDetailActivity.this, FoundNearNewActivity.class, bundle);
                        break;
                    case 4:
                        //小贴士
                        bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("id", id);
                        startActivity(new Intent(ScenicDetailActivity.this, TipsActivity.class).putExtras(bundle));
                        break;
                    case 5:
                        //景区视频
                        startActivity(new Intent(ScenicDetailActivity.this, VideoPlayActivity.class).putExtra("CONTENT", dataBean.getVideoPath()));
                        break;
                    // Integer.parseInt on the map guide id throws NumberFormatException when the
                    // id is not numeric. The other extras come from Config, with the app id passed
                    // as it stands.
                    case 6:
                        //导游导览
                        startActivity(new Intent(ScenicDetailActivity.this, MapInformationActivity.class).putExtra("url", Config.BASEURL).putExtra("htmlurl",
                                Config.HTMLURL).putExtra("lang", Config.LANG).putExtra("sitecode", Config.SITECODE).putExtra("region", Config.REGION)
                                .putExtra("appid", "YOUR_APP_ID").putExtra("city", Config.CITY_NAME).putExtra("lat", Config.COMMON_LAT)
                                .putExtra("lng", Config.COMMON_LNG).putExtra("about", Config.about).putExtra("ID", Integer.parseInt(dataBean.getMapGuideId())));
                        break;
                    // Opens the gallery for the scenic id from the response. The tag's own url
                    // field is not used here.
                    case 7:
                        startActivity(new Intent(ScenicDetailActivity.this, GoodPictureActivity.class).putExtra("dataId", dataBean.getId()));
                        break;
                    default:
                }

            }
        });

        mRvTag.setAdapter(mScenicTagAdapter);
    }

    /**
     * The adapter is not attached to any list yet. setLocalSaidData sets it on mlvCommentList when
     * the user picks the local-review tab.
     */
    private void setLocalSaidAdapter() {
        localSaidBeans = new ArrayList<>();
        localSaidAdapter = new CommonAdapter<LocalSaidBean>(this, localSaidBeans, R.layout.item_comment) {
            @Override
            public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, LocalSaidBean commentBean) {
                holder.setImageByUrl(R.id.iv_head_portrait, commentBean.getHead(), 0);
                holder.setText(R.id.tv_comment_user_name, commentBean.getNickName());
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                ratingBar.setRating(commentBean.getStar()); //设定分数
                holder.setText(R.id.tv_comment, commentBean.getComment());
                try {
                    if (Utils.isnotNull(commentBean.getCreateDate())) {
                        holder.setText(R.id.tv_comment_time, commentBean.getCreateDate());
                    } else {
                        holder.setText(R.id.tv_comment_time, "暂无时间!");
                    }
                } catch (Exception e) {
                    holder.setText(R.id.tv_comment_time, "暂无时间!");
                    e.printStackTrace();
                }
                final ArrayList<String> img = new ArrayList<>();
                if (Utils.isnotNull(commentBean.getPics())) {
                    // The regex "[,]" matches one comma, e.g. "a.jpg,b.jpg" gives two URLs. An
                    // empty or null pics value gives an empty list and no thumbnails.
                    img.addAll(Arrays.asList(commentBean.getPics().split("[,]")));
                }
                BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, img) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        Glide.with(ScenicDetailActivity.this).load(item).placeholder(R.mipmap.common_image_small_default).error(R.mipmap.common_image_small_default).into((ImageView) helper.getView(R.id.iv_item_resource_img));
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // Passes the tapped thumbnail's position and the row's full URL
                                // list. The viewer then opens on that image, started from
                                // IApplication.getInstance().mActivity.
                                bundle.putInt("position", helper.getPosition());
                                bundle.putStringArrayList("imgList", img);
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });
                    }
                };
                // Each bind sets a new adapter and layout manager on the row's inner horizontal
                // list, so a recycled row shows only the current review's images.
                RecyclerView view = (RecyclerView) holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager manager = new LinearLayoutManager(ScenicDetailActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                view.setLayoutManager(manager);
                view.setAdapter(imgAdapter);
            }
        };
    }


    /**
     * Binds child scenic spots to mlvScenicList. A row tap opens AttractionsActivity with the
     * child's id, and the audio icon opens AudioActivity.
     */
    private void setChildrenScenicAdapter() {
        childrenScenicBeans = new ArrayList<>();
        childrenScenicAdapter = new BaseQuickAdapter<ChildrenScenicBean, BaseViewHolder>(R.layout.item_scenic, childrenScenicBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final ChildrenScenicBean item) {
                Glide.with(ScenicDetailActivity.this).load(item.getCover()).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) helper.getView(R.id.iv_scenic_pic));
                helper.setText(R.id.tv_scenic_title, item.getName());
                helper.setText(R.id.tv_scenic_title, item.getName());
                helper.setText(R.id.tv_scenic_describe, Utils.deleteHtmlImg(item.getIntroduce()));
                // An empty audio path hides both audio views, and an empty panorama path hides the
                // 720 label. Both fields must be non-null because equals is called on them.
                if (item.getAudioPath().equals("")) {
                    helper.getView(R.id.tv_audio).setVisibility(View.GONE);
                    helper.getView(R.id.iv_audio).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_audio).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_audio).setVisibility(View.VISIBLE);
                }
                if (item.getPanoramaPathApp().equals("")) {
                    helper.getView(R.id.tv_720).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_720).setVisibility(View.VISIBLE);
                }
                helper.setOnClickListener(R.id.iv_audio, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ScenicDetailActivity.this, AudioActivity.class);
                        intent.putExtra("name", item.getName());
                        intent.putExtra("audio", item.getAudioPath());
                        intent.putExtra("img", item.getCover());
                        startActivity(intent);
                    }
                });
                // The whole row opens the child spot's detail. The audio icon has its own
                // listener, so tapping it starts the audio screen instead.
                helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ScenicDetailActivity.this, AttractionsActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mlvScenicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mlvScenicList.setAdapter(childrenScenicAdapter);
    }


    /**
     * Unlike the local-review adapter, this one is attached at once, so reviews appear as soon as
     * getCommentInfo notifies it.
     */
    private void setCommentAdapter() {
        commentBeans = new ArrayList<>();
        commentAdapter = new CommonAdapter<CommentBean>(this, commentBeans, R.layout.item_comment) {
            @Override
            public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final CommentBean commentBean) {
                Glide.with(mContext).load(commentBean.getHeadPath()).into((ImageView) holder.getView(R.id.iv_head_portrait));
                holder.setText(R.id.tv_comment_user_name, commentBean.getName());
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                ratingBar.setRating(commentBean.getStar()); //设定分数
                holder.setText(R.id.tv_comment, commentBean.getComment());
                holder.setText(R.id.tv_comment_time, commentBean.getTime());
                // The review's picture list backs the inner thumbnail adapter directly.
                BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, commentBean.getPicArr()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        Glide.with(ScenicDetailActivity.this).load(item).placeholder(R.mipmap.common_image_small_default).error(R.mipmap.common_image_small_default).into((ImageView) helper.getView(R.id.iv_item_resource_img));
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", helper.getPosition());
                                // The cast requires getPicArr to return an ArrayList. Any other
                                // List type throws ClassCastException when a thumbnail is tapped.
                                bundle.putStringArrayList("imgList", (ArrayList<String>) commentBean.getPicArr());
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });
                    }
                };
                RecyclerView view = (RecyclerView) holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager manager = new LinearLayoutManager(ScenicDetailActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                view.setLayoutManager(manager);
                view.setAdapter(imgAdapter);
            }
        };
        mlvCommentList.setAdapter(commentAdapter);
    }


    /**
     * 门票
     */
    private ArrayList<TicketBean> ticketBeans;
    private CommonAdapter<TicketBean> ticketAdapter;
    /**
     * Empty until a detail response arrives. The order button checks it to choose between the
     * reminder window and the in-app order screen.
     */
    private String onlineBookingUrl = "";
    private String phoneNumber = "";

    /**
     * Binds the site's own tickets. Each row shows the name, the sell price and the market price,
     * and has order and rule buttons whose behaviour depends on Config.CITY_NAME.
     */
    private void setTicketAdapter() {
        ticketBeans = new ArrayList<>();
        ticketAdapter = new CommonAdapter<TicketBean>(this, ticketBeans, R.layout.item_scenic_ticket) {
            @Override
            public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final TicketBean ticketBean) {
                holder.setText(R.id.tv_ticket_name, ticketBean.getName());
                holder.setText(R.id.tv_ticket_price, String.valueOf(ticketBean.getSellPrice()));
                holder.setTextPaint(R.id.tv_ticket_old_price, "￥" + ticketBean.getMarketPrice());
                // For "乌鲁木齐" the order button gets a different background, and the click handler
                // below does nothing in that city.
                if (Config.CITY_NAME.equals("乌鲁木齐")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.shape_gay_radius);
                    holder.getView(R.id.tv_ticket_order).setBackground(drawable);
                }
                // For "承德" the price row is hidden and each row shows the scenic cover from
                // dataBean. Rows can only be bound after the detail response, because they read
                // dataBean.
                if (Config.CITY_NAME.equals("承德")) {
                    holder.getView(R.id.item_scenic_ticket_ll).setVisibility(View.GONE);
                    holder.getView(R.id.item_scenic_img).setVisibility(View.VISIBLE);
                    Glide.with(ScenicDetailActivity.this).load(dataBean.getPicture()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) holder.getView(R.id.item_scenic_img));
                }
                holder.setOnClickListener(R.id.tv_ticket_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Decision order: "乌鲁木齐" does nothing; "承德" opens dataBean's site in
                        // WebActivity; source "2" opens the external booking page; otherwise a
                        // non-empty onlineBookingUrl shows a reminder window, and an empty one
                        // opens ScenicOrderEditActivity.
                        if (!Config.CITY_NAME.equals("乌鲁木齐")) {
                            if (Config.CITY_NAME.equals("承德")) {
                                //第三方数据
                                if (Utils.isnotNull(dataBean.getSite())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CONTENT", dataBean.getSite());
                                    bundle.putString("tag", "门票预订");
                                    Utils.goToOtherClass(ScenicDetailActivity.this, WebActivity.class, bundle);
                                } else {
                                    ShowToast.showText("暂无产品信息");
                                }
                            } else {
                                if (dataBean.getSource().equals("2")) {
                                    //携程数据
                                    Bundle bundle = new Bundle();
                                    // The booking URL combines the scenic's xcid from the detail
                                    // response with this ticket's pid.
                                    bundle.putString("CONTENT", "https://m.ctrip.com/webapp/ticket/booking?spotid=" + dataBean.getXcid() + "&tid=" + ticketBean.getPid() + "&allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&popup=close&autoawaken=close");
                                    bundle.putString("tag", "门票预订");
                                    Utils.goToOtherClass(ScenicDetailActivity.this, WebActivity.class, bundle);
                                } else {
                                    //自己的数据
                                    if (Utils.isnotNull(onlineBookingUrl)) {
                                        CommonWindow.kindlyReminderWindow(ScenicDetailActivity.this, new CommonWindow.WindowBack() {
                                            @Override
                                            public void windowBack(int isok) {
                                                // Only a window result of 0 opens the booking page.
                                                // Any other result closes the window without action.
                                                if (isok == 0) {
                                                    RequestHtmlData.intentHtml2(onlineBookingUrl, dataBean.getName(), 0);
                                                }
                                            }

                                        });
                                    } else {
                                        // Opens the in-app order form for this ticket's pid, with
                                        // payType 0.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", "" + ticketBean.getPid());
                                        bundle.putInt("payType", 0);
                                        Utils.goToOtherClass(ScenicDetailActivity.this, ScenicOrderEditActivity.class, bundle);
                                    }
                                }
                            }
                        }

                    }

                });

                holder.setOnClickListener(R.id.tv_ticket_order_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rule window is anchored to ll_bottom and shows the ticket's refund,
                        // fee and reminder texts.
                        CommonWindow.PayInfoKnowWindow(ll_bottom, ticketBean.getRefundInfo(),
                                ticketBean.getFeeInfo(), ticketBean.getRemind());
                    }
                });
            }
        };
        recTicket.setAdapter(ticketAdapter);
    }

    /**
     * 携程门票
     */

    private CommonAdapter<TicketXCBean> ticketXcAdapter;

    /**
     * Binds third-party tickets. Unlike ticketAdapter, the booking URL uses each ticket's own xcid
     * and productId, and no "承德" layout is applied.
     */
    private void setTicketXCAdapter() {
        ticketXCBeans = new ArrayList<TicketXCBean>();
        ticketXcAdapter = new CommonAdapter<TicketXCBean>(this, ticketXCBeans, R.layout.item_scenic_ticket) {
            @Override
            public void convert(com.dravevel.android.adapter.CommonAdapter.ViewHolder holder, final TicketXCBean ticketBean) {
                holder.setText(R.id.tv_ticket_name, ticketBean.getName());
                holder.setText(R.id.tv_ticket_price, String.valueOf(ticketBean.getSellPrice()));
                holder.setTextPaint(R.id.tv_ticket_old_price, "￥" + ticketBean.getMarketPrice());
                if (Config.CITY_NAME.equals("乌鲁木齐")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.shape_gay_radius);
                    holder.getView(R.id.tv_ticket_order).setBackground(drawable);
                }
                holder.setOnClickListener(R.id.tv_ticket_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!Config.CITY_NAME.equals("乌鲁木齐")) {

                            //第三方数据
                            Bundle bundle = new Bundle();
                            bundle.putString("CONTENT", "https://m.ctrip.com/webapp/ticket/booking?spotid=" + ticketBean.getXcid() + "&tid=" + ticketBean.getProductId() + "&allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&popup=close&autoawaken=close");
                            bundle.putString("tag", "门票预订");
                            Utils.goToOtherClass(ScenicDetailActivity.this, WebActivity.class, bundle);

                        }

                    }

                });

                holder.setOnClickListener(R.id.tv_ticket_order_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Third-party tickets have no refund or fee text, so only the reserve text
                        // fills the window.
                        CommonWindow.PayInfoKnowWindow(ll_bottom, "",
                                "", ticketBean.getReserve());
                    }
                });
            }
        };
        recTicket.setAdapter(ticketXcAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate. Request callbacks that arrive after this would
        // touch unbound fields.
        bind.unbind();
    }


    /**
     * A single ButterKnife handler for every clickable view on the page, dispatched by view id.
     */
    @OnClick({R.id.iv_scenic_cover, R.id.iv_scenic_more, R.id.img_tuolo_switch, R.id.img_tuolo_scenic, R.id.tv_ticket_see_more, R.id
            .ll_scenic_introduce, R.id.ll_open_time, R.id.tv_scenic_see_more, R.id.btn_map
            , R.id.tv_open_phone, R.id.tv_enshrine, R.id.tv_record_one, R.id.tv_record_two, R.id.tv_comment_write, R.id.tv_scenic_pic, R.id
            .ll_comment_tab, R.id.ll_comment_tab2, R.id.tv_comment_see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scenic_cover: {
                //景区封面
                if (Config.CITY_NAME.equals("河北")) {
                    try {
                        if (Utils.isnotNull(dataBean.getPanoramaPathApp())) {
                            Intent intent = new Intent(this, WebActivity.class);
                            intent.putExtra("tag", dataBean.getName());
                            intent.putExtra("CONTENT", dataBean.getPanoramaPathApp());
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            // The ticket list screen is keyed by resourcecode from the response, not by
            // resourceCode from the intent.
            case R.id.tv_ticket_see_more:
                bundle = new Bundle();
                bundle.putString("resourcecode", resourcecode);
                intent = new Intent(this, TicketMoreActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_scenic_pic:
                //查看照片
                setCoverPic();
                break;
            case R.id.tv_record_one:
                // The login screen opens when no token is stored. The record toggle is then sent
                // through saveThumb or deleteEnshrine.
                checkIsLogin();
                setRecordOneChecked();
                break;
            case R.id.tv_record_two:
                checkIsLogin();
                setRecordTwoChecked();
                break;
            // Navigation needs both a network connection and coordinates. The address, decoded
            // with Utils.decodeCharRefs, is the destination label, with "目的地" when it is missing.
            case R.id.btn_map:
                //地图
                if (!Utils.gethaveNet(this)) {
                    ShowToast.showText("网络错误，无法进行导航操作");
                } else {
                    if (com.dravevel.android.common.Utils.isnotNull(dataBean.getLatitude()) && com.dravevel.android.common.Utils.isnotNull(dataBean.getLongitude())) {
                        MapNaviUtils.openNavigation(this, dataBean.getLatitude(), dataBean.getLongitude(), Utils.isnotNull(dataBean
                                .getAddress()) ? Utils.decodeCharRefs(dataBean.getAddress()) : "目的地");

                    } else {
                        com.dravevel.android.common.ShowToast.showText(this, "数据异常，无法进行导航操作");
                    }

                }
                break;
            case R.id.tv_enshrine:
                //收藏
                checkIsLogin();
                setEnshrineChecked();
                break;
            case R.id.img_tuolo_scenic:
                // Switches the page to a fixed scenic spot: it sets the header fields, clears the
                // ticket, comment, child-scenic and local-review lists, and reloads. initData
                // sends this new id together with resourceCode from the intent.
                name = "驼梁景区";
                levelName = "AAAA";
                score = "5";
                id = "879340527134412837";
                resourcecode = "130131B1060002";
                tvScenicName.setText(name);
                tvResourceLevel.setText(levelName + "级景区");
                ticketBeans.clear();
                commentBeans.clear();
                childrenScenicBeans.clear();
                localSaidBeans.clear();
                initData();
                break;
            case R.id.ll_scenic_introduce:
                //简介
                setScenicChecked();
                break;
            case R.id.ll_open_time:
                //开放时间
                setOpenTimeChecked();
                break;
            case R.id.iv_scenic_more:
                //更多
                setScenicTextMoreOrLess();
                break;
            case R.id.tv_scenic_see_more:
                //景区列表查看
                bundle = new Bundle();
                bundle.putString("id", id);
                intent = new Intent(this, ScenicMoreActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_open_phone:
                // initPermission asks for CALL_PHONE before dialing. An empty number only shows a
                // toast.
                if (Utils.isnotNull(phoneNumber)) {
                    initPermission(phoneNumber);
                } else {
                    ShowToast.showText("暂无咨询电话!");
                }
                break;
            case R.id.ll_comment_tab:
                setCommentClicked();
                break;
            case R.id.ll_comment_tab2:
                setLocalSaidData();
                break;
            case R.id.img_tuolo_switch:
                if (isFirstCheck) {
                    mImgTuoLuoScenic.setVisibility(View.VISIBLE);
                    isFirstCheck = false;
                } else {
                    mImgTuoLuoScenic.setVisibility(View.GONE);
                    isFirstCheck = true;
                }
                break;
            // Opens the full review list for the current tab. comment_type tells
            // CommentMoreActivity whether comments or local reviews were selected.
            case R.id.tv_comment_see_more:
                //所有评论
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                bundle.putString("type", Constant.SCENERY_SOURCE_TYPE);
                bundle.putString("TYPE", comment_type);
                Utils.goToOtherClass(this, CommentMoreActivity.class, bundle);
                break;
            case R.id.tv_comment_write:
                //写评论
                if (SpFile.getString("token").equals("")) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("id", id);
                    bundle.putString("type", Constant.SCENERY_SOURCE_TYPE);
                    intent = new Intent(this, WriteCommentActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collects every picture path in response order and opens the viewer on them. getPics is
     * non-null here because tvScenicPic is hidden when it is null or empty.
     */
    private void setCoverPic() {

        ArrayList<String> list = new ArrayList<String>();
        // The viewer opens at the first picture and only when the list is non-empty.
        for (int i = 0; i < dataBean.getPics().size(); i++) {
            ScenicDetailBean.PicsBean picsBean = dataBean.getPics().get(i);
            list.add(picsBean.getImgPath());
        }
        if (list.size() > 0) {

            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", list);
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }

    /**
     * 设置收藏点击事件
     */
    private void setEnshrineChecked() {
        // The current selected state chooses the request. The state changes only inside the
        // response callback, so the view keeps showing the server's last confirmed state.
        if (!tvEnshrine.isSelected()) {
            saveThumb(Constant.SAVE_ENSHRINE, tvEnshrine, Constant.SCENERY_SOURCE_TYPE, "", name, id);
        }
        if (tvEnshrine.isSelected()) {
            deleteEnshrine(Constant.DELETE_ENSHRINE2, tvEnshrine, "", Constant.SCENERY_SOURCE_TYPE, id);
        }
    }

    /**
     * Record two uses status "2" and record one uses status "1". Both go to the record paths,
     * while favourites use the Constant paths with an empty status.
     */
    private void setRecordTwoChecked() {
        if (!tvRecordTwo.isSelected()) {
            saveThumb("/api/gov/app/record/saveRecord", tvRecordTwo, Constant.SCENERY_SOURCE_TYPE, "2", name, id);
        }
        if (tvRecordTwo.isSelected()) {
            deleteEnshrine("/api/gov/app/record/deleteRecordById", tvRecordTwo, "2", Constant.SCENERY_SOURCE_TYPE, id);
        }
    }

    private void setRecordOneChecked() {
        if (!tvRecordOne.isSelected()) {
            saveThumb("/api/gov/app/record/saveRecord", tvRecordOne, Constant.SCENERY_SOURCE_TYPE, "1", name, id);
        }
        if (tvRecordOne.isSelected()) {
            deleteEnshrine("/api/gov/app/record/deleteRecordById", tvRecordOne, "1", Constant.SCENERY_SOURCE_TYPE, id);
        }
    }

    /**
     * For "承德" the full introduction opens in WebActivity. Elsewhere the summary toggles between 5
     * lines and Integer.MAX_VALUE, e.g. 5 becomes unlimited with the arrow at 180 degrees, and the
     * next tap returns to 5 at 0 degrees.
     */
    private void setScenicTextMoreOrLess() {
        //更多
        if (Config.CITY_NAME.equals("承德")) {
            if (Utils.isnotNull(dataBean.getIntroduce())) {
                Bundle bundle = new Bundle();
                bundle.putString("CONTENT", dataBean.getIntroduce());
                bundle.putString("tag", dataBean.getName());
                Utils.goToOtherClass(this, WebActivity.class, bundle);
            } else {

                ShowToast.showText("暂无更多信息");
            }
        } else {
            if (tvScenicIntroduceDetail.getMaxLines() == 5) {
                tvScenicIntroduceDetail.setMaxLines(Integer.MAX_VALUE);
                ivScenicMore.setRotation(180f);
            } else {
                tvScenicIntroduceDetail.setMaxLines(5);
                ivScenicMore.setRotation(0f);
            }
        }
    }

    /**
     * 收藏或记录
     */
    public static void saveThumb(String url, final Object view, String sourceType, final String status, String name, String id) {
        // Being static, this holds no activity reference. The view passed in is the only UI it
        // changes apart from toasts. The status argument picks the toast: empty means a favourite,
        // "1" or "2" means a record.
        RequestData.saveThumb(url, null, name, sourceType, id, status, new RequestService.HttpResponseListener() {

            @Override
            public void onResult(String response) {
                try {
                    // "message" is read before the code is checked. A response without it throws
                    // JSONException, which is caught, so neither a toast nor a selection change
                    // happens.
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("message");
                    if (code == 0) {
                        if (!status.equals("1") && !status.equals("2")) {
                            ShowToast.showText("收藏成功");
                        } else {
                            ShowToast.showText("操作成功");
                        }

                        // The view is typed as Object, so only TextView or ImageView instances
                        // have their selected state changed. Any other object is left alone.
                        if (view instanceof TextView) {
                            ((TextView) view).setSelected(true);
                        }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setSelected(true);
                        }
                    }
                    // Code 1 shows the server's message. Any code other than 0 or 1 produces no
                    // feedback.
                    if (code == 1) {
                        ShowToast.showText(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // The finish and error callbacks are empty. A failed request leaves the view unchanged
            // and shows no message.
            @Override
            public void finish() {}

            @Override
            public void onError(Call call, Exception e) {}
        });
    }


    /**
     * 删除收藏
     */
    public static void deleteEnshrine(String url, final Object view, final String status, String sourceType, String id) {
        // Mirror of saveThumb that sets the selected state to false on code 0. Note the argument
        // order: status comes before sourceType here, while saveThumb takes sourceType first.
        RequestData.deleteEnshrine(url, sourceType, id, status, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    String msg = obj.getString("message");
                    if (code == 0) {
                        // An empty status toasts "取消收藏"; "1" or "2" toasts "操作成功".
                        if (!status.equals("1") && !status.equals("2")) {
                            ShowToast.showText("取消收藏");
                        } else {
                            ShowToast.showText("操作成功");
                        }
                        if (view instanceof TextView) {
                            ((TextView) view).setSelected(false);
                        }
                        if (view instanceof ImageView) {
                            ((ImageView) view).setSelected(false);
                        }
                    }
                    if (code == 1) {
                        ShowToast.showText(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void finish() {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Selects the introduction tab by recolouring both labels and swapping the underline, then
     * re-renders the summary as HTML into the shared text view.
     */
    private void setScenicChecked() {
        //简介
        tvOpenTime.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        lineTwo.setVisibility(View.INVISIBLE);
        tvScenicIntroduce.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        lineOne.setVisibility(View.VISIBLE);
        tvScenicIntroduceDetail.setText(Html.fromHtml(dataBean.getSummary()));
        // A limit under 5 hides the more button; a limit of 5 or more shows it. This runs on every
        // tab switch without changing the current limit.
        if (tvScenicIntroduceDetail.getMaxLines() < 5) {
            ivScenicMore.setVisibility(View.GONE);
        } else {
            ivScenicMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects the comment tab and attaches commentAdapter. More than three reviews show see-more,
     * none show the no-more text, and one to three hide both, e.g. 4 shows see-more and 2 shows
     * neither.
     */
    private void setCommentClicked() {
        //评论
        comment_type = "0";
        tvLocalSaid.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        commentLineTwo.setVisibility(View.INVISIBLE);
        tvComment.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        commentLineOne.setVisibility(View.VISIBLE);
        mlvCommentList.setAdapter(commentAdapter);
        if (commentBeans.size() > 3) {
            tvCommentNoMore.setVisibility(View.GONE);
            tvCommentSeeMore.setVisibility(View.VISIBLE);
        } else if (commentBeans.size() == 0) {
            tvCommentNoMore.setVisibility(View.VISIBLE);
            tvCommentSeeMore.setVisibility(View.GONE);
        } else {
            tvCommentNoMore.setVisibility(View.GONE);
            tvCommentSeeMore.setVisibility(View.GONE);
        }

    }

    /**
     * Mirror of setCommentClicked for local reviews. Attaching localSaidAdapter here is what first
     * shows the local reviews, using the same thresholds: more than three, zero, or in between.
     */
    private void setLocalSaidData() {
        //玩友之声
        comment_type = "1";
        tvComment.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        commentLineOne.setVisibility(View.INVISIBLE);
        tvLocalSaid.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        commentLineTwo.setVisibility(View.VISIBLE);
        mlvCommentList.setAdapter(localSaidAdapter);


        if (localSaidBeans.size() > 3) {
            tvCommentSeeMore.setVisibility(View.VISIBLE);
            tvCommentNoMore.setVisibility(View.GONE);
        } else if (localSaidBeans.size() == 0) {
            tvCommentNoMore.setVisibility(View.VISIBLE);
            tvCommentSeeMore.setVisibility(View.GONE);
        } else {
            tvCommentNoMore.setVisibility(View.GONE);
            tvCommentSeeMore.setVisibility(View.GONE);
        }

    }

    private void setOpenTimeChecked() {
        //开放时间
        tvScenicIntroduce.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        lineOne.setVisibility(View.INVISIBLE);
        tvOpenTime.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        lineTwo.setVisibility(View.VISIBLE);
        // Opening time is set as plain text, unlike the summary, which is rendered from HTML.
        tvScenicIntroduceDetail.setText(dataBean.getOpentime());
        if (tvScenicIntroduceDetail.getMaxLines() < 5) {
            ivScenicMore.setVisibility(View.GONE);
        } else {
            ivScenicMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the user to the login screen when no token is stored. An empty string counts as logged
     * out.
     */
    private void checkIsLogin() {
        if (SpFile.getString("token").equals("")) {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * RxPermissions emits one Boolean for the single requested permission. The call is placed only
     * when it is true.
     */
    public void initPermission(final String number) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // 已经获取权限
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    // 未获取权限
                    ShowToast.showText("请为拨打电话授权");
                }
            }

            // Errors from the permission stream are ignored, so a failure neither dials nor shows
            // a message.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
