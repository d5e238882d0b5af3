package com.dravevel.android.ui.mine.interact;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.family.FamilyDetailActivity;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.index.ActivityDetailsActivity;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.product.SpecialtyDetaiActivity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的收藏，按资源类型筛选；删除模式下每条收藏可取消
 */
public class CollectActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    /**
     * 资源类型的名称和 sourceType，收藏筛选按钮按这个顺序排列，"全部" 不带 sourceType
     */
    static final String[][] SOURCE_TYPES = {
            {"全部", ""},
            {"景区", Constant.SCENERY_SOURCE_TYPE},
            {"酒店", Constant.HOTEL_SOURCE_TYPE},
            {"线路", Constant.LINE_SOURCE_TYPE},
            {"农家乐", Constant.COUNTRY_SOURCE_TYPE},
            {"美食", Constant.FOOD_SOURCE_TYPE},
            {"特产", Constant.SPECIALTY_SOURCE_TYPE},
            {"游记", Constant.STRATEGY_SOURCE_TYPE},
            {"活动", Constant.ACTIVITY_SOURCE_TYPE}};

    @BindView(R.id.head_mine_collect)
    HeadView headView;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout flNoData;
    @BindView(R.id.include_no_data_name)
    TextView includeName;
    @BindView(R.id.iv_mine_collect_delete)
    ImageView ivDelete;
    @BindView(R.id.pull_list_mine_collect)
    PullDownView pullDownView;
    @BindView(R.id.tv_mine_collect_total)
    TextView tvTotal;
    @BindView(R.id.ll_mine_collect)
    LinearLayout llContent;
    @BindView(R.id.rg_mine_collect)
    RadioGroup radioGroup;

    private int page = 1;
    private int limitPage = 10;
    /**
     * 当前筛选的资源类型，空为全部
     */
    private String sourceType = "";
    /**
     * 删除模式：每行显示删除按钮
     */
    private boolean isDelete = false;
    private List<CommentBean> collectList = new ArrayList<>();
    private CommonAdapter<CommentBean> commonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        headView.setTitle("我的收藏");
        includeName.setText("暂无收藏");
        ivDelete.setImageResource(android.R.drawable.ic_menu_delete);
        for (int i = 0; i < SOURCE_TYPES.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(Constant.ID + i);
            radioButton.setText(SOURCE_TYPES[i][0]);
            radioGroup.addView(radioButton);
        }
        // Checked before the listener is set, so the first load below is the only one.
        radioGroup.check(Constant.ID);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                sourceType = SOURCE_TYPES[checkedId - Constant.ID][1];
                page = 1;
                getData();
            }
        });
        ListView listView = pullDownView.getListView();
        pullDownView.setHideFooter();
        pullDownView.setOnPullDownListener(this);
        commonAdapter = new CommonAdapter<CommentBean>(this, collectList, R.layout.item_mine_interact) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean) {
                holder.setText(R.id.tv_mine_interact_title, bean.getTarget());
                holder.setText(R.id.tv_mine_interact_type, typeName(bean.getSourceType()));
                holder.setVisible(R.id.tv_mine_interact_content, false);
                holder.setText(R.id.tv_mine_interact_time, bean.getTime());
                holder.setVisible(R.id.tv_mine_interact_delete, isDelete);
                holder.setOnClickListener(R.id.tv_mine_interact_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCollect(bean);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResource(CollectActivity.this, bean);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        RequestData.getEnshrineList(page + "", limitPage + "", sourceType, new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> result) {
                if (page == 1) {
                    collectList.clear();
                    pullDownView.RefreshComplete();
                } else {
                    pullDownView.notifyDidMore();
                }
                if (result.getDatas() != null) {
                    collectList.addAll(result.getDatas());
                }
                commonAdapter.notifyDataSetChanged();
                // The empty state shows only when nothing is listed at all.
                flNoData.setVisibility(collectList.isEmpty() ? View.VISIBLE : View.GONE);
                llContent.setVisibility(collectList.isEmpty() ? View.GONE : View.VISIBLE);
                HttpResultBean.PageBean pageBean = result.getPage();
                tvTotal.setText("共" + (pageBean != null ? pageBean.getTotal() : collectList.size()) + "条收藏");
                if (pageBean != null && page < pageBean.getTotalPage()) {
                    pullDownView.setShowFooter();
                } else {
                    pullDownView.setHideFooter();
                }
            }

            @Override
            public void error(String str) {
                if (page == 1) {
                    pullDownView.RefreshComplete();
                } else {
                    pullDownView.notifyDidMore();
                }
            }
        });
    }

    /**
     * 取消一条收藏（按收藏记录 id），成功后从第一页重新加载
     */
    private void deleteCollect(CommentBean bean) {
        RequestData.deleteEnshrineThumb(Constant.DELETE_ENSHRINE2, bean.getId(), new HttpCallBack<Object>(this) {
            @Override
            public void success(HttpResultBean<Object> result) {
                ShowToast.showText("已取消收藏");
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.framelayout_tabindex, R.id.iv_mine_collect_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.framelayout_tabindex:
                page = 1;
                getData();
                break;
            case R.id.iv_mine_collect_delete:
                isDelete = !isDelete;
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 资源类型的中文名，未知类型为空
     */
    static String typeName(String sourceType) {
        for (String[] type : SOURCE_TYPES) {
            if (Utils.isnotNull(type[1]) && type[1].equals(sourceType)) {
                return type[0];
            }
        }
        return "";
    }

    /**
     * 打开收藏、评价或点赞所指的资源详情；没有详情页的类型不响应
     */
    static void openResource(Activity activity, CommentBean bean) {
        String type = bean.getSourceType();
        if (!Utils.isnotNull(type) || !Utils.isnotNull(bean.getReId())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getReId());
        if (type.equals(Constant.SCENERY_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, ScenicDetailActivity.class, bundle);
        } else if (type.equals(Constant.HOTEL_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, HotelDetailActivity.class, bundle);
        } else if (type.equals(Constant.LINE_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, RouteDetailActivity.class, bundle);
        } else if (type.equals(Constant.COUNTRY_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, FamilyDetailActivity.class, bundle);
        } else if (type.equals(Constant.FOOD_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, FoodDetailActivity.class, bundle);
        } else if (type.equals(Constant.STRATEGY_SOURCE_TYPE)) {
            Utils.goToOtherClass(activity, StrategyDetailsActivity.class, bundle);
        } else if (type.equals(Constant.ACTIVITY_SOURCE_TYPE)) {
            bundle.putString("title", bean.getTarget());
            Utils.goToOtherClass(activity, ActivityDetailsActivity.class, bundle);
        } else if (type.equals(Constant.SPECIALTY_SOURCE_TYPE)) {
            // The specialty page reads an int "pid".
            Bundle specialty = new Bundle();
            specialty.putInt("pid", Integer.parseInt(bean.getReId()));
            Utils.goToOtherClass(activity, SpecialtyDetaiActivity.class, specialty);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a favourite removed on a detail page is gone from the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        page++;
        getData();
    }
}
