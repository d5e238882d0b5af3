/*
 * Collects a message form and submits it: name, sex, phone, address, code, email, title, content
 * and up to three pictures. pictureList holds the chosen paths plus a trailing empty "add" cell,
 * and the grid adapter draws from that list. Tapping the add cell opens AlbumActivity with the
 * number still allowed, and onActivityResult merges the returned paths up to MAX_PICTURE. save
 * checks login and the required fields, then sends everything through RequestData.saveMsg; on
 * success the screen closes.
 */
package com.dravevel.android.ui.mine.online;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Name:在线留言
 * <p>
 * 图片先上传，上传后的地址随留言一起提交（RequestData.saveMsg）。
 */
public class OnLineMessageActivity extends BaseActivity {

    /**
     * Matched in onActivityResult, so only the album's result is taken in.
     */
    private static final int REQUEST_IMG_CODE = 1020;
    /**
     * 最多几张图片
     */
    private static final int MAX_PICTURE = 3;
    /**
     * 留言内容最多字数，和布局里的 maxLength 一致
     */
    private static final int MAX_CONTENT = 500;
    /**
     * 性别：1 男，0 女
     */
    private static final String[] SEXES = {"女", "男"};

    /**
     * These views are filled by ButterKnife.bind in onCreate and are usable only after that call.
     */
    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @BindView(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @BindView(R.id.et_online_message_name)
    EditText etOnlineMessageName;
    @BindView(R.id.et_online_message_sex)
    TextView etOnlineMessageSex;
    @BindView(R.id.et_online_message_phone)
    EditText etOnlineMessagePhone;
    @BindView(R.id.et_online_message_address)
    EditText etOnlineMessageAddress;
    @BindView(R.id.et_online_message_code)
    EditText etOnlineMessageCode;
    @BindView(R.id.et_online_message_email)
    EditText etOnlineMessageEmail;
    @BindView(R.id.et_online_message_title)
    EditText etOnlineMessageTitle;
    @BindView(R.id.et_online_message_content)
    EditText etOnlineMessageContent;
    @BindView(R.id.on_line_message_num)
    TextView onLineMessageNum;
    @BindView(R.id.gridView_on_line_picture)
    MyGridview gridViewOnLinePicture;
    @BindView(R.id.on_line_message_save)
    TextView onLineMessageSave;
    @BindView(R.id.activity_on_line_message)
    LinearLayout activityOnLineMessage;
    @BindView(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @BindView(R.id.ib_collection)
    ImageButton ibCollection;
    @BindView(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.iv_on_line_message_list)
    ImageView ivOnLineMessageList;

    /**
     * 选中的图片路径；空字符串是最后的"添加"格，满 MAX_PICTURE 张时去掉
     */
    private List<String> pictureList = new ArrayList<>();
    /**
     * Built in initView over pictureList; list edits show on screen only after
     * notifyDataSetChanged.
     */
    private CommonAdapter<String> pictureAdapter = null;
    /**
     * 选中的性别，空为未选
     */
    private String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_message);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        includeTitleTv.setText("我要留言");
        ivOnLineMessageList.setImageResource(android.R.drawable.ic_menu_agenda);
        // The counter starts at 0, and afterTextChanged rewrites it as length/500, so 12
        // characters show 12/500. The length is counted before trim, unlike the text save sends.
        onLineMessageNum.setText("0/" + MAX_CONTENT);
        etOnlineMessageContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onLineMessageNum.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
        // The grid starts with only the add cell, and later edits put it back whenever fewer than
        // three pictures remain, so pictureList is never empty.
        pictureList.add("");
        pictureAdapter = new CommonAdapter<String>(this, pictureList, R.layout.item_on_line_message_picture) {
            @Override
            public void convert(ViewHolder holder, String path) {
                ImageView imageView = holder.getView(R.id.iv_on_line_message_picture);
                // An empty path marks the add cell and shows the system add icon; any other path
                // is a local file loaded by Glide.
                if (TextUtils.isEmpty(path)) {
                    imageView.setImageResource(android.R.drawable.ic_input_add);
                } else {
                    Glide.with(OnLineMessageActivity.this).load(new File(path)).into(imageView);
                }
            }
        };
        gridViewOnLinePicture.setAdapter(pictureAdapter);
        gridViewOnLinePicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(pictureList.get(position))) {
                    Intent intent = new Intent(OnLineMessageActivity.this, AlbumActivity.class);
                    intent.putExtra("TAG_ALBUM_SINGLE", false);
                    // count is how many more pictures may be picked: with one picture chosen it
                    // asks for 3 - 1 = 2.
                    intent.putExtra("count", MAX_PICTURE - getPictures().size());
                    startActivityForResult(intent, REQUEST_IMG_CODE);
                } else {
                    // A tap on a chosen picture takes it out again.
                    pictureList.remove(position);
                    // Removing from a full grid of three leaves no add cell, so one is appended;
                    // if an add cell is already there, nothing is added.
                    if (!pictureList.contains("")) {
                        pictureList.add("");
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 选中的图片路径，不含"添加"格
     */
    private List<String> getPictures() {
        // Copies only the non-empty paths into a new list, so callers can add to the result
        // without touching pictureList.
        List<String> list = new ArrayList<>();
        for (String path : pictureList) {
            if (!TextUtils.isEmpty(path)) {
                list.add(path);
            }
        }
        return list;
    }

    @OnClick({R.id.include_title_ib_left, R.id.et_online_message_sex, R.id.iv_on_line_message_list, R.id.on_line_message_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.et_online_message_sex:
                // The dialog lists 男 first and 女 second, the reverse of SEXES, so the tapped index
                // is turned into a sex code first.
                new AlertDialog.Builder(this)
                        .setTitle("性别")
                        .setItems(new String[]{SEXES[1], SEXES[0]}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 is 男 (sex 1), item 1 is 女 (sex 0).
                                sex = which == 0 ? "1" : "0";
                                // The code just set picks the label back out of SEXES: "1" gives
                                // SEXES[1], 男.
                                etOnlineMessageSex.setText(SEXES[Integer.parseInt(sex)]);
                            }
                        })
                        .show();
                break;
            case R.id.iv_on_line_message_list:
                // This screen is opened from the message list, which reloads when shown again.
                finish();
                break;
            case R.id.on_line_message_save:
                save();
                break;
        }
    }

    private void save() {
        // Without login it hands over to goToOtherClass with LoginActivity and stops; nothing is
        // checked or sent.
        if (!Utils.isLogin()) {
            goToOtherClass(LoginActivity.class);
            return;
        }
        String name = etOnlineMessageName.getText().toString().trim();
        String phone = etOnlineMessagePhone.getText().toString().trim();
        String title = etOnlineMessageTitle.getText().toString().trim();
        String content = etOnlineMessageContent.getText().toString().trim();
        // The checks run in form order and stop at the first failure with one toast: name, phone
        // via Utils.isMobile, title, then content. Email, code, address, pictures and sex are not
        // checked.
        if (!Utils.isnotNull(name)) {
            ShowToast.showText("请输入姓名");
            return;
        }
        if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            return;
        }
        if (!Utils.isnotNull(title)) {
            ShowToast.showText("请输入留言标题");
            return;
        }
        if (!Utils.isnotNull(content)) {
            ShowToast.showText("请输入留言内容");
            return;
        }
        // Optional fields go out trimmed and possibly empty, and sex is "" if never chosen. The
        // pictures are the getPictures paths, so the add cell is never sent.
        RequestData.saveMsg(this, title, name, phone, etOnlineMessageEmail.getText().toString().trim(), etOnlineMessageCode.getText().toString().trim(),
                content, etOnlineMessageAddress.getText().toString().trim(), getPictures(), sex, new HttpCallBack<Object>(this) {
                    @Override
                    public void success(HttpResultBean<Object> result) {
                        ShowToast.showText("留言成功");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, other result codes such as a cancel, and a missing intent are all
        // ignored.
        if (requestCode != REQUEST_IMG_CODE || resultCode != AlbumActivity.RESPONSE_CODE || data == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        // Several pictures come back as JSON under "array", a camera shot as "BEAN".
        String array = data.getStringExtra("array");
        if (!TextUtils.isEmpty(array)) {
            List<SingleImageModel> models = new Gson().fromJson(array, new TypeToken<List<SingleImageModel>>() {
            }.getType());
            // A JSON null array parses to null, so the check keeps the loop from failing.
            if (models != null) {
                for (SingleImageModel model : models) {
                    paths.add(model.path);
                }
            }
        }
        // Both extras are read, so a result carrying both adds the array paths first and then the
        // single one.
        SingleImageModel model = (SingleImageModel) data.getSerializableExtra("BEAN");
        if (model != null) {
            paths.add(model.path);
        }
        // New paths append after the pictures already chosen, and any beyond the limit are
        // dropped. For example, 2 chosen and 3 returned keeps only the first returned path.
        // Duplicate paths are not filtered.
        List<String> pictures = getPictures();
        for (String path : paths) {
            if (pictures.size() < MAX_PICTURE) {
                pictures.add(path);
            }
        }
        pictureList.clear();
        pictureList.addAll(pictures);
        // The add cell comes back only below the limit: with 3 pictures the grid shows no add
        // cell.
        if (pictureList.size() < MAX_PICTURE) {
            pictureList.add("");
        }
        pictureAdapter.notifyDataSetChanged();
    }
}
