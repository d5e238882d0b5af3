/*
 * Shows food entries as cards with an image and a name, using the same item layout and view ids as
 * the scenic-spot destination list. The list given to the constructor is kept by reference and
 * read on every count and bind. Glide loads each cover with a map-image fallback. A tap opens
 * FoodDetailActivity with the entry's id under "id".
 */
package com.dravevel.android.adapter.recycler.destination;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.entity.FoodEntity;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 * @describe 美食首页适配器
 */
public class FoodRecyclerAdapter extends RecyclerView.Adapter<FoodRecyclerAdapter.FoodViewHolder> {

    private Activity activity;
    private List<FoodEntity> foodList;

    public FoodRecyclerAdapter(Activity activity, List<FoodEntity> foodList) {
        this.activity = activity;
        this.foodList = foodList;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing null as the parent means the root view's layout_ attributes in the item layout
        // are ignored when the item is inflated.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_scenic_spot_destination, null);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, final int position) {
        holder.name.setText(foodList.get(position).getName());
        // Glide shows the map image while the cover loads and also when loading fails, so the slot
        // is never blank.
        Glide.with(activity).load(foodList.get(position).getCover())
                .placeholder(R.mipmap.home_pic_handdrawnmap)
                .error(R.mipmap.home_pic_handdrawnmap)
                .into(holder.img);
        // The position captured at bind time indexes foodList on click. If the list changes
        // without notifying the adapter, a tap can reach a different entry or fail with
        // IndexOutOfBoundsException.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FoodDetailActivity.class);
                intent.putExtra("id", foodList.get(position).getId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size comes straight from the shared list, so the caller owns all changes to it.
        return foodList.size();
    }

    public class FoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private LinearLayout ll;

        public FoodViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv_item_img);
            name = (TextView) itemView.findViewById(R.id.tv_item_name);
            ll = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
