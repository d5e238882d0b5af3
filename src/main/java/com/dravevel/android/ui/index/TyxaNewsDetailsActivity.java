/*
 * Shows one news item. initView reads the "id" and "title" extras and puts the title in the
 * header. getData then fetches the item by id and fills in its title, publish time and HTML body.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.LyttEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 新闻详情
 */
public class TyxaNewsDetailsActivity extends BaseActivity {
    @BindView(R.id.head_activity)
    HeadView headView;
    @BindView(R.id.tv_activity_details_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_details_time)
    TextView tvTime;
    @BindView(R.id.web_activity_details_content)
    WebView webView;
    /**
     * Both values come from the launching intent and are null if absent.
     */
    private String id;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        headView.setTitle(title);

        getData();
    }

    public void getData() {
        RequestData.getNewDetails(id, new HttpCallBack<LyttEntity>(LyttEntity.class, this) {
            @Override
            public void success(HttpResultBean<LyttEntity> data) {
                // The views are filled only when the response code is 0; any other code leaves
                // them empty.
                if (data.getCode() == 0) {
                    LyttEntity infoDetailsEntity = data.getData();
                    tvTitle.setText(infoDetailsEntity.getTitle());
                    // The publish time is shown after a fixed label prefix.
                    tvTime.setText("发布时间" + infoDetailsEntity.getPublishtime());
                    // The content passes through Utils.getNewContent and is loaded as UTF-8 HTML,
                    // with null base and history URLs.
                    webView.loadDataWithBaseURL(null, Utils.getNewContent(infoDetailsEntity.getContent()), "text/html", "UTF-8", null);
                }
            }
        });
    }
}
