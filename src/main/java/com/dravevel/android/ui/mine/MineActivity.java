/*
 * Shows the signed-in user's profile and lets each field be edited on its own. getUserInfo fetches
 * the profile with the stored token, and setUserInfo fills the rows. Every edit path ends in
 * updateUserInfo with only one non-empty argument: the text dialogs, the date and gender pickers,
 * and the avatar upload. A successful save calls getUserInfo again, so the screen always shows the
 * server's values. Password change and phone binding are handed to other screens. The alertDialog
 * field is the single progress dialog shared by loading and dismiss.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Module: 个人资料
 * <p>
 * 每项资料单独修改：改完一项就调用 updateUserInfo 只带这一项，成功后重新读取资料。
 */
public class MineActivity extends BaseActivity {

    /**
     * Request code for the album pick; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_HEAD = 1030;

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
    @BindView(R.id.mine_img)
    ImageView mineImg;
    @BindView(R.id.mine_base_info)
    LinearLayout mineBaseInfo;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_phone_num)
    LinearLayout llPhoneNum;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout llgender;
    @BindView(R.id.tv_local_city)
    TextView tvLocalCity;
    @BindView(R.id.ll_local_city)
    LinearLayout llLocalCity;
    @BindView(R.id.tv_usual_city)
    TextView tvUsualCity;
    @BindView(R.id.ll_usual_city)
    LinearLayout llUsualCity;
    @BindView(R.id.mine_edit_pwd)
    TextView mineEditPwd;
    @BindView(R.id.activity_mine)
    LinearLayout activityMine;

    /**
     * 性别：0 男，1 女
     */
    private static final String[] GENDERS = {"男", "女"};
    /**
     * The progress dialog currently shown, or null before the first loading call; loading replaces
     * it and dismiss closes it.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        includeTitleTv.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a phone bound meanwhile shows up.
        getUserInfo();
    }

    /**
     * Reads the whole profile with the token kept in SpFile. A response code of 0 fills the rows,
     * and any other code shows the server's message. A body that is not the expected JSON is only
     * printed, which leaves the rows as they were.
     */
    public void getUserInfo() {
        RequestData.getUserInfo(SpFile.getString("token"), new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        setUserInfo(jsonObject.getJSONObject("data"));
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ShowToast.showText("获取个人资料失败，请稍后重试");
            }

            @Override
            public void finish() {
            }
        });
    }

    /**
     * optString yields an empty string for a missing key, so an absent field shows as an empty row
     * instead of failing.
     */
    private void setUserInfo(JSONObject data) {
        tvNickname.setText(data.optString("nickname"));
        tvRealName.setText(data.optString("name"));
        String phone = data.optString("phone");
        // An empty phone shows 未绑定; a present one is shown after Utils.settingphone formats it.
        tvPhoneNum.setText(Utils.isnotNull(phone) ? Utils.settingphone(phone) : "未绑定");
        tvBirthday.setText(data.optString("birthday"));
        String gender = data.optString("gender");
        // The server gives gender as "0" or "1", matching the GENDERS indexes; any other value,
        // including an empty one, leaves the row blank.
        tvGender.setText(gender.equals("0") ? GENDERS[0] : gender.equals("1") ? GENDERS[1] : "");
        tvLocalCity.setText(data.optString("locationcity"));
        tvUsualCity.setText(data.optString("startcity"));
        // The avatar is drawn as a circle, and the default head image shows while it loads and
        // when the address is empty or fails.
        Glide.with(this)
                .load(data.optString("head"))
                .transform(new GlideCircleTransform(this))
                .placeholder(R.mipmap.usercenter_image_head_default)
                .error(R.mipmap.usercenter_image_head_default)
                .into(mineImg);
    }

    /**
     * 修改资料，空的参数不提交
     */
    private void updateUserInfo(final String head, String locationcity, String name, String gender, String startcity, String birthday, final String nickname) {
        // Callers put the changed value in its own slot and empty strings everywhere else; a new
        // nickname, for example, goes in the last slot. The three fixed empty arguments in the
        // request are never filled from this screen. head and nickname are final because the
        // callback reads them after the request returns.
        loading("保存中");
        RequestData.updateUserInfo(head, locationcity, name, "", gender, "", startcity, birthday, "", nickname, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("修改成功");
                        // The personal-center header shows these stored values.
                        if (Utils.isnotNull(nickname)) {
                            SpFile.putString("name", nickname);
                            SpFile.putString(Constant.WECHAT_USERNICKNAME, nickname);
                        }
                        // Only fields that were part of this save are written, since an empty
                        // argument means that field did not change.
                        if (Utils.isnotNull(head)) {
                            SpFile.putString(Constant.WECHAT_HEADIMGURL, head);
                        }
                        // Re-reads the profile so every row shows what the server stored, not what
                        // was typed.
                        getUserInfo();
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ShowToast.showText("修改失败，请稍后重试");
            }

            @Override
            public void finish() {
                // Closes the 保存中 dialog opened at the start of this call, after either outcome.
                dismiss();
            }
        });
    }

    @OnClick({R.id.include_title_ib_left, R.id.mine_base_info, R.id.ll_local_city, R.id.ll_usual_city, R.id.mine_edit_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.mine_base_info:
                // 换头像：从相册选一张
                Intent intent = new Intent(this, AlbumActivity.class);
                // Single-pick mode with a count of 1; the picked image comes back through
                // onActivityResult under REQUEST_HEAD.
                intent.putExtra("TAG_ALBUM_SINGLE", true);
                intent.putExtra("count", 1);
                startActivityForResult(intent, REQUEST_HEAD);
                break;
            case R.id.ll_local_city:
                // The dialog starts with the current row text, and only a changed, non-empty entry
                // reaches updateUserInfo in the locationcity slot.
                editText("所在地", tvLocalCity.getText().toString(), new OnEditListener() {
                    @Override
                    public void edited(String text) {
                        updateUserInfo("", text, "", "", "", "", "");
                    }
                });
                break;
            case R.id.ll_usual_city:
                // Same flow as the location row, but the value goes in the startcity slot.
                editText("常用出发城市", tvUsualCity.getText().toString(), new OnEditListener() {
                    @Override
                    public void edited(String text) {
                        updateUserInfo("", "", "", "", text, "", "");
                    }
                });
                break;
            case R.id.mine_edit_pwd:
                goToOtherClass(UpdatePwdActivity.class);
                break;
        }
    }

    @OnClick(R.id.tv_nickname)
    public void nickNameEdit() {
        // Tapping the nickname text takes the same path as the nickname row; passing llNickName
        // makes changeName take its nickname branch.
        changeName(llNickName);
    }

    /**
     * 修改昵称或真实姓名
     */
    @OnClick({R.id.ll_nick_name, R.id.ll_real_name})
    public void changeName(View view) {
        // Any id other than the real-name row edits the nickname, including the view passed in by
        // nickNameEdit.
        if (view.getId() == R.id.ll_real_name) {
            editText("真实姓名", tvRealName.getText().toString(), new OnEditListener() {
                @Override
                public void edited(String text) {
                    updateUserInfo("", "", text, "", "", "", "");
                }
            });
        } else {
            editText("昵称", tvNickname.getText().toString(), new OnEditListener() {
                @Override
                public void edited(String text) {
                    updateUserInfo("", "", "", "", "", "", text);
                }
            });
        }
    }

    @OnClick(R.id.ll_phone_num)
    public void phoneBind() {
        goToOtherClass(BindPhoneActivity.class);
    }

    @OnClick(R.id.ll_birthday)
    public void birthdayChoose() {
        // The picker opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so month + 1 is written. %02d pads single
                // digits, so month index 0 and day 7 become -01-07 after the year.
                updateUserInfo("", "", "", "", "", String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth), "");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.ll_gender)
    public void genderChoose() {
        new AlertDialog.Builder(this)
                .setTitle("性别")
                .setItems(GENDERS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into GENDERS and is sent as "0" or "1", the
                        // same codes setUserInfo reads back.
                        updateUserInfo("", "", "", String.valueOf(which), "", "", "");
                    }
                })
                .show();
    }

    /**
     * Receives the trimmed text only when the user confirms a changed, non-empty value.
     */
    private interface OnEditListener {
        void edited(String text);
    }

    /**
     * 输入框对话框；内容为空或未改动时不提交
     */
    private void editText(String title, final String old, final OnEditListener listener) {
        // The field starts with the old value, and the cursor is placed at its end.
        final EditText editText = new EditText(this);
        editText.setText(old);
        editText.setSelection(old.length());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed first, so an entry of only spaces counts as empty
                        // and surrounding spaces never count as a change. The dialog closes on 确定
                        // either way, so after an empty entry the row must be tapped again.
                        String text = editText.getText().toString().trim();
                        if (!Utils.isnotNull(text)) {
                            ShowToast.showText("内容不能为空");
                        } else if (!text.equals(old)) {
                            listener.edited(text);
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the album result for this request, carrying the code AlbumActivity returns
        // on a pick and a data intent. A cancelled pick leaves the avatar unchanged.
        if (requestCode == REQUEST_HEAD && resultCode == AlbumActivity.RESPONSE_CODE && data != null) {
            // The picked image arrives as a SingleImageModel under "BEAN"; without it nothing is
            // uploaded.
            SingleImageModel imageModel = (SingleImageModel) data.getSerializableExtra("BEAN");
            if (imageModel == null) {
                return;
            }
            // uploadFile takes a list, so the single path is wrapped in one.
            List<String> list = new ArrayList<>();
            list.add(imageModel.path);
            loading("头像上传中");
            // The picked file is uploaded first; its address is then saved as the head.
            RequestData.uploadFile(this, list, new RequestData.UploadFileBack() {
                @Override
                public void result(String result) {
                    // Closes the upload dialog before updateUserInfo opens its own saving dialog.
                    dismiss();
                    // A result of "-1" or an empty one means the upload failed. Anything else is
                    // taken as the uploaded file's address and saved as the head.
                    if (result.equals("-1") || !Utils.isnotNull(result)) {
                        ShowToast.showText("头像上传失败，请稍后重试");
                    } else {
                        updateUserInfo(result, "", "", "", "", "", "");
                    }
                }
            });
        }
    }

    /**
     * Closes any dialog still showing before making a new one, so a second call replaces the first
     * message. An empty message falls back to 数据加载中.
     */
    public void loading(String msg) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        msg = Utils.isnotNull(msg) ? msg : "数据加载中";
        alertDialog = ShowDialog.getDialog(msg).create();
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
