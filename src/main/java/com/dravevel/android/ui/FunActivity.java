/*
 * Shows a screen with an image banner fed by an advertising request and three tappable entries
 * that open other screens. onCreate binds the views, starts an empty banner, then calls getBanner.
 * The getBanner callback replaces the banner images with the fetched picture URLs or, on any
 * failure, with one bundled default image. The click listeners set up in FunActivity_ViewBinding
 * invoke click1 to click3.
 */
package com.dravevel.android.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.found.experience.ExperienceActivity;
import com.dravevel.android.ui.found.vote.OnlineVoteActivity;
import com.dravevel.android.ui.hotel.GlideImageLoader;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FunActivity extends BaseActivity {


    Banner banner;
    HeadView headView;
    TextView tvName;
    TextView tvDes;
    LinearLayout llJieri;
    LinearLayout llZhaomu;
    LinearLayout llToupiao;
    /**
     * Holds banner URLs from responses; onResponse only appends to it and nothing here clears it,
     * so each call to getBanner adds to URLs already present.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun);
        // Has to run before the headView and banner calls below, since those fields are only
        // assigned by the binding.
        ButterKnife.bind(this);
        headView.setTitle("超好玩");
        banner.setImageLoader(new GlideImageLoader());
        // The banner starts with no images; setImages in the callback supplies them later and
        // restarts it, with either the fetched URLs or the single default picture.
        banner.start();
        initView();
        getBanner();
    }

    /**
     * Requests the ad slot with code fun_top and type 1 for the configured language and site; the
     * banner is refreshed from the callback, not from a return value.
     */
    public void getBanner() {
        OkHttpUtils.get()
                .url(Config.BASEURL + Constant.ADVERTISING)
                .addParams("lang", Config.LANG)
                .addParams("siteCode", Config.SITECODE)
                .addParams("type", "1")
                .addParams("adCode", "fun_top")
                .build()
                .execute(new StringCallback() {
                    // On a network failure the banner shows the single default picture; this local
                    // list of resource ids shadows the URL field.
                    @Override
                    public void onError(Call call, Exception e) {
                        List<Integer> imgs = new ArrayList<>();
                        imgs.add(com.dravevel.guide.R.mipmap.banner_default);
                        banner.setImages(imgs).start();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int code = jsonObject.getIntValue("code");
                            // A code of 0 marks success; e.g. datas with two entries adds two
                            // URLs, each the first element of its entry's pics, giving a two-page
                            // banner.
                            if (code == 0) {
                                JSONArray jsonArray = jsonObject.getJSONArray("datas");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // An entry with an empty pics array throws here and control
                                    // goes to the catch, but URLs added before it stay in the
                                    // field.
                                    imgs.add(object.getJSONArray("pics").getString(0));
                                }
                                banner.setImages(imgs).start();
                            } else {
                                List<Integer> imgs = new ArrayList<>();
                                imgs.add(com.dravevel.guide.R.mipmap.banner_default);
                                banner.setImages(imgs).start();
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing field also falls back to the default
                            // image.
                            List<Integer> imgs = new ArrayList<>();
                            imgs.add(com.dravevel.guide.R.mipmap.banner_default);
                            banner.setImages(imgs).start();
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initView() {

    }

    /**
     * Opens IndexHotActivity with type 3 in its extras; click2 and click3 open their screens with
     * no extras.
     */
    public void click1() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        Utils.goToOtherClass(this, IndexHotActivity.class, bundle);
    }

    public void click2() {
        Utils.goToOtherClass(this, ExperienceActivity.class);
    }

    public void click3() {
        Utils.goToOtherClass(this, OnlineVoteActivity.class);
    }
}
