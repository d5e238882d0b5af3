/*
 * Robolectric tests that drive the scenic-spot screens through their visible widgets and check
 * what each screen shows and which activity it starts next. Each test launches a screen and waits
 * for its asynchronously loaded text, reading list rows as one semicolon-joined string through
 * rows(). It moves on through follow(), which checks the started Intent's target and launches that
 * class with the same Intent. For screens opened for a result, the test launches the chooser
 * itself and hands its result code and data back to the opener with receiveResult. startedBefore
 * runs before every test and leaves the app logged out unless a test calls loginAs.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.AddContactActivity;
import com.dravevel.android.ui.scenic.AttractionsActivity;
import com.dravevel.android.ui.scenic.ChooseContactActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.scenic.GoodPictureActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicMoreActivity;
import com.dravevel.android.ui.scenic.ScenicOrderChooseActivity;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.ui.scenic.TipsActivity;
import com.dravevel.android.ui.scenic.WriteCommentActivity;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.orderCalendar.CalendarActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Scenic spots: the list with its filters, the detail and its sub-screens, favourites and visited
 * records, booking a ticket, writing and reading reviews, calling the venue and handing over to a
 * map app.
 */
public class ScenicJobsTest extends AppTestBase {

    /**
     * JUnit runs this before each test. Routing ShadowLog to standard output makes the app's log
     * lines appear in the test output.
     */
    @Before
    public void startedBefore() {
        // what the splash stores: consent, and the fallback location when no fix comes
        org.robolectric.shadows.ShadowLog.stream = System.out;
        consented();
        SpFile.putString("lastLat", Config.COMMON_LAT);
        SpFile.putString("lastLng", Config.COMMON_LNG);
        // An empty token means every test starts logged out. favouriteAsksForLoginWhenLoggedOut
        // depends on this, and the other tests that need an account call loginAs first.
        SpFile.putString("token", "");
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T follow(Intent next, Class<T> expected) {
        // The null check comes first, so a screen that started nothing fails with a readable
        // message instead of a NullPointerException at getComponent. Launching with the same
        // Intent carries its extras into the new activity.
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next).get();
    }

    /** The texts of one view in every data row of a list (header and footer rows left out). */
    private static String rows(ListView list, String viewId) {
        StringBuilder sb = new StringBuilder();
        ListAdapter a = list.getAdapter();
        // With no adapter yet, this returns an empty string rather than throwing, so the await
        // helpers keep polling until the list is filled.
        if (a == null) {
            return "";
        }
        // Indices run from the header count up to the count minus footers. For example, 1 header,
        // 3 data rows and 1 footer give a count of 5, and i runs from 1 to 3. Each row is built
        // with a null convertView, so it reflects the adapter's data and not a recycled view.
        // Every text ends with ';', so "a;b;" splits into 2 entries. An empty list gives "", which
        // splits into 1 entry.
        for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
            View row = a.getView(i, null, list);
            sb.append(((TextView) row.findViewById(id(viewId))).getText()).append(';');
        }
        return sb.toString();
    }

    /** Waits for the value to become the expected one (the network answers meanwhile). */
    private static void awaitEquals(String expected, Supplier<String> actual) {
        // The result of waitFor is ignored. The assertion that follows reports the last value seen
        // when the 10000 ms run out.
        waitFor(() -> expected.equals(actual.get()), 10000);
        assertEquals(expected, actual.get());
    }

    private static void awaitThat(Supplier<String> actual, Predicate<String> ok) {
        // The failure message is the last value read, which shows how far the screen got before
        // the timeout.
        waitFor(() -> ok.test(actual.get()), 10000);
        assertTrue(actual.get(), ok.test(actual.get()));
    }

    private static ListView pullList(Activity a, String viewId) {
        // The rows live in the ListView inside the PullDownView, so that inner list is what rows()
        // reads.
        return ((PullDownView) a.findViewById(id(viewId))).getListView();
    }

    private static PopupWindow popup() {
        // This is the latest popup the app showed, which is where the filter drop-downs are found.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a filter bar entry, then the option with the given text in the drop-down it opens. */
    private static void filter(Activity a, String bar, String option) {
        // the options may still be on their way (the first tap fetches them): close the empty
        // drop-down and open it again, as a user would
        assertTrue("no option " + option, waitFor(() -> {
            // Each try opens the drop-down and waits 200 ms for it to fill.
            tap(a.findViewById(id(bar)));
            settle(200);
            // If the option is found, the popup stays open, so the tap after the loop lands in it.
            if (findText(popup().getContentView(), option) != null) {
                return true;
            }
            // The empty popup is dismissed so that the next tap on the bar opens it again rather
            // than closing it.
            popup().dismiss();
            return false;
        }, 10000));
        // The option is looked up again in the still-open popup, because the view found inside the
        // loop is not kept.
        tap(findText(popup().getContentView(), option));
    }

    /** A tap, and the moment after it (the views' click debouncing lets the next tap through). */
    private static void tap(View v) {
        // performClick calls the click listener directly, without any touch events.
        v.performClick();
        settle(100);
    }

    /** Taps the row of a RecyclerView that shows the given text. */
    private static void tapRow(RecyclerView rv, String text) {
        // Only children that are laid out are scanned, so the row must be on screen. The first row
        // that shows the text is tapped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                tap(rv.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(Activity a, String viewId) {
        return ((TextView) a.findViewById(id(viewId))).getText().toString();
    }

    private static String toast() {
        // Returns null when no toast has been shown, so callers can compare it with equals without
        // a check of their own.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    private static ScenicDetailActivity detail(String id, String resourceCode) {
        // The detail screen needs both the id and the resourcecode extras. The name field is empty
        // until the load completes, so a non-empty name marks a loaded detail.
        Intent i = new Intent().putExtra("id", id).putExtra("resourcecode", resourceCode);
        ScenicDetailActivity d = launch(ScenicDetailActivity.class, i).get();
        assertTrue("detail not loaded", waitFor(() -> text(d, "tv_scenic_name").length() > 0, 10000));
        return d;
    }

    // ---------------------------------------------------------------- scenic list

    @Test
    public void scenicListFiltersByRegionTypeDistanceAndKeyword() {
        ScenicListActivity a = launch(ScenicListActivity.class, null).get();
        ListView list = pullList(a, "pull_list");
        // Only the start of the unfiltered list is checked, in its default order.
        awaitThat(() -> rows(list, "item_scenic_two_name"), r -> r.startsWith("温塘温泉;中山国古城遗址;"));

        // Picking a region narrows the list to that town's two spots, and the bar then shows the
        // chosen option.
        filter(a, "scenic_choose_location", "西柏坡镇");
        awaitEquals("李家庄中共中央统战部旧址;西柏坡纪念馆;", () -> rows(list, "item_scenic_two_name"));
        assertEquals("西柏坡镇", text(a, "scenic_choose_location"));

        filter(a, "scenic_choose_type", "自然风光");
        ViewAnimator animator = a.findViewById(id("animator_list"));
        // Region and type together match nothing. Child 1 of the animator is the no-data view, and
        // child 0 is the list, as the check after the next filter shows.
        assertTrue("no-data view", waitFor(() -> animator.getDisplayedChild() == 1, 10000));

        // Resetting the region while the type is still 自然风光 gives the five spots of that type.
        filter(a, "scenic_choose_location", "不限");
        awaitEquals("岗南水库;天桂山风景区;沕沕水生态风景区;黑山大峡谷;驼梁风景区;", () -> rows(list, "item_scenic_two_name"));
        assertEquals(0, animator.getDisplayedChild());

        // The 20 km limit is applied on top of the type filter and leaves one spot.
        filter(a, "scenic_choose_distance", "20公里以内");
        awaitEquals("岗南水库;", () -> rows(list, "item_scenic_two_name"));

        // All three filters are reset so that the keyword alone decides the result.
        filter(a, "scenic_choose_type", "不限");
        filter(a, "scenic_choose_distance", "不限");
        ((EditText) a.findViewById(id("scenic_search"))).setText("温泉");
        // The search runs on the Enter key, sent as a down and up pair the way a keyboard sends
        // it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        awaitEquals("温塘温泉;", () -> rows(list, "item_scenic_two_name"));

        // a row opens its detail
        int first = list.getHeaderViewsCount();
        // The position passed to the click includes the header rows, so the first data row is at
        // the header count.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        ScenicDetailActivity d = follow(nextStarted(a), ScenicDetailActivity.class);
        awaitEquals("温塘温泉", () -> text(d, "tv_scenic_name"));
    }

    // ---------------------------------------------------------------- scenic detail

    @Test
    public void scenicDetailOpensTipsSubSpotsPhotosMoreAndReviews() throws Exception {
        // Spot 1 is used by several tests: four reviews on the detail, four sub-spots, and 3 cover
        // pictures.
        ScenicDetailActivity d = detail("1", "PS001");
        assertEquals("西柏坡纪念馆", text(d, "tv_scenic_name"));
        assertEquals("5A级景区", text(d, "tv_resource_level"));
        ListView comments = d.findViewById(id("mlv_comment_list"));
        awaitEquals("停车方便，旁边的柏坡湖也很美。;陈列馆的史料很丰富，值得慢慢看。;周末人比较多，建议早点来。;带孩子来研学，收获很大。;",
                () -> rows(comments, "tv_comment"));
        // a pull-down refresh shows the same four reviews, not them twice
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(d.findViewById(id("swipe_refresh")), "mListener").onRefresh();
        // finishRequests lets the refresh finish before the count is checked.
        finishRequests();
        assertEquals(4, comments.getAdapter().getCount());

        // tips
        RecyclerView tags = d.findViewById(id("scenic_detail_tagrv"));
        // Each tag row opens its own screen, and the text on the row picks which one.
        tapRow(tags, "小贴士");
        TipsActivity tips = follow(nextStarted(d), TipsActivity.class);
        WebView web = tips.findViewById(id("web_activity_details_content"));
        // The tips arrive as HTML through loadDataWithBaseURL, so the check reads the last data
        // string the shadow WebView recorded.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("请携带身份证件入园"), 10000));

        // a sub-spot
        RecyclerView spots = d.findViewById(id("mlv_scenic_list"));
        // The item count is turned into a string so that awaitEquals can poll it.
        awaitEquals("4", () -> spots.getAdapter().getItemCount() + "");
        // The pause gives the RecyclerView time to lay out, because getChildAt(0) is null until it
        // does.
        settle(300);
        tap(spots.getChildAt(0).findViewById(id("ll_item")));
        AttractionsActivity spot = follow(nextStarted(d), AttractionsActivity.class);
        awaitEquals("中共中央旧址", () -> text(spot, "tv_scenic_deatail_title"));

        // all sub-spots
        tap(d.findViewById(id("tv_scenic_see_more")));
        ScenicMoreActivity more = follow(nextStarted(d), ScenicMoreActivity.class);
        ListView all = pullList(more, "pull_scenic");
        // Four rows here match the four sub-spots counted on the detail.
        awaitThat(() -> rows(all, "tv_scenic_title"), r -> r.split(";").length == 4);

        // photos: the cover's, and the gallery of the spot's and its reviews' pictures
        tapRow(tags, "美景图库");
        GoodPictureActivity gallery = follow(nextStarted(d), GoodPictureActivity.class);
        RecyclerView grid = gallery.findViewById(id("rv_list"));
        // The gallery holds five pictures from the spot and its reviews, while the cover counter
        // on the detail shows only its own 3.
        awaitEquals("5", () -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() + "");
        assertEquals("3", text(d, "tv_scenic_pic"));
        tap(d.findViewById(id("tv_scenic_pic")));
        Intent pictures = nextStarted(d);
        assertEquals(PicturePageActivity.class.getName(), pictures.getComponent().getClassName());
        // The picture pages receive the three cover picture addresses in the imgList extra.
        assertEquals(3, pictures.getStringArrayListExtra("imgList").size());

        // all reviews
        assertEquals(View.VISIBLE, d.findViewById(id("tv_comment_see_more")).getVisibility());
        tap(d.findViewById(id("tv_comment_see_more")));
        CommentMoreActivity c = follow(nextStarted(d), CommentMoreActivity.class);
        // The full list has five reviews. The last one is not among the four shown on the detail.
        awaitThat(() -> rows(pullList(c, "refresh_comment"), "tv_comment"), r -> r.split(";").length == 5 && r.endsWith(";非常有教育意义，讲解员讲得很好。;"));
    }

    /** All sub-spots: a row reused for a spot with a 720 view shows the 720 mark again. */
    @Test
    public void subSpotRowReusedForA720SpotShowsTheMark() {
        ScenicMoreActivity more = launch(ScenicMoreActivity.class, new Intent().putExtra("id", "1")).get();
        ListView all = pullList(more, "pull_scenic");
        awaitThat(() -> rows(all, "tv_scenic_title"), r -> r.startsWith("中共中央旧址;") && r.endsWith(";西柏坡陈列馆;"));
        int first = all.getHeaderViewsCount();
        // The fourth spot has no 720 view, so this fresh row shows the mark hidden.
        View row = all.getAdapter().getView(first + 3, null, all);
        assertEquals(View.GONE, row.findViewById(id("tv_720")).getVisibility());
        // The hidden-mark row is passed back as convertView for the first spot. The adapter
        // therefore has to set the mark visible again, not only hide it.
        row = all.getAdapter().getView(first, row, all);
        assertEquals("中共中央旧址", ((TextView) row.findViewById(id("tv_scenic_title"))).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(id("tv_720")).getVisibility());
    }

    // ---------------------------------------------------------------- favourites and visited records

    @Test
    public void favouriteAndVisitedRecordsAreShownAgainOnTheNextVisit() {
        loginAs("13800000001", "pingshan1");
        ScenicDetailActivity d = detail("7", "PS007");
        View fav = d.findViewById(id("tv_enshrine"));
        View visited = d.findViewById(id("tv_record_one"));
        // The starting states are recorded because the account keeps its favourite and visited
        // state between runs. The test only checks that each tap flips that state.
        boolean was = fav.isSelected();
        boolean wasVisited = visited.isSelected();
        tap(fav);
        assertTrue(waitFor(() -> fav.isSelected() != was, 10000));
        tap(visited);
        assertTrue(waitFor(() -> visited.isSelected() != wasVisited, 10000));
        // When logged in, neither tap starts a screen, so no login prompt opens.
        assertNull(nextStarted(d));

        // A new detail screen reads the state again, which shows that the flips were stored and
        // not only drawn.
        ScenicDetailActivity again = detail("7", "PS007");
        assertEquals(!was, again.findViewById(id("tv_enshrine")).isSelected());
        assertEquals(!wasVisited, again.findViewById(id("tv_record_one")).isSelected());
    }

    @Test
    public void favouriteAsksForLoginWhenLoggedOut() {
        // Logged out, because startedBefore cleared the token.
        ScenicDetailActivity d = detail("7", "PS007");
        tap(d.findViewById(id("tv_enshrine")));
        follow(nextStarted(d), LoginActivity.class);
        // The wait gives any late reply the chance to change the mark. It must stay unselected.
        settle(1000);
        assertFalse(d.findViewById(id("tv_enshrine")).isSelected());
    }

    // ---------------------------------------------------------------- booking a ticket

    /** The booking form of the first ticket of 驼梁风景区, opened from its detail's 预订. */
    private static ScenicOrderEditActivity bookingForm() {
        // Spot 2 lists its tickets in rec_ticket. The first one is the adult ticket, whose order
        // button opens the form.
        ScenicDetailActivity d = detail("2", "PS002");
        ListView tickets = d.findViewById(id("rec_ticket"));
        awaitThat(() -> rows(tickets, "tv_ticket_name"), r -> r.startsWith("驼梁风景区成人票;"));
        tap(tickets.getAdapter().getView(0, null, tickets).findViewById(id("tv_ticket_order")));
        Intent next = nextStarted(d);
        // payType 0 is the value the form is opened with from the ticket's 预订.
        assertEquals(0, next.getIntExtra("payType", -1));
        ScenicOrderEditActivity form = follow(next, ScenicOrderEditActivity.class);
        // The price is filled in after the form loads, so its first digits show that loading
        // finished.
        awaitThat(() -> text(form, "tv_pay_money"), r -> r.startsWith("￥9"));
        return form;
    }

    /** Picks the contact with the given name in ChooseContactActivity; its answer returns to the form. */
    private static void chooseContact(Activity form, View tapped, String name) {
        // The form opens the chooser for a result. The shadow records that request, which is what
        // lets the result come back later.
        tap(tapped);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(asked);
        ChooseContactActivity choose = follow(asked.intent, ChooseContactActivity.class);
        ListView list = pullList(choose, "pull_list_choose_contact");
        awaitThat(() -> rows(list, "tv_item_contact_name"), r -> r.contains(name + ";"));
        int i = list.getHeaderViewsCount();
        // The loop walks from the first data row until the name matches. The wait just before it
        // ensures the name is there.
        while (!((TextView) list.getAdapter().getView(i, null, list).findViewById(id("tv_item_contact_name"))).getText().toString().equals(name)) {
            i++;
        }
        tap(list.getAdapter().getView(i, null, list).findViewById(id("ll_item_contact")));
        // Tapping a contact finishes the chooser right away.
        assertTrue(choose.isFinishing());
        // Robolectric does not deliver the result by itself, so the chooser's result code and
        // Intent are passed to the form's onActivityResult here.
        shadowOf(form).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    @Test
    public void bookingATicketStoresTheOrderAndShowsItOnThePaymentScreen() {
        loginAs("13800000001", "pingshan1");
        ScenicOrderEditActivity form = bookingForm();
        assertEquals("驼梁风景区成人票", text(form, "tv_name"));
        assertEquals("同意《平山旅游购买协议》", text(form, "tv_scenic_order_agreement"));

        // a date from the calendar: three days on
        Calendar day = Calendar.getInstance();
        // Three days ahead is always a bookable future day, and it may fall in the next month.
        day.add(Calendar.DAY_OF_MONTH, 3);
        tap(form.findViewById(id("ll_scenic_order_time")));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        CalendarActivity cal = follow(asked.intent, CalendarActivity.class);
        ListView months = cal.findViewById(id("lvdate"));
        // The calendar lists the current month first and the next month second. For example, the
        // 30th of a 31-day month plus 3 days is in the next month, giving index 1.
        int month = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? 0 : 1;
        GridView grid = months.getAdapter().getView(month, null, months).findViewById(id("gv_calendar"));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid begins on Sunday with blank cells before the 1st. A month starting on a
        // Wednesday (DAY_OF_WEEK 4) has 3 blanks, so the 15th is cell 3 + 14 = 17.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        assertTrue(cal.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        // %tF formats the date as year-month-day, which is how the form and the pay screen show
        // it.
        String date = String.format("%tF", day);
        assertEquals(date, text(form, "tv_time"));

        // the order contact and the traveller from the saved contacts (one added on the way)
        ListView contactRow = form.findViewById(id("list_contact"));
        View contact = contactRow.getAdapter().getView(0, null, contactRow);
        tap(contact.findViewById(id("iv_item_name")));
        // This request is used up here, so chooseContact later taps again to make a new request
        // for the same field.
        ChooseContactActivity choose = follow(shadowOf(form).getNextStartedActivityForResult().intent, ChooseContactActivity.class);
        tap(choose.findViewById(id("tv_choose_contact_add")));
        AddContactActivity add = follow(nextStarted(choose), AddContactActivity.class);
        ((EditText) add.findViewById(id("et_add_contact_name"))).setText("韩梅梅");
        ((EditText) add.findViewById(id("et_add_contact_phone"))).setText("13912345678");
        ((EditText) add.findViewById(id("et_add_contact_idcard"))).setText("130131199001011234");
        tap(add.findViewById(id("tv_add_contact_save")));
        // The toast marks the new contact as saved, so it will be in the chooser's list.
        assertTrue(waitFor(() -> "新增联系人成功".equals(toast()), 10000));
        chooseContact(form, contact.findViewById(id("iv_item_name")), "韩梅梅");
        View filled = contactRow.getAdapter().getView(0, null, contactRow);
        // The phone number comes from the chosen contact, not from typing.
        assertEquals("13912345678", ((TextView) filled.findViewById(id("et_item_phone"))).getText().toString());

        RecyclerView travellers = form.findViewById(id("list_info"));
        // One ticket gives one traveller row.
        assertTrue(waitFor(() -> travellers.getChildCount() == 1, 10000));
        chooseContact(form, travellers.getChildAt(0).findViewById(id("iv_item_name")), "韩梅梅");
        // Choosing a contact for the traveller replaces that row's name without adding a row.
        assertTrue(waitFor(() -> travellers.getChildCount() == 1
                && "韩梅梅".equals(((TextView) travellers.getChildAt(0).findViewById(id("et_item_name"))).getText().toString()), 10000));

        // the agreement opens in the web screen
        tap(form.findViewById(id("tv_scenic_order_agreement")));
        Intent agreement = nextStarted(form);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        // The tag extra carries the agreement's title without the book-title marks.
        assertEquals("平山旅游购买协议", agreement.getStringExtra("tag"));

        tap(form.findViewById(id("tv_scenic_order_pay")));
        // The order is created over the network first, so the start of the pay screen is awaited.
        assertTrue(waitFor(() -> shadowOf(form).peekNextStartedActivity() != null, 10000));
        Intent toPay = nextStarted(form);
        assertEquals(ScenicOrderChooseActivity.class.getName(), toPay.getComponent().getClassName());
        // The controller is kept so the screen's lifecycle can be ended later in the test.
        ActivityController<ScenicOrderChooseActivity> payScreen = launch(ScenicOrderChooseActivity.class, toPay);
        ScenicOrderChooseActivity pay = payScreen.get();
        awaitEquals("驼梁风景区成人票", () -> text(pay, "tv_choose_order_name"));
        assertEquals(date, text(pay, "tv_choose_order_play_time"));
        assertEquals("韩梅梅", text(pay, "tv_choose_order_contact_name"));
        assertEquals("13912345678", text(pay, "tv_choose_order_contact_phone"));
        assertEquals("1张", text(pay, "tv_choose_order_num"));
        assertTrue(text(pay, "tv_choose_order_price_pay").startsWith("￥"));
        // the traveller, as stored with the order
        assertTrue(waitFor(() -> findText(pay.getWindow().getDecorView(), "130131199001011234") != null, 10000));
        assertNotNull(findText(pay.getWindow().getDecorView(), "身份证"));

        // left while its payment countdown runs, the screen says nothing when the time is up
        pay.onBackPressed();
        payScreen.pause().stop().destroy();
        // Idling the main looper for an hour lets every posted timer run after the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertFalse("支付剩余时间为零，此订单作废".equals(toast()));
    }

    @Test
    public void bookingFormRefusesWithoutAgreementContactOrTraveller() {
        loginAs("13800000001", "pingshan1");
        ScenicOrderEditActivity form = bookingForm();
        View pay = form.findViewById(id("tv_scenic_order_pay"));
        View agreement = form.findViewById(id("tv_scenic_order_agreement"));

        // the agreement not accepted
        agreement.setSelected(false);
        tap(pay);
        assertEquals("请阅读并同意购买协议", toast());
        // Tapping the agreement ticks it again. It also opens the web screen, as the previous test
        // shows.
        tap(agreement);
        assertTrue(agreement.isSelected());
        // That web-screen start is removed from the queue, so the null check at the end sees only
        // what the pay tap started.
        nextStarted(form);

        // no contact
        tap(pay);
        // With the agreement accepted, the contact is the next field checked.
        assertEquals("请输入联系人的联系方式", toast());

        // a contact, but no traveller
        ListView contactRow = form.findViewById(id("list_contact"));
        View contact = contactRow.getAdapter().getView(0, null, contactRow);
        ((EditText) contact.findViewById(id("et_item_name"))).setText("李雷");
        ((EditText) contact.findViewById(id("et_item_phone"))).setText("13911112222");
        tap(pay);
        // The message numbers the traveller, so the first row is what is missing.
        assertEquals("请选择游玩人1证件类型", toast());
        settle(1000);
        // After every refusal, nothing has been started.
        assertNull(nextStarted(form));
    }

    @Test
    public void contactListShowsEachContactOnceAfterComingBack() throws Exception {
        // A new account starts with no saved contacts, so the list holds only the 11 added here.
        String token = loginAs(newAccount("13912340301", "travel03"), "travel03");
        for (int i = 10; i <= 20; i++) {
            // Names 旅客10 to 旅客20 and phone numbers 13912340310 to 13912340320 are all distinct, so
            // any repeated name in the list is a duplicate row.
            api(Constant.SAVE_CONTACT, "token", token, "name", "旅客" + i, "mobile", "139123403" + i);
        }
        ActivityController<ChooseContactActivity> choose = launch(ChooseContactActivity.class, null);
        ListView list = pullList(choose.get(), "pull_list_choose_contact");
        // The first page shows 10 contacts.
        awaitThat(() -> rows(list, "tv_item_contact_name"), r -> r.split(";").length == 10);
        finishRequests(); // the first page is asked for twice as the list opens
        // The load-more entry is in the adapter's last row, which rows() does not count.
        tap(findText(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list), "加载更多"));
        // The second page adds the eleventh contact.
        awaitThat(() -> rows(list, "tv_item_contact_name"), r -> r.split(";").length == 11);
        choose.pause().resume(); // back from the add screen
        // The wait is for the reload after resuming to change the row count.
        awaitThat(() -> rows(list, "tv_item_contact_name"), r -> r.split(";").length != 11);
        String[] names = rows(list, "tv_item_contact_name").split(";");
        // The same number of distinct names as rows means no contact is listed twice.
        assertEquals(names.length, new HashSet<>(Arrays.asList(names)).size());
    }

    // ---------------------------------------------------------------- reviews

    @Test
    public void writtenReviewIsShownInTheListAfter() {
        loginAs("13800000001", "pingshan1");
        ScenicDetailActivity d = detail("4", "PS004");
        tap(d.findViewById(id("tv_comment_write")));
        WriteCommentActivity w = follow(nextStarted(d), WriteCommentActivity.class);
        // Four stars plus non-empty text make a review the form accepts.
        tap(w.findViewById(id("iv_star_four")));
        ((EditText) w.findViewById(id("et_comment"))).setText("瀑布很壮观，溪水清澈。");
        tap(w.findViewById(id("tv_commit")));
        // The form finishes itself after a successful submit.
        assertTrue(waitFor(w::isFinishing, 10000));
        assertEquals("评价成功", toast());

        CommentMoreActivity c = launch(CommentMoreActivity.class, new Intent().putExtra("id", "4").putExtra("name", "沕沕水生态风景区")
                .putExtra("type", "sourceType_1").putExtra("TYPE", "0")).get();
        // TYPE "0" lists reviews with the newest first, so the one just written leads.
        awaitThat(() -> rows(pullList(c, "refresh_comment"), "tv_comment"), r -> r.startsWith("瀑布很壮观，溪水清澈。;"));
    }

    @Test
    public void reviewFormRefusesWithoutStarsOrText() {
        loginAs("13800000001", "pingshan1");
        WriteCommentActivity w = launch(WriteCommentActivity.class, new Intent().putExtra("id", "4").putExtra("name", "沕沕水生态风景区")
                .putExtra("type", "sourceType_1")).get();
        ((EditText) w.findViewById(id("et_comment"))).setText("不错");
        // The star rating is checked before the text.
        tap(w.findViewById(id("tv_commit")));
        assertEquals("请先评分", toast());
        tap(w.findViewById(id("iv_star_two")));
        ((EditText) w.findViewById(id("et_comment"))).setText("  ");
        tap(w.findViewById(id("tv_commit")));
        assertEquals("请输入评价内容", toast());
        // A refused form stays open.
        assertFalse(w.isFinishing());
    }

    @Test
    public void allReviewsAndLocalVoicesOfAnItem() {
        ScenicDetailActivity d = detail("1", "PS001");
        ListView shown = d.findViewById(id("mlv_comment_list"));
        awaitThat(() -> rows(shown, "tv_comment"), r -> r.split(";").length == 4);
        settle(500);
        // The second tab shows local voices in the same list, read here by user name.
        tap(d.findViewById(id("ll_comment_tab2")));
        awaitThat(() -> rows(shown, "tv_comment_user_name"), r -> r.startsWith("滹沱河畔;石门老李;"));
        tap(d.findViewById(id("tv_comment_see_more")));
        Intent next = nextStarted(d);
        CommentMoreActivity voices = follow(next, CommentMoreActivity.class);
        // See-more opens the list for the selected tab: "1" for voices, while reviews use "0".
        assertEquals("1", next.getStringExtra("TYPE"));
        awaitThat(() -> rows(pullList(voices, "refresh_comment"), "tv_comment_user_name"), r -> r.split(";").length == 5);

        // a review's photo opens the picture pages
        CommentMoreActivity reviews = launch(CommentMoreActivity.class, new Intent().putExtra("id", "1").putExtra("name", "西柏坡纪念馆")
                .putExtra("type", "sourceType_1").putExtra("TYPE", "0")).get();
        ListView list = pullList(reviews, "refresh_comment");
        awaitThat(() -> rows(list, "tv_comment"), r -> r.startsWith("停车方便，旁边的柏坡湖也很美。;"));
        // The pause lets the list lay out, because getChildAt reads laid-out rows. Index header
        // count is then the first review.
        settle(300);
        RecyclerView photos = list.getChildAt(list.getHeaderViewsCount()).findViewById(id("recyclerView_item_comment_img"));
        // The first review has one photo.
        assertEquals(1, photos.getChildCount());
        tap(photos.getChildAt(0).findViewById(id("iv_item_resource_img")));
        Intent pictures = nextStarted(reviews);
        assertEquals(PicturePageActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("http://img.pingshan.example/comment/20.jpg", pictures.getStringArrayListExtra("imgList").get(0));
    }

    // ---------------------------------------------------------------- calling the venue and the map hand-over

    @Test
    public void callTheVenueAndHandOverToAMapApp() {
        ScenicDetailActivity d = detail("2", "PS002");
        // With CALL_PHONE granted, the tap places the call straight away without asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(d.findViewById(id("tv_open_phone")));
        settle(300);
        Intent call = nextStarted(d);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from spot 2's detail.
        assertEquals("tel:0311-82877777", call.getDataString());

        // no map app: the route page in the browser
        tap(d.findViewById(id("btn_map")));
        Intent web = nextStarted(d);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().startsWith("https://uri.amap.com/navigation?to=113.8270,38.7450,"));

        // AMap installed: its route planner
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package with this name in the shadow PackageManager is enough for the app
        // to detect the map app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        tap(d.findViewById(id("btn_map")));
        Intent nav = nextStarted(d);
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The app route puts latitude first as dlat and longitude as dlon, the reverse of the web
        // address's order.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan/?dlat=38.7450&dlon=113.8270&dname="));
    }
}
