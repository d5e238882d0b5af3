/*
 * Connects ExperienceSignActivity's view fields to the views in its layout and routes clicks on
 * the region field and the submit button to its onViewClicked. The constructor looks each view up
 * by id and fails if one is missing or of the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners and clear every field.
 */
package com.dravevel.android.ui.found.experience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ExperienceSignActivity_ViewBinding implements Unbinder {
  private ExperienceSignActivity target;

  private View view2131298376;

  private View view2131298372;

  public ExperienceSignActivity_ViewBinding(ExperienceSignActivity target) {
    // With no explicit root, the window's decor view is searched, so the Activity must already
    // have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceSignActivity_ViewBinding(final ExperienceSignActivity target, View source) {
    this.target = target;

    View view;
    target.headExperienceSign = Utils.findRequiredViewAsType(source, R.id.head_experience_sign, "field 'headExperienceSign'", HeadView.class);
    target.tvExperienceSignName = Utils.findRequiredViewAsType(source, R.id.tv_experience_sign_name, "field 'tvExperienceSignName'", EditText.class);
    target.tvExperienceSignPhone = Utils.findRequiredViewAsType(source, R.id.tv_experience_sign_phone, "field 'tvExperienceSignPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_sign_region, "field 'tvExperienceSignRegion' and method 'onViewClicked'");
    target.tvExperienceSignRegion = Utils.castView(view, R.id.tv_experience_sign_region, "field 'tvExperienceSignRegion'", TextView.class);
    // Kept only so unbind can remove this listener later.
    view2131298376 = view;
    // Clicks pass through DebouncingOnClickListener, which filters repeated clicks, before
    // reaching onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExperienceSignAddress = Utils.findRequiredViewAsType(source, R.id.tv_experience_sign_address, "field 'tvExperienceSignAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_sign, "field 'tvExperienceSign' and method 'onViewClicked'");
    target.tvExperienceSign = Utils.castView(view, R.id.tv_experience_sign, "field 'tvExperienceSign'", TextView.class);
    view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceSignActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headExperienceSign = null;
    target.tvExperienceSignName = null;
    target.tvExperienceSignPhone = null;
    target.tvExperienceSignRegion = null;
    target.tvExperienceSignAddress = null;
    target.tvExperienceSign = null;

    // Listeners are removed so the views no longer hold listeners that reference the Activity.
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
    view2131298372.setOnClickListener(null);
    view2131298372 = null;
  }
}
