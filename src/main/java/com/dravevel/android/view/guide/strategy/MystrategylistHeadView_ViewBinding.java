/*
 * Fills the six display fields of a MystrategylistHeadView from views found under a source view,
 * and clears them again on unbind. The one-argument constructor searches the target itself. A
 * missing or mistyped view fails with its quoted field description. There are no click listeners
 * here, so unbind only nulls fields.
 */
package com.dravevel.android.view.guide.strategy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MystrategylistHeadView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as used up.
     */
    private MystrategylistHeadView target;

    public MystrategylistHeadView_ViewBinding(MystrategylistHeadView target) {
        this(target, target);
    }

    public MystrategylistHeadView_ViewBinding(MystrategylistHeadView target, View source) {
        this.target = target;

        target.view_head = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'view_head'", SimpleDraweeView.class);
        target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
        target.txt_number1 = Utils.findRequiredViewAsType(source, R.id.txt_number1, "field 'txt_number1'", TextView.class);
        target.txt_img_count = Utils.findRequiredViewAsType(source, R.id.txt_img_count, "field 'txt_img_count'", TextView.class);
        target.txt_count_wenzi = Utils.findRequiredViewAsType(source, R.id.txt_count_wenzi, "field 'txt_count_wenzi'", TextView.class);
        target.txt_zan = Utils.findRequiredViewAsType(source, R.id.txt_zan, "field 'txt_zan'", TextView.class);
    }

    @Override
    public void unbind() {
        MystrategylistHeadView target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_head = null;
        target.txt_number = null;
        target.txt_number1 = null;
        target.txt_img_count = null;
        target.txt_count_wenzi = null;
        target.txt_zan = null;
    }
}
