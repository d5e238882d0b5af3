/*
 * Supplies a grid of menu cells from a list of ApplyModuleEntity items, each cell showing the
 * item's name and an image loaded with Glide. getView inflates the cell layout only when no
 * recycled view is given, and caches its three child views in a ViewHolder stored as the view's
 * tag, so later calls only rebind text, image and click listener. A tap on a cell passes the
 * item's name and position to interceptIntent, which subclasses can override. updateList swaps the
 * backing list and asks the attached view to redraw.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class MygridviewAdapter extends BaseAdapter{

    /**
     * Public and replaced wholesale by updateList; counts, item lookups and clicks all read
     * whichever list is current at that moment.
     */
    public List<ApplyModuleEntity> data;
    private LayoutInflater _inflater;
    private Context context;
    private int type;

    public MygridviewAdapter(Context context, List<ApplyModuleEntity> data) {
        super();
        this.data = data;
        this.context = context;
        this.type = type;
        this._inflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the reference rather than copying the items, then notifyDataSetChanged makes the
     * grid ask for the count and views again.
     */
    public void updateList(List<ApplyModuleEntity> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id stays tied to an item only while the list
        // order is unchanged.
        return position;
    }

    /**
     * Hook for subclasses to handle a menu click; the base adapter does nothing.
     */
    public boolean interceptIntent(String keyword, int postion) {
        return false;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // The layout is inflated without a parent, and the holder is attached as the tag so
            // the three view lookups run once per new cell.
            convertView = _inflater.inflate(R.layout.index_gridview_adapter_item1, null);
            viewHolder = new ViewHolder();
            viewHolder.btn_menu = (TextView) convertView
                    .findViewById(R.id.index_item_gd_name);
            viewHolder.iv_menu =(ImageView) convertView.findViewById(R.id.index_item_gd_img);
            viewHolder.ll_menu = (LinearLayout) convertView.findViewById(R.id.index_item_gd_ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind because a recycled cell would otherwise keep the
        // listener, and the captured position, of the item it showed before.
        viewHolder.ll_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String typeTitle = data.get(position).getName();
                if (interceptIntent(typeTitle, position)){
                }
            }
        });
        viewHolder.btn_menu.setText(data.get(position).getName());
        // Glide is given the same target view each time, so a recycled cell's earlier request is
        // replaced by the load for the current item.
        Glide.with(context).load(data.get(position).getImg()).into(viewHolder.iv_menu);
        return convertView;
    }

    private class ViewHolder {
        private TextView btn_menu;
        private ImageView iv_menu;
        private LinearLayout ll_menu;
    }

}
