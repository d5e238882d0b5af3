/*
 * Shows a menu screen with a titled header and four image entries. Taps are delivered by the
 * generated binding to onViewClicked. Each tap opens the scenic list, a line list titled 精品线路, a
 * travel list, or travel notes with tag "1".
 */
package com.dravevel.android.ui.wlmq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.pinsan.TraveListActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqScenicActivity extends BaseActivity {

    HeadView wlmqScenicHead;
    ImageView mImgScenic;
    ImageView mImgScenicLine;
    ImageView mImgScenictravel;
    ImageView mImgScenicRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_scenic);
        // The header field is null until bind runs, so binding has to come before setTitle.
        ButterKnife.bind(this);
        wlmqScenicHead.setTitle("畅游乌鲁木齐");
    }


    /**
     * Called by the binding's debounced listeners for the four images. Any other id falls through
     * with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wlmq_scenic_scenic:
                Utils.goToOtherClass(this, ScenicListActivity.class);
                break;
            case R.id.wlmq_scenic_line:
                Bundle bundle = new Bundle();
                bundle.putString("title", "精品线路");
                Utils.goToOtherClass(this, LineActivity.class,bundle);
                break;
            case R.id.wlmq_scenic_travel:
                Utils.goToOtherClass(this, TraveListActivity.class);
                break;
            case R.id.wlmq_scenic_route:
                Bundle bundle1 = new Bundle();
                bundle1.putString("tag", "1");
                Utils.goToOtherClass(this, TravelnotesActivity.class,bundle1);
                break;
        }
    }
}
