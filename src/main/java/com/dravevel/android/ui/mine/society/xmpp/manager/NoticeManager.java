package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.android.ui.mine.society.xmpp.entity.Notice;

/**
 * Describe:新消息通知，status 为 1 表示未读，0 表示已读
 */
public class NoticeManager {
    static final int UNREAD = 1;
    private static NoticeManager instance;
    private final IMDBHelper helper;

    private NoticeManager(Context context) {
        helper = IMDBHelper.getInstance(context);
    }

    public static synchronized NoticeManager getInstance(Context context) {
        if (instance == null) {
            instance = new NoticeManager(context);
        }
        return instance;
    }

    /**
     * 保存一条未读通知
     */
    public void saveNotice(Notice notice) {
        ContentValues values = new ContentValues();
        values.put("notice_from", notice.getFrom());
        values.put("content", notice.getContent());
        values.put("notice_time", notice.getNoticeTime());
        values.put("status", UNREAD);
        helper.getWritableDatabase().insert(IMDBHelper.TABLE_NOTICE, null, values);
    }

    /**
     * 修改来自某人的全部通知的状态，如看过聊天后置为 0（已读）
     */
    public void updateStatusByFrom(String from, int status) {
        if (from == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("status", status);
        helper.getWritableDatabase().update(IMDBHelper.TABLE_NOTICE, values, "notice_from = ?", new String[]{from});
    }
}
