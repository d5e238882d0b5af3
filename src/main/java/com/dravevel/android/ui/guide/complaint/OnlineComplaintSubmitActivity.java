/*
 * Shows a read-only summary of a complaint passed as the serializable "BEAN" extra. The summary
 * covers the name, sex, open flag, unit complained about, title and reason, plus the complaint's
 * credentials in a four-column grid. onCreate sets up the grid first and then calls init, which
 * fills every view from the bean.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.ComplaintSubmitlAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.complaint.ComplaintSubmitBean;
import com.dravevel.android.view.FullyGridLayoutManager;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OnlineComplaintSubmitActivity extends BaseActivity {
    HeadView headView;
    RecyclerView recyclerView;
    TextView txt_name;
    TextView txt_sex;
    TextView txt_open;
    TextView txt_to_complaint;
    TextView txt_title;
    TextView txt_content;

    /**
     * Public result code constant; nothing in this class sets a result with it.
     */
    public static final int RESPONSE_CODE = 10020;
    private ComplaintSubmitlAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaint_submit);
        ButterKnife.bind(this);
        headView.setTitle("在线投诉");
        adapter = new ComplaintSubmitlAdapter(this);
        // The layout manager and the item decoration both take 4, the grid's column count.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,4);
        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_guide_divider_10_white_item));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        init();
    }

    private void init(){
        ComplaintSubmitBean bean = (ComplaintSubmitBean) getIntent().getSerializableExtra("BEAN");
        // Without the extra, the views keep their layout text and the grid stays empty.
        if (bean==null){
            return;
        }
        txt_name.setText(bean.getName());
        // Only 1 maps to 男; any other value, such as 0 or 2, shows 女.
        txt_sex.setText(bean.getSex()==1?"男":"女");
        txt_open.setText(bean.isOpen()?"是":"否");
        txt_to_complaint.setText(bean.getUnit());
        txt_title.setText(bean.getTitle());
        txt_content.setText(bean.getReason());
        // The credentials fill the grid through the adapter set up in onCreate.
        adapter.addAll(bean.getCredentials());
    }

    public void onclick_submit(View view){
        ComplaintSubmitBean bean = (ComplaintSubmitBean) getIntent().getSerializableExtra("BEAN");
        String userId = SpFile.getString("token");
    }
}
