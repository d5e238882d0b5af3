/*
 * Robolectric tests that drive the app's city-specific screens through the UI. Each test sets the
 * static Config.CITY_NAME, launches an activity (often TabMainActivity on a given tab) and clicks
 * views found by resource name. Each intent the click starts is checked with next() and then
 * passed to launch(), so the flow moves screen by screen the way a user would. Results between
 * screens are handed back by hand with receiveResult. The helpers shown and row wait for text to
 * appear rather than assuming data is already loaded, and setUp/restoreCity keep one test's city
 * and stored preferences from leaking into the next.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.TrainListBeanNew;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.bus.BusInquiryActivity;
import com.dravevel.android.ui.bus.BusInquiryListActivity;
import com.dravevel.android.ui.bus.BusInquiryXqActivity;
import com.dravevel.android.ui.bus.NearbyBusActivity;
import com.dravevel.android.ui.chengde.PhoneListActivity;
import com.dravevel.android.ui.chengde.TeamListActivity;
import com.dravevel.android.ui.family.FamilyDetailActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.fqa.FqaActivity;
import com.dravevel.android.ui.fqa.FqaQuestionActivity;
import com.dravevel.android.ui.guide.GuidequeryActivity;
import com.dravevel.android.ui.guide.complaint.ComplaintDescriptActivity;
import com.dravevel.android.ui.guide.complaint.ComplaintListActivity;
import com.dravevel.android.ui.guide.complaint.ComplaintdetailActivity;
import com.dravevel.android.ui.guide.complaint.OnlinecomplaintContentActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainDetailActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainSelectTimeActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketCityActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketsActivity;
import com.dravevel.android.ui.index.LyttNewsActivity;
import com.dravevel.android.ui.index.LyttNewsDetailsActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.pinsan.TraveListActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.ui.wlmq.WlmqCarActivity;
import com.dravevel.android.ui.wlmq.WlmqScenicActivity;
import com.dravevel.android.ui.wlmq.WlmqSelfDrivingActivity;
import com.dravevel.android.ui.wlmq.WlmqTrafficActivity;
import com.dravevel.android.ui.wlmq.WlmqVideoActivity;
import com.dravevel.android.ui.wlmq.buy.BuyWlmqActivity;
import com.dravevel.android.ui.wlmq.buy.WlmqBuyActivity;
import com.dravevel.android.ui.wlmq.entertainment.WlmqFunActivity;
import com.dravevel.android.ui.wlmq.food.WlmqFoodActivity;
import com.dravevel.android.view.PullToRefreshXRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The other cities' jobs, each run with Config.CITY_NAME set to its city: FAQ, bus, train, public
 * complaints, car rental, camps, shopping, airport bus and toilets, 承德 restaurants, rural
 * tourism, 西安 news, guide lookup, the 乌鲁木齐 hubs, the phone list.
 */
public class CityJobsTest extends AppTestBase {

    /**
     * The city as it was before the test; tests overwrite the static Config.CITY_NAME, and
     * restoreCity puts this value back.
     */
    private String city;

    @Before
    public void setUp() {
        // Read before any test body runs, so it holds the unmodified value even when the test
        // changes the city on its first line.
        city = Config.CITY_NAME;
        consented();
        // An empty token makes each test start without a session unless it calls loginAs;
        // faqQuestionChecks relies on this to reach LoginActivity on its first submit.
        SpFile.putString("token", "");
        // Every test starts from the same stored last position, Config.COMMON_LAT/LNG, whatever an
        // earlier test left under these keys.
        SpFile.putString("lastLat", Config.COMMON_LAT);
        SpFile.putString("lastLng", Config.COMMON_LNG);
    }

    @After
    public void restoreCity() {
        // Without this, guideLookup and phoneList, which set no city, would run with whichever
        // city the previous test in the same JVM left behind.
        Config.CITY_NAME = city;
    }

    /**
     * Finds a view showing the text under root, waiting for it because list data arrives
     * asynchronously; fails with "not shown: <text>" when waitFor gives up.
     */
    private static View shown(View root, String text) {
        // A one-slot array, because the lambda may only capture effectively final locals yet must
        // hand the found view back out.
        View[] v = new View[1];
        // The condition both searches and stores the match, so the view returned is the one found
        // on the successful poll.
        assertTrue("not shown: " + text, waitFor(() -> (v[0] = findText(root, text)) != null, 10000));
        return v[0];
    }

    private static View shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    /** The list row that holds the given text. */
    private static View row(View root, String text) {
        View v = shown(root, text);
        // Climbs until the direct parent is the RecyclerView, so the result is the whole item
        // view, which is what gets clicked or searched within. Text outside any RecyclerView makes
        // the climb fail past the root.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    /** A tap, then the main looper runs on (the bound click handlers ignore a second tap until it has). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a label, reaching the clickable view around it (as a finger does). */
    private static void tapText(Activity a, String text) {
        View v = shown(a, text);
        // Labels are often plain TextViews inside a clickable layout; this walks up to the first
        // clickable ancestor, and a label with none fails at the root.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The main tabs of the city, on the given tab. */
    private static TabMainActivity tab(String tab) {
        // A null intent launches the main screen as the app's own start would, under whatever
        // Config.CITY_NAME the test set just before.
        TabMainActivity m = launch(TabMainActivity.class, null).get();
        m.findViewById(id(tab)).performClick();
        // Gives the selected tab's content time to appear before callers look up its views.
        settle(300);
        return m;
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Asserts that some activity was started and that it is exactly the expected class. It
        // returns the intent so callers can write launch(X.class, next(a, X.class)).
        Intent next = nextStarted(a);
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, String id) {
        // Reads the current text of a TextView (EditText included) by resource name; any other
        // view type fails the cast.
        return ((TextView) a.findViewById(id(id))).getText().toString();
    }

    /** 河北 FAQ: all questions, my own (logged in), and asking one, which then shows among mine. */
    @Test
    public void faqAllMineAndAsk() {
        Config.CITY_NAME = "河北";
        // Logging in before the tabs open, so the FAQ screens see a session and the "mine" page
        // and asking both work.
        loginAs("13800000002", "pingshan2");
        TabMainActivity m = tab("rb_home");
        // tv_more is looked up inside the answers list's subtree, which picks that section's 更多
        // rather than the first tv_more in the whole window.
        tap(m.findViewById(id("index_answer_rv")).findViewById(id("tv_more")));
        FqaActivity a = launch(FqaActivity.class, next(m, FqaActivity.class)).get();
        shown(a, "西柏坡纪念馆需要预约吗？?");

        a.findViewById(id("img_question")).performClick();
        Intent ask = next(a, FqaQuestionActivity.class);
        FqaQuestionActivity q = launch(FqaQuestionActivity.class, ask).get();
        ((EditText) q.findViewById(id("et_text"))).setText("驼梁几月份去最好？");
        q.findViewById(id("tv_commit")).performClick();
        // Submitting goes through the backend, so the screen finishes later. Result code 101 is
        // what FqaActivity is then expected to react to.
        assertTrue(waitFor(q::isFinishing, 10000));
        assertEquals(101, shadowOf(q).getResultCode());

        // Delivers the question screen's result to FqaActivity as the system would. This is what
        // moves its pager to page 1, the user's own questions.
        shadowOf(a).receiveResult(ask, 101, shadowOf(q).getResultIntent());
        assertEquals(1, ((ViewPager) a.findViewById(id("fqa_viewpager"))).getCurrentItem());
        // A fresh FqaActivity reloads from the backend, so the new question showing on page 1
        // proves it was stored, not just added locally.
        FqaActivity again = launch(FqaActivity.class, null).get();
        ((ViewPager) again.findViewById(id("fqa_viewpager"))).setCurrentItem(1);
        shown(again, "驼梁几月份去最好？");
    }

    /** An empty question is refused; without a session, or with one the backend no longer knows (code 2), asking sends to login. */
    @Test
    public void faqQuestionChecks() {
        Config.CITY_NAME = "河北";
        FqaQuestionActivity q = launch(FqaQuestionActivity.class, null).get();
        // With the box empty the check fails before any request, so the toast is already there
        // after the tap.
        tap(q.findViewById(id("tv_commit")));
        assertEquals("提问内容不能为空!!", ShadowToast.getTextOfLatestToast());
        ((EditText) q.findViewById(id("et_text"))).setText("有停车场吗");
        // With text but an empty token, login is opened at once, with no request.
        tap(q.findViewById(id("tv_commit")));
        next(q, LoginActivity.class);

        // A non-empty token lets the request go out; the backend answers that the session is no
        // longer known, and only then is login started, hence the wait below.
        SpFile.putString("token", "expired-token");
        q.findViewById(id("tv_commit")).performClick();
        assertTrue(waitFor(() -> shadowOf(q).peekNextStartedActivity() != null, 10000));
        next(q, LoginActivity.class);
        assertEquals("Token已失效,请重新登录!", ShadowToast.getTextOfLatestToast());
        // The question screen stays open behind login, so the typed question is not lost.
        assertFalse(q.isFinishing());
    }

    /** Bus plans between two typed places, a plan's steps, and the stops near the user. */
    @Test
    public void busInquiryPlansAndNearbyStops() {
        Config.CITY_NAME = "河北";
        BusInquiryActivity a = launch(BusInquiryActivity.class, null).get();
        // The start field is checked first; nothing is started while it is empty.
        tap(a.findViewById(id("tv_search")));
        assertEquals("请输入起点", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(id("keyword_me"))).setText("平山汽车站");
        ((EditText) a.findViewById(id("keyword_other"))).setText("西柏坡景区站");
        a.findViewById(id("tv_search")).performClick();
        BusInquiryListActivity l = launch(BusInquiryListActivity.class, next(a, BusInquiryListActivity.class)).get();
        // A click on the whole plan row, not a child view, opens the plan's steps.
        row(l, "平山—西柏坡旅游专线").performClick();
        BusInquiryXqActivity x = launch(BusInquiryXqActivity.class, next(l, BusInquiryXqActivity.class)).get();
        // The step text is built from the plan's start stop, line, end stop and the stop count of
        // 2.
        shown(x, "在平山汽车站上车，乘坐平山—西柏坡旅游专线(平山汽车站--西柏坡景区站)，经过2站，到西柏坡景区站下车");

        a.findViewById(id("img_more")).performClick();
        NearbyBusActivity n = launch(NearbyBusActivity.class, next(a, NearbyBusActivity.class)).get();
        // The nearby stop must be a list row, and its lines are listed joined by 、.
        row(n, "平山汽车站");
        shown(n, "平山—西柏坡旅游专线、平山—温塘");

        // with a location fix the start is 我的位置; a place typed over it goes without that point
        SpFile.putString("lastLocName", "平山县政府");
        BusInquiryActivity b = launch(BusInquiryActivity.class, null).get();
        assertEquals("我的位置", text(b, "keyword_me"));
        ((EditText) b.findViewById(id("keyword_me"))).setText("平山汽车站");
        ((EditText) b.findViewById(id("keyword_other"))).setText("西柏坡景区站");
        b.findViewById(id("tv_search")).performClick();
        // Typing over 我的位置 clears the located point, so the list gets an empty meLocation rather
        // than the stored position.
        assertEquals("", next(b, BusInquiryListActivity.class).getStringExtra("meLocation"));
    }

    /** Stations picked from the hot list, today's trains between them, and a train's detail. */
    @Test
    public void trainTicketsListAndDetail() {
        Config.CITY_NAME = "河北";
        TrainticketsActivity a = launch(TrainticketsActivity.class, null).get();
        // With no station picked there is no station code to query with, so the check refuses
        // before starting anything.
        tap(a.findViewById(id("btn_submit")));
        assertEquals("没有查询到出发站点简写", ShadowToast.getTextOfLatestToast());
        pickStation(a, "edt_fromAdr", "石家庄");
        pickStation(a, "edt_toAdr", "北京");
        // The destination field shows the picked name once the picker's result has been delivered.
        assertEquals("北京", text(a, "edt_toAdr"));
        a.findViewById(id("btn_submit")).performClick();
        // The list screen is started only after an asynchronous step, so the start is polled for.
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        TrainSelectTimeActivity l = launch(TrainSelectTimeActivity.class, next(a, TrainSelectTimeActivity.class)).get();
        // The date shown before paging, compared after txt_next to prove the day changed.
        String today = text(l, "txt_time");
        // The RecyclerView holding the trains, kept so its item count can be read after the
        // reload.
        RecyclerView trains = (RecyclerView) row(l, "K1234").getParent();
        int count = trains.getAdapter().getItemCount();
        tap(l.findViewById(id("txt_next")));
        assertFalse(today.equals(text(l, "txt_time")));
        settle(500);
        // Same count after moving a day on: the next day's trains replace the list. If they were
        // appended to today's, the count would grow.
        assertEquals(count, trains.getAdapter().getItemCount());
        row(l, "K1234").performClick();
        TrainDetailActivity d = launch(TrainDetailActivity.class, next(l, TrainDetailActivity.class)).get();
        // The detail fills in asynchronously, so the code field is polled until it shows the
        // train.
        assertTrue(waitFor(() -> "K1234".equals(text(d, "txt_code")), 10000));
        assertEquals("石家庄", text(d, "txt_startAdr"));
    }

    /** A day picked in the calendar lists that day's trains: a train opens with that day. */
    @Test
    public void trainDayPickedListsThatDaysTrains() throws Exception {
        Config.CITY_NAME = "河北";
        // The query intent is built directly with the extras the list screen reads: two station
        // codes, a title and the start day under "tag".
        Intent query = new Intent().putExtra("LOCATION1", "SJP").putExtra("LOCATION2", "BJP").putExtra("TITLE", "石家庄-北京")
                .putExtra("tag", new Date());
        TrainSelectTimeActivity l = launch(TrainSelectTimeActivity.class, query).get();
        // Moves a day forward first, so the later pick must override a day that was already
        // changed once.
        tap(l.findViewById(id("txt_next")));
        row(l, "K1234");
        tap(l.findViewById(id("txt_time")));
        Calendar day = Calendar.getInstance();
        // Three days ahead via Calendar.add, which rolls over months. For example, the 29th of a
        // 30-day month becomes the 2nd of the next month.
        day.add(Calendar.DAY_OF_MONTH, 3);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(id("timeselect_picker"))).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.findViewById(id("timeselect_sure")));
        // The picked day's request is completed before the row is clicked, so the row belongs to
        // the new day's list.
        finishRequests();
        settle(300);
        row(l, "K1234").performClick();
        TrainListBeanNew train = (TrainListBeanNew) next(l, TrainDetailActivity.class).getSerializableExtra("BEAN");
        // The bean's departure date must be the picked day in yyyy-MM-dd form, with month and day
        // zero-padded by the format.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), train.getDeptDate());
    }

    private static void pickStation(TrainticketsActivity a, String field, String station) {
        a.findViewById(id(field)).performClick();
        Intent pick = next(a, TrainticketCityActivity.class);
        TrainticketCityActivity c = launch(TrainticketCityActivity.class, pick).get();
        // The click goes on the station's text view inside its row, which is what the picker
        // listens on.
        row(c, station).findViewById(id("tv_train_station")).performClick();
        // Picking finishes the picker straight away, with its result already set.
        assertTrue(c.isFinishing());
        // Hands the picker's code and data back to the tickets screen, which then fills the field.
        shadowOf(a).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals(station, text(a, field));
    }

    /** The public complaints, one's detail, the procedure, and a complaint submitted (logged in). */
    @Test
    public void publicComplaintsAndSubmit() {
        Config.CITY_NAME = "河北";
        ComplaintListActivity a = launch(ComplaintListActivity.class, null).get();
        row(a, "停车收费不明码标价").performClick();
        ComplaintdetailActivity d = launch(ComplaintdetailActivity.class, next(a, ComplaintdetailActivity.class)).get();
        shown(d, "景区停车场收费没有公示价格。");
        // The description icon sits on the list screen, so the list is still the starting point
        // here.
        a.findViewById(id("iv_complaint_description")).performClick();
        // Only launched, to check that the started screen comes up without error.
        launch(ComplaintDescriptActivity.class, next(a, ComplaintDescriptActivity.class));

        // Logging in before the complaint button, so the form opens instead of login.
        loginAs("13800000001", "pingshan1");
        a.findViewById(id("btn_complaint")).performClick();
        OnlinecomplaintContentActivity c = launch(OnlinecomplaintContentActivity.class, next(a, OnlinecomplaintContentActivity.class)).get();
        ((EditText) c.findViewById(id("edt_name"))).setText("王平");
        ((EditText) c.findViewById(id("edt_phone"))).setText("13800000001");
        // Name and phone are filled but the unit is not; the form checks the unit before sending
        // anything.
        c.findViewById(id("btn_submit")).performClick();
        assertEquals("请输入被投诉单位", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(id("edt_unit"))).setText("某农家乐");
        ((EditText) c.findViewById(id("edt_title"))).setText("饭菜不卫生");
        ((EditText) c.findViewById(id("edt_content"))).setText("菜里有头发。");
        c.findViewById(id("btn_submit")).performClick();
        // A complete form is sent to the backend; the screen closes and shows its toast once the
        // reply arrives.
        assertTrue(waitFor(c::isFinishing, 10000));
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
    }

    /** 乌鲁木齐 car rental list, from the service tab. */
    @Test
    public void carRentalList() {
        Config.CITY_NAME = "乌鲁木齐";
        TabMainActivity m = tab("rb_cart");
        tap(m.findViewById(id("wlmq_service_car")));
        WlmqCarActivity a = launch(WlmqCarActivity.class, next(m, WlmqCarActivity.class)).get();
        // The phone text is searched within the rental's own row, so it must belong to that row
        // and not to any other.
        shown(row(a, "平山县城租车"), "联系电话：0311-82930001");
    }

    /** 乌鲁木齐 self-driving camps, from the service tab. */
    @Test
    public void selfDrivingCamps() {
        Config.CITY_NAME = "乌鲁木齐";
        TabMainActivity m = tab("rb_cart");
        tap(m.findViewById(id("wlmq_service_self_driving")));
        WlmqSelfDrivingActivity a = launch(WlmqSelfDrivingActivity.class, next(m, WlmqSelfDrivingActivity.class)).get();
        shown(row(a, "驼梁自驾营地"), "营地地址：合河口乡驼梁");
    }

    /** 乌鲁木齐 shopping places, from the order tab's 特产 entry. */
    @Test
    public void shoppingPlaces() {
        Config.CITY_NAME = "乌鲁木齐";
        TabMainActivity m = tab("rb_community");
        tap(m.findViewById(id("wlmq_order_goods")));
        BuyWlmqActivity a = launch(BuyWlmqActivity.class, next(m, BuyWlmqActivity.class)).get();
        shown(row(a, "平山特产购物中心"), "地址:平山镇平山特产购物中心");
    }

    /** The service tab's airport-bus timetable page and the toilets near the user. */
    @Test
    public void airportBusAndToilets() {
        Config.CITY_NAME = "乌鲁木齐";
        TabMainActivity m = tab("rb_cart");
        m.findViewById(id("wlmq_service_air")).performClick();
        Intent web = next(m, WebActivity.class);
        // The airport-bus entry opens the generic web screen with the page address in the CONTENT
        // extra.
        assertEquals(Config.HTMLURL + "/airportBus.html", web.getStringExtra("CONTENT"));
        WebActivity w = launch(WebActivity.class, web).get();
        // The web view must load exactly the address from the extra.
        assertEquals(Config.HTMLURL + "/airportBus.html", shadowOf((android.webkit.WebView) w.findViewById(id("web_view"))).getLastLoadedUrl());

        // The same main screen is reused; its next started activity is now the toilets list.
        m.findViewById(id("wlmq_service_toilet")).performClick();
        FoundNearNewActivity t = launch(FoundNearNewActivity.class, next(m, FoundNearNewActivity.class)).get();
        row(t, "中山路公共厕所");
    }

    /** 承德 restaurant reservation list, from the products tab's 餐厅预订. */
    @Test
    public void chengdeRestaurants() {
        TeamListActivity a = chengdeRestaurantList();
        // Both texts are searched within the same restaurant row, so phone and per-person price
        // must belong to it.
        shown(row(a, "西柏坡红色农家饭庄"), "电话:0311-82810001");
        shown(row(a, "西柏坡红色农家饭庄"), "人均:50元");
    }

    /** A search with no match shows the no-data view alone, without the rows before it. */
    @Test
    public void noMatchSearchesShowOnlyNoData() {
        // The 承德 restaurant list comes first, then the city switches mid-test; the later tab()
        // call launches a new main screen under 乌鲁木齐.
        searchFor(chengdeRestaurantList(), "index_et_search", "烤全羊", "西柏坡红色农家饭庄");

        Config.CITY_NAME = "乌鲁木齐";
        TabMainActivity m = tab("rb_community");
        tap(m.findViewById(id("wlmq_order_goods")));
        BuyWlmqActivity buy = launch(BuyWlmqActivity.class, next(m, BuyWlmqActivity.class)).get();
        searchFor(buy, "index_et_search", "古城", "平山特产购物中心");

        // A new main screen on the home tab, since the food hub is reached from there.
        m = tab("rb_home");
        m.findViewById(id("wlmq_index_food")).performClick();
        WlmqFoodActivity food = launch(WlmqFoodActivity.class, next(m, WlmqFoodActivity.class)).get();
        // The all-food tab holds the rows the search is run against.
        tap(food.findViewById(id("wlmq_food_all")));
        searchFor(food, "wlmq_all_food_search", "羊肉串", "烙饼卷肉");
    }

    /** 承德's restaurant reservations, from the products tab's 餐厅预订. */
    private static TeamListActivity chengdeRestaurantList() {
        // Sets its own city, so callers need not set it before calling.
        Config.CITY_NAME = "承德";
        TabMainActivity m = tab("rb_cart");
        // The 餐厅预订 label itself is not clickable, hence tapText.
        tapText(m, "餐厅预订");
        return launch(TeamListActivity.class, next(m, TeamListActivity.class)).get();
    }

    /** Waits for the row, searches the box for the text with the Enter key, and sees only 暂无数据. */
    private static void searchFor(Activity a, String box, String text, String row) {
        // Waits for the row first, so the search has loaded rows to replace and the check below is
        // not passed by an empty list.
        row(a, row);
        EditText field = a.findViewById(id(box));
        field.setText(text);
        // Focus sends the key events to the search box.
        field.requestFocus();
        // A full down-and-up Enter pair, so a listener acting on either edge runs.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shown(a, "暂无数据");
        // The earlier row's text must be gone from the whole window, not just hidden behind 暂无数据.
        assertNull(findText(a.getWindow().getDecorView(), row));
    }

    /** 承德 home's 生态农庄 tab lists the rural places; one's page with its reviews; 更多 opens all reviews. */
    @Test
    public void ruralTourismDetail() {
        Config.CITY_NAME = "承德";
        TabMainActivity m = tab("rb_home");
        // Selects the 生态农庄 tab on the home screen; the place below is then tapped in its list.
        tapText(m, "生态农庄");
        tapText(m, "西柏坡红色农家乐");
        FamilyDetailActivity a = launch(FamilyDetailActivity.class, next(m, FamilyDetailActivity.class)).get();
        // The detail page fills in asynchronously, so the title is polled.
        assertTrue(waitFor(() -> "西柏坡红色农家乐".equals(text(a, "tv_hotel_detail_titel")), 10000));
        assertEquals("西柏坡镇西柏坡红色农家乐", text(a, "tv_hotel_address"));
        a.findViewById(id("tv_review_see_more")).performClick();
        // 更多 passes the place's id, "1", to the full review list.
        assertEquals("1", next(a, CommentMoreActivity.class).getStringExtra("id"));
    }

    /** 西安 travel headlines, from the discover tab's 更多, and one's details. */
    @Test
    public void xianNewsAndDetails() {
        Config.CITY_NAME = "西安";
        TabMainActivity m = tab("rb_community");
        tap(m.findViewById(id("tv_activity_more")));
        LyttNewsActivity a = launch(LyttNewsActivity.class, next(m, LyttNewsActivity.class)).get();
        tapText(a, "五一假期平山景区游览提示");
        LyttNewsDetailsActivity d = launch(LyttNewsDetailsActivity.class, next(a, LyttNewsDetailsActivity.class)).get();
        // contains, not equals, because the title view may hold more than the headline.
        assertTrue(waitFor(() -> text(d, "tv_activity_details_title").contains("五一假期平山景区游览提示"), 10000));
    }

    /** Guides by gender (from the intent), then by the level picked in the filter (a tall screen shows all rows). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void guideLookup() throws Exception {
        Intent i = new Intent();
        // Gender 1 limits the first load to matching guides, which is why the third name is absent
        // below.
        i.putExtra("gender", 1);
        GuidequeryActivity a = launch(GuidequeryActivity.class, i).get();
        shown(a, "李红");
        shown(a, "张敏");
        assertNull(findText(a.getWindow().getDecorView(), "王建国"));

        finishRequests(); // the level types are in before the user opens the filter
        tap(a.findViewById(id("guide_choose_level")));
        // The level list is shown in a popup window, not in the activity's own views.
        shown(popup(), "初级导游").performClick();
        // The reload by level is asynchronous; waiting for the first guide to vanish shows the
        // filtered list is in.
        assertTrue(waitFor(() -> findText(a.getWindow().getDecorView(), "李红") == null, 10000));
        shown(a, "张敏");
    }

    /** A name searched after the list was pulled up for more lists that name's guides from the start. */
    @Test
    public void guideSearchAfterAPullUpListsTheMatches() throws Exception {
        GuidequeryActivity a = launch(GuidequeryActivity.class, new Intent()).get();
        shown(a, "李红");
        // Called directly, as a pull-up gesture would, so a second page is requested before the
        // search.
        a.onPullUpToRefresh((PullToRefreshXRecyclerView) a.findViewById(id("recyclerView")));
        // The page's request completes first, so the search cannot be overwritten by a late page.
        finishRequests();
        EditText search = a.findViewById(id("edt_search"));
        search.setText("张");
        // The send action on the keyboard runs the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shown(a, "张敏");
    }

    private static View popup() {
        // The latest popup shown anywhere in the app, so it must be read right after the tap that
        // opened it.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", w);
        return w.getContentView();
    }

    /** The 乌鲁木齐 home tab's food, entertainment and specialty hubs show their places by tab. */
    @Test
    public void wlmqFoodFunAndShopHubs() {
        Config.CITY_NAME = "乌鲁木齐";
        // No tab is clicked: the home tab is shown first.
        TabMainActivity m = launch(TabMainActivity.class, null).get();

        m.findViewById(id("wlmq_index_food")).performClick();
        WlmqFoodActivity food = launch(WlmqFoodActivity.class, next(m, WlmqFoodActivity.class)).get();
        tap(food.findViewById(id("wlmq_food_all")));
        row(food, "烙饼卷肉");
        // The order tab lists restaurants; the price is checked within its row.
        tap(food.findViewById(id("wlmq_food_order")));
        shown(row(food, "西柏坡红色农家饭庄"), "人均:50元");

        m.findViewById(id("wlmq_index_fun")).performClick();
        WlmqFunActivity fun = launch(WlmqFunActivity.class, next(m, WlmqFunActivity.class)).get();
        // rb_buy picks the hub's list tab, as in the specialty hub.
        tap(fun.findViewById(id("rb_buy")));
        row(fun, "温塘温泉水世界");

        m.findViewById(id("wlmq_index_buy")).performClick();
        WlmqBuyActivity buy = launch(WlmqBuyActivity.class, next(m, WlmqBuyActivity.class)).get();
        tap(buy.findViewById(id("rb_buy")));
        row(buy, "平山特产购物中心");
    }

    /** Leaving the entertainment list (南充 opens the hub straight on it) while a search typed there is still loading does not crash the app. */
    @Test
    public void funHubLeftWhileLoadingDoesNotCrash() {
        Config.CITY_NAME = "南充";
        // A slot the handler below writes into, because a lambda may only capture effectively
        // final locals.
        Throwable[] crash = new Throwable[1];
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // Work posted to the main looper runs on the test thread, so a crash there lands in this
        // handler instead of being lost.
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // The controller is kept so the lifecycle can be driven by hand below.
            ActivityController<WlmqFunActivity> c = launch(WlmqFunActivity.class, null);
            row(c.get(), "温塘温泉水世界");
            ((EditText) c.get().findViewById(id("index_et_search"))).setText("温泉");
            // The screen is torn down while that load is still pending.
            c.pause().stop().destroy();
            // Lets the pending response arrive after destroy; a handler touching the dead screen
            // would crash here.
            settle(1500);
        } finally {
            // Restored in finally, so the original handler is back even if launching or waiting
            // fails.
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    /** The specialty hub recreated (turned, or restored after the system closed it) shows its chosen tab once, not a second copy over it. */
    @Test
    public void wlmqShopHubRecreatedShowsOneTab() throws Exception {
        Config.CITY_NAME = "乌鲁木齐";
        ActivityController<WlmqBuyActivity> c = launch(WlmqBuyActivity.class, null);
        tap(c.get().findViewById(id("rb_buy")));
        row(c.get(), "平山特产购物中心");
        // No load from the first instance is left pending across recreate.
        finishRequests();
        // recreate tears the activity down and builds it again with its saved state, as after a
        // rotation.
        WlmqBuyActivity buy = c.recreate().get();
        row(buy, "平山特产购物中心");
        finishRequests();
        ViewGroup tabs = buy.findViewById(id("fl_container"));
        int shown = 0;
        // Counts the visible children of the tab container; a restored tab plus a newly added one
        // would count 2.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            shown += tabs.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /** The videos, the traffic and scenic hubs' entries, and the travel agencies. */
    @Test
    public void wlmqVideoTrafficScenicAndAgencies() {
        Config.CITY_NAME = "乌鲁木齐";
        TabMainActivity m = launch(TabMainActivity.class, null).get();

        m.findViewById(id("wlmq_index_video")).performClick();
        WlmqVideoActivity video = launch(WlmqVideoActivity.class, next(m, WlmqVideoActivity.class)).get();
        // The play area inside the video's row is what starts playback.
        row(video, "航拍驼梁").findViewById(id("view_pic")).performClick();
        // The player receives the video's address in CONTENT.
        assertEquals("http://video.pingshan.example/1.mp4", next(video, VideoPlayActivity.class).getStringExtra("CONTENT"));

        m.findViewById(id("wlmq_index_traffic")).performClick();
        WlmqTrafficActivity traffic = launch(WlmqTrafficActivity.class, next(m, WlmqTrafficActivity.class)).get();
        tap(traffic.findViewById(id("wlmq_traffic_bus")));
        // The traffic hub's bus entry opens the bus search screen.
        next(traffic, BusInquiryActivity.class);

        m.findViewById(id("wlmq_index_scenic")).performClick();
        WlmqScenicActivity scenic = launch(WlmqScenicActivity.class, next(m, WlmqScenicActivity.class)).get();
        tap(scenic.findViewById(id("wlmq_scenic_travel")));
        TraveListActivity agencies = launch(TraveListActivity.class, next(scenic, TraveListActivity.class)).get();
        // The phone number is searched within the agency's row.
        shown(row(agencies, "平山县西柏坡旅行社"), "0311-82850088");
    }

    /** The consultation phone list. */
    @Test
    public void phoneList() {
        // No city is set here, so the list runs under the city restored by restoreCity.
        PhoneListActivity a = launch(PhoneListActivity.class, null).get();
        shown(row(a, "平山县旅游咨询"), "0311-82920000");
    }
}
