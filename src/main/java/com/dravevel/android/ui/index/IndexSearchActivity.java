/*
 * Shows a search screen whose list has two fixed sections. Index 0 holds recent searches, filled
 * by searchHistroy, and index 1 holds hot searches, filled by getHotData. onCreate binds the
 * views, creates both empty sections in initView, attaches the adapter, then starts both requests.
 * The sections must exist before either response arrives, because each callback writes into mDatas
 * by index. Submitting the search action sends the query through searchAll, and a code of 0 opens
 * GlobalSearchActivity with the raw response.
 */
package com.dravevel.android.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.index.adapter.IndexSearchMainAdapter;
import com.dravevel.android.ui.index.entity.SearchListEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class IndexSearchActivity extends BaseActivity{
    /**
     * These fields are filled by IndexSearchActivity_ViewBinding during ButterKnife.bind.
     */
    EditText index_et_search;
    ImageView index_iv_search_back;

     RecyclerView mRvSearch;

    private IndexSearchMainAdapter mAdapter;
    /**
     * Holds exactly two sections once initView has run. The adapter shares this list, so the
     * callbacks edit entries in place and then notify it.
     */
    private List<SearchListEntity> mDatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_search);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        getHotData();
        searchHistroy();
    }

    /**
     * Fills section 1 from the "datas" array, turning each record's "content" into an item name.
     * The old item list is cleared and replaced by a new one. A non-zero code or an empty array
     * leaves the section unchanged, and any exception is only printed.
     */
    private void getHotData() {
        RequestData.hotListSearchRecord("", "", new HttpCallBack() {
            @Override
            public void success(HttpResultBean httpResultBean) {

            }

            @Override
            public void onSuccess(Object obj) {
                try {
                    //解析
                    LogUtils.e(obj.toString());
                    JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                    JSONArray jsonArray=jsonObject.getJSONArray("datas");
                    int code = jsonObject.getIntValue("code");
                    if (code == 0 && jsonArray.size()>0){
                        SearchListEntity listEntity =   mDatas.get(1);
                        if (Utils.isnotNull(listEntity.getmItemList())){
                            listEntity.getmItemList().clear();
                        }
                        List<SearchListEntity.SearchItem> searchItems = new ArrayList<>();

                        for (int i = 0; i <jsonArray.size() ; i++) {
                            JSONObject record = jsonArray.getJSONObject(i);
                            SearchListEntity.SearchItem searchItem = new SearchListEntity.SearchItem();
                            searchItem.setName(record.getString("content"));
                            searchItems.add(searchItem);
                        }

                        listEntity.setmItemList(searchItems);

                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onCache(Object obj) {
                return false;
            }
        });
    }

    private void initAdapter() {
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IndexSearchMainAdapter(this, mDatas);
        mRvSearch.setAdapter(mAdapter);
    }

    private void initView() {
        // Loop indices 0 and 1 create the sections in order, so mDatas.get(0) and mDatas.get(1) in
        // the callbacks point at them.
        mDatas = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            SearchListEntity bean = new SearchListEntity();
            if (i==0){
                bean.setTitle("最近搜索");
            }else {
                bean.setTitle("热门搜索");
            }
            mDatas.add(bean);
        }
        index_iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        index_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled. Returning false lets the editor apply its
                // default handling as well. When Utils.isnotNull rejects the text, a prompt toast
                // is shown instead of sending a request.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    String searchContent = index_et_search.getText().toString();
                    if (Utils.isnotNull(searchContent)){
                        searchAll(searchContent);
                    }else {
                        ShowToast.showText("请输入关键字!");
                    }
                }
                return false;
            }
        });
        index_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = index_et_search.getText().toString().trim();
                if (name.equals("")){
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * On code 0 the whole response text, not parsed results, is passed to GlobalSearchActivity
     * under the "SearchJson" key. Any other code shows a failure toast, and a parse exception is
     * only printed.
     */
    private void searchAll(String searchContent) {
        RequestData.searchAll(searchContent, new HttpCallBack() {
            @Override
            public void success(HttpResultBean httpResultBean) {

            }

            @Override
            public void onSuccess(Object obj) {
                try {
                    //解析
                    LogUtils.e(obj.toString());
                    JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                    int code = jsonObject.getIntValue("code");
                    if (code==0){
                        Bundle bundle=new Bundle();
                        bundle.putString("SearchJson",obj.toString());
                        Intent mainIntent = new Intent(IndexSearchActivity.this, GlobalSearchActivity.class);
                        mainIntent.putExtras(bundle);
                        startActivity(mainIntent);
                    }else {
                        ShowToast.showText("查询失败");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onCache(Object obj) {
                return false;
            }
        });
    }
    /**
     * 搜索历史
     */
    private void searchHistroy() {
        // Parses the response the same way as getHotData, but writes into section 0.
        RequestData.searchHistroy("", new HttpCallBack() {
            @Override
            public void success(HttpResultBean httpResultBean) {

            }

            @Override
            public void onSuccess(Object obj) {
                try {
                    //解析
                    LogUtils.e(obj.toString());
                    JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                    JSONArray jsonArray=jsonObject.getJSONArray("datas");
                    int code = jsonObject.getIntValue("code");
                    if (code == 0 && jsonArray.size()>0){
                        SearchListEntity listEntity =   mDatas.get(0);
                        if (Utils.isnotNull(listEntity.getmItemList())){
                            listEntity.getmItemList().clear();
                        }
                        List<SearchListEntity.SearchItem> searchItems = new ArrayList<>();

                        for (int i = 0; i <jsonArray.size() ; i++) {
                            JSONObject record = jsonArray.getJSONObject(i);
                            SearchListEntity.SearchItem searchItem = new SearchListEntity.SearchItem();
                            searchItem.setName(record.getString("content"));
                            searchItems.add(searchItem);
                        }
                        listEntity.setmItemList(searchItems);

                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onCache(Object obj) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
