/*
 * Lets the user write and submit a question, optionally anonymous. initView reads the tab index
 * passed by FqaActivity and attaches a live character counter. A tap on submit runs checkCommit,
 * which rejects blank text, and then commit, which checks for a login token and posts the
 * question. On a successful reply it returns RESULT_CODE with the tab index to the caller and
 * finishes; an expired token sends the user to LoginActivity instead.
 */
package com.dravevel.android.ui.fqa;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

public class FqaQuestionActivity extends ToolbarsBaseActivity {
    /**
     * Must match FqaActivity's RESULT_CODE (101), which that activity checks before switching
     * tabs.
     */
    private final int RESULT_CODE = 101;
    private final int REQUEST_CODE = 1;
    /**
     * Tab index from the caller's FQAPAGE extra, defaulting to 0, and echoed back as FQATYPE.
     */
    private int page = 0;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.item_check)
    CheckBox mCheckBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fqa_question;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        page = getIntent().getIntExtra("FQAPAGE", 0);
        initLisstener();
    }

    /**
     * 显示EditText已输入的字数
     */
    private void initLisstener() {

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw length including spaces. For "  hi " the counter shows 5, while
                // the submitted text is the trimmed "hi".
                tvNum.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected String getSubTitle() {
        return "我要提问";
    }

    /**
     * 绑定点击事件
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_commit) {
            checkCommit();
        }
    }

    /**
     * 检查条件，判断是否能够提交
     */
    private void checkCommit() {
        // Leading and trailing spaces are removed before Utils.isnotNull decides whether to
        // submit.
        String question = etText.getText().toString().trim();
        if (Utils.isnotNull(question)) {
            // The same text is sent as both the title and the content.
            commit(question, question);
        } else {
            ShowToast.showText("提问内容不能为空!!");
        }

    }

    /**
     * 提交问题
     *
     * @param title   问题标题
     * @param content 内容
     */
    private void commit(String title, String content) {
        // A checked box sends "1" and an unchecked box "0", both as text.
        int isAnonymity = mCheckBox.isChecked() ? 1 : 0;
        // Without a stored token no request is made, and the user is sent to the login screen.
        if (Utils.haveToken()) {
            RequestData.FqaCommit("" + isAnonymity, SpFile.getString("token"), title, content, new HttpCallBack() {
                @Override
                public boolean onCache(Object o) {
                    return false;
                }

                @Override
                public void onSuccess(Object o) {
                    try {
                        LogUtils.e(o.toString());
                        JSONObject jo = JSONObject.parseObject(o.toString());
                        int code = jo.getIntValue("code");
                        // Code 0 means success and code 2 an invalid token. For any other code no
                        // message is shown and the form stays open.
                        if (code == 0) {
                            ShowToast.showText("提交成功");
                            Intent intent = new Intent();
                            intent.putExtra("FQATYPE", page);
                            // The result carries the tab index as FQATYPE. setResult must come
                            // before finish so the caller receives it.
                            setResult(RESULT_CODE, intent);
                            finish();
                        } else if (code == 2) {
                            ShowToast.showText("Token已失效,请重新登录!");
                            // This activity is left open beneath the login screen, so the typed
                            // text is kept.
                            startActivity(new Intent(FqaQuestionActivity.this, LoginActivity.class));
                        }
                    } catch (Exception e) {
                        ShowToast.showText("提交失败!!");
                        e.printStackTrace();
                    }
                }

                @Override
                public void success(HttpResultBean httpResultBean) {

                }
            });
        } else {
            ShowToast.showText("Token已失效,请重新登录!");
            startActivity(new Intent(FqaQuestionActivity.this, LoginActivity.class));

        }

    }

    /**
     * onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
