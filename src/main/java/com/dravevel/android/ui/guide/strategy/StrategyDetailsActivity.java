/*
 * Shows one travel strategy, fetched by the id passed in the launching intent, as a RecyclerView
 * list built by MultipleTraveAdapter with a header view taken from the same response. onCreate
 * binds the views and then calls init, which sets up the drawer menu, the title and the list
 * before calling getData. The response callback fills mDatas, builds the drawer menu through
 * addMenu when needed, and adds the header last, so strategyDetail is only set from that callback
 * on. onClick lets the user comment, like, collect or open the drawer only when a login token is
 * stored, and otherwise sends them to LoginActivity.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SourceType;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.strategy.StrategyDetail;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.guide.MultipleTraveAdapter;
import com.dravevel.android.ui.guide.StraveXqEy;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.CircleImageView;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class StrategyDetailsActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These fields are package-private so that StrategyDetailsActivity_ViewBinding, in the same
     * package, can assign them when ButterKnife.bind runs in onCreate.
     */
    HeadView headView;
    RecyclerView mRv;
    NavigationView navigationView;
    CenterDrawableTextView strategyComment;
    CenterDrawableTextView strategyGive;
    CenterDrawableTextView strategyCollect;
    DrawerLayout drawerLayout;
    ImageView mImgMenu;
    //攻略标题
    private TextView strategyTitle;
    //创建时间
    private TextView strategyTime;
    //点赞数
    private TextView strategyGiveNum;
    //攻略地址
    private TextView strategyAddress;
    //攻略图片
    private ImageView strategyImg;
    //作者头像
    private CircleImageView strategyIcon;
    //攻略收藏
    private TextView strategyCollectNum;
    //攻略评论数
    private TextView strategyCommentNum;
    //攻略作者
    private TextView strategyUserName;
    /**
     * Replaced in init by the intent's "id" extra, which can be null if the extra is absent. The
     * value is sent in the detail request and passed on to the comment and collect actions.
     */
    private String strategyId = "";

    /**
     * Null until a response arrives with non-null data. addHeader, addMenu, deleteThumb, saveThumb
     * and onClick's comment and collect branches all read from it.
     */
    private StrategyDetail strategyDetail;

    /**
     * Backing list shared with mAdapters: rows appear after items are added here and
     * notifyDataSetChanged is called.
     */
    private List<StraveXqEy> mDatas;
    private MultipleTraveAdapter mAdapters;

    //目录索引值
    private int indexNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_details);
        // Binding must come before init, because init uses navigationView, headView and mRv.
        // mDatas must exist before init hands it to the adapter.
        ButterKnife.bind(this);
        mDatas = new ArrayList<>();
        init();
    }

    /**
     * 初始化布局
     */
    public void init() {
        strategyId = getIntent().getStringExtra("id");
        navigationView.setNavigationItemSelectedListener(this);
        ColorStateList csl;
        // Item text colours come from a state-list resource, so the colour follows each menu
        // item's state.
        csl = getResources().getColorStateList(com.dravevel.guide.R.drawable.selector_txt_color_main_gray);
        navigationView.setItemTextColor(csl);
        // The title depends on the build's Config.CITY_NAME: "平山" shows "线路详情" (route details);
        // any other city shows "攻略详情" (strategy details).
        if (Config.CITY_NAME.equals("平山")) {
            headView.setTitle("线路详情");
        } else {
            headView.setTitle("攻略详情");
        }

        // The adapter is attached before the request, so the list is ready when the callback
        // notifies it.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapters = new MultipleTraveAdapter(mDatas);
        mRv.setAdapter(mAdapters);
        getData();
    }

    /**
     * 获取攻略详情
     */
    public void getData() {
        // HttpCallBack parses the response into StrategyDetail. A response with null data leaves
        // the screen without rows or a header.
        RequestData.getSreategyDetail(strategyId, new HttpCallBack<StrategyDetail>(StrategyDetail.class, this) {
            @Override
            public void success(HttpResultBean<StrategyDetail> data) {
                LogUtil.e(data.toString());
                if (data.getData() != null) {
                    strategyDetail = data.getData();
                    // A thumb or enshrine value of exactly 1 marks the like or collect button as
                    // selected, and any other value clears it. onClick later reads that selected
                    // state to choose between the remove and add requests.
                    if (Utils.isnotNull(strategyDetail.getOprationStatus())) {
                        StrategyDetail.OprationStatus oprationStatus = strategyDetail.getOprationStatus();
                        if (1 == oprationStatus.getThumb()) {
                            strategyGive.setSelected(true);
                        } else {
                            strategyGive.setSelected(false);
                        }
                        if (1 == oprationStatus.getEnshrine()) {
                            strategyCollect.setSelected(true);
                        } else {
                            strategyCollect.setSelected(false);
                        }
                    }
                    //不同的类型来显示不同的模板文字
                    if (strategyDetail.getSource() == 2) {
                        mImgMenu.setVisibility(View.VISIBLE);
                        addMenu();
                        // The null check in the loop condition means a null contents list gives no
                        // rows. An entry whose type is outside 1 to 4 still adds a StraveXqEy,
                        // with no content or item type set.
                        for (int i = 0; strategyDetail.getContents() != null && i < strategyDetail.getContents().size(); i++) {
                            StraveXqEy straveXqEy = new StraveXqEy();
                            StrategyDetail.Content content = strategyDetail.getContents().get(i);
                            if (content.getType() == 1) {
                                straveXqEy.setContent(content.getContent());
                                straveXqEy.setItemType(1);
                            } else if (content.getType() == 2) {
                                straveXqEy.setContent(content.getContent());
                                straveXqEy.setItemType(2);
                            } else if (content.getType() == 3) {
                                straveXqEy.setContent(content.getContent());
                                straveXqEy.setItemType(3);
                            } else if (content.getType() == 4) {
                                straveXqEy.setContent(content.getContent());
                                straveXqEy.setItemType(4);
                            }
                            mDatas.add(straveXqEy);
                        }
                        mAdapters.notifyDataSetChanged();
                    } else {
                        mImgMenu.setVisibility(View.GONE);
                        StraveXqEy straveXqEy = new StraveXqEy();
                        straveXqEy.setContent(strategyDetail.getContent());
                        straveXqEy.setItemType(5);
                        mDatas.add(straveXqEy);
                        mAdapters.notifyDataSetChanged();
                    }

                    // addHeader reads strategyDetail, so it can only run here, after the field is
                    // assigned.
                    addHeader();
                }
            }
        });
    }

    /**
     * 添加头部信息
     */
    private void addHeader() {
        // The header is inflated with mRv's parent for layout params but not attached (false); the
        // adapter places it through addHeaderView.
        View head = getLayoutInflater().inflate(R.layout.item_strategy_head, (ViewGroup) mRv.getParent(), false);
        strategyImg = head.findViewById(R.id.strategy_details_img);
        strategyIcon = head.findViewById(R.id.strategy_details_icon);
        strategyTitle = head.findViewById(R.id.strategy_details_title);
        strategyTime = head.findViewById(R.id.strategy_details_time);
        strategyGiveNum = head.findViewById(R.id.strategy_details_give);
        strategyAddress = head.findViewById(R.id.strategy_details_address);
        strategyCollectNum = head.findViewById(R.id.strategy_details_collect);
        strategyCommentNum = head.findViewById(R.id.strategy_details_comment);
        strategyUserName = head.findViewById(R.id.strategy_details_username);
        // Builds for "乌鲁木齐" hide the author name and avatar; all other cities show them.
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            strategyUserName.setVisibility(View.GONE);
            strategyIcon.setVisibility(View.GONE);
        } else {
            strategyUserName.setVisibility(View.VISIBLE);
            strategyIcon.setVisibility(View.VISIBLE);
        }
        strategyTitle.setText(strategyDetail.getTitle());
        strategyTime.setText(strategyDetail.getCreateTime());
        // Counts are joined to labels, e.g. a givepoint of 12 shows "12点赞". The bottom comment
        // button gets a separate "条评论" label built from the same comment count.
        strategyGiveNum.setText(strategyDetail.getGivepoint() + "点赞");
        strategyCollectNum.setText(strategyDetail.getCollection() + "收藏");
        strategyCommentNum.setText(strategyDetail.getComment() + "评论");
        strategyComment.setText(strategyDetail.getComment() + "条评论");
        // Each image uses the same drawable as placeholder and error image, so a slow or failed
        // cover load shows the default picture.
        Glide.with(StrategyDetailsActivity.this).load(strategyDetail.getCover()).placeholder(R.mipmap.home_pic_handdrawnmap).error(R.mipmap.home_pic_handdrawnmap).into(strategyImg);
        Glide.with(StrategyDetailsActivity.this).load(strategyDetail.getHead()).placeholder(R.mipmap.home_robot_default).error(R.mipmap.home_robot_default).into(strategyIcon);
        // The region and nickname fall back to fixed placeholder text when Utils.isnotNull rejects
        // them.
        strategyAddress.setText(Utils.isnotNull(strategyDetail.getRegionName()) ? strategyDetail.getRegionName() : "暂无地址");
        strategyUserName.setText(Utils.isnotNull(strategyDetail.getNickname()) ? strategyDetail.getNickname() : "暂无名称");
        mAdapters.addHeaderView(head);
    }

    /**
     * Called by the binding class for four views. Every branch first checks the stored "token";
     * without one it shows "请先登录" and opens LoginActivity instead of acting.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.strategy_details_comment_tv:
                if (Utils.isnotNull(SpFile.getString("token"))) {
                    // CommentMoreActivity receives the title, the strategy id, the strategy source
                    // type and a "TYPE" of "0".
                    Bundle b = new Bundle();
                    b.putString("name", strategyDetail.getTitle());
                    b.putString("id", strategyId);
                    b.putString("type", Constant.STRATEGY_SOURCE_TYPE);
                    b.putString("TYPE", "0");
                    Utils.goToOtherClass(this, CommentMoreActivity.class, b);
                } else {
                    ShowToast.showText("请先登录");
                    Utils.goToOtherClass(this, LoginActivity.class);
                }
                break;
            case R.id.strategy_details_give_tv:
                if (Utils.isnotNull(SpFile.getString("token"))) {
                    // The button's selected state records whether the user has already liked the
                    // strategy. Selected sends the delete request and unselected sends the save
                    // request, with type 0 meaning a like.
                    if (strategyGive.isSelected()) {
                        deleteThumb(Constant.DELETE_THUMB, 0);
                    } else {
                        saveThumb(Constant.SAVE_THUMB, 0);
                    }
                } else {
                    ShowToast.showText("请先登录");
                    Utils.goToOtherClass(this, LoginActivity.class);
                }
                break;
            case R.id.strategy_details_collect_tv:
                if (Utils.isnotNull(SpFile.getString("token"))) {
                    if (strategyCollect.isSelected()) {
                        // Collecting uses the static helpers on ScenicDetailActivity, passing the
                        // strategyCollect view, the strategy source type and strategyId, rather
                        // than this class's deleteThumb and saveThumb.
                        ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2, strategyCollect, "", Constant.STRATEGY_SOURCE_TYPE, strategyId);
                    } else {
                        ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE, strategyCollect, Constant.STRATEGY_SOURCE_TYPE, "", strategyDetail.getTitle(), strategyId);
                    }
                } else {
                    ShowToast.showText("请先登录");
                    Utils.goToOtherClass(this, LoginActivity.class);
                }
                break;
            case R.id.strategy_details_option:
                if (Utils.isnotNull(SpFile.getString("token"))) {
                    LogUtils.e("点开侧滑");
                    // Opens from the start edge to show the heading list built by addMenu.
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    ShowToast.showText("请先登录");
                    Utils.goToOtherClass(this, LoginActivity.class);
                }
                break;
        }
        RadioButton radioButton = new RadioButton(this);
        radioButton.setChecked(true);
    }

    /**
     * 取消收藏或者点赞
     */
    public void deleteThumb(String url, final int type) {
        RequestData.deleteEnshrine(url, "" + strategyDetail.getId(), new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        if (type == 0) {
                            ShowToast.showText("成功取消点赞");
                            strategyGive.setSelected(false);
                        } else {
                            ShowToast.showText("成功取消收藏");
                            strategyCollect.setSelected(false);
                        }
                    } else {
                        ShowToast.showText("操作失败，请稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showText("操作失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ShowToast.showText("操作失败，请稍后重试");
            }

            @Override
            public void finish() {

            }
        });
    }

    /**
     * 点赞或者收藏
     */
    public void saveThumb(String url, final int type) {
        // Sends the strategy's content, title, STRATEGY_TYPE and id. A result code of 0 selects
        // the like button for type 0, or the collect button otherwise; any other code only shows
        // "操作失败".
        RequestData.saveThumb(url, strategyDetail.getContent(), strategyDetail.getTitle(), SourceType.STRATEGY_TYPE, strategyDetail.getId() + "", new HttpCallBack() {
            @Override
            public void success(HttpResultBean data) {
                if (data.getCode() == 0) {
                    if (type == 0) {
                        ShowToast.showText("点赞成功");
                        strategyGive.setSelected(true);
                    } else {
                        ShowToast.showText("收藏成功");
                        strategyCollect.setSelected(true);
                    }
                } else {
                    ShowToast.showText("操作失败");
                }
            }
        });
    }

    /**
     * 菜单点击事件
     */

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Unchecks every menu item before checking the chosen one, so exactly one entry is
        // highlighted. Returning true tells NavigationView to show the item as selected.
        LogUtil.e(item.getItemId() + "");
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            navigationView.getMenu().getItem(i).setChecked(false);
        }
        item.setChecked(true);
        try {
            // Item ids are content indexes. Every id is shifted by one, matching the header that
            // addHeader places ahead of the content rows.
            if (item.getItemId() < navigationView.getMenu().size()) {
                // Because the id is the heading's index in the full contents list, and not its
                // number among the headings, a heading at contents index 4 scrolls to adapter
                // position 5, its own row.
                mRv.scrollToPosition(item.getItemId() + 1);
            } else {
                mRv.scrollToPosition(item.getItemId() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes the drawer after the scroll so the user sees the target row.
        drawerLayout.closeDrawers();


        return true;
    }

    /**
     * 添加菜单
     */
    public void addMenu() {

        // Clearing the menu first means a repeated call never duplicates entries, and a null or
        // empty contents list leaves the menu empty. Only type-3 entries become items. Group, id
        // and order are all set to the contents index i, which onNavigationItemSelected turns into
        // a scroll position.
        List<StrategyDetail.Content> content = strategyDetail.getContents();
        navigationView.getMenu().clear();

        indexNum = 0;
        if (!Utils.isnotNull(content) || content.size() <= 0) {
            return;
        }
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getType() != 3) {
                continue;
            }
            indexNum++;

            // Pads the heading number to two digits, e.g. the 3rd heading shows "03/" and the 12th
            // shows "12/". From 100 on, no padding is added.
            String xuhao = (String.valueOf(indexNum).length() == 1 ? "0" : "") + indexNum + "/";
            navigationView.getMenu().add(i, i, i, xuhao + "     " + content.get(i).getContent());

        }
    }

}
