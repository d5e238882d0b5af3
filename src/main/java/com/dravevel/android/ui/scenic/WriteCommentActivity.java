/*
 * Screen for writing a review of one resource: the caller's intent gives the id, type and name,
 * the user picks one to five stars, types text and adds pictures in a grid. Star taps and the
 * commit button both go through onViewClicked, and setStar keeps the star field and the five
 * images in step. commit requires a score and non-blank text, then sends id, type, name, the score
 * as text, the adapter's list and the trimmed text to RequestData.saveComment, closing the screen
 * on success. Pictures picked in the album come back through onActivityResult and are handed to
 * the adapter.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.guide.opinion.OpinionAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;


/**
 * 描述：写评价
 * <p>
 * 调用方传入 "id"（资源 id）、"type"（sourceType）和 "name"（资源名称）。评分 1 到 5 星，
 * 图片先上传，地址随评价一起提交（RequestData.saveComment）。
 */
public class WriteCommentActivity extends BaseActivity {

    /**
     * 评价内容最多字数，和布局里的 maxLength 一致
     */
    private static final int MAX_COMMENT = 200;
    /**
     * 1 到 5 星的说明
     */
    private static final String[] SCORE_DES = {"很差", "较差", "一般", "满意", "非常满意"};

    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_star_one)
    ImageView ivStarOne;
    @BindView(R.id.iv_star_two)
    ImageView ivStarTwo;
    @BindView(R.id.iv_star_three)
    ImageView ivStarThree;
    @BindView(R.id.iv_star_four)
    ImageView ivStarFour;
    @BindView(R.id.iv_star_five)
    ImageView ivStarFive;
    @BindView(R.id.tv_score_des)
    TextView tvScoreDes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView_write_comment)
    RecyclerView recyclerViewWriteComment;

    private String id;
    private String type;
    private String name;
    /**
     * 评分，0 为未评分
     */
    private int star = 0;
    private OpinionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        ButterKnife.bind(this);
        // Any missing extra leaves its field null, and that null is passed on as it stands to
        // tvName and saveComment.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        initView();
    }

    private void initView() {
        headView.setTitle("写评价");
        tvName.setText(name);
        // Starts unscored, with every star off and the prompt shown, which matches star = 0 and is
        // what commit rejects.
        setStar(0);
        // The counter shows the typed length over the limit, and afterTextChanged keeps it
        // current. It counts the raw length, before the trim that commit applies.
        tvLimit.setText("0/" + MAX_COMMENT);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLimit.setText(s.length() + "/" + MAX_COMMENT);
            }
        });
        adapter = new OpinionAdapter(this);
        // The empty path is the "add" slot.
        adapter.add("");
        // Four pictures per row.
        recyclerViewWriteComment.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewWriteComment.setAdapter(adapter);
    }

    /**
     * 点亮前 star 颗星并显示说明
     */
    private void setStar(int star) {
        this.star = star;
        // Index i lights when i < star, so star 3 lights indexes 0 to 2 and star 0 lights none;
        // callers pass only 0 to 5.
        ImageView[] stars = {ivStarOne, ivStarTwo, ivStarThree, ivStarFour, ivStarFive};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < star ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        // SCORE_DES is zero-based, so star 3 shows SCORE_DES[2]; 0 has no entry and shows the
        // prompt instead.
        tvScoreDes.setText(star > 0 ? SCORE_DES[star - 1] : "请评分");
    }

    /**
     * Binds the commit button and all five stars; each star id sets its own score, from 1 for the
     * first to 5 for the last.
     */
    @OnClick({R.id.tv_commit, R.id.iv_star_one, R.id.iv_star_two, R.id.iv_star_three, R.id.iv_star_four, R.id.iv_star_five})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_star_one:
                setStar(1);
                break;
            case R.id.iv_star_two:
                setStar(2);
                break;
            case R.id.iv_star_three:
                setStar(3);
                break;
            case R.id.iv_star_four:
                setStar(4);
                break;
            case R.id.iv_star_five:
                setStar(5);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Trimmed, so text made only of spaces counts as empty in the check below.
        String comment = etComment.getText().toString().trim();
        // The score is checked before the text, so when neither is set only the score prompt
        // shows.
        if (star == 0) {
            ShowToast.showText("请先评分");
            return;
        }
        if (!Utils.isnotNull(comment)) {
            ShowToast.showText("请输入评价内容");
            return;
        }
        // The score goes as text, for example "4", and the adapter's list is passed as it stands.
        // finish runs only inside success.
        RequestData.saveComment(this, id, type, name, String.valueOf(star), adapter.getList(), comment, new HttpCallBack<Object>(this) {
            @Override
            public void success(HttpResultBean<Object> result) {
                ShowToast.showText("评价成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the adapter's picture request that carries the album's result code and
        // non-null data is used; anything else, including a cancelled pick, is ignored.
        if (requestCode != OpinionAdapter.REQUEST_IMG_CODE || resultCode != AlbumActivity.RESPONSE_CODE || data == null) {
            return;
        }
        adapter.addPicked(data);
    }
}
