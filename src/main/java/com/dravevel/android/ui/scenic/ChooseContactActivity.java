/*
 * Lists saved contacts page by page in a pull-to-refresh list and returns the tapped one to the
 * caller. initView reads the position extra, builds the adapter over contactList and loads the
 * current page; onRefresh resets to page 1, onMore advances page, and getData merges each response
 * into contactList, clearing it first on page 1. A tapped row sets result code 1 with the contact
 * and the position, then closes. onResume resets page and reruns initView, so the list reloads
 * whenever the screen returns, for example after AddContactActivity closes.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ContactEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactActivity extends BaseActivity implements PullDownView.OnPullDownListener {
    /**
     * page is the next page to request, starting at 1; limitPage is the page size sent with every
     * request.
     */
    int page = 1;
    int limitPage = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contact);
        ButterKnife.bind(this);
        initView();
    }

    HeadView headView;
    ImageView ivNoData;
    PullDownView pullDownView;

    ListView listView;
    private List<ContactEntity> contactList = new ArrayList<>();
    private CommonAdapter<ContactEntity> adapter;

    /**
     * Read from the launching intent, 0 if absent, and returned unchanged with the chosen contact.
     */
    private int position = 0;

    public void initView() {
        position = getIntent().getIntExtra("position", 0);
        headView.setTitle("选择联系人");
        // The ListView lives inside PullDownView and is not bound, so it must be fetched here
        // before setAdapter uses it.
        listView = pullDownView.getListView();
        pullDownView.setOnPullDownListener(this);
        // The footer starts hidden; getData shows it only while more pages remain.
        pullDownView.setHideFooter();
        pullDownView.setDividerHeight(0);
        setAdapter();

        getData();
    }

    public void setAdapter() {
        adapter = new CommonAdapter<ContactEntity>(this, contactList, R.layout.item_choose_contact_list) {
            @Override
            public void convert(final ViewHolder holder, final ContactEntity contactEntity) {
                holder.setText(R.id.tv_item_contact_name, contactEntity.getName());
                holder.setText(R.id.tv_item_contact_phone, contactEntity.getMobile());
                holder.setText(R.id.tv_item_contact_idcard, contactEntity.getIdcard());
                // Every row is drawn with the unselected icon; the selected one is set only on the
                // tapped row just before the screen closes.
                holder.setImageResource(R.id.iv_item_contact, R.mipmap.found_group_order_pick_normal);
                holder.setOnClickListener(R.id.ll_item_contact, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.setImageResource(R.id.iv_item_contact, R.mipmap.found_group_order_pick_selected);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", ChooseContactActivity.this.position);
                        bundle.putSerializable("contact", contactEntity);
                        intent.putExtras(bundle);
                        // Result code 1 with extras "position" and "contact"; the caller must read
                        // the same keys.
                        setResult(1, intent);
                        finish();
                    }
                });

            }
        };
        listView.setAdapter(adapter);
    }

    public void getData() {
        RequestData.getContactList(page, limitPage, new HttpCallBack<ContactEntity>(ContactEntity.class, this) {
            @Override
            public void success(HttpResultBean<ContactEntity> result) {
                // A null result or an empty list swaps the list for the no-data image, whatever
                // page was asked for.
                if (Utils.isnotNull(result) && Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                    pullDownView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows and ends the refresh state; later pages append and
                    // end the load-more state.
                    if (page == 1) {
                        contactList.clear();
                        pullDownView.RefreshComplete();
                    } else {
                        pullDownView.notifyDidMore();
                    }
                    contactList.addAll(result.getDatas());
                    // E.g. currPage 2 of totalPage 3 keeps the footer so onMore can ask for page
                    // 3; at 3 of 3 it is hidden and no further page is requested.
                    if (result.getPage().getCurrPage() < result.getPage().getTotalPage()) {
                        pullDownView.setShowFooter();
                    } else {
                        pullDownView.setHideFooter();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                    pullDownView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_contact_no_data:
                // Tapping the no-data image retries from the first page.
                page = 1;
                getData();
                break;
            case R.id.tv_choose_contact_add:
                Utils.goToOtherClass(this, AddContactActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before initView's getData so the reload starts at page 1 and replaces the old
        // rows.
        page = 1;
        initView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Incremented before the request, so the response is appended rather than replacing the
        // list.
        page++;
        getData();
    }
}
