/*
 * Runs a keyword search across several content categories and shows the results as titled sections
 * in a list. Pressing Enter in the search field stores the trimmed query in strSearch and calls
 * searchAll. The searchAll callback parses the response, rebuilds mDatas section by section and
 * hands it to the adapter. A ViewAnimator switches between the result list at child 0 and child 1,
 * which is shown for an empty result, a non-zero code or any parsing error.
 */
package com.dravevel.android.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.index.adapter.IndexSearchAdapter;
import com.dravevel.android.ui.index.entity.SearchListEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchActivity extends BaseActivity implements View.OnKeyListener {

    EditText mEtSearch;
    RecyclerView mRv;
    ViewAnimator mVa;
    private IndexSearchAdapter mAdapter;
    private List<SearchListEntity> mDatas;
    /**
     * Last non-empty trimmed query; onKey sets it before searchAll reads it.
     */
    private String strSearch = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        // Has to come before initView, which uses mEtSearch and mRv; nothing else in this class
        // assigns them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sends strSearch to RequestData.searchAll; all display changes happen in onSuccess.
     */
    private void searchAll() {
        RequestData.searchAll(strSearch, new HttpCallBack() {

            @Override
            public boolean onCache(Object o) {
                return false;
            }

            @Override
            public void success(HttpResultBean result) {

            }

            @Override
            public void onSuccess(Object pData) {
                try {
                    // Logs the raw payload before parsing, so it is recorded even when parsing
                    // later fails.
                    LogUtils.e(pData.toString());
                    // The code is read from the top-level object, while the result arrays come
                    // from its nested data object.
                    JSONObject data = JSONObject.parseObject(pData.toString());
                    JSONObject datas = data.getJSONObject("data");

                    // Thirteen arrays are read but only five become sections: sourceType_1,
                    // sourceType_2, travel_strategy, sourceType_8 and video; the rest only count
                    // toward the empty check below.
                    JSONArray jarMendian = datas.getJSONArray("type_guide");
                    JSONArray jarHuodong = datas.getJSONArray("activity");
                    JSONArray jarGonglve = datas.getJSONArray("destination");
                    JSONArray jarYaowen = datas.getJSONArray("type_news");
                    JSONArray jarVideo = datas.getJSONArray("video");
                    JSONArray jarPhoto = datas.getJSONArray("picture");
                    JSONArray jarMeishi = datas.getJSONArray("sourceType_8");
                    JSONArray jarYule = datas.getJSONArray("sourceType_5");
                    JSONArray jarWuliu = datas.getJSONArray("sourceType_4");
                    JSONArray jarLvyou = datas.getJSONArray("sourceType_3");
                    JSONArray jarCater = datas.getJSONArray("sourceType_2");
                    JSONArray jarScenic = datas.getJSONArray("sourceType_1");
                    JSONArray jarStrategy = datas.getJSONArray("travel_strategy");
                    int code = data.getIntValue("code");
                    // The all-empty test runs before the code is checked, so an empty result shows
                    // child 1 whatever the code is. Example: only activity has entries and the
                    // code is 0; this test fails, no section is built, mDatas stays empty and
                    // child 1 is shown at the end.
                    if (jarMendian.size() <= 0 && jarHuodong.size() <= 0 && jarGonglve.size() <= 0 && jarYaowen.size() <= 0 && jarVideo.size() <= 0 && jarPhoto.size() <= 0 && jarMeishi.size() <= 0 && jarYule.size() <= 0 &&
                            jarWuliu.size() <= 0 && jarLvyou.size() <= 0 && jarCater.size() <= 0 && jarScenic.size() <= 0 &&
                            jarStrategy.size() <= 0) {
                        mVa.setDisplayedChild(1);
                    } else if (code == 0) {
                        mVa.setDisplayedChild(0);
                        // Clearing first drops the sections of the previous search, so results
                        // never pile up across queries.
                        mDatas.clear();
                        // Sections are appended in a fixed order (sourceType_1, sourceType_2,
                        // travel_strategy, sourceType_8, video), whatever order the response uses.
                        if (jarScenic.size() > 0) {
                            SearchListEntity entity = new SearchListEntity();
                            List<SearchListEntity.SearchItem> list = new ArrayList<>();
                            entity.setTitle("景区");
                            entity.setType("sourceType_1");
                            for (int i = 0; i < jarScenic.size(); i++) {
                                JSONObject jo = jarScenic.getJSONObject(i);
                                SearchListEntity.SearchItem item = new SearchListEntity.SearchItem();
                                item.setName(jo.getString("name"));
                                item.setId(jo.getString("id"));
                                item.setResourcecode(jo.getString("resourcecode"));
                                // Only sourceType_1 items carry levelName; every item also copies
                                // its section's type key.
                                item.setLeveName(jo.getString("levelName"));
                                item.setType("sourceType_1");
                                list.add(item);
                            }
                            entity.setmItemList(list);
                            mDatas.add(entity);
                        }
                        if (jarCater.size() > 0) {
                            SearchListEntity entity = new SearchListEntity();
                            entity.setTitle("酒店");
                            entity.setType("sourceType_2");
                            List<SearchListEntity.SearchItem> list = new ArrayList<>();
                            for (int i = 0; i < jarCater.size(); i++) {
                                JSONObject jo = jarCater.getJSONObject(i);
                                SearchListEntity.SearchItem item = new SearchListEntity.SearchItem();
                                item.setName(jo.getString("name"));
                                item.setId(jo.getString("id"));
                                item.setResourcecode(jo.getString("resourcecode"));
                                item.setType("sourceType_2");
                                list.add(item);
                            }
                            entity.setmItemList(list);
                            mDatas.add(entity);
                        }

                        if (jarStrategy.size() > 0) {
                            SearchListEntity entity = new SearchListEntity();
                            entity.setTitle("游记攻略");
                            entity.setType("travel_strategy");
                            List<SearchListEntity.SearchItem> list = new ArrayList<>();
                            for (int i = 0; i < jarStrategy.size(); i++) {
                                JSONObject jo = jarStrategy.getJSONObject(i);
                                SearchListEntity.SearchItem item = new SearchListEntity.SearchItem();
                                // Strategy entries take their display name from title rather than
                                // name and carry no resourcecode.
                                item.setName(jo.getString("title"));
                                item.setId(jo.getString("id"));
                                item.setType("travel_strategy");
                                list.add(item);
                            }
                            entity.setmItemList(list);
                            mDatas.add(entity);
                        }
                        if (jarMeishi.size() > 0) {
                            SearchListEntity entity = new SearchListEntity();
                            entity.setTitle("美食");
                            entity.setType("sourceType_8");
                            List<SearchListEntity.SearchItem> list = new ArrayList<>();
                            for (int i = 0; i < jarMeishi.size(); i++) {
                                JSONObject jo = jarMeishi.getJSONObject(i);
                                SearchListEntity.SearchItem item = new SearchListEntity.SearchItem();
                                item.setName(jo.getString("name"));
                                item.setId(jo.getString("id"));
                                item.setType("sourceType_8");
                                list.add(item);
                            }
                            entity.setmItemList(list);
                            mDatas.add(entity);
                        }

                        if (jarVideo.size() > 0) {
                            SearchListEntity entity = new SearchListEntity();
                            entity.setTitle("视频");
                            entity.setType("video");
                            List<SearchListEntity.SearchItem> list = new ArrayList<>();
                            for (int i = 0; i < jarVideo.size(); i++) {
                                JSONObject jo = jarVideo.getJSONObject(i);
                                SearchListEntity.SearchItem item = new SearchListEntity.SearchItem();
                                // Video items get no id; the upload field is kept as the video
                                // URL.
                                item.setName(jo.getString("title"));
                                item.setVideoUrl(jo.getString("upload"));
                                item.setType("video");
                                list.add(item);
                            }
                            entity.setmItemList(list);
                            mDatas.add(entity);
                        }
                        // Child 0 was already shown above, so an empty list here switches back to
                        // child 1 instead of leaving an empty result list in view.
                        if (mDatas.size() > 0) {
                            mAdapter.upData(mDatas);
                        } else {
                            mVa.setDisplayedChild(1);
                        }
                    } else {
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    // Any exception while parsing, including a payload that is not JSON, shows the
                    // empty-state child.
                    mVa.setDisplayedChild(1);
                    e.printStackTrace();
                }

            }
        });
    }

    private void initView() {
        // Enter in the search field reaches onKey below, which starts the search.
        mEtSearch.setOnKeyListener(this);
        mDatas = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IndexSearchAdapter(this);
        mRv.setAdapter(mAdapter);
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.index_et_search) {
        } else if (i == R.id.tv_cancle) {
            // Tapping tv_cancle closes the screen.
            finish();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter triggers, so one press sends one request rather than
        // two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏软键盘
            Utils.hideInputWindow(this);
            String search = mEtSearch.getText().toString().trim();
            // Whitespace-only input is empty after trim, so it just shows a toast and keeps the
            // earlier strSearch.
            if (TextUtils.isEmpty(search)) {
                ShowToast.showText("请输入搜索内容");
                return false;
            }
            strSearch = search;
            searchAll();
            // Returning false leaves the event unconsumed, so the EditText still handles the key
            // itself.
            return false;
        }
        return false;
    }
}
