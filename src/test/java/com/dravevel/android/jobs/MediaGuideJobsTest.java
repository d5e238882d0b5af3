package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.android.AppTestBase;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.MarketBean;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.ui.PrivateAllowActivity;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.guide.GuideListActivity;
import com.dravevel.android.ui.guide.SpotDetailActivity;
import com.dravevel.android.ui.guide.local.LocalsaidListActivity;
import com.dravevel.android.ui.guide.panorama.PanoramaListActivity;
import com.dravevel.android.ui.guide.scenery.SceneryDetailActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.robot.RobotActivity;
import com.dravevel.android.ui.robot.RobotXqActivity;
import com.dravevel.common.qdl.UnityPlayerActivity;
import com.dravevel.guide.MapInformationActivity;
import com.dravevel.view.mapview.MyMapView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Live scenery cams, 720° tours, the map guide, AR, the robot, local voices.
 */
public class MediaGuideJobsTest extends AppTestBase {

    @Before
    public void setUp() {
        consented();
    }

    private static View shown(Activity a, String text) {
        View[] v = new View[1];
        assertTrue("not shown: " + text, waitFor(() -> (v[0] = findText(a.getWindow().getDecorView(), text)) != null, 10000));
        return v[0];
    }

    /** The screen the 平山 home page's entry opens (the home's second page, shown first). */
    private static <T extends Activity> T entry(String entryId, Class<T> cls) {
        TabMainActivity m = launch(TabMainActivity.class, null).get();
        m.findViewById(id(entryId)).performClick();
        Intent next = nextStarted(m);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next).get();
    }

    /** The row of a list that holds the given text. */
    private static View row(Activity a, String text) {
        View v = shown(a, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The cams list shows the cameras; a row's play icon opens the video screen, which plays the cam's stream. */
    @Test
    public void sceneryCamsListAndVideo() throws Exception {
        SceneryListActivity a = entry("index_two_guide_tour", SceneryListActivity.class);
        View cam = row(a, "西柏坡广场");
        // an empty next page (pulled up) leaves the cams the map button hands on
        a.onPullUpToRefresh(null);
        finishRequests();
        a.findViewById(id("headview_menu")).performClick();
        assertTrue(nextStarted(a).getStringExtra("CONTENT").contains("西柏坡广场"));
        cam.findViewById(id("img_intent")).performClick();
        Intent next = nextStarted(a);
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://live.pingshan.example/cam/1.m3u8", next.getStringExtra("CONTENT"));

        VideoPlayActivity v = launch(VideoPlayActivity.class, next).get();
        assertFalse(v.isFinishing());
        assertEquals("http://live.pingshan.example/cam/1.m3u8", shadowOf((VideoView) v.findViewById(id("videoView"))).getVideoPath());
    }

    /** The map of cams, fed a list answer as the list screen hands it on; tapping a cam's marker opens its stream. */
    @Test
    public void sceneryCamsMap() {
        String json = "{\"code\":0,\"datas\":[{\"id\":\"1\",\"name\":\"西柏坡广场\",\"latitude\":\"38.3460\",\"longitude\":\"113.9560\","
                + "\"monitorPath\":\"http://live.pingshan.example/cam/1.m3u8\"}]}";
        SceneryDetailActivity d = launch(SceneryDetailActivity.class, new Intent().putExtra("CONTENT", json)).get();
        MyMapView map = d.findViewById(id("mapView"));
        Marker marker = ((TextureMapView) map.getChildAt(0)).getMap().addMarker(new MarkerOptions().title("西柏坡广场"));
        d.onMarkerClick(marker);
        Intent next = nextStarted(d);
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://live.pingshan.example/cam/1.m3u8", next.getStringExtra("CONTENT"));
    }

    /** The 720° list shows the tours; a tour opens its page in the web screen. */
    @Test
    public void panoramaTourOpensItsPage() {
        PanoramaListActivity a = entry("index_two_virtua", PanoramaListActivity.class);
        row(a, "西柏坡").performClick();
        Intent next = nextStarted(a);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://vr.pingshan.example/pano/1", next.getStringExtra("CONTENT"));
        WebActivity w = launch(WebActivity.class, next).get();
        assertEquals("http://vr.pingshan.example/pano/1", shadowOf((android.webkit.WebView) w.findViewById(id("web_view"))).getLastLoadedUrl());
    }

    /** Without consent a tour and the AR entry open the consent screen instead. */
    @Test
    public void tourAndArNeedConsent() {
        SpFile.putBoolean("isSecret", false);
        PanoramaListActivity a = launch(PanoramaListActivity.class, null).get();
        row(a, "西柏坡").performClick();
        assertEquals(PrivateAllowActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        TabMainActivity m = launch(TabMainActivity.class, null).get();
        m.findViewById(id("index_two_ar")).performClick();
        assertEquals(PrivateAllowActivity.class.getName(), nextStarted(m).getComponent().getClassName());
    }

    /** The home page's AR entry opens the AR screen. */
    @Test
    public void arEntryOpensTheArScreen() {
        assertFalse(entry("index_two_ar", UnityPlayerActivity.class).isFinishing());
    }

    /** The map guides list; a guide opens its map with its spots; a spot opens its commentary. */
    @Test
    public void mapGuideListMapAndSpot() {
        GuideListActivity a = entry("index_two_scenery", GuideListActivity.class);
        row(a, "西柏坡纪念馆导览").performClick();
        Intent next = nextStarted(a);
        assertEquals(MapInformationActivity.class.getName(), next.getComponent().getClassName());

        MapInformationActivity m = launch(MapInformationActivity.class, next).get();
        shown(m, "西柏坡纪念馆手绘地图与语音讲解。");
        row(m, "中共中央旧址").performClick();
        Intent spot = nextStarted(m);
        assertEquals(SpotDetailActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals("中共中央旧址", ((MarketBean) spot.getSerializableExtra("BEAN")).getName());
    }

    /** The robot greets, lists a type's questions and answers one; a typed question gets an answer, whose detail opens. */
    @Test
    public void robotAnswersAndShowsTheDetail() {
        RobotActivity a = entry("rl_index_robot", RobotActivity.class);
        shown(a, "您好，我是平山旅游智能助手小平，有什么可以帮您？");
        shown(a, "景区门票").performClick();
        shown(a, "西柏坡纪念馆门票多少钱？").performClick();
        shown(a, "西柏坡纪念馆免费开放，需提前预约。");

        ((EditText) a.findViewById(id("edt_question"))).setText("门票");
        a.findViewById(id("tv_send")).performClick();
        RecyclerView rv = a.findViewById(id("rv_robot"));
        int before = rv.getAdapter().getItemCount();
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > before, 10000));
        settle(200);
        View last = rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1);
        assertNotNull(last);
        last.findViewById(id("tv_robot_content")).performClick();
        Intent next = nextStarted(a);
        assertEquals(RobotXqActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("门票", next.getStringExtra("title"));
        RobotXqActivity x = launch(RobotXqActivity.class, next).get();
        assertEquals("门票", ((TextView) x.findViewById(id("tv_robot_xq_title"))).getText().toString());
    }

    /** An empty question is refused. */
    @Test
    public void robotRefusesAnEmptyQuestion() {
        RobotActivity a = launch(RobotActivity.class, null).get();
        a.findViewById(id("tv_send")).performClick();
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
    }

    /** Local voices show everyone's reviews (scenic spots, food...); the 酒店 tab only hotel reviews. */
    @Test
    public void localVoicesByType() {
        LocalsaidListActivity a = entry("index_two_iv_local", LocalsaidListActivity.class);
        ViewPager pager = a.findViewById(id("viewPager"));
        assertTrue(waitFor(() -> types(a, pager).containsAll(Arrays.asList("sourceType_1", "sourceType_8")), 10000));
        ((TabLayout) a.findViewById(id("tabLayout"))).getTabAt(2).select();
        assertTrue(waitFor(() -> !types(a, pager).isEmpty(), 10000));
        assertEquals(new HashSet<>(Arrays.asList("sourceType_2")), types(a, pager));
    }

    /** The kinds of the reviews on the pager's current page (FragmentPagerAdapter tags its pages so). */
    private static Set<String> types(LocalsaidListActivity a, ViewPager pager) {
        Set<String> out = new HashSet<>();
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        if (page != null && page.getView() != null) {
            RecyclerView rv = page.getView().findViewById(id("local_rv"));
            for (Object review : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                out.add(((LocalSaidBean) review).getType());
            }
        }
        return out;
    }
}
