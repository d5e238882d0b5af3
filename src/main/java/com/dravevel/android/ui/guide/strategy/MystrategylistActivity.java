/*
 * Shows the signed-in user's own travel notes as a paged, pull-to-refresh list, with a summary
 * header view above the rows. onCreate sets up the title bar (its menu opens the drafts screen),
 * the adapter and the header, then loads the summary and the first page. Pull-down resets
 * pageIndex to 1 and reloads, and pull-up increments it and asks for the next page. request reads
 * the token and the "tag" extra on every call, and its callback either replaces or extends the
 * adapter rows. onFinished steps pageIndex back when a load-more added nothing.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.MystrategyAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.entity.strategy.UserStrategyBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.android.view.guide.strategy.MystrategylistHeadView;
import com.dravevel.common.pingshan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MystrategylistActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.recyclerView1)
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    XRecyclerView recyclerView;
    private MystrategyAdapter adapter;

    private MystrategylistHeadView strategyHead;

    /**
     * Rows per page, sent to the server as a string with each list request.
     */
    private final int PAGE_COUNT = 10;
    /**
     * One-based page number shared by every request; only the refresh, new-intent and rollback
     * paths move it back.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystrategylist);
        ButterKnife.bind(this);
        headView.setTitle("我的游记");
        headView.setMenuHidden(true);
        headView.setMemuTextColor(com.dravevel.guide.R.color.taobao_black);
        headView.setMenuText("草稿箱");
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent draftItent = new Intent(MystrategylistActivity.this,DraftstrategylistActivity.class);
                startActivity(draftItent);
            }
        });
        //适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MystrategyAdapter(this);
        strategyHead=new MystrategylistHeadView(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        // The summary header is attached to the list itself, so it scrolls together with the rows.
        recyclerView.addHeadView(strategyHead);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // onResume calls this too, so the summary is fetched again whenever the screen returns to
        // the front.
        getUserStrategy();
        // Spinner on, no keyword, refresh mode, and no refresh view to complete because no gesture
        // started this load.
        request(true,"",true,null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes request read the new "tag" extra instead of the one
        // from the first launch.
        setIntent(intent);
        pageIndex=1;
        request(true,"",true,null);
    }

    public void onclick_create(View view){

        startActivity(new Intent(this,TravelsTitleActivity.class));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex=1;
        request(false,"",true,refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
           pageIndex++;
        request(false,"",false,refreshView);
    }


    private void  getUserStrategy(){
        RequestData.getUserStrategy(SpFile.getString("token"), new HttpCallBack<UserStrategyBean>(UserStrategyBean.class,this) {
            @Override
            public void success(HttpResultBean<UserStrategyBean> httpResultBean) {
                 if(httpResultBean.getData()!=null){
                     strategyHead.initData(httpResultBean.getData());
                 }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserStrategy();
    }

    private void request(boolean progress, String keyword, final boolean isRefresh, final PullToRefreshBase<XRecyclerView> refreshView){
        String token = SpFile.getString("token");
        Intent intent=getIntent();
        String tag=intent.getStringExtra("tag");
        // pageIndex and PAGE_COUNT go out as strings, with whatever "tag" the current intent
        // carries (possibly null).
        RequestData.getMyStrategyList("1",progress,token, keyword,String.valueOf(PAGE_COUNT),""+pageIndex,tag, new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class,MystrategylistActivity.this) {
            // Each request gets its own callback object, so this flag records the outcome of that
            // single request only.
            private boolean succeeded;

            @Override
            public void success(HttpResultBean<MyStrategyListBean> httpResultBean) {
                // A null or empty page changes nothing, so the rows already shown stay and a
                // pull-up asks for the same page again.
                if(httpResultBean.getDatas()!=null && httpResultBean.getDatas().size()>0){
                    succeeded = true;
                    // A refresh replaces the rows; the page-1 check below also clears when the
                    // server reports its first page, even on a load-more.
                    if(isRefresh){
                        adapter.clear();
                    }
                    if (httpResultBean.getPage().getCurrPage()==1){
                        adapter.clear();
                    }
                    adapter.addAll(httpResultBean.getDatas());

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Also covers a request whose success was never called. Example: pageIndex 3
                // returns no rows, so it drops to 2 and the next pull-up computes 3 again.
                if (!succeeded && !isRefresh) {
                    pageIndex--;
                }
                // Null for the loads started from onCreate and onNewIntent, which have no pull
                // gesture to end.
                if (refreshView!=null){
                    refreshView.onRefreshComplete();
                }
            }
        });
    }
}
