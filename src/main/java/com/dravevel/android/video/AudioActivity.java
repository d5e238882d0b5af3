/*
 * Plays one audio guide track whose URL, name and image come from intent extras, with playback
 * running in a bound MediaPlayerService. onCreate fills the views and binds. On connection the
 * service gets a listener that drives the progress bar, the time labels and the play icon, and
 * playback starts. The play button pauses, resumes or restarts after the end, and onDestroy stops
 * playback and unbinds. playerService is null before connection and after disconnection or
 * destroy, so presses in that time are ignored.
 */
package com.dravevel.android.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.service.MediaPlayerService;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

/**
 * 语音讲解：播放 "audio" 的音频（名称 "name"，配图 "img"），通过绑定的 MediaPlayerService 播放，
 * 打开即播放，点播放键暂停或继续，离开页面停止
 */
public class AudioActivity extends BaseActivity {
    ImageView includeTitleIbLeft;
    ImageButton includeTitleIbLeft2;
    AlwaysMarqueeTextView includeTitleTv;
    ImageButton ibCollection;
    ImageButton includeTitleIbRight;
    TextView tvTitleRight;
    TextView includeTitleTvRight;
    ViewAnimator includeTitleVaRight;
    ImageView ivAudio;
    TextView tvAudioName;
    TextView tvAudioTime;
    SeekBar barAudioProgress;
    TextView tvAudioTotal;
    ImageView ivAudioPlay;
    LinearLayout activityAudio;

    private String audioUrl;
    /**
     * Set in onServiceConnected and cleared on disconnect or destroy; each use checks it for null.
     */
    private MediaPlayerService playerService;
    /**
     * 播放完后再点播放键从头播放
     */
    private boolean finished = false;
    /**
     * True only if bindService succeeded, so onDestroy unbinds only a real binding; unbinding an
     * unregistered connection throws IllegalArgumentException.
     */
    private boolean bound = false;

    private final ServiceConnection serviceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Relies on the service returning its own MyBinder, which gives direct access to the
            // service object.
            playerService = ((MediaPlayerService.MyBinder) service).getMediaPlayerService();
            playerService.setListener(new MediaPlayerService.OnAudioListener() {
                @Override
                public void currentSeek(int position, int total) {
                    // Max is set on every update before progress, so the bar scales to the current
                    // total; both labels use mm:ss, so 65000 ms shows 01:05.
                    barAudioProgress.setMax(total);
                    barAudioProgress.setProgress(position);
                    tvAudioTime.setText(TimerUtils.formatDuring(position));
                    tvAudioTotal.setText(TimerUtils.formatDuring(total));
                }

                @Override
                public void onstart(MediaPlayer mp) {
                    // Cleared so the next press pauses instead of restarting.
                    finished = false;
                    ivAudioPlay.setImageResource(R.mipmap.guide_introduction_pause);
                }

                @Override
                public void onfinish(MediaPlayer mp) {
                    // After completion the next press calls play from the start instead of resume.
                    finished = true;
                    ivAudioPlay.setImageResource(R.mipmap.guide_introduction_play);
                }
            });
            // Playback starts as soon as the binding is up, without a press.
            playerService.play(audioUrl);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the field is cleared; bound stays true, so onDestroy still unbinds.
            playerService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        ButterKnife.bind(this);
        // 标题栏只用返回和标题
        includeTitleIbLeft2.setVisibility(View.GONE);
        ibCollection.setVisibility(View.GONE);
        includeTitleIbRight.setVisibility(View.GONE);
        includeTitleVaRight.setVisibility(View.GONE);
        includeTitleTv.setText("语音讲解");

        String name = getIntent().getStringExtra("name");
        audioUrl = getIntent().getStringExtra("audio");
        tvAudioName.setText(name);
        Utils.showImageView(this, getIntent().getStringExtra("img"), ivAudio);
        // 服务不支持跳转，进度条只显示进度
        barAudioProgress.setEnabled(false);
        ivAudioPlay.setImageResource(R.mipmap.guide_introduction_play);
        // A missing URL finishes the screen before bindService runs, so no binding exists to clean
        // up.
        if (TextUtils.isEmpty(audioUrl)) {
            ShowToast.showText("暂无语音!");
            finish();
            return;
        }
        bound = bindService(new Intent(this, MediaPlayerService.class), serviceConn, Context.BIND_AUTO_CREATE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.iv_audio_play:
                if (playerService == null) {
                    return;
                }
                // Checked first because after completion isPlaying is false and the press would
                // otherwise fall into resume.
                if (finished) {
                    playerService.play(audioUrl);
                } else if (playerService.isPlaying()) {
                    playerService.pause();
                    ivAudioPlay.setImageResource(R.mipmap.guide_introduction_play);
                } else {
                    playerService.resume();
                    ivAudioPlay.setImageResource(R.mipmap.guide_introduction_pause);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 解绑后服务销毁，播放随之停止
        if (playerService != null) {
            // Playback is stopped explicitly before unbinding, and the field is cleared so later
            // presses are ignored.
            playerService.stop();
            playerService = null;
        }
        if (bound) {
            unbindService(serviceConn);
            bound = false;
        }
        super.onDestroy();
    }
}
