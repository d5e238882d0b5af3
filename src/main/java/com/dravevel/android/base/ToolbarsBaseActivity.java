package com.dravevel.android.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.common.pingshan.R;

/**
 * Base of screens under a toolbar: the toolbar shows getSubTitle() and a back arrow that closes
 * the screen (no toolbar for an empty subtitle); the screen's own layout (getLayoutId()) fills the
 * rest. Its views are bound before initView() and initData() run.
 */
public abstract class ToolbarsBaseActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView mTvTitle;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract String getSubTitle();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbars_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.toolbars_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        unbinder = ButterKnife.bind(this);
        mTvTitle.setText(getSubTitle());
        // a screen with no subtitle draws its own header and back control
        mToolbar.setVisibility(getSubTitle().isEmpty() ? View.GONE : View.VISIBLE);
        mToolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
