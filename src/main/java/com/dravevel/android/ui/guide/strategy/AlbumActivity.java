/*
 * Shows the device's JPEG and PNG images in a four-column grid and returns the user's choice to
 * the caller, or lets the user take a new photo instead. onCreate reads the launch extras and
 * wires the adapter and header menu. It then starts a background media store query, whose rows are
 * collected into allImages and handed to the adapter through MyHandler on the main thread.
 * Pressing the header menu returns the checked images. The camera path runs through the permission
 * check, the camera app, onActivityResult and an EXIF-based district lookup before
 * takeCameraIntent returns the single new photo. Every result is sent with RESPONSE_CODE on the
 * launching intent, after which the activity finishes.
 */
package com.dravevel.android.ui.guide.strategy;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dravevel.android.adapter.AlbumAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.utils.FileUtil;
import com.dravevel.android.utils.PhotoUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体库
 */

public class AlbumActivity extends BaseActivity {


    /**
     * Request code matched in onActivityResult to recognise the return from the camera app started
     * by PhotoUtils.takePicture.
     */
    private static final int CODE_CAMERA_REQUEST = 161;

    /**
     * Request code passed to requestPermissions for the camera and storage pair and checked again
     * in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;

    /**
     * Both views are assigned by the ButterKnife binding inside ButterKnife.bind in onCreate, so
     * they are null before that call.
     */
    HeadView headView;
    RecyclerView recyclerView;


    /**
     * 相机拍照保存的路径
     */
    private String cameraPath;

    private AlbumAdapter adapter;

    /**
     * 构造一个选择框
     */

    private SingleImageModel defaultModel = new SingleImageModel();

    /**
     * Filled on the worker thread by startGetImageThread, then handed to the adapter by MyHandler;
     * its size is the denominator in the header text.
     */
    private List<SingleImageModel> allImages;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled on
     * the main thread, where the adapter and header can be touched.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Result code sent back with every returned image in place of RESULT_OK, so a caller must
     * compare against this value.
     */
    public static final int RESPONSE_CODE = 10001;


    /**
     * Holds the activity only weakly, so a pending message cannot keep a finished activity in
     * memory; if the activity is already collected the message is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<AlbumActivity> activity = null;

        public MyHandler(AlbumActivity activity) {
            this.activity = new WeakReference<AlbumActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity.get() != null) {
                // The default model goes in first so it sits ahead of every image; for 50 images
                // the header then reads 选择(0/50).
                activity.get().adapter.add(activity.get().defaultModel);
                activity.get().adapter.addAll(activity.get().allImages);
                activity.get().headView.setMenuText("选择(0/" + activity.get().allImages.size() + ")");
            }
        }
    }

    /**
     * Folder for new camera photos: the DCIM directory at the root of external storage.
     */
    private String saveFilePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo path after recreation so onActivityResult can still find the file the
        // camera wrote.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        headView.setTitle("手机相册");
        headView.setMenuHidden(true);
        headView.setMenuText("选择");
        allImages = new ArrayList<>();
        adapter = new AlbumAdapter(this);
        final boolean isSingleSelect = this.getIntent().getBooleanExtra("TAG_ALBUM_SINGLE", false);//单选之后是否立即return
        adapter.setSingle(isSingleSelect);
        // Without the extra the limit is Integer.MAX_VALUE, so selection is in effect unlimited.
        int count = this.getIntent().getIntExtra("count", Integer.MAX_VALUE);
        adapter.setMaxCount(count);
        adapter.setCameraListener(new AlbumAdapter.OnOpenCameraListener() {
            @Override
            public void takePicture() {
                // Each photo gets a name built from the current milliseconds, giving a path of the
                // form <DCIM path>/<millis>.jpg.
                cameraPath = saveFilePath + File.separator + System.currentTimeMillis() + ".jpg";
                autoObtainCameraPermission();
            }
        });
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View view) {
                List<SingleImageModel> array = adapter.getCheckedData();
                // With nothing checked the activity finishes without setResult, so the caller gets
                // the default cancelled result.
                if (array != null && !array.isEmpty()) {
                    // Single mode returns only the first checked model under BEAN; multi mode
                    // returns the whole list as a Gson JSON string under array.
                    if (isSingleSelect) {
                        SingleImageModel bean = array.get(0);
                        Intent intent = getIntent();
                        intent.putExtra("BEAN", bean);
                        setResult(RESPONSE_CODE, intent);
                        finish();
                    } else {
                        String data = new Gson().toJson(array);
                        Intent intent = getIntent();
                        intent.putExtra("array", data);
                        setResult(RESPONSE_CODE, intent);
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        adapter.setListener(new AlbumAdapter.OnChooseImgListener<SingleImageModel>() {
            @Override
            public void choose(SingleImageModel model, View convertView, int allCount, int checkCount) {
                // For example, 3 checked out of 50 images shows 选择(3/50).
                headView.setMenuText("选择(" + checkCount + "/" + allCount + ")");
            }
        });
        // Four columns, matching the span count given to GrideItemDecoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        GrideItemDecoration itemDecoration = new GrideItemDecoration(4);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        startGetImageThread();
    }


    /**
     * Runs the media store query off the main thread because it reads every matching row; results
     * are published through the handler only after the cursor is closed.
     */
    private void startGetImageThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                //只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // A null cursor ends the thread with no message, so the grid stays empty and the
                // header keeps the plain 选择 label.
                if (mCursor == null) {
                    return;
                }
                try {
                    allImages.clear();
                    while (mCursor.moveToNext()) {
                        SingleImageModel bean = new SingleImageModel();
                        //获取图片的路径
                        bean.path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        try {
                            // DATE_MODIFIED is in seconds, so the fallback divides the current
                            // milliseconds by 1000 to keep the same unit.
                            bean.date = Long.parseLong(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                        } catch (NumberFormatException e) {
                            bean.date = System.currentTimeMillis() / 1000;
                        }
                        try {
                            bean.id = Long.parseLong(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                        } catch (NumberFormatException e) {
                            bean.id = 0L;
                        }
                        allImages.add(bean);

                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    mCursor.close();
                }
                // The message carries no data; the handler reads allImages directly.
                handler.sendEmptyMessage(0);
            }
        }).start();

    }

    /**
     * 拍照权限
     */
    private void autoObtainCameraPermission() {

        // The camera is launched only when CAMERA and READ_EXTERNAL_STORAGE are both already
        // granted; otherwise both are requested and the launch resumes in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已有权限
            if (hasSdcard()) {
                File file = new File(cameraPath);
                if (file.exists()) {
                    // Any file already at this path is removed so the camera writes a fresh one.
                    file.delete();
                }
                // 将file转换成uri
                Uri uri = Uri.fromFile(file);
                PhotoUtils.takePicture(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this,
                        "com.dravevel.fileprovider.pingshan", file) : uri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.showShort(this, "设备没有SD卡！");
            }
        } else {
            //如果权限被拒
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // The toast appears only after an earlier denial; the request below is made either
                // way.
                ToastUtils.showShort(AlbumActivity.this, "您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // Only the first result is checked, which belongs to CAMERA because it is requested
            // first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //判断是否有sd卡
                if (hasSdcard()) {
                    // Without a path set by takePicture there is nowhere to save, so nothing is
                    // launched.
                    if (TextUtils.isEmpty(cameraPath)) {
                        //调用的地方赋过值了
                        return;
                    }
                    File file = new File(cameraPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    Uri uri = Uri.fromFile(file);
                    PhotoUtils.takePicture(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this,
                            "com.dravevel.fileprovider.pingshan", file) : uri, CODE_CAMERA_REQUEST);
                } else {
                    ToastUtils.showShort(this, "设备没有SD卡！");
                }
            } else {
                ToastUtils.showShort(this, "请允许打开相机！！");
            }
        }

    }

    /**
     * 判断是否有sd卡
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; read-only or absent storage gives false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the path survives the activity being recreated while the camera app is in
        // front.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than a successful camera return leaves the activity open on the grid.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_CAMERA_REQUEST) {
                // The photo is processed only if the camera actually wrote the file at cameraPath.
                if (new File(cameraPath).exists()) {
                    getImgAdr(cameraPath);
                }
            }
        }
    }

    /**
     * 获取图片拍摄地点所在的区县
     */
    private void getImgAdr(final String imagePath) {
        // Any failure reading EXIF or starting the lookup drops into the catch, which still
        // returns a model holding only the path.
        try {
            final SingleImageModel bean = new SingleImageModel();
            bean.path = imagePath;
            ExifInterface exifInterface = new ExifInterface(bean.path);
            // 获取图片的纬度信息
            String latValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            // 获取图片的经度信息
            String lngValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            //获取纬度方面
            String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            //获取经度方位
            String lngRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            bean.lat = FileUtil.convertRationalLatLonToFloat(latValue, latRef);
            bean.lng = FileUtil.convertRationalLatLonToFloat(lngValue, lngRef);
            GeocodeSearch search = new GeocodeSearch(this);
            // A coordinate of exactly 0 on either axis skips the network lookup and returns the
            // photo without a district.
            if (bean.lat != 0 && bean.lng != 0) {
                LatLonPoint point = new LatLonPoint(bean.lat, bean.lng);
                RegeocodeQuery query = new RegeocodeQuery(point, 10, GeocodeSearch.AMAP);
                search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        // The photo is returned whether or not a district was found; a null result
                        // just leaves adr unset.
                        if (result != null && result.getRegeocodeAddress() != null) {
                            RegeocodeAddress address = result.getRegeocodeAddress();
                            bean.adr = address.getDistrict();
                        }
                        takeCameraIntent(bean);
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int rCode) {
                        List<GeocodeAddress> addresses = result.getGeocodeAddressList();
                        if (addresses != null && !addresses.isEmpty()) {
                            String adr = addresses.get(0).getDistrict();
                            bean.adr = adr;
                            takeCameraIntent(bean);
                        } else {
                            takeCameraIntent(bean);
                        }
                    }
                });
                // The lookup is asynchronous: the listener above finishes the activity when the
                // result arrives, and until then the activity stays open.
                search.getFromLocationAsyn(query);
            } else {
                takeCameraIntent(bean);
            }
        } catch (Exception e) {
            SingleImageModel tempModel = new SingleImageModel();
            tempModel.path = imagePath;
            takeCameraIntent(tempModel);
        }

    }

    /**
     * Returns one model under BEAN with RESPONSE_CODE, the same shape as a single-select result
     * from the grid, then finishes.
     */
    private void takeCameraIntent(SingleImageModel bean) {
        Intent intent = getIntent();
        intent.putExtra("BEAN", bean);
        setResult(RESPONSE_CODE, intent);
        finish();
    }


}
