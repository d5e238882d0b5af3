/*
 * Full-screen, swipeable viewer for a list of image strings passed in the Intent, with a
 * "current/total" counter and a save button. onCreate picks the start page, init builds an
 * ImagePagerAdapter over the list and keeps the counter in step with page changes. For each page,
 * instantiateItem either hands the image to ImageLoader for the zoomable PhotoView, or calls
 * showImage to cut very tall images into strips inside a ScrollView. Strip images from "http"
 * entries are cached on external storage and downloaded only when the cached file cannot be
 * opened. Tapping the image or the strip area closes the activity with a fade.
 */
package com.dravevel.android.ui.mine.online;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.FileHelper;
import com.dravevel.android.common.HttpUtils;
import com.dravevel.android.common.Log;
import com.dravevel.android.view.HackyViewPager;
import com.dravevel.common.pingshan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.viewpagerindicator.CirclePageIndicator;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Hosts the pager; the adapter is an inner class, so it reads statePosition, isIncludeLongImage
 * and positions from here and calls finish() directly.
 */
public class PicturePageActivity extends BaseActivity {
    private CirclePageIndicator indicator;
    /**
     * Bundle key for the page index; onSaveInstanceState writes it and onCreate reads it back in
     * place of the Intent's "position" extra.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private ImagePagerAdapter imagePagerAdapter;
    private ArrayList<String> imgList;
    @BindView(R.id.picture_cur_num)
    TextView pictureCurNum;
    @BindView(R.id.picture_num)
    TextView pictureNum;

    private RelativeLayout picture_back, picture_delete;

    private HackyViewPager view_pager;

    /**
     * Zero-based index of the first page shown; it is set in onCreate before init uses it for
     * setCurrentItem and the counter.
     */
    private int statePosition = 0;
    private boolean isIncludeLongImage;
    /**
     * Indices of "http" entries that must be shown as strips; it is read only when
     * isIncludeLongImage is true, so it may stay null otherwise.
     */
    private ArrayList<Integer> positions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);
        statePosition = getIntent().getIntExtra("position", 0);
        // A saved state overrides the Intent, so after recreation the user returns to the page
        // they were viewing, not the launch page.
        if (savedInstanceState != null) {
            statePosition = savedInstanceState.getInt(STATE_POSITION);
        }

        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's live item rather than statePosition, so swipes made after launch
        // survive recreation.
        outState.putInt(STATE_POSITION, view_pager.getCurrentItem());
    }


    private void init() {
        picture_back = (RelativeLayout) findViewById(R.id.picture_back);
        picture_delete = (RelativeLayout) findViewById(R.id.picture_delete);
        view_pager = (HackyViewPager) findViewById(R.id.view_pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        Intent intent = getIntent();
        imgList = intent.getStringArrayListExtra("imgList");
        isIncludeLongImage = intent.getBooleanExtra("isIncludeLongImage", false);
        if (isIncludeLongImage) {
            positions = intent.getIntegerArrayListExtra("positions");
        }
        Log.e("图片集合-----" + imgList.toString());
        // With pictureCurNum this forms a counter such as "3" + "/10".
        pictureNum.setText("/" + imgList.size());
        imagePagerAdapter = new ImagePagerAdapter(imgList, this);
        view_pager.setAdapter(imagePagerAdapter);
        // The start page is set after the adapter is attached so the pager has items to select.
        view_pager.setCurrentItem(statePosition);
        indicator.setViewPager(view_pager);
        picture_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Evaluated left to right: for statePosition 2 the int sum 2 + 1 = 3 comes first, then ""
        // makes "3", not "21".
        pictureCurNum.setText(statePosition + 1 + "");
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page index to the one-based counter, e.g. page 0 shows
                // "1".
                pictureCurNum.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> imgList;
        private LayoutInflater inflater;
        private Context context;

        /**
         * Replaces the list that getCount and instantiateItem read.
         */
        private void setImages(ArrayList<String> imgList) {
            this.imgList = imgList;
        }

        ImagePagerAdapter(ArrayList<String> images, Context context) {
            imgList = images;
            this.context = context;
            inflater = getLayoutInflater();
        }

        /**
         * The object is the layout returned by instantiateItem, so removing it undoes the addView
         * made there.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            Log.e(statePosition + "----" + position + "----" + (statePosition + 1));
            // It is inflated without attaching, because it is added to the pager by hand at the
            // end of this method.
            final View imageLayout = inflater.inflate(R.layout.view_pager_item_layout, view, false);
            final PhotoView imageView = ((PhotoView) imageLayout.findViewById(R.id.photoview));
            final LinearLayout linearLayout = (LinearLayout) imageLayout.findViewById(R.id.linearLayout);
            final ScrollView scrollView = (ScrollView) imageLayout.findViewById(com.dl7.player.R.id.scrollView);
            // In strip mode the LinearLayout fills the visible area, so this gives the same
            // close-on-tap as the PhotoView listener.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
            TextView textView = (TextView) imageLayout.findViewById(R.id.save_pic_textview);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null drawable also fails instanceof, so pages whose PhotoView never
                    // received a bitmap (as in strip mode) save nothing.
                    if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
                        return;
                    }
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    FileHelper.getFileHelper().savePicToSDCrad(PicturePageActivity.this, bitmap);
                }
            });
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            });
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.progress_in_viewpager);

            // The first four characters choose the loading path, so every entry must be at least
            // four characters long; "https" entries also match.
            String str = imgList.get(position).substring(0, 4);
            android.util.Log.i("test", "str = " + str);
            if (str.equals("http")) {
                boolean showAsStrips = false;
                if (isIncludeLongImage) {
                    // Comparing Integer with the int position unboxes the Integer, so equal values
                    // match even outside the small-Integer cache.
                    for (Integer stripPosition : positions) {
                        if (stripPosition == position) {
                            showAsStrips = true;
                            break;
                        }
                    }
                }
                if (showAsStrips) {
                    // Characters at indices 41 to 58 of the URL (18 characters) become the cache
                    // file name, so the URL must be at least 59 characters long.
                    final String imageName = imgList.get(position).substring(41, 59);
                    android.util.Log.i("test", "str = " + imageName);
                    // showImage returns false only when the file cannot be opened as a decoder;
                    // that is taken to mean it is not cached yet, so it is downloaded.
                    boolean isHave = showImage(Environment.getExternalStorageDirectory() + "/DaQi/Img/" + imageName + ".image", imageView, scrollView, linearLayout,
                            spinner);
                    if (!isHave) {
                        spinner.setVisibility(View.VISIBLE);
                        // The download writes its bytes to the same path that was just checked,
                        // then decodes it with showImage; later openings of this page find the
                        // file and skip the network.
                        HttpUtils.getInstance().getString(imgList.get(position), new StringCallback() {
                            // ISO-8859-1 maps each byte to one char, so getBytes(ISO_8859_1) below
                            // gives back the image's bytes unchanged.
                            @Override
                            public String parseNetworkResponse(Response response) throws Exception {
                                return new String(response.body().bytes(), StandardCharsets.ISO_8859_1);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                // On failure the page falls back to PhotoView mode, with no image
                                // set.
                                Toast.makeText(PicturePageActivity.this, "获取图片失败", Toast.LENGTH_SHORT).show();
                                spinner.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResponse(String response) {
                                FileHelper.writeByteArrayToImageFile(response.getBytes(StandardCharsets.ISO_8859_1),
                                        Environment.getExternalStorageDirectory() + "/DaQi/Img/" + imageName + ".image");
                                showImage(Environment.getExternalStorageDirectory() + "/DaQi/Img/" + imageName + ".image", imageView, scrollView, linearLayout,
                                        spinner);
                            }
                        });
                    }
                } else {

                    // Failed loads show banner_default; caching in memory and on disk lets a
                    // revisited page load without another request.
                    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(com.dravevel.guide.R.mipmap.banner_default).cacheInMemory(true)
                            .cacheOnDisk(true).build();
                    //设置图片
                    String uri = imgList.get(position);
                    ImageLoader.getInstance().displayImage(uri, imageView, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // Puts the page in PhotoView mode and shows the spinner until one of
                            // the callbacks below hides it.
                            imageView.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            spinner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            String message = null;
                            // All five listed failure types produce the same message.
                            switch (failReason.getType()) {
                                case IO_ERROR:
                                case DECODING_ERROR:
                                case NETWORK_DENIED:
                                case OUT_OF_MEMORY:
                                case UNKNOWN:
                                    message = "获取图片失败";
                                    break;
                            }
                            Toast.makeText(PicturePageActivity.this, message, Toast.LENGTH_SHORT).show();
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            spinner.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                //获取这个图片的宽和高
                BitmapFactory.decodeFile(imgList.get(position).substring(7), options);
                // 高度超过宽度三倍的长图分块显示
                if (options.outHeight > options.outWidth * 3) {
                    // The first seven characters are dropped to form the path given to the
                    // decoder, while ImageLoader below gets the whole string.
                    showImage(imgList.get(position).substring(7), imageView, scrollView, linearLayout, spinner);
                } else {
                    DisplayImageOptions optionss = new DisplayImageOptions.Builder().showImageOnFail(com.dravevel.guide.R.mipmap.banner_default).cacheInMemory(true)
                            .cacheOnDisk(true).build();
                    //设置图片
                    String uri = imgList.get(position);
                    ImageLoader.getInstance().displayImage(uri, imageView, optionss, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            imageView.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                            spinner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            String message = null;
                            switch (failReason.getType()) {
                                case IO_ERROR:
                                case DECODING_ERROR:
                                case NETWORK_DENIED:
                                case OUT_OF_MEMORY:
                                case UNKNOWN:
                                    message = "获取图片失败";
                                    break;
                            }
                            Toast.makeText(PicturePageActivity.this, message, Toast.LENGTH_SHORT).show();
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            spinner.setVisibility(View.GONE);
                        }
                    });
                }
            }

            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        /**
         * Decodes the file at str into horizontal strips 400 source pixels high, adds one
         * ImageView per strip to linearLayout, and switches the page to the ScrollView. It returns
         * false only if BitmapRegionDecoder cannot open the file, and in that case changes no
         * views.
         */
        private boolean showImage(String str, PhotoView imageView, ScrollView scrollView, LinearLayout linearLayout, ProgressBar spinner) {
            BitmapRegionDecoder decoder;

            BitmapFactory.Options option = new BitmapFactory.Options(); // 创建一个位图参数项
            option.inJustDecodeBounds = true; // 设置成了true,不占用内存，只获取bitmap宽高
            BitmapFactory.decodeFile(str, option); // 解析位图的大小
            // The same options object is switched back to a real decode, keeping the outWidth and
            // outHeight just read.
            option.inJustDecodeBounds = false;
            option.inSampleSize = 1;

            final int SHOW_WIDTH = 360;

            // Downsampling starts only above 440 pixels wide, using integer division: 1080 gives
            // 1080 / 360 = 3, while 400 keeps 1.
            if (option.outWidth > SHOW_WIDTH + 80) {
                option.inSampleSize = option.outWidth / SHOW_WIDTH;
            }

            // 每块的高度
            final int SHOW_HEIGHT = 400;
            try {
                decoder = BitmapRegionDecoder.newInstance(str, true);
            } catch (IOException e2) {
                e2.printStackTrace();
                return false;
            }

            // Each strip is decoded with the sample size chosen above, so all strips are reduced
            // by the same factor and line up in width.
            BitmapFactory.Options regionOption = new BitmapFactory.Options();
            regionOption.inSampleSize = option.inSampleSize;
            Rect rect = new Rect();
            // This runs ceil(outHeight / 400) times. For example, 1000 pixels high gives rows
            // 0–400, 400–800 and 800–1000.
            for (int i = 0; (i * SHOW_HEIGHT) < option.outHeight; i++) {
                ImageView mImageView = new ImageView(PicturePageActivity.this);

                // A full 400-pixel strip is used while at least that much height remains;
                // otherwise the last strip stops at the image's bottom edge.
                if (option.outHeight - i * SHOW_HEIGHT >= SHOW_HEIGHT) {
                    rect.set(0, i * SHOW_HEIGHT, option.outWidth, (i + 1) * SHOW_HEIGHT);
                } else {
                    rect.set(0, i * SHOW_HEIGHT, option.outWidth, option.outHeight);
                }

                // 显示该部分图像
                Bitmap bitmap = decoder.decodeRegion(rect, regionOption);
                mImageView.setImageBitmap(bitmap);
                // Full width, wrap-content height and adjusted bounds together let each strip
                // scale to the layout's width with its height in proportion, so the strips stack
                // without gaps.
                mImageView.setAdjustViewBounds(true);

                LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mImageView.setLayoutParams(parentParams);
                linearLayout.addView(mImageView);
            }
            // The decoder is released only after every region has been decoded; the strip bitmaps
            // already set on the views do not depend on it.
            decoder.recycle();
            // The PhotoView is hidden and the strip ScrollView shown only after all strips are in
            // place.
            imageView.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            System.gc();
            return true;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches only its
            // own view.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, and restoreState ignores what it receives; the page index is
         * kept by the activity instead.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

    }
}
