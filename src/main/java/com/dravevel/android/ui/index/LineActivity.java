/*
 * Shows a paged list of line products fetched from the server, each row with name, departure city,
 * score, price, first image and feature tags; tapping a row opens a detail screen or a web page.
 * getData is the single fetch path: it sends the current page, page size, search keyword, day
 * count, theme and region code. Each trigger (first load, pull-to-refresh, load-more, the search
 * key, a filter pick, reload) first sets page and the filter fields, then calls it. Page 1
 * replaces lineList and later pages append to it. Day and theme options are fetched on first use
 * and kept in dayList and themeList, each headed by an unrestricted entry with an empty code.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * 线路列表
 *
 */
public class LineActivity extends BaseActivity implements PullDownView.OnPullDownListener, View.OnKeyListener {

    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;
    @BindView(R.id.pullLine)
    PullDownView pullLine;
    @BindView(R.id.animatorLine)
    ViewAnimator animatorLine;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @BindView(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @BindView(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.line_list_search)
    CenterDrawableEdittext lineListSearch;
    @BindView(R.id.line_ll_filter)
    LinearLayout lineLlFilter;
    @BindView(R.id.filter_line_address)
    CenterDrawableTextView filterLineAddress;
    @BindView(R.id.filter_line_day)
    CenterDrawableTextView filterLineDay;
    @BindView(R.id.filter_line_theme)
    CenterDrawableTextView filterLineTheme;
    @BindView(R.id.activity_line)
    LinearLayout activityLine;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.ib_collection)
    ImageButton ibCollection;


    private String title = "";
    /**
     * One-based page index sent to the server. It is reset to 1 by refresh, search, a filter pick
     * and reload, and incremented by onMore. getData also reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * Page size sent with every request, so each call asks for up to 10 rows.
     */
    private int limitPage = 10;
    /**
     * The same list object is handed to lineAdapter, so changes here show only after
     * notifyDataSetChanged. It is cleared only when a page-1 request succeeds.
     */
    private List<LineEntity> lineList = new ArrayList<>();//数据源
    private CommonAdapter<LineEntity> lineAdapter;
    private ListView listView;//列表
    private List<RegionEntity> regionList = new ArrayList<>(); //区域列表
    private String regions[] = null;
    /**
     * Label of the chosen area. Only region, the code, goes into the request.
     */
    private String address = "";//地区
    /**
     * Region code sent to getData; empty until an area is picked in the popup.
     */
    private String region = "";//选中的区域

    /**
     * Day-count options, cached after the first successful fetch so later opens reuse them.
     */
    private List<ResourceEntity> dayList = new ArrayList<>();
    /**
     * Day-count code sent to getData; empty means no restriction, and type 1 fixes it to "1".
     */
    private String days = "";

    private List<ResourceEntity> themeList = new ArrayList<>();
    /**
     * Theme code sent to getData; empty means no restriction.
     */
    private String theme = "";
    /**
     * Search keyword sent to getData. It is changed only by the search key in onKey, not by filter
     * picks.
     */
    private String name = "";
    /**
     * Read from the launching intent; 1 locks the day filter and hides the filter bar.
     */
    private int type = 0;
    /**
     * Loading dialog, created on the first loading() call and reused afterwards.
     */
    private AlertDialog alertDialog=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化
     */
    public void initView() {
        // The area filter is hidden for the two listed city names, so those cities never send a
        // region code.
        if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
            filterLineAddress.setVisibility(View.GONE);
        } else {
            filterLineAddress.setVisibility(View.VISIBLE);

        }
        address = Config.CITY_NAME;
        RegionEntity area = new RegionEntity();
        regionList.add(area);
        area.setName(address);
        // The list view belongs to the pull-down container, and setDataAdapter relies on this
        // field being set first.
        listView = pullLine.getListView();
        pullLine.setOnPullDownListener(this);
        // The footer stays hidden until a response reports more pages.
        pullLine.setHideFooter();
        lineListSearch.setOnKeyListener(this);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        // With type 1 the request always carries days "1", and hiding the bar stops the user from
        // changing it.
        if (type == 1) {
            days = "1";
            lineLlFilter.setVisibility(View.GONE);
        }
        includeTitleTv.setText(title);
        // The adapter must exist before getData, because the success callback notifies
        // lineAdapter.
        setDataAdapter();
        getData();
    }

    /**
     * 设置线路适配器
     */
    public void setDataAdapter() {
        // convert runs for every row shown, including recycled rows, so each branch below sets
        // every view it touches.
        lineAdapter = new CommonAdapter<LineEntity>(this, lineList, R.layout.item_line_list) {
            @Override
            public void convert(ViewHolder helper, final LineEntity line) {
                // Price is hidden for the four listed city names. The city never changes while the
                // app runs, so all rows stay consistent without re-showing it.
                if (Config.CITY_NAME.equals("河北") || Config.CITY_NAME.equals("承德") || Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {//是否显示价格
                    helper.setVisible(R.id.item_line_ll_price, false);
                }
                helper.setText(R.id.item_line_name, line.getProductName());
                helper.setText(R.id.item_line_address, " / 从" + line.getLineCity() + "出发");
                helper.setText(R.id.item_line_score, line.getCommentLevel() + "分");
                helper.setText(R.id.item_line_price, line.getMinSellPrice() + "");

                // Only the first image is used. The two listed cities show it in a separate image
                // view and hide the default one.
                if (line.getProductImages() != null && line.getProductImages().size() > 0) {
                    if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
                        helper.getView(R.id.item_line_img_wlmq).setVisibility(View.VISIBLE);
                        helper.getView(R.id.item_line_img).setVisibility(View.GONE);
                        Glide.with(LineActivity.this).load(line.getProductImages().get(0).getSource())
                                .placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) helper.getView(R.id.item_line_img_wlmq));
                    } else {
                        helper.getView(R.id.item_line_img_wlmq).setVisibility(View.GONE);
                        helper.getView(R.id.item_line_img).setVisibility(View.VISIBLE);
                        Glide.with(LineActivity.this).load(line.getProductImages().get(0).getSource())
                                .placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) helper.getView(R.id.item_line_img));
                    }
                } else {
                    // With no images, both views load null so the default banner replaces whatever
                    // a recycled row showed.
                    Glide.with(LineActivity.this).load((String) null)
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) helper.getView(R.id.item_line_img_wlmq));
                    Glide.with(LineActivity.this).load((String) null)
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) helper.getView(R.id.item_line_img));
                }

                // Features are split on single spaces, so "A B" gives tags A and B. Two spaces in
                // a row would give an empty tag.
                if (Utils.isnotNull(line.getFeature())) {
                String strs[] = line.getFeature().split(" ");
                if (Utils.isnotNull(strs)) {
                    List<String> markList = new ArrayList<>();
                    for (int i = 0; i < strs.length; i++) {
                        markList.add(strs[i]);

                    }
                    setFeatureTagAdapter((RecyclerView)helper.getView(R.id.recyclerView_line_list_tag), markList);
                }
                } else {
                    // An empty list still sets an adapter, clearing tags left over from a recycled
                    // row.
                    setFeatureTagAdapter((RecyclerView)helper.getView(R.id.recyclerView_line_list_tag), new ArrayList<String>());
                }
                helper.setOnClickListener(R.id.item_line_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For the two listed cities, a line with source "2" and a forward id opens
                        // a web page built from that id. Every other line opens the detail screen
                        // with productId as a string under "id".
                        if((Config.CITY_NAME.equals("乌鲁木齐")||Config.CITY_NAME.equals("南充"))&&line.getSource().equals("2")&&Utils.isnotNull(line.getForwardId())){
                            String routeUrl="https://m.ctrip.com/webapp/activity/dest/t"+line.getForwardId()+".html?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&popup=close&autoawaken=close";
                            Bundle bundle = new Bundle();
                            bundle.putString("CONTENT", routeUrl);
                            bundle.putString("tag","精品线路");
                            Utils.goToOtherClass(LineActivity.this, WebActivity.class, bundle);
                        } else  {
                            Intent intent = new Intent(LineActivity.this, RouteDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(line.getProductId()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        listView.setAdapter(lineAdapter);

    }


    /**
     * 线路列表
     */
    public void getData() {
        // Page numbers and filters travel as strings. Empty filter strings stand for no
        // restriction.
        RequestData.getLineList(page + "", limitPage + "", name, days, theme, region,new HttpCallBack<LineEntity>(LineEntity.class, this) {
            @Override
            public void success(HttpResultBean<LineEntity> result) {
                // The list view is shown first; branches below may switch to child 1, the no-data
                // view.
                animatorLine.setDisplayedChild(0);
                // Page 1 ends the refresh animation and drops old rows before adding new ones.
                // Later pages end the load-more state and keep the existing rows.
                if (page == 1) {
                    pullLine.RefreshComplete();
                    lineList.clear();
                } else {
                    pullLine.notifyDidMore();
                }
                if (result.getDatas().size() > 0) {
                    // This local page shadows the page field. The footer stays only while current
                    // page is below total page; for example, page 2 of 3 shows it and page 3 of 3
                    // hides it.
                    HttpResultBean.PageBean page = result.getPage();
                    if (page.getCurrPage() >= page.getTotalPage()) {
                        pullLine.setHideFooter();//隐藏脚布局
                    } else {
                        pullLine.setShowFooter();//显示脚布局
                    }
                    for (LineEntity item : result.getDatas()) {
                        lineList.add(item);
                    }
                    lineAdapter.notifyDataSetChanged();
                } else {
                    // An empty response on any page switches to the no-data view.
                    animatorLine.setDisplayedChild(1);
                }
            }

            @Override
            public void error(String result) {
                // Failures end whichever pull state is running, so the list does not stay stuck in
                // refresh or load-more.
                if (page == 1) {
                    pullLine.RefreshComplete();
                } else {
                    pullLine.notifyDidMore();
                }
                animatorLine.setDisplayedChild(1);

            }
        });

    }


    /**
     * Each filter button toggles its own selected state and clears the other two, so at most one
     * filter is highlighted when its popup opens.
     */
    @OnClick({R.id.include_title_ib_left, R.id.filter_line_address, R.id.filter_line_day, R.id.filter_line_theme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.filter_line_address:
                filterLineAddress.setSelected(!filterLineAddress.isSelected());
                if (filterLineAddress.isSelected()) {
                    filterLineDay.setSelected(false);
                    filterLineTheme.setSelected(false);
                    // The region list is app-wide. When it holds one entry or fewer, a region
                    // fetch is started, and the popup opens at once with the current list.
                    if (IApplication.regionList.size() <= 1) {
                        RequestData.getSiteRegions();
                    }
                    setWindow(lineLlFilter,IApplication.getInstance().regionList, region, 1);
                }
                break;
            case R.id.filter_line_day:
                filterLineDay.setSelected(!filterLineDay.isSelected());
                if (filterLineDay.isSelected()) {
                    filterLineAddress.setSelected(false);
                    filterLineTheme.setSelected(false);
                    // On first open the days are fetched, and the popup then opens from the
                    // success callback instead of here.
                    if (dayList.size()<1) {
                        getLineDays();//线路天数
                    } else {
                        setWindow(lineLlFilter, dayList, days, 2);
                    }
                }
                break;
            case R.id.filter_line_theme:
                filterLineTheme.setSelected(!filterLineTheme.isSelected());
                if (filterLineTheme.isSelected()) {
                    filterLineAddress.setSelected(false);
                    filterLineDay.setSelected(false);
                    // Same pattern as days: fetch once, then reuse the cached themes.
                    if (themeList == null || themeList.size() < 1) {
                        getLineThemeType();//线路主题
                    } else {
                        setWindow(lineLlFilter, themeList, theme, 3);
                    }
                }
                break;
        }
    }


    /**
     * 获取线路天数
     */
    public void getLineDays() {
        RequestData.getLineDays(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The popup opens only when code is 0 and datas is non-empty. A failed or
                    // empty response opens nothing.
                    if (obj.getInt("code") == 0 && obj.getJSONArray("datas").length() > 0) {
                        JSONArray jsonArray = obj.getJSONArray("datas");
                        // Clearing first keeps a repeated fetch from duplicating entries.
                        dayList.clear();
                        ResourceEntity item = new ResourceEntity("不限", "");
                        dayList.add(item);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj1 = jsonArray.getJSONObject(i);
                            // Label adds the day suffix while the code stays raw; for example,
                            // days "3" gives label "3天" and code "3".
                            ResourceEntity entity = new ResourceEntity(obj1.getString("days") + "天", obj1.getString("days"));
                            dayList.add(entity);
                        }
                        setWindow(lineLlFilter, dayList, days, 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 获取线路主题
     */
    public void getLineThemeType() {
        // Unlike getLineDays, this shows the loading dialog, which onFinished closes.
        loading();
        RequestData.getLintThemeType(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("游玩主题---" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // Themes are read from data.lineTypes, and each entry uses lineType as both
                    // label and code.
                    if (obj.getInt("code") == 0 && obj.getJSONObject("data").getJSONArray("lineTypes").length() > 0) {
                        JSONArray jsonArray = obj.getJSONObject("data").getJSONArray("lineTypes");
                        themeList.clear();
                        ResourceEntity item = new ResourceEntity("不限", "");
                        themeList.add(item);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj1 = jsonArray.getJSONObject(i);
                            ResourceEntity entity = new ResourceEntity(obj1.getString("lineType"), obj1.getString("lineType"));
                            themeList.add(entity);
                        }
                        setWindow(lineLlFilter, themeList, theme, 3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }


    /**
     * 设置弹窗
     */
    public void setWindow(View view, List<?> list, String code, final int filterType) {
        // The current code is passed in so the popup receives the active choice. filterType tells
        // the callback which field to update.
        CommonWindow.CommomPopupWindow(view, list, code, 1, new CommonWindow.WindowCallBack() {
            @Override
            public void windowCallBack(String name, String code, String v1) {
                LogUtil.e(name + code);
                // Any new filter value changes the result set, so paging restarts from the first
                // page.
                page = 1;
                // Cases 1, 2 and 3 store the picked code into region, days or theme, and show the
                // picked label on the button. The name parameter shadows the keyword field, so the
                // search keyword is kept.
                switch (filterType) {
                    case 1://地区
                        region = code;
                        address = name;
                        filterLineAddress.setText(name);
                        filterLineAddress.setSelected(false);
                        break;
                    case 2://天数
                        days = code;
                        filterLineDay.setText(name);
                        filterLineDay.setSelected(false);
                        break;
                    case 3://主题
                        theme = code;
                        filterLineTheme.setText(name);
                        filterLineTheme.setSelected(false);
                        break;
                }
                // The new fetch combines the changed filter with all the others that are still
                // set.
                getData();
            }

            @Override
            public void windowDismiss() {
                // Closing the popup without a pick still clears every filter highlight.
                filterLineAddress.setSelected(false);
                filterLineDay.setSelected(false);
                filterLineTheme.setSelected(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so the success callback replaces the list.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Load-more asks for the next page, which the success callback appends.
        page++;
        getData();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The keyword is read on every key event, but it is used only when a search runs.
        String keyword = lineListSearch.getText().toString().trim();
        // Only ACTION_DOWN is handled, so one press runs one search rather than a second one on
        // key-up. Returning true consumes the key; any other key falls
        // through to normal editing.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A search restarts paging and replaces the keyword. An empty box clears the keyword
            // and lists everything under the current filters.
            page = 1;
            name = keyword;
            getData();
            Utils.disMissKeyBorad();
            return true;
        }
        return false;
    }

    /**
     * 加载出错页面的重新加载事件
     */
    public void onClick() {
        // Reload keeps the current keyword and filters and fetches page 1 again.
        page = 1;
        getData();
    }
    @Override
    public void loading() {
        // The dialog is built once and then reshown on later calls.
        if (alertDialog==null) {
            alertDialog= ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Expects loading() to have run first, since the dialog is created there.
        alertDialog.dismiss();
    }

    /**
     * Called on every row bind. It sets a fresh horizontal layout manager and adapter, one
     * item_tag3 view per string, so recycled rows never keep old tags.
     */
    private void setFeatureTagAdapter(RecyclerView recyclerView, List<String> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag3, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_label, item);

            }
        });
    }

}
