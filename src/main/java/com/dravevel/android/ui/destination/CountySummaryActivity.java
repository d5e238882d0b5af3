/*
 * Shows one region's cover, name and HTML introduction, fetched once by getData using the region
 * extra. The name extra fills the name row first and is overwritten by the region name from the
 * reply. The introduction goes through Utils.getNewContent before the WebView loads it.
 */
package com.dravevel.android.ui.destination;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 县域概况
 * The full introduction of a destination (extras "name" and "region", from
 * DestinationDetailsActivity): its cover, its name and the introduction page.
 */
public class CountySummaryActivity extends BaseActivity {

    HeadView headView;
    ImageView ivImg;
    TextView tvName;
    WebView mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_county_summary);
        // bind runs after setContentView so the views exist, and before headView and tvName are
        // first used.
        ButterKnife.bind(this);
        headView.setTitle("县域概况");
        String name = getIntent().getStringExtra("name");
        // The row stays blank while the name extra is missing, until the reply supplies the region
        // name.
        tvName.setText(Utils.isnotNull(name) ? name : "");
        getData(getIntent().getStringExtra("region"));
    }

    private void getData(String region) {
        RequestData.getDestinationBaseInfo(region, new HttpCallBack<DestinationInfoEntity>(DestinationInfoEntity.class, this) {
            @Override
            public void success(HttpResultBean<DestinationInfoEntity> result) {
                DestinationInfoEntity info = result.getData();
                // Takes the single data object first and falls back to the first element of datas;
                // with neither, nothing changes and the name from the extra stays.
                if (info == null && Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    info = result.getDatas().get(0);
                }
                if (info == null) {
                    return;
                }
                tvName.setText(info.getRegionName());
                Glide.with(CountySummaryActivity.this).load(info.getCoverTwoToThree())
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into(ivImg);
                // Loaded with a null base URL as UTF-8 HTML; a missing introduction is replaced by
                // an empty string before getNewContent.
                mWeb.loadDataWithBaseURL(null, Utils.getNewContent(Utils.isnotNull(info.getIntroduction()) ? info.getIntroduction() : ""),
                        "text/html", "utf-8", null);
            }
        });
    }
}
