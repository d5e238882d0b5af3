package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.destination.DestinationDetailsActivity;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.index.ActivityDetailsActivity;
import com.dravevel.android.ui.index.IndexHotActivity;
import com.dravevel.android.ui.index.InformationActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** The home tab, search, the discover tab, activities, destinations, news, system messages. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp")
public class HomeJobsTest extends AppTestBase {

    /**
     * Page two of the home tab shows the banner, the 平山 card, the map-guide cards and the
     * recommendations by kind; a long pull-down swaps to page one with news, topics and activities.
     */
    @Test
    public void homeShowsRecommendationsAndALongPullShowsPageOne() throws Exception {
        consented();
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        assertShows(main, "革命圣地，新中国从这里走来。", "西柏坡纪念馆导览", "西柏坡纪念馆");
        // the banner's ads open in the web page screen
        tapShownPicture(main.findViewById(id("tab_index_banner_two")));
        Intent ad = nextStarted(main);
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("CONTENT").startsWith("http://www.pingshan.example/ad/index_top/"));
        tap(main, "酒店");
        assertShows(main, "西柏坡宾馆");
        // no location fix: the map's marker stands on Config's centre of 平山, with no place name
        assertEquals(Config.COMMON_LAT, SpFile.getString("lastLat"));
        assertEquals(Config.COMMON_LNG, SpFile.getString("lastLng"));
        assertShows(main, "暂无位置信息");

        pull(main.findViewById(id("swipe_refresh_index")), 1100);
        assertShows(main, "热门资讯", "天桂山春季赏花指南", "热门活动", "西柏坡红色文化旅游节", "热门专题");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("two").isHidden());
        // 推荐景区 shows its tab's advert above the spots, and its page is tall enough for both
        View one = main.getSupportFragmentManager().findFragmentByTag("one").getView();
        View advert = one.findViewById(id("tab_index_vp_ad"));
        View spots = one.findViewById(id("viewpager_tab_index_hot"));
        assertTrue(waitFor(() -> advert.getVisibility() == View.VISIBLE
                && spots.getLayoutParams().height == Utils.dip2px(main, 5 * 112 + 150), 10000));
        // the topics are picture tiles, one a topic
        assertEquals(2, ((android.widget.ListView) main.findViewById(id("tab_hot_topics_list"))).getAdapter().getCount());

        // a short pull reloads page one, which still shows 热门资讯 once
        pull(main.findViewById(id("swipe_refresh_index")), 400);
        finishRequests();
        assertEquals(1, countShown(main.getWindow().getDecorView(), "热门资讯"));

        // page one's 目的地 shows the destinations tab and checks its button, so 首页 leads back
        View module = findText(main.findViewById(id("gv_one")), "目的地");
        while (!module.hasOnClickListeners()) {
            module = (View) module.getParent();
        }
        module.performClick();
        assertTrue(((android.widget.RadioButton) main.findViewById(id("rb_type"))).isChecked());
    }

    private static int countShown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int n = root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()) ? 1 : 0;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                n += countShown(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    /** A short pull-down reloads page two, whose map-guide cards still show each guide once. */
    @Test
    public void aShortPullShowsEachMapGuideOnce() {
        consented();
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        assertShows(main, "西柏坡纪念馆导览");
        android.support.v4.view.ViewPager cards = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) main.findViewById(id("tab_index_two_banner_map"))).getChildAt(0);
        Object shown = cards.getAdapter();
        pull(main.findViewById(id("swipe_refresh_index")), 400);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("two").isHidden());
        assertTrue(waitFor(() -> cards.getAdapter() != shown, 10000));
        // the data set has three map guides
        assertEquals(3, cards.getAdapter().getCount());
    }

    /** The home tab rebuilt with its screen (as a turn of the device does) holds each page once. */
    @Test
    public void aRebuiltHomeHoldsEachPageOnce() {
        consented();
        ActivityController<TabMainActivity> screen = launch(TabMainActivity.class, null);
        assertShows(screen.get(), "西柏坡纪念馆导览");
        screen.recreate();
        assertShows(screen.get(), "西柏坡纪念馆导览");
        for (String tag : new String[]{"one", "two"}) {
            assertEquals(tag, 1, screen.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> tag.equals(f.getTag())).count());
        }
    }

    /** A search lists its results by kind; each kind opens its detail page and is recorded. */
    @Test
    public void searchListsByKindAndOpensDetails() throws Exception {
        consented();
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        main.findViewById(id("tab_index_et_search_two")).performClick();
        Intent open = nextStarted(main);
        assertEquals(GlobalSearchActivity.class.getName(), open.getComponent().getClassName());
        GlobalSearchActivity search = launch(GlobalSearchActivity.class, open).get();
        search(search, "驼梁");
        assertShows(search, "景区", "酒店", "游记攻略", "美食", "视频");
        String[][] kinds = {{"驼梁风景区", ScenicDetailActivity.class.getName()}, {"驼梁山居民宿", HotelDetailActivity.class.getName()},
                {"驼梁避暑两天一夜", StrategyDetailsActivity.class.getName()}, {"驼梁山野菜", FoodDetailActivity.class.getName()},
                {"航拍驼梁", VideoPlayActivity.class.getName()}};
        for (String[] kind : kinds) {
            tap(search, kind[0]);
            Intent[] next = new Intent[1];
            assertTrue(kind[0], waitFor(() -> (next[0] = nextStarted(search)) != null, 10000));
            assertEquals(kind[1], next[0].getComponent().getClassName());
        }
        assertTrue(fetch("/api/gov/app/common/listSearchRecord?siteCode=pingshanApp&type=sourceType_1").contains("驼梁风景区"));
    }

    /** An empty (or blank) search is refused and asks for input. */
    @Test
    public void emptySearchIsRefused() {
        consented();
        GlobalSearchActivity search = launch(GlobalSearchActivity.class, null).get();
        search(search, "   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        settle(1000);
        assertNull(findText(search.getWindow().getDecorView(), "景区"));
    }

    /** A search with no match shows the no-data view alone, without the last search's rows. */
    @Test
    public void searchWithNoMatchShowsOnlyNoData() {
        consented();
        GlobalSearchActivity search = launch(GlobalSearchActivity.class, null).get();
        search(search, "驼梁");
        assertShows(search, "驼梁风景区");
        search(search, "故宫");
        assertShows(search, "暂无数据");
        assertNull(findText(search.getWindow().getDecorView(), "驼梁风景区"));
    }

    /** The discover tab shows nearby counts, activities, videos and notes; an activity opens its details. */
    @Test
    public void discoverTabShowsActivitiesThatOpen() {
        consented();
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        main.findViewById(id("rb_community")).performClick();
        assertShows(main, "景区(0)", "酒店(1)", "天桂山登山挑战赛", "西柏坡广场", "平山美食一网打尽");
        tap(main, "节庆活动");
        Intent list = nextStarted(main);
        assertEquals(IndexHotActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, list.getIntExtra("type", 0));

        // The festival list, then one activity's page
        IndexHotActivity hot = launch(IndexHotActivity.class, list).get();
        assertShows(hot, "天桂山登山挑战赛", "沕沕水亲子戏水节");
        tap(hot, "沕沕水亲子戏水节");
        Intent detail = nextStarted(hot);
        assertEquals(ActivityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        ActivityDetailsActivity page = launch(ActivityDetailsActivity.class, detail).get();
        assertShows(page, "沕沕水亲子戏水节");
    }

    /** Topics and hot activities each list their own channel. */
    @Test
    public void topicsAndHotActivitiesList() {
        consented();
        IndexHotActivity topics = launch(IndexHotActivity.class, new Intent().putExtra("type", 1)).get();
        assertShows(topics, "重走赶考路", "专题");
        assertNull(findText(topics.getWindow().getDecorView(), "平山美食节"));
        IndexHotActivity hot = launch(IndexHotActivity.class, new Intent().putExtra("type", 2)).get();
        assertShows(hot, "平山美食节", "活动");
        assertNull(findText(hot.getWindow().getDecorView(), "重走赶考路"));
    }

    /** The destinations tab lists the destinations; one opens its details. */
    @Test
    public void destinationsOpenTheirDetails() {
        consented();
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        main.findViewById(id("rb_type")).performClick();
        assertShows(main, "驼梁", "4200人浏览");
        tapIn(main.findViewById(id("gv_destination_list")), "驼梁");
        Intent open = nextStarted(main);
        assertEquals(DestinationDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("130131202", open.getStringExtra("region"));
        DestinationDetailsActivity details = launch(DestinationDetailsActivity.class, open).get();
        assertShows(details, "驼梁风景区", "太行山避暑胜地。");
    }

    /** The news list, sorted by publish time or by views. */
    @Test
    public void newsSortByTimeOrViews() {
        consented();
        ActivityController<InformationActivity> screen = launch(InformationActivity.class, null);
        InformationActivity news = screen.get();
        assertFirstNews(news, "温塘温泉小镇推出冬季泡汤套餐");
        news.findViewById(id("filter_info_time")).performClick();
        tap(news, "最早发布");
        assertFirstNews(news, "天桂山春季赏花指南");
        news.findViewById(id("filter_info_view")).performClick();
        tap(news, "浏览最少");
        assertFirstNews(news, "沕沕水生态风景区瀑布群进入最佳观赏期");
        // the user leaves the list
        screen.pause().stop().destroy();
    }

    /** A news item opens in the web page screen, which a key other than Back (the volume) leaves open. */
    @Test
    public void newsPageStaysOpenOnOtherKeys() {
        consented();
        InformationActivity news = launch(InformationActivity.class, null).get();
        assertShows(news, "温塘温泉小镇推出冬季泡汤套餐");
        tap(news, "温塘温泉小镇推出冬季泡汤套餐");
        Intent open = nextStarted(news);
        assertEquals(com.dravevel.android.base.WebActivity.class.getName(), open.getComponent().getClassName());
        com.dravevel.android.base.WebActivity page = launch(com.dravevel.android.base.WebActivity.class, open).get();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
    }

    /** The home tab shows the unread count; the message list shows them and reads them. */
    @Test
    public void systemMessagesAndTheUnreadCount() throws Exception {
        String token = loginAs("13800000002", "pingshan2");
        int unread = Integer.parseInt(fetch("/api/gov/app/member/countMessage?siteCode=pingshanApp&token=" + token)
                .replaceAll(".*\"unread\":(\\d+).*", "$1"));
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        View badge = main.findViewById(id("tab_index_message_two"));
        assertTrue(waitFor(() -> ReflectionHelpers.<Boolean>getField(badge, "showCount"), 10000));
        assertEquals(unread, (int) ReflectionHelpers.<Integer>getField(badge, "messageCount"));
        badge.performClick();
        Intent open = nextStarted(main);
        assertEquals(SystemNewsActivity.class.getName(), open.getComponent().getClassName());
        SystemNewsActivity list = launch(SystemNewsActivity.class, open).get();
        assertShows(list, "欢迎使用平山旅游，祝您旅途愉快！", "五一假期景区门票需提前预约。");
        TabMainActivity again = launch(TabMainActivity.class, null).get();
        View badgeAgain = again.findViewById(id("tab_index_message_two"));
        assertTrue(waitFor(() -> ReflectionHelpers.<Boolean>getField(badgeAgain, "showCount"), 10000));
        assertEquals(0, (int) ReflectionHelpers.<Integer>getField(badgeAgain, "messageCount"));
    }

    /** Types the text into the search box and presses Enter. */
    private static void search(GlobalSearchActivity search, String text) {
        EditText box = search.findViewById(id("index_et_search"));
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Waits until the news list starts with the title. */
    private static void assertFirstNews(Activity news, String title) {
        waitFor(() -> firstNews(news).equals(title), 10000);
        assertEquals(title, firstNews(news));
    }

    /** The title of the first row of the news list. */
    private static String firstNews(Activity news) {
        android.widget.ListView list = ((com.dravevel.android.view.PullToRefresh.PullDownView) news.findViewById(id("pull_info_list"))).getListView();
        if (list.getAdapter() == null || list.getAdapter().getCount() <= list.getHeaderViewsCount()) {
            return "";
        }
        Object first = list.getAdapter().getItem(list.getHeaderViewsCount());
        return first == null ? "" : ((com.dravevel.android.entity.NewsEntity) first).getTitle();
    }

    /** Taps the shown text's nearest clickable view, as a finger on it would. */
    private static void tap(Activity a, String text) {
        tapIn(a.getWindow().getDecorView(), text);
    }

    private static void tapIn(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the first shown picture that takes taps inside the view (a banner's slide). */
    private static void tapShownPicture(View v) {
        View p = shownPicture(v);
        assertNotNull(p);
        p.performClick();
    }

    private static View shownPicture(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View p = shownPicture(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A finger pulling the view down by the given distance (pixels) and letting go. */
    private static void pull(View v, float distance) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, 10 + distance * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
        // the spinner moves into place; at the end of its animation a device's view system
        // tells the view (View.onAnimationEnd), which Robolectric's animation runner leaves out
        View spinner = ReflectionHelpers.getField(v, "mCircleView");
        assertTrue(waitFor(() -> spinner.getAnimation() == null, 5000));
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
        settle(300);
    }

    /** Waits until every text shows; otherwise fails naming the missing ones and what the screen shows. */
    private static void assertShows(Activity a, String... texts) {
        if (!waitFor(() -> java.util.Arrays.stream(texts).allMatch(t -> shows(a, t)), 10000)) {
            StringBuilder missing = new StringBuilder();
            for (String t : texts) {
                if (!shows(a, t)) {
                    missing.append(t).append(' ');
                }
            }
            StringBuilder screen = new StringBuilder();
            dump(a.getWindow().getDecorView(), screen);
            throw new AssertionError("not shown: " + missing + "\nscreen:" + screen);
        }
    }

    private static void dump(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.append(" [").append(((android.widget.TextView) v).getText()).append(']');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
