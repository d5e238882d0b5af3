/*
 * Shows the specialty order screen by running BaseActivity's onCreate and then inflating
 * activity_specialty_order, adding nothing else.
 */
package com.dravevel.android.ui.product;

import android.os.Bundle;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.pingshan.R;

public class SpecialtyOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_order);

    }
}
