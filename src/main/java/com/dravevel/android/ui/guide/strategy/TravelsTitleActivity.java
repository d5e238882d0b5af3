/*
 * Edits a guide title with emoji filtered out, a 48-character limit and a live length counter.
 * Without a BEAN extra it starts a new guide: it opens TravelsContentActivity with the text as
 * CONTENT and closes. With BEAN it edits an existing title and returns the text as CONTENT under
 * RESPONSE_TITLE.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.utils.EmojiFilter;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsTitleActivity extends BaseActivity {
    EditText edt_title;
    HeadView headView;
    TextView tvTitleLength;
    /**
     * The result code TravelsContentActivity checks for REQUEST_TITLE.
     */
    public static final int RESPONSE_TITLE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_title);
        ButterKnife.bind(this);
        headView.setTitle("");
        headView.setMenuHidden(true);
        headView.setMenuText("下一步");
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                //下一步
                TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
                if (bean == null) {
                    Intent intent = new Intent(TravelsTitleActivity.this, TravelsContentActivity.class);
                    intent.putExtra("CONTENT", edt_title.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    String text = edt_title.getText().toString();
                    // The launching intent is reused, so its extras return along with CONTENT.
                    // TravelsContentActivity reads the item position from the ID extra of this
                    // result.
                    Intent intent = getIntent();
                    intent.putExtra("CONTENT", text);
                    setResult(RESPONSE_TITLE, intent);
                    finish();
                }
            }
        });
        // Both filters apply to every change, so typed or pasted text is held to 48 characters.
        edt_title.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(48)});
        TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
        if (bean != null) {
            edt_title.setText(bean.getTitle());
            // The count is set here because the text was filled before the watcher below is
            // attached, so onTextChanged did not see it.
            tvTitleLength.setText("" + edt_title.getText().toString().length());
        }
        edt_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, which runs from 0 to 48 under the length
                // filter.
                tvTitleLength.setText("" + edt_title.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
