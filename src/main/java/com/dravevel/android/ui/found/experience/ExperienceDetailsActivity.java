/*
 * Shows one experience entry chosen by the "id" intent extra: a banner of its pictures, its
 * status, dates and capacity, a tabbed description and a sign-up button. onCreate binds the views
 * and runs initData, which sets up the banner and a layout listener that makes the image header
 * collapsible when the content is taller than the screen. onResume calls getData, so the entry is
 * fetched again each time the screen returns to the foreground. getData stores the response in
 * experienceDetails, which onClick needs before it can switch tabs or open the sign-up screen.
 */
package com.dravevel.android.ui.found.experience;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.ExperienceDetailsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

public class ExperienceDetailsActivity extends BaseActivity {

    HeadView headView;
    CoordinatorLayout llDetails;
    LinearLayout llImg;
    MyIndexBanner banner;
    TextView tvStatus;
    TextView tvName;
    TextView tvUseTime;
    TextView tvSignTime;
    TextView tvTotal;
    TextView tvSum;
    TextView tvActivityDetails;
    View viewDetails;
    TextView tvDesc;
    View viewDesc;
    TextView tvContent;
    TextView tvSign;
    NestedScrollView llConent;
    LinearLayout llContentTitle;
    private String id;
    /**
     * Stays null until the first successful response, and onClick ignores taps while it is null.
     */
    ExperienceDetailsEntity experienceDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_details);
        //绑定初始化
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        headView.setTitle("体验招募");
        // Read here, before any getData call, since getData runs only from onResume, after
        // onCreate.
        id = getIntent().getStringExtra("id");
        setBanner(banner);
        // The screen height in pixels, captured once at creation for the layout check below.
        final int height = getWindowManager().getDefaultDisplay().getHeight();
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself once the content is taller than the screen, so the
                // height check below repeats on each layout pass until then.
                tvContent.getHeight();
                LogUtils.e(height+"*****");
                LogUtils.e(llImg.getHeight() + llConent.getHeight() + headView.getHeight() + tvSign.getHeight());
                // 内容高度大于屏幕高度
                if (llImg.getHeight() + llConent.getHeight() + headView.getHeight() + tvSign.getHeight() > height) {
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) llImg.getLayoutParams();
                    // These flags let the image area scroll away and collapse, and bring it back
                    // as soon as the user scrolls back.
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    tvContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

    }

    public void getData() {
        RequestData.getExperienceDetails(id,SpFile.getString("token"),new HttpCallBack<ExperienceDetailsEntity>(ExperienceDetailsEntity.class,this) {
            @Override
            public void success(HttpResultBean<ExperienceDetailsEntity> resultData) {
                experienceDetails = resultData.getData();
                if (Utils.isnotNull(experienceDetails)) {
                    // The banner takes the comma-separated picture list; if splitting gives no
                    // array or no entries, banner_default is shown instead.
                    Object[] images = experienceDetails.getPictures().split(",");
                    if (!Utils.isnotNull(images) || images.length < 1) {
                        images = new Object[]{com.dravevel.guide.R.mipmap.banner_default};
                    }
                    banner.setImages(images);
                    // Status "2" is the only one that offers sign-up, matching the check in
                    // onClick; a status other than 1, 2 or 3 leaves both labels as they were.
                    if ("1".equals(experienceDetails.getStatus())) {
                        tvStatus.setText("已报名");
                        tvStatus.setBackgroundResource(R.mipmap.found_experience_tag_normal);
                        tvSign.setText("已报名");
                        tvSign.setBackgroundColor(getResources().getColor(R.color.commit_unfocusable));
                    } else if ("2".equals(experienceDetails.getStatus())) {
                        tvStatus.setText("进行中");
                        tvStatus.setBackgroundResource(R.mipmap.found_experience_tag_normal);
                        tvSign.setBackgroundColor(getResources().getColor(com.dravevel.guide.R.color.main));
                        tvSign.setText("立即报名");
                    } else if ("3".equals(experienceDetails.getStatus())) {
                        tvStatus.setText("已结束");
                        tvStatus.setBackgroundResource(R.mipmap.found_experience_tag_disabled);
                        tvSign.setText("已结束");
                        tvSign.setBackgroundColor(getResources().getColor(R.color.commit_unfocusable));
                    }
                    // Example: city "X" gives head "#X#", so characters 0 to 3 of "#X#" plus the
                    // name are drawn in the main color.
                    String head = "#" + experienceDetails.getCity() + "#";
                    tvName.setText(Utils.setTextColor(head + experienceDetails.getName(),com.dravevel.guide.R.color.main,0,head.length()));
                    tvSignTime.setText(experienceDetails.getSignEndDate());
                    tvUseTime.setText(experienceDetails.getUseStartDate() + " 至 " + experienceDetails.getUseEndDate());
                    tvTotal.setText(experienceDetails.getPeopleNum() + "");
                    // Shows "(已满)" (full) only when the sign-up count exactly equals the capacity;
                    // otherwise it shows the current count.
                    if (experienceDetails.getPeopleNum() == experienceDetails.getSignNum()) {
                        tvSum.setText("(已满)");
                    } else {
                        tvSum.setText("(已报名"+experienceDetails.getSignNum()+"人)");
                    }
                    // Each refresh puts the activity-description text back into tvContent, but the
                    // tab colors and underline are not changed here.
                    tvContent.setText(Utils.deleteHtmlImg(experienceDetails.getActivityDesc()));
                }
            }
        });
    }

    /**
     * 设置和初始化头部banner
     */
    public void setBanner(MyIndexBanner banner) {
        banner.setBannerStyle(1);
        banner.setDelayTime(5000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    public void onClick(View view) {
        if (experienceDetails == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_experience_activity_details:
                // Both tabs fill the same tvContent; each switches which underline view is visible
                // and which label uses the main color.
                tvContent.setText(Utils.deleteHtmlImg(experienceDetails.getActivityDesc()));
                viewDesc.setVisibility(View.GONE);
                viewDetails.setVisibility(View.VISIBLE);
                tvDesc.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                tvActivityDetails.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                break;
            case R.id.tv_experience_desc:
                tvContent.setText(Utils.deleteHtmlImg(experienceDetails.getPrizeDesc()));
                viewDesc.setVisibility(View.VISIBLE);
                viewDetails.setVisibility(View.GONE);
                tvDesc.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                tvActivityDetails.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main_black));
                break;
            case R.id.tv_experience_details_sign:
                // Only status "2" opens sign-up and passes on the same id; taps under any other
                // status are ignored.
                if ("2".equals(experienceDetails.getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",id);
                    Utils.goToOtherClass(this,ExperienceSignActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again here means the status and counts are refreshed after the user comes back
        // from the sign-up screen.
        getData();
    }
}
