/*
 * A screen for editing one block of text for a travel post. It is prefilled from a
 * TravelsContentBean passed as the "BEAN" extra. The header's menu action returns the typed text
 * in a "CONTENT" extra with result code RESPONSE_CONTENT and closes. The back key does not close
 * the screen directly but opens a confirm dialog, and choosing to give up there finishes with no
 * result set.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.utils.EmojiFilter;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.IOSStyleDialog;
import com.dravevel.common.pingshan.R;

/**
 * description :添加素材 -- 文
 */
public class TravelsAddContentActivity extends BaseActivity {

    HeadView headView;
    EditText editText;
    /**
     * 文字内容回调
     */
    public static final int RESPONSE_CONTENT = 10002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_add_content);
        ButterKnife.bind(this);

        headView.setTitle("添加文字");
        headView.setMenuText("完成");
        headView.setMenuHidden(true);
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                String content = editText.getText().toString();
                // Reuses the launching intent, so its extras, including "BEAN", travel back
                // alongside "CONTENT".
                Intent intent = getIntent();
                intent.putExtra("CONTENT", content);
                setResult(RESPONSE_CONTENT, intent);
                finish();
            }
        });
        // 设置表情过滤器
        editText.setFilters(new InputFilter[]{new EmojiFilter()});

        TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
        if (bean != null) {
            // Without a bean the box starts empty, as it does for a new text block.
            editText.setText(bean.getText());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            // Returning true consumes the back key, so the activity only closes through the
            // dialog's give-up button.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void back() {
        IOSStyleDialog dialog = new IOSStyleDialog(this);
        dialog.setTitle("放弃编辑");
        dialog.setMessage("放弃后数据不会保存");
        // The keep-editing handler is empty, which leaves the screen and its text as they are.
        dialog.setPositiveButton("继续编辑", new IOSStyleDialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.setNegativeButton("放弃", new IOSStyleDialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        dialog.show();
    }
}
