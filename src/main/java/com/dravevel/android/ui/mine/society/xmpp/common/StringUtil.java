package com.dravevel.android.ui.mine.society.xmpp.common;

/**
 * Describe:聊天帐号工具
 */
public class StringUtil {

    /**
     * 由用户名和聊天服务器域名拼出 jid，如 alice 和 example.org 得到 alice@example.org
     *
     * @param name   用户名
     * @param domain 聊天服务器域名
     * @return jid，用户名为空时返回 null
     */
    public static String getJidByName(String name, String domain) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return name + "@" + domain;
    }
}
