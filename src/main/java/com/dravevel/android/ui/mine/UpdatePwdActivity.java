/*
 * Changes the account password. savePwd checks the three fields in a fixed order and stops with a
 * toast at the first failure. If all checks pass, it sends the old and new passwords; on success
 * it stores the new password in SpFile and closes the screen. Clear icons empty a single field,
 * and eye icons switch one field between hidden and plain text. One progress dialog is built on
 * first use and reused for every later save.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module: 修改密码
 */
public class UpdatePwdActivity extends BaseActivity {

    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.ib_collection)
    ImageButton ibCollection;
    @BindView(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @BindView(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @BindView(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @BindView(R.id.update_pwd_old)
    EditText updatePwdOld;
    @BindView(R.id.update_pwd_new)
    EditText updatePwdNew;
    @BindView(R.id.update_pwd_renew)
    EditText updatePwdRenew;
    @BindView(R.id.update_pwd_save)
    TextView updatePwdSave;
    @BindView(R.id.activity_update_pwd)
    LinearLayout activityUpdatePwd;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.mine_login_pwd_close1)
    ImageView mineLoginPwdClose1;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.mine_login_pwd_close2)
    ImageView mineLoginPwdClose2;
    @BindView(R.id.iv_clear3)
    ImageView ivClear3;
    @BindView(R.id.mine_login_pwd_close3)
    ImageView mineLoginPwdClose3;
    @BindView(R.id.tv_password_forget)
    TextView tvPasswordForget;

    /**
     * Built on the first loading call and kept for the life of the screen.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        includeTitleTv.setText("修改密码");
    }

    @OnClick({R.id.include_title_ib_left, R.id.update_pwd_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.update_pwd_save:
                savePwd();
                break;
        }
    }

    private void savePwd() {
        // All three values are trimmed, so leading and trailing spaces are neither counted nor
        // sent.
        String oldPwd = updatePwdOld.getText().toString().trim();
        final String newPwd = updatePwdNew.getText().toString().trim();
        String rePwd = updatePwdRenew.getText().toString().trim();
        if (!Utils.isnotNull(oldPwd)) {
            ShowToast.showText("请输入原密码");
            return;
        }
        // Length is counted after trimming: "abc12" has 5 characters and is rejected, while
        // "abc123" passes.
        if (newPwd.length() < 6) {
            ShowToast.showText("请输入长度不小于6位的密码！");
            return;
        }
        // Runs after the length check, so a short password is reported as too short even when the
        // repeat differs.
        if (!newPwd.equals(rePwd)) {
            ShowToast.showText("两次输入的新密码不一致");
            return;
        }
        // Checked last, once both new entries agree.
        if (newPwd.equals(oldPwd)) {
            ShowToast.showText("新密码不能与原密码相同");
            return;
        }
        // This message takes effect only on the first save, since loading reuses the dialog once
        // it exists.
        loading("数据加载中");
        RequestData.updatePwd(oldPwd, newPwd, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code 0 means saved. Any other code shows the server's message and leaves the
                    // fields as typed for another try.
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("修改密码成功");
                        // Chat signs in with the stored password, so it follows the change.
                        SpFile.putString("pwd", newPwd);
                        // Qualified with the activity because the listener has its own finish
                        // method, which only closes the dialog.
                        UpdatePwdActivity.this.finish();
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ShowToast.showText("修改密码失败，请稍后重试");
            }

            @Override
            public void finish() {
                // Closes the progress dialog; the activity itself is finished only in onResult on
                // success.
                dismiss();
            }
        });
    }

    /**
     * 清空对应的输入框
     */
    @OnClick({R.id.iv_clear1, R.id.iv_clear2, R.id.iv_clear3})
    public void textClear(View view) {
        switch (view.getId()) {
            case R.id.iv_clear1:
                updatePwdOld.setText("");
                break;
            case R.id.iv_clear2:
                updatePwdNew.setText("");
                break;
            case R.id.iv_clear3:
                updatePwdRenew.setText("");
                break;
        }
    }

    /**
     * 显示或隐藏对应输入框的密码；图标选中表示明文
     */
    @OnClick({R.id.mine_login_pwd_close1, R.id.mine_login_pwd_close2, R.id.mine_login_pwd_close3})
    public void visible(View view) {
        EditText editText;
        switch (view.getId()) {
            case R.id.mine_login_pwd_close1:
                editText = updatePwdOld;
                break;
            case R.id.mine_login_pwd_close2:
                editText = updatePwdNew;
                break;
            case R.id.mine_login_pwd_close3:
                editText = updatePwdRenew;
                break;
            default:
                return;
        }
        // The icon's selected state records which mode the field is in: each tap flips it, and
        // selected means plain text.
        view.setSelected(!view.isSelected());
        editText.setTransformationMethod(view.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Switching the transformation moves the cursor, so it is put back at the end of the text.
        editText.setSelection(editText.getText().length());
    }

    @OnClick(R.id.tv_password_forget)
    public void forgetPwd() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", 1);
        goToOtherClass(intent);
    }

    public void loading(String msg) {
        // The message is read only when the dialog is first built; later calls show the same
        // dialog with its first message.
        if (alertDialog == null) {
            msg = Utils.isnotNull(msg) ? msg : "数据加载中";
            alertDialog = ShowDialog.getDialog(msg).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
