/*
 * Shows the tags returned for one place id as toggleable chips and returns the chosen ids.
 * onCreate takes the preselected ids from "tagSelectId", builds the adapter, and only then
 * requests tags using the "ID" extra. Chip clicks add or remove string ids in tagsSelectedId. The
 * header menu returns that list under "tagId" with result code 5. The back key asks for
 * confirmation and then finishes without a result.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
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
 * 旅行攻略标签选择页面
*/

public class TravelsChooseAddTagActivity extends BaseActivity {

	@BindView(R.id.headView)
	HeadView headView;
	@BindView(R.id.rv_tag)
	NestedRecyclerView rvTag;

	private BaseQuickAdapter<StrategyTagBean.Tags, BaseViewHolder> tagAdapter;
	/**
	 * The adapter keeps this list, so the request callback fills it in place.
	 */
	private List<StrategyTagBean.Tags> tagsBean = new ArrayList<>();
	/**
	 * Ids are kept in string form to match item.getId() converted with String.valueOf.
	 */
	private List<String> tagsSelectedId = new ArrayList<>();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travels_tag_add);
		ButterKnife.bind(this);
		headView.setTitle("添加标签");
		headView.setMenuHidden(true);
		headView.setMenuText("完成");
		headView.setMenuListener(new HeadView.OnMenuListener() {
			@Override public void onClickMenu(View v) {
				Intent intent = new Intent();
				intent.putExtra("tagId", (Serializable) tagsSelectedId);
				setResult(5, intent);
				finish();
			}
		});
		tagsSelectedId.clear();
		// Replaces the empty list created above with the caller's list. The caller must supply
		// "tagSelectId", because convert calls size() on this field.
		tagsSelectedId = (List<String>) getIntent().getSerializableExtra("tagSelectId");
		setAdapter();
		initData();
	}

	private void setAdapter() {
		FlowLayoutManager m = new FlowLayoutManager();
		rvTag.addItemDecoration(new SpaceItemDecoration(12));
		rvTag.setLayoutManager(m);
		tagAdapter = new BaseQuickAdapter<StrategyTagBean.Tags, BaseViewHolder>(R.layout.item_tag7, tagsBean) {
			@Override protected void convert(final BaseViewHolder helper, final StrategyTagBean.Tags item) {
				helper.setText(R.id.tag, item.getName());
				// Cleared first so that a recycled holder does not keep an earlier item's
				// selection.
				helper.getView(R.id.tag).setSelected(false);
				if (tagsSelectedId.size() != 0) {
					for (int i = 0; i < tagsSelectedId.size(); i++) {
						if (String.valueOf(item.getId()).equals(tagsSelectedId.get(i))) {
							helper.getView(R.id.tag).setSelected(true);
						}
					}
				}

				helper.setOnClickListener(R.id.tag, new View.OnClickListener() {
					@Override public void onClick(View v) {
						helper.getView(R.id.tag).setSelected(!helper.getView(R.id.tag).isSelected());
						if (helper.getView(R.id.tag).isSelected()) {
							// Appends the id as a string, the same form that convert compares
							// against.
							tagsSelectedId.add(item.getId() + "");
						} else {
							// Deselecting removes the entries equal to this chip's id string.
							for (int i = 0; i < tagsSelectedId.size(); i++) {
								if (tagsSelectedId.get(i).equals(String.valueOf(item.getId()))) {
									tagsSelectedId.remove(i);
								}
							}
						}
					}
				});
			}
		};
		rvTag.setAdapter(tagAdapter);
	}

	private void initData() {
		String scenicId = getIntent().getStringExtra("ID");
		// Tags are requested for the "ID" extra. The adapter already exists, so the callback only
		// needs to notify it.
		RequestData.getStrategyTag(scenicId, new HttpCallBack<StrategyTagBean>(StrategyTagBean.class, this) {
			@Override public void success(HttpResultBean<StrategyTagBean> result) {
				StrategyTagBean tagBean = result.getData();
				// If the response has no data, or no tag list, the chip list stays empty.
				if (tagBean == null) {
					return;
				}
				if (tagBean.getTags() != null) {
					tagsBean.addAll(tagBean.getTags());
					tagAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Returning true keeps the system from finishing the activity, so the confirmation dialog
	 * decides.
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
		cancelDialog.setTitle("放弃添加");
		cancelDialog.setMessage("放弃后数据将不会保存");
		cancelDialog.setPositiveButton("继续添加", new IOSStyleDialog.OnMyDialogButtonClickListener() {
			@Override public void onClick() {
			}
		});
		cancelDialog.setNegativeButton("放弃", new IOSStyleDialog.OnMyDialogButtonClickListener() {
			@Override public void onClick() {
				// Finishes without setResult, so the caller gets RESULT_CANCELED and no "tagId".
				finish();
			}
		});
		cancelDialog.show();
	}
}
