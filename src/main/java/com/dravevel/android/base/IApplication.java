package com.dravevel.android.base;

import android.app.Activity;
import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.DictInfo;
import com.dravevel.android.entity.HotScenery;
import com.dravevel.android.entity.LocationEntity;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.http.RequestData;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the current activity and the open ones, the site data fetched at start
 * (regions, scenery types, hot scenery, dictionary, area tree and its picker lists), and the
 * SDKs, those that touch privacy only once the user has consented.
 */
public class IApplication extends Application {

    private static IApplication instance;

    /** The activity in front, for dialogs and screens opened from non-activity code. */
    public Activity mActivity;
    public int screenWidth;

    private final List<Activity> activityList = new ArrayList<>();
    private boolean privateSdkStarted = false;

    /** Site regions, led by an "all" entry with an empty region. */
    public static List<RegionEntity> regionList = new ArrayList<>();
    public static List<String> siteRegionList = new ArrayList<>();
    /** Scenery types, led by an "all" entry with an empty key. */
    public static List<SceneryType> sceneryTypeList = new ArrayList<>();
    public static List<HotScenery> hotSceneryList = new ArrayList<>();
    /** The hotels' special services. */
    public static List<DictInfo> dictInfoList = new ArrayList<>();
    /** The area tree, and its provinces, cities and districts by name for the pickers. */
    public static List<LocationEntity> locationList = new ArrayList<>();
    public static ArrayList<String> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private static boolean isFirstCheckLocation = false;

    public static IApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The network: LoginActivity asks for its agreement before it checks consent.
        x.Ext.init(this);
        // Consent given on an earlier run.
        if (SpFile.getBoolean("isSecret")) {
            initNeedPrivateSDK();
        }
    }

    /**
     * Starts what may only run after the user's consent: tells the map's
     * location and search SDKs that the privacy policy was shown and agreed to (the 3D map SDK
     * in use, 8.0.0, has no such call).
     * Later calls do nothing.
     */
    public void initNeedPrivateSDK() {
        if (privateSdkStarted) {
            return;
        }
        privateSdkStarted = true;
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // The area tree for the region pickers (addresses, sign-ups), once: getLocation adds to
        // the lists.
        if (options1Items.isEmpty()) {
            RequestData.getLocation("");
        }
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
        // The activity below takes over as the one in front.
        if (mActivity == activity) {
            mActivity = activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    /** Closes every open activity. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public static boolean isIsFirstCheckLocation() {
        return isFirstCheckLocation;
    }

    public static void setIsFirstCheckLocation(boolean firstCheckLocation) {
        isFirstCheckLocation = firstCheckLocation;
    }
}
