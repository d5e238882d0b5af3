/*
 * Shows the detail screen for one message. onCreate inflates the layout and binds the views
 * through ButterKnife, then initView reads the "id" intent extra and getData fetches the record.
 * getData opens a shared loading dialog before the request, and onFinished closes it, so loading
 * has to run before dismiss because the dialog field starts null. A successful response fills the
 * title, time, content and reply views, and when credentials are present it shows the first image
 * with a count badge. Tapping that image opens PicturePageActivity with the list held in
 * messageDetail, which is set only after a response with credentials has been parsed.
 */
package com.dravevel.android.ui.mine.online;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.MessageDetail;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * @Description: 留言详情
 */
public class MessageDetailActivity extends BaseActivity {


    /**
     * View references are filled in by MessageDetailActivity_ViewBinding during ButterKnife.bind
     * and set back to null by its unbind, so they are null before bind and after unbind.
     */
    AlwaysMarqueeTextView includeTitleTv;
    TextView msgDetailTitle;
    TextView msgDetailTime;
    TextView msgDetailContent;
    TextView msg_detail_answer;
    ImageView msgDetailImg;
    TextView msgDetailImgNum;
    TextView includeTitleTvRight;
    FrameLayout msgDetailImgFl;

    /**
     * Comes from the launching intent's "id" extra and is null if that extra is absent; it is
     * passed unchanged to RequestData.getMsgDetail.
     */
    private String id;
    /**
     * Holds the parsed data object and stays null until a response carrying credentials arrives,
     * which is why the image click checks it.
     */
    private MessageDetail messageDetail = null;

    /**
     * Created on the first loading call and reused by every later call.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must come after setContentView so the views exist, and before initView, which
        // writes to includeTitleTv.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        includeTitleTv.setText("留言详情");
        getData();
    }

    /**
     * 获取详情
     */
    public void getData() {
        // Shown before the request; onFinished dismisses it whether the call succeeds, fails or is
        // cancelled.
        loading("");
        RequestData.getMsgDetail(id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Views are filled only when code is 0 and data passes Utils.isnotNull, and
                    // any other response leaves them unchanged. A missing key throws
                    // JSONException, which is caught below after any earlier views have already
                    // been set.
                    if (jsonObject.getInt("code") == 0 && Utils.isnotNull(jsonObject.getJSONObject("data"))) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        msgDetailTitle.setText(jsonObject1.getString("title"));
                        msgDetailTime.setText(jsonObject1.getString("createTime"));
                        msgDetailContent.setText(jsonObject1.getString("content"));
                        msg_detail_answer.setText(jsonObject1.getString("clResult"));

                        // The raw credentials string is only tested here; the list itself comes
                        // from parsing the same data object into MessageDetail with Gson.
                        if (Utils.isnotNull(jsonObject1.getString("credentials"))) {
                            Gson gson = new Gson();
                            messageDetail = gson.fromJson(jsonObject.getString("data"), MessageDetail.class);
                            // The first URL decides the loader. A name ending in .gif goes to
                            // Universal Image Loader with memory and disk caching, and anything
                            // else goes to Glide. Both show banner_default on failure, and Glide
                            // also shows it while loading.
                            if (messageDetail.getCredentials().get(0).endsWith(".gif")) {

                                DisplayImageOptions options = new DisplayImageOptions.Builder()
                                        .showImageOnFail(com.dravevel.guide.R.mipmap.banner_default)
                                        .cacheInMemory(true)
                                        .cacheOnDisk(true)
                                        .build();

                                ImageLoader.getInstance().displayImage(messageDetail.getCredentials().get(0), msgDetailImg, options, null);
                            } else {
                                Glide.with(MessageDetailActivity.this)
                                        .load(messageDetail.getCredentials().get(0))
                                        .error(com.dravevel.guide.R.mipmap.banner_default)
                                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                        .into(msgDetailImg);
                            }

                            // Shows the total number of credential images, so three URLs display
                            // "3" even though only the first is drawn.
                            msgDetailImgNum.setText(messageDetail.getCredentials().size() + "");
                            msgDetailImgFl.setVisibility(View.VISIBLE);
                        } else {
                            msgDetailImgFl.setVisibility(View.GONE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(e.toString());
                }
            }

            // Errors and cancellation do nothing here; the loading dialog still closes in
            // onFinished.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }

            // Returning false rejects the cached result, so the views are filled only by
            // onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    /**
     * The binding class registers this as the click handler of both the back button and the image
     * view; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:

                finish();

                break;

            case R.id.msg_detail_img:
                Log.e("点击");
                // Opens the viewer at index 0 with every credential URL, passed as an ArrayList
                // because putStringArrayListExtra takes that type.
                if (messageDetail != null && messageDetail.getCredentials().size() > 0) {
                    Intent intent = new Intent(this, PicturePageActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("imgList", (ArrayList<String>) messageDetail.getCredentials());
                    goToOtherClass(intent);
                }
                break;
        }
    }


    /**
     * Any msg rejected by Utils.isnotNull falls back to the default loading text. Because the
     * dialog is built only once, the text chosen on the first call is kept for later calls.
     */
    public void loading(String msg) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(!Utils.isnotNull(msg) ? "数据加载中" : msg).create();
        }
        alertDialog.show();
    }

    /**
     * Closes the dialog created by loading, which must already have run.
     */
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }
}
