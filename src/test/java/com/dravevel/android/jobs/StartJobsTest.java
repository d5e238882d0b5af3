/*
 * Robolectric tests of app start-up: the splash countdown that leads to the tab screen, the
 * double-Back exit, tab switching for several values of Config.CITY_NAME, and the consent screen's
 * agree, refuse and policy-link paths. Robolectric only records the intents an activity starts, so
 * each test reads the recorded intent to learn the next screen and launches it by hand through an
 * ActivityController. Tests share static state (Config.CITY_NAME, the IApplication lists and the
 * SpFile flags), so tearDown stops location updates and puts the city back to 平山 after each test.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.helps_gdmap.HelpMaps;
import com.dravevel.android.ui.PrivateAllowActivity;
import com.dravevel.android.ui.SplashActivity;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start the app and give or refuse consent. */
public class StartJobsTest extends AppTestBase {

    /**
     * Ids of the five bottom tab buttons in tab order; otherCitiesTabsOpen reports failures by
     * index into this array, so "tab 0" means rb_home.
     */
    private static final String[] TABS = {"rb_home", "rb_type", "rb_community", "rb_cart", "rb_user"};

    @After
    public void tearDown() {
        // Stops location updates a screen may have started, so they do not keep running into the
        // next test.
        HelpMaps.stopLocation();
        // Restores the city that otherCitiesTabsOpen and the 西安 test overwrite; the texts the
        // other tests wait for, such as the 平山 intro card, depend on it.
        Config.CITY_NAME = "平山";
    }

    /** With consent given, the splash counts down, fills the start-up lists and opens the tabs. */
    @Test
    public void splashCountsDownToTabsFilledFromTheBackend() {
        // Marks consent as already given; without it the splash opens PrivateAllowActivity first,
        // as agreeingToConsentStartsTheApp shows.
        consented();
        // The four start-up lists are emptied first, so the size checks below prove they were
        // filled during this run and not left over from an earlier test.
        IApplication.regionList.clear();
        IApplication.sceneryTypeList.clear();
        IApplication.hotSceneryList.clear();
        IApplication.dictInfoList.clear();
        ActivityController<SplashActivity> splash = launch(SplashActivity.class, null);
        TextView time = splash.get().findViewById(id("splash_tv_time"));
        // Seeing the label reach "1s 跳过" shows the countdown really ticks, not just that the
        // splash closes.
        assertTrue(waitFor(() -> "1s 跳过".contentEquals(time.getText()), 5000));
        assertTrue(waitFor(() -> splash.get().isFinishing(), 5000));
        // The splash's start request is only recorded; it is launched by hand below with this same
        // intent, so anything the splash put in it reaches the tabs.
        Intent next = nextStarted(splash.get());
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        // regionList must hold more than one entry because its first entry has an empty region, as
        // the next assertion shows; one entry alone would not prove the backend answered.
        assertTrue(waitFor(() -> IApplication.regionList.size() > 1 && IApplication.sceneryTypeList.size() > 1
                && !IApplication.hotSceneryList.isEmpty() && !IApplication.dictInfoList.isEmpty(), 10000));
        assertEquals("", IApplication.regionList.get(0).getRegion());

        TabMainActivity main = launch(TabMainActivity.class, next).get();
        // 首页: the 平山 intro card; 目的地: the destinations; 发现: nearby counts; 旅游商品: scenic
        // spots; 我的: the login entry
        assertTrue(waitFor(() -> shows(main, "革命圣地，新中国从这里走来。"), 10000));
        // Each tab is clicked and then checked by a text that only that tab shows.
        main.findViewById(id("rb_type")).performClick();
        assertTrue(waitFor(() -> shows(main, "驼梁"), 10000));
        main.findViewById(id("rb_community")).performClick();
        assertTrue(waitFor(() -> shows(main, "酒店(1)"), 10000));
        main.findViewById(id("rb_cart")).performClick();
        assertTrue(waitFor(() -> shows(main, "西柏坡纪念馆"), 10000));
        main.findViewById(id("rb_user")).performClick();
        assertTrue(waitFor(() -> shows(main, "登录/注册"), 10000));
    }

    /** Tapping the countdown skips the wait. */
    @Test
    public void tappingTheCountdownSkipsIt() {
        consented();
        ActivityController<SplashActivity> splash = launch(SplashActivity.class, null);
        splash.get().findViewById(id("splash_tv_time")).performClick();
        // Checked at once, without waiting, so the tap itself finishes the splash rather than a
        // later tick.
        assertTrue(splash.get().isFinishing());
        assertEquals(TabMainActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
        // the pending tick is dropped: no second start
        settle(1500);
        // Null means nothing was started after the one start already read above, so a countdown
        // tick still queued at the time of the tap did not fire.
        assertNull(nextStarted(splash.get()));
    }

    /** Leaving the splash and coming back keeps the countdown's pace, and the tabs open once. */
    @Test
    public void splashLeftAndResumedOpensTheTabsOnce() {
        consented();
        ActivityController<SplashActivity> splash = launch(SplashActivity.class, null);
        // Pauses and resumes before the first tick, as when the user briefly leaves the splash.
        splash.pause().resume();
        // Runs 1.1 s of main-looper time, which is one tick, so the label should have dropped by
        // exactly one step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // "2s" after one tick means the pause and resume neither reset the countdown nor added a
        // second timer that would count twice per second.
        assertEquals("2s 跳过", ((TextView) splash.get().findViewById(id("splash_tv_time"))).getText().toString());
        assertTrue(waitFor(() -> splash.get().isFinishing(), 5000));
        assertEquals(TabMainActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
        // Gives any extra timer time to fire; the null below proves the tabs were started only
        // once.
        settle(1500);
        assertNull(nextStarted(splash.get()));
    }

    /** One Back only warns; a second one within two seconds closes the app. */
    @Test
    public void doubleBackExits() {
        consented();
        TabMainActivity main = launch(TabMainActivity.class, null).get();
        // The first Back only shows the warning toast and leaves the activity open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waits longer than the two-second window, so the next Back counts as a first press again
        // and must only warn.
        settle(2500);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // This third Back comes right after the second, inside the window, so it closes the
        // screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The other builds' tabs open: 河北, 西安, 乌鲁木齐 and the default (承德). */
    @Test
    public void otherCitiesTabsOpen() {
        consented();
        for (String city : new String[]{"河北", "西安", "乌鲁木齐", "承德"}) {
            // Set before the launch, so the tab screen is built for this city.
            Config.CITY_NAME = city;
            ActivityController<TabMainActivity> c = launch(TabMainActivity.class, null);
            TabMainActivity main = c.get();
            for (int i = 0; i < TABS.length; i++) {
                main.findViewById(id(TABS[i])).performClick();
                // Gives each click time to show its fragment before the fragments are inspected.
                settle(800);
                Fragment shown = null;
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    // Only fragments whose view sits directly in tab_fragment_content and is not
                    // hidden count as shown; exactly one may match for each tab.
                    if (f.getView() != null && f.getView().getParent() == main.findViewById(id("tab_fragment_content")) && !f.isHidden()) {
                        assertNull(city + " tab " + i + ": two tabs shown", shown);
                        shown = f;
                    }
                }
                assertNotNull(city + " tab " + i, shown);
                // isShown also checks that every parent is visible, which the hidden flag alone
                // does not cover.
                assertTrue(city + " tab " + i, shown.getView().isShown());
            }
            // The screen is destroyed before the next city, so its fragments do not mix with those
            // of the next launch.
            c.pause().stop().destroy();
        }
    }

    /** The 西安 tabs come back when the screen is recreated (turned, or restored after the system closed it). */
    @Test
    public void xianTabsOpenAfterTheScreenIsRecreated() throws Exception {
        consented();
        Config.CITY_NAME = "西安";
        ActivityController<TabMainActivity> c = launch(TabMainActivity.class, null);
        finishRequests(); // the tabs have loaded before the screen is turned
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does; the new instance must be used because the old one is gone.
        TabMainActivity main = c.recreate().get();
        main.findViewById(id("rb_cart")).performClick();
        assertTrue(waitFor(() -> shows(main, "西柏坡纪念馆"), 10000));
    }

    /** The consent screen comes first, Back can't skip it, 同意 is stored and the countdown follows. */
    @Test
    public void agreeingToConsentStartsTheApp() {
        // No consented() here, so the splash starts from a fresh state and asks for consent first.
        ActivityController<SplashActivity> splash = launch(SplashActivity.class, null);
        Intent consent = nextStarted(splash.get());
        assertEquals(PrivateAllowActivity.class.getName(), consent.getComponent().getClassName());
        // The splash is paused and stopped, as it would be while the consent screen covers it.
        splash.pause().stop();
        // Granted before the consent screen opens, so its permission request is already satisfied.
        allowPermissions();
        ActivityController<PrivateAllowActivity> allow = launch(PrivateAllowActivity.class, consent);
        allow.get().onBackPressed();
        assertFalse(allow.get().isFinishing());
        // tv_allow is the 同意 button.
        allow.get().findViewById(id("tv_allow")).performClick();
        assertTrue(waitFor(() -> allow.get().isFinishing(), 5000));
        assertTrue(SpFile.getBoolean("isSecret"));
        assertTrue(SpFile.getBoolean("is_first_agree_new"));
        allow.pause().stop().destroy();
        // Bringing the splash back to the front lets it see the stored consent and start the
        // countdown.
        splash.restart().resume();
        assertTrue(waitFor(() -> splash.get().isFinishing(), 6000));
        assertEquals(TabMainActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
    }

    /**
     * Refusing goes on in browsing mode; the main tabs then offer the consent screen again
     * (iv_back), and agreeing there hides it.
     */
    @Test
    public void refusingBrowsesAndConsentCanBeGivenLater() {
        ActivityController<SplashActivity> splash = launch(SplashActivity.class, null);
        Intent consent = nextStarted(splash.get());
        splash.pause().stop();
        ActivityController<PrivateAllowActivity> allow = launch(PrivateAllowActivity.class, consent);
        allow.get().findViewById(id("tv_no")).performClick();
        // Refusing finishes the consent screen at once, with no request to wait for.
        assertTrue(allow.get().isFinishing());
        allow.pause().stop().destroy();
        splash.restart().resume();
        assertTrue(waitFor(() -> splash.get().isFinishing(), 6000));
        Intent next = nextStarted(splash.get());
        // isSecret stays false after a refusal, which is what keeps the tabs in browsing mode.
        assertFalse(SpFile.getBoolean("isSecret"));

        TabMainActivity main = launch(TabMainActivity.class, next).get();
        View back = main.findViewById(id("iv_back"));
        // iv_back shows only in browsing mode and is the way back to the consent screen.
        assertEquals(View.VISIBLE, back.getVisibility());
        // browsing mode still shows the site's information
        assertTrue(waitFor(() -> shows(main, "革命圣地，新中国从这里走来。"), 10000));
        // entries that need consent ask for it first
        main.findViewById(id("ll_nearplay")).performClick();
        assertEquals(PrivateAllowActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The same iv_back button opens the consent screen again.
        back.performClick();
        Intent again = nextStarted(main);
        assertEquals(PrivateAllowActivity.class.getName(), again.getComponent().getClassName());
        allowPermissions();
        PrivateAllowActivity allowLater = launch(PrivateAllowActivity.class, again).get();
        allowLater.findViewById(id("tv_allow")).performClick();
        assertTrue(waitFor(allowLater::isFinishing, 5000));
        // The view fetched before agreeing turns GONE, so the tab screen reacts to the later
        // consent without being relaunched.
        assertEquals(View.GONE, back.getVisibility());
        assertTrue(SpFile.getBoolean("isSecret"));
    }

    /** Both 《隐私协议》 links open the privacy policy page. */
    @Test
    public void policyLinksOpenThePolicy() {
        // Opened with no intent; the policy links do not depend on any extra.
        PrivateAllowActivity allow = launch(PrivateAllowActivity.class, null).get();
        for (String step : new String[]{"tvstep1", "tvstep2"}) {
            TextView tv = allow.findViewById(id(step));
            Spanned text = (Spanned) tv.getText();
            // Every clickable span in both texts must cover exactly 《隐私协议》 and open WebActivity;
            // the test fails if a step text has no link at all.
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            assertTrue(links.length > 0);
            for (ClickableSpan link : links) {
                assertEquals("《隐私协议》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
                link.onClick(tv);
                Intent web = nextStarted(allow);
                assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
                // Only checks that the CONTENT extra passed to WebActivity contains "privacy".
                assertTrue(web.getStringExtra("CONTENT").contains("privacy"));
            }
        }
    }

    /** The user allows the permissions the consent screen asks for. */
    private static void allowPermissions() {
        // Grants on the application's shadow, so the app's permission checks report these four as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
