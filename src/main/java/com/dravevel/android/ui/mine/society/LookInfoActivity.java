/*
 * Shows the activity_look_info layout when created and adds nothing beyond what BaseActivity does.
 */
package com.dravevel.android.ui.mine.society;

import android.os.Bundle;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.pingshan.R;

public class LookInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_info);
    }

}
