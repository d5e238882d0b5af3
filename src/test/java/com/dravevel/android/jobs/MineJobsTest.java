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
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.guide.complaint.MyComplaintActivity;
import com.dravevel.android.ui.guide.complaint.OnlineComplaintQueryActivity;
import com.dravevel.android.ui.guide.complaint.OnlinecomplaintContentActivity;
import com.dravevel.android.ui.guide.opinion.OpinionActivity;
import com.dravevel.android.ui.mine.TabMineFragment;
import com.dravevel.android.ui.mine.contact.ContactActivity;
import com.dravevel.android.ui.mine.online.MessageDetailActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageListActivity;
import com.dravevel.android.ui.mine.setting.AboutActivity;
import com.dravevel.android.ui.mine.setting.MessageSettingActivity;
import com.dravevel.android.ui.mine.setting.SettingActivity;
import com.dravevel.android.ui.mine.setting.VersionActivity;
import com.dravevel.android.ui.product.AddAddressActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * J46 frequent travellers, J47 delivery addresses, J50 my complaints, J51 online messages, J52
 * feedback, J54 settings, J71 complaints queried by phone and SMS code.
 */
public class MineJobsTest extends AppTestBase {

    /** J46: 常用信息: add a traveller, then edit it; the list shows each change. */
    @Test
    public void frequentTravellers() {
        loginAs(newAccount("13912340101", "travel01"), "travel01");
        ActivityController<ContactActivity> list = launch(ContactActivity.class, null);
        ContactActivity a = list.get();
        tap(a, "tv_add");
        Activity add = opened(a, com.dravevel.android.ui.scenic.AddContactActivity.class);
        type(add, "et_add_contact_name", "张三");
        type(add, "et_add_contact_phone", "139 1234 5678");
        type(add, "et_add_contact_idcard", "130131199001011234");
        tap(add, "tv_add_contact_save");
        assertTrue(waitFor(() -> "新增联系人成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        list.pause().resume();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "张三") != null, 10000));
        assertNotNull(findText(a.getWindow().getDecorView(), "13912345678"));

        rowButton(a, "张三", "item_contact_edit").performClick();
        Activity edit = opened(a, com.dravevel.android.ui.mine.contact.AddContactActivity.class);
        assertEquals("13912345678", text(edit, "add_contact_phone"));
        type(edit, "add_contact_name", "张三丰");
        tap(edit, "add_contact_save");
        assertTrue(waitFor(edit::isFinishing, 10000));
        list.pause().resume();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "张三丰") != null, 10000));
        assertNull(findText(a.getWindow().getDecorView(), "张三"));
    }

    /** J46's checks: name and phone are required (add and edit), and the phone must be a mobile number. */
    @Test
    public void travellerChecks() {
        loginAs("13800000002", "pingshan2");
        Activity add = launch(com.dravevel.android.ui.scenic.AddContactActivity.class, null).get();
        type(add, "et_add_contact_phone", "13912345678");
        tap(add, "tv_add_contact_save");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        add = launch(com.dravevel.android.ui.scenic.AddContactActivity.class, null).get();
        type(add, "et_add_contact_name", "李四");
        tap(add, "tv_add_contact_save");
        assertEquals("请输入您的联系电话", ShadowToast.getTextOfLatestToast());

        Activity edit = launch(com.dravevel.android.ui.mine.contact.AddContactActivity.class, null).get();
        type(edit, "add_contact_phone", "13912345678");
        tap(edit, "add_contact_save");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(edit, "add_contact_name", "李四");
        type(edit, "add_contact_phone", "");
        tap(edit, "add_contact_save");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(edit, "add_contact_phone", "1234");
        tap(edit, "add_contact_save");
        assertTrue(waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(edit.isFinishing());
    }

    /** J47: 常用信息 -> 收货地址: add two addresses (the second as default), edit the first and make it the default. */
    @Test
    public void deliveryAddresses() {
        loginAs(newAccount("13912340102", "address2"), "address2");
        assertTrue(waitFor(() -> !IApplication.options1Items.isEmpty(), 10000));
        ActivityController<ContactActivity> list = launch(ContactActivity.class, null);
        ContactActivity a = list.get();
        tap(a, "ll_usual_address");
        assertEquals("新增收货地址", text(a, "tv_add"));

        addAddress(a, "王五", "13912340111", "西柏坡镇1号", false);
        list.pause().resume();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "西柏坡镇1号") != null, 10000));
        addAddress(a, "赵六", "13912340112", "温塘镇2号", true);
        list.pause().resume();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "温塘镇2号") != null, 10000));
        assertEquals("默认地址", text(row(a, "赵六"), "tv_id_or_address"));
        assertEquals("联系地址", text(row(a, "王五"), "tv_id_or_address"));

        rowButton(a, "王五", "item_contact_edit").performClick();
        AddAddressActivity edit = opened(a, AddAddressActivity.class);
        assertEquals("西柏坡镇1号", text(edit, "et_add_address_address"));
        type(edit, "et_add_address_address", "西柏坡镇3号");
        tap(edit, "ll_tag");
        tap(edit, "tv_add_address_save");
        assertTrue(waitFor(edit::isFinishing, 10000));
        list.pause().resume();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "西柏坡镇3号") != null, 10000));
        assertEquals("默认地址", text(row(a, "王五"), "tv_id_or_address"));
        assertEquals("联系地址", text(row(a, "赵六"), "tv_id_or_address"));
    }

    /** J47's checks: every field is required, and the phone must be a mobile number. */
    @Test
    public void addressChecks() {
        loginAs("13800000002", "pingshan2");
        AddAddressActivity a = launch(AddAddressActivity.class, new Intent().putExtra("isAdd", true)).get();
        type(a, "et_add_address_phone", "1391234");
        tap(a, "tv_add_address_save");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(a, "et_add_address_phone", "13912340113");
        type(a, "et_add_address_name", "钱七");
        tap(a, "tv_add_address_save");
        assertEquals("地址信息有误!", ShadowToast.getTextOfLatestToast());
        type(a, "et_add_address_address", "岗南镇5号");
        tap(a, "tv_add_address_save");
        assertEquals("地址信息有误!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** J50: 我的投诉 lists the account's complaints by status (未受理, 已受理, 已处理). */
    @Test
    public void complaintsByStatus() {
        loginAs("13800000001", "pingshan1");
        MyComplaintActivity a = launch(MyComplaintActivity.class, null).get();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "暂无投诉") != null, 10000));
        tap(a, "rbtn_accept");
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "菜品价格与菜单不符") != null, 10000));
        tap(a, "rbtn_unfinish");
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "导游强制购物") != null, 10000));
        assertNull(findText(a.getWindow().getDecorView(), "菜品价格与菜单不符"));
    }

    /** J50: 我要投诉: a filed complaint then shows under 未受理. */
    @Test
    public void fileComplaint() {
        loginAs(newAccount("13912340103", "complain"), "complain");
        MyComplaintActivity list = launch(MyComplaintActivity.class, null).get();
        tap(list, "btn_complaint");
        Intent form = shadowOf(list).getNextStartedActivityForResult().intent;
        OnlinecomplaintContentActivity a = launch(OnlinecomplaintContentActivity.class, form).get();
        type(a, "edt_name", "孙八");
        type(a, "edt_phone", "13912340103");
        tap(a, "btn_submit");
        assertEquals("请输入被投诉单位", ShadowToast.getTextOfLatestToast());
        type(a, "edt_unit", "某景区售票处");
        type(a, "edt_title", "售票员态度恶劣");
        type(a, "edt_content", "购票时售票员出言不逊。");
        tap(a, "btn_submit");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(form, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(((CompoundButton) list.findViewById(id("rbtn_unfinish"))).isChecked());
        assertTrue(waitFor(() -> findText(list.getWindow().getDecorView(), "售票员态度恶劣") != null, 10000));
        assertNotNull(findText(list.getWindow().getDecorView(), "未受理"));
    }

    /** J51: the answered messages and a reply; leaving a message, which then shows among my own (the 西安 list). */
    @Test
    public void onlineMessages() {
        loginAs(newAccount("13912340104", "message4"), "message4");
        OnLineMessageListActivity a = launch(OnLineMessageListActivity.class, null).get();
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "建议增加景区直通车") != null, 10000));
        rowButton(a, "建议增加景区直通车", "item_msg_detail").performClick();
        MessageDetailActivity detail = opened(a, MessageDetailActivity.class);
        assertTrue(waitFor(() -> "感谢建议，旅游直通车已于6月开通。".equals(text(detail, "msg_detail_answer")), 10000));

        tap(a, "message_add");
        OnLineMessageActivity add = opened(a, OnLineMessageActivity.class);
        type(add, "et_online_message_name", "周九");
        type(add, "et_online_message_phone", "13912340104");
        tap(add, "on_line_message_save");
        assertEquals("请输入留言标题", ShadowToast.getTextOfLatestToast());
        type(add, "et_online_message_title", "希望增加停车位");
        type(add, "et_online_message_content", "节假日景区停车位紧张。");
        tap(add, "on_line_message_save");
        assertTrue(waitFor(add::isFinishing, 10000));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        String city = Config.CITY_NAME;
        try {
            Config.CITY_NAME = "西安";
            Activity mine = launch(OnLineMessageListActivity.class, null).get();
            assertTrue(waitFor(() -> findText(mine.getWindow().getDecorView(), "希望增加停车位") != null, 10000));
        } finally {
            Config.CITY_NAME = city;
        }
    }

    /** J52: 意见反馈: content and the account's phone are sent; empty content and a bad phone are refused. */
    @Test
    public void feedback() {
        loginAs(newAccount("13912340105", "opinion5"), "opinion5");
        OpinionActivity a = launch(OpinionActivity.class, null).get();
        assertEquals("13912340105", text(a, "et_opinion_phone"));
        tap(a, "tv_opinion_commit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(a, "et_opinion_content", "希望地图导览增加语音讲解。");
        type(a, "et_opinion_phone", "1391234");
        tap(a, "tv_opinion_commit");
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(a, "et_opinion_phone", "13912340105");
        tap(a, "tv_opinion_commit");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** J54: 设置: clear the cache, the comment and notification toggles, about, agreement, privacy policy. */
    @Test
    public void settings() {
        loginAs("13800000001", "pingshan1");
        SettingActivity a = launch(SettingActivity.class, null).get();
        tap(a, "setting_app_save_ll");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0M", text(a, "setting_app_save"));
        boolean comment = SpFile.getBoolean("tb_comment");
        tap(a, "tb_comment");
        assertEquals(!comment, SpFile.getBoolean("tb_comment"));

        tap(a, "setting_app_info");
        Activity news = opened(a, MessageSettingActivity.class);
        boolean tip = SpFile.getBoolean("tip_news");
        tap(news, "tip_news");
        tap(news, "tb_set");
        assertEquals(!tip, SpFile.getBoolean("tip_news"));
        Activity again = launch(MessageSettingActivity.class, null).get();
        assertEquals(!tip, ((CompoundButton) again.findViewById(id("tip_news"))).isChecked());
        assertEquals(SpFile.getBoolean("tb_set"), ((CompoundButton) again.findViewById(id("tb_set"))).isChecked());

        tap(a, "settting_app_about");
        Activity about = opened(a, AboutActivity.class);
        assertEquals(Config.about, text(about, "about_content"));

        assertTrue(waitFor(() -> {
            tap(a, "setting_regiest");
            Intent i = nextStarted(a);
            return i != null && "平山旅游用户服务协议".equals(i.getStringExtra("tag"));
        }, 10000));
        tap(a, "setting_private");
        Intent privacy = nextStarted(a);
        assertEquals(com.dravevel.android.ui.WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("CONTENT").endsWith("privacy_policy_pingshan.html"));
    }

    /** J54: 设置 -> 版本信息: the installed version; an older install is offered the update server's newest version. */
    @Test
    public void versionCheck() {
        loginAs("13800000001", "pingshan1");
        SettingActivity settings = launch(SettingActivity.class, null).get();
        tap(settings, "setting_app_version");
        VersionActivity a = opened(settings, VersionActivity.class);
        assertEquals("V1.0.0", text(a, "version_num"));
        ShadowAlertDialog.reset();
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 0;
        tap(a, "tv_check_new_version");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".apk"));
    }

    /** J71: not logged in: phone, SMS code and agreement open that phone's complaint list; a missing agreement or code, or a wrong code, is refused. */
    @Test
    public void queryComplaintsByPhone() {
        consented();
        SpFile.putString("token", "");
        TabMineFragment.isLogin = false;
        OnlineComplaintQueryActivity a = launch(OnlineComplaintQueryActivity.class, null).get();
        String phone = "13800000002";
        type(a, "edt_phone", phone);
        ShadowToast.reset();
        tap(a, "btn_sendCode");
        assertTrue(waitFor(() -> "验证码发送成功,请查看短信".equals(ShadowToast.getTextOfLatestToast()), 10000));
        tap(a, "btn_submit");
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(id("chb_agree"))).setChecked(true);
        tap(a, "btn_submit");
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        String code = backend.lastSmsCode(phone);
        type(a, "edt_phoneCode", (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        tap(a, "btn_submit");
        assertTrue(waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(nextStarted(a));
        type(a, "edt_phoneCode", code);
        tap(a, "btn_submit");
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent next = nextStarted(a);
        assertEquals(phone, next.getStringExtra("PHONE"));
        MyComplaintActivity list = launch(MyComplaintActivity.class, next).get();
        assertTrue(waitFor(() -> findText(list.getWindow().getDecorView(), "停车收费不明码标价") != null, 10000));
    }

    // ---- helpers ----

    /** The screen the activity opened, launched with the intent it was given. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertNotNull(cls.getSimpleName() + " not opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next).get();
    }

    private void addAddress(ContactActivity list, String name, String phone, String address, boolean isDefault) {
        tap(list, "tv_add");
        AddAddressActivity a = opened(list, AddAddressActivity.class);
        type(a, "et_add_address_name", name);
        type(a, "et_add_address_phone", phone);
        type(a, "et_add_address_address", address);
        tap(a, "tv_add_address_region");
        a.getWindow().getDecorView().findViewById(id("choose_date_sure")).performClick();
        assertTrue(waitFor(() -> !text(a, "tv_add_address_region").isEmpty() && !text(a, "tv_add_address_region").equals("请选择"), 10000));
        if (isDefault) {
            tap(a, "ll_tag");
        }
        tap(a, "tv_add_address_save");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals(10, shadowOf(a).getResultCode());
    }

    /** The list row showing the text. */
    private static View row(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return (View) v.getParent();
    }

    private static View rowButton(Activity a, String text, String id) {
        return row(a, text).findViewById(id(id));
    }

    private static void type(Activity a, String id, String text) {
        ((TextView) a.findViewById(id(id))).setText(text);
    }

    private static String text(Activity a, String id) {
        return ((TextView) a.findViewById(id(id))).getText().toString();
    }

    private static String text(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }

    /** Taps the view, then lets the click's own follow-ups (and the debounce) run. */
    private static void tap(Activity a, String id) {
        a.findViewById(id(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh account, registered at the backend as RegisterActivity does it. */
    private static String newAccount(String phone, String password) {
        api(Constant.SEND_MSG, "phone", phone, "type", Constant.REGISTER_TYPE);
        assertTrue(api(Constant.REGISTER, "account", phone, "password", password, "msgCode", backend.lastSmsCode(phone)).contains("\"code\":0"));
        return phone;
    }

    /** Calls the backend directly (setup), returning its answer. */
    private static String api(String path, String... params) {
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
}
