/*
 * Looks up the header, label and two list views of TravelsChooseAddScenicActivity by id and
 * assigns them to its fields. unbind clears them again. The one-argument constructor searches from
 * the window's decor view, so it has to run after setContentView.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.NestedRecyclerView;

public class TravelsChooseAddScenicActivity_ViewBinding implements Unbinder {
	private TravelsChooseAddScenicActivity target;

	@UiThread public TravelsChooseAddScenicActivity_ViewBinding(TravelsChooseAddScenicActivity target) {
		// Uses the decor view as the search root so that every view from the activity's layout can
		// be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TravelsChooseAddScenicActivity_ViewBinding(TravelsChooseAddScenicActivity target, View source) {
		this.target = target;

		// Each lookup throws if its id is missing or the view is not of the stated class, naming
		// the quoted field in the message.
		target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
		target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
		target.rvAutoRelation = Utils.findRequiredViewAsType(source, R.id.rv_auto_relation, "field 'rvAutoRelation'", NestedRecyclerView.class);
		target.rvRelation = Utils.findRequiredViewAsType(source, R.id.rv_relation, "field 'rvRelation'", NestedRecyclerView.class);
	}

	@Override public void unbind() {
		TravelsChooseAddScenicActivity target = this.target;
		// Calling unbind a second time throws, since target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headView = null;
		target.tvTag = null;
		target.rvAutoRelation = null;
		target.rvRelation = null;
	}
}
