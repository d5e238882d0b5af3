/*
 * Displays the activity_group_person layout after the base activity's setup, with no views bound
 * and no further behavior.
 */
package com.dravevel.android.ui.found.group;

import android.os.Bundle;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.pingshan.R;

public class GroupPersonActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_person);
    }
}
