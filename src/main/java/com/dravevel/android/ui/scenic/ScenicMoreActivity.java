/*
 * Shows a paged, pull-to-refresh list of child scenic spots for the id passed in the launching
 * intent, and opens AttractionsActivity for a tapped spot. onCreate reads the id, builds the list
 * and adapter in initView, then loads the first page. onRefresh and onMore change page and call
 * getData again. getData's callback shares scenicDatas with the adapter: it clears the list on
 * page 1, appends each page's results, and shows or hides the footer from the server's page
 * counts. initView must run before getData, because the callback uses the list and adapter it
 * creates.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ChildrenScenicBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class ScenicMoreActivity extends BaseActivity implements PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
    HeadView headView;
    PullDownView pullScenic;
    private ArrayList<ChildrenScenicBean> scenicDatas;
    private CommonAdapter<ChildrenScenicBean> scenicAdapter;
    private ListView listView;
    private String id;
    /**
     * 1-based page number sent with each request. onRefresh resets it to 1 and onMore advances it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_more);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras. The exception is caught, id
        // stays null, and the request is still made with it.
        try {
            id = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        getData();
    }

    private void getData() {
        RequestData.getChildrenScenic(page + "", "4", id, new HttpCallBack<ChildrenScenicBean>(ChildrenScenicBean.class, this) {
            @Override
            public void success(HttpResultBean<ChildrenScenicBean> bean) {
                // Page 1 means a fresh load or a refresh, so the old rows are dropped before the
                // new ones are added. Later pages only end the load-more state.
                if (page == 1) {
                    scenicDatas.clear();
                    scenicAdapter.notifyDataSetChanged();
                    pullScenic.RefreshComplete();
                } else {
                    pullScenic.notifyDidMore();
                }
                if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                    scenicDatas.addAll(bean.getDatas());
                    scenicAdapter.notifyDataSetChanged();
                }

                // Example: currPage 3 of totalPage 3 hides the footer and shows a toast. currPage
                // 2 of 3 keeps the footer, so another pull calls onMore for page 3.
                if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                    pullScenic.setHideFooter();
                    ShowToast.showText("已没有更多数据");
                } else {
                    pullScenic.setShowFooter();
                }
            }
        });

    }

    private void initView() {
        headView.setTitle("景点详情");
        listView = pullScenic.getListView();
        pullScenic.setOnPullDownListener(this);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        scenicDatas = new ArrayList<>();
        scenicAdapter = new CommonAdapter<ChildrenScenicBean>(this, scenicDatas, R.layout.item_scenic) {

            @Override
            public void convert(ViewHolder helper, ChildrenScenicBean bean) {
                helper.setImageByUrl(R.id.iv_scenic_pic, bean.getCover(), 0);
                helper.setText(R.id.tv_scenic_title, bean.getName());
                helper.setText(R.id.tv_scenic_title, bean.getName());
                helper.setText(R.id.tv_scenic_describe, Utils.deleteHtmlImg(bean.getDescribe()));
                // Both branches set visibility so that a row view reused for another bean does not
                // keep the previous bean's state. An empty audio path hides the audio label and
                // icon.
                if (bean.getAudioPath().equals("")) {
                    helper.getView(R.id.tv_audio).setVisibility(View.GONE);
                    helper.getView(R.id.iv_audio).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_audio).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_audio).setVisibility(View.VISIBLE);
                }
                // An empty panorama path hides the 720 label. Otherwise the label is shown again
                // for this row.
                if (bean.getPanoramaPathApp().equals("")) {
                    helper.getView(R.id.tv_720).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_720).setVisibility(View.VISIBLE);
                }
            }
        };
        listView.setAdapter(scenicAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        page++;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle b = new Bundle();
        // The list position is shifted down by one before indexing scenicDatas, so a tap at
        // position 1 opens the first loaded spot.
        b.putString("id", scenicDatas.get(position-1).getId());
        Intent mIntent = new Intent(this, AttractionsActivity.class);
        mIntent.putExtras(b);
        startActivity(mIntent);
    }
}
