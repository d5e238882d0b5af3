/*
 * Looks up the header, edit box and counter views of TravelsAddstageActivity by id and stores them
 * in its fields. unbind later clears them. The one-argument constructor searches the whole window,
 * so it only works after setContentView has installed the layout.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsAddstageActivity_ViewBinding implements Unbinder {
	private TravelsAddstageActivity target;

	@UiThread public TravelsAddstageActivity_ViewBinding(TravelsAddstageActivity target) {
		// The window's decor view is the root of everything setContentView added, so all three ids
		// can be found under it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TravelsAddstageActivity_ViewBinding(TravelsAddstageActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view is of another type, and
		// names the quoted field in the message.
		target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
		target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
	}

	@Override public void unbind() {
		TravelsAddstageActivity target = this.target;
		// A second unbind throws, because target is already null after the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headView = null;
		target.editText = null;
		target.tvTextNum = null;
	}
}
