/*
 * Builds and shows the app's pop-ups: a confirm dialog, single-choice list drop-downs, location
 * and hotel filter panels, and bottom sheets for booking notes, product options, product
 * parameters, after-sale terms and hotel room orders. Every method is static and inflates its
 * layout through the activity held by IApplication, storing the newest root view and window in
 * shared static fields that click handlers read later. While a panel is open, its choices live in
 * static string fields and are handed back through WindowCallBack, WindowCallBack2, WindowBack or
 * onAddCarListener on confirm or pick. Methods that dim the screen with setWindowAlpha(0.7f)
 * restore 1f in their dismiss listener.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.entity.GuideTypeEntity;
import com.dravevel.android.entity.HotelOrderBean;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.entity.SpecialtyDetailBean;
import com.dravevel.android.entity.hotel.HotelProductBean;
import com.dravevel.android.ui.hotel.GlideImageLoader;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.ui.wlmq.entertainment.RegionEty;
import com.dravevel.android.ui.wlmq.entity.FunTypeEty;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用window类
 */
public class CommonWindow {
    /**
     * Root of the layout inflated by the latest call. Each builder overwrites it and then looks up
     * its child views from it, so those lookups must come after the inflate in the same method.
     */
    private static View contentView;
    /**
     * Window used by CommomPopupWindow and the bottom-sheet methods. Click and dismiss handlers
     * read this field when they run, not when they were created, so they act on whichever window
     * was built last.
     */
    private static PopupWindow popupWindow = null;
    /**
     * Window used by the list drop-downs and the filter panels. Like popupWindow, it is replaced
     * by every call, and the cancel, sure and row handlers dismiss whatever it holds at click
     * time.
     */
    private static PopupWindow locationWindow = null;
    /**
     * Selection state while a panel is open. dis, latlng and reg belong to LocationWindow.
     * serviceId, bedValue and breakfastValue belong to the hotel filters, and FilterWindowWlmq
     * reuses bedValue and breakfastValue for its sort tags. name and key are per-row scratch
     * values in CommomPopupWindow.
     */
    private static String dis = "", latlng = "", reg = "", name = "", serviceId = "", bedValue = "", breakfastValue = "", key = "";
    /**
     * Option arrays reloaded by each hotel filter call. FilterWindowWlmq fills them from the score
     * and price order arrays instead of the breakfast and bed arrays, and the handlers index these
     * fields with their row number when tapped.
     */
    private static String[] breakfast, bedType;
    /**
     * Ids of the services ticked in FilterWindow1. Each call replaces it with a new list, and the
     * sure button joins it into a comma-separated serviceId.
     */
    private static List<String> serviceIdList = new ArrayList<>();

    /**
     * Shows a non-cancelable alert with fixed texts warning that the app is about to open a
     * third-party platform. Because setCancelable(false) stops back presses and outside taps from
     * closing it, only the two buttons end it. Cancel reports 1 and sure reports 0 through
     * windowBack, then dismisses.
     */
    public static void kindlyReminderWindow(Activity activity, WindowBack windowBack) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        // The dialog is shown before its window is fetched and given include_version_window as
        // content. setContentView on the shown window replaces the builder's default layout, so
        // the findViewById calls below search the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.include_version_window);
        TextView tvTitle = window.findViewById(R.id.version_title);
        TextView tvContent = window.findViewById(R.id.version_content);
        tvTitle.setText("温馨提示");
        tvContent.setText("即将跳转第三方平台!");

        TextView cancel = window.findViewById(R.id.version_cancel);
        TextView sure = window.findViewById(R.id.version_sure);
        cancel.setText("取消");
        sure.setText("确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 1 for cancel before closing, so the callback runs while the dialog is
                // still on screen.
                if (windowBack != null) {
                    windowBack.windowBack(1);
                    dialog.dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 0 for sure, then closes the dialog.
                if (windowBack != null) {
                    windowBack.windowBack(0);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Drops a list of plain strings under view. Rows only display text: no item click is wired, so
     * the one callback this window makes is windowDismiss when it closes. callBack must not be
     * null, because the dismiss listener calls it unconditionally.
     */
    public static void robotTagWindow(Context context, View view, List<String> robotList, final WindowCallBack2 callBack) {
        // The inflater and the height conversion use the activity held by IApplication, while the
        // layout manager uses the passed context.
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_recycleview, null, false);
        // Full width, with a fixed height from Utils.dip2px(activity, 200), and focusable (the
        // last argument). A focusable popup takes input focus, so touches outside and key presses
        // go to it first.
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.windowDismiss();
            }
        });
        // The background is set before setOutsideTouchable. On older Android releases, a
        // PopupWindow only dismisses on outside touches when it has a background drawable.
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        //设置点击窗口外边窗口消失
        locationWindow.setOutsideTouchable(true);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        // The window is shown before the RecyclerView gets its layout manager and adapter. Rows
        // still appear, because the list lays itself out once its adapter is set on the attached
        // view.
        locationWindow.showAsDropDown(view);

        RecyclerView rvRegion = contentView.findViewById(R.id.rv_only);
        rvRegion.setLayoutManager(new LinearLayoutManager(context));

        // Each string is bound to tv_region of item_text_one. The adapter holds robotList itself,
        // so later changes to that list are seen only after a notify call on this adapter.
        BaseQuickAdapter robotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_one, robotList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_region, item);
            }
        };
        rvRegion.setAdapter(robotAdapter);
    }

    /**
     * Region drop-down: names the rows from RegionEty.DatasBean and paints the checked one in the
     * main colour. A tap reports the row's region code and position, then dismisses. Because
     * dismissing fires the dismiss listener, the caller always gets windowCallBack first and
     * windowDismiss right after.
     */
    public static void diquWindow(Context context, View view, List<RegionEty.DatasBean> regions, final WindowCallBack2 callBack) {
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_recycleview, null, false);
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.windowDismiss();
            }
        });
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        //设置点击窗口外边窗口消失
        locationWindow.setOutsideTouchable(true);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        locationWindow.showAsDropDown(view);

        RecyclerView rvRegion = contentView.findViewById(R.id.rv_only);
        rvRegion.setLayoutManager(new LinearLayoutManager(context));

        BaseQuickAdapter regionAdapter = new BaseQuickAdapter<RegionEty.DatasBean, BaseViewHolder>(R.layout.item_text_one, regions) {
            @Override
            protected void convert(BaseViewHolder helper, RegionEty.DatasBean item) {
                helper.setText(R.id.tv_region, item.getName());
                // Highlight follows the item's own isChecked flag; this window never changes the
                // flags, so the caller must set them before the call. Colours come from
                // com.dravevel.guide.R while layouts come from the app's R.
                if (item.isChecked()) {
                    helper.setTextColor(R.id.tv_region, context.getResources().getColor(com.dravevel.guide.R.color.main));
                } else {
                    helper.setTextColor(R.id.tv_region, context.getResources().getColor(com.dravevel.guide.R.color.text_black));
                }
            }
        };
        rvRegion.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row back from the adapter rather than from regions, so the object
                // matches the list the adapter was built with.
                RegionEty.DatasBean item = (RegionEty.DatasBean) adapter.getItem(position);
                callBack.windowCallBack(item.getRegion(), position);
                // Dismissal comes after the callback, so the caller receives the pick before
                // windowDismiss runs.
                locationWindow.dismiss();
            }
        });
    }

    /**
     * Same drop-down as diquWindow for FunTypeEty entries: checked rows are highlighted via
     * isCheck, and a tap reports getSkey with the position before dismissing.
     */
    public static void FunTypeWindow(Context context, View view, List<FunTypeEty.DatasBean> datas, final WindowCallBack2 callBack) {
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_recycleview, null, false);
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.windowDismiss();
            }
        });
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        //设置点击窗口外边窗口消失
        locationWindow.setOutsideTouchable(true);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        locationWindow.showAsDropDown(view);

        RecyclerView rvRegion = contentView.findViewById(R.id.rv_only);
        rvRegion.setLayoutManager(new LinearLayoutManager(context));

        BaseQuickAdapter regionAdapter = new BaseQuickAdapter<FunTypeEty.DatasBean, BaseViewHolder>(R.layout.item_text_one, datas) {
            @Override
            protected void convert(BaseViewHolder helper, FunTypeEty.DatasBean item) {
                helper.setText(R.id.tv_region, item.getName());
                if (item.isCheck()) {
                    helper.setTextColor(R.id.tv_region, context.getResources().getColor(com.dravevel.guide.R.color.main));
                } else {
                    helper.setTextColor(R.id.tv_region, context.getResources().getColor(com.dravevel.guide.R.color.text_black));
                }
            }
        };
        rvRegion.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FunTypeEty.DatasBean item = (FunTypeEty.DatasBean) adapter.getItem(position);
                // The reported value is the entry's skey, not its display name.
                callBack.windowCallBack(item.getSkey(), position);
                locationWindow.dismiss();
            }
        });
    }

    /**
     * Location filter. Each dataStr entry must be "label,tag"; an entry without a comma throws
     * ArrayIndexOutOfBoundsException at ds[1]. Tags "1", "2" and "3" switch the right-hand list to
     * distances, hot scenic spots and regions. The sure button reports (dis, latlng, reg) from the
     * static fields, which start from the arguments and change on row clicks.
     */
    public static void LocationWindow(View v, final String[] dataStr, String distinct, final String region, String hotLat, final String hotLng, final WindowCallBack callBack) {
        // Seeding from the arguments means pressing sure without tapping anything echoes the
        // caller's current filter back. An argument failing Utils.isnotNull becomes "".
        dis = Utils.isnotNull(distinct) ? distinct : "";
        // latlng is set only when both parts are present. For example, hotLat "43.8" and hotLng
        // "87.6" give "43.8,87.6", while a missing longitude gives "".
        latlng = Utils.isnotNull(hotLat) && Utils.isnotNull(hotLng) ? hotLat + "," + hotLng : "";
        reg = Utils.isnotNull(region) ? region : "";
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.include_hotel_location, null, false);
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        // Runs on every close, including after sure, so callers receive windowCallBack then
        // windowDismiss on confirm, and only windowDismiss on cancel or an outside tap.
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callBack.windowDismiss();
            }
        });
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        //设置点击窗口外边窗口消失
        locationWindow.setOutsideTouchable(true);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        locationWindow.showAsDropDown(v);
        TextView tvCancel = contentView.findViewById(R.id.choose_hotel_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without reporting. The static dis, latlng and reg keep any taps
                // until the next call reseeds them.
                locationWindow.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.choose_hotel_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // All three values are reported together, so a distance, a hot spot and a
                    // region chosen on different tabs can all be returned at once.
                    callBack.windowCallBack(dis, latlng, reg);
                }
                locationWindow.dismiss();
            }
        });
        final RadioGroup radioGroup = contentView.findViewById(R.id.rg_filter_type);
        final RadioGroup radioGroup1 = contentView.findViewById(R.id.rg_filter_content);
        // With no dataStr, or no tab group in the layout, the window shows only its cancel and
        // sure buttons.
        if (dataStr != null && radioGroup != null) {
            radioGroup.removeAllViews();
            for (int i = 0, length = dataStr.length; i < length; i++) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RadioButton rb = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_region, null);
                // Example: an entry "Nearby,1" gives label "Nearby" and tag "1"; the tag picks the
                // list rebuilt on click.
                String ds[] = dataStr[i].split(",");
                rb.setTag(ds[1]);
                rb.setText(ds[0]);
                rb.setGravity(Gravity.CENTER);
                radioGroup.addView(rb, params);
                // The first tab is checked in code and its distance list built here. setChecked
                // does not fire the OnClickListener that builds lists, so without this block the
                // content area would start empty.
                if (i == 0) {
                    // 默认选中周边
                    rb.setChecked(true);
                    // 首次加载距离
                    radioGroup1.removeAllViews();
                    // choose_distance entries are "label,value". The label is shown, and the value
                    // is compared with distinct and stored in dis on tap. An empty array shows one
                    // item_no_data placeholder row instead.
                    final String[] distance = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.choose_distance);
                    if (distance.length > 0) {
                        for (int j = 0; j < distance.length; j++) {
                            RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params1.rightMargin = 15;
                            RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                            // Ids are Constant.ID plus the row index, so every list reuses the
                            // same ids. This works because radioGroup1 is cleared before each
                            // rebuild.
                            rb1.setId(Constant.ID + j);
                            rb1.setGravity(Gravity.LEFT);
                            rb1.setText(distance[j].split(",")[0]);
                            // The check mark follows the distinct argument, not dis. After a tap
                            // and a tab switch, the rebuilt list marks the original choice rather
                            // than the latest tap.
                            if (distance[j].split(",")[1].equals(distinct)) {
                                rb1.setChecked(true);
                            } else {
                                rb1.setChecked(false);
                            }
                            radioGroup1.addView(rb1, params1);
                            final int finalJ = j;
                            rb1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap stores the value half of the row's entry, for example
                                    // "5" from "5km,5".
                                    dis = distance[finalJ].split(",")[1];
                                }
                            });
                        }
                    } else {
                        // 提示用户要选的数据不存在
                        radioGroup1.addView((RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_no_data, null), new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
                // 监听切换
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab clicks compare the tag with "1", "2" and "3". Each match clears the
                        // content group and rebuilds it; any other tag leaves the current list in
                        // place.
                        if (v.getTag().equals("1")) {
                            radioGroup1.removeAllViews();
                            // Rebuilds the distance list the same way as the first load, but an
                            // empty array here leaves the group empty with no placeholder.
                            final String[] distance = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.choose_distance);
                            for (int j = 0; j < distance.length; j++) {
                                RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params1.rightMargin = 15;
                                RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                                rb1.setId(Constant.ID + j);
                                rb1.setGravity(Gravity.LEFT);
                                rb1.setText(distance[j].split(",")[0]);
                                if (distance[j].split(",")[1].equals(distinct)) {
                                    rb1.setChecked(true);
                                } else {
                                    rb1.setChecked(false);
                                }
                                radioGroup1.addView(rb1, params1);
                                final int finalJ = j;
                                rb1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dis = distance[finalJ].split(",")[1];
                                    }
                                });
                            }
                        } else if (v.getTag().equals("2")) {
                            // 切换到热门景区,清空数据重新加载
                            radioGroup1.removeAllViews();
                            // 默认加载所有景区数据
                            for (int j = 0; j < IApplication.hotSceneryList.size(); j++) {
                                // Hot scenic spots come from IApplication.hotSceneryList as it
                                // stands at click time, so changes to that list show up the next
                                // time this tab is tapped.
                                RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params1.rightMargin = 15;
                                RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                                rb1.setId(Constant.ID + j);
                                rb1.setGravity(Gravity.LEFT);
                                // Names longer than 12 characters are passed through
                                // Utils.get2SixStr and followed by "...", and shorter names are
                                // shown whole.
                                if (IApplication.hotSceneryList.get(j).getName().length() > 12) {
                                    rb1.setText(Utils.get2SixStr(IApplication.hotSceneryList.get(j).getName()) + "...");
                                } else {
                                    rb1.setText(IApplication.hotSceneryList.get(j).getName());
                                }
                                // A spot is marked only when both its latitude and longitude equal
                                // the hotLat and hotLng strings exactly. A spot stored with
                                // different number formatting is not marked.
                                if (IApplication.hotSceneryList.get(j).getLatitude().equals(hotLat) && IApplication.hotSceneryList.get(j).getLongitude().equals(hotLng)) {
                                    rb1.setChecked(true);
                                } else {
                                    rb1.setChecked(false);
                                }
                                radioGroup1.addView(rb1, params1);
                                final int finalJ = j;
                                rb1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Stores "lat,lng" in the same format as the seeded value,
                                        // so the caller parses one shape whether or not a spot was
                                        // tapped.
                                        latlng = IApplication.hotSceneryList.get(finalJ).getLatitude() + "," + IApplication.hotSceneryList.get(finalJ).getLongitude();
                                    }
                                });
                            }
                        } else if (v.getTag().equals("3")) {
                            // 切换到地区,清空数据重新加载
                            radioGroup1.removeAllViews();
                            // Region rows come from IApplication.regionList and show each entry's
                            // name.
                            for (int j = 0; j < IApplication.regionList.size(); j++) {
                                RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params1.rightMargin = 15;
                                RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                                rb1.setId(Constant.ID + j);
                                rb1.setGravity(Gravity.LEFT);
                                rb1.setText(IApplication.regionList.get(j).getName());
                                // The null check keeps a null region from throwing here; a null
                                // region simply marks no row.
                                if (region != null && region.equals(IApplication.regionList.get(j).getRegion())) {
                                    rb1.setChecked(true);
                                } else {
                                    rb1.setChecked(false);
                                }
                                radioGroup1.addView(rb1, params1);
                                final int finalJ = j;
                                rb1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Stores the region code, not the name, so the caller gets
                                        // the same kind of value it passed in as region.
                                        reg = IApplication.regionList.get(finalJ).getRegion();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Hotel filter with two tabs read from hotel_filter as "label,tag". Tag "1" shows the service
     * list and tag "2" shows the bed and breakfast block. The sure button reports (serviceId,
     * bedValue, breakfastValue) from the static fields, which are seeded from the selectedServiceId,
     * bedValue and breakfastValue parameters; those also choose which cells start selected.
     */
    public static void FilterWindow(Activity activity, View v, String selectedServiceId, String bedValue, String breakfastValue, final WindowCallBack callBack) {
        // Seeds the static fields so sure echoes the caller's filter if nothing is tapped.
        // selectedServiceId, bedValue and breakfastValue must be non-null, because the row-marking
        // code calls equals on them.
        serviceId = selectedServiceId;
        // The bedValue and breakfastValue parameters shadow the static fields. The CommonWindow
        // prefix writes the fields, while the bare names further down still mean the original
        // arguments, which are used only to mark the initial selection.
        CommonWindow.bedValue = bedValue;
        CommonWindow.breakfastValue = breakfastValue;
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.include_hotel_filter, null, false);
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        // windowDismiss runs on every close, after windowCallBack when sure was pressed.
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                callBack.windowDismiss();
            }
        });
        // The arrays go into static fields because the cell handlers index bedType and breakfast
        // by row number when tapped.
        breakfast = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_breakfast);
        bedType = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_bed_type);
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Outside taps do not close this panel, so the cancel and sure buttons are the intended
        // ways out.
        locationWindow.setOutsideTouchable(false);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        locationWindow.showAsDropDown(v);
        TextView tvCancel = contentView.findViewById(R.id.choose_hotel_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationWindow.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.choose_hotel_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Reports the fields, not the parameters, so taps made in the panel are what
                    // the caller receives.
                    callBack.windowCallBack(serviceId, CommonWindow.bedValue, CommonWindow.breakfastValue);
                }
                locationWindow.dismiss();
            }
        });
        final RadioGroup radioGroup = contentView.findViewById(R.id.rg_filter_type);
        final RadioGroup radioGroup1 = contentView.findViewById(R.id.rg_filter_content);
        final LinearLayout llBed = contentView.findViewById(R.id.ll_filter_bed);
        final RadioGroup rgBed = contentView.findViewById(R.id.rg_filter_bed_type);
        final RadioGroup rgBreakfast = contentView.findViewById(R.id.rg_filter_breakfast);
        // hotel_filter entries are "label,tag". The first entry builds the service list and the
        // second builds the bed and breakfast block; further entries only get a tab button.
        String[] dataStr = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_filter);
        if (dataStr != null && radioGroup != null) {
            radioGroup.removeAllViews();
            for (int i = 0, length = dataStr.length; i < length; i++) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RadioButton rb = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_region, null);
                String ds[] = dataStr[i].split(",");
                rb.setTag(ds[1]);
                rb.setText(ds[0]);
                rb.setGravity(Gravity.CENTER);
                radioGroup.addView(rb, params);
                // The first tab starts selected with the service list visible and the bed block
                // hidden. Tab clicks later only toggle visibility, so all content is built once,
                // here.
                if (i == 0) {
                    // 特色服务
                    llBed.setVisibility(View.GONE);
                    radioGroup1.setVisibility(View.VISIBLE);
                    // 默认选中特色服务
                    rb.setChecked(true);
                    radioGroup1.removeAllViews();
                    // One RadioButton per IApplication.dictInfoList entry. The RadioGroup keeps a
                    // single row checked, and a tap replaces serviceId; no tap clears it back to
                    // "".
                    for (int j = 0; j < IApplication.dictInfoList.size(); j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                        rb1.setId(Constant.ID + j);
                        rb1.setGravity(Gravity.LEFT);
                        rb1.setText(IApplication.dictInfoList.get(j).getName());
                        // A row starts checked when its id as a string equals selectedServiceId; for
                        // example, id 7 matches "7".
                        if (selectedServiceId.equals("" + IApplication.dictInfoList.get(j).getId())) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                        }
                        radioGroup1.addView(rb1, params1);
                        final int finalJ = j;
                        rb1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the id as a string, for example id 7 gives "7", matching
                                // the form used to mark the initial row.
                                serviceId = IApplication.dictInfoList.get(finalJ).getId() + "";
                            }
                        });
                    }
                } else if (i == 1) {
                    // 床型
                    // 热门床型
                    rgBed.removeAllViews();
                    // Both inner groups are cleared before filling, so no leftover children from
                    // the layout remain.
                    rgBreakfast.removeAllViews();
                    // Bed cells are TextViews, which a RadioGroup does not make exclusive. This
                    // list lets a tap clear the selected state of the other cells by hand.
                    final List<TextView> bedTypeList = new ArrayList<>();
                    for (int j = 0; j < bedType.length; j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        TextView tvBed = (TextView) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_txt, null);
                        tvBed.setId(Constant.ID + j);
                        tvBed.setGravity(Gravity.CENTER);
                        tvBed.setText(bedType[j]);
                        bedTypeList.add(tvBed);
                        // The initial mark compares the argument with the cell text, so bedValue
                        // must be a label from hotel_bed_type to preselect anything.
                        if (bedValue.equals(bedType[j])) {
                            tvBed.setSelected(true);
                        } else {
                            tvBed.setSelected(false);
                        }
                        final int finalJ = j;
                        tvBed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears every other cell by comparing ids. Bed ids are unique
                                // within this list, so only the tapped cell keeps its state.
                                for (int i = 0; i < bedTypeList.size(); i++) {
                                    if (v.getId() != bedTypeList.get(i).getId()) {
                                        bedTypeList.get(i).setSelected(false);
                                    }
                                }
                                // Toggles the tapped cell. A first tap on cell j stores
                                // bedType[j], and a second tap on the same cell clears the choice
                                // to "".
                                if (v.isSelected()) {
                                    v.setSelected(false);
                                    CommonWindow.bedValue = "";
                                } else {
                                    v.setSelected(true);
                                    CommonWindow.bedValue = bedType[finalJ];
                                }
                            }
                        });
                        rgBed.addView(tvBed, params1);
                    }

                    // 早餐类型
                    final List<TextView> breakFastList = new ArrayList<>();
                    // Breakfast cells reuse the same id range as the bed cells. The exclusivity
                    // loop below only walks breakFastList, so the shared ids do not interfere
                    // across the two groups.
                    for (int j = 0; j < breakfast.length; j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        TextView tvBreakfast = (TextView) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_txt, null);
                        tvBreakfast.setId(Constant.ID + j);
                        tvBreakfast.setGravity(Gravity.CENTER);
                        tvBreakfast.setText(breakfast[j]);
                        breakFastList.add(tvBreakfast);
                        // As with beds, only an argument equal to a hotel_breakfast label
                        // preselects a cell.
                        if (breakfastValue.equals(breakfast[j])) {
                            tvBreakfast.setSelected(true);
                        } else {
                            tvBreakfast.setSelected(false);
                        }
                        final int finalJ = j;
                        tvBreakfast.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int i = 0; i < breakFastList.size(); i++) {
                                    if (v.getId() != breakFastList.get(i).getId()) {
                                        breakFastList.get(i).setSelected(false);
                                    }
                                }
                                // Same toggle as the bed cells: a tap selects and stores
                                // breakfast[j], and a repeat tap clears breakfastValue to "".
                                if (v.isSelected()) {
                                    v.setSelected(false);
                                    CommonWindow.breakfastValue = "";
                                } else {
                                    v.setSelected(true);
                                    CommonWindow.breakfastValue = breakfast[finalJ];
                                }
                            }
                        });
                        rgBreakfast.addView(tvBreakfast, params1);
                    }


                }
                // 监听切换
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching tabs only swaps visibility between the service list and the
                        // bed block; selections in the hidden part are kept.
                        if (v.getTag().equals("1")) {
                            llBed.setVisibility(View.GONE);
                            radioGroup1.setVisibility(View.VISIBLE);
                        } else if (v.getTag().equals("2")) {
                            llBed.setVisibility(View.VISIBLE);
                            radioGroup1.setVisibility(View.GONE);

                        }
                    }
                });
            }
        }
    }

    /**
     * Multi-select variant. serviceIds is a comma-separated id list such as "3,7". bedValue and
     * breakfastValue are copied into the static fields, so sure reports them unchanged if nothing
     * is tapped.
     */
    public static void FilterWindow1(Activity activity, View v, String serviceIds, String bedValue, String breakfastValue, final WindowCallBack callBack) {
        // A new list per call drops ticks from any earlier panel; only the serviceIds argument
        // seeds it.
        serviceIdList = new ArrayList<>();
        CommonWindow.bedValue = bedValue;
        CommonWindow.breakfastValue = breakfastValue;
        // split runs before the isnotNull check, so serviceIds must be non-null. "".split(",")
        // yields one empty element, which is why the check below guards the copy.
        String[] serviceIdArr = serviceIds.split(",");
        // Incoming ids are copied into the list only when serviceIds passes Utils.isnotNull.
        if (Utils.isnotNull(serviceIds)) {
            if (serviceIdArr.length > 0) {
                for (String aServiceIdArr : serviceIdArr) {
                    serviceIdList.add(aServiceIdArr);
                }
            }
        }
        // Dims the activity behind the panel; the dismiss listener restores full opacity on every
        // close.
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_wlmq_hotel_filter, null, false);
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        //恢复背景亮度
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                callBack.windowDismiss();
            }
        });
        breakfast = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_breakfast);
        bedType = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_bed_type);
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Outside taps do not close the panel; cancel and sure are the exits.
        locationWindow.setOutsideTouchable(false);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        locationWindow.showAsDropDown(v);
        TextView tvCancel = contentView.findViewById(R.id.choose_hotel_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationWindow.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.choose_hotel_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Rebuilds serviceId from the list in tap order on each confirm. For example,
                    // ["3","7"] gives "3" and then "3,7"; an empty list reports "".
                    serviceId = "";
                    if (Utils.isnotNull(serviceIdList) && serviceIdList.size() > 0) {
                        for (String s : serviceIdList) {
                            if (!Utils.isnotNull(serviceId)) {
                                serviceId = s;
                            } else {
                                serviceId = serviceId + "," + s;
                            }
                        }
                    }
                    callBack.windowCallBack(serviceId, CommonWindow.bedValue, CommonWindow.breakfastValue);
                }
                locationWindow.dismiss();
            }
        });
        final RadioGroup radioGroup = contentView.findViewById(R.id.rg_filter_type);
        final RadioGroup radioGroup1 = contentView.findViewById(R.id.rg_filter_content);
        final RadioGroup rgBed = contentView.findViewById(R.id.rg_filter_bed);
        final RadioGroup rgBreakfast = contentView.findViewById(R.id.rg_filter_fast);
        String[] dataStr = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_filter);
        if (dataStr != null && radioGroup != null) {
            radioGroup.removeAllViews();
            for (int i = 0, length = dataStr.length; i < length; i++) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Tab buttons use item_filter_text here. The tags select one of three content
                // groups in the switch below.
                RadioButton rb = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_text, null);
                String ds[] = dataStr[i].split(",");
                rb.setTag(ds[1]);
                rb.setText(ds[0]);
                rb.setGravity(Gravity.CENTER);
                radioGroup.addView(rb, params);
                if (i == 0) {
                    // 默认选中特色服务
                    rb.setChecked(true);
                    radioGroup1.removeAllViews();
                    for (int j = 0; j < IApplication.dictInfoList.size(); j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        // Service cells are TextViews toggled through setSelected, so any number
                        // can be selected at once, unlike the single-choice FilterWindow.
                        TextView tvItem = (TextView) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_textview_wlmq, null);
                        tvItem.setId(Constant.ID + j);
                        tvItem.setGravity(Gravity.LEFT);
                        tvItem.setText(IApplication.dictInfoList.get(j).getName());
                        // A cell starts selected when its id string is in the seeded list; for
                        // example, serviceIds "3,7" marks the entries with ids 3 and 7.
                        if (serviceIdList.contains(IApplication.dictInfoList.get(j).getId() + "")) {
                            tvItem.setSelected(true);
                        } else {
                            tvItem.setSelected(false);
                        }
                        radioGroup1.addView(tvItem, params1);
                        final int finalJ = j;
                        tvItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping toggles the cell and keeps serviceIdList in step. The
                                // contains checks stop an id from being added twice or a missing
                                // one from being removed.
                                if (v.isSelected()) {
                                    v.setSelected(false);
                                    if (serviceIdList.contains(IApplication.dictInfoList.get(finalJ).getId() + "")) {
                                        // remove(Object) is used with a String, so it removes the
                                        // matching id value rather than an index.
                                        serviceIdList.remove(IApplication.dictInfoList.get(finalJ).getId() + "");
                                    }
                                } else {
                                    v.setSelected(true);
                                    if (!serviceIdList.contains(IApplication.dictInfoList.get(finalJ).getId() + "")) {
                                        serviceIdList.add(IApplication.dictInfoList.get(finalJ).getId() + "");
                                    }
                                }
                            }
                        });
                    }
                } else if (i == 1) {
                    // 床型
                    // 热门床型
                    rgBed.removeAllViews();
                    // Bed types are RadioButtons in a RadioGroup: one choice at a time, and a tap
                    // replaces bedValue with the row label; there is no way to clear it by
                    // tapping.
                    for (int j = 0; j < bedType.length; j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                        rb1.setId(Constant.ID + j);
                        rb1.setGravity(Gravity.LEFT);
                        rb1.setText(bedType[j]);
                        // The bedValue argument must be non-null for this equals call; a value not
                        // among the labels marks no row.
                        if (bedValue.equals(bedType[j])) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                        }
                        rgBed.addView(rb1, params1);
                        final int finalJ = j;
                        rb1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the label of the tapped row, so the caller receives text
                                // from hotel_bed_type.
                                CommonWindow.bedValue = bedType[finalJ];
                            }
                        });
                    }
                } else if (i == 2) {
                    // 早餐类型
                    rgBreakfast.removeAllViews();
                    // Built only when hotel_filter has a third entry; otherwise rgBreakfast keeps
                    // whatever the layout declares.
                    for (int j = 0; j < breakfast.length; j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                        rb1.setId(Constant.ID + j);
                        rb1.setGravity(Gravity.LEFT);
                        rb1.setText(breakfast[j]);
                        if (breakfastValue.equals(breakfast[j])) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                        }
                        rgBreakfast.addView(rb1, params1);
                        final int finalJ = j;
                        rb1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the tapped label, replacing any earlier breakfast choice.
                                CommonWindow.breakfastValue = breakfast[finalJ];
                            }
                        });
                    }


                }
                // 监听切换
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three content groups start with the visibility declared in
                        // item_wlmq_hotel_filter; only tab taps change it here.
                        if (v.getTag().equals("1")) {
                            radioGroup1.setVisibility(View.VISIBLE);
                            rgBed.setVisibility(View.GONE);
                            rgBreakfast.setVisibility(View.GONE);
                        } else if (v.getTag().equals("2")) {
                            radioGroup1.setVisibility(View.GONE);
                            rgBed.setVisibility(View.VISIBLE);
                            rgBreakfast.setVisibility(View.GONE);
                        } else if (v.getTag().equals("3")) {
                            radioGroup1.setVisibility(View.GONE);
                            rgBed.setVisibility(View.GONE);
                            rgBreakfast.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sort panel with a price-order tab and a score-order tab, each a single-choice list of
     * "label,tag" entries. The bedValue field holds the chosen price tag and breakfastValue the
     * chosen score tag. Sure reports the static serviceId first, which this method does not set,
     * so it holds whatever an earlier filter call left there.
     */
    public static void FilterWindowWlmq(Activity activity, View v, String bedValue, String breakfastValue, final WindowCallBack callBack) {
        CommonWindow.bedValue = bedValue;
        CommonWindow.breakfastValue = breakfastValue;
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_wlmq_hotel_filter, null, false);
        locationWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(IApplication.getInstance().mActivity, 200), true);
        //恢复背景亮度
        locationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                callBack.windowDismiss();
            }
        });
        // The score-order array goes into breakfast and the price-order array into bedType,
        // reusing the fields and groups of the hotel filters.
        breakfast = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_score_order);
        bedType = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_price_order);
        locationWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        locationWindow.setOutsideTouchable(false);
        // 设置窗口可点击
        locationWindow.setTouchable(true);
        locationWindow.showAsDropDown(v);
        TextView tvCancel = contentView.findViewById(R.id.choose_hotel_cancel);
        RelativeLayout llSure = (RelativeLayout) contentView.findViewById(R.id.sure_ll);
        // Hides the shared confirm row and shows a separate sure button, choose_hotel_sure_wlmq,
        // placed elsewhere in the layout.
        llSure.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationWindow.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.choose_hotel_sure_wlmq);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.windowCallBack(serviceId, CommonWindow.bedValue, CommonWindow.breakfastValue);
                }
                locationWindow.dismiss();
            }
        });
        final RadioGroup radioGroup = contentView.findViewById(R.id.rg_filter_type);
        final RadioGroup radioGroup1 = contentView.findViewById(R.id.rg_filter_content);
        final RadioGroup rgBed = contentView.findViewById(R.id.rg_filter_bed);
        final RadioGroup rgBreakfast = contentView.findViewById(R.id.rg_filter_fast);
        // Visibility is set in code so the panel opens on the price list, matching the first tab
        // being checked below.
        radioGroup1.setVisibility(View.GONE);
        rgBed.setVisibility(View.VISIBLE);
        rgBreakfast.setVisibility(View.GONE);

        // hotel_price_filter supplies the tab labels and tags; tag "1" shows prices and tag "2"
        // shows scores.
        String[] dataStr = IApplication.getInstance().mActivity.getResources().getStringArray(R.array.hotel_price_filter);
        if (dataStr != null && radioGroup != null) {
            radioGroup.removeAllViews();
            for (int i = 0, length = dataStr.length; i < length; i++) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RadioButton rb = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter_text, null);
                String ds[] = dataStr[i].split(",");
                rb.setTag(ds[1]);
                rb.setText(ds[0]);
                rb.setGravity(Gravity.CENTER);
                radioGroup.addView(rb, params);
                if (i == 0) {
                    // 价格
                    rb.setChecked(true);
                    rgBed.removeAllViews();
                    for (int j = 0; j < bedType.length; j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_filter, null);
                        rb1.setId(Constant.ID + j);
                        rb1.setGravity(Gravity.LEFT);
                        // Each price entry is split into label and tag. For example, "Low to
                        // high,1" shows "Low to high" and stores "1" in the row's tag.
                        final String[] temp = bedType[j].split(",");
                        rb1.setText(temp[0]);
                        rb1.setTag(temp[1]);
                        // Preselects by tag, so the caller passes the stored tag back, not the
                        // label.
                        if (bedValue.equals(temp[1])) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                        }
                        rgBed.addView(rb1, params1);
                        rb1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The handler reads the tag of the row it belongs to; rb1 is a
                                // per-iteration local, so each row keeps its own reference.
                                CommonWindow.bedValue = rb1.getTag() + "";
                            }
                        });
                    }
                } else if (i == 1) {
                    // 评分
                    rgBreakfast.removeAllViews();
                    for (int j = 0; j < breakfast.length; j++) {
                        RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams
                                .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.rightMargin = 15;
                        RadioButton rb1 = (RadioButton) LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R
                                .layout.item_filter, null);
                        rb1.setId(Constant.ID + j);
                        rb1.setGravity(Gravity.LEFT);
                        // Score entries use the same "label,tag" form, and the tag is what
                        // breakfastValue stores and is compared against.
                        final String[] temp = breakfast[j].split(",");
                        rb1.setTag(temp[1]);
                        rb1.setText(temp[0]);
                        if (breakfastValue.equals(temp[1])) {
                            rb1.setChecked(true);
                        } else {
                            rb1.setChecked(false);
                        }
                        rgBreakfast.addView(rb1, params1);
                        rb1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonWindow.breakfastValue = rb1.getTag() + "";
                            }
                        });
                    }

                }
                // 监听切换
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab taps swap between the price and score groups; the service group
                        // stays hidden throughout.
                        if (v.getTag().equals("1")) {
                            radioGroup1.setVisibility(View.GONE);
                            rgBed.setVisibility(View.VISIBLE);
                            rgBreakfast.setVisibility(View.GONE);
                        } else if (v.getTag().equals("2")) {
                            radioGroup1.setVisibility(View.GONE);
                            rgBed.setVisibility(View.GONE);
                            rgBreakfast.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Single-choice drop-down for lists of RegionEntity, SceneryType, ResourceEntity or
     * GuideTypeEntity. Each row shows a name and carries a key as its tag. Checking a row reports
     * (text, tag, "") and closes. gravity 1 aligns rows left and 2 centres them; any other value
     * keeps the layout's alignment.
     */
    public static void CommomPopupWindow(View v, List<?> dataList, final String value, final int gravity, final WindowCallBack callBack) {
        setWindowAlpha(0.7f);
        LayoutInflater layoutInflater = LayoutInflater.from(IApplication.getInstance().mActivity);
        contentView = layoutInflater.inflate(R.layout.filter_common_window, null, false);
        // Height wraps the rows, unlike the fixed-height drop-downs above.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                callBack.windowDismiss();
            }
        });
        final RadioGroup radioGroup = contentView.findViewById(R.id.rg_filter_window);
        // When dataList or the group fails Utils.isnotNull, the window still opens, just without
        // rows.
        if (Utils.isnotNull(dataList)) {
            if (Utils.isnotNull(radioGroup)) {
                radioGroup.removeAllViews();
                for (int i = 0, length = dataList.size(); i < length; i++) {
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = 15;
                    RadioButton rb = (RadioButton) layoutInflater.inflate(R.layout.item_filter, null);
                    // name and key are chosen by the element's runtime type, so one call may mix
                    // the supported types.
                    if (dataList.get(i) instanceof RegionEntity) {
                        RegionEntity re = (RegionEntity) dataList.get(i);
                        name = re.getName();
                        key = re.getRegion();
                    } else if (dataList.get(i) instanceof SceneryType) {
                        SceneryType st = (SceneryType) dataList.get(i);
                        name = st.getName();
                        key = st.getSkey();
                    } else if (dataList.get(i) instanceof ResourceEntity) {
                        ResourceEntity re = (ResourceEntity) dataList.get(i);
                        name = re.getName();
                        key = re.getKey();
                    } else if (dataList.get(i) instanceof GuideTypeEntity) {
                        GuideTypeEntity gte = (GuideTypeEntity) dataList.get(i);
                        gte.toString();
                        name = gte.getName();
                        key = gte.getCode();
                    } else {
                        // An element of any other type ends the method here, before
                        // showAsDropDown, so no window appears and the screen stays dimmed at 0.7.
                        return;
                    }

                    // A name failing Utils.isnotNull leaves the row's layout text unchanged, but
                    // the key is still set as its tag.
                    if (Utils.isnotNull(name)) {
                        rb.setText(name);
                    }
                    rb.setTag(key);//设置tag
                    if (gravity == 1) {
                        rb.setGravity(Gravity.LEFT);
                    } else if (gravity == 2) {
                        rb.setGravity(Gravity.CENTER);
                    }
                    // A row starts checked when its tag's string form equals value. A null key
                    // becomes "null" through String.valueOf, so it matches only the text "null".
                    rb.setChecked(String.valueOf(rb.getTag()).equals(value));
                    // Ids are Constant.ID plus the index, which lets onCheckedChanged find the
                    // checked button by id.
                    rb.setId(Constant.ID + i);
                    radioGroup.addView(rb, params);
                }
                // The listener is attached after all rows are added, so the initial setChecked
                // calls above do not report a pick.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Looks the checked button up by the id given to it in the loop.
                        RadioButton radioButton = group.findViewById(checkedId);
                        if (Utils.isnotNull(callBack)) {
                            // Text is trimmed before reporting; the tag is turned into a string,
                            // and the third value is always "".
                            callBack.windowCallBack(radioButton.getText().toString().trim(), radioButton.getTag() + "", "");
                            setWindowAlpha(1f);
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        }
        // Shown last, after the rows exist, so the drop-down is measured with its content.
        popupWindow.showAsDropDown(v);
    }

    /**
     * Sets the alpha of the whole window of the activity held in IApplication, not of the popup.
     * Passing 0.7f fades the page behind a popup and 1f restores it, so each dimming call needs a
     * matching restore, usually in a dismiss listener.
     */
    public static void setWindowAlpha(float alpha) {
        // 设置当前窗口透明度
        WindowManager.LayoutParams params = IApplication.getInstance().mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        IApplication.getInstance().mActivity.getWindow().setAttributes(params);
    }

    /**
     * Bottom sheet of booking notes. Each section is shown only when its text passes
     * Utils.isnotNull. feeExclude is rendered as HTML, reservationKnow and enterLimit go through
     * Utils.deleteHtmlImg, and the rest are plain text.
     */
    public static void PayInfoWindow(View v, String refundInfo, String feeInfo, String feeExclude, String reservationKnow, String enterLimit, String refundRule) {
        // Dims the page; the dismiss listener brings it back to full opacity.
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.include_pay_info_scenery, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        // Sections only turn visible when their text passes Utils.isnotNull; empty ones keep the
        // visibility set by include_pay_info_scenery.
        if (Utils.isnotNull(refundInfo)) {
            contentView.findViewById(R.id.ll_pay_info_refund).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pay_info_refund)).setText(refundInfo);
        }
        if (Utils.isnotNull(feeInfo)) {
            contentView.findViewById(R.id.ll_pay_info_feel).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pay_info_feel)).setText(feeInfo);
        }
        if (Utils.isnotNull(feeExclude)) {
            contentView.findViewById(R.id.ll_pay_info_exclude).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pay_info_exclude)).setText(Html.fromHtml(feeExclude));
        }
        if (Utils.isnotNull(reservationKnow)) {
            contentView.findViewById(R.id.ll_pay_info_remind).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pay_info_remind)).setText(Utils.deleteHtmlImg(reservationKnow));
        }
        if (Utils.isnotNull(enterLimit)) {
            contentView.findViewById(R.id.ll_pay_info_sign_limit).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pay_info_sign_limit)).setText(Utils.deleteHtmlImg(enterLimit));
        }
        if (Utils.isnotNull(refundRule)) {
            contentView.findViewById(R.id.ll_pay_info_refund_rule).setVisibility(View.VISIBLE);
            ((TextView) contentView.findViewById(R.id.tv_pay_info_refund_rule)).setText(refundRule);
        }
        // Shown anchored to the bottom of the screen, using v only to find its window.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Small price bubble centred above v showing title and "￥money x num", for example "￥25 x 2".
     * It is dismissed by an outside tap, which restores the page alpha.
     */
    public static void PayInfoDetailWindow(View v, String title, String money, String num) {
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.include_pay_info, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size before it
        // is shown; that size is used to position it.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        ((TextView) contentView.findViewById(R.id.tv_pay_info_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_pay_info_sum_price)).setText("￥" + money + " x " + num);
        v.getLocationOnScreen(location);
        // Centres the popup over v and places its bottom edge at v's top. Example: v at (100, 800)
        // and 200 wide, popup 300 by 150, gives x = 100 + 100 - 150 = 50 and y = 800 - 150 = 650.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2, location[1] - height);
    }

    /**
     * Ticket-notes bottom sheet with refund info, price inclusions and usage notes. Each section
     * is shown when its text passes Utils.isnotNull and hidden otherwise, and the usage notes pass
     * through Utils.deleteHtmlImg before display.
     */
    public static void PayInfoKnowWindow(View v, String info, String priceinclude, String useknow) {
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.item_ticket_buy, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(0, 0);
        contentView.getMeasuredWidth();
        contentView.getMeasuredHeight();
        int[] location = new int[2];
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.ll_tui);
        TextView tvDes = (TextView) contentView.findViewById(R.id.tv_tui);
        // Unlike PayInfoWindow, each section is set both ways here, so the result does not depend
        // on the layout's default visibility.
        if (Utils.isnotNull(info)) {
            ll.setVisibility(View.VISIBLE);
            tvDes.setText(info);
        } else {
            ll.setVisibility(View.GONE);
        }
        LinearLayout llOne = (LinearLayout) contentView.findViewById(R.id.ll_price);
        TextView tvOne = (TextView) contentView.findViewById(R.id.tv_pricehave);
        if (Utils.isnotNull(priceinclude)) {
            tvOne.setText(priceinclude);
            llOne.setVisibility(View.VISIBLE);
        } else {
            llOne.setVisibility(View.GONE);
        }
        LinearLayout llTwo = (LinearLayout) contentView.findViewById(R.id.ll_desc);
        TextView tvTwo = (TextView) contentView.findViewById(R.id.tv_use_decribe);
        if (Utils.isnotNull(useknow)) {
            tvTwo.setText(Utils.deleteHtmlImg(useknow));
            llTwo.setVisibility(View.VISIBLE);
        } else {
            llTwo.setVisibility(View.GONE);
        }
        v.getLocationOnScreen(location);
        // Anchored to the bottom of the screen; v's measured size and screen location do not
        // affect the placement.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Product option sheet: a banner of product images, a three-column grid of SKU tags, a
     * quantity stepper bounded by the current SKU, and add-to-cart and buy-now buttons. Tag taps
     * flip the SKU objects' selected flags in data itself, so the choice persists in the caller's
     * bean after the sheet closes.
     */
    public static void showProductCategory(View view, final SpecialtyDetailBean data, final onAddCarListener listener) {
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.popup_product_categories, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        final TextView tvSelect = contentView.findViewById(R.id.tv_selected);
        RecyclerView rvSize = contentView.findViewById(R.id.nrv_1);
        final TextView tvSize = contentView.findViewById(R.id.tv_component);
        final TextView tv_num = contentView.findViewById(R.id.tv_num);
        ImageView addNum = contentView.findViewById(R.id.tv_add);
        ImageView reducedNum = contentView.findViewById(R.id.tv_reduce);
        addNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limits come from the selected SKU, or the first one when none is selected.
                // tv_num must hold an integer string or parseInt throws NumberFormatException.
                int maxNum = selectedSku(data).getMaxBuyNum();
                // The count moves by one per tap and is blocked only when it equals the limit. For
                // example, with maxBuyNum 5, a display of 4 becomes 5, and a further tap shows the
                // "maximum reached" toast.
                if (Integer.parseInt(tv_num.getText().toString()) == maxNum) {
                    ShowToast.showText("已达最大购买数量");
                } else {
                    int curr = Integer.parseInt(tv_num.getText().toString()) + 1;
                    tv_num.setText(curr + "");
                }
            }
        });
        reducedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int minNum = selectedSku(data).getMinBuyNum();
                // Mirrors the add button with minBuyNum: a display of 1 with a minimum of 1 shows
                // the "minimum reached" toast instead of going lower.
                if (Integer.parseInt(tv_num.getText().toString()) == minNum) {
                    ShowToast.showText("已达最小购买数量");
                } else {
                    int curr = Integer.parseInt(tv_num.getText().toString()) - 1;
                    tv_num.setText(curr + "");
                }
            }
        });
        final TextView tvPrice = contentView.findViewById(R.id.tv_price);
        TextView addCar = contentView.findViewById(R.id.tv_add_shopping_cart);
        TextView buyNow = contentView.findViewById(R.id.tv_buy_immediately);
        Banner banner = contentView.findViewById(R.id.banner);
        // 轮播图
        banner.setImageLoader(new GlideImageLoader());
        final List<String> banners = new ArrayList<>();
        // Uses each product image's large URL; with no images, a single default drawable id keeps
        // the banner from being empty.
        if (data.getProducts().getProductImages().size() > 0) {
            for (int i = 0; i < data.getProducts().getProductImages().size(); i++) {
                banners.add(data.getProducts().getProductImages().get(i).getLarge());
            }
            banner.setImages(banners);
        } else {
            List<Integer> defaultImages = new ArrayList<>();
            defaultImages.add(com.dravevel.guide.R.mipmap.banner_default);
            banner.setImages(defaultImages);
        }
        // A delay of Integer.MAX_VALUE means the banner does not flip pages on its own in
        // practice, leaving paging to the user.
        banner.setDelayTime(Integer.MAX_VALUE);
        banner.start();

        // getSpecific must be non-null. The values "规格" (size) and "口味" (flavour) set the heading;
        // any other value keeps the layout text.
        if (data.getProducts().getSpecific().equals("规格")) {
            tvSize.setText("选择分量：");
        }
        if (data.getProducts().getSpecific().equals("口味")) {
            tvSize.setText("选择口味");
        }
        new FlowLayoutManager();
        // Tags are laid out three per row in a grid.
        rvSize.setLayoutManager(new GridLayoutManager(IApplication.getInstance().mActivity, 3));
        final BaseQuickAdapter tagAdapter = new BaseQuickAdapter<SpecialtyDetailBean.ProductsBean.SkuBean, BaseViewHolder>(R.layout.item_tag4, data.getProducts().getSku()) {
            @Override
            protected void convert(BaseViewHolder helper, SpecialtyDetailBean.ProductsBean.SkuBean item) {
                // Binding the selected SKU also fills the header with its title and price and
                // passes the title to listener.setSelected. The header therefore refreshes
                // whenever the selected row is rebound, and stays on the layout text if no SKU is
                // selected.
                if (item.isSelected()) {
                    helper.setBackgroundRes(R.id.tag, R.drawable.shape_search_main);
                    helper.setTextColor(R.id.tag, IApplication.getInstance().mActivity.getResources().getColor(R.color.white));
                    tvSelect.setText(item.getTitle());
                    tvPrice.setText("￥" + item.getPrice());
                    listener.setSelected(tvSelect.getText().toString());
                } else {
                    helper.setBackgroundRes(R.id.tag, R.drawable.shape_search);
                    helper.setTextColor(R.id.tag, IApplication.getInstance().mActivity.getResources().getColor(com.dravevel.guide.R.color.text_black));
                }
                helper.setText(R.id.tag, item.getTitle());
            }
        };
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped SKU as selected, then rebinds every row so colours and the
                // header follow the new choice.
                for (int i = 0; i < data.getProducts().getSku().size(); i++) {
                    if (i == position) {
                        data.getProducts().getSku().get(i).setSelected(true);
                    } else {
                        data.getProducts().getSku().get(i).setSelected(false);
                    }
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
        rvSize.setAdapter(tagAdapter);

        addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // spec is the specification of the last selected SKU, or "" when none is; the
                // count text is passed as shown.
                String spec = "";
                for (int i = 0; i < data.getProducts().getSku().size(); i++) {
                    if (data.getProducts().getSku().get(i).isSelected()) {
                        spec = data.getProducts().getSku().get(i).getSpecification();
                    }
                }
                listener.addcar(spec, tv_num.getText().toString());
                popupWindow.dismiss();
            }
        });
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nowBuy is called for each selected SKU, normally one. With none selected,
                // nothing is reported, but the sheet still closes.
                for (int i = 0; i < data.getProducts().getSku().size(); i++) {
                    if (data.getProducts().getSku().get(i).isSelected()) {
                        listener.nowBuy(data.getPid() + "", data.getProducts().getSku().get(i).getSpecification(), data.getProducts().getLogo(), data.getProducts().getRefundInfo(), tv_num.getText().toString());
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns the first SKU whose selected flag is set, or the first SKU otherwise. An empty SKU
     * list throws IndexOutOfBoundsException at get(0).
     */
    private static SpecialtyDetailBean.ProductsBean.SkuBean selectedSku(SpecialtyDetailBean data) {
        for (SpecialtyDetailBean.ProductsBean.SkuBean sku : data.getProducts().getSku()) {
            if (sku.isSelected()) {
                return sku;
            }
        }
        return data.getProducts().getSku().get(0);
    }

    /**
     * Read-only sheet of product facts: production and stock dates, brand, origin area, licence
     * number, factory and contact. The close button and outside taps both end it.
     */
    public static void showProductParameter(View view, SpecialtyDetailBean.ProductsBean item) {
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.popup_product_params, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        TextView time_c = contentView.findViewById(R.id.tv_produce_date);
        TextView time_p = contentView.findViewById(R.id.tv_purchase_date);
        TextView brand = contentView.findViewById(R.id.tv_brand);
        TextView price_o = contentView.findViewById(R.id.tv_price_of_origin);
        TextView licenseNo = contentView.findViewById(R.id.tv_license_No);
        TextView factoryName = contentView.findViewById(R.id.tv_factory_name);
        TextView contactWay = contentView.findViewById(R.id.tv_contact_way);
        TextView close = contentView.findViewById(R.id.tv_close);
        time_c.setText(item.getProduceDate());
        time_p.setText(item.getInStockDate());
        brand.setText(item.getSpecialtyBrand());
        // The origin field is filled from getAreaCity.
        price_o.setText(item.getAreaCity());
        licenseNo.setText(item.getLicenseNo());
        factoryName.setText(item.getFactoryName());
        contactWay.setText(item.getContactWay());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets alpha before dismissing; the dismiss listener sets it again, which leaves
                // the same result.
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Bottom sheet listing after-sale services, each with a name and a memo rendered from HTML
     * through Html.fromHtml.
     */
    public static void showProductAfterSale(View view, ArrayList<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean> list) {
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.popup_after_sale, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        BaseQuickAdapter afterSaleAdapter = new BaseQuickAdapter<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean, BaseViewHolder>(R.layout.item_after_sale2, list) {
            @Override
            protected void convert(BaseViewHolder helper, SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean item) {
                helper.setText(R.id.tv_after_sales_name, item.getAfterSaleName());
                helper.setText(R.id.tv_after_sales_memo, Html.fromHtml(item.getAfterSaleMemo()));
            }
        };
        RecyclerView rvAfterSale = contentView.findViewById(R.id.rv_after_sale);
        rvAfterSale.setLayoutManager(new LinearLayoutManager(IApplication.getInstance().mActivity, LinearLayoutManager.VERTICAL, false));
        rvAfterSale.setAdapter(afterSaleAdapter);
        TextView close = contentView.findViewById(R.id.tv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Room booking sheet: room name, a feature line from the room type bean, the daily price,
     * refund and usage notes, and room images. The order button opens ScenicOrderEditActivity with
     * the product id, payType 1 and the two dates; the sheet stays open behind it.
     */
    public static void showHotelOrder(View view, final HotelProductBean.ProductsBean item, HotelProductBean bean,
                                      final Activity ctx, final String date1, final String date2) {
        setWindowAlpha(0.7f);
        contentView = LayoutInflater.from(IApplication.getInstance().mActivity).inflate(R.layout.popup_hotel_order, null, false);
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));//加了这句点击消失才有效
        popupWindow.setOutsideTouchable(true);//设置点外部可以消失
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        TextView orderName = contentView.findViewById(R.id.tv_order_name);
        TextView hotelFeature = contentView.findViewById(R.id.tv_hotel_feature);
        TextView price = contentView.findViewById(R.id.tv_price);
        TextView order = contentView.findViewById(R.id.tv_order);
        Banner banner = contentView.findViewById(R.id.banner);

        RecyclerView nrv = contentView.findViewById(R.id.rv_hotel_fee_include);

        orderName.setText(item.getName());
        // Example: acreage 30, bed type "Twin" and window "Yes" give "30㎡ · Twin · Yes".
        hotelFeature.setText(bean.getAcreage() + "㎡ · " + bean.getBedType() + " · " + bean.getWindow());
        price.setText("￥" + item.getDayPrice());
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The product id is sent as a string under "id", and the dates as given, under
                // "startTime" and "endTime".
                bundle.putString("id", item.getProductId() + "");
                bundle.putInt("payType", 1);
                bundle.putString("startTime", date1);
                bundle.putString("endTime", date2);
                Utils.goToOtherClass(ctx, ScenicOrderEditActivity.class, bundle);
            }
        });
        List<HotelOrderBean> mData = new ArrayList<>();
        // getRefundRule and getRemind must be non-null. Each note row is added only when its text
        // is not "", so the list may end up empty.
        if (!item.getRefundRule().equals("")) {
            HotelOrderBean refundRule = new HotelOrderBean();
            refundRule.setName("退款规则");
            refundRule.setMemo(item.getRefundRule());
            mData.add(refundRule);
        }
        if (!item.getRemind().equals("")) {
            HotelOrderBean useNote = new HotelOrderBean();
            useNote.setName("使用说明");
            useNote.setMemo(item.getRemind());
            mData.add(useNote);
        }

        BaseQuickAdapter hotelOrderAdapter = new BaseQuickAdapter<HotelOrderBean, BaseViewHolder>(R.layout.item_after_sale2, mData) {
            @Override
            protected void convert(BaseViewHolder helper, HotelOrderBean item) {
                helper.setText(R.id.tv_after_sales_name, item.getName());
                helper.setText(R.id.tv_after_sales_memo, item.getMemo());
            }
        };
        nrv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        nrv.setAdapter(hotelOrderAdapter);
        // A PopupWindow keeps one dismiss listener, so this one replaces the listener set above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });

        banner.setImageLoader(new GlideImageLoader());
        // Uses the room type images when there are any, otherwise a single default drawable.
        if (bean.getRoomTypeImages().size() > 0) {
            banner.setImages(bean.getRoomTypeImages());
        } else {
            List<Integer> images = new ArrayList<>();
            images.add(com.dravevel.guide.R.mipmap.banner_default);
            banner.setImages(images);
        }
        banner.start();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Three-value result used by several windows: LocationWindow sends (dis, latlng, reg), the
     * hotel filters send (serviceId, bed value, breakfast value), and CommomPopupWindow sends
     * (text, tag, ""). windowDismiss fires each time the window closes, including right after a
     * result.
     */
    public interface WindowCallBack {
        void windowCallBack(String value1, String value2, String value3);

        void windowDismiss();
    }

    /**
     * Result of the list drop-downs: the picked item's key and its row position, followed by
     * windowDismiss when the window closes.
     */
    public interface WindowCallBack2 {
        void windowCallBack(String value, int position);

        void windowDismiss();
    }

    /**
     * Answer from kindlyReminderWindow: 0 for sure, 1 for cancel.
     */
    public interface WindowBack {
        void windowBack(int send);
    }

    /**
     * Callbacks from showProductCategory: addcar receives the chosen specification and count text,
     * nowBuy receives product id, specification, logo, refund info and count, and setSelected
     * receives the title of the SKU shown as selected.
     */
    public interface onAddCarListener {
        void addcar(String spec, String num);

        void nowBuy(String pid, String specification, String logo, String refundInfo, String quantity);


        void setSelected(String value);
    }
}
