/*
 * A search screen for travel strategies that swaps one FrameLayout between two panels. While the
 * search box is empty it shows a suggestions panel of history and hot tags, both loaded once at
 * start. While the box has text it shows a results panel, and pressing the keyboard's search
 * action fills that panel through search. Tapping any tag or result finishes the activity with
 * result code 2 and the tapped text in the "address" extra. View binding in onCreate has to run
 * before initView, because initView uses the bound etSearch and framelayout.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.SearchBean;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StrategySearchActivity extends BaseActivity {
    /**
     * Backs historyAdapter. initData appends to it once and nothing ever clears it.
     */
    private List<SearchBean> historyBeans = new ArrayList<>();
    private List<SearchBean> hotBeans = new ArrayList<>();
    /**
     * Backs addressAdapter. Each successful search replaces its whole contents.
     */
    private List<StrategyAdrBean> strategyAdrBeans = new ArrayList<>();
    /**
     * These four fields are filled by StrategySearchActivity_ViewBinding during ButterKnife.bind,
     * so they are null before that call.
     */
    EditText etSearch;
    ImageView tvTxtClear;
    TextView tvBack;
    FrameLayout framelayout;
    /**
     * Both panels are inflated without a parent and are only attached when added to framelayout,
     * which holds at most one of them at a time.
     */
    private View suggestionsPanel, resultsPanel;
    private NestedRecyclerView rv_history_search, rv_hot_search;
    private RecyclerView rv_search;

    private BaseQuickAdapter<SearchBean, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<SearchBean, BaseViewHolder> hotAdapter;
    private BaseQuickAdapter<StrategyAdrBean, BaseViewHolder> addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_search);
        // Must come before initView, which sets listeners on etSearch and adds a panel to
        // framelayout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // A null root means the panels are detached here, and layout params from their root tags
        // are not applied until they are added.
        suggestionsPanel = LayoutInflater.from(this).inflate(R.layout.view_strategy_seach, null);
        resultsPanel = LayoutInflater.from(this).inflate(R.layout.view_search, null);
        rv_history_search = suggestionsPanel.findViewById(R.id.rv_history_search);
        rv_hot_search = suggestionsPanel.findViewById(R.id.rv_hot_search);
        FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();
        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        rv_history_search.addItemDecoration(new SpaceItemDecoration(2));
        rv_history_search.setLayoutManager(flowLayoutManager1);
        rv_hot_search.addItemDecoration(new SpaceItemDecoration(2));
        rv_hot_search.setLayoutManager(flowLayoutManager2);
        rv_search = resultsPanel.findViewById(R.id.rec_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_search.setLayoutManager(linearLayoutManager);
        setAdapter();
        // Picks the panel on every text change, so typing "a" into an empty box shows results and
        // deleting it back to empty shows suggestions again.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    // Clearing framelayout first detaches the current panel, because adding a view
                    // that still has a parent throws IllegalStateException.
                    framelayout.removeAllViews();
                    framelayout.addView(suggestionsPanel);
                } else {
                    framelayout.removeAllViews();
                    // The results panel still shows the last search's rows, because nothing clears
                    // strategyAdrBeans until the next search succeeds.
                    framelayout.addView(resultsPanel);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only IME_ACTION_SEARCH is handled, and returning false leaves the action unconsumed for
        // the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchStr = etSearch.getText().toString();
                        // Text that Utils.isnotNull rejects shows a prompt toast and sends no
                        // request.
                        if (Utils.isnotNull(searchStr)) {
                            search(searchStr);
                        } else {
                            ShowToast.showText("请输入关键字!");
                        }
                        break;
                }
                return false;
            }
        });
        // Shows the starting panel, since the text watcher only reacts to later changes.
        framelayout.addView(suggestionsPanel);
    }

    private void initData() {
        // The history and hot requests run independently and either may finish first. Each one
        // appends its own list and refreshes only its own adapter.
        RequestData.searchHistory("travel_strategy", new HttpCallBack<SearchBean>(SearchBean.class, this) {
            @Override
            public void success(HttpResultBean<SearchBean> bean) {
                historyBeans.addAll(bean.getDatas());
                historyAdapter.notifyDataSetChanged();
            }
        });

        RequestData.searchHot("travel_strategy", new HttpCallBack<SearchBean>(SearchBean.class, this) {
            @Override
            public void success(HttpResultBean<SearchBean> bean) {
                hotBeans.addAll(bean.getDatas());
                hotAdapter.notifyDataSetChanged();
            }
        });
    }

    //清除编辑框内容
    public void txtClear() {
        etSearch.setText("");
    }

    //返回
    public void back() {
        finish();
    }

    /**
     * Builds three adapters over the activity's lists, so a list change followed by
     * notifyDataSetChanged is all it takes to redraw.
     */
    private void setAdapter() {
        //历史记录
        historyAdapter = new BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.item_tag6, historyBeans) {


            @Override
            protected void convert(BaseViewHolder helper, SearchBean item) {
                helper.setText(R.id.textView, item.getContent());
                helper.getView(R.id.textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tag tap finishes the screen with result code 2 and the tag's text as
                        // "address".
                        Intent intent = new Intent();
                        // Reads the label back from the TextView, which convert just set to
                        // item.getContent(), so it matches the tapped tag.
                        intent.putExtra("address", ((TextView) helper.getView(R.id.textView)).getText().toString());
                        // Result code 2 with an "address" extra is the same contract used by all
                        // three lists.
                        setResult(2, intent);
                        finish();
                    }
                });

            }
        };
        rv_history_search.setAdapter(historyAdapter);
        //热搜
        hotAdapter = new BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.item_tag6, hotBeans) {

            @Override
            protected void convert(BaseViewHolder helper, SearchBean item) {
                helper.setText(R.id.textView, item.getContent());
                helper.getView(R.id.textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("address", ((TextView) helper.getView(R.id.textView)).getText().toString());
                        setResult(2, intent);
                        finish();
                    }
                });
            }
        };
        rv_hot_search.setAdapter(hotAdapter);
        //搜索结果
        addressAdapter = new BaseQuickAdapter<StrategyAdrBean, BaseViewHolder>(R.layout.item_search_list, strategyAdrBeans) {

            @Override
            protected void convert(BaseViewHolder helper, StrategyAdrBean item) {
                helper.setText(R.id.tv_address, item.getName());
                helper.getView(R.id.tv_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // For results, the returned text is the item's name, because that is what
                        // tv_address shows.
                        intent.putExtra("address", ((TextView) helper.getView(R.id.tv_address)).getText().toString());
                        setResult(2, intent);
                        finish();
                    }
                });
            }
        };
        rv_search.setAdapter(addressAdapter);

    }

    /**
     * Passes "2" as the second argument on every call. Success clears the list before adding, so
     * if two searches overlap, the one whose response arrives last decides what is shown.
     */
    private void search(String content) {
        RequestData.getSreategyAddress(content, "2", new HttpCallBack<StrategyAdrBean>(StrategyAdrBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyAdrBean> bean) {
                strategyAdrBeans.clear();
                strategyAdrBeans.addAll(bean.getDatas());
                addressAdapter.notifyDataSetChanged();
            }
        });
    }


}
