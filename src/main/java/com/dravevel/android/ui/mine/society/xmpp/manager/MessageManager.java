package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravevel.android.ui.mine.society.xmpp.entity.ChartHisBean;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:聊天记录
 */
public class MessageManager {
    private static MessageManager instance;
    private final IMDBHelper helper;

    private MessageManager(Context context) {
        helper = IMDBHelper.getInstance(context);
    }

    public static synchronized MessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new MessageManager(context);
        }
        return instance;
    }

    /**
     * 保存一条消息
     */
    public void saveIMMessage(IMMessage msg) {
        ContentValues values = new ContentValues();
        values.put("msg_from", msg.getFromSubJid());
        values.put("content", msg.getContent());
        values.put("msg_time", msg.getTime());
        values.put("msg_type", msg.getMsgType());
        helper.getWritableDatabase().insert(IMDBHelper.TABLE_MSG, null, values);
    }

    /**
     * 与某人的聊天记录，按时间从新到旧分页
     *
     * @param fromSubJid 对方 jid
     * @param pageNum    页码，从 1 开始
     * @param pageSize   每页条数
     */
    public List<IMMessage> getMessageListByFrom(String fromSubJid, int pageNum, int pageSize) {
        List<IMMessage> list = new ArrayList<>();
        if (fromSubJid == null) {
            return list;
        }
        int offset = (Math.max(pageNum, 1) - 1) * pageSize;
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT msg_from, content, msg_time, msg_type FROM "
                        + IMDBHelper.TABLE_MSG + " WHERE msg_from = ? ORDER BY msg_time DESC, _id DESC LIMIT ? OFFSET ?",
                new String[]{fromSubJid, String.valueOf(pageSize), String.valueOf(offset)});
        try {
            while (cursor.moveToNext()) {
                IMMessage msg = new IMMessage();
                msg.setFromSubJid(cursor.getString(0));
                msg.setContent(cursor.getString(1));
                msg.setTime(cursor.getString(2));
                msg.setMsgType(cursor.getInt(3));
                list.add(msg);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 与某人的聊天记录条数
     */
    public int getChatCountWithSb(String fromSubJid) {
        if (fromSubJid == null) {
            return 0;
        }
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + IMDBHelper.TABLE_MSG
                + " WHERE msg_from = ?", new String[]{fromSubJid});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 最近聊过的人，每人带最后一条消息和未读数，最近的在前
     */
    public List<ChartHisBean> getRecentContactsWithLastMsg() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Map<String, ChartHisBean> recent = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("SELECT msg_from, content, msg_time FROM " + IMDBHelper.TABLE_MSG
                + " ORDER BY msg_time DESC, _id DESC", null);
        try {
            while (cursor.moveToNext()) {
                String from = cursor.getString(0);
                if (from == null || recent.containsKey(from)) {
                    continue;
                }
                ChartHisBean bean = new ChartHisBean();
                bean.setFrom(from);
                bean.setContent(cursor.getString(1));
                bean.setNoticeTime(cursor.getString(2));
                recent.put(from, bean);
            }
        } finally {
            cursor.close();
        }
        for (ChartHisBean bean : recent.values()) {
            Cursor count = db.rawQuery("SELECT COUNT(*) FROM " + IMDBHelper.TABLE_NOTICE
                    + " WHERE notice_from = ? AND status = ?", new String[]{bean.getFrom(), String.valueOf(NoticeManager.UNREAD)});
            try {
                bean.setNoticeSum(count.moveToFirst() ? count.getInt(0) : 0);
            } finally {
                count.close();
            }
        }
        return new ArrayList<>(recent.values());
    }
}
