/*
 * Shows a food item's detail page: the "id" extra names the item, and three independent requests
 * fetch its detail, the first page of comments and the first page of "local said" entries.
 * onCreate binds the views, initView builds the adapters and reads the user's last stored
 * location, then initData sends the requests, and pull-to-refresh sends them again. The adapters
 * hold the three ArrayList fields by reference, so callbacks clear and refill those lists in
 * place. The public handlers read data, which is set only when the detail request succeeds, so
 * they expect that response to have arrived.
 */
package com.dravevel.android.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FoodDetailBean;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.WriteCommentActivity;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;
import com.dravevel.common.pingshan.R2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class FoodDetailActivity extends BaseActivity {

    @BindView(R2.id.tv_food_detail_cover)
    TextView tvFoodDetailCover;
    @BindView(R2.id.iv_food_detail_cover)
    ImageView ivFoodDetailCover;
    @BindView(R2.id.tv_food_name)
    TextView tvFoodName;
    @BindView(R2.id.tv_food_intro)
    TextView tvFoodIntro;
    @BindView(R2.id.iv_text_more)
    ImageView ivTextMore;
    @BindView(R2.id.rv_food)
    RecyclerView rvFood;
    @BindView(R2.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R2.id.ll_relation)
    LinearLayout llRelation;
    @BindView(R2.id.llCommentTab)
    LinearLayout llCommentTab;
    @BindView(R2.id.tvNumComment)
    TextView tvComment;
    @BindView(R2.id.tvNumLocal)
    TextView tvLocalSaid;
    @BindView(R2.id.ll_comment_tab2)
    LinearLayout llCommentTab2;
    @BindView(R2.id.comment_line_one)
    TextView commentLineOne;
    @BindView(R2.id.comment_line_two)
    TextView commentLineTwo;
    @BindView(R2.id.mlvCommentList)
    MyListView mlvCommentList;
    @BindView(R2.id.comment_see_more)
    TextView tvCommentSeeMore;
    @BindView(R2.id.comment_write)
    TextView tvCommentWrite;
    @BindView(R2.id.ivThumbUp)
    ImageView ivSubscribe;
    @BindView(R2.id.comment_no)
    TextView tvCommentNoMore;
    @BindView(R2.id.headView)
    HeadView headView;
    @BindView(R2.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    /**
     * Backs rvFood with relationBeans, which holds at most the first three related entries until
     * seeMore copies in the rest.
     */
    private BaseQuickAdapter<FoodDetailBean.RelationDiningBean, BaseViewHolder> relationAdapter;
    private CommonAdapter<CommentBean> commentAdapter;
    private CommonAdapter<LocalSaidBean> localSaidAdapter;
    /**
     * Null until the first detail response arrives; each refresh replaces it with the newest
     * response.
     */
    private FoodDetailBean data;
    private ArrayList<LocalSaidBean> localSaidBeans;
    private ArrayList<CommentBean> commentBeans;
    private ArrayList<FoodDetailBean.RelationDiningBean> relationBeans;
    /**
     * Taken from the launching intent and sent with every request; if reading the extra throws, it
     * stays null.
     */
    private String id;
    /**
     * Parsed in initView from the stored last location and used only to build userLatLng.
     */
    private double latitude, longitude;
    private LatLng userLatLng;//用户最后定位


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        try {
            // If the intent carries no extras, getExtras returns null and the resulting exception
            // is caught below, so the activity still opens without an id.
            id = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must run first: the request callbacks clear and refill the lists that the
        // set*Adapter methods create, and those lists are null until then.
        initView();
        initData();
    }

    private void initView() {
        headView.setTitle("美食详情");
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sends all three requests again; only the detail callback stops the refresh
                // spinner.
                initData();
            }
        });
        // Both stored values must parse as numbers, since Double.parseDouble throws otherwise.
        // userLatLng has to be set before any relation row binds, because convert measures from it.
        latitude = Double.parseDouble(SpFile.getString("lastLat"));
        longitude = Double.parseDouble(SpFile.getString("lastLng"));
        userLatLng = new LatLng(latitude, longitude);
        // Only setCommentAdapter attaches its adapter to the list view, so the comment tab is what
        // shows first; the local-said adapter is attached only by setLocalSaidData.
        setRvAdapter();
        setLocalSaidAdapter();
        setCommentAdapter();
    }

    private void initData() {
        // Sends an empty first argument, the item id and the stored login token; the success
        // callback below fills the header, the related list, the cover and the favourite state.
        RequestData.getFoodDetailInfo("", id, SpFile.getString("token"), new HttpCallBack<FoodDetailBean>(FoodDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<FoodDetailBean> bean) {
                data = bean.getData();
                // This is the only place that ends the swipe-refresh animation.
                swipeRefresh.setRefreshing(false);
                tvFoodName.setText(data.getName());
                tvFoodIntro.setText(data.getSummary());
                //显示收起
                if (tvFoodIntro.getLineCount() < 3) {
                    // A summary under three lines needs no expand arrow; a longer one is clamped
                    // to three lines, and textMoreClicked treats a max of exactly 3 as the
                    // collapsed state.
                    ivTextMore.setVisibility(View.GONE);
                } else {
                    tvFoodIntro.setMaxLines(3);
                }
                //只显示三个
                relationBeans.clear();
                // Caps the visible related list at three: with 5 entries the first 3 are copied
                // and tvSeeMore is shown below; with 2 entries both are copied and the link is
                // hidden.
                if (data.getRelationDining().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        FoodDetailBean.RelationDiningBean relationDiningBean = data.getRelationDining().get(i);
                        relationBeans.add(relationDiningBean);
                    }
                } else {
                    relationBeans.addAll(data.getRelationDining());
                }
                // relationBeans is the same list instance passed to relationAdapter, so a notify
                // is enough to redraw it.
                relationAdapter.notifyDataSetChanged();
                //封面
                Glide.with(FoodDetailActivity.this)
                        .load(bean.getData().getCover())
                        .error(R.mipmap.home_pic_banner)
                        .into(ivFoodDetailCover);
                //显示张数
                if (data.getPics().size() == 0) {
                    // The badge on the cover shows the picture count, for example "4" for four
                    // pictures, and is hidden when there are none.
                    tvFoodDetailCover.setVisibility(View.GONE);
                } else {
                    tvFoodDetailCover.setText(String.valueOf(data.getPics().size()));
                    tvFoodDetailCover.setVisibility(View.VISIBLE);
                }
                //关联订餐显示
                if (bean.getData().getRelationDining().size() <= 3) {
                    tvSeeMore.setVisibility(View.GONE);
                } else {
                    tvSeeMore.setVisibility(View.VISIBLE);
                }
                if (bean.getData().getRelationDining().size() == 0) {
                    // The whole related-dining block is hidden when the response lists no entries.
                    llRelation.setVisibility(View.GONE);
                }
                //收藏判断
                if (data.getVo().getEnshrine() == 1) {
                    // A value of 1 marks the item as already favourited; subscribeClicked reads
                    // this selected state to choose between saving and deleting.
                    ivSubscribe.setSelected(true);
                } else {
                    ivSubscribe.setSelected(false);
                }
            }
        });
        // Requests page "1" with page size "4" of the comments for this food item.
        RequestData.getCommentInfo(Constant.FOOD_SOURCE_TYPE, id, "4", "1", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> bean) {
                // An empty or null result leaves the earlier commentBeans untouched and only hides
                // the see-more link.
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    commentBeans.clear();
                    commentBeans.addAll(bean.getDatas());
                    commentAdapter.notifyDataSetChanged();
                    // A current page at or past the total means there is nothing left to load:
                    // page 1 of 1 hides the link, while page 1 of 3 shows it.
                    if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                        tvCommentSeeMore.setVisibility(View.GONE);
                    } else {
                        tvCommentSeeMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvCommentSeeMore.setVisibility(View.GONE);
                }
                // setCommentClicked sets tvCommentSeeMore again by its own size rule (more than
                // three items), so the page-based visibility just set does not last.
                setCommentClicked();
            }
        });
        // Requests page 1 with size 4 of local-said entries for the same source type and id.
        RequestData.getLocalSaid(false, 4, 1, Constant.FOOD_SOURCE_TYPE, id, new HttpCallBack<LocalSaidBean>(LocalSaidBean.class, this) {
            @Override
            public void success(HttpResultBean<LocalSaidBean> bean) {
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    localSaidBeans.clear();
                    // localSaidAdapter is not notified here; it reads the refilled list when
                    // setLocalSaidData attaches it to the list view.
                    localSaidBeans.addAll(bean.getDatas());
                    if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                        // This writes the same see-more view the comment tab uses, and
                        // setCommentClicked below sets it again right away.
                        tvCommentSeeMore.setVisibility(View.GONE);
                    } else {
                        tvCommentSeeMore.setVisibility(View.VISIBLE);
                    }
                }
                // Both list callbacks end by selecting the comment tab, so whichever response
                // arrives last leaves the comment tab showing, even if the user had switched to
                // local-said.
                setCommentClicked();
            }
        });
    }

    /**
     * 关联相关adapter
     */
    private void setRvAdapter() {
        // Nested scrolling is turned off further down so this list moves with the outer page
        // instead of scrolling on its own.
        rvFood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        relationBeans = new ArrayList<>();
        // relationBeans must exist before this line, since the adapter keeps and renders that
        // exact list.
        relationAdapter = new BaseQuickAdapter<FoodDetailBean.RelationDiningBean, BaseViewHolder>(R.layout.item_food_other, relationBeans) {
            @Override
            protected void convert(BaseViewHolder helper, FoodDetailBean.RelationDiningBean item) {
                helper.setText(R.id.tv_other_name, item.getName());
                helper.setText(R.id.tv_other_intro, item.getAddress());
                Glide.with(FoodDetailActivity.this)
                        .load(item.getLogo())
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_other_cover));
                //location
                if (!Utils.isnotNull(item.getLatitude()) || !Utils.isnotNull(item.getLongitude())) {
                    // An entry that lacks either coordinate shows an empty distance; otherwise
                    // both strings are parsed with Double.parseDouble, which throws on non-numeric
                    // text.
                    helper.setText(R.id.tv_distance, "");
                } else {
                LatLng diningLatLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                // AMapUtils.calculateLineDistance gives the straight-line distance in meters from
                // the user's stored last location.
                float distance = AMapUtils.calculateLineDistance(userLatLng, diningLatLng);
                DecimalFormat df = new DecimalFormat("#.##");
                // Counts the digits before the decimal point to choose the unit: 856.3 has three,
                // so it shows as "距您856.3m"; 12345.6 has five, so it is divided by 1000 and "#.##"
                // formats it as "距您12.35km".
                if (String.valueOf(distance).split("[.]")[0].length() < 4) {
                    helper.setText(R.id.tv_distance, "距您" + df.format(distance) + "m");
                } else {
                    helper.setText(R.id.tv_distance, "距您" + df.format(distance / 1000) + "km");
                }
                }
                // Registers the phone and guide child views so that taps on them reach the
                // child-click listener set below.
                helper.addOnClickListener(R.id.tv_phone);
                helper.addOnClickListener(R.id.tv_guide);
            }
        };
        relationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes relationBeans, which is a prefix copy of
                // data.getRelationDining(), so the phone and guide branches refer to the same
                // entry even though they read different lists.
                switch (view.getId()) {
                    case R.id.tv_phone:
                        Utils.justCall(relationBeans.get(position).getPhone());
                        break;
                    case R.id.tv_guide:
                        // Navigation needs a network connection and both coordinates; the
                        // destination label is the decoded address, or "目的地" when the address is
                        // empty.
                        if (!Utils.gethaveNet(FoodDetailActivity.this)) {
                            ShowToast.showText("网络错误，无法进行导航操作");
                        } else if (Utils.isnotNull(data.getRelationDining().get(position).getLatitude()) && Utils.isnotNull(data.getRelationDining().get(position).getLongitude())) {
                            MapNaviUtils.openNavigation(FoodDetailActivity.this, data.getRelationDining().get(position).getLatitude(), data.getRelationDining().get(position).getLongitude(), Utils.isnotNull(data.getRelationDining().get(position).getAddress()) ? Utils.decodeCharRefs(data.getRelationDining().get(position).getAddress()) : "目的地");
                        } else {
                            ShowToast.showText("数据异常，无法进行导航操作");
                        }
                        break;
                }

            }
        });
        rvFood.setNestedScrollingEnabled(false);
        // The adapter is attached only after its click listener and the nested-scroll setting are
        // in place.
        rvFood.setAdapter(relationAdapter);

    }

    /**
     * 简介显示带按钮或隐藏简介
     */
    public void textMoreClicked() {
        // A max-lines value of exactly 3 means collapsed: it expands to Integer.MAX_VALUE and
        // turns the arrow by 180 degrees. Any larger value collapses back to 3 and resets the
        // arrow, and a smaller value hides the arrow.
        if (tvFoodIntro.getMaxLines() == 3) {
            ivTextMore.setVisibility(View.VISIBLE);
            ivTextMore.setRotation(180);
            tvFoodIntro.setMaxLines(Integer.MAX_VALUE);

        } else if (tvFoodIntro.getMaxLines() > 3) {
            ivTextMore.setVisibility(View.VISIBLE);
            ivTextMore.setRotation(0);
            tvFoodIntro.setMaxLines(3);
        } else {
            ivTextMore.setVisibility(View.GONE);
        }
    }

    /**
     * 美食图片界面
     */
    public void foodDetailCoverClicked() {
        // Collects each picture's image path in order; when there are no pictures, nothing is
        // opened.
        ArrayList<String> imgList = new ArrayList<String>();
        for (int i = 0; i < data.getPics().size(); i++) {
            imgList.add(data.getPics().get(i).getImgPath());
        }
        if (imgList.size() > 0) {
            Bundle bundle = new Bundle();
            // The viewer opens on the first image (index 0) of the full list.
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", imgList);
            // Starts the viewer from the application's stored mActivity rather than from this
            // activity.
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }

    /**
     * 当地人怎么说adapter
     */
    private void setLocalSaidAdapter() {
        // Created here with an empty list; it is only shown once setLocalSaidData puts it on the
        // shared list view.
        localSaidBeans = new ArrayList<>();
        localSaidAdapter = new CommonAdapter<LocalSaidBean>(this, localSaidBeans, R.layout.item_comment) {

            @Override
            public void convert(ViewHolder holder, LocalSaidBean localSaidBean) {
                holder.setImageByUrl(R.id.iv_head_portrait, localSaidBean.getHead(), 0);
                holder.setText(R.id.tv_comment_user_name, localSaidBean.getNickName());
                ((RatingBar) holder.getView(R.id.ratingbar)).setRating(localSaidBean.getStar());
                holder.setText(R.id.tv_comment, localSaidBean.getComment());
                // INVISIBLE rather than GONE hides the time but keeps its space in the row, which
                // shares the comment layout.
                holder.getView(R.id.tv_comment_time).setVisibility(View.INVISIBLE);
                //img adapter
                final ArrayList<String> strings = new ArrayList<String>();
                if (Utils.isnotNull(localSaidBean.getPics())) {
                    // The pictures come as one comma-separated string, for example "a.jpg,b.jpg",
                    // which gives two images; if the first token is empty, as in ",a.jpg", none
                    // are added.
                    String[] temp = localSaidBean.getPics().split("[,]");
                    if (!temp[0].equals("")) {
                        strings.addAll(Arrays.asList(temp));
                    }
                }
                // A new image adapter is built on every bind, and it captures this row's strings
                // so that a tap opens that row's own pictures.
                final BaseQuickAdapter imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, strings) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        Glide.with(FoodDetailActivity.this)
                                .load(item)
                                .placeholder(R.mipmap.common_image_small_default)
                                .error(R.mipmap.common_image_small_default)
                                .into((ImageView) helper.getView(R.id.iv_item_resource_img));
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The tapped item's position becomes the viewer's starting index
                                // within strings.
                                bundle.putInt("position", helper.getPosition());
                                bundle.putStringArrayList("imgList", strings);
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });
                    }
                };
                // Each row's pictures scroll as a horizontal strip inside the row.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FoodDetailActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(imgAdapter);

            }
        };

    }

    /**
     * 评论adapter
     */
    private void setCommentAdapter() {
        commentBeans = new ArrayList<>();

        // Unlike the local-said adapter, this one is attached to the list view immediately, at the
        // end of this method.
        commentAdapter = new CommonAdapter<CommentBean>(this, commentBeans, R.layout.item_comment) {
            @Override
            public void convert(ViewHolder holder, final CommentBean commentBean) {

                holder.setImageByUrl(R.id.iv_head_portrait, commentBean.getHeadPath(), 0);
                holder.setText(R.id.tv_comment_user_name, commentBean.getName());
                ((RatingBar) holder.getView(R.id.ratingbar)).setRating(commentBean.getStar());
                holder.setText(R.id.tv_comment, commentBean.getComment());
                holder.setText(R.id.tv_comment_time, commentBean.getTime());
                //img adapter
                final BaseQuickAdapter imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, commentBean.getPicArr()) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        Glide.with(FoodDetailActivity.this)
                                .load(item)
                                .placeholder(R.mipmap.common_image_small_default)
                                .error(R.mipmap.common_image_small_default)
                                .into((ImageView) helper.getView(R.id.iv_item_resource_img));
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
                RecyclerView recyclerView = holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FoodDetailActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(imgAdapter);

            }
        };
        mlvCommentList.setAdapter(commentAdapter);
    }

    /**
     * 评论展示
     */
    public void setCommentClicked() {
        // Selects the comment tab: it sets the selected state, the colours and the underline, and
        // swaps the list view over to commentAdapter.
        tvLocalSaid.setSelected(false);
        tvComment.setSelected(true);
        tvLocalSaid.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        commentLineTwo.setVisibility(View.INVISIBLE);
        tvComment.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        commentLineOne.setVisibility(View.VISIBLE);
        // Setting the adapter again makes the list view re-read commentBeans after the tab switch.
        mlvCommentList.setAdapter(commentAdapter);
        // More than three comments shows see-more; zero shows the empty notice; one to three hides
        // both, so 4 items show the link and 2 items show neither.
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
     * 当地人怎么说
     */
    public void setLocalSaidData() {
        tvLocalSaid.setSelected(true);
        tvComment.setSelected(false);
        tvComment.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        commentLineOne.setVisibility(View.INVISIBLE);
        tvLocalSaid.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        commentLineTwo.setVisibility(View.VISIBLE);
        // Swapping adapters is what displays the local-said list; the comment and local-said lists
        // share one list view.
        mlvCommentList.setAdapter(localSaidAdapter);
        // Uses the same thresholds as setCommentClicked, applied to localSaidBeans.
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

    /**
     * 写评价
     */
    public void commentWriteClicked() {
        // When logged in, it passes the name, id and source type to the comment editor; otherwise
        // it opens login.
        if (Utils.isLogin()) {
            Intent intent = new Intent(this, WriteCommentActivity.class);
            intent.putExtra("name", data.getName());
            intent.putExtra("id", data.getId());
            intent.putExtra("type", Constant.FOOD_SOURCE_TYPE);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 加载更多关联订餐
     */
    public void seeMore() {
        // Shows every related entry and removes the link, which is not shown again until a refresh
        // hides or shows it by size.
        tvSeeMore.setVisibility(View.GONE);
        // Copies the full related list over the capped three; the link is shown again only when a
        // refresh finds more than three entries.
        relationBeans.clear();
        relationBeans.addAll(data.getRelationDining());
        relationAdapter.notifyDataSetChanged();
    }

    /**
     * 收藏点击
     */
    public void subscribeClicked() {
        // The icon's selected state, first set from the detail response, decides the action: not
        // selected saves a favourite, selected deletes it. Users who are not logged in are sent to
        // login.
        if (Utils.isLogin()) {
            if (!ivSubscribe.isSelected()) {
                ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE, ivSubscribe, Constant.FOOD_SOURCE_TYPE, "", data.getName(), id);
            }
            if (ivSubscribe.isSelected()) {
                ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2, ivSubscribe, "", Constant.FOOD_SOURCE_TYPE, id);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    /**
     * 评论点击查看更多
     */
    public void commentSeeMore() {
        // "0" when the comment tab is selected and "1" for local-said; it is passed as "TYPE",
        // separately from the source type passed as "type".
        String type = tvComment.isSelected() ? "0" : "1";
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", data.getName());
        bundle.putString("type", Constant.FOOD_SOURCE_TYPE);
        bundle.putString("TYPE", type);
        Utils.goToOtherClass(this, CommentMoreActivity.class, bundle);
    }
}
