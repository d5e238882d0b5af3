/*
 * Lets the user write one stage heading and hands it back to the screen that opened this one.
 * onCreate binds the views and fills the text from an optional serialized "BEAN" extra. A watcher
 * keeps a "length/48" counter in step with every edit. Pressing the header menu puts the text
 * under "CONTENT" into the launching intent and finishes with result code RESPONSE_STAGE.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsAddstageActivity extends BaseActivity {

	/**
	 * Result code given to setResult, so the caller has to compare against this value rather than
	 * RESULT_OK.
	 */
	public static final int RESPONSE_STAGE = 10003;
	@BindView(R.id.headView)
	HeadView headView;
	@BindView(R.id.edit_text)
	EditText editText;
	@BindView(R.id.tv_text_num)
	TextView tvTextNum;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_addstage);
		ButterKnife.bind(this);
		headView.setTitle("添加段落标题");
		headView.setMenuText("完成");
		headView.setMenuHidden(true);
		headView.setMenuListener(new HeadView.OnMenuListener() {
			@Override public void onClickMenu(View v) {
				String s = editText.getText().toString();
				// Reusing getIntent() means any extras the caller sent, such as "BEAN", come back
				// alongside "CONTENT".
				Intent intent = getIntent();
				intent.putExtra("CONTENT", s);
				setResult(RESPONSE_STAGE, intent);
				finish();
			}
		});
		TravelsContentBean bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
		// Without a bean the counter keeps whatever the layout shows until the first edit fires
		// the watcher.
		if (bean !=null) {
			editText.setText(bean.getStage());
			// The counter is the character count of the text, so a heading of "三亚" shows "2/48".
			// The 48 is only displayed; nothing in this class stops input at that length.
			tvTextNum.setText(editText.getText().toString().length()+"/48");
		}
		editText.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the bound EditText rather than s, but both hold the same new content, so
				// the counter matches each keystroke and paste.
				tvTextNum.setText(editText.getText().toString().length()+"/48");
			}

			@Override public void afterTextChanged(Editable s) {

			}
		});
	}
}
