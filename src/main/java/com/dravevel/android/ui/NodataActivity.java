/*
 * Shows the activity_nodata layout with its header titled 游客体验.
 */
package com.dravevel.android.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class NodataActivity extends BaseActivity {
    HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nodata);
        // Fills headView through NodataActivity_ViewBinding, so it must run before setTitle.
        ButterKnife.bind(this);
        headView.setTitle("游客体验");
    }
}
