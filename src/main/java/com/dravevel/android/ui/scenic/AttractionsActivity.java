/*
 * Shows one scenic spot fetched by the id in the launching intent: title, cover image and an HTML
 * description, plus buttons for audio guide, panorama, live video and AR. The binding fills the
 * view fields and routes each button to its method; onCreate then reads the id and calls initData,
 * whose response fills the data field read by the audio, panorama and live handlers. Buttons with
 * an empty path are hidden once the response arrives, and before that the handlers do nothing,
 * except ctvLive, which shows a toast, and ctvAr, which needs no data.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ChildScenicBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.video.AudioActivity;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.web.ProgressWebView;
import com.dravevel.common.pingshan.R;
import com.dravevel.common.qdl.UnityPlayerActivity;

public class AttractionsActivity extends BaseActivity {
    ImageView ivScenicDetailBg;
    TextView tvScenicDeatailTitle;
    CenterDrawableTextView ctvAudioTour;
    CenterDrawableTextView ctvVr;
    CenterDrawableTextView ctvLive;
    CenterDrawableTextView ctvAr;

    HeadView headView;
    ProgressWebView webView;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attractions_detail);
        ButterKnife.bind(this);
        headView.setTitle("景点详情");
        // Requires the launching intent to carry extras holding an "id" string; it is the only id
        // sent to getChildScenic.
        id = getIntent().getExtras().getString("id");
        initData();
    }

    private void initData() {
        RequestData.getChildScenic(id, new HttpCallBack<ChildScenicBean>(ChildScenicBean.class, this) {
            @Override
            public void success(HttpResultBean<ChildScenicBean> result) {
                // An empty response leaves data null and every button visible, so the handlers
                // keep their no-data behaviour.
                if (Utils.isnotNull(result.getData())) {
                    // Stored before the visibility checks, which read the same object.
                    data = result.getData();
                    tvScenicDeatailTitle.setText(result.getData().getName());
                    // Loaded as inline HTML in UTF-8 after DateUtil.getNewContent has processed
                    // the description.
                    webView.loadDataWithBaseURL(null, DateUtil.getNewContent(result.getData().getDescribe()), "text/html", "UTF-8", null);
                    Glide.with(AttractionsActivity.this).load(result.getData().getCover()).into(ivScenicDetailBg);
                    // Each button is hidden only when its own path is empty; the AR button is
                    // never hidden here.
                    if (!Utils.isnotNull(data.getAudioPath())) {
                        ctvAudioTour.setVisibility(View.GONE);
                    }
                    if (!Utils.isnotNull(data.getPanoramaPathApp())) {
                        ctvVr.setVisibility(View.GONE);
                    }

                    if (!Utils.isnotNull(data.getMonitorPath())) {
                        ctvLive.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void audioTour() {
        Intent intent = new Intent(this, AudioActivity.class);
        // Passes name, audio path and cover to the player; before data has loaded the tap does
        // nothing.
        if (Utils.isnotNull(data)) {
            intent.putExtra("name", data.getName());
            intent.putExtra("audio", data.getAudioPath());
            intent.putExtra("img", data.getCover());
            startActivity(intent);
        }
    }

    /**
     * Null until initData's response brings data; every handler except ctvAr checks it first.
     */
    private ChildScenicBean data;

    public void ctvVr() {
        if (Utils.isnotNull(data)) {
            Intent in = new Intent(this, WebActivity.class);
            in.putExtra("tag", data.getName());
            // The panorama path goes under "CONTENT" and the spot's name under "tag" for
            // WebActivity.
            in.putExtra("CONTENT", data.getPanoramaPathApp());
            startActivity(in);
        }
    }

    public void ctvLive() {
        // Also checks the path itself, so a spot without a monitor path shows the toast instead of
        // opening the player.
        if (Utils.isnotNull(data) && Utils.isnotNull(data.getMonitorPath())) {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("CONTENT", data.getMonitorPath());
            startActivity(intent);
        } else {
            ShowToast.showText("暂无展播!");
        }
    }

    public void ctvAr() {
        // Starts the Unity player without extras, so it works even before the spot has loaded.
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
    }
}
