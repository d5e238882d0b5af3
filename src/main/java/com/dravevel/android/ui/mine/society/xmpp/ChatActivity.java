/*
 * Runs a one-to-one text chat with a single contact over the shared XMPP connection using Smack.
 * initView reads the contact from the intent extra that type selects and sets up the list adapter.
 * onResume then loads the first page of stored messages from MessageManager and registers a
 * receiver for "roster.newmessage" broadcasts, which onPause removes again. Messages typed in the
 * input field and messages delivered by the receiver are both appended to message_pool, the list
 * the inner adapter renders, and sent messages are also saved through MessageManager. Sending,
 * resuming and redrawing each set the contact's status in NoticeManager to 0.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;
import com.dravevel.android.ui.mine.society.xmpp.entity.User;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.manager.NoticeManager;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class ChatActivity extends AppCompatActivity {

    @BindView(R.id.xmpp_lv_chat)
    ListView xmppLvChat;
    @BindView(R.id.xmpp_et_input)
    EditText xmppEtInput;
    @BindView(R.id.activity_chat)
    LinearLayout activityChat;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;

    private String title = "";
    private MessageListAdapter adapter = null;

    /**
     * JID of the contact. Chat creation, the message lookup, the receiver's sender check and the
     * NoticeManager updates are all keyed on it.
     */
    protected String to;
    private String name = "";

    /**
     * Avatar shown beside incoming rows; when it is null, the default head image is used.
     */
    private Bitmap icon = null;

    public XMPPTCPConnection connection;
    private ChatManager chatmanager;
    /**
     * Created on the first send and closed in onDestroy.
     */
    private Chat mChat;
    private User user;
    /**
     * Selects which extra describes the contact: 0 means a User under "user", 1 means a SortModel
     * under "model".
     */
    private int type = 0;
    private SortModel model = null;
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
        Log.e("初始化--------");

    }

    /**
     * 初始化控件
     */
    public void initView() {
        // Any type other than 0 or 1 leaves to null, so the method returns before the title and
        // the adapter are set.
        type = getIntent().getIntExtra("type", 0);
        //初始化对象
        if (type == 0) {
            user = getIntent().getParcelableExtra("user");
            to = user.getJID();
            name = user.getName();
            icon = user.getIcon();
        } else if (type == 1) {
            model = getIntent().getParcelableExtra("model");
            to = model.getJid();
            name = model.getName();
            icon = model.getImage();
        }
        connection = XMPP.connection;
        // Without a contact JID or a live connection from XMPP, the screen stays empty.
        if (null == to || null == connection)
            return;
        int chatCount = MessageManager.getInstance(this).getChatCountWithSb(to);
        Log.e("总共条数----" + chatCount);
        Log.e(to + "-----" + connection);
        includeTitleTv.setText(name);
        // message_pool is still null at this point because onResume fills it later. The adapter
        // counts a null list as empty.
        adapter = new MessageListAdapter(this, getMessages(), xmppLvChat);
        xmppLvChat.setAdapter(adapter);
    }

    /**
     * Sends data to the contact, clears the input, records the message as outgoing (msgType 1)
     * with a millisecond timestamp, saves it through MessageManager and appends it to the visible
     * list. An empty string only shows a toast. A NotConnectedException shows a failure toast and
     * closes the loading dialog, and in that case the message is neither saved nor shown.
     */
    public void sendMsg(String data) {
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(getApplicationContext(), "接收方或内容", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            chatmanager = ChatManager.getInstanceFor(connection);
            // This pattern yields 23 characters ending in milliseconds, and getView later keeps
            // only the first 19.
            String currentTime = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS");
            // The Chat with the contact is created on the first send and reused afterwards.
            if (mChat == null) mChat = chatmanager.createChat(to);
            mChat.sendMessage(data);
            xmppEtInput.setText("");
            IMMessage msg = new IMMessage();
            msg.setMsgType(1);
            // The sender field holds the contact's JID even for an outgoing message; msgType 1 is
            // what marks it as sent.
            msg.setFromSubJid(mChat.getParticipant());
            msg.setContent(data);
            msg.setTime(currentTime);
            message_pool.add(msg);
            MessageManager.getInstance(getApplicationContext()).saveIMMessage(msg);
            refreshMessage(message_pool);
            NoticeManager.getInstance(this).updateStatusByFrom(to, 0);

        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            Log.e(e.toString());
            ShowToast.showText("发送失败，请检查网络连接");
            dismiss();
        }

    }


    /**
     * Enter on key release sends the trimmed input, while text that fails Utils.isnotNull shows a
     * prompt toast instead. The event always goes on to super as well.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //发送消息
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP) {
            String message = xmppEtInput.getText().toString().trim();
            if (!Utils.isnotNull(message)) {
                ShowToast.showText("请输入相关内容");
            } else {
                sendMsg(message);
            }
        }
        return super.dispatchKeyEvent(event);
    }


    public void closeInput() {
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The dialog is built only once, using the first msg given or "数据加载中" when msg is empty. Later
     * calls reshow that same dialog and ignore msg.
     */
    public void loading(String msg) {
        if (alertDialog == null) {
            msg = Utils.isnotNull(msg) ? msg : "数据加载中";
            alertDialog = ShowDialog.getDialog(msg).create();
        }
        alertDialog.show();
    }

    /**
     * Does nothing if loading never built the dialog.
     */
    public void dismiss() {

        if (alertDialog != null) alertDialog.dismiss();
    }


    /**
     * Bound to the left title button; it closes the chat.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * How many stored messages are loaded, as page 1, on each resume.
     */
    private int pageSize = 10;

    @Override
    protected void onResume() {
        // Replaces whatever the list held with up to pageSize stored messages for the contact.
        // They are sorted by IMMessage's own ordering before the adapter is given them.
        message_pool = MessageManager.getInstance(this).getMessageListByFrom(to, 1, pageSize);
        Log.e("message----" + message_pool.toString());
        if (message_pool != null && message_pool.size() > 0 && adapter != null) {
            Log.e(message_pool.toString());
            Collections.sort(message_pool);
            adapter.refreshList(message_pool);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("roster.newmessage");
        // Registering here and unregistering in onPause means the receiver listens only while the
        // activity is resumed, and each registration is matched by exactly one removal.
        registerReceiver(receiver, filter);
        NoticeManager.getInstance(this).updateStatusByFrom(to, 0);
        super.onResume();
    }

    protected List<IMMessage> getMessages() {
        return message_pool;
    }


    protected void refreshMessage(List<IMMessage> items) {
        // Hands the same list instance back to the adapter, which redraws and scrolls to the last
        // row.
        adapter.refreshList(items);

    }

    @Override
    protected void onDestroy() {
        // Only a chat that sendMsg actually created is closed.
        if (mChat != null) mChat.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * Appends the message carried by a "roster.newmessage" broadcast from this chat's contact to
     * the visible list and redraws it. Messages from other contacts are left out.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("roster.newmessage".equals(intent.getAction())) {
                IMMessage message = intent.getParcelableExtra("immessage.key");
                if (message == null || !TextUtils.equals(to, message.getFromSubJid())) return;
                message_pool.add(message);
                refreshMessage(message_pool);
            }
        }
    };
    private int recordCount;
    /**
     * Messages on screen; onResume replaces this list, and sendMsg and the receiver append to it.
     */
    private List<IMMessage> message_pool = null;

    /**
     * Renders message_pool as chat rows. Incoming rows (msgType 0) show the contact's name and
     * bitmap, and outgoing rows show "我" with the head image whose URL is stored under
     * Constant.WECHAT_HEADIMGURL, loaded by Glide.
     */
    private class MessageListAdapter extends BaseAdapter {

        private Context context;

        private List<IMMessage> items;

        private LayoutInflater inflater;

        private ListView adapterList;

        public MessageListAdapter(Context context, List<IMMessage> items,
                                  ListView adapterList) {
            this.context = context;
            this.items = items;
            this.adapterList = adapterList;
        }

        /**
         * Adopts the given list, redraws, selects the last row so the view scrolls to the end, and
         * updates the contact's status in NoticeManager.
         */
        public void refreshList(List<IMMessage> itemList) {
            this.items = itemList;
            notifyDataSetChanged();
            adapterList.setSelection(items.size() - 1);
            NoticeManager.getInstance(ChatActivity.this).updateStatusByFrom(
                    to, 0);
        }

        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row is inflated on every call: formclient_chat_in for msgType 0,
         * formclient_chat_out for any other type.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            IMMessage row = items.get(position);
            View child = null;
            if (row.getMsgType() == 0) {
                child = inflater.inflate(R.layout.formclient_chat_in, null);
            } else {
                child = inflater.inflate(R.layout.formclient_chat_out, null);
            }

            TextView userid = (TextView) child
                    .findViewById(R.id.formclient_row_userid);
            TextView date = (TextView) child
                    .findViewById(R.id.formclient_row_date);
            TextView msg = (TextView) child
                    .findViewById(R.id.formclient_row_msg);
            ImageView imageView = (ImageView) child.findViewById(R.id.from_head);
            if (row.getMsgType() == 0) {
                if (ChatActivity.this.icon != null) {
                    imageView.setImageBitmap(ChatActivity.this.icon);
                } else {
                    imageView.setImageResource(R.mipmap.mine_head_default);
                }
                userid.setText(ChatActivity.this.name);
            } else {
                userid.setText("我");
                Glide.with(ChatActivity.this)
                        .load(SpFile.getString(Constant.WECHAT_HEADIMGURL)).placeholder(R.mipmap.mine_head_default)
                        .error(R.mipmap.mine_head_default)
                        .into(imageView);

            }
            // Cuts a time written by sendMsg as "yyyy-MM-dd HH:mm:ss SSS" down to its first 19
            // characters, so the row shows the time to the second.
            date.setText(row.getTime().substring(0, 19));
            msg.setText(row.getContent());
            return child;
        }

    }
}
