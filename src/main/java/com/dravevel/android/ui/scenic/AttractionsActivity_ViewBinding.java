/*
 * Binds AttractionsActivity's layout for ButterKnife: it finds the cover, title, header and web
 * view, and for each of the four feature buttons both fills the field and attaches a click
 * listener calling the matching handler, audioTour, ctvVr, ctvLive or ctvAr. The button views are
 * kept in their own fields so unbind can remove those listeners after clearing every activity
 * field. Calling unbind a second time throws, because target is already cleared.
 */
package com.dravevel.android.ui.scenic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.web.ProgressWebView;
import com.dravevel.common.pingshan.R;

public class AttractionsActivity_ViewBinding implements Unbinder {
  private AttractionsActivity target;

  private View ctvAudioTourView;
  private View ctvVrView;
  private View ctvLiveView;
  private View ctvArView;

  public AttractionsActivity_ViewBinding(AttractionsActivity target) {
    // Searches from the window's decor view so every view placed by setContentView is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public AttractionsActivity_ViewBinding(final AttractionsActivity target, View source) {
    this.target = target;

    View view;
    target.ivScenicDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_scenic_detail_bg, "field 'ivScenicDetailBg'", ImageView.class);
    target.tvScenicDeatailTitle = Utils.findRequiredViewAsType(source, R.id.tv_scenic_deatail_title, "field 'tvScenicDeatailTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws, naming the field, if the view is not a CenterDrawableTextView.
    view = Utils.findRequiredView(source, R.id.ctv_audio_tour, "field 'ctvAudioTour' and method 'audioTour'");
    target.ctvAudioTour = Utils.castView(view, R.id.ctv_audio_tour, "field 'ctvAudioTour'", CenterDrawableTextView.class);
    ctvAudioTourView = view;
    // The debouncing listener ignores a click that comes before the previous one has cleared, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioTour();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_vr, "field 'ctvVr' and method 'ctvVr'");
    target.ctvVr = Utils.castView(view, R.id.ctv_vr, "field 'ctvVr'", CenterDrawableTextView.class);
    ctvVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ctvVr();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_live, "field 'ctvLive' and method 'ctvLive'");
    target.ctvLive = Utils.castView(view, R.id.ctv_live, "field 'ctvLive'", CenterDrawableTextView.class);
    ctvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ctvLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_ar, "field 'ctvAr' and method 'ctvAr'");
    target.ctvAr = Utils.castView(view, R.id.ctv_ar, "field 'ctvAr'", CenterDrawableTextView.class);
    ctvArView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ctvAr();
      }
    });
    // Header and web view have no handlers, so a typed lookup is enough; onCreate reads them only
    // after the whole constructor has run, so their place here does not matter.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    AttractionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any repeat call fails at the check above.
    this.target = null;

    target.ivScenicDetailBg = null;
    target.tvScenicDeatailTitle = null;
    target.ctvAudioTour = null;
    target.ctvVr = null;
    target.ctvLive = null;
    target.ctvAr = null;
    target.headView = null;
    target.webView = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it after unbind.
    ctvAudioTourView.setOnClickListener(null);
    ctvAudioTourView = null;
    ctvVrView.setOnClickListener(null);
    ctvVrView = null;
    ctvLiveView.setOnClickListener(null);
    ctvLiveView = null;
    ctvArView.setOnClickListener(null);
    ctvArView = null;
  }
}
