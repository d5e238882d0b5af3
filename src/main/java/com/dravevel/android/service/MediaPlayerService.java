/*
 * Plays one audio stream at a time from a URL inside a bound service, giving play, pause, resume
 * and stop to the client that holds the MyBinder. Each play call releases the previous
 * MediaPlayer, creates a new one and prepares it asynchronously, and onPrepared then starts
 * playback and the progress runnable. The prepared flag guards every call that needs a prepared
 * player. The runnable reports position and duration to the listener once a second on the main
 * thread until stop or completion removes it.
 */
package com.dravevel.android.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dravevel.android.common.Log;

/**
 * Describe:播放语音讲解
 * <p>
 * 绑定后通过 MyBinder 取得服务。播放时每秒通过 OnAudioListener.currentSeek 报告进度。
 */
public class MediaPlayerService extends Service {
    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next stop. Position, duration and isPlaying are read
     * only while it is true.
     */
    private boolean prepared = false;
    private OnAudioListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && listener != null) {
                listener.currentSeek(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            }
            // It reposts itself every 1000 ms whatever the state, so it keeps ticking while paused
            // until removeCallbacks stops it. A 90 s clip reports (0, 90000), then (1000, 90000),
            // and so on.
            handler.postDelayed(this, 1000);
        }
    };

    public class MyBinder extends Binder {
        public MediaPlayerService getMediaPlayerService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    public void setListener(OnAudioListener listener) {
        this.listener = listener;
    }

    /**
     * 播放，准备好后自动开始
     *
     * @param url 音频地址
     */
    public void play(String url) {
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                if (listener != null) {
                    listener.onstart(mp);
                }
                // Removing first keeps a single loop running, since two posted copies would report
                // twice a second.
                handler.removeCallbacks(progress);
                handler.post(progress);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progress);
                if (listener != null) {
                    // Reporting the position as the full duration lets a progress bar end full
                    // even when the last tick fell short.
                    listener.currentSeek(mp.getDuration(), mp.getDuration());
                    listener.onfinish(mp);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("播放失败----" + what + "/" + extra);
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, and the listener hears nothing of the failure.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(e.toString());
            stop();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 继续播放暂停的音频
     */
    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            handler.removeCallbacks(progress);
            handler.post(progress);
        }
    }

    public void stop() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            // MediaPlayer.stop is invalid before preparation, so it is skipped then. release works
            // in any state, and setting the field to null lets later calls see that there is no
            // player.
            if (prepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    public interface OnAudioListener {
        /**
         * @param position 已播放（毫秒）
         * @param total    总长（毫秒）
         */
        void currentSeek(int position, int total);

        void onstart(MediaPlayer mp);

        void onfinish(MediaPlayer mp);
    }
}
