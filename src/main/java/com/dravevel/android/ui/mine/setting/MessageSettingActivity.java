/*
 * Shows two notification toggles and keeps them in SpFile under the keys "tb_set" and "tip_news".
 * onCreate copies each saved boolean into its toggle. The binding class wires each toggle's click
 * to the matching handler, which writes the toggle's new checked state back, and the back button
 * to onClick.
 */
package com.dravevel.android.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class MessageSettingActivity extends BaseActivity {

    ImageView mIncludeTitleIbLeft;
    AlwaysMarqueeTextView includeTitleTv;
    ToggleButton tip_news;
    ToggleButton mtb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        includeTitleTv.setText("消息设置");
        // Restores the saved state before any user click, so the toggles open as the user last
        // left them.
        if (SpFile.getBoolean("tb_set")) {
            mtb.setChecked(true);
        } else {
            mtb.setChecked(false);
        }
        if (SpFile.getBoolean("tip_news")) {
            tip_news.setChecked(true);
        } else {
            tip_news.setChecked(false);
        }
    }

    public void onclick_set_news(View v) {

        // A ToggleButton flips its state in performClick before the click listener runs, so
        // isChecked here already holds the new value to store.
        SpFile.putBoolean("tb_set", mtb.isChecked());
    }

    public void onclick_tip_news(View v) {

        SpFile.putBoolean("tip_news", tip_news.isChecked());
    }

    /**
     * Called from the back button listener set up in the binding class.
     */
    public void onClick() {
        finish();
    }
}
