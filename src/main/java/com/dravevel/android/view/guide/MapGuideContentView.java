/*
 * Shows one guide entry given to setData and plays its audio commentary online or from a
 * downloaded copy. Playback uses one MediaPlayer at a time. It is created on a play tap and
 * prepared asynchronously. stop() releases it on completion, on error and on detach, so the next
 * tap builds a fresh player that starts from the beginning. The prepared flag gates pause and
 * resume and the once-a-second progress loop. Downloads go through xUtils into a temporary file
 * beside audioFile, which is renamed on success, and the downloading flag blocks a second request
 * while one is running.
 */
package com.dravevel.android.view.guide;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.MapGuideDetailBean;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 导览图的介绍卡片：封面、名称、简介，语音讲解在线播放或下载后离线播放，展开后显示地址和开放时间
 */
public class MapGuideContentView extends LinearLayout {
    LinearLayout layoutContent;
    SimpleDraweeView guideImg;
    ImageView img_tag;
    ImageView imgPlay;
    ProgressBar progressBar;
    TextView txtTitle;
    TextView txtContent;
    TextView txtDownLoad;
    FrameLayout layoutDownload;
    ProgressBar barDownload;
    ImageView imgDownLoadPlay;
    TextView txtDownOver;
    /**
     * Holds the address and opening time, hidden at construction until onclick_tag toggles it.
     */
    LinearLayout layoutGuideDetiail;
    TextView txtAddress;
    TextView txtTime;

    /**
     * Remote audio URL from the data; when empty, every play and download entry point returns
     * without doing anything.
     */
    private String audioPath;
    /**
     * 下载后的语音文件，按导览图 id 存放
     */
    private File audioFile;
    /**
     * True from the start of a request until xUtils calls onFinished, so repeated taps cannot
     * start a second download of the same file.
     */
    private boolean downloading = false;
    private MediaPlayer mediaPlayer;
    /**
     * Set in onPrepared and cleared in stop; while a player exists but is not yet prepared, play
     * taps match no branch and are ignored.
     */
    private boolean prepared = false;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                progressBar.setMax(mediaPlayer.getDuration());
                progressBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            // Reposts itself every second until stop or onPrepared removes it, so the bar follows
            // the track while it plays.
            postDelayed(this, 1000);
        }
    };

    public MapGuideContentView(Context context) {
        this(context, null);
    }

    public MapGuideContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_map_guide_content, this, true);
        ButterKnife.bind(this);
        layoutGuideDetiail.setVisibility(GONE);
        showPlaying(false);
    }

    public void setData(MapGuideDetailBean.MapGuideDetail data) {
        guideImg.setImageURI(data.getPath());
        txtTitle.setText(data.getName());
        txtContent.setText(Utils.deleteHtmlImg(data.getSummary()));
        txtAddress.setText(data.getAddress());
        txtTime.setText(data.getOpenTime());
        audioPath = data.getAudioPath();
        // One file per guide id, e.g. id 17 gives filesDir/mapguide/guide_17; the folder itself is
        // created only by download.
        File dir = new File(getContext().getFilesDir(), "mapguide");
        audioFile = new File(dir, "guide_" + data.getId());
        // Three states: no audio hides all audio controls, a downloaded file shows the offline
        // play button, otherwise the download prompt is shown.
        if (TextUtils.isEmpty(audioPath)) {
            imgPlay.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            txtDownLoad.setVisibility(GONE);
            layoutDownload.setVisibility(GONE);
            txtDownOver.setVisibility(GONE);
        } else if (audioFile.exists()) {
            showDownloaded();
        } else {
            txtDownLoad.setVisibility(VISIBLE);
            txtDownOver.setVisibility(GONE);
            imgDownLoadPlay.setVisibility(GONE);
        }
    }

    /**
     * 展开或收起地址、开放时间
     */
    public void onclick_tag(View view) {
        layoutGuideDetiail.setVisibility(layoutGuideDetiail.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * 播放或暂停语音讲解，已下载的放本地文件
     */
    public void onclick_play(View view) {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        if (mediaPlayer == null) {
            // A new player takes the local copy whenever it exists, so a finished download is used
            // from the next play onward.
            play(audioFile.exists() ? audioFile.getPath() : audioPath);
        } else if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showPlaying(false);
        } else if (prepared) {
            mediaPlayer.start();
            showPlaying(true);
        }
    }

    public void onclick_downLoad(View view) {
        download();
    }

    /**
     * 已下载时播放本地语音，否则开始下载
     */
    public void onclick_layoutDownload(View view) {
        if (audioFile != null && audioFile.exists()) {
            onclick_play(view);
        } else {
            download();
        }
    }

    private void play(String path) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                showPlaying(true);
                // Removing before posting keeps a single progress loop even if a player is
                // prepared again.
                removeCallbacks(progress);
                post(progress);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Fills the bar before stop releases the player, so the end of the track shows as
                // complete.
                progressBar.setProgress(progressBar.getMax());
                stop();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ShowToast.showText("语音播放失败");
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            // Returns at once; playback starts later in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(e.toString());
            ShowToast.showText("语音播放失败");
            // Releases the half set-up player and resets the icons, so the next tap can try again.
            stop();
        }
    }

    /**
     * 停止并释放播放器，下次点播放从头开始
     */
    public void stop() {
        removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Dropping the reference makes the next onclick_play create a new player that starts
            // from the beginning.
            mediaPlayer = null;
        }
        prepared = false;
        showPlaying(false);
    }

    private void showPlaying(boolean playing) {
        int res = playing ? R.mipmap.guide_introduction_pause : R.mipmap.guide_introduction_play;
        imgPlay.setImageResource(res);
        // The online and offline play buttons always show the same state.
        imgDownLoadPlay.setImageResource(res);
    }

    private void download() {
        if (downloading || TextUtils.isEmpty(audioPath) || audioFile.exists()) {
            return;
        }
        downloading = true;
        // Creates the mapguide folder on first use, since setData only builds the path.
        audioFile.getParentFile().mkdirs();
        txtDownLoad.setText("下载中");
        barDownload.setVisibility(VISIBLE);
        barDownload.setProgress(0);
        // 先下到临时文件，完成后再改名，中途失败不会留下半个文件
        final File target = audioFile;
        final File tmp = new File(audioFile.getPath() + ".tmp");
        RequestParams params = new RequestParams(audioPath);
        params.setSaveFilePath(tmp.getPath());
        // Keeps the file at tmp's exact path instead of a name taken from the response, so
        // renameTo finds it.
        params.setAutoRename(false);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // An unknown total (0 or less) leaves the bar unchanged; 500000 of 2000000 bytes
                // gives 25.
                if (total > 0) {
                    barDownload.setMax(100);
                    barDownload.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onSuccess(File result) {
                if (result.renameTo(target)) {
                    // Updates the card only if it still shows the guide that was downloaded.
                    if (target.equals(audioFile)) {
                        showDownloaded();
                    }
                } else {
                    ShowToast.showText("下载失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(ex.toString());
                // Removes the partial temporary file so a retry starts clean.
                tmp.delete();
                ShowToast.showText("下载失败");
                txtDownLoad.setText("下载");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after the outcome callback, so a new download can start and the bar is
                // hidden.
                downloading = false;
                barDownload.setVisibility(GONE);
            }
        });
    }

    private void showDownloaded() {
        txtDownLoad.setVisibility(GONE);
        barDownload.setVisibility(GONE);
        txtDownOver.setVisibility(VISIBLE);
        imgDownLoadPlay.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player and stops the progress loop when the card leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
