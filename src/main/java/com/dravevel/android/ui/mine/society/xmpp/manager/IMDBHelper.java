package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Describe:聊天记录和新消息通知的本地数据库
 */
class IMDBHelper extends SQLiteOpenHelper {
    static final String TABLE_MSG = "im_msg_his";
    static final String TABLE_NOTICE = "im_notice";
    private static final String DB_NAME = "xmpp_im.db";
    private static final int DB_VERSION = 1;
    private static IMDBHelper instance;

    private IMDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    static synchronized IMDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IMDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MSG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "msg_from TEXT, content TEXT, msg_time TEXT, msg_type INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_NOTICE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "notice_from TEXT, content TEXT, notice_time TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
