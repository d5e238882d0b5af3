/*
 * Drives the account ("mine") screens through Robolectric: each test logs in with a seeded or
 * freshly created account, or logs out, launches an activity, types into and clicks views found by
 * resource name, then asserts on the latest toast, on whether the activity is finishing, or on
 * text found in the window. Slow results are polled with waitFor for up to 10 seconds rather than
 * asserted at once. Forms opened from a list are taken from the list's started intent, and the
 * list is refreshed by pausing and resuming its ActivityController. Toasts, SpFile preferences,
 * Config.CITY_NAME and TabMineFragment.isLogin are process-wide, so each assertion reads the
 * latest toast right after its own click, and a changed static is put back in finally.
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
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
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


/**
 * Frequent travellers, delivery addresses, my complaints, online messages, feedback, settings,
 * complaints queried by phone and SMS code.
 */
public class MineJobsTest extends AppTestBase {

    /** 常用信息: add a traveller, then edit it; the list shows each change. */
    @Test
    public void frequentTravellers() {
        // A new account per test is used here, so the traveller list holds only what this test
        // adds.
        loginAs(newAccount("13912340101", "travel01"), "travel01");
        ActivityController<ContactActivity> list = launch(ContactActivity.class, null);
        ContactActivity a = list.get();
        click(a, "tv_add");
        // The add and edit forms are two different AddContactActivity classes: the one under
        // ui.scenic uses et_/tv_ ids, the one under ui.mine.contact uses add_contact_* ids and has
        // its own messages.
        Activity add = opened(a, com.dravevel.android.ui.scenic.AddContactActivity.class);
        typeIn(add, "et_add_contact_name", "张三");
        // The phone is typed with spaces, yet the row and the edit form later show "13912345678",
        // so the spaces are gone by the time the contact is stored.
        typeIn(add, "et_add_contact_phone", "139 1234 5678");
        typeIn(add, "et_add_contact_idcard", "130131199001011234");
        click(add, "tv_add_contact_save");
        assertTrue(waitFor(() -> "新增联系人成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Running onPause and onResume on the list is what makes it show the saved contact here;
        // without this the new row would not be awaited from a fresh load.
        list.pause().resume();
        assertTrue(waitShown(a, "张三"));
        assertNotNull(findText(a.getWindow().getDecorView(), "13912345678"));

        // rowButton looks for the edit icon only inside the row that shows this name.
        rowButton(a, "张三", "item_contact_edit").performClick();
        Activity edit = opened(a, com.dravevel.android.ui.mine.contact.AddContactActivity.class);
        assertEquals("13912345678", textOf(edit, "add_contact_phone"));
        typeIn(edit, "add_contact_name", "张三丰");
        click(edit, "add_contact_save");
        assertTrue(waitFor(edit::isFinishing, 10000));
        list.pause().resume();
        assertTrue(waitShown(a, "张三丰"));
        // The renamed row shows 张三丰, so this holds only if no view is left whose whole text is the
        // old name.
        assertNull(findText(a.getWindow().getDecorView(), "张三"));
    }

    /**
     * Frequent travellers: name and phone are required (add and edit), and the phone must be a mobile
     * number; a refused save keeps the add form open with what was typed.
     */
    @Test
    public void travellerChecks() {
        // A seeded account is enough here, since no save gets through.
        loginAs("13800000002", "pingshan2");
        Activity add = launch(com.dravevel.android.ui.scenic.AddContactActivity.class, null).get();
        typeIn(add, "et_add_contact_phone", "13912345678");
        click(add, "tv_add_contact_save");
        // A missing name is reported even though the phone is set, and the refused form stays open
        // with the typed phone intact.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals("13912345678", textOf(add, "et_add_contact_phone"));
        // A fresh launch gives an empty form, so only the name is filled and the phone check is
        // reached.
        add = launch(com.dravevel.android.ui.scenic.AddContactActivity.class, null).get();
        typeIn(add, "et_add_contact_name", "李四");
        click(add, "tv_add_contact_save");
        assertEquals("请输入您的联系电话", ShadowToast.getTextOfLatestToast());

        Activity edit = launch(com.dravevel.android.ui.mine.contact.AddContactActivity.class, null).get();
        typeIn(edit, "add_contact_phone", "13912345678");
        click(edit, "add_contact_save");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        typeIn(edit, "add_contact_name", "李四");
        typeIn(edit, "add_contact_phone", "");
        click(edit, "add_contact_save");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // "1234" passes the empty check but not the format check; the toast is awaited, not read
        // at once, so that check may finish later than the click.
        typeIn(edit, "add_contact_phone", "1234");
        click(edit, "add_contact_save");
        assertTrue(waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(edit.isFinishing());
    }

    /** 常用信息 -> 收货地址: add two addresses (the second as default), edit the first and make it the default, edit it again and it stays so. */
    @Test
    public void deliveryAddresses() {
        loginAs(newAccount("13912340102", "address2"), "address2");
        // Waits for the static IApplication.options1Items to be non-empty before any address form
        // opens its region picker in addAddress.
        assertTrue(waitFor(() -> !IApplication.options1Items.isEmpty(), 10000));
        ActivityController<ContactActivity> list = launch(ContactActivity.class, null);
        ContactActivity a = list.get();
        click(a, "ll_usual_address");
        // The same ContactActivity switches to addresses; the add button's label changing confirms
        // the switch happened.
        assertEquals("新增收货地址", textOf(a, "tv_add"));

        addAddress(a, "王五", "13912340111", "西柏坡镇1号", false);
        list.pause().resume();
        assertTrue(waitShown(a, "西柏坡镇1号"));
        addAddress(a, "赵六", "13912340112", "温塘镇2号", true);
        list.pause().resume();
        assertTrue(waitShown(a, "温塘镇2号"));
        // tv_id_or_address shows 默认地址 on the default row and 联系地址 on the others; adding 赵六 as
        // default leaves 王五 as a plain address.
        assertEquals("默认地址", text(row(a, "赵六"), "tv_id_or_address"));
        assertEquals("联系地址", text(row(a, "王五"), "tv_id_or_address"));

        rowButton(a, "王五", "item_contact_edit").performClick();
        AddAddressActivity edit = opened(a, AddAddressActivity.class);
        assertEquals("西柏坡镇1号", textOf(edit, "et_add_address_address"));
        typeIn(edit, "et_add_address_address", "西柏坡镇3号");
        // ll_tag toggles the default flag; after this save 王五 becomes the default and 赵六 loses it,
        // so only one default is shown at a time.
        click(edit, "ll_tag");
        click(edit, "tv_add_address_save");
        assertTrue(waitFor(edit::isFinishing, 10000));
        list.pause().resume();
        assertTrue(waitShown(a, "西柏坡镇3号"));
        assertEquals("默认地址", text(row(a, "王五"), "tv_id_or_address"));
        assertEquals("联系地址", text(row(a, "赵六"), "tv_id_or_address"));

        // This edit leaves ll_tag alone, so 王五 staying default shows the form loads the stored
        // flag rather than starting it off.
        rowButton(a, "王五", "item_contact_edit").performClick();
        AddAddressActivity again = opened(a, AddAddressActivity.class);
        typeIn(again, "et_add_address_address", "西柏坡镇4号");
        click(again, "tv_add_address_save");
        assertTrue(waitFor(again::isFinishing, 10000));
        list.pause().resume();
        assertTrue(waitShown(a, "西柏坡镇4号"));
        assertEquals("默认地址", text(row(a, "王五"), "tv_id_or_address"));
    }

    /** Delivery addresses: every field is required, and the phone must be a mobile number. */
    @Test
    public void addressChecks() {
        loginAs("13800000002", "pingshan2");
        // isAdd=true opens the form in add mode with empty fields.
        AddAddressActivity a = launch(AddAddressActivity.class, new Intent().putExtra("isAdd", true)).get();
        typeIn(a, "et_add_address_phone", "1391234");
        click(a, "tv_add_address_save");
        // Name and address are empty too, yet the phone message comes first, so the phone is
        // checked before the other fields.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        typeIn(a, "et_add_address_phone", "13912340113");
        typeIn(a, "et_add_address_name", "钱七");
        click(a, "tv_add_address_save");
        assertEquals("地址信息有误!", ShadowToast.getTextOfLatestToast());
        typeIn(a, "et_add_address_address", "岗南镇5号");
        click(a, "tv_add_address_save");
        // With name, phone and address filled but no region chosen the save is still refused, so
        // the region is required as well.
        assertEquals("地址信息有误!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** 我的投诉 lists the account's complaints by status (未受理, 已受理, 已处理). */
    @Test
    public void complaintsByStatus() {
        // The seeded account has nothing on the tab shown first, one complaint under rbtn_accept
        // and a different one under rbtn_unfinish.
        loginAs("13800000001", "pingshan1");
        MyComplaintActivity a = launch(MyComplaintActivity.class, null).get();
        assertTrue(waitShown(a, "暂无投诉"));
        click(a, "rbtn_accept");
        assertTrue(waitShown(a, "菜品价格与菜单不符"));
        click(a, "rbtn_unfinish");
        assertTrue(waitShown(a, "导游强制购物"));
        // Switching tabs replaces the list instead of adding to it.
        assertNull(findText(a.getWindow().getDecorView(), "菜品价格与菜单不符"));
    }

    /** A handled complaint shows when it was handled, not when it was filed. */
    @Test
    public void handledComplaintShowsWhenItWasHandled() {
        loginAs("13800000002", "pingshan2");
        MyComplaintActivity a = launch(MyComplaintActivity.class, null).get();
        assertTrue(waitShown(a, "停车收费不明码标价"));
        assertNotNull(findText(a.getWindow().getDecorView(), "2025-04-03 15:00:00"));
    }

    /** 我要投诉: a filed complaint then shows under 未受理. */
    @Test
    public void fileComplaint() {
        loginAs(newAccount("13912340103", "complain"), "complain");
        MyComplaintActivity list = launch(MyComplaintActivity.class, null).get();
        // btn_complaint starts the form for a result, so the intent is read with
        // getNextStartedActivityForResult instead of nextStarted.
        click(list, "btn_complaint");
        Intent form = shadowOf(list).getNextStartedActivityForResult().intent;
        OnlinecomplaintContentActivity a = launch(OnlinecomplaintContentActivity.class, form).get();
        typeIn(a, "edt_name", "孙八");
        typeIn(a, "edt_phone", "13912340103");
        click(a, "btn_submit");
        // Name and phone are set; the unit is the first missing field reported.
        assertEquals("请输入被投诉单位", ShadowToast.getTextOfLatestToast());
        typeIn(a, "edt_unit", "某景区售票处");
        typeIn(a, "edt_title", "售票员态度恶劣");
        typeIn(a, "edt_content", "购票时售票员出言不逊。");
        click(a, "btn_submit");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass the result back by itself, so the form's result code and
        // intent are handed to the list, which then checks rbtn_unfinish and reloads.
        shadowOf(list).receiveResult(form, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(((CompoundButton) list.findViewById(id("rbtn_unfinish"))).isChecked());
        assertTrue(waitShown(list, "售票员态度恶劣"));
        assertNotNull(findText(list.getWindow().getDecorView(), "未受理"));
    }

    /** The answered messages and a reply; leaving a message, which then shows among my own (the 西安 list). */
    @Test
    public void onlineMessages() {
        loginAs(newAccount("13912340104", "message4"), "message4");
        OnLineMessageListActivity a = launch(OnLineMessageListActivity.class, null).get();
        assertTrue(waitShown(a, "建议增加景区直通车"));
        rowButton(a, "建议增加景区直通车", "item_msg_detail").performClick();
        MessageDetailActivity detail = opened(a, MessageDetailActivity.class);
        // The answer text is loaded after the detail screen opens, hence the wait.
        assertTrue(waitFor(() -> "感谢建议，旅游直通车已于6月开通。".equals(textOf(detail, "msg_detail_answer")), 10000));

        click(a, "message_add");
        OnLineMessageActivity add = opened(a, OnLineMessageActivity.class);
        typeIn(add, "et_online_message_name", "周九");
        typeIn(add, "et_online_message_phone", "13912340104");
        click(add, "on_line_message_save");
        assertEquals("请输入留言标题", ShadowToast.getTextOfLatestToast());
        typeIn(add, "et_online_message_title", "希望增加停车位");
        typeIn(add, "et_online_message_content", "节假日景区停车位紧张。");
        click(add, "on_line_message_save");
        assertTrue(waitFor(add::isFinishing, 10000));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        // The test's own message only shows in the list under the city name 西安, so the static
        // Config.CITY_NAME is swapped and put back in finally, even when an assertion fails, so
        // later tests see the old value.
        String city = Config.CITY_NAME;
        try {
            Config.CITY_NAME = "西安";
            Activity mine = launch(OnLineMessageListActivity.class, null).get();
            assertTrue(waitShown(mine, "希望增加停车位"));
        } finally {
            Config.CITY_NAME = city;
        }
    }

    /** 意见反馈: content and the account's phone are sent; empty content and a bad phone are refused. */
    @Test
    public void feedback() {
        loginAs(newAccount("13912340105", "opinion5"), "opinion5");
        OpinionActivity a = launch(OpinionActivity.class, null).get();
        // The phone field is filled in from the logged-in account.
        assertEquals("13912340105", textOf(a, "et_opinion_phone"));
        click(a, "tv_opinion_commit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        typeIn(a, "et_opinion_content", "希望地图导览增加语音讲解。");
        typeIn(a, "et_opinion_phone", "1391234");
        click(a, "tv_opinion_commit");
        // This message ends in a full-width "！", unlike the address form's message with the same
        // wording.
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        typeIn(a, "et_opinion_phone", "13912340105");
        click(a, "tv_opinion_commit");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /** 设置: clear the cache, the comment and notification toggles, about, agreement, privacy policy. */
    @Test
    public void settings() {
        loginAs("13800000001", "pingshan1");
        SettingActivity a = launch(SettingActivity.class, null).get();
        click(a, "setting_app_save_ll");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the cache size label reads "0M".
        assertEquals("0M", textOf(a, "setting_app_save"));
        // The flag is read before the click so the check holds whatever state earlier tests left
        // in SpFile.
        boolean comment = SpFile.getBoolean("tb_comment");
        click(a, "tb_comment");
        assertEquals(!comment, SpFile.getBoolean("tb_comment"));

        click(a, "setting_app_info");
        Activity news = opened(a, MessageSettingActivity.class);
        boolean tip = SpFile.getBoolean("tip_news");
        click(news, "tip_news");
        // tip_news must come back flipped on a new screen; tb_set is only checked to match
        // whatever SpFile holds after its click.
        click(news, "tb_set");
        assertEquals(!tip, SpFile.getBoolean("tip_news"));
        // A new MessageSettingActivity shows its toggles from the stored SpFile values.
        Activity again = launch(MessageSettingActivity.class, null).get();
        assertEquals(!tip, ((CompoundButton) again.findViewById(id("tip_news"))).isChecked());
        assertEquals(SpFile.getBoolean("tb_set"), ((CompoundButton) again.findViewById(id("tb_set"))).isChecked());

        click(a, "settting_app_about");
        Activity about = opened(a, AboutActivity.class);
        assertEquals(Config.about, textOf(about, "about_content"));

        // The click is retried inside waitFor until a started intent carries the agreement's tag;
        // nextStarted can return null, hence the null check.
        assertTrue(waitFor(() -> {
            click(a, "setting_regiest");
            Intent i = nextStarted(a);
            return i != null && "平山旅游用户服务协议".equals(i.getStringExtra("tag"));
        }, 10000));
        click(a, "setting_private");
        Intent privacy = nextStarted(a);
        assertEquals(com.dravevel.android.ui.WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy policy opens in WebActivity with the page URL in CONTENT.
        assertTrue(privacy.getStringExtra("CONTENT").endsWith("privacy_policy_pingshan.html"));
    }

    /** 设置 -> 版本信息: the installed version; an older install is offered the update server's newest version. */
    @Test
    public void versionCheck() {
        loginAs("13800000001", "pingshan1");
        SettingActivity settings = launch(SettingActivity.class, null).get();
        click(settings, "setting_app_version");
        VersionActivity a = opened(settings, VersionActivity.class);
        assertEquals("V1.0.0", textOf(a, "version_num"));
        // Clearing recorded dialogs makes the latest dialog the one from this check; a versionCode
        // of 0 makes any version the server offers newer than the install.
        ShadowAlertDialog.reset();
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionCode = 0;
        click(a, "tv_check_new_version");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title carries the server's version name, "1.0.0", which the installed "V1.0.0"
        // matches in name even though its code was set lower.
        assertEquals("发现新版本 1.0.0", shadowOf(dialog).getTitle().toString());
        // Confirming the dialog starts an ACTION_VIEW intent pointing at an .apk URL.
        confirmDialog();
        Intent download = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".apk"));
    }

    /** Not logged in: phone, SMS code and agreement open that phone's complaint list; a missing agreement or code, or a wrong code, is refused. */
    @Test
    public void queryComplaintsByPhone() {
        consentedLoggedOut();
        // Besides the logged-out session, the static TabMineFragment.isLogin flag is cleared too.
        TabMineFragment.isLogin = false;
        OnlineComplaintQueryActivity a = launch(OnlineComplaintQueryActivity.class, null).get();
        String phone = "13800000002";
        typeIn(a, "edt_phone", phone);
        // sendCode requests a code for this phone; backend.lastSmsCode later reads the code issued
        // for it.
        sendCode(a, "btn_sendCode", phone);
        click(a, "btn_submit");
        // Checks run in this order: agreement, then a code being present, then the code being
        // right, which is awaited as it is checked later than the click.
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(id("chb_agree"))).setChecked(true);
        click(a, "btn_submit");
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        String code = backend.lastSmsCode(phone);
        // wrongCode turns the real code into one that differs from it.
        typeIn(a, "edt_phoneCode", wrongCode(code));
        click(a, "btn_submit");
        assertTrue(waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused code starts no screen.
        assertNull(nextStarted(a));
        typeIn(a, "edt_phoneCode", code);
        click(a, "btn_submit");
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent next = nextStarted(a);
        // The phone is passed on as PHONE; the list opened with it shows the same complaints as
        // the logged-in view of account 13800000002, including nothing under rbtn_accept.
        assertEquals(phone, next.getStringExtra("PHONE"));
        MyComplaintActivity list = launch(MyComplaintActivity.class, next).get();
        assertTrue(waitShown(list, "停车收费不明码标价"));
        click(list, "rbtn_accept");
        assertTrue(waitShown(list, "暂无投诉"));
    }

    // ---- helpers ----

    private void addAddress(ContactActivity list, String name, String phone, String address, boolean isDefault) {
        // Fills one address, picks a region, optionally marks it default, saves, and requires the
        // form to finish with result code 10.
        click(list, "tv_add");
        AddAddressActivity a = opened(list, AddAddressActivity.class);
        typeIn(a, "et_add_address_name", name);
        typeIn(a, "et_add_address_phone", phone);
        typeIn(a, "et_add_address_address", address);
        click(a, "tv_add_address_region");
        // The picker's confirm button is looked up from the form window's decor view; it is
        // pressed without changing the picker's selection.
        a.getWindow().getDecorView().findViewById(id("choose_date_sure")).performClick();
        // The region text must move off both empty and 请选择 before saving, otherwise the save would
        // be refused.
        assertTrue(waitFor(() -> !textOf(a, "tv_add_address_region").isEmpty() && !textOf(a, "tv_add_address_region").equals("请选择"), 10000));
        if (isDefault) {
            click(a, "ll_tag");
        }
        click(a, "tv_add_address_save");
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals(10, shadowOf(a).getResultCode());
    }

    /** The list row showing the text. */
    private static View row(Activity a, String text) {
        // The direct parent of the view showing the text is taken as the row, so the text must sit
        // one level below the row's root for rowButton and text to find their views.
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return (View) v.getParent();
    }

    /**
     * Finds a view with the given id inside the row that shows the text.
     */
    private static View rowButton(Activity a, String text, String id) {
        return row(a, text).findViewById(id(id));
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }
}
