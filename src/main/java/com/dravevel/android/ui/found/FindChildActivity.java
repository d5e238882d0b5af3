/*
 * Shows the activity_find_child layout and keeps the "title" intent extra in a public field, which
 * stays null when the starting intent carries no such extra.
 */
package com.dravevel.android.ui.found;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.pingshan.R;

public class FindChildActivity extends BaseActivity {
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_child);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        title = getIntent().getStringExtra("title");
    }
}
