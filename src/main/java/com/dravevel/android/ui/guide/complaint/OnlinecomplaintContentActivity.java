/*
 * Collects a complaint form with evidence images and submits it for a logged-in user. The image
 * grid's adapter ends with an empty "add" cell, and onActivityResult puts paths picked in
 * AlbumActivity into the grid, before that cell or in place of a tapped image. onclick_submit
 * checks login and each field in turn, then sends the adapter's list with the form. On success it
 * sets RESPONSE_CODE and finishes.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.guide.complaint.OnlinecomplaintContentAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.view.FullyGridLayoutManager;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要投诉：填写投诉人、被投诉单位、标题、内容和凭证图片后提交（RequestData.addComplain，
 * 图片先上传）。提交成功返回 RESPONSE_CODE，我的投诉列表据此切到"未受理"并刷新。
 */
public class OnlinecomplaintContentActivity extends BaseActivity {
    /**
     * Result code the caller checks after the form closes.
     */
    public static final int RESPONSE_CODE = 10022;

    HeadView headView;
    EditText edt_name;
    RadioButton rbtn_man;
    EditText edt_phone;
    EditText edt_unit;
    EditText edt_title;
    EditText edt_content;
    CheckBox chb_open;
    RecyclerView recyclerView;

    private OnlinecomplaintContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaint_content);
        headView = (HeadView) findViewById(R.id.headView);
        edt_name = (EditText) findViewById(R.id.edt_name);
        rbtn_man = (RadioButton) findViewById(R.id.rbtn_man);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        edt_unit = (EditText) findViewById(R.id.edt_unit);
        edt_title = (EditText) findViewById(R.id.edt_title);
        edt_content = (EditText) findViewById(R.id.edt_content);
        chb_open = (CheckBox) findViewById(R.id.chb_open);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick_submit(v);
            }
        });

        headView.setTitle("我要投诉");
        // A "PHONE" extra pre-fills the phone field; the user can still edit it.
        String phone = getIntent().getStringExtra("PHONE");
        if (!TextUtils.isEmpty(phone)) {
            edt_phone.setText(phone);
        }
        adapter = new OnlinecomplaintContentAdapter(this);
        // 和凭证展示页一样每行 4 张
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4);
        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        // 空地址是"添加"格，点击打开相册
        adapter.add("");
    }

    public void onclick_submit(View view) {
        // Login is checked before any field, so a visitor is sent to log in without any checks on
        // the form.
        if (!Utils.isLogin()) {
            goToOtherClass(LoginActivity.class);
            return;
        }
        String name = edt_name.getText().toString().trim();
        String phone = edt_phone.getText().toString().trim();
        String unit = edt_unit.getText().toString().trim();
        String title = edt_title.getText().toString().trim();
        String content = edt_content.getText().toString().trim();
        // Fields are checked in screen order, and only the first failing one is reported.
        if (TextUtils.isEmpty(name)) {
            ShowToast.showText("请输入姓名");
            return;
        }
        if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            return;
        }
        if (TextUtils.isEmpty(unit)) {
            ShowToast.showText("请输入被投诉单位");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ShowToast.showText("请输入投诉标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ShowToast.showText("请输入投诉内容");
            return;
        }
        // "1" means the man button is checked, "0" otherwise; open is "1" when the box is ticked.
        String sex = rbtn_man.isChecked() ? "1" : "0";
        String open = chb_open.isChecked() ? "1" : "0";
        RequestData.addComplain(this, phone, SpFile.getString("token"), name, sex, unit, title, content, adapter.getList(), open,
                Config.REGION, new HttpCallBack<Object>(this) {
                    @Override
                    public void success(HttpResultBean<Object> result) {
                        ShowToast.showText("投诉已提交");
                        setResult(RESPONSE_CODE);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any other request, a cancelled pick, or a reply with no data.
        if (requestCode != OnlinecomplaintContentAdapter.REQUEST_IMG_CODE || resultCode != AlbumActivity.RESPONSE_CODE || data == null) {
            return;
        }
        // When both extras are present, the "array" images come first, then the "BEAN" one.
        List<String> paths = new ArrayList<>();
        // 多选时图片以 JSON 放在 "array"，拍照时放在 "BEAN"
        String array = data.getStringExtra("array");
        if (!TextUtils.isEmpty(array)) {
            List<SingleImageModel> models = new Gson().fromJson(array, new TypeToken<List<SingleImageModel>>() {
            }.getType());
            if (models != null) {
                for (SingleImageModel model : models) {
                    paths.add(model.path);
                }
            }
        }
        SingleImageModel model = (SingleImageModel) data.getSerializableExtra("BEAN");
        if (model != null) {
            paths.add(model.path);
        }
        // "ID" 是点击的格子：点的是图片就替换它，点的是"添加"格就插在它前面
        int position = data.getIntExtra("ID", adapter.getItemCount() - 1);
        // For example, with ["a", ""] and the add cell at 1 tapped with p1 and p2 picked, the list
        // becomes ["a", p1, ""] and then ["a", p1, p2, ""]. If image "a" at 0 is tapped with the
        // same picks, p1 replaces "a" and p2 is inserted at 1.
        for (int i = 0; i < paths.size(); i++) {
            // Only the first path may replace; the rest are inserted after it at consecutive
            // positions.
            if (i == 0 && position < adapter.getItemCount() && !TextUtils.isEmpty(adapter.get(position))) {
                adapter.set(paths.get(i), position);
            } else {
                adapter.add(paths.get(i), position + i);
            }
        }
    }
}
