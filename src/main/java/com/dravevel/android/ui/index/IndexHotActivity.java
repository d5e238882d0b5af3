/*
 * Shows a pull-to-refresh list of either topics (type 1) or activities (types 2 and 3), chosen by
 * the "type" intent extra and fetched page by page through RequestData.getActivityList. init reads
 * the extras, builds the matching adapter in setDataLayout, then calls getData, which sends the
 * request through setZTData or getHotActivity. Both callbacks replace dataList on page 1, append
 * to it on later pages, and notify the shared commonAdapter. onRefresh, onMore and an Enter key
 * release in the search box change page (and name) before calling getData again. Every request is
 * wrapped in one reused dialog: loading creates and shows it, and onFinished closes it through
 * dismiss.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class IndexHotActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    /**
     * These view fields are assigned by IndexHotActivity_ViewBinding during ButterKnife.bind in
     * onCreate and stay null until then, so init must run after binding.
     */
    ImageView bindingPhoneBack;
    AlwaysMarqueeTextView bindingPhoneTitle;
    PullDownView indexHotPullList;
    ImageButton ibLoadError;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    ViewAnimator animatorIndexHot;
    CenterDrawableEdittext indexHotSearch;
    MyIndexBanner indexHotBanner;
    FrameLayout scenicBannerFl;
    /**
     * 1 selects topics, and 2 or 3 select activities. Any other value leaves commonAdapter null,
     * sends no request and gives a blank title.
     */
    private int type = 1;
    /**
     * Backing list shared with commonAdapter. The callbacks change it in place and then notify the
     * adapter, so the adapter only sees changes made to this same instance.
     */
    private List<NewsEntity> dataList = new ArrayList<>();
    private CommonAdapter<NewsEntity> commonAdapter = null;
    private ListView listView;
    private String title = "";
    /**
     * 1-based page number sent to the server. onMore increments it before requesting and onError
     * undoes that, while refresh and search reset it to 1.
     */
    private int page = 1;
    /**
     * Page size, sent as the string "100" in the limit argument.
     */
    private int limitPage = 100;

    /**
     * These filters are forwarded with every request. region and tag are read from extras only for
     * type 3, and name comes from the search box.
     */
    private String region = "";
    private String tag = "";
    private String name = "";
    /**
     * Created lazily by loading and reused for every later request.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_hot);
        // Binds the view fields that init uses immediately, so it has to come first.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // The banner container is shown only when Config.CITY_NAME matches this city name.
        // Otherwise it is set to GONE and takes no space.
        if (Config.CITY_NAME.equals("乌鲁木齐")){
            scenicBannerFl.setVisibility(View.VISIBLE);
            WlmqIndexFragment.setBanner(indexHotBanner,1,"activity_top");
        }else {
            scenicBannerFl.setVisibility(View.GONE);
        }
        // Falls back to 1 (topics) when no "type" extra was passed.
        type = getIntent().getIntExtra("type", 1);
        // type 1 gets the topic title, 2 or 3 the activity title, and any other value an empty
        // title.
        title = type == 1 ? "专题" : type == 2 || type == 3 ? "活动" : "";
        if (type == 3) {
            region = getIntent().getStringExtra("region");
            // If reading the tag throws, the exception is printed and tag keeps its previous
            // value.
            try {
                tag = getIntent().getStringExtra("indextag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bindingPhoneTitle.setText(title);
        // The ListView belongs to the PullDownView. setDataLayout attaches the adapter to it, so
        // it must be fetched before that call.
        listView = indexHotPullList.getListView();
        indexHotPullList.setOnPullDownListener(this);
        indexHotPullList.setHideFooter();
        // setDataLayout must run before getData so that commonAdapter exists when a response calls
        // notifyDataSetChanged.
        setDataLayout();
        getData();
    }

    /**
     * @Description: 获取数据
     */
    public void getData() {
        // The animator switches to child 1 before each request. Only a successful response with at
        // least one record switches back to child 0.
        animatorIndexHot.setDisplayedChild(1);
        if (1 == type) {
            setZTData();
        } else if (2 == type || 3 == type) {
            // Type 3 requests Config.JQHD and type 2 requests Config.RMHD. The empty fallback is
            // unreachable inside this branch.
            getHotActivity(type == 3 ? Config.JQHD : type == 2 ? Config.RMHD : "");
        }
    }

    /**
     * @Description: 设置数据
     */
    public void setDataLayout() {
        // Builds an adapter over the shared dataList whose row layout and tap target depend on
        // type. For any other type commonAdapter stays null.
        if (1 == type) {
            commonAdapter = new CommonAdapter<NewsEntity>(IndexHotActivity.this, dataList, R.layout.tab_hot_topic_item) {
                @Override
                public void convert(ViewHolder viewHolder, final NewsEntity item) {
                    // The same default image is used as the placeholder while the cover loads and
                    // as the fallback when loading fails.
                    Glide.with(IndexHotActivity.this).load(item.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) viewHolder.getView(R.id.item_hot_topic_img));
                    viewHolder.setText(R.id.item_hot_topic_name, item.getTitle());
                    viewHolder.setText(R.id.item_hot_topic_time, item.getOpenTime());
                    viewHolder.setOnClickListener(R.id.item_hot_topic_img, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the image opens the item's page through RequestHtmlData,
                            // passing the id as a string along with the channel name, content and
                            // cover.
                            RequestHtmlData.hrefHtmlPage(Constant.STRATEGY, item.getId() + "", item.getChannelName(), item.getContent(), item.getCover(), "", true);
                        }
                    });
                }
            };
            listView.setAdapter(commonAdapter);
        } else if (2 == type || 3 == type) {
            commonAdapter = new CommonAdapter<NewsEntity>(IndexHotActivity.this, dataList, R.layout.item_index_activity) {
                @Override
                public void convert(ViewHolder viewHolder, final NewsEntity item) {
                    Glide.with(IndexHotActivity.this).load(item.getCover()).placeholder(com.dravevel.guide.R.mipmap.banner_default).error(com.dravevel.guide.R.mipmap.banner_default).into((ImageView) viewHolder.getView(R.id.item_activity_img));
                    viewHolder.setText(R.id.item_activity_title, item.getTitle());
                    // Whenever Utils.isnotNull rejects the start time, end time or address,
                    // placeholder text is shown in its place.
                    viewHolder.setText(R.id.tv_item_activity_start_time, Utils.isnotNull(item.getBeginTime()) ? item.getBeginTime() : "暂无");
                    viewHolder.setText(R.id.tv_item_activity_end_time, Utils.isnotNull(item.getEndTime()) ? item.getEndTime() : "暂无");
                    viewHolder.setText(R.id.item_activity_address, "活动地点：" + (Utils.isnotNull(item.getAddress())?item.getAddress():"暂无"));

                    viewHolder.setOnClickListener(R.id.ll_index_activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row opens ActivityDetailsActivity with a bundle holding
                            // the item id as a string and a fixed title.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId() + "");
                            bundle.putString("title", "活动详情");
                            Utils.goToOtherClass(IndexHotActivity.this, ActivityDetailsActivity.class, bundle);
                        }
                    });
                }
            };
        }

        listView.setAdapter(commonAdapter);
    }

    /**
     * @Description: 获取热门专题
     */
    public void setZTData() {
        // Requests topics with Constant.RMZT as the category and an empty tag. The dialog opened
        // here is closed in onFinished.
        loading();
        RequestData.getActivityList(page + "", "", "0", Constant.UPDATE_TIME, Constant.DESC, Constant.RMZT, limitPage + "",
                Constant.VIEWCOUNTDEST, region, name, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("热门专题---" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            JSONArray jsonArray = json.getJSONArray("datas");

                            // The pull widget is told the load ended before the code is checked,
                            // so its indicator stops even when no records come back. On page 1 the
                            // old items are cleared first, so a refresh replaces the list; on page
                            // 2, 100 new records would follow the first 100.
                            if (page == 1) {
                                dataList.clear();
                                indexHotPullList.RefreshComplete();
                            } else {
                                indexHotPullList.notifyDidMore();
                            }
                            // Rows are added only when code is 0 and the array is non-empty. An
                            // empty first page leaves dataList cleared, and an empty later page
                            // keeps the earlier rows.
                            if (json.getInt("code") == 0 && jsonArray.length() > 0) {
                                animatorIndexHot.setDisplayedChild(0);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Gson gson = new Gson();
                                    // Each array element is read back as a JSON string and parsed
                                    // by Gson into a NewsEntity.
                                    NewsEntity newsEntity = gson.fromJson(jsonArray.getString(i), NewsEntity.class);
                                    dataList.add(newsEntity);
                                }
                                commonAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Any failure, such as a missing "datas" or "code" key, is only
                            // logged, and the view stays as it was.
                            com.dravevel.android.common.Log.e(e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // When a later page fails, page is stepped back so that the next onMore
                        // asks for the same page again: page 3 fails, page returns to 2, and the
                        // next pull requests 3 again. When the first page fails, only the refresh
                        // indicator is stopped.
                        if (page == 1) {
                            indexHotPullList.RefreshComplete();
                        } else {
                            page--;
                            indexHotPullList.notifyDidMore();
                        }
                        Toast.makeText(IndexHotActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after either success or error and closes the loading dialog.
                        dismiss();
                    }
                });
    }

    /**
     * @param type 热门活动传递Config.RMHD 景区活动传递Config.JQHD
     * @Description: 获取活动的数据(热门和景区)
     */
    public void getHotActivity(String type) {
        // The String parameter type shadows the int field, so inside this method type holds the
        // category constant, not 1, 2 or 3. Unlike setZTData, this request sends the tag filter.
        loading();
        RequestData.getActivityList(page + "", tag, "0", Constant.UPDATE_TIME, Constant.DESC, type, limitPage + "",
                Constant.VIEWCOUNTDEST, region, name, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("热门资讯---" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            JSONArray jsonArray = json.getJSONArray("datas");
                            // Same page handling as setZTData: page 1 clears and stops the refresh
                            // indicator, and later pages only stop the load-more indicator.
                            if (page == 1) {
                                dataList.clear();
                                indexHotPullList.RefreshComplete();
                            } else {
                                indexHotPullList.notifyDidMore();
                            }
                            if (json.getInt("code") == 0 && jsonArray.length() > 0) {
                                animatorIndexHot.setDisplayedChild(0);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Gson gson = new Gson();
                                    NewsEntity newsEntity = gson.fromJson(jsonArray.getString(i), NewsEntity.class);
                                    dataList.add(newsEntity);
                                }
                                commonAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here, whereas setZTData catches every
                            // exception.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Same rollback as in setZTData: a failed later page decrements page so
                        // that it is requested again.
                        if (page == 1) {
                            indexHotPullList.RefreshComplete();
                        } else {
                            page--;
                            indexHotPullList.notifyDidMore();
                        }
                        Toast.makeText(IndexHotActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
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
     * The view binding wires this to the back image's click, and it closes the screen.
     */
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        // page resets to 1, so the first page is requested again and replaces the list.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Moves to the next page. The callbacks append its results, and onError steps back if the
        // request fails.
        page++;
        getData();
    }

    @Override
    public void loading() {
        // The dialog is built only once, so repeated loads show the same instance.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Uses the dialog that loading created. Each request calls loading before its callback can
        // reach onFinished.
        alertDialog.dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of Enter triggers a search, so one key press sends one request. The
        // trimmed text becomes name and page resets to 1, so the new filter replaces the list
        // starting from its first page. The event still goes on to default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            name = indexHotSearch.getText().toString().trim();
            page = 1;
            getData();
        }
        return super.dispatchKeyEvent(event);
    }
}
