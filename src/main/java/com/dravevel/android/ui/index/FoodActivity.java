/*
 * Shows a pull-to-refresh list of either food entries (type 1) or strategy articles (types 2 and
 * 3), chosen once from the launching intent's type extra. initView reads the extras, builds the
 * matching adapter through setDataAdapter and requests page one. Later refresh, load-more,
 * search-key, region-filter, strategy-type and reload events reset or advance the shared page,
 * name, region and tag fields, then call getFoodData or getStrategyData again. Each response
 * handler clears its list on page 1 and appends otherwise, shows or hides the footer from the
 * server's totalPage, and switches the ViewAnimator between the list (child 0) and the no-data or
 * error view (child 1). One lazily created AlertDialog is shown by loading and closed by dismiss
 * around each request.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ActivityEntity;
import com.dravevel.android.entity.FoodEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MyRadioGroup;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Registers itself as the item-click, pull-down and key listener, so one instance handles list
 * taps, refresh and load-more gestures, and keys typed in the search box.
 */
public class FoodActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullDownView.OnPullDownListener, View.OnKeyListener {

    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.food_map)
    ImageView foodMap;
    @BindView(R.id.food_search)
    EditText foodSearch;
    @BindView(R.id.pull_list_food)
    PullDownView pullListFood;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.title_food)
    AlwaysMarqueeTextView titleFood;
    @BindView(R.id.title_strategy)
    CenterDrawableTextView titleStrategy;
    @BindView(R.id.animator_food)
    ViewAnimator animatorFood;
    @BindView(R.id.activity_food)
    LinearLayout activityFood;
    @BindView(R.id.rg_filter_region)
    MyRadioGroup rgFilterRegion;
    @BindView(R.id.rg_filter_strategy_type)
    MyRadioGroup rgFilterStrategyType;
    private String locationName = ""; //地区
    private String title = "";  //标题
    private String name = ""; //搜索内容
    /**
     * 1-based page sent to the server; every refresh, search, filter change and reload resets it
     * to 1, and onMore increases it by one.
     */
    private int page = 1;  //默认都是第一页数据
    /**
     * Page size, sent as a string with every list request.
     */
    private int limitPage = 10;
    /**
     * Region code sent with requests; it starts from Config.REGION, may be replaced by the
     * intent's region extra, is cleared for type 2 without state 1, and is set from the tag of the
     * checked region button.
     */
    private String region = ""; //筛选地区

    private ListView listView;
    private CommonAdapter<FoodEntity> foodAdapter;  //美食列表
    private List<FoodEntity> foodList = new ArrayList<>();
    private int type = 1 ; //1 美食，2、3 攻略
    /**
     * Strategy type id taken from the checked filter button; empty means no type filter, and only
     * getStrategyData sends it.
     */
    private String tag = "";
    private List<ActivityEntity> strategyList = new ArrayList<>();
    private CommonAdapter<ActivityEntity> strategyAdapter;  //攻略列表
    /**
     * Cached strategy types, each stored as a value and an id joined by a comma; null until
     * getStrategyTypeList succeeds, after which a title tap reuses it without a request.
     */
    private String[] strategyType = null;
    private int state = 0; // 为1时使用传入的地区
    private String channelCode = "yjgl"; //攻略频道
    /**
     * Shared loading dialog, created on first use by loading or getStrategyTypeList and reused for
     * every later request.
     */
    private AlertDialog alertDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Example: type 2 with state
     * 0 sends an empty region, while type 3 keeps the region passed in the intent.
     */
    public void initView() {
        region = Config.REGION;
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 1);
        state = getIntent().getIntExtra("state", 0);
        // For type 3, or when state is 1, the intent's region extra replaces Config.REGION;
        // getStringExtra yields null if that extra was not put.
        if (type == 3 || state == 1) {
            region = getIntent().getStringExtra("region");
        }
        // Food lists show the marquee title, and strategy lists show the tappable strategy title
        // that opens the type filter; any other type leaves both titles as the layout sets them.
        if (type == 1) {
            titleFood.setText(title);
            titleStrategy.setVisibility(View.GONE);
            titleFood.setVisibility(View.VISIBLE);
        } else if (type == 2 || type == 3) {
            titleStrategy.setText(title);
            titleStrategy.setVisibility(View.VISIBLE);
            titleFood.setVisibility(View.GONE);
        }
        // The ListView lives inside PullDownView, and its item taps are routed to onItemClick.
        listView = pullListFood.getListView();
        listView.setOnItemClickListener(this);
        // The footer starts hidden and reappears only when a response reports more pages than the
        // current one.
        pullListFood.setHideFooter();
        pullListFood.setOnPullDownListener(this);
        foodSearch.setOnKeyListener(this);
        rgFilterRegion.setOnCheckedChangeListener(filterItemCheckChange);
        rgFilterStrategyType.setOnCheckedChangeListener(filterItemCheckChange);
        // The adapter must exist before the first fetch, because the response handlers call
        // notifyDataSetChanged on it.
        setDataAdapter();
        if (type == 1) {
            getFoodData();
        } else if (type == 2 || type == 3) {
            // Strategy lists start with no region filter unless one was passed in the intent. A
            // region chosen later in the filter group replaces this value.
            if (type != 3 && state != 1) {
                region = "";
            }
            getStrategyData();
        }
    }

    /**
     * 设置数据适配器
     */
    public void setDataAdapter() {
        // Only the adapter for the current type is created and the other stays null, so any code
        // that touches foodAdapter or strategyAdapter must check type first. Each adapter wraps
        // the field list itself, so changing foodList or strategyList and then calling
        // notifyDataSetChanged redraws the rows.
        if (type == 1) {
            foodAdapter = new CommonAdapter<FoodEntity>(FoodActivity.this, foodList, R.layout.item_food_list) {
                @Override
                public void convert(ViewHolder holder, FoodEntity foodEntity) {
                    // Glide shows the default banner while the cover loads and again if loading
                    // fails.
                    Glide.with(FoodActivity.this).load(foodEntity.getCover())
                            .error(com.dravevel.guide.R.mipmap.banner_default)
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                            .into((ImageView) holder.getView(R.id.item_food_img));
                    holder.setText(R.id.item_food_name, foodEntity.getName());
                    holder.setText(R.id.item_food_content, foodEntity.getSummary());
                    // Prefixing an empty string turns the numeric comment count into text for
                    // setText.
                    holder.setText(R.id.item_food_comment_num, "" + foodEntity.getCommentNum());
                }
            };
            listView.setAdapter(foodAdapter);
        } else if (type == 2 || type == 3) {
            strategyAdapter = new CommonAdapter<ActivityEntity>(FoodActivity.this, strategyList, R.layout.item_strategy_list) {
                @Override
                public void convert(final ViewHolder holder, final ActivityEntity strategyEntity) {
                    Glide.with(FoodActivity.this).load(strategyEntity.getCover())
                            .error(com.dravevel.guide.R.mipmap.banner_default)
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                            .into((ImageView) holder.getView(R.id.item_strategy_img));
                    holder.setText(R.id.item_strategy_content, strategyEntity.getSummary());
                    holder.setText(R.id.item_give_point_strategy, strategyEntity.getGivepoint() + "点赞");
                    holder.setText(R.id.item_collection_strategy, strategyEntity.getViewCount() + "阅读");
                    // A givepointStatus of 1 means the article is already liked: the row shows the
                    // selected icon, and a tap sends an unlike instead of a like.
                    if (strategyEntity.getGivepointStatus() == 1) {
                        Glide.with(FoodActivity.this).load(R.mipmap.found_travel_guide_useless_select)
                                .into((ImageView) holder.getView(R.id.item_give_point_img));  //已点赞
                    } else {
                        Glide.with(FoodActivity.this).load(R.mipmap.found_travel_guide_useless)
                                .into((ImageView) holder.getView(R.id.item_give_point_img)); //未点赞
                    }
                    //攻略列表的点赞按钮
                    holder.setOnClickListener(R.id.item_give_point_ll, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the shared dialog; for an unlike, finish closes it, and after
                            // a like it closes when the reloaded list request finishes.
                            loading();
                            Log.e("点赞------" + strategyEntity.getGivepointStatus());
                            // The status is read at tap time, so the row's current state decides
                            // whether the request removes the like or adds one.
                            if (strategyEntity.getGivepointStatus() == 1) {  // 已点赞--- 再次点击取消点赞
                                RequestData.deleteEnshrine(Constant.DELETE_THUMB, "" + strategyEntity.getId(), new RequestService.HttpResponseListener() {
                                    @Override
                                    public void onResult(String result) {
                                        Log.e(result);
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            // Code 0 means success: the icon is reset at once, and
                                            // the list is requested again so counts and status
                                            // come from the server.
                                            if (jsonObject.getInt("code") == 0) {
                                                ShowToast.showText("取消点赞成功");
                                                Glide.with(FoodActivity.this).load(R.mipmap.found_travel_guide_useless)
                                                        .into((ImageView) holder.getView(R.id.item_give_point_img));
                                                getStrategyData();
                                            } else {
                                                ShowToast.showText("取消点赞失败，请稍后重试");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception ex) {

                                    }

                                    @Override
                                    public void finish() {
                                        dismiss();
                                    }
                                });
                            } else {  //未点赞 --- 点击点赞
                                // The like request sends the entity's theme, its title, the fixed
                                // activity source type and its id as a string.
                                RequestData.saveThumb(Constant.SAVE_THUMB, strategyEntity.getTheme(),
                                        strategyEntity.getTitle(), Constant.ACTIVITY_SOURCE_TYPE, "" + strategyEntity.getId(), new HttpCallBack() {

                                            @Override
                                            public void success(HttpResultBean result) {
                                                ShowToast.showText("点赞成功");
                                                Glide.with(FoodActivity.this).load(R.mipmap.found_travel_guide_useless_select)
                                                        .into((ImageView) holder.getView(R.id.item_give_point_img));
                                                getStrategyData();
                                            }

                                            @Override
                                            public boolean onCache(Object result) {
                                                return false;
                                            }

                                            // success and onSuccess apply the same update, so
                                            // whichever one the callback invokes marks the row
                                            // liked and refetches.
                                            @Override
                                            public void onSuccess(Object result) {
                                                ShowToast.showText("点赞成功");
                                                Glide.with(FoodActivity.this).load(R.mipmap.found_travel_guide_useless_select)
                                                        .into((ImageView) holder.getView(R.id.item_give_point_img));
                                                getStrategyData();
                                            }
                                        });
                            }
                        }
                    });
                    holder.setText(R.id.item_strategy_name, strategyEntity.getTitle());
                    // The recommend badge shows when getRecommended is 0 and is hidden for any
                    // other value.
                    if (strategyEntity.getRecommended() == 0) {
                        holder.setVisible(R.id.item_strategy_recommend, true);
                    } else {
                        holder.setVisible(R.id.item_strategy_recommend, false);
                    }
                }
            };
            listView.setAdapter(strategyAdapter);
        }
    }

    /**
     * 获取美食列表
     */
    public void getFoodData() {
        loading();
        // Sends the search name, page, page size and region; onCache returns false for every
        // cached result.
        RequestData.getFoodList(name, page + "", limitPage + "", region, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("美食列表----" + result);
                // Page 1 replaces the list and ends the refresh animation; later pages append and
                // end the load-more animation.
                if (page == 1) {
                    foodList.clear();
                    pullListFood.RefreshComplete();
                } else {
                    pullListFood.notifyDidMore();
                }
                // The footer is hidden first, so any failure below leaves it hidden; it reappears
                // only when totalPage exceeds page.
                pullListFood.setHideFooter();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // An empty datas array counts as no data, so an empty page-1 result shows
                    // child 1 over the now cleared list. Example: with totalPage 3, page 2 shows
                    // the footer and page 3 hides it.
                    if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                        animatorFood.setDisplayedChild(0);
                        JSONObject pageJson = jsonObject.getJSONObject("page");
                        JSONArray dataArray = jsonObject.getJSONArray("datas");
                        if (pageJson.getInt("totalPage") <= page) {
                            pullListFood.setHideFooter();
                        } else {
                            pullListFood.setShowFooter();
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            Gson gson = new Gson();
                            // Each element is read back as a JSON string and mapped to FoodEntity
                            // by Gson.
                            FoodEntity foodEntity = gson.fromJson(dataArray.getString(i), FoodEntity.class);
                            foodList.add(foodEntity);
                        }
                        foodAdapter.notifyDataSetChanged();
                    } else {
                        animatorFood.setDisplayedChild(1);
                    }
                } catch (JSONException e) {
                    // A missing code, datas or page key lands here and shows the no-data view.
                    e.printStackTrace();
                    animatorFood.setDisplayedChild(1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only switches to the error view; the list keeps its current
                // rows.
                animatorFood.setDisplayedChild(1);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * 获取旅游攻略列表
     */
    public void getStrategyData() {
        loading();
        // channelCode is set back to the strategy channel on every call, so the request always
        // targets that channel.
        channelCode = "yjgl";
        // Sends the channel, search name, page, page size, strategy tag, the token stored in
        // SpFile and the region.
        RequestData.getActivityList(channelCode, name, page + "", limitPage + "", tag, SpFile.getString("token"), region, new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e("旅游攻略列表----" + result);
                // Same page handling as getFoodData: page 1 clears strategyList, and later pages
                // append to it.
                if (page == 1) {
                    strategyList.clear();
                    pullListFood.RefreshComplete();
                } else {
                    pullListFood.notifyDidMore();
                }
                pullListFood.setHideFooter();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Same rule as the food list: an empty or non-zero-code response shows child
                    // 1, and totalPage against page decides the footer.
                    if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                        animatorFood.setDisplayedChild(0);
                        JSONObject pageJson = jsonObject.getJSONObject("page");
                        JSONArray dataArray = jsonObject.getJSONArray("datas");
                        if (pageJson.getInt("totalPage") <= page) {
                            pullListFood.setHideFooter();
                        } else {
                            pullListFood.setShowFooter();
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            Gson gson = new Gson();
                            ActivityEntity activityEntity = gson.fromJson(dataArray.getString(i), ActivityEntity.class);
                            strategyList.add(activityEntity);
                        }
                        strategyAdapter.notifyDataSetChanged();
                    } else {
                        animatorFood.setDisplayedChild(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    animatorFood.setDisplayedChild(1);
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                // Ends the refresh or load-more animation that matches page, then shows the error
                // view.
                if (page == 1) {
                    pullListFood.RefreshComplete();
                } else {
                    pullListFood.notifyDidMore();
                }
                animatorFood.setDisplayedChild(1);
            }

            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    @OnClick({R.id.include_title_ib_left, R.id.food_map,R.id.framelayout_tabindex,R.id.title_strategy})
    public void onClick(View view) {
        // Handles taps on back, the region filter button, the reload area and the strategy title.
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.title_strategy: //点击攻略标题
                // The strategy title toggles the type filter: the first open fetches the types,
                // and later opens rebuild the group from the cache, passing the current tag.
                if (rgFilterStrategyType.getVisibility() == View.GONE) {
                    if (strategyType == null || strategyType.length < 1){
                        getStrategyTypeList();
                    }else{
                        UIUtils.addFilters(FoodActivity.this, rgFilterStrategyType, strategyType, tag,1);
                        rgFilterStrategyType.setVisibility(View.VISIBLE);
                    }
                } else {
                    rgFilterStrategyType.setVisibility(View.GONE);
                }
                break;
            case R.id.food_map:
                Log.e("攻略搜索框");
                // If the app-wide region list is null or empty, getSiteRegions is requested and
                // the filter stays closed on this tap.
                if (IApplication.regionList == null || IApplication.regionList.size() < 1) {
                    RequestData.getSiteRegions();
                } else {
                    UIUtils.addFiltersRegion(FoodActivity.this, rgFilterRegion, IApplication.regionList, region);
                    rgFilterRegion.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.framelayout_tabindex: //重新加载
            	// Reload restarts at page 1 and keeps the current search text and filters.
            	page = 1;
                if (type == 1) {
                    getFoodData();
                } else if (type == 2 || type == 3) {
                    getStrategyData();
                }
                break;

        }
    }

    //列表item点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is reduced by one before indexing, so position 1 maps to list element 0.
        if (type == 1) {
            FoodEntity foodEntity = foodList.get(position - 1);
            // Opens the food detail page with the entry's id, name, summary and cover.
            RequestHtmlData.hrefHtmlPage(Constant.FOOD, foodEntity.getId(), foodEntity.getName(), foodEntity.getSummary(), foodEntity.getCover(), "",true);
        } else if (type == 2 || type == 3) {
            try {
                // Raises the view count locally, so the row's reading count goes up without a
                // refetch; any exception here is only logged.
                if (strategyList != null){
                    ActivityEntity activityEntity = strategyList.get(position - 1);
                    activityEntity.setViewCount(activityEntity.getViewCount() + 1);
                    strategyAdapter.notifyDataSetChanged();
                }
            } catch (Exception ex){
                Log.e(ex.getMessage());
            }
            ActivityEntity activityEntity = strategyList.get(position - 1);
            // Opens the strategy detail page with the article id as a string, plus its title,
            // summary and cover.
            RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, activityEntity.getId() + "", activityEntity.getTitle(), activityEntity.getSummary(), activityEntity.getCover(), "",true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts at page 1; the list is cleared only when the response arrives.
        page = 1;
        if (type == 1) {
            getFoodData();
        } else if (type == 2 || type == 3) {
            getStrategyData();
        }
    }

    @Override
    public void onMore() {
        // Load-more advances page before the request, and the response appends to the list.
        page += 1;
        if (type == 1) {
            getFoodData();
        } else if (type == 2 || type == 3) {
            getStrategyData();
        }
    }

    // 搜索键或回车键触发搜索
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        String searchName = foodSearch.getText().toString().trim();
        // Only a key-down of search or enter starts a search; other keys and key-ups return false
        // so the EditText keeps handling them.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            page = 1;
            // The text is trimmed, so blank input clears the name filter and lists everything.
            name = searchName;
            if (type == 1) {
                getFoodData();
            } else if (type == 2 || type == 3) {
                getStrategyData();
            }
            Utils.disMissKeyBorad();
            return true;
        }
        return false;
    }

    //RadioGroup.OnCheckedChangeListener
    RadioGroup.OnCheckedChangeListener filterItemCheckChange = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Both filter groups share this listener and are told apart by group id; each case
            // hides its group, then reads the checked button's tag as the code and its text as the
            // label.
            switch (group.getId()) {
                case R.id.rg_filter_region: //地区选择框 change
                    rgFilterRegion.setVisibility(View.GONE); // 此处选择区域后关闭选择弹框
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    // findViewById can return null, for example when checkedId is -1 after a
                    // cleared check, and then no request is sent.
                    if (radioButton != null) {
                        String key = radioButton.getTag().toString().trim();
                        String value = radioButton.getText().toString().trim();
                        page = 1;
                        locationName = value;
                        // The button's tag becomes the region code for every later request until
                        // another region is chosen.
                        region = key;
                        if (type == 1) {
                            getFoodData();
                        } else if (type == 2 || type == 3) {
                            getStrategyData();
                        }
                    }
                    break;
                case R.id.rg_filter_strategy_type:  //攻略类型筛选框
                    rgFilterStrategyType.setVisibility(View.GONE); // 此处选择攻略类型后关闭选择弹框
                    RadioButton radioButton1 = (RadioButton) group.findViewById(checkedId);
                    if (radioButton1 != null) {
                        String key = radioButton1.getTag().toString().trim();
                        String value = radioButton1.getText().toString().trim();
                        page = 1;
                        // The chosen type's label replaces the strategy title text.
                        titleStrategy.setText(value);
                        // The button's tag becomes the type id that getStrategyData sends.
                        tag = key;
                        if (type == 1) {
                            getFoodData();
                        } else if (type == 2 || type == 3) {
                            getStrategyData();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 获取攻略类型
     */
    public void getStrategyTypeList() {
        // Creates and shows the shared dialog directly, just as loading does.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
        RequestData.getStrategyType(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("攻略类型---->" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                        JSONArray strategyJson = jsonObject.getJSONArray("datas");
                        strategyType = new String[strategyJson.length()];
                        for (int i = 0; i < strategyJson.length(); i++) {
                            JSONObject json = strategyJson.getJSONObject(i);
                            // Each entry joins value and id with a comma, so value X with id 5
                            // becomes "X,5"; this array is what UIUtils.addFilters receives.
                            strategyType[i] = json.getString("value") + "," + json.getString("id");
                        }
                        if (strategyType.length > 0) {
                            UIUtils.addFilters(FoodActivity.this, rgFilterStrategyType, strategyType, tag,1);
                            rgFilterStrategyType.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast.showText("暂无攻略类型");
                        }
                    } else {
                        // With no types, the filter stays hidden, a toast tells the user, and
                        // strategyType keeps its earlier value.
                        rgFilterStrategyType.setVisibility(View.GONE);
                        ShowToast.showText("暂无攻略类型");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; onFinished still closes the dialog.
                Log.e(ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    @Override
    public void loading() {
        // Creates the dialog on first use so every request shares one instance; show is called on
        // each request.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Expects loading or getStrategyTypeList to have created the dialog already; every call in
        // this class comes after one of them.
        alertDialog.dismiss();
    }
}
