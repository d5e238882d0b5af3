/*
 * Shows a friend's profile and lets the user edit a note, open a chat, and add the friend to or
 * remove them from the blacklist. initView reads the SortModel passed as 'model' and sets the
 * blacklist toggle from XMPP.blackMap before attaching its listener. It then takes the phone part
 * of the JID and calls getData, which fills the views from an account lookup. Toggling the button
 * calls saveBlackList or deleteBlackList, and every request opens and closes the one shared
 * dialog.
 */
package com.dravevel.android.ui.mine.society;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.mine.society.xmpp.ChatActivity;
import com.dravevel.android.ui.mine.society.xmpp.entity.Black;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 好友信息
 */
public class FriendInfoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    ImageView friendInfoImg;
    TextView friendInfoName;
    TextView friendInfoNickName;
    TextView friendInfoAddres;
    TextView friendInfoRemark;
    ToggleButton friendInfoJoinBlacklist;
    ImageView friendInfoSex;
    AlwaysMarqueeTextView includeTitleTv;

    /**
     * Set from the intent in initView and passed on unchanged to the chat screen.
     */
    private SortModel model = null;

    /**
     * The part of the JID before the first '#'. When it is empty, no profile request is made.
     */
    private String phone = "";
    private String user = "";
    /**
     * Reused for each screen this activity starts.
     */
    Intent intent = null;
    private AlertDialog alertDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_info);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        includeTitleTv.setText("好友详情");
        // The extra must be present, because model.getJid() is called on it right after.
        model = getIntent().getParcelableExtra("model");
        user = model.getJid();
        Log.e(user);
        // blackMap keys are the JID plus '/' plus Config.XMPP_URL, the same form that
        // saveBlackList and deleteBlackList send.
        Black black = XMPP.blackMap.get(user+"/"+Config.XMPP_URL);
        Log.e(XMPP.blackMap.toString());
        if (black!=null) {
            Log.e(black.toString());
            friendInfoJoinBlacklist.setChecked(true);
        }else {
            friendInfoJoinBlacklist.setChecked(false);
        }
        // Attached after the initial setChecked, so restoring the stored state does not send a
        // save or delete request.
        friendInfoJoinBlacklist.setOnCheckedChangeListener(this);
        if (Utils.isnotNull(user)) {
            // For example, 'abc#def' gives phone 'abc', and a JID with no '#' is used whole.
            String[] userParts = user.split("#");
            if (userParts.length > 0) {
                phone = userParts[0];
            }
        }
        // Without a phone no request is made, and the text views keep their layout contents.
        if (!Utils.isnotNull(phone)) return;
        getData();
    }

    public void getData() {
        loading("");
        RequestData.getUserInfoByAccount(phone, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means a cached answer is not used, so the views are filled only
                // from onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Only code 0 fills the views. Any other code leaves them unchanged and only
                    // closes the dialog in onFinished.
                    if (json.getInt("code") == 0) {
                        JSONObject data = json.getJSONObject("data");
                        friendInfoName.setText(Utils.isnotNull(data.getString("name")) ? data.getString("name") : "暂无");
                        friendInfoNickName.setText(Utils.isnotNull(data.getString("nickname")) ? data.getString("nickname") : "暂无");
                        JSONObject cityJson = data.getJSONObject("locationCityJson");
                        // Joins the province, city and district names with no separator.
                        friendInfoAddres.setText(cityJson.getString("provRegionName") + cityJson.getString("cityRegionName") + cityJson.getString("distRegionName"));
                        friendInfoRemark.setText(user);
                        Glide.with(FriendInfoActivity.this).load(data.getString("head")).transform(new GlideCircleTransform(FriendInfoActivity.this)).error(R.mipmap.mine_head_default).placeholder(R.mipmap.mine_head_default).into(friendInfoImg);
                        // Gender 0 shows the male icon, and any other value shows the female icon.
                        if (data.getInt("gender")==0) {
                            friendInfoSex.setImageResource(R.mipmap.usercenter_personal_data_male);
                        }else {
                            friendInfoSex.setImageResource(R.mipmap.usercenter_personal_data_female);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the dialog opened in getData is closed
                // in each case.
                dismiss();
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend_info_remark:  //备注
                intent = new Intent(FriendInfoActivity.this, FriendRemarkActivity.class);
                intent.putExtra("user", user);
                // Request code 1 is what onActivityResult checks when the note screen returns.
                startActivityForResult(intent, 1);
                break;
            case R.id.include_title_ib_left: //返回
                finish();
                break;
            case R.id.friend_info_send: //发消息
                intent = new Intent(FriendInfoActivity.this, ChatActivity.class);
                intent.putExtra("model",model);
                intent.putExtra("type",1);
                goToOtherClass(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 备注页以结果码 0 返回新备注；直接返回时没有数据
        if (requestCode == 1 && resultCode == 0 && data != null) {
            String name = data.getStringExtra("name");
            if (Utils.isnotNull(name)) {
            }
            friendInfoRemark.setText(data.getStringExtra("name"));
        }
    }
    public void loading(String text) {
        if (alertDialog == null) {
            // The dialog is built only on the first call, with the given text or the default
            // loading text when text is empty. Later calls reuse it, so their text is not applied.
            alertDialog = ShowDialog.getDialog(!Utils.isnotNull(text) ? "数据加载中" : text).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * Turns the toggle off without calling onCheckedChanged, so undoing a failed save does not
     * send a delete request.
     */
    private void uncheckBlacklistSilently() {
        friendInfoJoinBlacklist.setOnCheckedChangeListener(null);
        friendInfoJoinBlacklist.setChecked(false);
        friendInfoJoinBlacklist.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button already holds this state, so this call does not call the listener again.
        friendInfoJoinBlacklist.setChecked(isChecked);
        if (isChecked) {
            Log.e("加入黑名单中");
            saveBlackList();
        }else {
            Log.e("移除黑名单中");
            deleteBlackList();
        }
    }

    public void saveBlackList(){
        loading("操作进行中~");
        // Blacklists the friend's full JID for the logged-in account. A non-zero code, unreadable
        // JSON or a network error each show a toast and turn the toggle off silently.
        RequestData.saveBlack(user+"/"+ Config.XMPP_URL, XMPP.connection.getUser(), new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String response) {
                Log.e(response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code")==0) {
                        ShowToast.showText("加入黑名单成功");
                    }else {
                        ShowToast.showText(json.getString("message"));
                        uncheckBlacklistSilently();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showText("加入黑名单失败，请稍后重试");
                    uncheckBlacklistSilently();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(e.toString());
                ShowToast.showText("加入黑名单失败，请稍后重试");
                uncheckBlacklistSilently();
            }

            @Override
            public void finish() {
                // Closes the dialog opened at the start of saveBlackList.
                dismiss();
            }
        });
    }

    public void deleteBlackList(){
        loading("操作进行中~");
        // Sends the same JID form as saveBlackList. On failure it only shows a toast and leaves
        // the toggle as it is.
        RequestData.deleteBlack(user+"/"+ Config.XMPP_URL, XMPP.connection.getUser(), new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String response) {
                Log.e(response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code")==0) {
                        ShowToast.showText("移除黑名单成功");
                    }else {
                        ShowToast.showText(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showText("移除黑名单失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(e.toString());
                ShowToast.showText("移除黑名单失败，请稍后重试");
            }

            @Override
            public void finish() {
                // Closes the dialog opened at the start of deleteBlackList.
                dismiss();
            }
        });
    }
}
