/*
 * Shows a paged list of the user's complaints for the phone number passed in the "PHONE" extra,
 * filtered by a handling status chosen through three tabs. Every load goes through request, which
 * reads pageIndex and handleStatus at the moment it is called. Tab taps and pull-down reset to
 * page 1 and replace the list, while pull-up advances the page and appends. An empty first page
 * switches the ViewAnimator to its second child. A complaint composed from here comes back through
 * onActivityResult, which reloads the unfinished tab.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.MyComplaintAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MyComplaintActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView>{
    HeadView headView;
    RadioButton rbtn_finish;
    RadioButton rbtn_unfinish;
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    ViewAnimator mVa;
    RecyclerView recyclerView;
    private MyComplaintAdapter adapter;
    /**
     * Page size sent with every request.
     */
    private final int PAGE_COUNT = 10;
    /**
     * 1-based page number of the latest request; the tab handlers, the pull callbacks and the
     * callback inside request all read or change it.
     */
    private int pageIndex = 1;
    // status filter sent with the list request
    private int handleStatus = 1;
    /**
     * Request code for the compose screen; onActivityResult reacts only when this code comes back
     * together with that screen's RESPONSE_CODE.
     */
    private final static int REQUEST_CODE = 1010;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomplaint);
        ButterKnife.bind(this);
        rbtn_finish.setChecked(true);
        headView.setTitle("我的投诉");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyComplaintAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // The list is the inner RecyclerView of the pull-to-refresh wrapper, so the layout
        // manager, adapter and divider go on it rather than on the wrapper.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        recyclerView.addItemDecoration(itemDecoration);
        // First load: page 1 of the finished tab (status 1), with a progress dialog and no pull
        // view to complete.
        request(null,true,true);
    }

    /**
     * Each tab handler sets the status (1 here, 2 for accept, 0 for unfinished) and restarts from
     * page 1 with a load that shows a dialog and replaces the list.
     */
    public void onclick_finish(View view){
        pageIndex = 1;
        handleStatus = 1;
        request(null,true,true);
    }

    public void onclickAccept(){
        pageIndex = 1;
        handleStatus = 2;
        request(null,true,true);
    }

    public void onclick_unfinish(View view){
        pageIndex = 1;
        handleStatus = 0;
        request(null,true,true);
    }

    public void onclick_complaint(View view){
        Intent complaint_intent = new Intent(this, OnlinecomplaintContentActivity.class);
        // Passes on the phone number that this screen was opened with.
        complaint_intent.putExtra("PHONE",getIntent().getStringExtra("PHONE"));
        startActivityForResult(complaint_intent,REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result code, for example from leaving the compose
        // screen some other way, leaves the list untouched.
        if (requestCode == REQUEST_CODE&&resultCode== OnlinecomplaintContentActivity.RESPONSE_CODE){
            // No click happens here, so the tab selection is moved by hand before reloading the
            // same way onclick_unfinish does.
            rbtn_finish.setChecked(false);
            rbtn_unfinish.setChecked(true);
            pageIndex = 1;
            handleStatus = 0;
            request(null,true,true);
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex = 1;
        request(refreshView,false,true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // The page is advanced before the request; onFinished in request takes it back if nothing
        // arrived.
        pageIndex++;
        request(refreshView,false,false);
    }

    /**
     * refreshView is null for loads started in code, hasDialog is handed straight to RequestData,
     * and isFresh chooses between replace (clear, then fill or show the empty view) and append.
     */
    private void request(PullToRefreshBase<XRecyclerView> refreshView, boolean hasDialog, final boolean isFresh){
        String userId = SpFile.getString("token");
        // Snapshot of the page this call asks for; onFinished compares it with pageIndex to tell
        // whether the page has moved since.
        final int requestedPage = pageIndex;
        RequestData.getComplainList(hasDialog,getIntent().getStringExtra("PHONE"),handleStatus+"",userId,"",pageIndex,PAGE_COUNT,new HttpCallBack<Complaint.ComplaintBean>(Complaint.class,this) {
            // Set only when an append actually added items.
            private boolean loaded;

            @Override
            public void success(HttpResultBean<Complaint.ComplaintBean> result) {
                  // On the fresh path the list is cleared before the result is checked. An empty
                  // or null result therefore leaves the list empty and shows child 1 of mVa;
                  // otherwise child 0 shows the list.
                  if (isFresh){
                      adapter.clear();
                      if (result == null || result.getDatas() == null || result.getDatas().size() == 0) {
                          mVa.setDisplayedChild(1);
                          return;
                      }
                      mVa.setDisplayedChild(0);
                      adapter.addAll(result.getDatas());
                  }else{
                      // The append path keeps the current list and the displayed child; an empty
                      // page adds nothing and leaves loaded false.
                      if (result != null && result.getDatas() != null && result.getDatas().size() > 0) {
                          adapter.addAll(result.getDatas());
                          loaded = true;
                      }
                  }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A pull-up that brought no items gives back its page number.
                if (!isFresh && !loaded && pageIndex == requestedPage) {
                    pageIndex--;
                }
                // Only pull-triggered loads pass a view, so only those end its refreshing state
                // here.
                if (refreshView!=null){
                    refreshView.onRefreshComplete();
                }
            }
        });


    }
}
