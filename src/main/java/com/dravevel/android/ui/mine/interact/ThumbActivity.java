/*
 * Lists the user's likes on top of InteractListActivity. onCreate sets the layout, binds views and
 * hands over to initList. The base class then calls request for each page of likes, convertItem
 * for each row and deleteItem to cancel a like.
 */
package com.dravevel.android.ui.mine.interact;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.common.pingshan.R;

/**
 * 描述：我的点赞；删除模式下每条点赞可取消
 */
public class ThumbActivity extends InteractListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_like);
        ButterKnife.bind(this);
        initList("点赞", true);
    }

    @Override
    void request(String page, String limit, HttpCallBack<CommentBean> callBack) {
        RequestData.getMyLikeList(page, limit, callBack);
    }

    @Override
    void convertItem(ViewHolder holder, CommentBean bean) {
        holder.setText(R.id.tv_mine_interact_type, CollectActivity.typeName(bean.getSourceType()));
        // A like has no text body, so the content view is hidden and the row shows only the source
        // type name.
        holder.setVisible(R.id.tv_mine_interact_content, false);
    }

    /**
     * 取消一条点赞（按资源 reId）
     */
    @Override
    void deleteItem(CommentBean bean) {
        delete(Constant.DELETE_THUMB, bean.getReId(), "已取消点赞");
    }
}
