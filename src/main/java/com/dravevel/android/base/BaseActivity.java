package com.dravevel.android.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.SpFile;

/**
 * Base of the app's screens: keeps IApplication's current activity and activity list up to date.
 */
public class BaseActivity extends AppCompatActivity {

    /** The screen's loading dialog, made on first use. */
    public AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IApplication.getInstance().mActivity = this;
        IApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IApplication.getInstance().mActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Closes this class's own dialog directly: screens override dismiss() for dialogs of their
        // own that may never have been made.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        IApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Shows the loading dialog, made on first use. */
    public void loading() {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /** Closes the loading dialog if it is showing. */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void goToOtherClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToOtherClass(Intent intent) {
        startActivity(intent);
    }

    /** Whether the user has agreed to the privacy policy. */
    public boolean getAgreePrivate() {
        return SpFile.getBoolean("is_first_agree_new");
    }
}
