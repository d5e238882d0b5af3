/*
 * Lists the user's reviews through InteractListActivity without a delete mode, showing each
 * review's star rating and text in the shared row layout.
 */
package com.dravevel.android.ui.mine.interact;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.common.pingshan.R;

/**
 * 描述：我的评价
 */
public class CommentActivity extends InteractListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment);
        ButterKnife.bind(this);
        // A review cannot be withdrawn, so there is no delete mode here.
        initList("评价", false);
    }

    @Override
    void request(String page, String limit, HttpCallBack<CommentBean> callBack) {
        RequestData.getRecommendList(page, limit, callBack);
    }

    @Override
    void convertItem(ViewHolder holder, CommentBean bean) {
        // The star value is cast to int before 星 is appended, so any fractional part is dropped.
        holder.setText(R.id.tv_mine_interact_type, (int) bean.getStar() + "星");
        holder.setText(R.id.tv_mine_interact_content, bean.getComment());
    }
}
