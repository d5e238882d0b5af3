/*
 * Connects a SpotDetailActivity to its layout: seven views go into its fields, and two clickable
 * views forward taps to onclick_playAudio and onclick_intent. The constructor finds each view
 * under the given root, which defaults to the window's decor view. A missing or mistyped view
 * raises an error carrying the quoted description. unbind nulls those fields, detaches both
 * listeners and throws if called a second time.
 */
package com.dravevel.android.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

/** Bind view to SpotDetailActivity */
public class SpotDetailActivity_ViewBinding implements Unbinder {
  private SpotDetailActivity target;

  /**
   * Holds the img_play view so unbind can detach its listener; the next field does the same for
   * btn_intent, which the activity has no field for.
   */
  private View view2131296782;

  private View view2131296402;

  public SpotDetailActivity_ViewBinding(SpotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpotDetailActivity_ViewBinding(final SpotDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.vImage = Utils.findRequiredViewAsType(source, R.id.my_image_view, "field 'vImage'", SimpleDraweeView.class);
    target.txtCuttentTime = Utils.findRequiredViewAsType(source, R.id.txt_cuttentTime, "field 'txtCuttentTime'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_totalTime, "field 'txtTotalTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // img_play is both the imgPlay field and the play button, so it is fetched once and cast, and
    // DebouncingOnClickListener filters rapid repeat taps on it.
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onclick_playAudio'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_playAudio(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_intent, "method 'onclick_intent'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_intent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.headView = null;
    target.vImage = null;
    target.txtCuttentTime = null;
    target.txtTotalTime = null;
    target.txtContent = null;
    target.imgPlay = null;
    target.progressBar = null;

    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
