/*
 * Provides a static factory that builds a MultiItemCommonAdapter for ScenicEntity lists. In it,
 * every item maps to the item_list_scenic layout and the view type 1, and the bind step only reads
 * the holder's layout id.
 */
package com.dravevel.android.adapter;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.dravevel.android.adapter.CommonAdapter.MultiItemCommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.MultiItemTypeSupport;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class ResourceAdapter {
    public static MultiItemCommonAdapter getSceneryAdapter(final LatLng curPoint, final String address, final Activity context,
                                                           final List<ScenicEntity> listData) {
        MultiItemCommonAdapter adapter = new MultiItemCommonAdapter<ScenicEntity>(context, listData, new MultiItemTypeSupport<ScenicEntity>() {

            @Override
            public int getLayoutId(int position, ScenicEntity item) {
                // The layout choice ignores both position and item, so every row uses
                // item_list_scenic.
                return R.layout.item_list_scenic;
            }

            @Override
            public int getViewTypeCount() {
                // Declares two view types, while getItemViewType below returns 1 for every item.
                return 2;
            }

            @Override
            public int getItemViewType(int position, ScenicEntity item) {
                return 1;
            }
        }) {

            @Override
            public void convert(ViewHolder holder, final ScenicEntity spot) {
                holder.getLayoutId();
            }
        };
        return adapter;
    }
}
