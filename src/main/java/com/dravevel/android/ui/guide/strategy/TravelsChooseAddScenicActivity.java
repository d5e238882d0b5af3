/*
 * Fetches a list of places from the server and shows it twice as toggleable chips in two flow
 * layouts. Both adapters read and write the same selection list of string ids. onCreate reads the
 * "type", "scenicSelectedId" and "title" extras first, then calls setAdapter before initData,
 * because the request callback notifies both adapters. The second list ends with a placeholder
 * chip that opens StrategySearchActivity, and a place chosen there is appended to the first list.
 * The back key asks for confirmation before leaving without a result.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.entity.strategy.StrategyTagBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.IOSStyleDialog;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks regions (type 0) or scenic spots (any other type) to relate. "完成" returns the selected id
 * strings under "autoTagId", with result code 7 for regions and 8 otherwise (as TravelsChooseTagActivity reads them).
 */
public class TravelsChooseAddScenicActivity extends BaseActivity {

	@BindView(R.id.headView) HeadView headView;
	@BindView(R.id.tv_tag) TextView tvTag;
	@BindView(R.id.rv_auto_relation) NestedRecyclerView rvAutoRelation;
	@BindView(R.id.rv_relation) NestedRecyclerView rvRelation;

	/**
	 * Only 0 selects the region wording and result code 7; any other value gives the scenic
	 * wording and code 8.
	 */
	private int type = 0;

	private BaseQuickAdapter<StrategyAdrBean, BaseViewHolder> autoRelationAdapter;
	private BaseQuickAdapter<StrategyAdrBean, BaseViewHolder> relationAdapter;
	/**
	 * The adapter keeps this exact list, so it must be changed in place and not reassigned.
	 */
	private List<StrategyAdrBean> autoTagsBean = new ArrayList<>();
	private List<StrategyTagBean.Regions> autoTagsAreaBean = new ArrayList<>();
	/**
	 * Shared by both adapters, holding ids in string form. onCreate replaces it with the caller's
	 * list when one is passed.
	 */
	private List<String> autoTagsSelectedId = new ArrayList<>();
	/**
	 * Server results plus one trailing empty bean that serves as the "+添加" chip.
	 */
	private List<StrategyAdrBean> relationTagsBean = new ArrayList<>();
	/**
	 * Sent as the first argument of the address request. It stays null if the intent has no
	 * extras.
	 */
	private String title;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_scenic);
		ButterKnife.bind(this);
		headView.setMenuHidden(true);
		headView.setMenuText("完成");
		headView.setMenuListener(new HeadView.OnMenuListener() {
			@Override public void onClickMenu(View v) {
				Intent intent = new Intent();
				intent.putExtra("autoTagId", (Serializable) autoTagsSelectedId);
				if (type == 0) {
					setResult(7, intent);
				} else {
					setResult(8, intent);
				}

				finish();
			}
		});

		try {
			// With no extras, getExtras() returns null and the resulting exception is caught, so
			// type stays 0. A missing "type" key also reads as 0.
			type = getIntent().getExtras().getInt("type");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (type == 0) {
			headView.setTitle("关联地区");
			tvTag.setText("关联地区");
		} else {
			headView.setTitle("关联景区");
			tvTag.setText("关联景区");
		}

		try {
			// If the extra is absent the cast yields null, which is swapped for an empty list so
			// that later size() and add calls have a list to work on.
			autoTagsSelectedId = (List<String>) getIntent().getSerializableExtra("scenicSelectedId");
			if (autoTagsSelectedId == null) {
				autoTagsSelectedId = new ArrayList<>();
			}
			title = getIntent().getExtras().getString("title");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The adapters must exist before initData, whose callback calls notifyDataSetChanged on
		// them.
		setAdapter();
		initData();
	}

	private void setAdapter() {

		FlowLayoutManager relationLayoutManager = new FlowLayoutManager();
		FlowLayoutManager autoRelationLayoutManager = new FlowLayoutManager();

		rvAutoRelation.setLayoutManager(autoRelationLayoutManager);
		rvRelation.setLayoutManager(relationLayoutManager);

		rvAutoRelation.addItemDecoration(new SpaceItemDecoration(12));
		rvRelation.addItemDecoration(new SpaceItemDecoration(12));

		autoRelationAdapter = new BaseQuickAdapter<StrategyAdrBean, BaseViewHolder>(R.layout.item_tag7, autoTagsBean) {
			@Override protected void convert(final BaseViewHolder helper, final StrategyAdrBean item) {
				helper.setText(R.id.tag, item.getName());
				// Selection is reset before it is recomputed, because a recycled holder may still
				// show the state of an earlier item.
				helper.getView(R.id.tag).setSelected(false);
				if (autoTagsSelectedId.size() != 0) {
					for (int i = 0; i < autoTagsSelectedId.size(); i++) {
						// Compares string forms, so a chip is drawn selected whenever its id
						// appears anywhere in the shared list.
						if (String.valueOf(item.getId()).equals(autoTagsSelectedId.get(i))) {
							helper.getView(R.id.tag).setSelected(true);
						}
					}
				}
				helper.getView(R.id.tag).setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						helper.getView(R.id.tag).setSelected(!helper.getView(R.id.tag).isSelected());
						if (helper.getView(R.id.tag).isSelected()) {

							// The id is added as a string, matching the form that convert and the
							// caller compare against.
							autoTagsSelectedId.add("" + item.getId());
						} else {

							autoTagsSelectedId.remove(item.getId());
						}
					}
				});
			}
		};
		relationAdapter = new BaseQuickAdapter<StrategyAdrBean, BaseViewHolder>(R.layout.item_tag7, relationTagsBean) {
			@Override protected void convert(final BaseViewHolder helper, final StrategyAdrBean item) {
				helper.setText(R.id.tag, item.getName());

				helper.getView(R.id.tag).setSelected(false);
				if (relationTagsBean.size() != 0) {
					// Because the selection list is shared, a chip toggled in one list shows the
					// same state in the other once that list rebinds.
					for (int i = 0; i < autoTagsSelectedId.size(); i++) {
						if (String.valueOf(item.getId()).equals(autoTagsSelectedId.get(i))) {
							helper.getView(R.id.tag).setSelected(true);
						}
					}
				}
				// The last position is the empty placeholder added in initData, so it is
				// relabelled and always drawn selected. It is recognised by position, not by its
				// contents.
				if (helper.getAdapterPosition() == relationTagsBean.size() - 1) {
					helper.setText(R.id.tag, "+添加");
					helper.getView(R.id.tag).setSelected(true);
				}

				helper.getView(R.id.tag).setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {

						// Request code 201 is the one onActivityResult checks for.
						if (helper.getAdapterPosition() == relationTagsBean.size() - 1) {
							Intent intent = new Intent(TravelsChooseAddScenicActivity.this, StrategySearchActivity.class);
							startActivityForResult(intent, 201);
						} else {

							helper.getView(R.id.tag).setSelected(!helper.getView(R.id.tag).isSelected());
							if (helper.getView(R.id.tag).isSelected()) {

								autoTagsSelectedId.add("" + item.getId());
							} else {

								autoTagsSelectedId.remove(item.getId());
							}
						}
					}
				});
			}
		};

		rvAutoRelation.setAdapter(autoRelationAdapter);
		rvRelation.setAdapter(relationAdapter);
	}

	/**
	 * Consuming the back key with true stops the default finish, so leaving has to go through the
	 * dialog.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}


	private void back() {

		final IOSStyleDialog cancelDialog = new IOSStyleDialog(this);
		cancelDialog.setTitle("放弃关联");
		cancelDialog.setMessage("放弃后数据将不会保存");
		cancelDialog.setPositiveButton("继续关联", new IOSStyleDialog.OnMyDialogButtonClickListener() {
			// This listener does nothing, so the user stays on the screen.
			@Override public void onClick() {
			}
		});
		cancelDialog.setNegativeButton("放弃", new IOSStyleDialog.OnMyDialogButtonClickListener() {
			@Override public void onClick() {
				// Finishes without calling setResult, so the caller receives RESULT_CANCELED and
				// no "autoTagId".
				finish();
			}
		});
		cancelDialog.show();
	}

	private void initData() {
		getIntent().getStringExtra("ID");

		// type is sent as a string, for example "0" for regions.
		RequestData.getSreategyAddress(title, type + "", new HttpCallBack<StrategyAdrBean>(StrategyAdrBean.class, this) {
			@Override public void success(HttpResultBean<StrategyAdrBean> result) {
				// Both lists get the same results. With 3 results the second list holds 4 items,
				// and position 3 is the "+添加" chip.
				autoTagsBean.addAll(result.getDatas());
				relationTagsBean.addAll(result.getDatas());
				relationTagsBean.add(new StrategyAdrBean());
				autoRelationAdapter.notifyDataSetChanged();
				relationAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//接收search页面的回传信息
		if (requestCode == 201 && resultCode == 2) {
			String scenicName = data.getStringExtra("address");
			String scenicId = data.getStringExtra("scenicId");

			StrategyAdrBean bean = new StrategyAdrBean();
			bean.setName(scenicName);
			bean.setId(scenicId);
			// The new place goes only into the first list and is not added to the selection, so it
			// appears unselected until tapped.
			autoTagsBean.add(bean);
			autoRelationAdapter.notifyDataSetChanged();
		}
	}
}
