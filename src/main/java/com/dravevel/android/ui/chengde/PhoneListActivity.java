/*
 * Shows a paged list of consultation phone numbers and lets the user call one after a confirmation
 * dialog. getData asks RequestData.getPhoneList for the current page and parses the reply with
 * fastjson, turning each row into a PhoneEntity with Gson. The rows go into phoneList, the same
 * list the adapter was built on, so onSuccess changes that list in place and then notifies the
 * adapter. The page field is shared by three callers: pull-to-refresh resets it, load-more raises
 * it, and noRows lowers it again when a later page brings nothing. ButterKnife must bind the views
 * before initView runs.
 */
package com.dravevel.android.ui.chengde;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PhoneListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    HeadView phoneListHead;
    RecyclerView phoneListRecycler;
    ImageButton ibLoadError;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    SwipeRefreshLayout phoneListRefresh;
    /**
     * 1-based number of the page the next request asks for; the value sent is whatever this holds
     * when getData runs.
     */
    int page = 1;
    BaseQuickAdapter adapter = null;
    /**
     * The adapter holds this exact list, so it must never be replaced, only cleared and refilled,
     * or the adapter would keep showing the old object.
     */
    List<PhoneEntity> phoneList = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_list);
        // Binding has to come before initView, because every view field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        initView();
    }
    
    public void initView() {
        phoneListHead.setTitle("咨询电话");
        phoneListRefresh.setOnRefreshListener(this);
        initAdapter();
        // Load-more stays off until the first reply shows that more pages exist (see the currPage
        // check in onSuccess).
        adapter.setEnableLoadMore(false);
        getData();
    }
    
    public void initAdapter() {
        phoneListRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the title and number, falling back to placeholder texts when the
        // Utils.isnotNull check fails on either one.
        adapter = new BaseQuickAdapter<PhoneEntity, BaseViewHolder>(R.layout.item_phone_list, phoneList) {
            @Override
            protected void convert(BaseViewHolder helper, final PhoneEntity item) {
                helper.setText(R.id.tv_phone_name, Utils.isnotNull(item.getTitle()) ? item.getTitle() : "暂无名称");
                helper.setText(R.id.tv_phone_phone, Utils.isnotNull(item.getPhone()) ? item.getPhone() : "暂无号码");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        if (Utils.isnotNull(item.getPhone())) {
    
                            // The dialog reports its result as a string, and only "1" goes on to
                            // place the call; any other result does nothing.
                            ShowDialog.showDialog(PhoneListActivity.this, "温馨提示", "确定拨打电话：" + item.getPhone() + "吗？", 0, new CompleteFuncData() {
                                @Override
                                public void success(String s) {
                                    if (s.equals("1")) {
                                        Utils.justCall(item.getPhone());
                                    }
                                }
                            });
    
                        } else {
                            ShowToast.showText("暂无号码");
                        }
                    }
                });
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if that page brings no rows or fails,
                // noRows gives the number back so the next attempt asks for the same page.
                page += 1;
                getData();
                
            }
        });
        phoneListRecycler.setAdapter(adapter);
    }
    
    public void getData() {
        RequestData.getPhoneList("", page, new HttpCallBack() {
            @Override
            public void success(HttpResultBean httpResultBean) {
            
            }
            
            @Override
            public void onSuccess(Object obj) {
                LogUtils.e(obj);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(obj + "");
                    // Only code 0 is treated as success; any other code shows the server's message
                    // and goes to noRows(false).
                    if (jsonObject.getIntValue("code") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("datas");
                        if (Utils.isnotNull(jsonArray) && jsonArray.size() > 0) {
                            framelayoutTabindex.setVisibility(View.GONE);
                            phoneListRecycler.setVisibility(View.VISIBLE);
                            JSONObject pageJson1 = jsonObject.getJSONObject("page");
                            // For example, currPage 2 with totalPage 2 turns load-more off, while
                            // currPage 1 with totalPage 3 turns it on and ends the current
                            // load-more spinner.
                            if (pageJson1.getIntValue("currPage") >= pageJson1.getIntValue("totalPage")) {
                                adapter.setEnableLoadMore(false);
                            } else {
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                            }
                            // Old rows are cleared only once page 1 has actually returned rows, so
                            // a refresh keeps the previous list on screen until then; the refresh
                            // spinner is also stopped only on this path.
                            if(page == 1){
                                phoneList.clear();
                                phoneListRefresh.setRefreshing(false);
                            }
                            // Each element is turned back into a JSON string by fastjson and
                            // parsed again with Gson into a PhoneEntity, then appended after any
                            // rows from earlier pages.
                            for (int f = 0; f < jsonArray.size(); f++) {
                                Gson gson = new Gson();
                                phoneList.add(gson.fromJson(jsonArray.getString(f), PhoneEntity.class));
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // A missing or empty "datas" array counts as "no more rows" rather
                            // than as a failure.
                            noRows(true);
                        }
    
    
                    } else {
                        ToastUtils.showShort(PhoneListActivity.this, jsonObject.getString("message"));
                        noRows(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    noRows(false);
                }
                
            }
            
            @Override
            public boolean onCache(Object obj) {
                return false;
            }
        });
    }
    
    /**
     * A request that brought no rows. A later page gives its number back and ends load-more (no more
     * pages) or marks it failed; the first page shows the empty view instead of the list.
     */
    private void noRows(boolean noMore) {
        phoneListRefresh.setRefreshing(false);
        // For example, if page 3 comes back empty, page drops to 2, so the next load-more asks for
        // 3 again; on page 1 the empty-state frame replaces the list instead.
        if (page > 1) {
            page -= 1;
            if (noMore) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
        } else {
            framelayoutTabindex.setVisibility(View.VISIBLE);
            phoneListRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1; the old rows are cleared only when that reply brings
        // data.
        page=1;
        getData();
       
    }
}
