/*
 * Runs the app's chat screens against XmppTestServer, with FRIEND's side played by the server's
 * own client. Before each test the friend goes online, the site code is switched to qdnzxwApp, ME
 * logs in, and tapping the user tab of TabMainActivity makes the app open XMPP.connection and load
 * the roster. The IMChatService the tab asked for is then built and started by the test. After
 * each test the site code is restored, the service destroyed and the static connection dropped, so
 * the next test logs in afresh. Checks read list rows, the history MessageManager keeps,
 * XMPP.blackMap and the server's roster.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.XmppTestServer;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.mine.society.BlackListActivity;
import com.dravevel.android.ui.mine.society.FriendInfoActivity;
import com.dravevel.android.ui.mine.society.FriendRemarkActivity;
import com.dravevel.android.ui.mine.society.xmpp.ChatActivity;
import com.dravevel.android.ui.mine.society.xmpp.InfoActivity;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.view.PullToRefresh.PullDownView;

import org.jivesoftware.smack.roster.Roster;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat with friends over XMPP: the friends list, a friend's info, a chat both ways, a remark,
 * the black list. The chat runs for the "qdnzxwApp" site code only: logged in, the 个人中心 tab logs
 * in to the chat server and starts IMChatService. Nothing in the app opens InfoActivity: the host
 * starts it. The friend's side is XmppTestServer's own client.
 */
public class ChatJobsTest extends AppTestBase {

    /**
     * Both are data-set accounts, which XmppTestServer makes each other's friends.
     */
    private static final String ME = "13800000001";
    private static final String FRIEND = "13800000002";

    private XmppTestServer xmpp;
    /**
     * Config.SITECODE as it was before the test, put back in chatLogout.
     */
    private String siteCode;
    /**
     * Stays null if chatLogin fails before building the service, hence the check in chatLogout.
     */
    private ServiceController<IMChatService> service;

    @Before
    public void chatLogin() throws Exception {
        xmpp = startXmpp();
        xmpp.online(FRIEND);
        siteCode = Config.SITECODE;
        // Config.SITECODE is static and shared with other test classes, so it is saved before the
        // change.
        Config.SITECODE = "qdnzxwApp";
        loginAs(ME, "pingshan1");
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        main.findViewById(id("rb_user")).performClick();
        // The chat login only starts from the tab, so the connection appearing is the sign that it
        // happened; up to 40000 ms is allowed for it.
        assertTrue("no chat login", waitFor(() -> XMPP.connection != null, 40000));
        // the friends list reads the roster once when opened, as a user does some time after the login
        assertTrue("no roster", waitFor(() -> Roster.getInstanceFor(XMPP.connection).isLoaded(), 40000));
        // the host runs the service the tab started
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IMChatService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 are passed to onStartCommand.
        service = Robolectric.buildService(IMChatService.class, started).create().startCommand(0, 1);
    }

    @After
    public void chatLogout() {
        Config.SITECODE = siteCode;
        if (service != null) {
            service.destroy();
        }
        // XMPP.connection is static and would outlive the test; clearing it makes the next
        // chatLogin wait for a new connection, not find this one.
        if (XMPP.connection != null) {
            XMPP.connection.disconnect();
            XMPP.connection = null;
        }
    }

    private static String friendJid() {
        // The friend's full JID, with Config.XMPP_URL as domain, as the contacts and chat rows
        // show it.
        return FRIEND + "@" + Config.XMPP_URL;
    }

    /** The friends list's row of the friend, tapped: FriendInfoActivity opens. */
    private static FriendInfoActivity openFriend(InfoActivity info) {
        // Switches the screen to its contacts view before the list is read.
        info.findViewById(id("xmpp_contact")).performClick();
        ListView contacts = ((PullDownView) info.findViewById(id("pull_xmpp_contact_list"))).getListView();
        assertTrue("no friends", waitFor(() -> dataRows(contacts) > 0, 60000));
        // Adapter positions count the header, so the first data row is at getHeaderViewsCount();
        // the row is built with getView so its fields can be read and its item pressed.
        View row = contacts.getAdapter().getView(contacts.getHeaderViewsCount(), null, contacts);
        assertEquals(friendJid(), ((TextView) row.findViewById(id("tv_user_item_name"))).getText().toString());
        row.findViewById(id("ll_contact_sort_item")).performClick();
        Intent next = nextStarted(info);
        assertEquals(FriendInfoActivity.class.getName(), next.getComponent().getClassName());
        return launch(FriendInfoActivity.class, next).get();
    }

    /** The rows a pull-down list binds, its header and footer left out. */
    private static int dataRows(ListView list) {
        // For example, an adapter count of 3 with one header and one footer gives 1 data row.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The chat's rows, oldest first, as sender:text. */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        // A list with no adapter yields an empty string, which is what the other-chat test
        // compares against.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            sb.append(((TextView) row.findViewById(id("formclient_row_userid"))).getText()).append(':')
                    .append(((TextView) row.findViewById(id("formclient_row_msg"))).getText()).append(';');
        }
        return sb.toString();
    }

    /** The texts of the chat history the app keeps with someone. */
    private static String stored(String from) {
        StringBuilder sb = new StringBuilder();
        // Page 1 with up to 100 messages, so every message these tests send is covered.
        for (IMMessage m : MessageManager.getInstance(RuntimeEnvironment.getApplication()).getMessageListByFrom(from, 1, 100)) {
            sb.append(m.getContent()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void friendsListInfoAndAChatBothWays() throws Exception {
        FriendInfoActivity friend = openFriend(launch(InfoActivity.class, null).get());
        TextView name = friend.findViewById(id("friend_info_name"));
        assertTrue(waitFor(() -> "陈晓".contentEquals(name.getText()), 10000));
        assertEquals("晓晓去旅行", ((TextView) friend.findViewById(id("friend_info_nick_name"))).getText().toString());
        assertEquals("北京市北京市海淀区", ((TextView) friend.findViewById(id("friend_info_addres"))).getText().toString());

        friend.findViewById(id("friend_info_send")).performClick();
        Intent next = nextStarted(friend);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = launch(ChatActivity.class, next).get();
        ((EditText) chat.findViewById(id("xmpp_et_input"))).setText("明天一起去西柏坡吗");
        // Enter on ACTION_UP is what sends; no send button is pressed.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue("not received", waitFor(() -> xmpp.received(FRIEND).contains("明天一起去西柏坡吗"), 10000));

        xmpp.send(FRIEND, ME, "好啊，九点见");
        ListView list = chat.findViewById(id("xmpp_lv_chat"));
        // endsWith leaves room for earlier rows. The app's own message carries the literal sender
        // label, and the friend's reply carries its full JID.
        assertTrue(waitFor(() -> rows(list).endsWith("我:明天一起去西柏坡吗;" + friendJid() + ":好啊，九点见;"), 10000));
    }

    /** A chat open with someone else (from the chat history): the friend's new message stays out of it. */
    @Test
    public void friendsMessageStaysOutOfAnotherOpenChat() throws Exception {
        SortModel other = new SortModel();
        // A JID other than FRIEND's, so the chat opened is not the friend's.
        other.setJid("13800000009@" + Config.XMPP_URL);
        other.setName("13800000009@" + Config.XMPP_URL);
        ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("model", other).putExtra("type", 1)).get();
        xmpp.send(FRIEND, ME, "明早几点出发");
        // The message stored in history proves it arrived and was handled; settle(300) then gives
        // the screen time to update, so empty rows mean it stayed out rather than had not arrived
        // yet.
        assertTrue(waitFor(() -> stored(friendJid()).contains("明早几点出发"), 10000));
        settle(300);
        assertEquals("", rows(chat.findViewById(id("xmpp_lv_chat"))));
    }

    @Test
    public void remarkIsSavedToTheFriendsListAndEmptyOneRefused() throws Exception {
        FriendInfoActivity friend = openFriend(launch(InfoActivity.class, null).get());
        friend.findViewById(id("friend_info_remark")).performClick();
        // The remark screen is started for a result, so its intent is taken from that record.
        Intent next = shadowOf(friend).getNextStartedActivityForResult().intent;
        FriendRemarkActivity remark = launch(FriendRemarkActivity.class, next).get();
        remark.findViewById(id("friend_remark_save")).performClick();
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());
        settle(300);

        ((EditText) remark.findViewById(id("friend_remark_name"))).setText("老陈");
        remark.findViewById(id("friend_remark_save")).performClick();
        assertTrue(waitFor(remark::isFinishing, 10000));
        // rosterName reads the remark from the roster ME keeps on the server.
        assertEquals("老陈", xmpp.rosterName(ME, FRIEND));
        // Robolectric does not deliver the result on its own: the remark screen's result code and
        // intent are handed to the friend screen by hand.
        shadowOf(friend).receiveResult(next, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("老陈", ((TextView) friend.findViewById(id("friend_info_remark"))).getText().toString());
    }

    @Test
    public void blackListAddDropsTheFriendsMessagesRemoveLetsThemIn() throws Exception {
        ActivityController<InfoActivity> infoC = launch(InfoActivity.class, null);
        InfoActivity info = infoC.get();
        FriendInfoActivity friend = openFriend(info);
        ToggleButton black = friend.findViewById(id("friend_info_join_blacklist"));
        assertFalse(black.isChecked());
        black.performClick();
        assertTrue(waitFor(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // back on the list, which reads the black list again
        infoC.pause().resume();
        // blackMap is keyed by the friend's full JID with "/" and the domain added.
        String key = friendJid() + "/" + Config.XMPP_URL;
        assertTrue(waitFor(() -> XMPP.blackMap.containsKey(key), 10000));
        info.findViewById(id("info_black_list")).performClick();
        BlackListActivity list = launch(BlackListActivity.class, nextStarted(info)).get();
        ListView rows = ((PullDownView) list.findViewById(id("list_black"))).getListView();
        assertTrue(waitFor(() -> dataRows(rows) == 1, 10000));
        // The animator shows child 0 while the list has a row; once the list is empty it shows
        // child 1.
        assertEquals(0, ((ViewAnimator) list.findViewById(id("animator_black"))).getDisplayedChild());
        // Sent while the friend is blacklisted; the last check below requires it to be missing
        // from the history.
        xmpp.send(FRIEND, ME, "拉黑时发的");

        // Opened again from the same list screen, the toggle now reads the blacklisted state.
        friend = openFriend(info);
        black = friend.findViewById(id("friend_info_join_blacklist"));
        assertTrue(black.isChecked());
        black.performClick();
        assertTrue(waitFor(() -> "移除黑名单成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        infoC.pause().resume();
        assertTrue(waitFor(() -> XMPP.blackMap.isEmpty(), 10000));
        info.findViewById(id("info_black_list")).performClick();
        list = launch(BlackListActivity.class, nextStarted(info)).get();
        assertEquals(1, ((ViewAnimator) list.findViewById(id("animator_black"))).getDisplayedChild());

        xmpp.send(FRIEND, ME, "移出后发的");
        // The message sent after removal is waited for first, so the earlier message's absence
        // shows it was dropped, not just late.
        assertTrue(waitFor(() -> stored(friendJid()).contains("移出后发的"), 10000));
        assertFalse(stored(friendJid()).contains("拉黑时发的"));
    }
}
