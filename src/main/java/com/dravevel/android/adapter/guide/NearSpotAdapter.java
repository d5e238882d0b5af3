/*
 * Adapter for a RecyclerView of strings that inflates the panorama row layout for each holder but
 * binds nothing, so every row shows the layout as inflated and the item strings never reach the
 * view.
 */
package com.dravevel.android.adapter.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.common.pingshan.R;

public class NearSpotAdapter extends RecyclerBaseAdapter<String, NearSpotAdapter.MyHolder> {

    public NearSpotAdapter(Context context) {
        super(context);
    }

    @Override
    public NearSpotAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_panorama, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NearSpotAdapter.MyHolder holder, int position) {

    }


    /**
     * Static, so holders keep no reference to the adapter; it caches no child views.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
