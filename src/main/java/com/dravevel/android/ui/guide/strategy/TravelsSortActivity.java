/*
 * Shows the guide items, passed in as a JSON array, in a four-column grid where dragging reorders
 * them. An ItemTouchHelper drives the drag through a RecyclerViewItemTouchHelper built on the
 * adapter. The Save menu serializes the adapter's current list back into the array extra and
 * returns it under RESPONSE_CODE. TravelsContentActivity checks that code before replacing its own
 * list.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.TravelsSortAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.utils.RecyclerViewItemTouchHelper;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TravelsSortActivity extends BaseActivity {
    HeadView headView;
    RecyclerView recyclerView;
    private TravelsSortAdapter adapter;
    /**
     * Sent as the result code in place of RESULT_OK; the caller compares against this value.
     */
    public static final int RESPONSE_CODE = 10040;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_sort);
        ButterKnife.bind(this);
        headView.setTitle("排序");
        headView.setMenuHidden(true);
        headView.setMenuText("保存");
        // Only this menu sets a result. Leaving by back returns no matching code, so the caller
        // keeps its old order.
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                Intent intent = new Intent();
                Gson gson = new Gson();
                String listJson = gson.toJson(adapter.getList());
                intent.putExtra("array", listJson);
                setResult(RESPONSE_CODE, intent);
                finish();
            }
        });
        adapter = new TravelsSortAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The decoration uses the same column count of 4 as the layout manager.
        GrideItemDecoration gridItemDecoration = new GrideItemDecoration(4);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
        recyclerView.addItemDecoration(gridItemDecoration);
        RecyclerViewItemTouchHelper recyclerViewItemTouchHelper = new RecyclerViewItemTouchHelper(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(recyclerViewItemTouchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //传递数据
        Gson gson = new Gson();
        String array = getIntent().getStringExtra("array");
        if (!TextUtils.isEmpty(array)) {
            Type type = new TypeToken<List<TravelsContentBean>>() {
            }.getType();
            List<TravelsContentBean> mBeans = gson.fromJson(array, type);
            // A missing or empty list leaves the grid empty.
            if (mBeans != null && !mBeans.isEmpty()) {
                adapter.addAll(mBeans);

            }
        }
    }
}
