/*
 * Lists the user's favourites on top of InteractListActivity, with a row of radio buttons built
 * from SOURCE_TYPES to filter by resource type. Choosing a button stores its sourceType and
 * reloads from page one. request sends that filter with every page, and rows in delete mode cancel
 * a favourite by its record id.
 */
package com.dravevel.android.ui.mine.interact;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.common.pingshan.R;

/**
 * 描述：我的收藏，按资源类型筛选；删除模式下每条收藏可取消
 */
public class CollectActivity extends InteractListActivity {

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

    /**
     * Filled at runtime with one button per SOURCE_TYPES entry, in array order.
     */
    @BindView(R.id.rg_mine_collect)
    RadioGroup radioGroup;

    /**
     * 当前筛选的资源类型，空为全部
     */
    private String sourceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        initList("收藏", true);
        for (int i = 0; i < SOURCE_TYPES.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            // Ids are Constant.ID plus the array index, so the listener turns a checked id back
            // into an index. The button at Constant.ID + 2 selects 酒店 and
            // Constant.HOTEL_SOURCE_TYPE.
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
                onRefresh();
            }
        });
    }

    @Override
    void request(String page, String limit, HttpCallBack<CommentBean> callBack) {
        RequestData.getEnshrineList(page, limit, sourceType, callBack);
    }

    @Override
    void convertItem(ViewHolder holder, CommentBean bean) {
        // The type name takes the place of a content line, which favourite rows do not show.
        holder.setText(R.id.tv_mine_interact_type, typeName(bean.getSourceType()));
        holder.setVisible(R.id.tv_mine_interact_content, false);
    }

    /**
     * 取消一条收藏（按收藏记录 id）
     */
    @Override
    void deleteItem(CommentBean bean) {
        // Constant.DELETE_ENSHRINE2 tells the shared delete request which kind of record to
        // remove; its toast is shown on success.
        delete(Constant.DELETE_ENSHRINE2, bean.getId(), "已取消收藏");
    }

    /**
     * 资源类型的中文名，未知类型为空
     */
    static String typeName(String sourceType) {
        // The 全部 entry has an empty sourceType and is skipped, so an empty or unknown type returns
        // "".
        for (String[] type : SOURCE_TYPES) {
            if (Utils.isnotNull(type[1]) && type[1].equals(sourceType)) {
                return type[0];
            }
        }
        return "";
    }
}
