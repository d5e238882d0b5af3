/*
 * Gathers static helpers used across the app's screens: media-URI lookups, HTML and text cleanup,
 * URL-parameter extraction, unit conversion, network checks, Glide image loading, map camera
 * fitting, activity navigation with slide transitions, and preparing text and audio for speech.
 * Several helpers act on IApplication.getInstance().mActivity instead of a passed-in activity, so
 * that field must hold the current foreground activity when they are called. Text to be spoken
 * goes through robotsay, which calls getNum to spell out phone-like digit runs. txt2Voice then
 * writes the synthesized audio bytes to one fixed file. Shared state includes the haveNet field,
 * which each gethaveNet call rewrites, and IApplication.locationList, which parseData replaces.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.base.WebActivity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.LocationEntity;
import com.dravevel.android.ui.product.shopcar.entity.CarOrder;
import com.dravevel.android.ui.product.shopcar.entity.CarOrderNow;
import com.dravevel.android.ui.product.shopcar.entity.DeletedCar;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.qq.wx.voice.synthesizer.SpeechSynthesizerResult;
import com.qq.wx.voice.synthesizer.TextSenderResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * All members are static, so callers use them without creating an instance.
 */
public class Utils {

    /**
     * Queries the content resolver for the uri and reads the MediaStore DATA column of the first
     * row. A cursor with no rows gives null, and the cursor is closed before returning in both
     * cases.
     */
    public static String getFilePathByFileUri(Context context, Uri uri) {

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String path;
        if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } else {
            path = null;
        }
        cursor.close();
        return path;
    }

    /**

     * 获取图片的uri

     * @param context

     * @param data  数据源

     * @return  返回图片的uri

     */

    public static Uri getUri(Context context,Intent data){
        Uri uri = data.getData();
        String type = data.getType();
        // Only a file-scheme uri whose intent type contains "image/" is converted; any other uri
        // is returned unchanged at the end. A null data uri or a null type throws
        // NullPointerException here.
        if(uri.getScheme().equals("file")&&(type.contains("image/"))){
            String path = uri.getEncodedPath();
            if(path != null){
                path = Uri.decode(path);
                ContentResolver cr =context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(DATA=?)" and binds the decoded path as a selection
                // argument, so quotes or other special characters in the path cannot break the
                // query text.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index;
                int i = 0;
                cur.moveToFirst();
                // Walks every matching row and keeps the _ID of the last one, so when several rows
                // share the path the last row wins. When nothing matches, i stays 0.
                while(!cur.isAfterLast()){
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    i = index;
                    cur.moveToNext();
                }
                cur.close();
                if(i!=0){
                    uri = Uri.parse("content://media/external/images/media/"+i);
                    if(uri!=null){
                        android.util.Log.i("urishi",uri.toString());
                        return uri;
                    }
                }
            }
        }
        return uri;
    }

    //判断是否为空
    public static boolean IsEmptyOrNullString(String str) {
        // Whitespace-only text counts as empty: "  " gives true, " a " gives false.
        return (str == null) || (str.trim().length() == 0);
    }

    /**
     * 隐藏软键盘
     *  Activity mActivity
     */
    public static void hideInputWindow(Activity mActivity) {
        ((InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mActivity.getWindow()
                                .getDecorView().getWindowToken(),
                        0);
    }



    /**
     * 设置HOME界面小模块
     *
     * @return
     */
    public static List<ApplyModuleEntity> matchBottom(Context context) {
        // Builds six home-page module entries in a fixed order: weather, guide, bus, train,
        // complaint, message. Each entry gets a name, a subtitle, an icon and a background colour
        // resolved from resources. The loop with a switch only fixes that order; the train entry
        // uses the bus colour, and the last two entries share one colour.
        List<ApplyModuleEntity> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    ApplyModuleEntity entity0 = new ApplyModuleEntity();
                    entity0.setName("天气助手");
                    entity0.setMethod("一手天气 尽在掌握");
                    entity0.setImg(R.mipmap.home_image_weather);
                    entity0.setBagroundId(context.getResources().getColor(R.color.bg_weather));
                    list.add(entity0);
                    break;
                case 1:
                    ApplyModuleEntity entity = new ApplyModuleEntity();
                    entity.setName("导游助手");
                    entity.setMethod("导游查询 方便快捷");
                    entity.setImg(R.mipmap.home_image_guide);
                    entity.setBagroundId(context.getResources().getColor(R.color.bg_guide));
                    list.add(entity);
                    break;
                case 2:
                    ApplyModuleEntity entity1 = new ApplyModuleEntity();
                    entity1.setName("公交查询");
                    entity1.setMethod("公交信息 实时准确");
                    entity1.setImg(R.mipmap.home_image_bus);
                    entity1.setBagroundId(context.getResources().getColor(R.color.bg_bus));
                    list.add(entity1);
                    break;
                case 3:
                    ApplyModuleEntity entity2 = new ApplyModuleEntity();
                    entity2.setName("火车查询");
                    entity2.setMethod("车票信息 实时准确");
                    entity2.setImg(R.mipmap.home_image_train);
                    entity2.setBagroundId(context.getResources().getColor(R.color.bg_bus));
                    list.add(entity2);
                    break;
                case 4:
                    ApplyModuleEntity entity3 = new ApplyModuleEntity();
                    entity3.setName("我要投诉");
                    entity3.setMethod("投诉有门 实时高效");
                    entity3.setImg(R.mipmap.home_image_complaint);
                    entity3.setBagroundId(context.getResources().getColor(R.color.bg_havemsg));
                    list.add(entity3);
                    break;
                case 5:
                    ApplyModuleEntity entity4 = new ApplyModuleEntity();
                    entity4.setName("我要留言");
                    entity4.setMethod("畅所欲言 用于表达");
                    entity4.setImg(R.mipmap.home_image_message);
                    entity4.setBagroundId(context.getResources().getColor(R.color.bg_havemsg));
                    list.add(entity4);
                    break;
            }

        }

        return list;
    }
    /**
     * 数值除以60后转为“分钟”文本
     *
     * @return
     */
    public static String minutetofen(String minute) {
        // Integer division drops the remainder, so "150" gives "2分钟" and "59" gives "0分钟". Text
        // that is not an integer throws NumberFormatException.
        int MM =Integer.parseInt(minute)/60;
        return MM + "分钟";
    }
    /**
     * 设置标记在中心点
     */
    public static void maoToCenter(AMap aMap, List<Marker> markers, LatLng mycent) {
        // A single marker centres the camera on it at zoom 15. Otherwise the bounds grow to cover
        // every marker position plus mycent when it is given, and the camera animates to fit them
        // with a padding of 100.
        if (markers.size() == 1 && isnotNull(markers)) {
            // 首先判断聚合结果的长度，如果是长度是1的话，采用 最小距离的地图缩放级别的 做法
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 15));// 单个marker，设置直接缩放
        } else {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < markers.size(); i++) {
                boundsBuilder.include(markers.get(i).getPosition());
            }
            if (mycent != null) {
                boundsBuilder.include(mycent);
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100));
        }
    }

    /**
     * 获取输入状态
     */
    public static boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = IApplication.getInstance().mActivity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // Reads the decor view's full height first and then the visible frame, which shrinks when
        // the soft keyboard covers part of the window. Both come from the application's current
        // activity.
        IApplication.getInstance().mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard is considered shown when the visible bottom lies above two thirds of the
        // height. Example: height 1800 gives 1200, so a bottom of 1000 gives true and a bottom of
        // 1800 gives false.
        return screenHeight * 2 / 3 > rect.bottom;

    }

    /**
     * 将实体类转为json
     *
     * @param shoppingCar
     * @return
     */
    public static String toJsonString(List<DeletedCar> shoppingCar) {
        // This and the next two methods serialize with fastjson's JSON.toJSONString. They differ
        // only in the accepted type: a DeletedCar list, a CarOrder list, or a single CarOrderNow.
        return JSON.toJSONString(shoppingCar);
    }

    public static String toJsonStrings(List<CarOrder> shoppingCar) {
        return JSON.toJSONString(shoppingCar);
    }

    public static String toJsonStringss(CarOrderNow shoppingCar) {
        return JSON.toJSONString(shoppingCar);

    }

    /**
     * 判断token是否存在
     *
     * @return
     */
    public static boolean haveToken() {
        // isnotNull treats a null value, "" and any casing of "null" as missing. In that case a
        // toast asks the user to log in again and false is returned.
        if (isnotNull(SpFile.getString("token"))) {
            return true;
        }
        ShowToast.showText("token已失效请重新登录");
        return false;
    }

    /**
     * Glide显示图片
     *
     * @param context   要显示图片的Activity
     * @param url       图片的网络地址
     * @param imageView 显示图片的imageView
     */
    public static void showImageView(Context context, String url, ImageView imageView) {
        // Loads url into imageView. no_data is shown while loading and again on error, the image
        // cross-fades in, and the transformed result is cached on disk so later loads skip
        // decoding.
        Glide.with(context).load(url)
                .error(R.mipmap.no_data)
                .crossFade()
                .placeholder(R.mipmap.no_data)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Glide显示圆形图片
     *
     * @param context   要显示图片的Activity
     * @param url       图片的网络地址
     * @param imageView 显示图片的imageView
     */
    public static void showRobotImageView(Context context, String url, ImageView imageView) {
        // Same as showImageView but crops the image to a circle with GlideCircleTransform and uses
        // robot_headimage as placeholder and error image.
        Glide.with(context).load(url)
                .error(R.mipmap.robot_headimage).bitmapTransform(new GlideCircleTransform(context))
                .crossFade()
                .placeholder(R.mipmap.robot_headimage)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Sets the alpha of the whole window, where 1.0 is opaque and lower values make the activity
     * translucent. setAttributes is needed so the changed attributes reach the window.
     */
    public static void windowBackGround(Activity mContext, float alpha) {
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = alpha;
        mContext.getWindow().setAttributes(attributes);
    }

    /**
     * 解析富文本，将img宽度设为100%、高度自适应
     *
     * @param htmlContent html文本
     * @return 返回处理后的html文本
     */
    public static String getNewContent(String htmlContent) {
        // Jsoup wraps the input in a full html/head/body document, so the returned string is a
        // whole document rather than the original fragment.
        Document doc = Jsoup.parse(htmlContent);

        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every img gets width 100% and height auto, overwriting any values it already had.
            element.attr("width", "100%").attr("height", "auto");
        }
        android.util.Log.d("VACK", doc.toString());
        return doc.toString();
    }

    /**
     * 判断对象是否为空/字符串
     *
     * @param obj
     * @return
     */
    public static boolean isnotNull(Object obj) {
        // Checks the object's toString: null, "" and any casing of "null" give false. Example:
        // "NULL" gives false, while " " and 0 give true because nothing is trimmed.
        return obj != null && !obj.toString().equals("") && !obj.toString().toLowerCase().equals("null") && "undefined" != obj;
    }

    //正则表达式
    private static Pattern pattern = Pattern.compile("\\&\\#(\\d+);?");
    //网络是否可用
    private static boolean haveNet = false;
    //手机号正则
    private static String phonePattern = "^(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,14}$";

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 100px at density 2.75 gives 36.36 + 0.5, which
        // truncates to 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 发起直接电话
     *
     * @param tel 电话号码
     */
    public static void justCall(String tel) {
        // Null, "" or "null" shows a "no phone number" toast instead of dialling.
        if (isnotNull(tel)) {
            // Adds the tel: scheme when it is missing, so "12345" becomes "tel:12345". ACTION_DIAL
            // opens the dialer with the number filled in but does not place the call.
            if (!tel.startsWith("tel:")) {
                tel = "tel:" + tel;
            }
            Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse(tel));
            IApplication.getInstance().mActivity.startActivity(intent);
        } else {
            ShowToast.showText("暂无联系电话");
        }
    }

    /**
     * 获得网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean gethaveNet(Context context) {
        // Checks the mobile and Wi-Fi network infos separately. A missing info gives a null state,
        // which never equals CONNECTED, so that network counts as down.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State gprs = mobileInfo == null ? null : mobileInfo.getState();
        boolean GPRS = NetworkInfo.State.CONNECTED == gprs;
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
        boolean WIFI = NetworkInfo.State.CONNECTED == wifi;
        // The result is both stored in the shared haveNet field and returned. Exceptions thrown
        // while logging it are swallowed and do not change the result.
        haveNet = WIFI | GPRS;
        try {
            if (haveNet) {
                Log.e("您的网络连接成功");
            } else {
                Log.e("您的网络连接已中断");
            }
        } catch (Exception e) {

        }

        return haveNet;
    }

    public static String toImageUrl(String url) {
        // Absolute http or https URLs pass through unchanged. Other non-empty values get
        // Constant.IMAGEMSGURL prefixed, so "a/b.jpg" becomes IMAGEMSGURL + "a/b.jpg". Null, ""
        // and "null" are returned as given.
        if (isnotNull(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return url;
            } else {
                return Constant.IMAGEMSGURL + url;
            }
        } else {
            return url;
        }

    }

    /**
     * Replaces numeric character references with the characters they encode, so "&#65;" becomes
     * "A". The pattern matches "&#", the digits and an optional trailing ';', and captures the
     * digits. The cast to char keeps only the low 16 bits of the number.
     */
    public static String decodeCharRefs(String input) {
        // Null, empty or "null" input gives "" rather than null.
        if (!isnotNull(input)) return "";
        Matcher matcher = pattern.matcher(input);
        StringBuffer result = new StringBuffer();
        // Digits beyond the int range make parseInt throw NumberFormatException, which ends the
        // whole call.
        while (matcher.find()) {
            // Each match is replaced where it stands; quoteReplacement keeps '$' and '\' literal.
            matcher.appendReplacement(result, Matcher.quoteReplacement("" + (char) Integer.parseInt(matcher.group(1))));
        }
        // Copies the text after the last match, or the whole input when nothing matched.
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * 带参跳转无返回值页面(页面之间跳转)
     * mActivity:    当前页面对象
     * NewActivity:  跳转到需要打开的页面对象
     * bundle1:      需要封装的数据
     */

    public static void startActivity(Activity mActivity, Activity NewActivity, Bundle bundle1) {
        // Only the runtime class of NewActivity builds the intent; the instance's own state is not
        // passed on. The bundle's extras are copied into the intent.
        Intent intent = new Intent(mActivity, NewActivity.getClass());
        intent.putExtras(bundle1);
        mActivity.startActivity(intent);
        // Called right after startActivity, so a transition of 0, 0 turns off the open animation.
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * 跳转到设置界面
     */
    public static void href2Setting() {
        // Opens the system settings screen. FLAG_ACTIVITY_NEW_TASK starts it in its own task,
        // launched from the application's current activity.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IApplication.getInstance().mActivity.startActivity(intent);

    }

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String number) {
        // Compiles Constant.PHONE_MATCHER on every call and requires the whole string to match. A
        // null number throws NullPointerException.
        return Pattern.compile(Constant.PHONE_MATCHER).matcher(number).matches();
    }

    public static String type2Chinese(String typeEn) {
        // Compares against four Constant type codes in order. Any other code maps to "娱乐", and a
        // null typeEn throws NullPointerException.
        String type = typeEn.equals(Constant.SCENERY1) ? "景区" :
                typeEn.equals(Constant.SHOPPING1) ? "购物" :
                        typeEn.equals(Constant.DINING1) ? "美食" :
                                typeEn.equals(Constant.HOTEL1) ? "酒店" : "娱乐";
        return type;
    }

    /**
     * 获取URL中的参数keyword
     *
     * @param URL 链接地址
     * @return
     */
    public static String getKeyWord(String URL) {
        String mstrKey;
        try {
            // Looks only at the first parameter after the first '?'. "a?keyword=x&b=2" gives "x",
            // but "a?b=2&keyword=x" gives "". A missing '?', '=' or value, or a null URL, throws
            // and is caught below, also giving "".
            String lstrParm = URL.split("\\?")[1].split("&")[0].split("=")[1];
            String lstrName = URL.split("\\?")[1].split("&")[0].split("=")[0];
            if (lstrName.equals("keyword")) {
                mstrKey = lstrParm;
            } else {
                mstrKey = "";
            }
        } catch (Exception e) {
            mstrKey = "";
        }
        return mstrKey;
    }

    public static String getURLval(String url, String param) {
        String paramValue = null;
        if (url == null || url.equals("")) {
            return paramValue;
        }
        // Example: "p?a=1&b=2" with param "b" gives "2". "p?b" gives "". No match, no '?', or a
        // null or empty url gives null.
        String[] urlParts = url.split("\\?");
        if (urlParts.length > 1) {
            String[] params = urlParts[1].split("&");
            for (String string : params) {
                // Names are trimmed before comparing. Only the text between the first and second
                // '=' is kept, so "p?b=x=y" gives "x".
                String[] temp = string.split("=");
                if (temp[0].trim().equals(param)) {
                    paramValue = temp.length > 1 ? temp[1] : "";
                    break;
                }
            }
        }
        return paramValue;
    }

    /**
     * 将文本中像电话号码的数字串转为逐位汉字读法
     *
     * @return String
     */
    public static String robotsay(String destString) {
        // Collects runs of digits and '-' in buffstr. isnumber stays false while a run is open. A
        // run that matches phonePattern or is longer than 9 characters is spelled out digit by digit
        // through getNum; any other run is copied unchanged. Example: "拨打0851-1234567" becomes
        // "拨打零八五一-一二三四五六七", while "共3人" stays as it is.
        String truestr = "";
        String buffstr = "";
        //判断字符
        boolean isnumber = true;
        for (int i = 0; i < destString.length(); i++) {
            if (destString.charAt(i) == '0' || destString.charAt(i) == '1' || destString.charAt(i) == '2' || destString.charAt(i) == '3' || destString.charAt(i) == '4' || destString.charAt(i) == '5' || destString.charAt(i) == '6' || destString.charAt(i) == '7' || destString.charAt(i) == '8' || destString.charAt(i) == '9' || destString.charAt(i) == '-') {
                buffstr += destString.charAt(i);
                isnumber = false;
                // When the string ends inside a run, the run is flushed here, because no later
                // character will trigger the flush in the else branch.
                if (i == destString.length() - 1) {
                    // phonePattern allows an optional "(ddd)", "ddd-" or whitespace prefix
                    // followed by 7–14 digits. So "0851-1234567" and "12345678" are spelled out,
                    // while "123456" is copied as digits.
                    if (buffstr.matches(phonePattern) || buffstr.length() > 9) {
                        for (int j = 0; j < buffstr.length(); j++) {
                            truestr += getNum(buffstr.charAt(j));
                        }
                        buffstr = "";
                        isnumber = true;
                    } else {
                        truestr += buffstr;
                        buffstr = "";
                        isnumber = false;
                    }

                }

            } else {
                // A non-digit character closes any open run before the character itself is
                // appended below, keeping the original order.
                if (!isnumber) {
                    if (buffstr.matches(phonePattern) || buffstr.length() > 9) {
                        for (int j = 0; j < buffstr.length(); j++) {
                            truestr += getNum(buffstr.charAt(j));
                        }
                        buffstr = "";
                        isnumber = true;
                    } else {
                        truestr += buffstr;
                        buffstr = "";
                        isnumber = false;

                    }

                }
                truestr += destString.charAt(i);
                isnumber = true;

            }

        }
        return truestr;
    }

    public static String txt2Voice(Activity mActivity, TextSenderResult result) {
        // Takes the raw speech bytes; a result that is not a SpeechSynthesizerResult throws
        // ClassCastException.
        byte[] data = ((SpeechSynthesizerResult) result).speech;
        final String dirPath;
        // Without mounted external storage, the app-private "mediaFiles" directory is used.
        // Otherwise a fixed voice folder on external storage is used and created if missing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirPath = mActivity.getDir("mediaFiles", Context.MODE_WORLD_READABLE).getPath();
        } else {
            dirPath = Environment.getExternalStorageDirectory().getPath() + "/examplevendor/voice";
            File saveDir = new File(dirPath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
        }

        // Each call uses the same file name, so every call overwrites the previous audio.
        final String filePath = dirPath + "/" + "txt2voice" + ".mp3";
        File file = new File(filePath);

        if (!file.exists()) {
            try {
                // A failure here is only logged; the FileOutputStream below still tries to create
                // the file.
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        FileOutputStream fos = null;
        // A file that can't be opened or written gives null, not a path to a file without speech.
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        try {
            fos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after both a successful write and a failed one, so the stream is closed in
            // either case.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * 打开网页,webview
     *
     * @param currentActivity
     * @param bundle          带跳转
     */
    public static void hrefWebPage(Activity currentActivity, Bundle bundle) {
        // Opens WebActivity with the bundle's extras and the push_left_in / push_left_out
        // transition.
        Intent intent = new Intent(currentActivity, WebActivity.class);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * activity跳转
     *
     * @param currentActivity 当前activity，供startActivity使用
     * @param claz            要跳转到的activity
     */
    public static void goToOtherClass(Activity currentActivity, Class<?> claz) {
        // Plain jump with no extras, using the same transition as hrefWebPage.
        Intent intent = new Intent(currentActivity, claz);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * activity跳转，带参跳转
     *
     * @param currentActivity 当前页面
     * @param claz            要跳转到的页面
     * @param bundle          跳转到的页面的参数
     */
    public static void goToOtherClass(Activity currentActivity, Class<?> claz, Bundle bundle) {
        // Same as the two-argument form, but copies the bundle's extras into the intent first.
        Intent intent = new Intent(currentActivity, claz);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 带参跳转，并带返回值
     *
     * @param currentActivity 当前页面，供startActivity使用
     * @param claz            要跳转到的页面
     * @param bundle          要跳转到的页面的参数
     * @param requestCode     请求码
     */
    public static void goToOtherClass(Activity currentActivity, Class<?> claz, Bundle bundle,
                                      int requestCode) {
        Intent intent = new Intent(currentActivity, claz);
        intent.putExtras(bundle);
        // The result comes back to currentActivity's onActivityResult tagged with requestCode.
        currentActivity.startActivityForResult(intent, requestCode);
        currentActivity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 将json转换成地址集合
     *
     * @param result json字符串
     */
    public static ArrayList<LocationEntity> parseData(String result) {//Gson 解析
        ArrayList<LocationEntity> detail = new ArrayList<LocationEntity>();
        try {
            // Expects a shape like {"code":0,"datas":[...]}. Any other code, an empty datas array,
            // or malformed JSON leaves the list empty, and the exception is printed.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("code") == 0) {
                if (jsonObject.getJSONArray("datas").length() > 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("datas");
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into text and parsed by Gson into a
                        // LocationEntity. Entries added before an exception stay in the list.
                        LocationEntity location = gson.fromJson(jsonArray.optJSONObject(i).toString(), LocationEntity.class);
                        Log.e(location.toString());
                        detail.add(location);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block on both success and failure, so IApplication.locationList is
        // replaced even by an empty list.
        IApplication.locationList = detail;
        return detail;
    }


    /**
     * 对字符串进行URL编码，保留“:”和“/”
     *
     * @param str 要编码的字符串
     */
    public static String strToUrl(String str) {
        str = Uri.encode(str).replaceAll("%3A", ":").replaceAll("%2F", "/");
        Log.e("value=" + str);
        return str;
    }

    /**
     * 格式化数字
     *
     * @param doublePrice
     * @return
     */
    public static String getDouble(double doublePrice) {
        DecimalFormat df = new DecimalFormat("");
        return df.format(doublePrice);
    }

    public static String getSixStr(String str) {
        // Keeps at most the first 6 chars: "abcdefgh" gives "abcdef". Shorter text is returned
        // unchanged, and null throws NullPointerException.
        if (str.length() > 6) {
            return str.substring(0, 6);

        } else {
            return str;
        }
    }

    public static String get2SixStr(String str) {
        // Same rule with a limit of 12 chars.
        return str.length() > 12 ? str.substring(0, 12) : str;

    }

    /**
     * 动态设置ListView的高度
     * 写UI的时候，需完全加载出来，不能显示一些
     *
     * @param listView 传入你想要设置高度listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the layout is left untouched.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh without a recycled view and measured with spec 0
            // (UNSPECIFIED), so it takes its natural height. The adapter must already be set.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: 3 rows of 100 with divider 2 give 300 + 2 ×
        // 2 = 304. Zero rows give 0.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 关闭系统输入法window
     */
    public static void disMissKeyBorad() {
        //关闭系统输入法window
        try {
            // Works on the application's current activity; any failure, including a missing
            // activity, is swallowed by the outer catch.
            InputMethodManager imm = (InputMethodManager) IApplication.getInstance().mActivity.getSystemService(IApplication.getInstance().mActivity.INPUT_METHOD_SERVICE);
            try {
                // 没有获得焦点的View时直接返回
                IApplication.getInstance().mActivity.getCurrentFocus().getWindowToken();
                // The preceding bare call throws NullPointerException when no view has focus, so
                // this hide call is skipped in that case.
                imm.hideSoftInputFromWindow(IApplication.getInstance().mActivity.getCurrentFocus().getWindowToken(), 0);
            } catch (NullPointerException e) {

            }
        } catch (Exception e) {

        }
    }

    /**
     * 去除所有含有图片的标签
     *
     * @param htmlStr
     * @return
     */
    public static String deleteHtmlImg(String htmlStr) {
        Pattern pattern = null;
        Matcher matcher = null;
        // Matches only self-closed tags like "<img src=x />" that have whitespace after "img".
        // Html.fromHtml below then turns any remaining markup into plain text.
        String regEx = "<img\\s[^>]+/>";
        pattern = Pattern.compile(regEx);
        matcher = pattern.matcher(htmlStr);
        while (matcher.find()) {
            // String.replace removes every occurrence of the matched text, not only the one at the
            // match position.
            htmlStr = htmlStr.replace(matcher.group(), "");
        }
        // Html.fromHtml drops the remaining tags and decodes entities; the result is then trimmed.
        return Html.fromHtml(htmlStr).toString().trim();

    }

    /**
     * 去除所有的非中文字符换为空格
     *
     * @param htmlStr
     * @return
     */
    public static String getContent(String htmlStr) {
        // Each character outside U+4E00–U+9FA5 becomes one space, including digits, letters,
        // punctuation and spaces. For example, "你好, ab" gives "你好" followed by four spaces.
        String backStr = deleteHtmlImg(htmlStr).replaceAll("[^\u4E00-\u9FA5]", " ");
        return backStr;
    }

    public static SpannableString setTextColor(String str, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        // color is a resource id resolved through the application's resources. start is inclusive
        // and end exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either
        // edge uncoloured. Indices outside the string throw IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(IApplication.getInstance().getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 判断用户是否已登录
     *
     * @return true：用户已经登录
     */
    public static boolean isLogin() {
        // Logged in means the stored token is not the empty string. Unlike haveToken, it shows no
        // toast and accepts the text "null" as a token.
        return !SpFile.getString("token").equals("") ? true : false;

    }

    /**
     * 设置手机号
     *
     * @param mobile
     * @return
     */
    public static String settingphone(String mobile) {
        // Masks the middle four digits of each 11-digit stretch: "13812345678" gives
        // "138****5678". Shorter digit runs are left as they are.
        String newMobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return newMobile;
    }

    /**
     * 将电话号码数字转汉字
     *
     * @param num
     * @return
     */
    public static String getNum(char num) {
        // Maps '0' to '9' to Chinese numerals and keeps '-'. Any other character gives "" and so
        // disappears from robotsay output.
        String str = "";
        switch (num) {
            case '1':
                str = "一";
                break;
            case '2':
                str = "二";
                break;
            case '3':
                str = "三";
                break;
            case '4':
                str = "四";
                break;
            case '5':
                str = "五";
                break;
            case '6':
                str = "六";
                break;
            case '7':
                str = "七";
                break;
            case '8':
                str = "八";
                break;
            case '9':
                str = "九";
                break;
            case '0':
                str = "零";
                break;
            case '-':
                str = "-";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * 设置HomeActivity 模块的图标id
     *
     * @param i
     * @return
     */
    public static int matchImgMenuId(int i) {
        // Maps menu positions 0 to 7 to their icons. Any other index returns 0, which is not a
        // valid resource id.
        int resourceId = 0;
        switch (i) {
            case 0:
                resourceId = R.mipmap.home_scenic_spot;
                break;
            case 1:
                resourceId = R.mipmap.home_720_panorama;
                break;
            case 2:
                resourceId = R.mipmap.home_street_view_scanning;
                break;
            case 3:
                resourceId = R.mipmap.home_local_people_say;
                break;
            case 4:
                resourceId = R.mipmap.home_travel_guide;
                break;
            case 5:
                resourceId = R.mipmap.home_line_reservation;
                break;
            case 6:
                resourceId = R.mipmap.home_room_reservation;
                break;
            case 7:
                resourceId = R.mipmap.home_guided_tour;
                break;
        }
        return resourceId;

    }
}
