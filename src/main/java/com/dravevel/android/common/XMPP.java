/*
 * Logs the saved account into the chat server and keeps the user's blacklist in memory. login
 * reads the account and password from SpFile and tries fresh connections on a worker thread, up to
 * LOGIN_TRIES times. Back on the main thread, it stores the connection, fetches the blacklist and
 * broadcasts the result. getBlackList refills blackList and blackMap from the server's datas
 * array. The logging flag stops a second login from starting while one is still running.
 */
package com.dravevel.android.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.mine.society.xmpp.entity.Black;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import okhttp3.Call;

/**
 * Describe:聊天服务器连接和黑名单
 */
public class XMPP {
    /**
     * 聊天服务器端口，系统属性 dravevel.xmpp.port 可另设
     */
    private static final int PORT = 5222;
    /**
     * 登录失败时重试的次数
     */
    private static final int LOGIN_TRIES = 5;
    /**
     * 登录结果的广播，reconnect_state 为是否登录成功
     */
    public static final String ACTION_RECONNECT_STATE = "action_reconnect_state";

    /**
     * 已登录的连接，未登录或已退出时为 null
     */
    public static XMPPTCPConnection connection;
    /**
     * 当前用户的黑名单
     */
    public static List<Black> blackList = new ArrayList<>();
    /**
     * 黑名单，按 blackJid（用户 jid + "/" + 聊天服务器域名）查找
     */
    public static Map<String, Black> blackMap = new HashMap<>();

    /**
     * Bound to the main looper, so results from the login thread are applied on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 正在登录
     */
    private static boolean logging = false;

    /**
     * 用已登录的帐号和密码在子线程登录聊天服务器（服务器支持时走 TLS），失败时重试，结果以 action_reconnect_state 广播
     */
    public static void login() {
        final String account = SpFile.getString("account");
        final String password = SpFile.getString("pwd");
        // If Utils.isnotNull rejects the account or password, or a login is already running, the
        // method returns at once and sends no broadcast.
        if (!Utils.isnotNull(account) || !Utils.isnotNull(password) || logging) {
            return;
        }
        // Set before the thread starts and cleared only in the posted main-thread block, so it
        // stays true through every retry.
        logging = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                XMPPTCPConnection logged = null;
                // Stops at the first success; with LOGIN_TRIES at 5, five failures in a row leave
                // logged null. There is no pause between tries.
                for (int i = 0; i < LOGIN_TRIES && logged == null; i++) {
                    // A new connection is built for each try. Integer.getInteger returns PORT when
                    // the system property is unset or is not a number.
                    XMPPTCPConnection conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                            .setServiceName(Config.XMPP_URL)
                            .setHost(Config.XMPP_URL)
                            .setPort(Integer.getInteger("dravevel.xmpp.port", PORT))
                            .setUsernameAndPassword(account, password)
                            .build());
                    try {
                        conn.connect();
                        conn.login();
                        logged = conn;
                    } catch (Exception e) {
                        Log.e("聊天登录失败----" + e.toString());
                        // The failed connection is disconnected before the next try builds another
                        // one.
                        conn.disconnect();
                    }
                }
                // Copied into a final local so that the posted Runnable can capture it.
                final XMPPTCPConnection conn = logged;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        logging = false;
                        boolean state = conn != null;
                        if (state) {
                            connection = conn;
                            // The blacklist is fetched only after a successful login, for the jid
                            // the server assigned to this session.
                            getBlackList(conn.getUser());
                        }
                        Context context = IApplication.getInstance();
                        Intent intent = new Intent(ACTION_RECONNECT_STATE);
                        // setPackage limits the broadcast to receivers inside this app.
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("reconnect_state", state);
                        context.sendBroadcast(intent);
                    }
                });
            }
        }).start();
    }

    /**
     * 读取黑名单，放进 blackList 和 blackMap
     *
     * @param userJid 当前用户的 jid
     */
    public static void getBlackList(String userJid) {
        RequestData.getBlackList(userJid, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A nonzero code leaves the previous list and map untouched.
                    if (json.getInt("code") != 0) {
                        return;
                    }
                    JSONArray datas = json.optJSONArray("datas");
                    Gson gson = new Gson();
                    // The list is refilled in place: screens keep a reference to it.
                    blackList.clear();
                    blackMap.clear();
                    // A missing datas array leaves both collections empty. Two entries with the
                    // same blackJid both stay in the list, but the map keeps only the later one.
                    for (int i = 0; datas != null && i < datas.length(); i++) {
                        Black black = gson.fromJson(datas.getJSONObject(i).toString(), Black.class);
                        blackList.add(black);
                        blackMap.put(black.getBlackJid(), black);
                    }
                } catch (Exception e) {
                    // A parse failure partway through the array keeps the entries already added.
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e(e.toString());
            }

            @Override
            public void finish() {
            }
        });
    }
}
