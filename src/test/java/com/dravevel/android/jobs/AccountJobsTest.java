/*
 * Drives the app's account screens under Robolectric against the test backend. Each test first
 * sets its own starting point with consentedLoggedOut, loginAs or newAccount. It then checks three
 * things: the latest toast, what SpFile holds (account, token, union id) and what the backend
 * answers through api(...). SMS codes are read back from the backend after sendCode, so register,
 * reset and bind flows are typed as a user would type them. A move to another screen is followed
 * through the intent the activity started, which the test then launches itself.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.common.AESEncryptUtil;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.mine.BindPhoneActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.MineActivity;
import com.dravevel.android.ui.mine.RegisterActivity;
import com.dravevel.android.ui.mine.RelationAcountActivity;
import com.dravevel.android.ui.mine.SettingPwdActivity;
import com.dravevel.android.ui.mine.SuccessActivity;
import com.dravevel.android.ui.mine.UpdatePwdActivity;
import com.dravevel.android.ui.mine.interact.CollectActivity;
import com.dravevel.android.ui.mine.interact.CommentActivity;
import com.dravevel.android.ui.mine.interact.ThumbActivity;
import com.dravevel.android.ui.mine.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Log in, register, reset the password, QQ/WeChat login and binding a phone, my lists, profile,
 * password and phone, log out, cancel the account, linked accounts.
 */
public class AccountJobsTest extends AppTestBase {

    /** Account and password typed, agreement ticked: the session is stored and the screen closes. */
    @Test
    public void logIn() {
        consentedLoggedOut();
        // launch returns the ActivityController, and get() gives the activity it created.
        LoginActivity a = launch(LoginActivity.class, null).get();
        ((CheckBox) a.findViewById(id("check"))).setChecked(true);
        typeIn(a, "mine_login_user", "13800000001");
        typeIn(a, "mine_login_pwd", "pingshan1");
        click(a, "mine_login_login");
        // The screen finishing is the sign of success. It is waited for, up to 10000 ms, because
        // it follows the backend's answer rather than the click itself.
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The account is stored exactly as typed. The token comes from the backend, so only its
        // being non-empty is checked.
        assertEquals("13800000001", SpFile.getString("account"));
        assertFalse(SpFile.getString("token").isEmpty());
    }

    /** Login refuses: agreement unticked, empty account, empty password, wrong password. */
    @Test
    public void logInRefused() {
        consentedLoggedOut();
        LoginActivity a = launch(LoginActivity.class, null).get();
        typeIn(a, "mine_login_user", "13800000001");
        typeIn(a, "mine_login_pwd", "pingshan1");
        click(a, "mine_login_login");
        // Account and password are both filled here, so this toast shows that the agreement is
        // checked before either field.
        assertEquals("请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(id("check"))).setChecked(true);
        // From here each step leaves exactly one thing wrong: the password is still filled while
        // the account is empty, then the account is filled while the password is empty.
        typeIn(a, "mine_login_user", "");
        click(a, "mine_login_login");
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
        typeIn(a, "mine_login_user", "13800000001");
        typeIn(a, "mine_login_pwd", "");
        click(a, "mine_login_login");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        typeIn(a, "mine_login_pwd", "wrong-pass");
        click(a, "mine_login_login");
        // Only the wrong password reaches the backend, so its toast is waited for instead of read
        // at once.
        assertTrue(waitFor(() -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(a.isFinishing());
        // The token stays the empty string: the refused attempt stored no session.
        assertEquals("", SpFile.getString("token"));
    }

    /** LoginActivity -> 注册: phone, the SMS code sent, a password: the account exists and logs in. */
    @Test
    public void register() {
        consentedLoggedOut();
        LoginActivity login = launch(LoginActivity.class, null).get();
        click(login, "mine_login_register");
        RegisterActivity a = opened(login, RegisterActivity.class);
        String phone = "13912340001";
        typeIn(a, "mine_register_phone", phone);
        // The code typed next is whatever the backend recorded for this phone after sendCode
        // pressed the send button.
        sendCode(a, "mine_register_send_message", phone);
        typeIn(a, "mine_register_test", backend.lastSmsCode(phone));
        // The register screen reuses the login screen's password field id.
        typeIn(a, "mine_login_pwd", "newpass1");
        ((CheckBox) a.findViewById(id("check"))).setChecked(true);
        click(a, "mine_register_next");
        assertTrue(waitFor(a::isFinishing, 10000));
        // On success the register screen hands over to LoginActivity and closes.
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Registration is proved on the backend: the new phone and password now yield a non-empty
        // token.
        assertFalse(loginAs(phone, "newpass1").isEmpty());
    }

    /** Registration refuses: empty or invalid phone, empty or wrong code, a password under 6 characters. */
    @Test
    public void registerRefused() {
        consentedLoggedOut();
        // The screen is opened directly with type 0, so no LoginActivity is needed; the bind-phone
        // test below uses type 2.
        Intent intent = new Intent().putExtra("type", 0);
        RegisterActivity a = launch(RegisterActivity.class, intent).get();
        ((CheckBox) a.findViewById(id("check"))).setChecked(true);
        click(a, "mine_register_send_message");
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        // Seven digits pass the empty check but fail the phone-format check.
        typeIn(a, "mine_register_phone", "1391234");
        click(a, "mine_register_send_message");
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        String phone = "13912340002";
        typeIn(a, "mine_register_phone", phone);
        sendCode(a, "mine_register_send_message", phone);
        // Phone and password are valid but no code is typed, so the code check is the one that
        // fires.
        typeIn(a, "mine_login_pwd", "newpass1");
        click(a, "mine_register_next");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // wrongCode builds, from the issued code, one that the backend must refuse.
        typeIn(a, "mine_register_test", wrongCode(backend.lastSmsCode(phone)));
        click(a, "mine_register_next");
        assertTrue(waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        typeIn(a, "mine_register_test", backend.lastSmsCode(phone));
        // The code is now right, and "12345" is five characters, one short of the six the toast
        // asks for; this check is waited for, like the code check before it.
        typeIn(a, "mine_login_pwd", "12345");
        click(a, "mine_register_next");
        assertTrue(waitFor(() -> "请输入长度不小于6位的密码！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(a.isFinishing());
        // None of the refused steps created the account: the backend still reports exist 0 for the
        // phone.
        assertTrue(api(Constant.ACCOUNT_EXIST, "account", phone).contains("\"exist\":0"));
    }

    /** LoginActivity -> 忘记密码: phone, code, new password; then the new one logs in, the old one no longer. */
    @Test
    public void resetPassword() {
        // newAccount returns the phone it registered, so the account already exists with oldpass1
        // before the screen opens.
        String phone = newAccount("13912340003", "oldpass1");
        consentedLoggedOut();
        LoginActivity login = launch(LoginActivity.class, null).get();
        click(login, "mine_login_find_pwd");
        RegisterActivity a = opened(login, RegisterActivity.class);
        // The same RegisterActivity serves the reset flow; its title shows the mode LoginActivity
        // opened it in.
        assertEquals("找回密码", textOf(a, "register_title"));
        typeIn(a, "mine_register_phone", phone);
        sendCode(a, "mine_register_send_message", phone);
        typeIn(a, "mine_register_test", backend.lastSmsCode(phone));
        typeIn(a, "mine_login_pwd", "newpass2");
        click(a, "mine_register_next");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertFalse(loginAs(phone, "newpass2").isEmpty());
        // The old password is sent encrypted, as the login call takes it, and the backend must now
        // refuse it.
        assertTrue(api(Constant.LOGIN, "account", phone, "password", encrypt("oldpass1")).contains("账号或密码不正确"));
    }

    /**
     * QQ answers through its stand-in (no QQ here), WeChat's real SDK finds no WeChat app; a
     * WeChat identity that reached the app (as the WeChat callback stores it) binds a new phone and
     * logs in, and an existing account's phone goes on to set its password.
     */
    @Test
    public void thirdPartyLoginAndBindPhone() {
        consentedLoggedOut();
        LoginActivity login = launch(LoginActivity.class, null).get();
        ((CheckBox) login.findViewById(id("check"))).setChecked(true);
        // QQ sign-in ends at once in an authorization-error toast.
        click(login, "mine_login_qq");
        assertEquals("授权出错", ShadowToast.getTextOfLatestToast());
        // With no WeChat app the SDK starts nothing, and the login screen stays open.
        click(login, "mine_login_wechat");
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());

        // The union id is put where the WeChat callback stores it; type 2 with wechat "2" opens
        // the register screen in bind-phone mode.
        SpFile.putString(Constant.WECHAT_UNIONID, "wx-union-45");
        Intent intent = new Intent().putExtra("type", 2).putExtra("wechat", "2");
        RegisterActivity a = launch(RegisterActivity.class, intent).get();
        assertEquals("绑定手机号", textOf(a, "register_title"));
        String phone = "13912340004";
        typeIn(a, "mine_register_phone", phone);
        sendCode(a, "mine_register_send_message", phone);
        typeIn(a, "mine_register_test", backend.lastSmsCode(phone));
        typeIn(a, "mine_login_pwd", "wxpass45");
        click(a, "mine_register_next");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals(phone, SpFile.getString("account"));
        // The backend now lists this union id as bound: status 0 for type 2.
        assertTrue(api(Constant.BINDING_INFO, "thirdAccount", "wx-union-45", "type", "2").contains("\"status\":0"));

        // a phone that has an account: SettingPwdActivity takes its password, then SuccessActivity
        SpFile.putString(Constant.WECHAT_UNIONID, "wx-union-45b");
        // A second union id and an existing account are set up, so the same flow takes the branch
        // for a phone that already has an account.
        String existing = newAccount("13912340005", "oldpass5");
        // The intent from the first run is reused; only the stored union id and the phone differ.
        RegisterActivity b = launch(RegisterActivity.class, intent).get();
        typeIn(b, "mine_register_phone", existing);
        sendCode(b, "mine_register_send_message", existing);
        typeIn(b, "mine_register_test", backend.lastSmsCode(existing));
        // No password is typed. For an existing account the screen starts SettingPwdActivity
        // instead of finishing the binding itself.
        click(b, "mine_register_next");
        assertTrue(waitFor(b::isFinishing, 10000));
        Intent next = nextStarted(b);
        assertEquals(SettingPwdActivity.class.getName(), next.getComponent().getClassName());
        SettingPwdActivity s = launch(SettingPwdActivity.class, next).get();
        // The account's existing password is typed in both fields.
        typeIn(s, "mine_setting_pwd", "oldpass5");
        typeIn(s, "mine_setting_pwd_re", "oldpass5");
        click(s, "mine_setting_pwd_sure");
        assertTrue(waitFor(s::isFinishing, 10000));
        assertEquals(SuccessActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        // The stored session belongs to the existing account, and the new union id is bound to it.
        assertEquals(existing, SpFile.getString("account"));
        assertTrue(api(Constant.BINDING_INFO, "thirdAccount", "wx-union-45b", "type", "2").contains("\"status\":0"));
    }

    /** My favourites, my reviews and my likes list what the account holds. */
    @Test
    public void myLists() {
        String phone = newAccount("13912340006", "listpass");
        String token = loginAs(phone, "listpass");
        // The account's entries are made straight through the backend: a favourite of item 1, a
        // like of item 2 and a four-star review of item 3, so each list has exactly one known
        // entry.
        api(Constant.SAVE_ENSHRINE, "token", token, "sourceType", Constant.SCENERY_SOURCE_TYPE, "reId", "1");
        api(Constant.SAVE_THUMB, "token", token, "sourceType", Constant.SCENERY_SOURCE_TYPE, "reId", "2");
        api("/api/gov/app/comment/saveComment", "token", token, "sourceType", Constant.SCENERY_SOURCE_TYPE, "reId", "3",
                "star", "4", "comment", "青龙观值得一看。");
        Activity collect = launch(CollectActivity.class, null).get();
        // Item 1's name appearing, together with the one-entry count line, ties the favourites
        // list to the favourite saved above.
        assertTrue(waitShown(collect, "西柏坡纪念馆"));
        assertNotNull(findText(collect.getWindow().getDecorView(), "共1条收藏"));
        Activity thumb = launch(ThumbActivity.class, null).get();
        assertTrue(waitShown(thumb, "驼梁风景区"));
        Activity comment = launch(CommentActivity.class, null).get();
        assertTrue(waitShown(comment, "青龙观值得一看。"));
        // The review's star value 4 is shown as text.
        assertNotNull(findText(comment.getWindow().getDecorView(), "4星"));
    }

    /** Edit the nickname, change the password, bind a phone: MineActivity shows them, the new password logs in. */
    @Test
    public void editProfilePasswordAndPhone() {
        String phone = newAccount("13912340007", "editpass");
        loginAs(phone, "editpass");
        // The controller is kept so that MineActivity can be paused and resumed later, to show the
        // newly bound phone.
        ActivityController<MineActivity> mineScreen = launch(MineActivity.class, null);
        MineActivity mine = mineScreen.get();
        click(mine, "ll_nick_name");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(dialog).getView()).setText("太行新游客");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "太行新游客".equals(textOf(mine, "tv_nickname")), 10000));
        // The new nickname is also stored locally under WECHAT_USERNICKNAME.
        assertEquals("太行新游客", SpFile.getString(Constant.WECHAT_USERNICKNAME));

        click(mine, "mine_edit_pwd");
        UpdatePwdActivity pwd = opened(mine, UpdatePwdActivity.class);
        typeIn(pwd, "update_pwd_old", "editpass");
        typeIn(pwd, "update_pwd_new", "editpass2");
        typeIn(pwd, "update_pwd_renew", "editpass2");
        click(pwd, "update_pwd_save");
        assertTrue(waitFor(pwd::isFinishing, 10000));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        click(mine, "ll_phone_num");
        BindPhoneActivity bind = opened(mine, BindPhoneActivity.class);
        String newPhone = "13912340017";
        typeIn(bind, "et_bind_phone", newPhone);
        sendCode(bind, "tv_bind_phone_send", newPhone);
        typeIn(bind, "et_bind_phone_code", backend.lastSmsCode(newPhone));
        click(bind, "tv_bind_phone_commit");
        assertTrue(waitFor(bind::isFinishing, 10000));
        // After the bind screen closes, MineActivity is paused and resumed; the check then waits
        // for the last four digits of 13912340017.
        mineScreen.pause().resume();
        assertTrue(waitFor(() -> textOf(mine, "tv_phone_num").endsWith("0017"), 10000));
        // Login still uses the original phone as account name, now with the new password.
        assertFalse(loginAs(phone, "editpass2").isEmpty());
    }

    /** Changing the password refuses a missing old one, a short or unrepeated new one, a wrong old one. */
    @Test
    public void changePasswordRefused() {
        // A data-set account is safe to use here because every attempt below is refused, so its
        // password never changes.
        loginAs("13800000002", "pingshan2");
        UpdatePwdActivity a = launch(UpdatePwdActivity.class, null).get();
        // With all fields empty, the old password is checked first.
        click(a, "update_pwd_save");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        typeIn(a, "update_pwd_old", "pingshan2");
        // "short" is five characters, under the six the toast asks for.
        typeIn(a, "update_pwd_new", "short");
        click(a, "update_pwd_save");
        assertEquals("请输入长度不小于6位的密码！", ShadowToast.getTextOfLatestToast());
        typeIn(a, "update_pwd_new", "pingshan22");
        // The repeat differs from the new password by its last digit.
        typeIn(a, "update_pwd_renew", "pingshan23");
        click(a, "update_pwd_save");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // Every local check now passes and only the old password is wrong, which only the backend
        // can tell, so this toast is waited for.
        typeIn(a, "update_pwd_old", "not-mine");
        typeIn(a, "update_pwd_renew", "pingshan22");
        click(a, "update_pwd_save");
        assertTrue(waitFor(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(a.isFinishing());
    }

    /** 设置 -> 退出 -> 确定: the session is cleared and LoginActivity opens. */
    @Test
    public void logOut() {
        loginAs("13800000001", "pingshan1");
        SettingActivity a = launch(SettingActivity.class, null).get();
        click(a, "setting_app_exit");
        // The session is cleared only after the confirmation dialog is accepted.
        confirmDialog();
        assertTrue(waitFor(() -> SpFile.getString("token").isEmpty(), 10000));
        // The account is cleared to the empty string along with the token.
        assertEquals("", SpFile.getString("account"));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** 设置 -> 注销账号 -> 确定: the account is gone; refused when logged out. */
    @Test
    public void cancelAccount() {
        String phone = newAccount("13912340008", "gonepass");
        loginAs(phone, "gonepass");
        SettingActivity a = launch(SettingActivity.class, null).get();
        click(a, "setting_cancle");
        confirmDialog();
        assertTrue(waitFor(() -> SpFile.getString("token").isEmpty(), 10000));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The backend confirms that the cancelled phone no longer exists.
        assertTrue(api(Constant.ACCOUNT_EXIST, "account", phone).contains("\"exist\":0"));

        // A second settings screen, opened now that no token is stored.
        SettingActivity b = launch(SettingActivity.class, null).get();
        // The shadow's record of dialogs is cleared, so the null check below proves this press
        // showed no confirmation dialog.
        ShadowAlertDialog.reset();
        click(b, "setting_cancle");
        assertEquals("登录账户后才能注销", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * RelationAcountActivity: unlinking the linked WeChat account; linking QQ goes through
     * its stand-in (no QQ here), linking WeChat through the real SDK (no WeChat app).
     */
    @Test
    public void linkAndUnlinkAccounts() {
        String phone = newAccount("13912340009", "linkpass");
        // The WeChat link is made on the backend and its union id stored under "unionid", so the
        // screen opens with WeChat already linked.
        api(Constant.BIND_ACCOUNT, "thirdAccount", "wx-union-70", "phone", phone, "type", "2");
        loginAs(phone, "linkpass");
        SpFile.putString("unionid", "wx-union-70");
        RelationAcountActivity a = launch(RelationAcountActivity.class, null).get();
        assertEquals("解除绑定", textOf(a, "txt_wechat"));
        assertEquals("立即绑定", textOf(a, "txt_qq"));
        click(a, "txt_wechat");
        assertTrue(waitFor(() -> "立即绑定".equals(textOf(a, "txt_wechat")), 10000));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpFile.getString("unionid"));
        // After unlinking, the backend reports status 1 for the union id, where the tests above
        // see 0 while it is bound.
        assertTrue(api(Constant.BINDING_INFO, "thirdAccount", "wx-union-70", "type", "2").contains("\"status\":1"));
        click(a, "txt_qq");
        assertEquals("授权出错", ShadowToast.getTextOfLatestToast());
        // A fresh screen now offers WeChat linking, which goes to the SDK and starts nothing.
        RelationAcountActivity b = launch(RelationAcountActivity.class, null).get();
        click(b, "txt_wechat");
        assertNull(nextStarted(b));
    }

    // ---- helpers ----

    private static String encrypt(String password) {
        // The checked exception of AESEncryptUtil.Encrypt is wrapped in an AssertionError, so
        // encrypt can be called inline in an api(...) argument list and a failed encryption fails
        // the test.
        try {
            return AESEncryptUtil.Encrypt(password);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
