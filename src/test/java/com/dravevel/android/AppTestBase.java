package com.dravevel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend replacement (stubs/server), started once per
 * JVM on 127.0.0.1 by AppTestRunner; Config reaches it through the "dravevel.backend" setting, the
 * vendor hosts through the proxy setting. Helpers to wait for the network, find and tap views.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive meanwhile); the
     * looper's clock moves on as real time passes, so delayed messages come due as on a device.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets background requests finish for a while. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        Intent i = intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, i).setup();
    }

    /** The activity the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static int id(String name) {
        // getIdentifier reads a name of digits as an id's number: only an identifier names an id
        return !name.matches("[A-Za-z_]\\w*") ? 0 : RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The first shown view whose text is the given one, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Logs in through the app's LoginActivity as a user would (consent given as SplashActivity
     * stores and starts it, agreement ticked, account and password typed, 登录 tapped); returns the token it stores.
     */
    public static String loginAs(String account, String password) {
        SpFile.putBoolean("is_first_agree_new", true);
        SpFile.putBoolean("isSecret", true);
        com.dravevel.android.base.IApplication.getInstance().initNeedPrivateSDK();
        SpFile.putString("token", "");
        ActivityController<com.dravevel.android.ui.mine.LoginActivity> c = launch(com.dravevel.android.ui.mine.LoginActivity.class, null);
        Activity a = c.get();
        ((android.widget.CheckBox) a.findViewById(id("check"))).setChecked(true);
        ((TextView) a.findViewById(id("mine_login_user"))).setText(account);
        ((TextView) a.findViewById(id("mine_login_pwd"))).setText(password);
        a.findViewById(id("mine_login_login")).performClick();
        if (!waitFor(() -> !SpFile.getString("token").isEmpty(), 10000)) {
            throw new AssertionError("login refused: " + account);
        }
        c.pause().stop().destroy();
        return SpFile.getString("token");
    }

    /**
     * Starts the chat server (XmppTestServer, once per JVM) before the app logs in to it: the
     * app's XMPP client finds it through the "dravevel.xmpp.port" setting.
     */
    public static XmppTestServer startXmpp() throws Exception {
        return XmppTestServer.shared();
    }

    /** Consent given, as SplashActivity stores it after 同意, and the SDKs it then starts. */
    public void consented() {
        SpFile.putBoolean("is_first_agree_new", true);
        SpFile.putBoolean("isSecret", true);
        com.dravevel.android.base.IApplication.getInstance().initNeedPrivateSDK();
    }

    /**
     * ButterKnife's click debounce is re-armed by a post to the main looper; a test that ended
     * before that post ran would leave every later @OnClick of the JVM ignored.
     */
    @org.junit.Before
    public void rearmClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the requests a test leaves in flight end on its own main looper: an xUtils request that
     * finds a cached answer parks its pool thread until the main thread has taken that answer, and
     * the looper is reset between tests, which would strand the thread (after five, every later
     * xUtils request of the JVM waits for ever).
     */
    @org.junit.After
    public void finishRequests() throws Exception {
        // requests with a cache callback (the app's HttpCallBack) run on the cache executor, the others on the http one
        for (String name : new String[]{"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
            java.lang.reflect.Field f = org.xutils.http.HttpTask.class.getDeclaredField(name);
            f.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor pool = ((org.xutils.common.task.PriorityExecutor) f.get(null)).getThreadPoolExecutor();
            waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty(), 10000);
        }
        shadowOf(Looper.getMainLooper()).idle(); // the answers the last requests posted
    }

    /** The screen the activity opened, launched with the intent it was given. */
    public static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertNotNull(cls.getSimpleName() + " not opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next).get();
    }

    /** Consent given, no one logged in. */
    public void consentedLoggedOut() {
        consented();
        SpFile.putString("token", "");
    }

    /** Types the text into the view with the id. */
    public static void typeIn(Activity a, String id, String text) {
        ((TextView) a.findViewById(id(id))).setText(text);
    }

    /** The text of the view with the id. */
    public static String textOf(Activity a, String id) {
        return ((TextView) a.findViewById(id(id))).getText().toString();
    }

    /** Taps the view with the id, then lets the click's own follow-ups (and the debounce) run. */
    public static void click(Activity a, String id) {
        a.findViewById(id(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the latest dialog, then lets its follow-ups run. */
    public static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 获取验证码 and waits until the backend has sent a code to the phone. */
    public static void sendCode(Activity a, String id, String phone) {
        ShadowToast.reset();
        click(a, id);
        assertTrue(waitFor(() -> "验证码发送成功,请查看短信".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNotNull(backend.lastSmsCode(phone));
    }

    /** The code with its first digit changed. */
    public static String wrongCode(String code) {
        return (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
    }

    /** Whether the text shows on the activity's screen within 10 s. */
    public static boolean waitShown(Activity a, String text) {
        return waitFor(() -> findText(a.getWindow().getDecorView(), text) != null, 10000);
    }

    /** Whether a view showing exactly the text is on screen. */
    public static boolean shows(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        return v != null && v.isShown();
    }

    /** The child of the list (a RecyclerView's item) that shows the text, once one does. */
    public static View childShowing(ViewGroup list, String text) {
        assertTrue(waitFor(() -> findText(list, text) != null, 10000));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /** A fresh account, registered at the backend as RegisterActivity does it. */
    public static String newAccount(String phone, String password) {
        api(Constant.SEND_MSG, "phone", phone, "type", Constant.REGISTER_TYPE);
        assertTrue(api(Constant.REGISTER, "account", phone, "password", password, "msgCode", backend.lastSmsCode(phone)).contains("\"code\":0"));
        return phone;
    }

    /** Calls the backend directly (setup and checks), returning its answer (an error status's too). */
    public static String api(String path, String... params) {
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                q.append(i == 0 ? "?" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path + q).openConnection(Proxy.NO_PROXY);
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The body of a GET (path and query) on the backend replacement; an error status fails. */
    public static String fetch(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
