/*
 * Displays one news article. initView reads the id and title extras from the launching intent,
 * sets the header title and requests the article by id. When the response code is 0, the callback
 * fills the title and publish-time text views and loads the processed content into the WebView as
 * HTML.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.LyttEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class LyttNewsDetailsActivity extends BaseActivity {

    HeadView headView;
    TextView tvTitle;
    TextView tvTime;
    WebView webView;

    private String title;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Binding must happen before initView, which writes to headView.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        // Both extras are put into the intent's bundle as strings by the list screen.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        headView.setTitle(title);
        getData();

    }

    public void getData() {

        RequestData.getNewDetails(id, new HttpCallBack<LyttEntity>(LyttEntity.class,this) {
            @Override
            public void success(HttpResultBean<LyttEntity> response) {
                if (response.getCode() == 0){
                    LyttEntity lyttEntity = response.getData();
                    tvTitle.setText(lyttEntity.getTitle());
                    tvTime.setText("发布时间"+lyttEntity.getPublishtime());
                    // With a null base URL and history URL, the HTML string is loaded as UTF-8
                    // text without being tied to a page address.
                    webView.loadDataWithBaseURL(null, Utils.getNewContent(lyttEntity.getContent()), "text/html", "UTF-8", null);
                }
            }
        });
    }

}
