/*
 * Adapter for string items whose rows are inflated from adapter_travles_search. The holder keeps
 * no view references and binding changes nothing, so every row shows only the layout's own
 * content.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.common.pingshan.R;

// 攻略游记搜索
public class TravlesSearchAdapter extends RecyclerBaseAdapter<String, TravlesSearchAdapter.MyHolder> {

    public TravlesSearchAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.adapter_travles_search, parent, false);
        return new MyHolder(v);
    }

    /**
     * Writes nothing into the row, so the item's string is never displayed.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);

        }
    }


}
