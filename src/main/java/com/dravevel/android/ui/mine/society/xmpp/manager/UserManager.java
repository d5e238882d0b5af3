package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.Context;

import com.dravevel.android.common.Log;
import com.dravevel.android.common.XMPP;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * Describe:聊天用户的名片（昵称、头像），从聊天服务器读取，读过的缓存起来。需在子线程调用。
 */
public class UserManager {
    private static UserManager instance;
    private final Map<String, VCard> cards = new HashMap<>();

    private UserManager() {
    }

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 用户名片，读取失败时返回空名片
     *
     * @param jid 用户 jid
     */
    public synchronized VCard getUserVCard(String jid) {
        VCard card = cards.get(jid);
        if (card != null) {
            return card;
        }
        XMPPConnection connection = XMPP.connection;
        if (connection == null || jid == null) {
            return new VCard();
        }
        try {
            card = VCardManager.getInstanceFor(connection).loadVCard(jid);
        } catch (Exception e) {
            Log.e(e.toString());
            return new VCard();
        }
        cards.put(jid, card);
        return card;
    }

    /**
     * 用户头像，没有头像时返回 null
     *
     * @param jid 用户 jid
     */
    public InputStream getUserImage(String jid) {
        byte[] avatar = getUserVCard(jid).getAvatar();
        if (avatar == null || avatar.length == 0) {
            return null;
        }
        return new ByteArrayInputStream(avatar);
    }
}
