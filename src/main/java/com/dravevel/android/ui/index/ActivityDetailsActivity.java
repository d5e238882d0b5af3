/*
 * Shows the details of one activity record. onCreate sets the layout, binds the view fields
 * through ButterKnife, then initView reads the "id" and "title" extras from the launching Intent,
 * puts the title in the header and calls getData. getData requests the details by id, and on
 * result code 0 it fills the title, a start/end time line and the web view with the HTML content.
 */
package com.dravevel.android.ui.index;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ActvitityEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ActivityDetailsActivity extends BaseActivity {
    private String id;
    private String title;

    // Bound in ActivityDetailsActivity_ViewBinding
    HeadView headView;
    TextView tvTitle;
    TextView tvTime;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and must
        // come before initView, which uses headView.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Both extras may be null if the caller did not put them. The id is passed unchanged to
        // the request.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        headView.setTitle(title);

        getData();
    }

    public void getData() {
        RequestData.getActivityDetails(id, new HttpCallBack<ActvitityEntity>(ActvitityEntity.class,this) {
            @Override
            public void success(HttpResultBean<ActvitityEntity> resultBean) {
                // Any other code leaves the views as the layout set them.
                if (resultBean.getCode() == 0){
                    ActvitityEntity entity = resultBean.getData();
                    tvTitle.setText(entity.getTitle());
                    // The start label, the begin time, four spaces, the end label and the end time
                    // are joined into one string.
                    tvTime.setText("开始时间" + entity.getBeginTime() + "    结束时间" + entity.getEndTime());

                    // The HTML goes through Utils.getNewContent before loading, then loads as UTF-8.
                    webView.loadDataWithBaseURL(null, (Utils.getNewContent(entity.getContent())), "text/html", "UTF-8", null);
                }
            }
        });
    }
}
