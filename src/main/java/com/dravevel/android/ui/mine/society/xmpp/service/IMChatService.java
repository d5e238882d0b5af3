package com.dravevel.android.ui.mine.society.xmpp.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dravevel.android.Config;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;
import com.dravevel.android.ui.mine.society.xmpp.entity.Notice;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.manager.NoticeManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jxmpp.util.XmppStringUtils;

/**
 * Describe:接收聊天消息
 * <p>
 * 登录聊天服务器后监听收到的消息：黑名单里的人发来的消息丢弃，其余的存进聊天记录和未读通知，
 * 再发出 roster.newmessage 广播（immessage.key 为消息，notice 为通知）。
 */
public class IMChatService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private XMPPTCPConnection listening;

    private final ChatManagerListener chatListener = new ChatManagerListener() {
        @Override
        public void chatCreated(Chat chat, boolean createdLocally) {
            chat.addMessageListener(messageListener);
        }
    };

    private final ChatMessageListener messageListener = new ChatMessageListener() {
        @Override
        public void processMessage(Chat chat, final Message message) {
            if (message.getBody() == null || message.getFrom() == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    receive(XmppStringUtils.parseBareJid(message.getFrom()), message.getBody());
                }
            });
        }
    };

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("reconnect_state", false)) {
                listen();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(XMPP.ACTION_RECONNECT_STATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        listen();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(loginReceiver);
        if (listening != null) {
            ChatManager.getInstanceFor(listening).removeChatListener(chatListener);
            listening = null;
        }
        super.onDestroy();
    }

    /**
     * 开始监听当前连接的消息（每个连接只监听一次）
     */
    private void listen() {
        XMPPTCPConnection connection = XMPP.connection;
        if (connection == null || connection == listening) {
            return;
        }
        if (listening != null) {
            ChatManager.getInstanceFor(listening).removeChatListener(chatListener);
        }
        ChatManager.getInstanceFor(connection).addChatListener(chatListener);
        listening = connection;
    }

    private void receive(String from, String body) {
        if (XMPP.blackMap.containsKey(from + "/" + Config.XMPP_URL)) {
            Log.e("黑名单消息----" + from);
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA).format(new Date());
        IMMessage msg = new IMMessage();
        msg.setMsgType(0);
        msg.setFromSubJid(from);
        msg.setContent(body);
        msg.setTime(time);
        MessageManager.getInstance(this).saveIMMessage(msg);

        Notice notice = new Notice();
        notice.setFrom(from);
        notice.setContent(body);
        notice.setNoticeTime(time);
        NoticeManager.getInstance(this).saveNotice(notice);

        Intent intent = new Intent("roster.newmessage");
        intent.setPackage(getPackageName());
        intent.putExtra("immessage.key", msg);
        intent.putExtra("notice", notice);
        sendBroadcast(intent);
    }
}
