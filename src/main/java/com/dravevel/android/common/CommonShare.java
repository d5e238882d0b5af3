/*
 * Shares a web page to WeChat or QQ from the current activity held by IApplication. setShareWindow
 * shows a bottom popup whose four buttons route to ShareQQ or shareWechat. ShareQQ hands a Bundle
 * straight to the Tencent SDK. The WeChat path is asynchronous: shareWechat stores the API handle,
 * scene type and message in static fields. A background thread then loads and compresses a
 * thumbnail and posts the bytes to a handler, which builds and sends the request. Because those
 * fields are shared statics, a second WeChat share started before the first thumbnail arrives
 * overwrites them.
 */
package com.dravevel.android.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.common.pingshan.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class CommonShare {

    /**
     * Written by shareWechat and read later by the handler, so they carry one pending WeChat share
     * at a time.
     */
    private static IWXAPI iwxapi;
    private static int type;
    private static WXMediaMessage msg;

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that first loads
     * this class. handleMessage runs there rather than on the download thread.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 is the only code getBitmap posts; its obj is the compressed JPEG thumbnail.
            if (msg.what == 1) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                if (Utils.isnotNull(msg.obj)) {
                    CommonShare.msg.thumbData = (byte[]) msg.obj;
                    req.message = CommonShare.msg;
                }
                // A type other than 0 or 1 sets no scene, leaving the request's default.
                if (type == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (type == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                iwxapi.sendReq(req);
            }
        }
    };

    /**
     * 微信分享
     *
     * @param type        0 好友 1 朋友圈
     */
    public static void shareWechat(String title, String description, final String img, final String webpageUrl, int type) {
        Log.e("分享");
        // Kept static because the handler reads it only after the thumbnail thread finishes.
        CommonShare.type = type;
        //拿到appId
        iwxapi = WXAPIFactory.createWXAPI(IApplication.getInstance().mActivity, Config.WECHAT_APPID, true);
        //注册到微信
        iwxapi.registerApp(Config.WECHAT_APPID);
        //创建一个WXWebPageObject对象 设置要分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        //创建WXMediaMessage对象
        msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        //开启一个线程，获取bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                getBitmap(img);
            }
        }).start();
    }

    /**
     * 设置bitmap
     *
     * @param imageUrl 图片地址，为空时使用应用图标
     */
    private static void getBitmap(String imageUrl) {
        Log.e(imageUrl);
        //设置bitmap
        Bitmap bitmap = null;
        try {
            // A non-null URL is downloaded; otherwise the app icon resource is used as the
            // thumbnail.
            if (Utils.isnotNull(imageUrl)) {
                URL imgUrl = null;
                try {
                    imgUrl = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends here without posting a message, so no WeChat request is
                    // sent.
                    return;
                }
                HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                if (bitmap == null) {
                    // If the stream can't be decoded into an image, this also returns without
                    // sending any request.
                    return;
                }
            } else {
                bitmap = BitmapFactory.decodeResource(IApplication.getInstance().mActivity.getResources(), R.mipmap.icon);
            }
            //压缩缩略图至32KB以内
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes once at full quality to measure the size before the reduction loop.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            // Each pass re-encodes at the current quality and then lowers it by 10: 100, 90, 80
            // and so on down to 0. For example, 50000 bytes at 100 is re-encoded at 100 again,
            // then at 90, stopping at the first result of 32768 bytes or less. If even quality 0
            // is over the limit, the loop stops when quality reaches -10 and that last encoding is
            // kept.
            while (baos.toByteArray().length > 32768 && quality >= 0) {
                Log.e(baos.toByteArray().length + "----" + quality);
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
            }
            // The bitmap is not used after the bytes are captured, so its pixel memory is released
            // here.
            bitmap.recycle();
            byte[] bytes = baos.toByteArray();
            Log.e("" + baos.toByteArray().length);
            baos.close();
            // Hands the bytes to the handler, whose thread builds and sends the WeChat request.
            Message result = new Message();
            result.what = 1;
            result.obj = bytes;
            handler.sendMessage(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String buildTransaction(final String type) {
        // Produces "webpage" followed by the current milliseconds; a null type gives only the
        // millisecond string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Overwritten by each setShareWindow call with its arguments. The click handlers below use the
     * captured arguments, not these fields.
     */
    public static String shareTitle = "";
    public static String shareContnet = "";
    public static String shareImg = "";
    public static String shareType = "";
    public static String shareId = "";

    /**
     * 底部弹出分享窗口
     */
    public static void setShareWindow(View leyoutView, String title, String content, final String img, final String url, String type, String id) {
        CommonShare.shareTitle = title;
        CommonShare.shareContnet = content;
        CommonShare.shareImg = img;
        CommonShare.shareType = type;
        CommonShare.shareId = id;
        // Inflated with no parent; the PopupWindow supplies the width and height instead.
        View view = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.include_share, null, false);          //新建一个popupwindow的布局
        // The final true makes the popup focusable. Together with the background drawable and
        // outside-touchable flag, this lets an outside touch dismiss it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);       //设置PopupWindow的属性
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);                                                                   //设置外面是否能够点击
        window.setTouchable(true);        //设置是否能够被点击
        window.showAtLocation(leyoutView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);                                             //设置popupwindow显示位置

        TextView qq = (TextView) view.findViewById(R.id.share_qq);
        TextView qqZone = (TextView) view.findViewById(R.id.share_qq_zone);
        TextView wechat = (TextView) view.findViewById(R.id.share_wechat);
        TextView wechatZone = (TextView) view.findViewById(R.id.share_wechat_zone);
        // Each button shares with this call's own arguments; 0 means chat and 1 means QQ zone or
        // WeChat moments. The popup is dismissed right after the share starts.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareQQ(title, content, img, url, 0);
                window.dismiss();
            }
        });
        qqZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareQQ(title, content, img, url, 1);
                window.dismiss();
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(title, content, img, url, 0);
                window.dismiss();
            }
        });
        wechatZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat(title, content, img, url, 1);
                window.dismiss();
            }
        });
    }

    /**
     * QQ分享
     */
    public static void ShareQQ(String title, String conntent, String img, String webpageUrl, int type) {
        Tencent mTencent = Tencent.createInstance(Config.QQ_APPID, IApplication.getInstance().mActivity);
        final Bundle params = new Bundle();
        //分享到QQ空间
        if (type==1){
            params.putInt("cflag", 1);
        }
        params.putString("title", title);
        //分享的摘要
        params.putString("summary", conntent);
        //分享的图片URL
        params.putString("imageUrl", img);
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", webpageUrl);
        // The result is reported asynchronously to the shared qqShareListener.
        mTencent.shareToQQ(IApplication.getInstance().mActivity, params, qqShareListener);
    }

    /**
     * One static listener serves every QQ share. Only a completed share shows a toast; cancel and
     * error are logged only.
     */
    public static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            Log.e("用户取消QQ分享");
        }

        @Override
        public void onComplete(Object response) {
            Log.e("QQ分享回调---" + response);
            ShowToast.showText("分享成功");
        }

        @Override
        public void onError(UiError e) {
            Log.e("QQ分享失败----" + e.toString());
        }
    };

    /**
     * Only logs its argument; nothing in this class calls it.
     */
    public void test(Object reader) {
        Log.e("反射测试" + reader);
    }
}
