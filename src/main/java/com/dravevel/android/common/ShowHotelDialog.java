/*
 * Shows a hotel filter in a PopupWindow: a row of level radio buttons built from a list of
 * SceneryType, plus a RangeSeekBar price range in the first variant. The chosen level and the
 * price bounds live in static fields (index, minState, maxState), which the listeners update and
 * the sure button reports through HotelCallBack.dataBack. The seven-argument variant seeds the
 * price fields from its arguments. The five-argument variant leaves them alone, so it reports
 * whatever an earlier call or seek-bar drag left behind. Both variants dim the activity while
 * showing, and on dismissal they restore full alpha and then call dismissWindow.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.rangbar.RangeSeekBar;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class ShowHotelDialog {

	/**
	 * Holds the position of the selected level in the types list, which equals the radio button id
	 * because each button's id is set to its position.
	 */
	private static int index;

	/**
	 * 酒店星级
	 */
    public static void ChooseHotelLevel(final Activity activity, View view, List<SceneryType> types, int minPrice, int maxPrice, int index, final HotelCallBack callBack)
	{
		// The parameter shadows the field, so the field is assigned through the class name.
		ShowHotelDialog.index=index;
		minState = minPrice;
		maxState = maxPrice;

		View contentView = LayoutInflater.from(activity).inflate(R.layout.activity_choose_hotel, null, false);

		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The activity is dimmed before the popup appears; onDismiss below restores alpha 1.
		CommonWindow.setWindowAlpha(0.5f);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.GRAY));

		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setClippingEnabled(false);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonWindow.setWindowAlpha(1f);
				callBack.dismissWindow();
			}
		});
		RadioGroup levelGroup = (RadioGroup)contentView.findViewById(R.id.rg_choose_hotel_level);
		// Any buttons that come with the layout are removed, so the group holds exactly one button
		// per type.
		levelGroup.removeAllViews();

		for (int i = 0; i < types.size(); i++) {
			SceneryType vo=types.get(i);
			RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_choose_hotel_level, null, false);
			// Each button is one fifth of the screen width, for example 216 px on a 1080 px
			// screen, with 15 px margins on every side.
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(IApplication.getInstance().screenWidth/5, RadioGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(15,15,15,15);
			radioButton.setLayoutParams(params);
			radioButton.setText(vo.getName());
			// The tag carries the type's skey, but sure reports only the position index, not this
			// tag.
			radioButton.setTag(vo.getSkey());
			radioButton.setId(i);
			// An index that matches no position, such as -1 or types.size(), leaves every button
			// unchecked.
			if (ShowHotelDialog.index == i) {
				radioButton.setChecked(true);
			}else {
				radioButton.setChecked(false);
			}
			levelGroup.addView(radioButton);
		}


		levelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				LogUtils.e(group.getCheckedRadioButtonId()+"----");
				// checkedId is the button id, which was set to its list position, so index stays a
				// position in types.
				ShowHotelDialog.index =checkedId;
			}
		});

		RangeSeekBar seekBar = (RangeSeekBar)contentView.findViewById(R.id.choose_ranger);

		// Bounds are passed to the seek bar only when Utils.isnotNull accepts at least one price;
		// otherwise the bar keeps its own defaults.
		if (Utils.isnotNull(minPrice) || Utils.isnotNull(maxPrice)) {
			seekBar.setMinAndMax(minPrice,maxPrice);
		}

		seekBar.setCallBack(new RangeSeekBar.SeekBarCallBack() {
			@Override
			public void callBack(int price, int which) {
				Log.e("价格-----"+price+","+which);
				// which 0 is the minimum thumb and 1 the maximum; any other value is ignored.
				if (which == 0 ) {
					// These fields start at the given prices on each call. Sure reports the last
					// dragged values.
					minState = price;
				}else if (which == 1 ){
					maxState = price;
				}
			}
		});
		TextView cancel = (TextView)contentView.findViewById(R.id.choose_hotel_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel calls dataClear before dismissing, so the caller gets dataClear and then
				// dismissWindow.
				callBack.dataClear();
				popupWindow.dismiss();
			}
		});
		TextView sure = (TextView)contentView.findViewById(R.id.choose_hotel_sure);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dataBack runs before dismiss, so the caller gets dataBack and then
				// dismissWindow.
				callBack.dataBack(ShowHotelDialog.index,minState,maxState);
				popupWindow.dismiss();
			}
		});
	}

    /**
     * Drop-down variant under the anchor view, with a 0.7 dim, a different layout, no price bar
     * and no cancel button; the prices it reports are the leftover static values.
     */
    public static void ChooseHotelLevel(final Activity activity, View view, List<SceneryType> types, int index, final HotelCallBack callBack)
	{
		ShowHotelDialog.index=index;
		View contentView = LayoutInflater.from(activity).inflate(R.layout.include_level_wlmq, null, false);
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		CommonWindow.setWindowAlpha(0.7f);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.GRAY));

		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setClippingEnabled(false);
		// Anchors the popup directly below the given view instead of at the bottom of the screen.
		popupWindow.showAsDropDown(view);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				CommonWindow.setWindowAlpha(1f);
				callBack.dismissWindow();
			}
		});
		RadioGroup levelGroup = (RadioGroup)contentView.findViewById(R.id.rg_choose_hotel_level);
		levelGroup.removeAllViews();

		for (int i = 0; i < types.size(); i++) {
			SceneryType vo=types.get(i);
			RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_choose_hotel_level, null, false);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(IApplication.getInstance().screenWidth/5, RadioGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(15,15,15,15);
			radioButton.setLayoutParams(params);
			radioButton.setText(vo.getName());
			radioButton.setTag(vo.getSkey());
			radioButton.setId(i);
			if (ShowHotelDialog.index == i) {
				radioButton.setChecked(true);
			}else {
				radioButton.setChecked(false);
			}
			levelGroup.addView(radioButton);
		}


		levelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				LogUtils.e(group.getCheckedRadioButtonId()+"----");
				ShowHotelDialog.index =checkedId;
			}
		});

		// This layout's confirm button uses a different id from the one in the first variant.
		TextView sure = (TextView)contentView.findViewById(R.id.tv_sure);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.dataBack(ShowHotelDialog.index,minState,maxState);
				popupWindow.dismiss();
			}
		});
	}


	/**
	 * Shared by both variants and carried across calls; only the seven-argument variant resets
	 * them.
	 */
	private static int minState;
	private static int maxState;

    /**
     * dataBack receives the level position and the price bounds; dismissWindow runs after every
     * close, including after dataBack and dataClear.
     */
    public interface HotelCallBack{
		void dataBack(int level, int minPrice, int maxPrice);
		void dataClear();
		void dismissWindow();
	}
}
