/*
 * Robolectric tests that walk the hotel screens: the landing search, the filtered and sorted list,
 * the detail page and booking a room, checking both what the screens show and what the backend
 * stores. Each test starts from the consent and stored position set in started(). Most steps
 * trigger a load and then poll with waitFor until the bound rows or labels match. The helpers
 * share the app's shadow state. popup() reads the newest popup window. pickDays() drives the
 * calendar screen and feeds its result back to the caller. lastStarted() and startedWithin()
 * consume the queue of started intents, so the order in which tests call them decides which intent
 * each call sees.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.index.HotelActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderChooseActivity;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.date.CalendarPickerView;
import com.dravevel.android.view.orderCalendar.CalendarActivity;
import com.dravevel.android.view.orderCalendar.util.DateInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Hotels: the landing search, the list, the detail, booking a room. */
public class HotelJobsTest extends AppTestBase {

    /** Consent given and the last position stored, as SplashActivity leaves them. */
    @Before
    public void started() {
        consented();
        // The concatenation stores COMMON_LAT in its string form, while COMMON_LNG is passed as it
        // is; the distance filter later depends on this stored position.
        SpFile.putString("lastLat", "" + Config.COMMON_LAT);
        SpFile.putString("lastLng", Config.COMMON_LNG);
    }

    /**
     * Returns the content of the popup window most recently shown anywhere in the application, and
     * fails if none was shown. Callers re-read it after each click because a click may replace the
     * popup.
     */
    static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", w);
        return w.getContentView();
    }

    /** The hotel names the list binds now (header rows left out). */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Covers only data rows: with 1 header, 1 footer and 8 adapter entries, indices 1 to 6 are
        // read. An empty list yields an empty string.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // Passing a null convertView inflates and binds a fresh row, so the name is read even
            // for rows that are not laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            // Each name is followed by a semicolon, so "A;B;" splits into exactly two names
            // because String.split drops the trailing empty string.
            sb.append(((TextView) row.findViewById(id("item_hotel_name"))).getText()).append(';');
        }
        return sb.toString();
    }

    private static String text(Activity a, String id) {
        return ((TextView) a.findViewById(id(id))).getText().toString();
    }

    /** A day from today as the calendar writes it (yyyy-MM-dd). */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so four days from Jan 30 gives Feb 3.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Opens the calendar the activity started, taps the given days in it, hands its answer back. */
    static void pickDays(Activity from, String... days) {
        // Takes the intent of the calendar that was started for a result, removing it from the
        // shadow's queue.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(CalendarActivity.class.getName(), asked.getComponent().getClassName());
        // A copy is launched, so the original intent is kept to match the result in receiveResult
        // below.
        CalendarActivity cal = launch(CalendarActivity.class, new Intent(asked)).get();
        ListView months = cal.findViewById(id("lvdate"));
        for (String d : days) {
            boolean tapped = false;
            // Searches month by month and stops at the first cell whose day string equals the
            // requested one, so each day is tapped at most once.
            for (int m = 0; m < months.getAdapter().getCount() && !tapped; m++) {
                AdapterView<?> grid = months.getAdapter().getView(m, null, months).findViewById(id("gv_calendar"));
                for (int p = 0; p < grid.getAdapter().getCount() && !tapped; p++) {
                    if (d.equals(((DateInfo.Days) grid.getAdapter().getItem(p)).getDay())) {
                        // performItemClick goes through the grid's item-click listener, as a real
                        // tap on that cell would.
                        grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, p);
                        tapped = true;
                    }
                }
            }
            // Fails the test if the requested day is not shown in any month of the calendar.
            assertTrue("no day " + d, tapped);
        }
        // The calendar must have finished after the last tap, or it would hold no result to hand
        // back.
        assertTrue(cal.isFinishing());
        // Delivers the calendar's result code and data to the caller's onActivityResult, the step
        // the host would do when the calendar closes.
        shadowOf(from).receiveResult(asked, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
    }

    /** The activity started last (the host hands starts back newest first; the older ones are dropped). */
    static Intent lastStarted(Activity a) {
        // Keeps the first intent that nextStarted returns, or null if nothing was started. The
        // loop then empties the queue, so the next call sees only starts that happen afterwards.
        Intent last = nextStarted(a);
        while (nextStarted(a) != null) {
            // drained
        }
        return last;
    }

    /** The next activity the given one starts within the time (null if none). */
    static Intent startedWithin(Activity a, long millis) {
        // The one-slot array carries the lambda's result out, since a lambda may only capture
        // effectively final locals.
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextStarted(a)) != null, millis);
        return got[0];
    }

    /** A GET to the backend replacement as the app's server, parsed. */
    static JsonObject backendGet(String path) throws Exception {
        // The base URL comes from the dravevel.backend system property. The whole body is read as
        // UTF-8, and try-with-resources closes the stream. getAsJsonObject throws if the body is
        // not a JSON object.
        try (InputStream in = new URL(System.getProperty("dravevel.backend") + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void landingSearchOpensTheListWithTheChosenFilters() {
        HotelActivity a = launch(HotelActivity.class, null).get();
        ListView landing = ((PullDownView) a.findViewById(id("pull_hotel"))).getListView();
        // The landing list fills asynchronously; the test waits for at least one bound row before
        // using the filters.
        assertTrue(waitFor(() -> !rows(landing).isEmpty(), 10000));

        a.findViewById(id("hotel_list_price_level")).performClick();
        // Star options are found by their numeric view id, not by their text.
        popup().findViewById(4).performClick(); // 四星级
        popup().findViewById(id("choose_hotel_sure")).performClick();
        // The label joins the price choice, left unchanged, with the star choice.
        assertEquals("不限/四星级", text(a, "hotel_list_price_level"));
        ((EditText) a.findViewById(id("hotel_list_search_et"))).setText("西柏坡");
        a.findViewById(id("hotel_list_search")).performClick();

        // The list screen is launched from the intent the search started, so it receives the
        // keyword and the chosen filters.
        Intent next = lastStarted(a);
        assertEquals(HotelListActivity.class.getName(), next.getComponent().getClassName());
        HotelListActivity l = launch(HotelListActivity.class, next).get();
        ListView list = ((PullDownView) l.findViewById(id("hotel_list2"))).getListView();
        // Keyword and star level together leave exactly one hotel in the backend data.
        assertTrue(waitFor(() -> rows(list).equals("西柏坡宾馆;"), 10000));
        assertEquals("西柏坡", text(l, "hotel_choose_name"));
    }

    @Test
    public void listKeepsTheDatesPickedOnTheLanding() throws Exception {
        HotelActivity a = launch(HotelActivity.class, null).get();
        a.findViewById(id("hotel_choose_date_ll")).performClick();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        CalendarPickerView calendar = popup().findViewById(id("calendar_view"));
        // Two selectDate calls mark the start and end of a range, four and seven days ahead.
        calendar.selectDate(ymd.parse(day(4)));
        calendar.selectDate(ymd.parse(day(7)));
        popup().findViewById(id("choose_date_sure")).performClick();
        a.findViewById(id("hotel_list_search")).performClick();

        HotelListActivity l = launch(HotelListActivity.class, lastStarted(a)).get();
        // The list shows its dates as MM-dd, which is why the yyyy- prefix is cut off.
        assertEquals(day(4).substring(5), text(l, "hotel_start_date"));
        assertEquals(day(7).substring(5), text(l, "hotel_end_date"));
        l.findViewById(id("hotel_choose_date")).performClick();
        Intent asked = shadowOf(l).getNextStartedActivityForResult().intent;
        // The calendar the list asks for gets the full landing dates as extras, showing that they
        // passed through the list.
        assertEquals(day(4), asked.getStringExtra("begDate"));
        assertEquals(day(7), asked.getStringExtra("endDate"));
    }

    @Test
    public void listSortsFiltersByStarAndDistanceAndTakesDates() {
        HotelListActivity l = launch(HotelListActivity.class, null).get();
        ListView list = ((PullDownView) l.findViewById(id("hotel_list2"))).getListView();
        // With no filter the data set holds six hotels.
        assertTrue(waitFor(() -> rows(list).split(";").length == 6, 10000));
        assertEquals(day(0), text(l, "hotel_start_date")); // no dates sent: today and tomorrow

        l.findViewById(id("hotel_choose_reorder")).performClick();
        findText(l.findViewById(id("rg_filter_items")), "价格从高到低").performClick();
        // The expected order comes from the backend data sorted by price, highest first.
        assertTrue(waitFor(() -> rows(list).equals("温塘温泉度假酒店;驼梁山居民宿;岗南湖景酒店;西柏坡宾馆;平山县国际大酒店;天桂山农家院;"), 10000));

        l.findViewById(id("scenic_choose_price")).performClick();
        popup().findViewById(3).performClick(); // 三星级
        popup().findViewById(id("choose_hotel_sure")).performClick();
        // The star filter keeps the price order already chosen.
        assertTrue(waitFor(() -> rows(list).equals("岗南湖景酒店;平山县国际大酒店;"), 10000));

        l.findViewById(id("scenic_choose_distance")).performClick();
        findText(popup(), "1公里以内").performClick();
        popup().findViewById(id("choose_hotel_sure")).performClick();
        // The distance filter narrows the star-filtered rows, measured from the position stored in
        // started().
        assertTrue(waitFor(() -> rows(list).equals("平山县国际大酒店;"), 10000));

        l.findViewById(id("hotel_choose_date")).performClick();
        pickDays(l, day(2), day(4));
        assertEquals(day(2).substring(5), text(l, "hotel_start_date"));
        assertEquals(day(4).substring(5), text(l, "hotel_end_date"));
        // New dates reload the list, and the earlier filters still apply.
        assertTrue(waitFor(() -> rows(list).equals("平山县国际大酒店;"), 10000));

        l.findViewById(id("hotel_choose_map")).performClick();
        Intent map = lastStarted(l);
        assertEquals(FoundNearNewActivity.class.getName(), map.getComponent().getClassName());
        FoundNearNewActivity near = launch(FoundNearNewActivity.class, map).get();
        RecyclerView nearby = near.findViewById(id("rv"));
        assertTrue(waitFor(() -> nearby.getAdapter().getItemCount() > 0, 10000));
        // The RecyclerView is not relied on to lay out its rows here, so a holder is created and
        // bound by hand to read item 0.
        RecyclerView.ViewHolder first = nearby.getAdapter().createViewHolder(nearby, nearby.getAdapter().getItemViewType(0));
        nearby.getAdapter().bindViewHolder(first, 0);
        assertEquals("平山县国际大酒店", ((TextView) first.itemView.findViewById(id("tv_found_near_name"))).getText().toString());
    }

    @Test
    public void listFiltersByBreakfast() {
        HotelListActivity l = launch(HotelListActivity.class, null).get();
        ListView list = ((PullDownView) l.findViewById(id("hotel_list2"))).getListView();
        // The test waits for the full unfiltered list first, so the breakfast filter result is not
        // confused with the first load.
        assertTrue(waitFor(() -> rows(list).split(";").length == 6, 10000));
        l.findViewById(id("scenic_choose_filter")).performClick();
        findText(popup(), "床型早餐").performClick();
        findText(popup(), "无早餐").performClick();
        popup().findViewById(id("choose_hotel_sure")).performClick();
        assertTrue(waitFor(() -> rows(list).equals("平山县国际大酒店;岗南湖景酒店;"), 10000));
    }

    @Test
    public void detailShowsRoomsPhotosReviewsAndNearby() {
        HotelListActivity l = launch(HotelListActivity.class, null).get();
        ListView list = ((PullDownView) l.findViewById(id("hotel_list2"))).getListView();
        assertTrue(waitFor(() -> !rows(list).isEmpty(), 10000));
        // rows() skips headers, so the header count is added back: with 1 header and the hotel
        // third in the string, the adapter row is 3.
        int row = list.getHeaderViewsCount() + java.util.Arrays.asList(rows(list).split(";")).indexOf("西柏坡宾馆");
        list.getAdapter().getView(row, null, list).findViewById(id("ll_item_hotel")).performClick();
        Intent next = lastStarted(l);
        assertEquals(HotelDetailActivity.class.getName(), next.getComponent().getClassName());

        HotelDetailActivity d = launch(HotelDetailActivity.class, next).get();
        ListView rooms = d.findViewById(id("mlv_hotel_detail"));
        // Rooms arrive asynchronously; the checks below need at least one room.
        assertTrue(waitFor(() -> rooms.getAdapter().getCount() > 0, 10000));
        assertEquals("西柏坡宾馆", text(d, "tv_hotel_detail_titel"));
        View room = rooms.getAdapter().getView(0, null, rooms);
        assertEquals("标准双床房", ((TextView) room.findViewById(id("tv_hotel_room_name"))).getText().toString());
        ListView products = room.findViewById(id("mlv_room_detail"));
        assertTrue(products.getAdapter().getCount() > 0);
        // Reviews load separately; the title switches to its 来自 form once they arrive.
        assertTrue(waitFor(() -> text(d, "tv_hotel_review_title").startsWith("来自"), 10000));
        assertEquals("3", text(d, "tv_hotel_pic_num"));

        d.findViewById(id("tv_hotel_pic_num")).performClick();
        Intent pictures = lastStarted(d);
        assertEquals(PicturePageActivity.class.getName(), pictures.getComponent().getClassName());
        // The photo count label and the list of images passed to the picture screen must agree at
        // three.
        assertEquals(3, pictures.getStringArrayListExtra("imgList").size());

        RecyclerView nearby = d.findViewById(id("rec_other_product"));
        assertTrue(waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 0, 10000));
        // The nearby cards are bound by hand in the same way as the list above.
        RecyclerView.ViewHolder card = nearby.getAdapter().createViewHolder(nearby, nearby.getAdapter().getItemViewType(0));
        nearby.getAdapter().bindViewHolder(card, 0);
        assertEquals("西柏坡纪念馆", ((TextView) card.itemView.findViewById(id("tv_product_name"))).getText().toString());
        card.itemView.findViewById(id("ll_hotel_scenic")).performClick();
        assertEquals(ScenicDetailActivity.class.getName(), lastStarted(d).getComponent().getClassName());

        d.findViewById(id("ll_hotel_time_pick")).performClick();
        pickDays(d, day(3), day(5));
        // Check-in on day 3 and check-out on day 5 count two nights.
        assertEquals("共2晚", text(d, "tv_check_in_total"));
    }

    @Test
    public void bookARoomStoresTheOrderWithTheNightsTotal() throws Exception {
        String token = loginAs("13800000001", "pingshan1");
        // The detail screen is opened directly by id and resource code, without going through the
        // list.
        HotelDetailActivity d = launch(HotelDetailActivity.class, new Intent().putExtra("id", "1").putExtra("resourcecode", "PH001")).get();
        ListView rooms = d.findViewById(id("mlv_hotel_detail"));
        assertTrue(waitFor(() -> rooms.getAdapter().getCount() > 0, 10000));
        d.findViewById(id("ll_hotel_time_pick")).performClick();
        pickDays(d, day(3), day(5));

        ListView products = rooms.getAdapter().getView(0, null, rooms).findViewById(id("mlv_room_detail"));
        products.getAdapter().getView(0, null, products).findViewById(id("tv_hotel_order")).performClick();
        assertEquals("标准双床房（含早）", ((TextView) popup().findViewById(id("tv_order_name"))).getText().toString());
        popup().findViewById(id("tv_order")).performClick();
        Intent next = lastStarted(d);
        assertEquals(ScenicOrderEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("payType", -1));

        ScenicOrderEditActivity o = launch(ScenicOrderEditActivity.class, next).get();
        assertTrue(waitFor(() -> text(o, "tv_pay_money").startsWith("￥"), 10000));
        assertEquals("共2晚", text(o, "tv_time_num"));
        // Each night from day 3 to day 4 is charged; the check-out day 5 is not. Saturday or
        // Sunday nights cost 298 and other nights 238, so a Friday night and a Saturday night give
        // 238 + 298 = 536.
        double expected = 0;
        for (int i = 3; i < 5; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, i);
            int dow = c.get(Calendar.DAY_OF_WEEK);
            expected += dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? 298 : 238;
        }
        // Two decimals, so 536 shows as ￥536.00.
        assertEquals("￥" + String.format("%.2f", expected), text(o, "tv_pay_money"));

        ViewGroup contact = o.findViewById(id("list_contact"));
        // Contact rows are added after the form loads, so the test waits for the first one before
        // filling it.
        assertTrue(waitFor(() -> contact.getChildCount() > 0, 5000));
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_name"))).setText("张三");
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_phone"))).setText("13912345678");
        // Clears starts queued so far, so startedWithin sees only what the pay click starts.
        lastStarted(o);
        o.findViewById(id("tv_scenic_order_pay")).performClick();
        // The payment chooser opens only after the order is created, and it carries that order's
        // id.
        Intent pay = startedWithin(o, 10000);
        assertEquals(ScenicOrderChooseActivity.class.getName(), pay.getComponent().getClassName());

        // Reads the stored order back from the backend with the logged-in user's token.
        JsonObject order = backendGet("/api/ds/qiandnApi/order-pc/order-details?orderId=" + pay.getStringExtra("orderId") + "&token=" + token)
                .getAsJsonObject("data");
        System.out.println("ORDER " + order);
        // The delta absorbs floating-point rounding in the stored amount.
        assertEquals(expected, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(day(3), order.get("startDate").getAsString());
        assertEquals(day(5), order.get("endDate").getAsString());
        assertEquals("张三", order.get("contactName").getAsString());
    }

    @Test
    public void bookingFormRefusesAMissingContact() {
        loginAs("13800000001", "pingshan1");
        // The form is opened directly for one night with payType 1, and no contact is filled in.
        ScenicOrderEditActivity o = launch(ScenicOrderEditActivity.class, new Intent().putExtra("id", "301").putExtra("payType", 1)
                .putExtra("startTime", day(1)).putExtra("endTime", day(2))).get();
        assertTrue(waitFor(() -> text(o, "tv_pay_money").startsWith("￥"), 10000));
        o.findViewById(id("tv_scenic_order_pay")).performClick();
        // The refusal is shown only as a toast.
        assertEquals("请输入联系人的联系方式", ShadowToast.getTextOfLatestToast());
        // No screen is started, so no order is placed.
        assertEquals(null, shadowOf(o).peekNextStartedActivity());
    }
}
