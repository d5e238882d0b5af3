/*
 * Drives the food, meal-package and route screens end to end under Robolectric: each test launches
 * an activity, waits for its lists to fill from the backend, taps a row or button, reads back the
 * intent that tap started and launches it in turn, so every screen gets the extras the app itself
 * passes. Booking tests stop at the payment-choice screen and then read the new order from the
 * server by its orderId and the login token, checking amount, product, contact, date or
 * travellers. Small helpers read view texts, bind RecyclerView rows that are not laid out, and
 * press Enter in search fields. The @Before step stores consent and a last position before each
 * test.
 */
package com.dravevel.android.jobs;

import static com.dravevel.android.jobs.HotelJobsTest.backendGet;
import static com.dravevel.android.jobs.HotelJobsTest.day;
import static com.dravevel.android.jobs.HotelJobsTest.lastStarted;
import static com.dravevel.android.jobs.HotelJobsTest.popup;
import static com.dravevel.android.jobs.HotelJobsTest.startedWithin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.food.FoodListActivity;
import com.dravevel.android.ui.foodorder.FoodOrderDetailActivity;
import com.dravevel.android.ui.foodorder.FoodOrderListActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderChooseActivity;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.orderCalendar.CalendarActivity;
import com.dravevel.android.view.orderCalendar.util.DateInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Local food, meal packages, the route list, a route's page and booking a route.
 */
public class FoodRouteJobsTest extends AppTestBase {

    /** Consent given and the last position stored, as SplashActivity leaves them. */
    @Before
    public void started() {
        // Runs before every test, so a screen that reads lastLat and lastLng finds them already
        // stored.
        consented();
        SpFile.putString("lastLat", "" + Config.COMMON_LAT);
        SpFile.putString("lastLng", Config.COMMON_LNG);
    }

    /**
     * The cast is unchecked, so an id naming something other than a TextView ends the test with a
     * ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Looks the view up by the name given to id and reads its text.
     */
    private static String text(Activity a, String id) {
        return text(a.findViewById(id(id)));
    }

    /** The holder the list shows at the position, or one bound for it as the list would. */
    private static RecyclerView.ViewHolder item(RecyclerView rv, int position) {
        // A row already laid out is used as it is. A row that is off screen, or not laid out yet
        // under Robolectric, gets a new holder created with the adapter's own view type and bound
        // to the position, so its texts match what the list would show without scrolling.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
            rv.getAdapter().bindViewHolder(h, position);
        }
        return h;
    }

    /** The texts of one view id over the data rows of a list. */
    private static String rows(RecyclerView rv, int count, String id) {
        // Reads positions 0 to count - 1 and puts a semicolon after each text. If the first row's
        // name is 烙饼卷肉, rows(rv, 1, id) gives "烙饼卷肉;". Count is not checked against the adapter's
        // size.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(text(item(rv, i).itemView.findViewById(id(id)))).append(';');
        }
        return sb.toString();
    }

    private static String lines(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Header and footer rows of the ListView are skipped, so only data rows are read. Each row
        // is built fresh with getView and a null convertView. Its item_line_name text is followed
        // by a semicolon, so two routes give "驼梁避暑两日游;天桂山+沕沕水山水二日游;" and split(";") on that yields
        // 2.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            sb.append(text(list.getAdapter().getView(i, null, list).findViewById(id("item_line_name")))).append(';');
        }
        return sb.toString();
    }

    /** The view of the shown popup with the text, or null while there is none. */
    private static View inPopup(String text) {
        // Robolectric keeps the latest popup window opened in the application. If none was opened,
        // or the last one is no longer showing, the result is null, so a waiting condition built
        // on it stays false.
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : findText(w.getContentView(), text);
    }

    /**
     * The text is set first, then both the down and the up event of Enter go to the field itself,
     * so a listener acting on either one sees the keyword already in place.
     */
    private static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void foodListSearchAndFoodPage() {
        FoodListActivity l = launch(FoodListActivity.class, null).get();
        RecyclerView rv = l.findViewById(id("rv_specialty_list"));
        // At least five foods must be there before the search, so the later check that fewer than
        // three remain shows the keyword really narrowed the list.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 5, 10000));
        enter(l.findViewById(id("et_specialty_list_search")), "烙饼");
        // Both conditions must hold together: the first row reads 烙饼卷肉 and the list has shrunk
        // below three items.
        assertTrue(waitFor(() -> rows(rv, 1, "item_food_name").equals("烙饼卷肉;") && rv.getAdapter().getItemCount() < 3, 10000));
        item(rv, 0).itemView.performClick();
        // The row click only records a started intent under Robolectric. lastStarted reads it
        // back, and launching that same intent carries the food's extras into the detail page.
        Intent next = lastStarted(l);
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());

        FoodDetailActivity d = launch(FoodDetailActivity.class, next).get();
        assertTrue(waitFor(() -> text(d, "tv_food_name").equals("烙饼卷肉"), 10000));
        RecyclerView dining = d.findViewById(id("rv_food"));
        assertTrue(dining.getAdapter().getItemCount() > 0);
        assertTrue(text(item(dining, 0).itemView.findViewById(id("tv_distance"))).startsWith("距您"));
        assertTrue(waitFor(() -> ((ListView) d.findViewById(id("mlv_comment_list"))).getAdapter().getCount() > 0, 10000));
        // The cover's text is the picture count, here 2. Tapping it must pass exactly that many
        // entries in the imgList extra to PicturePageActivity.
        assertEquals("2", text(d, "tv_food_detail_cover"));
        d.findViewById(id("tv_food_detail_cover")).performClick();
        Intent pictures = lastStarted(d);
        assertEquals(PicturePageActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(2, pictures.getStringArrayListExtra("imgList").size());
    }

    @Test
    public void orderAMealPackage() throws Exception {
        // The token is kept because the order is later read from the backend with it.
        String token = loginAs("13800000001", "pingshan1");
        FoodOrderListActivity l = launch(FoodOrderListActivity.class, null).get();
        RecyclerView rv = l.findViewById(id("rv_specialty_list"));
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 3, 10000));
        // Only the first row's name is compared, and the trailing semicolon comes from rows.
        assertEquals("西柏坡农家宴4人套餐;", rows(rv, 1, "tv_food_order_list_name"));
        item(rv, 0).itemView.performClick();
        Intent next = lastStarted(l);
        assertEquals(FoodOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        FoodOrderDetailActivity d = launch(FoodOrderDetailActivity.class, next).get();
        assertTrue(waitFor(() -> text(d, "tv_food_order_title").equals("西柏坡农家宴4人套餐"), 10000));
        // The detail page shows one decimal (￥288.0), while the form later shows two (￥288.00) for
        // the same price.
        assertEquals("￥288.0", text(d, "tv_food_sell_price_2"));
        d.findViewById(id("tv_pay")).performClick();
        Intent form = lastStarted(d);
        assertEquals(ScenicOrderEditActivity.class.getName(), form.getComponent().getClassName());
        // payType selects the kind of booking on the shared ScenicOrderEditActivity form. These
        // tests see 3 for meal packages, 2 for routes, 4 for group-buys and 0 for a ticket bought
        // alone.
        assertEquals(3, form.getIntExtra("payType", -1));

        ScenicOrderEditActivity o = launch(ScenicOrderEditActivity.class, form).get();
        assertTrue(waitFor(() -> text(o, "tv_pay_money").equals("￥288.00"), 10000));
        ViewGroup contact = o.findViewById(id("list_contact"));
        // The contact row is added to list_contact after the form loads, so the test waits for a
        // child before filling its name and phone.
        assertTrue(waitFor(() -> contact.getChildCount() > 0, 5000));
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_name"))).setText("李四");
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_phone"))).setText("13911112222");
        o.findViewById(id("tv_scenic_order_pay")).performClick();
        // The payment-choice screen starts only after the order has been placed with the server,
        // so it is waited for instead of read at once.
        Intent pay = startedWithin(o, 10000);
        assertEquals(ScenicOrderChooseActivity.class.getName(), pay.getComponent().getClassName());

        // The orderId extra passed to the payment screen names the new order. The backend's
        // order-details answer, under data, must hold the amount, product and contact entered
        // above.
        JsonObject order = backendGet("/api/ds/qiandnApi/order-pc/order-details?orderId=" + pay.getStringExtra("orderId") + "&token=" + token)
                .getAsJsonObject("data");
        // The amount arrives as a double, so it is compared within 0.001.
        assertEquals(288, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("西柏坡农家宴4人套餐", order.get("productName").getAsString());
        assertEquals("李四", order.get("contactName").getAsString());
    }

    @Test
    public void routeListFiltersByDaysPlaceThemeAndKeyword() throws Exception {
        LineActivity l = launch(LineActivity.class, new Intent().putExtra("title", "线路")).get();
        ListView list = ((PullDownView) l.findViewById(id("pull_line"))).getListView();
        // The unfiltered list has five routes. The trailing empty piece after the last semicolon
        // is dropped by split, so five names give length 5.
        assertTrue(waitFor(() -> lines(list).split(";").length == 5, 10000));

        l.findViewById(id("filter_line_day")).performClick();
        assertTrue(waitFor(() -> inPopup("2天") != null, 10000));
        findText(popup(), "2天").performClick();
        assertTrue(waitFor(() -> lines(list).equals("驼梁避暑两日游;天桂山+沕沕水山水二日游;"), 10000));

        // the places come with the first tap (the splash fetches them in a full start)
        l.findViewById(id("filter_line_address")).performClick();
        // The popup opened by the first tap is dismissed by hand. The test then waits for
        // IApplication.regionList to hold more than one entry and taps again, which gives a popup
        // listing the places.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertTrue(waitFor(() -> IApplication.regionList.size() > 1, 10000));
        l.findViewById(id("filter_line_address")).performClick();
        findText(popup(), "北冶乡").performClick();
        assertTrue(waitFor(() -> lines(list).equals("天桂山+沕沕水山水二日游;"), 10000));
        // The chosen place replaces the filter's label.
        assertEquals("北冶乡", text(l, "filter_line_address"));

        l.findViewById(id("filter_line_theme")).performClick();
        assertTrue(waitFor(() -> inPopup("自然风光") != null, 10000));
        findText(popup(), "自然风光").performClick();
        // Picking the theme leaves the same single route that matched the day and the place, so
        // all three filters apply together.
        assertTrue(waitFor(() -> lines(list).equals("天桂山+沕沕水山水二日游;"), 10000));
        finishRequests(); // the theme's list answers before the search is sent

        enter(l.findViewById(id("line_list_search")), "温泉");
        // A search for 温泉 on top of these filters must end with the ViewAnimator showing its child
        // at index 1.
        assertTrue(waitFor(() -> ((ViewAnimator) l.findViewById(id("animator_line"))).getDisplayedChild() == 1, 10000));
    }

    @Test
    public void routePageShowsItineraryFeesRulesReviewsAndMonthPrices() {
        RouteDetailActivity d = launch(RouteDetailActivity.class, new Intent().putExtra("id", "2")).get();
        assertTrue(waitFor(() -> text(d, "tv_route_detail_title").equals("驼梁避暑两日游"), 10000));
        RecyclerView itinerary = d.findViewById(id("rv_route"));
        // Route 2 must have exactly two itinerary entries; the first title has the form "D1  "
        // (two spaces) followed by the route name and the day.
        assertTrue(waitFor(() -> itinerary.getAdapter().getItemCount() == 2, 10000));
        assertEquals("D1  驼梁避暑两日游 第1天", text(item(itinerary, 0).itemView.findViewById(id("tv_line_detail_title"))));
        assertTrue(text(d, "tv_hotel_review_title").startsWith("来自"));

        d.findViewById(id("ll_route_buy_rule")).performClick();
        // Waits briefly after opening the booking-rules section, then waits for the rule text to
        // fill.
        settle(300);
        assertTrue(waitFor(() -> !text(d, "tv_use_rule").isEmpty(), 10000));
        assertTrue(((RecyclerView) d.findViewById(id("rv_fee_include"))).getAdapter().getItemCount() > 0);

        RecyclerView week = d.findViewById(id("rv_route_day"));
        // The day strip must have at least eight items. Position 7 holds 全部日期, and tapping it
        // opens CalendarActivity with startActivityForResult, not a plain start.
        assertTrue(waitFor(() -> week.getAdapter().getItemCount() >= 8, 10000));
        assertEquals("全部日期", text(item(week, 7).itemView.findViewById(id("tv_price"))));
        item(week, 7).itemView.performClick();
        Intent asked = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(CalendarActivity.class.getName(), asked.getComponent().getClassName());
        // The request intent is copied and launched, so the calendar gets the same extras the
        // route page gave it.
        CalendarActivity cal = launch(CalendarActivity.class, new Intent(asked)).get();
        ListView months = cal.findViewById(id("lvdate"));
        AdapterView<?> grid = months.getAdapter().getView(0, null, months).findViewById(id("gv_calendar"));
        String when = day(0);
        // Searches the first month's grid for the cell whose day equals day(0). If several cells
        // match, the last one wins. If none matches, at stays -1.
        int at = -1;
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            if (when.equals(((DateInfo.Days) grid.getAdapter().getItem(p)).getDay())) {
                at = p;
            }
        }
        View cell = grid.getAdapter().getView(at, null, grid);
        // On that day the calendar cell shows ￥498.0.
        assertEquals("￥498.0", text(cell.findViewById(id("tv_price"))));
        grid.performItemClick(cell, at, at);
        // Activities launched separately in Robolectric do not pass results to each other. The
        // calendar's result code and intent are therefore handed back to the route page by hand,
        // and the page then opens the form with the chosen day as time.
        shadowOf(d).receiveResult(asked, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        Intent form = lastStarted(d);
        assertEquals(ScenicOrderEditActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(when, form.getStringExtra("time"));
        assertEquals(2, form.getIntExtra("payType", -1));
    }

    @Test
    public void bookARouteForADayFromTheList() throws Exception {
        String token = loginAs("13800000001", "pingshan1");
        RouteDetailActivity d = launch(RouteDetailActivity.class, new Intent().putExtra("id", "1")).get();
        RecyclerView week = d.findViewById(id("rv_route_day"));
        assertTrue(waitFor(() -> week.getAdapter().getItemCount() >= 8, 10000));
        // Position 2 of the strip is expected to be day(2), which the form must receive as its
        // time extra.
        item(week, 2).itemView.performClick();
        d.findViewById(id("tv_line_pay")).performClick();
        Intent form = lastStarted(d);
        assertEquals(day(2), form.getStringExtra("time"));

        ScenicOrderEditActivity o = launch(ScenicOrderEditActivity.class, form).get();
        // One adult at 168 gives ￥168.00. After the plus tap, two give ￥336.00, and the server's
        // order must also total 336.
        assertTrue(waitFor(() -> text(o, "tv_pay_money").equals("￥168.00"), 10000));
        finishRequests(); // the form's other answers (prices of the day) are in before the user changes the count
        o.findViewById(id("iv_line_order_num_plus")).performClick();
        assertTrue(waitFor(() -> text(o, "tv_pay_money").equals("￥336.00"), 10000));
        RecyclerView passengers = o.findViewById(id("list_info"));
        // The traveller list follows the count, so exactly two rows are filled in.
        assertEquals(2, passengers.getAdapter().getItemCount());
        String[][] people = {{"王五", "13922223333", "130131199001011234"}, {"赵六", "13933334444", "130131199202022345"}};
        for (int i = 0; i < 2; i++) {
            View row = item(passengers, i).itemView;
            ((EditText) row.findViewById(id("et_item_name"))).setText(people[i][0]);
            ((EditText) row.findViewById(id("et_item_phone"))).setText(people[i][1]);
            ((EditText) row.findViewById(id("et_item_card"))).setText(people[i][2]);
            // Opens the card-type picker for this row and confirms it with choose_date_sure on the
            // activity; the row must then show 身份证.
            row.findViewById(id("ll_item_card_type")).performClick();
            o.findViewById(id("choose_date_sure")).performClick();
            assertEquals("身份证", text(row.findViewById(id("tv_item_card_type"))));
        }
        ViewGroup contact = o.findViewById(id("list_contact"));
        assertTrue(waitFor(() -> contact.getChildCount() > 0, 10000));
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_name"))).setText("王五");
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_phone"))).setText("13922223333");
        // Waits briefly after the last edit before submitting.
        settle(300);
        o.findViewById(id("tv_scenic_order_pay")).performClick();
        Intent pay = startedWithin(o, 10000);
        assertEquals(ScenicOrderChooseActivity.class.getName(), pay.getComponent().getClassName());

        JsonObject order = backendGet("/api/ds/qiandnApi/order-pc/order-details?orderId=" + pay.getStringExtra("orderId") + "&token=" + token)
                .getAsJsonObject("data");
        assertEquals(336, order.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(day(2), order.get("date").getAsString());
        // The stored order must carry one passengerInfos entry per traveller row, here 2.
        assertEquals(2, order.getAsJsonArray("passengerInfos").size());
    }

    @Test
    public void bookTappedBeforeTheDayPricesArriveKeepsThePage() {
        // tapped as the page comes up, while its day prices are still on their way
        ActivityController<RouteDetailActivity> c = Robolectric.buildActivity(RouteDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class).putExtra("id", "1")).create();
        RouteDetailActivity d = c.get();
        d.findViewById(id("tv_line_pay")).performClick();
        // Tapping book this early shows the 无门票数据 toast and starts nothing.
        assertEquals("无门票数据", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(d));
        // The remaining lifecycle steps run afterwards; once the day strip fills, the same button
        // must open the booking form.
        c.start().postCreate(null).resume().visible();
        RecyclerView week = d.findViewById(id("rv_route_day"));
        assertTrue(waitFor(() -> week.getAdapter().getItemCount() >= 8, 10000));
        settle(300);
        d.findViewById(id("tv_line_pay")).performClick();
        assertEquals(ScenicOrderEditActivity.class.getName(), lastStarted(d).getComponent().getClassName());
    }

    @Test
    public void bookingFormsRefuseMissingContactOrTravellers() {
        loginAs("13800000001", "pingshan1");
        // Meal package 501 is opened directly with payType 3, and no contact is filled in.
        ScenicOrderEditActivity meal = launch(ScenicOrderEditActivity.class, new Intent().putExtra("id", "501").putExtra("payType", 3)).get();
        assertTrue(waitFor(() -> text(meal, "tv_pay_money").startsWith("￥"), 10000));
        meal.findViewById(id("tv_scenic_order_pay")).performClick();
        assertEquals("请输入联系人的联系方式", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves Robolectric's queue of started intents as it is, so
        // nothing opening is checked without consuming anything.
        assertNull(shadowOf(meal).peekNextStartedActivity());

        // one adult: its traveller form shows at once, and left empty the form refuses and stays
        ScenicOrderEditActivity route = launch(ScenicOrderEditActivity.class, new Intent().putExtra("id", "1").putExtra("payType", 2)
                .putExtra("time", day(2)).putExtra("price", "168").putExtra("childPrice", "80").putExtra("min", 1).putExtra("max", 20)
                .putExtra("supplierId", "1")).get();
        // Route 1 at 168 per adult with min 1 gives ￥168.00 for the default count.
        assertTrue(waitFor(() -> text(route, "tv_pay_money").equals("￥168.00"), 10000));
        ViewGroup contact = route.findViewById(id("list_contact"));
        assertTrue(waitFor(() -> contact.getChildCount() > 0, 10000));
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_name"))).setText("王五");
        ((EditText) contact.getChildAt(0).findViewById(id("et_item_phone"))).setText("13922223333");
        RecyclerView travellers = route.findViewById(id("list_info"));
        assertTrue(waitFor(() -> travellers.getAdapter() != null && travellers.getAdapter().getItemCount() == 1, 10000));
        route.findViewById(id("tv_scenic_order_pay")).performClick();
        // With the contact filled, the form moves on to checking travellers and refuses because
        // traveller 1 has no card type.
        assertTrue(waitFor(() -> "请选择游玩人1证件类型".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(route).peekNextStartedActivity());
    }
}
