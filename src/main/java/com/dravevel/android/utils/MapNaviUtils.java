/*
 * Opens route planning to a destination given as latitude and longitude strings plus a name.
 * openNavigation checks three map-app packages with isInstalled and fills the package and label
 * lists in the same order, so a dialog row index maps back to its package. With no app installed,
 * a web navigation page opens in the browser. With exactly one, navigate builds that app's URI and
 * pins the intent to its package. With several, the user picks from a dialog, and every launch
 * goes through open, which turns a missing handler into a toast.
 */
package com.dravevel.android.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dravevel.android.common.ShowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a destination (GCJ-02 coordinates, as the app's data and AMap use) to a map app for
 * route planning: the one installed map app directly, a choice when there are several, and the
 * AMap web page in the browser when there is none.
 */
public class MapNaviUtils {

    /**
     * Package names used both for the install check and for setPackage, so each app URI reaches
     * only that app.
     */
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static void openNavigation(final Context context, final String lat, final String lng, final String name) {
        // Declared final so the dialog listener can read it; packages and labels are appended
        // together, keeping their indexes aligned.
        final List<String> packages = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (isInstalled(context, AMAP)) {
            packages.add(AMAP);
            labels.add("高德地图");
        }
        if (isInstalled(context, BAIDU)) {
            packages.add(BAIDU);
            labels.add("百度地图");
        }
        if (isInstalled(context, TENCENT)) {
            packages.add(TENCENT);
            labels.add("腾讯地图");
        }
        if (packages.isEmpty()) {
            // The web URL puts lng before lat, unlike the app URIs; the name is encoded so spaces
            // or '&' in it can't split the query.
            open(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://uri.amap.com/navigation?to="
                    + lng + "," + lat + "," + Uri.encode(name) + "&mode=car&coordinate=gaode&callnative=1")));
        } else if (packages.size() == 1) {
            navigate(context, packages.get(0), lat, lng, name);
        } else {
            new AlertDialog.Builder(context).setTitle("选择地图")
                    .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row, and the same index in packages because both
                            // lists grew in step.
                            navigate(context, packages.get(which), lat, lng, name);
                        }
                    }).show();
        }
    }

    private static void navigate(Context context, String pkg, String lat, String lng, String name) {
        String uri;
        // Anything that is neither of the first two packages gets the third app's URI scheme.
        if (AMAP.equals(pkg)) {
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        } else if (BAIDU.equals(pkg)) {
            // The whole latlng-and-name value is encoded as one parameter, so its '|' and ':'
            // separators are escaped as well.
            uri = "baidumap://map/direction?destination=" + Uri.encode("latlng:" + lat + "," + lng + "|name:" + name)
                    + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) + "&tocoord=" + lat + "," + lng;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Restricts the intent to the chosen package, so no other app registered for the scheme
        // can take it.
        intent.setPackage(pkg);
        open(context, intent);
    }

    private static void open(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no activity matches, for example a package removed after the check; the
            // user sees a toast instead of a crash.
            ShowToast.showText("无法打开地图");
        }
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for an uninstalled package; flag 0 asks
            // for no extra data.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
