/*
 * Plays the URL from the CONTENT extra, a video or a live camera stream, in the system VideoView,
 * with a MediaController for seeking and pausing.
 */
package com.dravevel.android.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 播放视频：地址（视频或监控直播）放在 "CONTENT"，用系统的 VideoView 播放
 */
public class VideoPlayActivity extends BaseActivity {

    HeadView headView;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        headView = (HeadView) findViewById(R.id.headView);
        videoView = (VideoView) findViewById(R.id.videoView);
        headView.setTitle("视频");

        String url = getIntent().getStringExtra("CONTENT");
        // An empty or missing URL closes the screen at once, before any listener is set.
        if (TextUtils.isEmpty(url)) {
            ShowToast.showText("暂无视频");
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the stream has been prepared.
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ShowToast.showText("视频播放失败");
                // 返回 true 不再弹出系统的错误对话框
                return true;
            }
        });
        videoView.setVideoPath(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground and does not restart on its own
        // when the screen returns.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // stopPlayback stops the video and releases its player before the activity goes away.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
