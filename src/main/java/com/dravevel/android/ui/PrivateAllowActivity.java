/*
 * Shows the privacy consent screen, which has two short passages with tappable 《隐私协议》 links, a
 * refuse button and an allow button. Both buttons post an AgreePrivateEvent, which
 * SplashActivity.agreePrivate receives, and then close the screen. Allow first asks for the
 * location and storage permissions. When the screen was opened with the extra islogin set to true,
 * allow also stores the consent flags itself and goes on to LoginActivity. The view fields are
 * filled by PrivateAllowActivity_ViewBinding during onCreate.
 */
package com.dravevel.android.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AgreePrivateEvent;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.common.pingshan.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class PrivateAllowActivity extends BaseActivity {

    TextView                      tvstep1;
    TextView                      tvstep2;
    TextView                      tv_no;
    TextView                      tv_allow;
    TextView                      tvTitle;
    private         RxPermissions rxPermission = null;
    private boolean islogin                    = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);//指向自己的布局文件

        ButterKnife.bind(this);//绑定ButterKnife

        initView();//调用初始化方法
    }

    public void initView() {
        // RxPermissions is built here because it needs this activity, and onViewClicked uses it
        // later.
        rxPermission = new RxPermissions(this);
        tvTitle.setText("欢迎使用" + getResources().getString(com.dl7.player.R.string.app_name));
        // Missing extra means false, so only a caller that passes islogin=true sends the user on
        // to login.
        islogin = getIntent().getBooleanExtra("islogin", false);
        initData();
    }


    public void initData() {
        // The app_name string is part of end, so every offset computed from end changes with that
        // resource.
        String end = ",并提供了浏览模式选项。请您注意进入浏览模式后,我们仅能为您提供资讯/服务信息的展示,同时为了保证软件及其服务的安全运行,我们会基于最小必要原则收集设备信息,这些信息不会用于识别您的身份,如您需要进一步使用我们的服务,请考虑成为注册用户或登录" + getResources().getString(com.dl7.player.R.string.app_name) + "。为向您提供更好的文化和旅游服务,在使用我们的产品前,请您阅读完整版";
        SpannableStringBuilder span1 = new SpannableStringBuilder("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》" + end + "《隐私协议》的所有条款,包括:");
        // Both spans open the same web page; each Spannable needs its own span instance for each
        // range, and clickableSpan1 is later reused in span2.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            public void onClick(View widget) {
                goWebView();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public void onClick(View widget) {
                goWebView();
            }
        };
        // The first link covers the 《隐私协议》 that ends the first sentence: the prefix is 40
        // characters long and the link is 6, so the range is 34 to 40.
        span1.setSpan(clickableSpan1, "我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》".length() - "《隐私协议》".length(), ("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary1)),
                "我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》".length() - "《隐私协议》".length(), ("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second link starts right after the prefix plus end, at 40 + end.length(), and covers
        // the 6 characters of the closing 《隐私协议》.
        span1.setSpan(clickableSpan2, ("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》" + end).length(),
                ("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》" + end).length() + "《隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary1)),
                ("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》" + end).length(),
                ("我们非常重视您的个人信息和隐私保护。依据最新法律法规要求,我们更新了《隐私协议》" + end).length() + "《隐私协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvstep1.setText(span1);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvstep1.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder span2 = new SpannableStringBuilder("未经您的同意,我们不会将您的个人信息共享给第三方（我们有使用" +
                "第三方SDK，具体清单请详细阅读《隐私协议》);");
        // The prefix before the link is 46 characters long, so the link and its color cover 46 to
        // 52, just before the trailing ");".
        span2.setSpan(clickableSpan1, "未经您的同意,我们不会将您的个人信息共享给第三方（我们有使用第三方SDK，具体清单请详细阅读".length(),
                ("未经您的同意,我们不会将您的个人信息共享给第三方（我们有使用" +
                        "第三方SDK，具体清单请详细阅读").length() + "《隐私协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary1)),
                "未经您的同意,我们不会将您的个人信息共享给第三方（我们有使用第三方SDK，具体清单请详细阅读".length(),
                ("未经您的同意,我们不会将您的个人信息共享给第三方（我们有使用" +
                        "第三方SDK，具体清单请详细阅读").length() + "《隐私协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvstep2.setText(span2);
        tvstep2.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Back does nothing here, so the screen closes only through tv_no or tv_allow.
     */
    @Override
    public void onBackPressed() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                // Sends a refusal to SplashActivity and closes without asking for permissions.
                EventBus.getDefault().post(new AgreePrivateEvent(false));
                finish();
                break;
            case R.id.tv_allow:
                rxPermission
                        .request(Manifest.permission.ACCESS_FINE_LOCATION
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                EventBus.getDefault().post(new AgreePrivateEvent(true));
                                // When islogin is false this step is skipped, and the flags are
                                // stored by SplashActivity's subscriber instead.
                                if (islogin) {

                                    SpFile.putBoolean("is_first_agree_new", true);
                                    SpFile.putBoolean("isSecret", true);
                                    Utils.goToOtherClass(PrivateAllowActivity.this, LoginActivity.class);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });


                break;
        }
    }

    /**
     * WebActivity reads the page address from CONTENT and the title from tag.
     */
    private void goWebView() {
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT", "http://docs.example/privacy/privacy_policy.html");
        bundle.putString("tag", "隐私声明 ");
        Utils.goToOtherClass(PrivateAllowActivity.this, WebActivity.class, bundle);
    }
}
