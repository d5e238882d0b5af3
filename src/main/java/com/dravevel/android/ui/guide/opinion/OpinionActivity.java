/*
 * Collects a feedback form and submits it through RequestData.addOpinion. initView does the setup:
 * it adds one radio button per OPINION_TYPES entry and selects the first, keeps a live character
 * count, pre-fills the phone, and seeds the image grid. commit validates the content and phone,
 * maps the checked button back to a type name, and sends the adapter's list. Images picked in the
 * album come back through onActivityResult into the same adapter.
 */
package com.dravevel.android.ui.guide.opinion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.android.adapter.guide.opinion.OpinionAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;


/**
 * 描述：意见反馈
 * <p>
 * 反馈类型、内容、联系电话和最多 OpinionAdapter.MaxCount 张图片；图片先上传，地址随反馈提交。
 */
public class OpinionActivity extends BaseActivity {

    /**
     * 反馈类型，按这个顺序排成单选按钮，提交时带选中的名称
     */
    private static final String[] OPINION_TYPES = {"功能异常", "体验建议", "内容纠错", "其他"};
    /**
     * 反馈内容最多字数，和布局里的 maxLength 一致
     */
    private static final int MAX_CONTENT = 500;

    HeadView headView;
    RadioGroup rgType;
    EditText etContent;
    TextView tvNum;
    RecyclerView recyclerView;
    EditText etPhone;
    TextView tvCommit;

    private OpinionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        headView = (HeadView) findViewById(R.id.head_opinion);
        rgType = (RadioGroup) findViewById(R.id.rg_opinion_type);
        etContent = (EditText) findViewById(R.id.et_opinion_content);
        tvNum = (TextView) findViewById(R.id.tv_opinion_num);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_opinion);
        etPhone = (EditText) findViewById(R.id.et_opinion_phone);
        tvCommit = (TextView) findViewById(R.id.tv_opinion_commit);
        initView();
    }

    private void initView() {
        headView.setTitle("意见反馈");
        for (int i = 0; i < OPINION_TYPES.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            // Ids are Constant.ID + i so commit can recover the index by subtracting Constant.ID.
            // With four types, the ids run from Constant.ID to Constant.ID + 3.
            radioButton.setId(Constant.ID + i);
            radioButton.setText(OPINION_TYPES[i]);
            rgType.addView(radioButton);
        }
        // Selects the first type, 功能异常, so commit finds a checked button even if the user never
        // taps one.
        rgType.check(Constant.ID);
        tvNum.setText("0/" + MAX_CONTENT);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshed after every edit; for example, 12 typed characters show 12/500.
                tvNum.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
        // The account is the phone number it was registered with.
        etPhone.setText(SpFile.getString("account"));
        adapter = new OpinionAdapter(this);
        // The empty path is the "add" slot.
        adapter.add("");
        // Four image cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Both fields are trimmed before validation, so leading and trailing spaces never reach
        // the server.
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (!Utils.isnotNull(content)) {
            ShowToast.showText("请输入反馈内容");
            return;
        }
        if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            return;
        }
        // Reverses the id scheme from initView. For example, the third button has id Constant.ID +
        // 2, which gives 内容纠错.
        String opinionType = OPINION_TYPES[rgType.getCheckedRadioButtonId() - Constant.ID];
        // Sends the stored token with the form. Only success is handled here: it shows a toast and
        // closes the screen. Any other outcome is left to HttpCallBack, and the form stays open.
        RequestData.addOpinion(this, SpFile.getString("token"), phone, content, opinionType, adapter.getList(), new HttpCallBack<Object>(this) {
            @Override
            public void success(HttpResultBean<Object> result) {
                ShowToast.showText("提交成功，感谢您的反馈");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the album picker, with its response code and non-null data, reaches
        // the adapter. Anything else leaves the grid unchanged.
        if (requestCode != OpinionAdapter.REQUEST_IMG_CODE || resultCode != AlbumActivity.RESPONSE_CODE || data == null) {
            return;
        }
        adapter.addPicked(data);
    }
}
