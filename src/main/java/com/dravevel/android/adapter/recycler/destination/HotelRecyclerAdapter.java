/*
 * Shows hotels as cards with a picture, name, optional price and a score. The list given to the
 * constructor is kept by reference and read on every count and bind. Visibility of the price rows
 * depends on Config.CITY_NAME and on each hotel's price string. Both branches set visibility on
 * every bind, because recycled holders keep the state from their previous row. A tap opens
 * HotelDetailActivity with the hotel's id and resourcecode.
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
import com.dravevel.android.Config;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 * @describe 住宿首页适配器
 */
public class HotelRecyclerAdapter extends RecyclerView.Adapter<HotelRecyclerAdapter.HotelViewHolder> {

    private Activity activity;
    private List<HotelEntity> hotelList;

    public HotelRecyclerAdapter(Activity activity, List<HotelEntity> hotelList) {
        this.activity = activity;
        this.hotelList = hotelList;
    }

    @Override
    public HotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_hotel_destination, null);
        return new HotelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotelViewHolder holder, final int position) {
        // The configured city is compared against 乌鲁木齐. When it matches, the price-and-score row
        // is hidden for every item; otherwise it is shown.
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            holder.ll_price_score.setVisibility(View.GONE);
        } else {
            holder.ll_price_score.setVisibility(View.VISIBLE);
        }
        holder.name.setText(hotelList.get(position).getName());
        // The hotel picture, not a cover field, is loaded here, with the map image used while
        // loading and on failure.
        Glide.with(activity).load(hotelList.get(position).getPicture())
                .placeholder(R.mipmap.home_pic_handdrawnmap)
                .error(R.mipmap.home_pic_handdrawnmap)
                .into(holder.img);
        // getPrices() is compared by calling equals on it, so it must never return null; an empty
        // string hides only the price row.
        if (hotelList.get(position).getPrices().equals("")) {
            holder.ll_price.setVisibility(View.GONE);
        } else {
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(hotelList.get(position).getPrices());
        }
        // The comment level is shown with the 分 suffix, so a level of 4.5 shows as 4.5分.
        holder.tvScore.setText(hotelList.get(position).getCommentLevel() + "分");

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen needs both the id and the resourcecode to identify the hotel.
                Intent intent = new Intent(activity, HotelDetailActivity.class);
                intent.putExtra("id", hotelList.get(position).getId());
                intent.putExtra("resourcecode", hotelList.get(position).getResourcecode());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotelList.size();
    }

    public class HotelViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private TextView tvPrice;//价格空时LinearLayout隐藏
        private TextView tvScore;
        private LinearLayout llItem;
        private LinearLayout ll_price;
        /**
         * ll_price_score is toggled by the city check and ll_price by the price value. Both are
         * set on every bind so recycled items do not keep stale visibility.
         */
        private LinearLayout ll_price_score;

        public HotelViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.iv_item_img_des);
            name = (TextView) itemView.findViewById(R.id.tv_item_name_des);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_item_price_des);
            tvScore = (TextView) itemView.findViewById(R.id.tv_item_score_des);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_price = (LinearLayout) itemView.findViewById(R.id.ll_price);
            ll_price_score = (LinearLayout) itemView.findViewById(R.id.ll_price_score);

        }
    }
}
