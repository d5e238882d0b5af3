/*
 * Wires the audio screen's views into its fields, either from the activity's window decor view or
 * from a supplied root view. Each lookup fails immediately if a required id is absent or has the
 * wrong type. Two views, the left title button and the play image, also forward clicks to the
 * activity's single onViewClicked handler. unbind() reverses all of this: it nulls every field and
 * detaches both click listeners, which is why those two views are kept in fields of this binding.
 */
package com.dravevel.android.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;

  /**
   * Kept only so unbind() can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View includeTitleIbLeftView;

  private View ivAudioPlayClickView;

  public AudioActivity_ViewBinding(AudioActivity target) {
    // With no explicit root, every lookup runs against the window decor view, so the content view
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a missing view reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    includeTitleIbLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both bound views share this handler, so it must tell them apart by the passed view's id.
        target.onViewClicked(v);
      }
    });
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
    target.barAudioProgress = Utils.findRequiredViewAsType(source, R.id.bar_audio_progress, "field 'barAudioProgress'", SeekBar.class);
    target.tvAudioTotal = Utils.findRequiredViewAsType(source, R.id.tv_audio_total, "field 'tvAudioTotal'", TextView.class);
    // Same pattern as the left title button: find, cast, keep the view for unbinding, and attach a
    // debounced click forwarder.
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityAudio = Utils.findRequiredViewAsType(source, R.id.activity_audio, "field 'activityAudio'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AudioActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail fast rather than touching the nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.tvTitleRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.ivAudio = null;
    target.tvAudioName = null;
    target.tvAudioTime = null;
    target.barAudioProgress = null;
    target.tvAudioTotal = null;
    target.ivAudioPlay = null;
    target.activityAudio = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // anonymous listener, which still captures target even after the fields above are nulled.
    includeTitleIbLeftView.setOnClickListener(null);
    includeTitleIbLeftView = null;
    ivAudioPlayClickView.setOnClickListener(null);
    ivAudioPlayClickView = null;
  }
}
