// A stand-in for the Unity engine's AR screen: the engine is not part of this build, so the screen only says that AR needs it.
package com.dravevel.common.qdl;

import android.os.Bundle;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * AR 体验。AR 场景由 Unity 引擎渲染，本版本不带引擎，页面只提示这一点，返回即可离开。
 */
public class UnityPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity_player);
        HeadView headView = (HeadView) findViewById(R.id.headView);
        headView.setTitle("AR体验");
    }
}
