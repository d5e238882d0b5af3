/*
 * Lets the user look up complaints by code or by phone number and opens the new-complaint form
 * from the header menu. searchType indexes both SEARCH_NAMES and SEARCH_TAGS, so the dialog, the
 * label, the hint and the extra sent to the result page always refer to the same search mode.
 */
package com.dravevel.android.ui.guide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.guide.complaint.ComplaintQueryResultActivity;
import com.dravevel.android.ui.guide.complaint.OnlinecomplaintContentActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 在线投诉：按投诉编号或手机号查询投诉进度，右上角"我要投诉"填写新的投诉
 */
public class OnlineComplaintActivity extends BaseActivity {
    /**
     * 查询方式，和 ComplaintQueryResultActivity 的 "tag" 一一对应
     */
    private static final String[] SEARCH_NAMES = {"投诉编号", "手机号"};
    /**
     * Must stay in the same order as SEARCH_NAMES, because the two arrays share one index.
     */
    private static final String[] SEARCH_TAGS = {"code", "phone"};

    HeadView headView;
    EditText edt_search;
    TextView tvSexSearch;

    /**
     * Index into both arrays; it starts at 0, so a search by complaint code is the default.
     */
    private int searchType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_complaint);
        ButterKnife.bind(this);
        headView.setTitle("在线投诉");
        headView.setMenuHidden(true);
        headView.setMenuText("我要投诉");
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                goToOtherClass(OnlinecomplaintContentActivity.class);
            }
        });
        showSearchType();
        // The keyboard's search key runs the same check as the button; returning true consumes the
        // action.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onclick_select(v);
                    return true;
                }
                return false;
            }
        });
    }

    private void showSearchType() {
        // The label and the hint both follow the chosen mode, for example "请输入手机号".
        tvSexSearch.setText(SEARCH_NAMES[searchType]);
        edt_search.setHint("请输入" + SEARCH_NAMES[searchType]);
    }

    /**
     * 选择查询方式
     */
    public void onViewClicked() {
        new AlertDialog.Builder(this)
                .setTitle("查询方式")
                .setItems(SEARCH_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's item index maps directly onto the arrays, since the items
                        // are SEARCH_NAMES itself.
                        searchType = which;
                        showSearchType();
                    }
                })
                .show();
    }

    /**
     * 查询
     */
    public void onclick_select(View view) {
        String content = edt_search.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ShowToast.showText("请输入" + SEARCH_NAMES[searchType]);
            return;
        }
        // Only the phone mode checks the format; a code only has to be non-empty.
        if ("phone".equals(SEARCH_TAGS[searchType]) && !Utils.isMobile(content)) {
            ShowToast.showText("请输入正确的手机号码！");
            return;
        }
        Intent intent = new Intent(this, ComplaintQueryResultActivity.class);
        intent.putExtra("CONTENT", content);
        // "tag" is "code" or "phone", for the result page to choose how to query.
        intent.putExtra("tag", SEARCH_TAGS[searchType]);
        startActivity(intent);
    }

    /**
     * 清空输入
     */
    public void onclick_delete(View view) {
        edt_search.setText("");
    }
}
