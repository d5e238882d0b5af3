/*
 * Fills RadioGroups with filter radio buttons built from lists of RegionEntity or SceneryType,
 * from "text,tag" strings, or from region lists. Each button is tagged with its key, and the
 * button whose tag equals checkedTag is checked. Every method clears the target group first and
 * gives each button the id Constant.ID plus its position, so a checked id minus Constant.ID gives
 * the item's index. addFiltersHorizontal instead places a new horizontal RadioGroup inside a
 * HorizontalScrollView within the given group and returns that inner group, which is where
 * checked-change listeners must be attached. The static name, key and data fields carry per-item
 * values between steps.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 * 说明：动态创建筛选UI
 */
public class UIUtils {

	/**
	 * Because these fields persist, a list element that is neither RegionEntity nor SceneryType
	 * reuses the name and key of the previous element, or of the last element from an earlier
	 * call.
	 */
	private static String key="";
	private static String name="";
	private static String[] data;

	/**
	 * 添加筛选
	 *
	 * @param context
	 * @param radioGroup
	 * @param bundles
	 * @param checkedTag
	 */
	public static void addFilters(Activity context,RadioGroup radioGroup,List<?> bundles,
                                  String checkedTag,int textAlign){
		LayoutInflater inflater=LayoutInflater.from(context);

		// Null input returns before removeAllViews, so the group keeps its current buttons.
		if(bundles==null || radioGroup==null){
			return;
		}
		RadioButton radioButton;

		radioGroup.removeAllViews();
		for (int i = 0,size=bundles.size(); i < size; i++) {
			RadioGroup.LayoutParams layoutParams =
					new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The right margin is a raw 15 px, not converted from dp.
			layoutParams.rightMargin=15;
			radioButton = (RadioButton) inflater.inflate(R.layout.item_filter,null);
			if (bundles.get(i) instanceof RegionEntity){
				RegionEntity vo = (RegionEntity)bundles.get(i);
				name = vo.getName();
				key = vo.getRegion();
			}else if (bundles.get(i) instanceof SceneryType) {
				SceneryType vo = (SceneryType)bundles.get(i);
				name = vo.getName();
				key = vo.getSkey();
			}

			// When Utils.isnotNull rejects the name, the button keeps the layout's text and has no
			// tag, so it can never be checked.
			if (Utils.isnotNull(name)) {
				radioButton.setText(name);
				radioButton.setTag(key);
			}
			// 1 aligns the text left and 2 centres it; any other value keeps the gravity from the
			// layout.
			if(textAlign == 1){
				radioButton.setGravity(Gravity.LEFT);
			}else if(textAlign == 2){
				radioButton.setGravity(Gravity.CENTER);
			}

			// A null checkedTag leaves every button unchecked; the comparison calls equals on
			// checkedTag, so a null tag is fine.
			radioButton.setChecked(checkedTag != null && checkedTag.equals(radioButton.getTag()));
			radioButton.setId(Constant.ID+i);
			radioGroup.addView(radioButton, layoutParams);
		}

	}

	/**
	 * 添加筛选 横向滚动
	 *
	 * @param context
	 */
	public static RadioGroup addFiltersHorizontal(Activity context,RadioGroup radioGroup,List<?> bundles,
                                                  String checkedTag,int textAlign){
		LayoutInflater inflater = LayoutInflater.from(context);

		// Callers must handle a null return when either input is null.
		if(bundles == null || radioGroup == null){
			return null;
		}
		RadioButton radioButton;

		// After clearing, the scroll view becomes the given group's only child.
		radioGroup.removeAllViews();

		int size = bundles.size();
		FrameLayout.LayoutParams straightParams =
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		HorizontalScrollView straightScrollView = new HorizontalScrollView(context);
		straightScrollView.setVerticalScrollBarEnabled(false);
		straightScrollView.setHorizontalScrollBarEnabled(false);

		RadioGroup straightRadioGroup = new RadioGroup(context);
		straightRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
		// The scroll view fills the parent's width and scrolls its row of buttons sideways.
		straightScrollView.setLayoutParams(straightParams);

		for (int i = 0; i < size; i++) {

			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.rightMargin=15;
			radioButton = (RadioButton) inflater.inflate(R.layout.item_filter_region, null);
			if (bundles.get(i) instanceof RegionEntity) {
				RegionEntity vo = (RegionEntity) bundles.get(i);
				name = vo.getName();
				key = vo.getRegion();
			}else if (bundles.get(i) instanceof SceneryType) {
				SceneryType vo = (SceneryType)bundles.get(i);
				name = vo.getName();
				key = vo.getSkey();
			}

			if (Utils.isnotNull(name)) {
				radioButton.setText(name);
				radioButton.setTag(key);
			}
			if(textAlign == 1){
				radioButton.setGravity(Gravity.LEFT);
			}else if(textAlign == 2){
				radioButton.setGravity(Gravity.CENTER);
			}

			radioButton.setChecked(checkedTag != null && checkedTag.equals(radioButton.getTag()));
			radioButton.setId(Constant.ID+i);
			// Inserting at position i matches the list order, because the buttons are added in
			// sequence.
			straightRadioGroup.addView(radioButton, i, layoutParams);
		}
		straightScrollView.addView(straightRadioGroup);
		radioGroup.addView(straightScrollView);

		// Checked state and ids live on this inner group, not on the radioGroup argument.
		return straightRadioGroup;

	}

	/**
	 * 添加筛选
	 *
	 * @param context
	 */
	public static void addFilters(Activity context,RadioGroup radioGroup,String[] bundles,
                                  String checkedTag,int textAlign){
		LayoutInflater inflater = LayoutInflater.from(context);

		if(bundles == null || radioGroup == null){
			return;
		}
		RadioButton radioButton;

		radioGroup.removeAllViews();

		int size = bundles.length;
		for (int i = 0; i < size; i++) {

			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.rightMargin=15;
			radioButton = (RadioButton) inflater.inflate(R.layout.item_filter,null);
			// "Hotel,12" gives text "Hotel" and tag "12"; "All" or "a,b,c" do not split into
			// exactly two parts, so they get only the first part as text and an empty tag.
			data = bundles[i].split(",");
			if(data == null || data.length != 2){
				radioButton.setText(data[0]);
				radioButton.setTag("");
			}else {
				radioButton.setText(data[0]);
				radioButton.setTag(data[1]);
			}

			if(textAlign == 1){
				radioButton.setGravity(Gravity.LEFT);
			}else if(textAlign == 2){
				radioButton.setGravity(Gravity.CENTER);
			}

			// The tag is always a String here, so toString is safe; a checkedTag of "" checks
			// every button with an empty tag.
			radioButton.setChecked(radioButton.getTag().toString().equals(checkedTag));
			radioButton.setId(Constant.ID+i);
			radioGroup.addView(radioButton, layoutParams);
		}

	}

	/**
	 * 区域筛选
	 * */
	public static void addFiltersRegion(Activity context,RadioGroup radioGroup,
										List<RegionEntity> bundles, String checkedTag){
		LayoutInflater inflater = LayoutInflater.from(context);

		if(bundles == null || radioGroup == null){
			return;
		}
		RadioButton radioButton;

		radioGroup.removeAllViews();

		int size = bundles.size();
		for (int i = 0; i < size; i++) {

			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each margin is 5 dp converted to pixels, so the spacing scales with screen density.
			layoutParams.rightMargin=Utils.dip2px(context,5);
			layoutParams.leftMargin=Utils.dip2px(context,5);
			layoutParams.topMargin=Utils.dip2px(context,5);
			layoutParams.bottomMargin=Utils.dip2px(context,5);
			radioButton = (RadioButton) inflater.inflate(R.layout.item_filter_region, null);
			RegionEntity vo = bundles.get(i);
			// A null entry or a null region becomes an empty tag, which keeps getTag().toString()
			// below from failing.
			if(vo != null){
				radioButton.setText(vo.getName());
				radioButton.setTag(vo.getRegion() == null ? "" : vo.getRegion());
			}else{
				radioButton.setText("");
				radioButton.setTag("");
			}
			LogUtils.e(radioButton.getTag().toString()+"-------------------"+checkedTag);
			// Checks the entry whose region equals checkedTag; with checkedTag "", entries with a
			// null region or null entries are checked.
			radioButton.setChecked(radioButton.getTag().toString().equals(checkedTag));
			radioButton.setId(Constant.ID+i);
			radioGroup.addView(radioButton, layoutParams);
		}
	}

}
