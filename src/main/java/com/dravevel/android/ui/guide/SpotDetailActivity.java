/*
 * Shows one spot passed in the intent as a serialized MarketBean under "BEAN", and plays its audio
 * through a bound MediaPlayerService. The play button toggles a tag between play and stop. The
 * first play tap binds the service, and once MediaplayerServiceConn reports the connection it
 * starts playback of the captured path and pushes progress into the bar and time labels. Later
 * taps pause or resume through playerService. The tap handler, the connection callbacks and onStop
 * share serviceConn, playerService and audioServicePlay, and unbinding resets them so a later tap
 * can bind again.
 */
package com.dravevel.android.ui.guide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.MarketBean;
import com.dravevel.android.service.MediaPlayerService;
import com.dravevel.android.ui.found.NearListActivity;
import com.dravevel.android.utils.TimerUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SpotDetailActivity extends BaseActivity {
    /**
     * These views are package-private because SpotDetailActivity_ViewBinding assigns them during
     * ButterKnife.bind and nulls them on unbind.
     */
    HeadView headView;
    SimpleDraweeView vImage;
    TextView txtCuttentTime;
    TextView txtTotalTime;
    TextView txtContent;
    ImageView imgPlay;
    ProgressBar progressBar;
    /**
     * Null when the intent lacks the extra; the screen then keeps its layout defaults and the play
     * tap returns at once.
     */
    private MarketBean bean;
    private boolean audioServicePlay = false;
    private MediaplayerServiceConn serviceConn;
    /**
     * Set only in onServiceConnected, which arrives after bindService returns, so it stays null
     * for taps made before the connection.
     */
    private MediaPlayerService playerService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_detial);
        ButterKnife.bind(this);
        bean = (MarketBean) getIntent().getSerializableExtra("BEAN");
        if (bean != null) {
            headView.setTitle(bean.getName());
            txtContent.setText(Utils.deleteHtmlImg(bean.getSummary()));
            vImage.setImageURI(bean.getCover());
        }
    }


    public void onclick_playAudio(View view) {
        if (bean == null)
            return;
        // The tag starts null, so the first tap sets "play" and shows the pause icon; the next
        // sets "stop" and shows the play icon, alternating from then on.
        imgPlay.setTag("play".equals(imgPlay.getTag()) ? "stop" : "play");
        imgPlay.setImageResource("play".equals(imgPlay.getTag()) ? R.mipmap.guide_introduction_pause : R.mipmap.guide_introduction_play);
        if ("play".equals(imgPlay.getTag())) {
            // Before the first connection this is skipped, and the bind below starts playback
            // instead.
            if (serviceConn != null && playerService != null) {
                playerService.resume();//通过调用服务的resume方法来继续播放
            }
            // serviceConn is cleared when the service is unbound, so a tap with a non-empty audio
            // path binds only when no connection is held; other taps resume or pause.
            // audioServicePlay records whether bindService succeeded.
            if (serviceConn == null && !TextUtils.isEmpty(bean.getAudioPath()) && !audioServicePlay) {
                serviceConn = new MediaplayerServiceConn(bean.getAudioPath());
                Intent intent = new Intent(this, MediaPlayerService.class);
                audioServicePlay = bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
            }
        } else if (serviceConn != null && playerService != null) {
            playerService.pause();
        }
    }

    /**
     * Opens NearListActivity without extras.
     */
    public void onclick_intent(View view) {
        Intent intent = new Intent(this, NearListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs only after a successful bind. The service is stopped only if it is still playing,
        // and clearing the three fields lets the next play tap bind afresh.
        if (serviceConn != null && audioServicePlay) {
            unbindService(serviceConn);
            if (playerService != null && playerService.isPlaying())
                playerService.stop();
            playerService = null;
            audioServicePlay = false;
            serviceConn = null;
        }
    }

    private class MediaplayerServiceConn implements ServiceConnection {
        /**
         * The path is captured at bind time, so playback uses the bean's audio path as it was when
         * the tap happened.
         */
        private String url;

        public MediaplayerServiceConn(String url) {
            this.url = url;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取到服务对象
            playerService = ((MediaPlayerService.MyBinder) service).getMediaPlayerService();
            // If the service is already playing, it is left as it is and no progress listener is
            // attached here.
            if (playerService.isPlaying())
                return;
            playerService.play(url);
            playerService.setListener(new MediaPlayerService.OnAudioListener() {
                @Override
                public void currentSeek(int position, int total) {
                    // Example: total 180000 and position 60000 fill the bar to one third, and
                    // TimerUtils.formatDuring formats both values for the labels.
                    progressBar.setMax(total);
                    progressBar.setProgress(position);
                    txtCuttentTime.setText(TimerUtils.formatDuring(position));
                    txtTotalTime.setText(TimerUtils.formatDuring(total));
                }

                @Override
                public void onstart(MediaPlayer mp) {
                }

                @Override
                public void onfinish(MediaPlayer mp) {
                    // Releases the binding when playback ends, the same way onStop does, so a
                    // later play tap binds again.
                    if (serviceConn != null && audioServicePlay) {
                        unbindService(serviceConn);
                        audioServicePlay = false;
                        playerService = null;
                        audioServicePlay = false;
                        serviceConn = null;
                    }
                }
            });
        }

        //    但是如果正常关闭服务调用unBindService方法的时候不会调用该方法
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is dropped; serviceConn and audioServicePlay stay set, so
            // taps reach neither resume nor a new bind until onStop clears them.
            playerService = null;
            playerService = null;
        }
    }
}
