/*
 * Shows the detail page of one rural tourism venue, chosen by the "id" extra of the launching
 * intent. onCreate binds the views, then initData fetches the venue detail over HTTP and fills in
 * the title, score, address, level, summary, cover and favourite state. A successful response then
 * calls getCommentInfo, which loads reviews into the adapter that setReviewAdapter built over
 * commentBeans. Pulling to refresh runs initData again, so the detail and reviews reload together.
 * Taps reach onViewClicked and subscribeClicked through the view binding, which open navigation,
 * the image pager, the review screens or login, or toggle the favourite.
 */
package com.dravevel.android.ui.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.hotel.HotelBean;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.WriteCommentActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FamilyDetailActivity extends BaseActivity {
    /**
     * None of these view fields is annotated; ButterKnife.bind(this) fills them through
     * FamilyDetailActivity_ViewBinding, which throws if any required id is missing from the
     * layout.
     */
    HeadView headView;
    ImageView ivHotelDetailCover;
    ImageView iv720;
    ImageView ivSubscribe;
    TextView tvHotelPicNum;
    FrameLayout framelayoutCover;
    TextView tvHotelDetailTitel;
    RatingBar ratingbarHotel;
    TextView tvScore;
    LinearLayout llScore;
    TextView tvLabelLevel;
    TextView tvLabelHotelType;
    TextView tvHotelTag;
    TextView tvLabelRecommended;
    LinearLayout llLabel;
    TextView tvDetailsAddressTitle;
    TextView tvHotelAddress;
    Button btnMap;
    TextView tvHotelIntro;
    ImageView ivTextMore;
    TextView tvHotelReviewTitle;
    TextView tvReview;
    MyListView lvHotelReview;
    TextView tvReviewSeeMore;
    LinearLayout linearLayout;
    SwipeRefreshLayout swipeRefresh;

    private View root;

    /**
     * Venue id, read from the intent extras in onCreate and then replaced by the id in each
     * successful detail response; the review request, both comment screens and the favourite calls
     * all send this value.
     */
    private String id;
    private List<HotelBean> roomFacilitiesCode = new ArrayList(); //设施列表
    /**
     * The map button starts navigation only when Utils.isnotNull accepts latitude, longitude and
     * address; until a detail response fills them, a tap on it does nothing.
     */
    private String mLat = "";                    //地图地址 lat--纬度 lng--经度
    private String mLng = "";
    private String mAdress = "";
    /**
     * Venue name from the detail response, passed to the comment screens and to the save-favourite
     * call.
     */
    private String mName = "";
    /**
     * Image list for the pager opened from the picture-count label; setCoverPic opens nothing
     * while it is empty.
     */
    private List<String> mImgList = new ArrayList<>();
    private Intent intent;
    private Bundle bundle;
    private HashMap<String, Integer> map;
    private int page = 1;
    /**
     * Backing list of commentAdapter; getCommentInfo clears and refills this same instance rather
     * than replacing it, then notifies the adapter built over it.
     */
    private ArrayList<CommentBean> commentBeans;
    private CommonAdapter<CommentBean> commentAdapter;
    private String resourcecode = "";
    private boolean isShowMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // window's decor view for each id.
        setContentView(R.layout.activity_family_detail);
        ButterKnife.bind(this);
        root = LayoutInflater.from(FamilyDetailActivity.this).inflate(R.layout.activity_family_detail, null);
        try {
            // Without extras this line throws; the exception is caught, id stays null, and the
            // detail request below still goes out with that value.
            id = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: initView hooks up refresh, initData starts the asynchronous request, and
        // setReviewAdapter creates commentBeans and commentAdapter, which getCommentInfo needs
        // once the response arrives.
        initView();
        initData();
        setReviewAdapter();
    }

    /**
     * 点评列表
     */
    private void setReviewAdapter() {
        // Each review row shows the avatar, name, star rating, text and time, plus a horizontal
        // strip of that review's pictures.
        commentBeans = new ArrayList<>();
        commentAdapter = new CommonAdapter<CommentBean>(this,
                commentBeans, R.layout.item_comment) {
            @Override
            public void convert(ViewHolder holder, final CommentBean commentBean) {
                holder.setImageByUrl(R.id.iv_head_portrait,
                        commentBean.getHeadPath(), 0);
                holder.setText(R.id.tv_comment_user_name,
                        commentBean.getName());
                holder.setText(R.id.tv_comment_user_name,
                        commentBean.getName());
                RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingbar);
                ratingBar.setRating(commentBean.getStar());
                holder.setText(R.id.tv_comment,
                        commentBean.getComment());
                holder.setText(R.id.tv_comment_time,
                        commentBean.getTime());
                // A fresh image adapter and layout manager are set on every bind, so a row reused
                // for another review shows that review's pictures and not the previous one's.
                BaseQuickAdapter<String, BaseViewHolder> imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, commentBean.getPicArr()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String s) {
                        Glide.with(FamilyDetailActivity.this)
                                .load(s)
                                .placeholder(R.mipmap.common_image_small_default)
                                .error(R.mipmap.common_image_small_default)
                                .into((ImageView) helper.getView(R.id.iv_item_resource_img));
                        // Tapping a picture opens PicturePageActivity at that picture's position
                        // in this review's list; the cast below requires getPicArr to return an
                        // ArrayList, otherwise it throws ClassCastException.
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", helper.getPosition());
                                bundle.putStringArrayList("imgList", (ArrayList<String>) commentBean.getPicArr());
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });

                    }
                };
                RecyclerView imgRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(FamilyDetailActivity.this);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                imgRecyclerView.setLayoutManager(mLayoutManager);
                imgRecyclerView.setAdapter(imgAdapter);
            }
        };
        lvHotelReview.setAdapter(commentAdapter);
    }

    private void initData() {
        LogUtils.e("id=" + id);
        // Requests the venue detail by id, language, site code and stored token; on error it shows
        // a toast and closes the page, and onFinish stops the refresh spinner.
        OkHttpUtils
                .get()
                .url(Config.BASEURL + "/api/gov/app/ruraltourism/detail")
                .addParams("id", id)
                .addParams("lang", Config.LANG)
                .addParams("siteCode", Config.SITECODE)
                .addParams("token", SpFile.getString("token"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ShowToast.showText("请求出错!");
                        finish();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObj;
                        // Fields are read only when code is 0. A parse failure or a missing data
                        // object throws and is caught below; an exception part-way through keeps
                        // the views already updated and skips the rest.
                        try {
                            jsonObj = JSONObject.parseObject(response);
                            JSONObject data = jsonObj.getJSONObject("data");
                            if (jsonObj.getIntValue("code") == 0) {
                                mLat = data.getString("latitude");
                                mLng = data.getString("longitude");
                                mAdress = data.getString("address");
                                tvHotelDetailTitel.setText(data.getString("name"));
                                mName = data.getString("name");
                                // id is replaced by the server's value before getCommentInfo uses
                                // it, and reviews are reloaded on every successful load, including
                                // refreshes.
                                id = data.getString("id");
                                getCommentInfo();
                                // Score: a non-empty commentLevel other than "0", e.g. "4.5",
                                // shows "4.5分" with the rating set to 4 after truncation;
                                // otherwise it shows "0分" and hides the rating bar. A non-numeric
                                // level throws inside this inner try, so the steps after it still
                                // run.
                                try {
                                    if (Utils.isnotNull(data.getString("commentLevel")) && !data.getString("commentLevel").equals("0")) {
                                        tvScore.setText(data.getString("commentLevel") + "分");
                                        ratingbarHotel.setRating((int) Double.parseDouble(data.getString("commentLevel")));
                                    } else {
                                        tvScore.setText("0分");
                                        ratingbarHotel.setVisibility(View.GONE);
                                    }
                                    // When Config.CITY_NAME equals this city name the score text
                                    // is hidden; for every other city it is shown.
                                    if (Config.CITY_NAME.equals("乌鲁木齐")) { // 特定城市
                                        tvScore.setVisibility(View.GONE);
                                    } else {
                                        tvScore.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tvHotelAddress.setText(data.getString("address"));
                                //等级
                                if (Utils.isnotNull(data.getString("levelName"))) {
                                    tvLabelLevel.setText(data.getString("levelName"));
                                } else {
                                    tvLabelLevel.setVisibility(View.GONE);
                                }
                                tvHotelIntro.setText(data.getString("summary"));
                                Glide.with(FamilyDetailActivity.this).load(data.getString("cover"))
                                        .placeholder(R.mipmap.no_data)
                                        .error(R.mipmap.no_data)
                                        .into(ivHotelDetailCover);
                                // Favourite state comes from data.vo.enshrine: 1 selects the icon,
                                // any other value clears it, and subscribeClicked reads that
                                // selection to choose between removing and saving. A missing vo
                                // object throws here after the other views were filled.
                                if (data.getJSONObject("vo").getIntValue("enshrine") == 1) {
                                    ivSubscribe.setSelected(true);
                                } else {
                                    ivSubscribe.setSelected(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取评论详情
     */
    private void getCommentInfo() {
        // Fetches reviews for the current id with the country source type. The "see more" link
        // stays visible only while the page info reports further pages: page 1 of 3 shows it, page
        // 3 of 3 hides it.
        RequestData.getCommentInfo(Constant.COUNTRY_SOURCE_TYPE, id, "4", "1",
                new HttpCallBack<CommentBean>(CommentBean.class, this) {
                    @Override
                    public void success(HttpResultBean<CommentBean> bean) {
                        if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                            // The count in the heading is the number of reviews in this response,
                            // not a server-side total.
                            tvHotelReviewTitle.setText("来自" + bean.getDatas().size() + "位游客的点评");
                            commentBeans.clear();
                            commentBeans.addAll(bean.getDatas());
                            commentAdapter.notifyDataSetChanged();
                            if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                                tvReviewSeeMore.setVisibility(View.GONE);
                            } else {
                                tvReviewSeeMore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvHotelReviewTitle.setText("来自0位游客的点评");
                            tvReviewSeeMore.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sets the fixed title and address caption, and makes a pull on the refresh layout run
     * initData, which reloads the detail and then the reviews.
     */
    private void initView() {
        headView.setTitle("农家乐详情");
        tvDetailsAddressTitle.setText("农村地址");
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Receives taps that the view binding routes from the map button, the text-more arrow, the
     * picture count, the write-review label and the see-more link; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map://location
                // The address is passed through Utils.decodeCharRefs before it is used as the
                // destination label.
                if (Utils.isnotNull(mLat) && Utils.isnotNull(mLng) && Utils.isnotNull(mAdress))
                    MapNaviUtils.openNavigation(this, mLat, mLng, Utils.isnotNull(mAdress) ? Utils.decodeCharRefs(mAdress) : "目的地");
                break;
            case R.id.iv_text_more:
                setHotelIntroMore();
                break;
            case R.id.tv_hotel_pic_num:
                setCoverPic();
                break;
            case R.id.tv_review://点评
                // An empty stored token sends the user to login; otherwise the write-comment
                // screen gets the name, the id and the country source type.
                if (SpFile.getString("token").equals("")) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    bundle = new Bundle();
                    bundle.putString("name", mName);
                    bundle.putString("id", id);
                    bundle.putString("type", Constant.COUNTRY_SOURCE_TYPE);
                    intent = new Intent(this, WriteCommentActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // The more-comments screen gets the same keys plus "TYPE" set to "0"; "type" and
            // "TYPE" are separate Bundle keys.
            case R.id.tv_review_see_more:
                //跳转到点评更多页面
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", mName);
                bundle.putString("type", Constant.COUNTRY_SOURCE_TYPE);
                bundle.putString("TYPE", "0");
                intent = new Intent(this, CommentMoreActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 展示图片列表
     */
    private void setCoverPic() {
        // Copies mImgList into a new ArrayList for the pager and opens it at the first image, but
        // only when there is at least one image.
        ArrayList<String> imgList = new ArrayList<>();
        //图片
        for (int i = 0; i < mImgList.size(); i++) {
            imgList.add(mImgList.get(i));
        }
        if (imgList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", imgList);
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }

    /**
     * 简介更多点击事件
     */
    private void setHotelIntroMore() {
        // Toggles the summary between three lines and no limit, turning the arrow 180 degrees when
        // expanded. Any max-lines value other than 3 counts as expanded, so if the layout starts
        // with a different limit, the first tap collapses the text to three lines.
        if (tvHotelIntro.getMaxLines() == 3) {
            tvHotelIntro.setMaxLines(Integer.MAX_VALUE);
            ivTextMore.setRotation(180);
        } else {
            tvHotelIntro.setMaxLines(3);
            ivTextMore.setRotation(0);
        }
    }

    /**
     * Needs a login per Utils.isLogin. A selected icon means the venue is already saved, so a tap
     * removes it; otherwise a tap saves it. Both calls take the icon view, the source type and the
     * id, and the save call also takes the name.
     */
    public void subscribeClicked() {
        if (Utils.isLogin()) {
            if (ivSubscribe.isSelected()) {
                ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2, ivSubscribe, "", Constant.COUNTRY_SOURCE_TYPE, id);
            } else {
                ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE, ivSubscribe, Constant.COUNTRY_SOURCE_TYPE, "", mName, id);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
