/*
 * Looks up the header and tag list of TravelsChooseAddTagActivity by id and stores them. unbind
 * nulls them again. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.NestedRecyclerView;

public class TravelsChooseAddTagActivity_ViewBinding implements Unbinder {
	private TravelsChooseAddTagActivity target;

	@UiThread public TravelsChooseAddTagActivity_ViewBinding(TravelsChooseAddTagActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TravelsChooseAddTagActivity_ViewBinding(TravelsChooseAddTagActivity target, View source) {
		this.target = target;

		// Throws if the id is absent or the view is not a HeadView, naming the quoted field.
		target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
		target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", NestedRecyclerView.class);
	}

	@Override public void unbind() {
		TravelsChooseAddTagActivity target = this.target;
		// A repeated unbind throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headView = null;
		target.rvTag = null;
	}
}
