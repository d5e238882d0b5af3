/*
 * Serializable holder for one blacklist entry's jid string, with a getter and a toString that
 * prints it as Black{blackJid='...'}.
 */
package com.dravevel.android.ui.mine.society.xmpp.entity;

import java.io.Serializable;

/**
 * Describe:黑名单条目，blackJid 为被拉黑用户的 jid + "/" + 聊天服务器域名
 */
public class Black implements Serializable {
    private String blackJid;

    public String getBlackJid() {
        return blackJid;
    }

    @Override
    public String toString() {
        return "Black{blackJid='" + blackJid + "'}";
    }
}
