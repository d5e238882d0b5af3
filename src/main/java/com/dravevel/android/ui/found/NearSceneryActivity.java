/*
 * Shows a pull-to-refresh list screen backed by an in-memory list. onCreate inflates the layout,
 * binds the annotated views and then calls initView, which takes the inner ListView from the bound
 * pull view and attaches the adapter.
 */
package com.dravevel.android.ui.found;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class NearSceneryActivity extends BaseActivity {
    @BindView(R.id.pull_scenery)
    PullDownView pullScenery;
    /**
     * Has no binding annotation; initView takes it from pullScenery, so it stays null until then.
     */
    ListView sceneryList;
    private CommonAdapter<ScenicEntity> scenicAdapter;
    private List<ScenicEntity> scenicList = new ArrayList<>();
    @BindView(R.id.activity_near_scenery)
    LinearLayout activityNearScenery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_scenery);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        sceneryList = pullScenery.getListView();
        ScenicEntity scenicEntity = new ScenicEntity();
        // The same ScenicEntity instance is added twice, so the adapter gets two rows backed by
        // one object.
        scenicList.add(scenicEntity);
        scenicList.add(scenicEntity);
        scenicAdapter = new CommonAdapter<ScenicEntity>(this, scenicList, R.layout.item_list_scenic) {
            // convert sets nothing on the holder, so no entity data reaches the row views.
            @Override
            public void convert(ViewHolder holder, ScenicEntity scenic) {

            }
        };
        sceneryList.setAdapter(scenicAdapter);
    }
}
