/*
 * Shows one screen with two switchable XMPP lists: recent conversations with their last message,
 * and the roster shown as contacts grouped by first letter. onCreate binds the views, attaches
 * each adapter to a list held in a field, and starts the roster load when XMPP.connection is set.
 * onResume reloads the conversations and registers a receiver that passes incoming messages to
 * msgReceive. Worker threads fetch each user's vCard and avatar, then hand the results to the main
 * thread through the handler. onViewClicked switches which list, title and blacklist link are
 * visible.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.SortAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CharacterParser;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.PinyinComparator;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.BlackListActivity;
import com.dravevel.android.ui.mine.society.xmpp.adapter.RecentChartAdapter;
import com.dravevel.android.ui.mine.society.xmpp.common.StringUtil;
import com.dravevel.android.ui.mine.society.xmpp.entity.ChartHisBean;
import com.dravevel.android.ui.mine.society.xmpp.entity.Notice;
import com.dravevel.android.ui.mine.society.xmpp.entity.User;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.manager.UserManager;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

public class InfoActivity extends BaseActivity {

    /**
     * These fields are assigned by InfoActivity_ViewBinding, so they must stay non-private and are
     * null until ButterKnife.bind runs.
     */
    AlwaysMarqueeTextView includeTitleTv;
    PullDownView pullXmppInfoList;
    CenterDrawableTextView xmppInfo;
    CenterDrawableTextView xmppContact;
    TextView includeTitleTvRight;
    PullDownView pullXmppContactList;
    TextView infoBlackList;
    /**
     * Both list views are taken from their pull-down containers in onCreate.
     */
    private ListView InfoListView;
    private ListView ContactListView;

    /**
     * Copied once from XMPP.connection in onCreate; when it is null, neither the roster nor the
     * conversations are ever loaded.
     */
    XMPPTCPConnection connection = null;
    private InfoActivity.ContacterReceiver receiver = null;
    private CommonAdapter<RosterEntry> commonAdapter = null;
    private RecentChartAdapter noticeAdapter = null;
    private SortAdapter sortAdapter = null;
    /**
     * This is the same instance given to SortAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<SortModel> sortModelList = new ArrayList<>();
    /**
     * getInfoList replaces this list outright, so the new list has to be pushed into the adapter
     * with setNoticeList.
     */
    private List<ChartHisBean> inviteNotices = new ArrayList<>();

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread; message 0x001 refreshes the contact adapter and 0x002 pushes the current
     * inviteNotices into the notice adapter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x001) {
                sortAdapter.notifyDataSetChanged();
            } else if (msg.what == 0x002) {
                noticeAdapter.setNoticeList(inviteNotices);
                noticeAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmpp_info);
        // Binding has to come before any use of the view fields below.
        ButterKnife.bind(this);
        connection = XMPP.connection;
        receiver = new ContacterReceiver();

        includeTitleTv.setText("消息");
        // The messages tab starts selected, which matches the xmpp_info branch of onViewClicked.
        xmppInfo.setSelected(true);
        InfoListView = pullXmppInfoList.getListView();
        ContactListView = pullXmppContactList.getListView();
        pullXmppInfoList.setHideFooter();
        pullXmppInfoList.setHideHeader();
        pullXmppContactList.setHideFooter();
        pullXmppContactList.setHideHeader();

        // The notice adapter starts with the empty list; rows appear only after getInfoList
        // reports results.
        noticeAdapter = new RecentChartAdapter(this, inviteNotices);
        InfoListView.setAdapter(noticeAdapter);
        noticeAdapter.setOnClickListener(contacterOnClickJ);
        //通讯录数据
        sortAdapter = new SortAdapter(this, sortModelList);
        ContactListView.setAdapter(sortAdapter);
        // Only the roster loads here; conversations are loaded in onResume.
        initView();

    }

    public void initView() {
        if (connection != null) {
            getFriendList();
        }
    }

    /**
     * 初始化获取消息记录
     */
    public void getInfoList() {
        // The vCard and avatar lookups run on a worker thread so the main thread is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The field is reassigned on this worker thread; the adapter picks up the new
                    // list only when the 0x002 message is handled.
                    inviteNotices = MessageManager.getInstance(InfoActivity.this).getRecentContactsWithLastMsg();
                    Log.e(inviteNotices.toString());
                    for (ChartHisBean info : inviteNotices) {
                        String name = info.getFrom();
                        // The UserManager is taken from IApplication's mActivity, whereas
                        // getFriendList passes this activity.
                        UserManager userManager = UserManager.getInstance(IApplication.getInstance().mActivity);
                        VCard vCard = userManager.getUserVCard(name);
                        InputStream in = userManager.getUserImage(name);
                        if (in != null) {
                            info.setIcon(BitmapFactory.decodeStream(in));
                        }
                        // When Utils.isnotNull rejects the vCard nickname, the raw from value is
                        // shown instead.
                        name = Utils.isnotNull(vCard.getNickName())
                                ? vCard.getNickName() : name;
                        info.setNickName(name);
                    }
                    Log.e(inviteNotices.toString());
                    // An empty result sends nothing, so the list keeps whatever it showed before.
                    if (inviteNotices.size() > 0) {
                        handler.sendEmptyMessage(0x002);
                    }
                } catch (Exception e) {
                    // Any exception is only logged, and the displayed list is left unchanged.
                    Log.e(e.toString());
                }
            }
        }).start();
    }

    /**
     * getFriendList declares a local vCard that hides this field, while userManager is reassigned
     * for every roster entry.
     */
    private VCard vCard;
    private UserManager userManager;

    /**
     * 获取好友列表
     */
    public void getFriendList() {

        if (connection != null) {
            new Thread(new Runnable() {

                public void run() {
                    CharacterParser characterParser = CharacterParser.getInstance();
                    new PinyinComparator();
                    //获取通讯录的好友列表
                    Roster mRoster = Roster.getInstanceFor(connection);
                    Set<RosterEntry> rosterEntries = mRoster.getEntries();
                    // Built in a fresh list and swapped in on the main thread, so repeated loads
                    // don't duplicate contacts.
                    final List<SortModel> models = new ArrayList<>();
                    for (RosterEntry rosterEntry : rosterEntries) {
                        SortModel sortModel = new SortModel();
                        // Keeps the part before "@" and rebuilds the JID with Config.XMPP_URL, so
                        // "alice@host" becomes getJidByName("alice", Config.XMPP_URL).
                        String jid = rosterEntry.getUser().split("@")[0];
                        jid = StringUtil.getJidByName(jid, Config.XMPP_URL);
                        sortModel.setJid(jid);
                        userManager = UserManager.getInstance(InfoActivity.this);
                        VCard vCard = userManager.getUserVCard(jid);
                        InputStream in = userManager.getUserImage(jid);
                        if (in != null) {
                            sortModel.setImage(BitmapFactory.decodeStream(in));
                        }

                        // The fallback is the full roster user string, not the rebuilt jid.
                        String userName = Utils.isnotNull(vCard.getNickName())
                                ? vCard.getNickName() : rosterEntry.getUser();
                        sortModel.setName(userName);

                        String pinyin = characterParser.getSelling(userName);
                        // Takes the first letter of the spelling, for example "zhang" gives "Z";
                        // anything that is not A–Z, such as a digit, is grouped under "#".
                        String sortString = pinyin.substring(0, 1).toUpperCase();

                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            sortModel.setSortLetters(sortString.toUpperCase());
                        } else {
                            sortModel.setSortLetters("#");
                        }
                        Log.e(sortModel.toString());
                        models.add(sortModel);
                    }

                    Log.e(models.toString());
                    // An empty roster leaves sortModelList untouched.
                    if (models.size() > 0) {
                        // The swap runs on the main thread, so the adapter's backing list only
                        // changes on that thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                sortModelList.clear();
                                sortModelList.addAll(models);
                                sortAdapter.notifyDataSetChanged();
                            }
                        });
                        // The 0x001 message asks the contact adapter for another refresh after the
                        // swap.
                        handler.sendEmptyMessage(0x001);
                    }
                }
            }).start();

        }
    }

    /**
     * 收到消息
     */
    public void msgReceive(Notice notice) {
        Log.e("改变前----" + inviteNotices.toString());
        // Rows match on from, and every matching row is updated; a message from a sender with no
        // row adds nothing.
        for (ChartHisBean chartHis : inviteNotices) {
            if (chartHis.getFrom().equals(notice.getFrom())) {
                chartHis.setContent(notice.getContent());
                chartHis.setNoticeTime(notice.getNoticeTime());
                // A null count is treated as 0, so the first message after that gives a count of
                // 1.
                int count = chartHis.getNoticeSum() == null ? 0 : chartHis.getNoticeSum();
                chartHis.setNoticeSum(++count);
            }
        }
        Log.e("改变后------" + inviteNotices.toString());
        // The same list object is handed back so the adapter redraws the changed counts and
        // content.
        noticeAdapter.setNoticeList(inviteNotices);
        noticeAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onResume() {
        // Conversations are reloaded on every resume, and the blacklist is fetched for the
        // logged-in user.
        if (connection != null) {
            getInfoList();
            XMPP.getBlackList(connection.getUser());
        }
        // These actions are registered here and unregistered in onPause, so broadcasts arrive only
        // while the screen is in the foreground.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("roster.added");
        intentFilter.addAction("roster.deleted");
        intentFilter.addAction("roster.presence.changed");
        intentFilter.addAction("roster.updated");
        intentFilter.addAction("roster.subscribe");
        intentFilter.addAction("roster.newmessage");
        intentFilter.addAction("action_sys_msg");//系统消息
        intentFilter.addAction("action_reconnect_state");

        registerReceiver(receiver, intentFilter);
        super.onResume();
    }


    @Override
    protected void onPause() {
        // The receiver is set in onCreate, so this is unregistered on each pause.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 进入聊天界面
     */
    protected void createChat(User user) {
        // The peer's JID, its name and the User object itself are all passed to ChatActivity.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("to", user.getJID());
        intent.putExtra("name", user.getName());
        intent.putExtra("user", user);
        startActivity(intent);
    }

    /**
     * 开始聊天
     */
    private View.OnClickListener contacterOnClickJ = new View.OnClickListener() {
        public void onClick(View v) {
            // The User is read from the tag of the row's new_content child, so that tag must hold
            // a User or the cast throws.
            User user = (User) (v.findViewById(R.id.new_content)).getTag();
            createChat(user);
        }
    };

    /**
     * Of the registered actions, only roster.newmessage changes anything; the others, including
     * action_sys_msg, fall through without effect.
     */
    private class ContacterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播接收器-----" + intent.getAction());
            String action = intent.getAction();
            // The notice extra is read for every action, but only the new-message branch uses it.
            Notice mNotice = (Notice) intent.getSerializableExtra("notice");
            if ("roster.added".equals(action)) {
            } else if ("roster.deleted".equals(action)) {
            } else if ("roster.presence.changed".equals(action)) {
            } else if ("roster.updated".equals(action)) {
            } else if ("roster.subscribe".equals(action)) {
            } else if ("roster.newmessage".equals(action)) {
                msgReceive(mNotice);
            } else if ("action_reconnect_state".equals(action)) {
                // Defaults to true when the broadcast carries no reconnect_state extra.
                boolean isSuccess = intent.getBooleanExtra("reconnect_state", true);
                //连接状态通知
            }
        }
    }

    /**
     * The click bindings in InfoActivity_ViewBinding route four view ids here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.xmpp_contact:
                // The contacts tab shows the roster list and the blacklist link and hides the
                // conversation list; xmpp_info below reverses this.
                includeTitleTv.setText("通讯录");
                xmppInfo.setSelected(false);
                xmppContact.setSelected(true);
                pullXmppInfoList.setVisibility(View.GONE);
                pullXmppContactList.setVisibility(View.VISIBLE);
                infoBlackList.setVisibility(View.VISIBLE);
                break;
            case R.id.xmpp_info:
                includeTitleTv.setText("消息");
                xmppInfo.setSelected(true);
                xmppContact.setSelected(false);
                pullXmppInfoList.setVisibility(View.VISIBLE);
                pullXmppContactList.setVisibility(View.GONE);
                infoBlackList.setVisibility(View.GONE);
                break;
            case R.id.info_black_list:
                // The blacklist link is visible only on the contacts tab.
                goToOtherClass(BlackListActivity.class);
                break;
        }
    }
}
