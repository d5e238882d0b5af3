/*
 * Exercises the discover tab end to end under Robolectric: votes, experience recruitments with
 * their sign-up form, group-buys that are joined, started or bought alone through the shared
 * booking form, and the nearby list and map. Tests log in, or clear the token through SpFile, then
 * launch a list, find a row by its text once loaded, tap it and launch the intent that tap
 * started, so each screen gets the extras the app passes. Results are checked on screen and by
 * reopening a page to see the server's new state, such as a raised vote count or a group missing
 * one person fewer. Helpers unwrap PullDownView lists, whose adapters are HeaderViewListAdapters,
 * and drive the region and credential pickers.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.found.NearListActivity;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.found.experience.ExperienceActivity;
import com.dravevel.android.ui.found.experience.ExperienceDetailsActivity;
import com.dravevel.android.ui.found.experience.ExperienceSignActivity;
import com.dravevel.android.ui.found.group.GroupDetailsActivity;
import com.dravevel.android.ui.found.group.GroupListActivity;
import com.dravevel.android.ui.found.group.JoinGroupActivity;
import com.dravevel.android.ui.found.group.WholeGroupActivity;
import com.dravevel.android.ui.found.vote.OnlineVoteActivity;
import com.dravevel.android.ui.found.vote.VoteDetailsActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderChooseActivity;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.view.PullToRefresh.PullDownView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The discover tab's votes, experience sign-ups, group-buys and nearby places. */
public class FoundJobsTest extends AppTestBase {

    /** 发现 -> 投票: an open vote's page; a vote for an entry raises its count, here and on the server. */
    @Test
    public void voteCountGoesUp() {
        loginAs("13800000002", "pingshan2");
        OnlineVoteActivity list = launch(OnlineVoteActivity.class, null).get();
        // row waits until the list has loaded a row showing this vote's title.
        View row = row(list, "list_online_poll", "我心中的平山十佳景点");
        assertEquals("进行中", ((TextView) row.findViewById(id("tv_item_vote_status"))).getText().toString());
        row.findViewById(id("ll_item_vote")).performClick();
        Intent detail = nextStarted(list);
        assertEquals(VoteDetailsActivity.class.getName(), detail.getComponent().getClassName());

        VoteDetailsActivity page = launch(VoteDetailsActivity.class, detail).get();
        View entry = voteEntry(page, "驼梁风景区");
        // The count is read before voting, so the check holds whatever the server already had;
        // after the tap the page must show exactly one more.
        int votes = count(entry);
        entry.findViewById(id("tv_item_vote_details_vote")).performClick();
        assertTrue(waitFor(() -> count(voteEntry(page, "驼梁风景区")) == votes + 1, 10000));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());

        // Relaunching the same intent loads the page again, so the raised count must come from the
        // server. A second vote by this user, even for another entry, is refused with 您已经投过票了.
        VoteDetailsActivity again = launch(VoteDetailsActivity.class, detail).get();
        assertEquals(votes + 1, count(voteEntry(again, "驼梁风景区")));
        voteEntry(again, "西柏坡纪念馆").findViewById(id("tv_item_vote_details_vote")).performClick();
        assertTrue(waitFor(() -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** An ended vote offers no vote button; voting logged out asks for login. */
    @Test
    public void voteRules() {
        // Stores isSecret as true and an empty token, so no login is held for this test.
        SpFile.putBoolean("isSecret", true);
        SpFile.putString("token", "");
        OnlineVoteActivity list = launch(OnlineVoteActivity.class, null).get();
        View ended = row(list, "list_online_poll", "2024平山旅游摄影大赛");
        assertEquals("已结束", ((TextView) ended.findViewById(id("tv_item_vote_status"))).getText().toString());
        ended.findViewById(id("ll_item_vote")).performClick();
        VoteDetailsActivity endedPage = launch(VoteDetailsActivity.class, nextStarted(list)).get();
        // Entries of an ended vote keep their cards but hide the vote button with GONE.
        assertEquals(View.GONE, voteEntry(endedPage, "西柏坡晨曦").findViewById(id("tv_item_vote_details_vote")).getVisibility());

        // Vote 2 is opened directly with status "2", not from the list.
        VoteDetailsActivity open = launch(VoteDetailsActivity.class, new Intent().putExtra("id", "2").putExtra("status", "2")).get();
        View entry = voteEntry(open, "烙饼卷肉");
        entry.findViewById(id("tv_item_vote_details_vote")).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. The login screen starts
        // only after the click has been handled, so it is waited for.
        assertTrue(waitFor(() -> (next[0] = nextStarted(open)) != null, 10000));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** 发现 -> 体验: an open recruitment's page; 立即报名 with the form filled; the sign-up is stored. */
    @Test
    public void experienceSignUp() {
        loginAs("13800000001", "pingshan1");
        ExperienceActivity list = launch(ExperienceActivity.class, null).get();
        View row = row(list, "list_experience", "驼梁山居民宿体验官招募");
        assertEquals("进行中", ((TextView) row.findViewById(id("tv_item_experience_status"))).getText().toString());
        row.findViewById(id("ll_item_experience")).performClick();
        Intent detail = nextStarted(list);
        ExperienceDetailsActivity page = launch(ExperienceDetailsActivity.class, detail).get();
        TextView sign = page.findViewById(id("tv_experience_details_sign"));
        // The sign button reads 立即报名 only after the details have loaded, and the count line then
        // shows 3 people before this sign-up.
        assertTrue(waitFor(() -> "立即报名".contentEquals(sign.getText()), 10000));
        assertEquals("(已报名3人)", ((TextView) page.findViewById(id("tv_experience_details_sum"))).getText().toString());
        sign.performClick();
        Intent form = nextStarted(page);
        assertEquals(ExperienceSignActivity.class.getName(), form.getComponent().getClassName());

        ExperienceSignActivity a = launch(ExperienceSignActivity.class, form).get();
        fillSignUp(a, "刘洋", "13911112222", "平山镇中山路8号");
        a.findViewById(id("tv_experience_sign")).performClick();
        // A successful sign-up finishes the form, which is what the wait watches for.
        assertTrue(waitFor(a::isFinishing, 10000));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // Reopening with the same intent shows the stored result: the status reads 已报名 and the
        // count has gone from 3 to 4.
        ExperienceDetailsActivity after = launch(ExperienceDetailsActivity.class, detail).get();
        TextView status = after.findViewById(id("tv_experience_details_status"));
        assertTrue(waitFor(() -> "已报名".contentEquals(status.getText()), 10000));
        assertEquals("(已报名4人)", ((TextView) after.findViewById(id("tv_experience_details_sum"))).getText().toString());
    }

    /** A keyword typed in the search box and sent with Enter lists only the matching recruitments. */
    @Test
    public void experienceSearchListsTheMatches() {
        ExperienceActivity list = launch(ExperienceActivity.class, null).get();
        // Waits for the unfiltered list first, so the search result cannot be mistaken for the
        // first load.
        row(list, "list_experience", "驼梁山居民宿体验官招募");
        ((EditText) list.findViewById(id("edt_search"))).setText("温泉");
        // The Enter press is sent to the activity, not to the field.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ListView rows = ((PullDownView) list.findViewById(id("list_experience"))).getListView();
        // The wrapped adapter's count leaves out the PullDownView's header and footer, so exactly
        // one recruitment must match 温泉.
        assertTrue(waitFor(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1, 10000));
        assertNotNull(rowOf(rows, "温泉酒店试睡员"));
    }

    /** The sign-up form's five checks, in order; a full recruitment refuses and the form stays open. */
    @Test
    public void signUpFormChecks() {
        loginAs("13800000002", "pingshan2");
        ExperienceSignActivity a = launch(ExperienceSignActivity.class, new Intent().putExtra("id", "2")).get();
        View submit = a.findViewById(id("tv_experience_sign"));
        // Each step taps submit while one field is missing or wrong, expects that field's toast,
        // then fills the field. The phone appears twice: the seven-digit 1391111 gets past the
        // empty check but fails the format check. The order is name, phone, phone format, address,
        // and then region after the loop, which makes five checks.
        String[][] steps = {
                {"tv_experience_sign_name", "王芳", "请输入姓名"},
                {"tv_experience_sign_phone", "1391111", "请输入手机号码"},
                {"tv_experience_sign_phone", "13911113333", "请输入正确的手机号码"},
                {"tv_experience_sign_address", "温塘镇温泉路1号", "请输入详细地址"},
        };
        for (String[] step : steps) {
            // Waits briefly before each tap.
            settle(100);
            submit.performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(id(step[0]))).setText(step[1]);
        }
        settle(100);
        submit.performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // With every field valid, recruitment 2 refuses because it is full, and the form must stay
        // open.
        fillSignUp(a, "王芳", "13911113333", "温塘镇温泉路1号");
        submit.performClick();
        assertTrue(waitFor(() -> "报名人数已满".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!a.isFinishing());
    }

    /**
     * 发现 -> 拼团: a group-buy's page with its countdown and open groups; 查看全部 lists the
     * whole groups; one is joined through its members' page and the booking form (payType 4):
     * the group then lacks one person fewer.
     */
    @Test
    public void groupBuyJoin() {
        loginAs("13800000002", "pingshan2");
        GroupListActivity list = launch(GroupListActivity.class, null).get();
        View row = row(list, "list_online_group", "驼梁风景区门票 3人团");
        row.findViewById(id("ll_item_group")).performClick();
        Intent detail = nextStarted(list);
        assertEquals(GroupDetailsActivity.class.getName(), detail.getComponent().getClassName());

        GroupDetailsActivity page = launch(GroupDetailsActivity.class, detail).get();
        TextView name = page.findViewById(id("tv_group_details_name"));
        assertTrue(waitFor(() -> "驼梁风景区门票 3人团".contentEquals(name.getText()), 10000));
        // Group-buy 1 needs three people, shown as "/3人成团".
        assertEquals("/3人成团", textOf(page, "tv_group_details_number"));
        TextView seconds = page.findViewById(id("tv_group_details_second"));
        // The countdown is read as one string made of hour, minute and second; it must change
        // within the wait, which shows the timer is running.
        String before = textOf(page, "tv_group_details_hour") + textOf(page, "tv_group_details_minute") + seconds.getText();
        assertTrue(waitFor(() -> !before.equals(textOf(page, "tv_group_details_hour") + textOf(page, "tv_group_details_minute") + seconds.getText()), 5000));
        assertNotNull(findText(page.findViewById(id("recyclerView_group_details")), "太行行者"));

        page.findViewById(id("ll_group_details_group")).performClick();
        WholeGroupActivity whole = launch(WholeGroupActivity.class, nextStarted(page)).get();
        View group = row(whole, "list_whole_group", "太行行者");
        // The 太行行者 group lacks 2 people before the join.
        assertEquals("2", ((TextView) group.findViewById(id("tv_item_group_details_number"))).getText().toString());
        group.findViewById(id("tv_item_group_details_pay")).performClick();
        Intent members = nextStarted(whole);
        JoinGroupActivity join = launch(JoinGroupActivity.class, members).get();
        View leader = row(join, "list_join_group", "太行行者");
        assertEquals("开团", ((TextView) leader.findViewById(id("tv_item_group_join_status"))).getText().toString());
        // The members page's lacking count must also read 2 before this user joins.
        assertTrue(waitFor(() -> "2".equals(textOf(join, "tv_whole_group_number")), 10000));

        join.findViewById(id("tv_join_group")).performClick();
        Intent booking = nextStarted(join);
        // payType 4 is the group kind of the booking form.
        assertEquals(4, booking.getIntExtra("payType", -1));
        order(booking, "陈晓", "13800000002");

        // Reopening the members page with the same intent must list the 晓晓去旅行 row and show the
        // lacking count fallen from 2 to 1.
        JoinGroupActivity after = launch(JoinGroupActivity.class, members).get();
        row(after, "list_join_group", "晓晓去旅行");
        assertTrue(waitFor(() -> "1".equals(textOf(after, "tv_whole_group_number")), 10000));
    }

    /** 开团 from a group-buy's page: the booking form opens a new group, listed among the whole groups. */
    @Test
    public void groupBuyStart() {
        GroupDetailsActivity page = groupPage();
        page.findViewById(id("ll_group_details_min_price_pay")).performClick();
        Intent booking = nextStarted(page);
        assertEquals(4, booking.getIntExtra("payType", -1));
        // Unlike the intent from the join button, this booking intent carries no openId extra.
        assertNull(booking.getStringExtra("openId"));
        order(booking, "张伟", "13800000001");

        // Whole groups of group-buy 2 must then list both 太行行者 and 晓晓去旅行.
        WholeGroupActivity whole = launch(WholeGroupActivity.class, new Intent().putExtra("id", "2")).get();
        row(whole, "list_whole_group", "太行行者");
        row(whole, "list_whole_group", "晓晓去旅行");
    }

    /** 单独购买 on a group-buy's page opens the ticket form for its ticket alone, at the single price. */
    @Test
    public void groupBuyAlone() {
        GroupDetailsActivity page = groupPage();
        page.findViewById(id("ll_group_details_sell_price_pay")).performClick();
        Intent booking = nextStarted(page);
        // Buying alone uses payType 0, and the form shows the single ticket's name and ￥60.00.
        assertEquals(0, booking.getIntExtra("payType", -1));
        ScenicOrderEditActivity form = launch(ScenicOrderEditActivity.class, booking).get();
        assertTrue(waitFor(() -> "￥60.00".equals(textOf(form, "tv_pay_money")), 10000));
        assertEquals("天桂山风景区成人票", textOf(form, "tv_name"));
    }

    /** The group form's 证件类型 picker gives the credential's name, not its code. */
    @Test
    public void groupFormShowsCredentialName() {
        GroupDetailsActivity page = groupPage();
        page.findViewById(id("ll_group_details_min_price_pay")).performClick();
        ScenicOrderEditActivity form = launch(ScenicOrderEditActivity.class, nextStarted(page)).get();
        RecyclerView travellers = form.findViewById(id("list_info"));
        // The group form starts with exactly one traveller row.
        assertTrue(waitFor(() -> travellers.getChildCount() == 1, 10000));
        View row = travellers.getChildAt(0);
        row.findViewById(id("ll_item_card_type")).performClick();
        // Confirming the picker with choose_date_sure must write the credential's name 身份证 into
        // the row.
        form.findViewById(id("choose_date_sure")).performClick();
        assertEquals("身份证", ((TextView) row.findViewById(id("tv_item_card_type"))).getText().toString());
    }

    /** Logged in, the page of group-buy 2 once it has loaded. */
    private static GroupDetailsActivity groupPage() {
        loginAs("13800000001", "pingshan1");
        GroupDetailsActivity page = launch(GroupDetailsActivity.class, new Intent().putExtra("id", "2")).get();
        // Waits for group-buy 2's title, so callers get a page whose buttons already have data
        // behind them.
        assertTrue(waitFor(() -> "天桂山风景区门票 2人团".equals(textOf(page, "tv_group_details_name")), 10000));
        return page;
    }

    /** Fills the booking form's order contact and pays; the payment screen opens for the order. */
    private static void order(Intent booking, String name, String phone) {
        ScenicOrderEditActivity form = launch(ScenicOrderEditActivity.class, booking).get();
        // Waits for both the price and the product name, so the form has loaded before anything is
        // filled in.
        assertTrue(waitFor(() -> textOf(form, "tv_pay_money").startsWith("￥") && textOf(form, "tv_name").length() > 0, 10000));
        ListView contacts = form.findViewById(id("list_contact"));
        assertTrue(waitFor(() -> contacts.getChildCount() > 0, 10000));
        View contact = contacts.getChildAt(0);
        ((EditText) contact.findViewById(id("et_item_name"))).setText(name);
        ((EditText) contact.findViewById(id("et_item_phone"))).setText(phone);
        RecyclerView travellers = form.findViewById(id("list_info"));
        // Only the single traveller's name is set; the order still has to go through to the
        // payment screen.
        assertTrue(waitFor(() -> travellers.getChildCount() == 1, 10000));
        ((EditText) travellers.getChildAt(0).findViewById(id("et_item_name"))).setText(name);
        settle(100);
        form.findViewById(id("tv_scenic_order_pay")).performClick();
        Intent[] next = new Intent[1];
        // The one-element array keeps the started intent. It must be the payment-choice screen,
        // with a non-empty orderId.
        assertTrue(waitFor(() -> (next[0] = nextStarted(form)) != null, 10000));
        assertEquals(ScenicOrderChooseActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("orderId").length() > 0);
    }

    /**
     * 身边游 around the city point (no location fix): scenic spots within 10 km, hotels on
     * their tab, 20 km brings more; the map screen's filters show the places by kind.
     */
    @Test
    public void nearbyPlaces() {
        // Stores isSecret as true and the city point as the last position, and clears the
        // first-location flag before launch, so the screen starts with those values already set.
        SpFile.putBoolean("isSecret", true);
        SpFile.putString("lastLat", Config.COMMON_LAT);
        SpFile.putString("lastLng", Config.COMMON_LNG);
        IApplication.setIsFirstCheckLocation(false);
        NearListActivity near = launch(NearListActivity.class, null).get();
        ViewGroup pager = near.findViewById(id("viewpager_near"));
        // Scenic tab 0 must hold exactly two rows within the default distance, including 中山国古城遗址.
        assertTrue(waitFor(() -> rows(pager, 0) == 2, 10000));
        assertNotNull(rowOf(tab(pager, 0).getListView(), "中山国古城遗址"));

        findText(near.findViewById(id("title_scrollView")), "酒店").performClick();
        // The hotel tab's rows come in only after its title is tapped.
        assertTrue(waitFor(() -> rows(pager, 1) > 0, 10000));
        assertNotNull(rowOf(tab(pager, 1).getListView(), "平山县国际大酒店"));

        findText(near.findViewById(id("title_scrollView")), "景区").performClick();
        near.findViewById(id("near_choose_distance")).performClick();
        // The distance popup is the latest popup window. Choosing 20公里以内 must bring the scenic tab
        // to four rows and put that label on the button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(popup, "20公里以内").performClick();
        assertTrue(waitFor(() -> rows(pager, 0) == 4, 10000));
        assertEquals("20公里以内", ((TextView) near.findViewById(id("near_choose_distance"))).getText().toString());

        near.findViewById(id("include_title_ib_right")).performClick();
        Intent mapRequest = nextStarted(near);
        assertEquals(NearMapActivity.class.getName(), mapRequest.getComponent().getClassName());
        NearMapActivity map = launch(NearMapActivity.class, mapRequest).get();
        TextView shown = map.findViewById(id("item_map_name"));
        assertTrue(waitFor(() -> shown.getText().length() > 0, 10000));
        // The map first shows some place; choosing 餐馆 in its filter must switch the shown name to
        // 平山烙饼卷肉老店.
        findText(map.findViewById(id("ll_near_map_filter")), "餐馆").performClick();
        assertTrue(waitFor(() -> "平山烙饼卷肉老店".contentEquals(shown.getText()), 10000));
    }

    /** A scenic row of 身边游 opens the spot's page, also once the hotel tab's rows have come in. */
    @Test
    public void nearbyScenicRowOpensTheSpotsPage() {
        SpFile.putBoolean("isSecret", true);
        SpFile.putString("lastLat", Config.COMMON_LAT);
        SpFile.putString("lastLng", Config.COMMON_LNG);
        IApplication.setIsFirstCheckLocation(false);
        NearListActivity near = launch(NearListActivity.class, null).get();
        ViewGroup pager = near.findViewById(id("viewpager_near"));
        assertTrue(waitFor(() -> rows(pager, 0) == 2, 10000));
        // The scenic row's view is taken before switching tabs and is clicked only after the hotel
        // rows have loaded, so the click has to work on a row built earlier.
        View scenic = rowOf(tab(pager, 0).getListView(), "中山国古城遗址");
        findText(near.findViewById(id("title_scrollView")), "酒店").performClick();
        assertTrue(waitFor(() -> rows(pager, 1) > 0, 10000));
        assertNotNull(rowOf(tab(pager, 1).getListView(), "平山县国际大酒店"));
        scenic.findViewById(id("item_scenic_ll")).performClick();
        assertEquals(ScenicDetailActivity.class.getName(), nextStarted(near).getComponent().getClassName());
    }

    /** The row of a PullDownView list that shows the text, once loaded. */
    private static View row(Activity a, String list, String text) {
        // Waits for the row, with the array carrying it out of the lambda, and fails the test if
        // none shows the text in time.
        ListView listView = ((PullDownView) a.findViewById(id(list))).getListView();
        View[] found = new View[1];
        assertTrue(waitFor(() -> (found[0] = rowOf(listView, text)) != null, 10000));
        return found[0];
    }

    private static View rowOf(ListView list, String text) {
        // Each data row is built fresh with a null convertView, and the first one containing the
        // text is returned; null means none matched.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The number of rows on a tab of the nearby list (each tab's list carries its index as tag). */
    private static int rows(ViewGroup pager, int tab) {
        // Returns 0 when no pager child has this tab's tag yet, so a waiting condition on a tab
        // that is not built yet stays false.
        return tab(pager, tab) == null ? 0 : ((HeaderViewListAdapter) tab(pager, tab).getListView().getAdapter()).getWrappedAdapter().getCount();
    }

    private static PullDownView tab(ViewGroup pager, int tab) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            PullDownView list = pager.getChildAt(i).findViewById(id("pull_scenery"));
            // The tag must be an Integer equal to the index; a tag of any other type never
            // matches.
            if (Integer.valueOf(tab).equals(list.getTag())) {
                return list;
            }
        }
        return null;
    }

    /** A vote entry's card, once the page has loaded. */
    private static View voteEntry(VoteDetailsActivity page, String title) {
        // childShowing is given the entries' RecyclerView and the title to look for.
        return childShowing(page.findViewById(id("recyclerView_vote_details")), title);
    }

    private static int count(View entry) {
        // Drops 票 before parsing, so "12票" gives 12; any other non-digit text throws
        // NumberFormatException.
        return Integer.parseInt(((TextView) entry.findViewById(id("tv_item_vote_details_num"))).getText().toString().replace("票", ""));
    }

    /** Fills the sign-up form; the area comes from the form's picker (its first province). */
    private static void fillSignUp(ExperienceSignActivity a, String name, String phone, String address) {
        ((EditText) a.findViewById(id("tv_experience_sign_name"))).setText(name);
        ((EditText) a.findViewById(id("tv_experience_sign_phone"))).setText(phone);
        ((EditText) a.findViewById(id("tv_experience_sign_address"))).setText(address);
        // Waits until the region options hold more than one entry, so index 1, chosen below,
        // exists.
        assertTrue(waitFor(() -> IApplication.options1Items.size() > 1, 10000));
        settle(100);
        a.findViewById(id("tv_experience_sign_region")).performClick();
        // The first visible NumberPicker, found depth-first, is taken as the province wheel.
        NumberPicker province = findPicker(a.getWindow().getDecorView());
        // Selects entry 1, and the region label must then equal options1Items.get(1).
        province.setValue(1);
        a.getWindow().getDecorView().findViewById(id("choose_date_sure")).performClick();
        settle(100);
        assertEquals(IApplication.options1Items.get(1), ((TextView) a.findViewById(id("tv_experience_sign_region"))).getText().toString());
    }

    private static NumberPicker findPicker(View v) {
        // Walks the tree depth-first and returns the first visible NumberPicker, or null when
        // there is none.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
