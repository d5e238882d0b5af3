/*
 * Lets the user type a note for a friend and stores it as the name of that friend's roster entry
 * on the shared XMPP connection. initView takes the friend's JID from the 'user' extra. Saving
 * trims the text, rejects an empty note and then sets the roster name on a worker thread. On
 * success, message 1 returns the note to the caller under 'name' with result code 0 and closes the
 * screen.
 */
package com.dravevel.android.ui.mine.society;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * 好友备注
 */
public class FriendRemarkActivity extends BaseActivity {


    EditText friendRemarkName;
    AlwaysMarqueeTextView includeTitleTv;

    private String user = "";
    private XMPPTCPConnection connection = null;
    /**
     * Written on the main thread before the worker starts, then read by the worker and by the
     * handler.
     */
    private String nickName = "";
    /**
     * Runs on the main thread, so setResult and finish happen there once the worker has stored the
     * name.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("name",nickName);
                // Result code 0 together with request code 1 is what FriendInfoActivity checks
                // before showing the note.
                setResult(0, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_remark);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        user = getIntent().getStringExtra("user");
        connection = XMPP.connection;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend_remark_save:
                nickName = friendRemarkName.getText().toString().trim();
                // A note that is empty after trimming shows a toast, and no thread is started.
                if (!Utils.isnotNull(nickName)) {
                    ShowToast.showText("请输入备注信息");
                }else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(user);
                            Roster roster = Roster.getInstanceFor(connection);
                            RosterEntry entry = roster.getEntry(user);
                            try {
                                entry.setName(nickName);
                                // Sent only after setName returns without throwing; on an
                                // exception the screen stays open.
                                handler.sendEmptyMessage(1);

                            } catch (Exception e) {
                                ShowToast.showText("备注保存失败，请稍后重试");
                                Log.e(e.toString());
                            }

                        }
                    }).start();
                }
                break;
            case R.id.include_title_ib_left:
                finish();
                break;
        }
    }
}
