/*
 * Shows a vertical list backed by a TravlesSearchAdapter, which receives only this activity as its
 * context. This class loads no data itself.
 */
package com.dravevel.android.ui.guide.strategy;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.TravlesSearchAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.pingshan.R;

public class TravlesSearchActivity extends BaseActivity {

    RecyclerView recyclerView;

    private TravlesSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travlessearch);
        ButterKnife.bind(this);

        // The layout manager and adapter are set only after ButterKnife.bind, because bind is what
        // fills recyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TravlesSearchAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The cast is needed because setDrawable belongs to DividerItemDecoration. It replaces the
        // default divider with the guide divider shape.
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) divider).setDrawable(getResources().getDrawable(R.drawable.shape_guide_divider_1_item));
        recyclerView.addItemDecoration(divider);
    }
}
