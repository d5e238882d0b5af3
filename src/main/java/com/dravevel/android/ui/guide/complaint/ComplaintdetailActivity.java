/*
 * Loads one complaint by the id string in the intent extra "CONTENT". It fills the detail fields,
 * the processing result and a four-column grid of evidence images. initView sets up the grid and
 * starts the request. The callback writes each field from the returned bean and adds one image
 * entry per comma-separated credential. onClick handles the consult call icon and expands or
 * collapses a section, switching its arrow icon to match.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.ComplaintdetailAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.complaint.ComplaintDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.FullyGridLayoutManager;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 投诉详情
 */
public class ComplaintdetailActivity extends BaseActivity {

    //头部
    HeadView headView;
    LinearLayout ll_consult_phone;
    LinearLayout ll_complaint_result;
    LinearLayout ll_complaint_down_up;
    ImageView iv_details_down_up;
    TextView txt_name;
    TextView txt_sex;
    TextView txt_phone;
    TextView txt_to_complain;
    TextView txt_consult_phone;
    TextView txt_complaint_content;
    TextView txt_complaint_time;
    TextView txt_open;
    TextView txt_code;
    TextView txt_result;
    TextView tv_status;
    TextView tv_result_time;
    // 凭证图片
    RecyclerView recyclerView;

    //适配器
    private ComplaintdetailAdapter adapter;

    /**
     * The last loaded detail, set only when the response carries data.
     */
    private ComplaintDetailBean.ComplaintDetail bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complaintdetail);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        headView.setTitle("投诉详情");
        // The grid and its item decoration are both given 4 columns.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        adapter = new ComplaintdetailAdapter(this);
        // The adapter is attached before request runs, so images added in the callback appear in
        // the grid.
        recyclerView.setAdapter(adapter);
        GrideItemDecoration grideItemDecoration = new GrideItemDecoration(4);
        grideItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.addItemDecoration(grideItemDecoration);

        // The extra is read once and passed unchanged to request.
        String ids = getIntent().getStringExtra("CONTENT");
        request(ids);
    }

    /**
     * 电话咨询、展开收起
     *
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_consult_call_phone://电话咨询
                Utils.justCall("");
                break;
            case R.id.iv_details_down_up://展开收起
                // When the section is visible it is hidden and the arrow points down; otherwise it
                // is shown and the arrow points up.
                if (ll_complaint_down_up.getVisibility() == View.VISIBLE) {
                    iv_details_down_up.setImageResource(R.mipmap.complaint_details_arrow_down_normal);
                    ll_complaint_down_up.setVisibility(View.GONE);
                }else {
                    iv_details_down_up.setImageResource(R.mipmap.complaint_details_arrow_up_normal);
                    ll_complaint_down_up.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void request(final String ids){
        RequestData.getComplaindetail(ids, new HttpCallBack<ComplaintDetailBean.ComplaintDetail>(ComplaintDetailBean.class,this) {
            @Override
            public void success(HttpResultBean<ComplaintDetailBean.ComplaintDetail> baseBean) {
                // With null data nothing is written, and the fields keep their layout defaults.
                if (baseBean.getData() != null) {
                    bean = baseBean.getData();
                    txt_name.setText(bean.getName());
                    // Sex code 1 shows 男, 0 shows 女, and any other value shows 保密.
                    txt_sex.setText(bean.getSex() == 1? "男":bean.getSex() == 0?"女":"保密");
                    txt_to_complain.setText(bean.getUnit());
                    txt_complaint_content.setText(bean.getReason());

                    txt_complaint_time.setText(bean.getClTime());
                    // isOpen returns a number here; only 1 reads as 是.
                    txt_open.setText(bean.isOpen() == 1? "是":"否");
                    txt_code.setText(bean.getCodes());

                    if (!TextUtils.isEmpty(bean.getCredentials())){
                        // Example: "a.jpg,b.jpg" adds two grid items in that order; an empty or
                        // null credentials string adds none.
                        String[] images = bean.getCredentials().split(",");
                        for (String picture:images){
                            adapter.add(picture);
                        }
                    }

                    txt_result.setText(bean.getClResult());
                    // Only state 1 reads as 已处理; every other value shows 未处理.
                    tv_status.setText(bean.getTsState() == 1? "已处理":"未处理");
                }
            }
        });
    }
}
