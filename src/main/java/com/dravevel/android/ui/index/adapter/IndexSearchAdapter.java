/*
 * Shows search results as rows, each with a title, a type icon and a wrapped list of tags built by
 * an inner FlowAdapter. upData replaces the row list and redraws it, and every bind builds a fresh
 * FlowAdapter that recovers the row's selected tag from the items' select flags. Tapping a tag
 * moves the single selection within that row. saveSearch then records the search and, when the
 * reply's code is 0, opens the screen that matches the tag's type. The row type string picks the
 * icon through macthImg, and the tag's type string picks the screen in saveSearch.
 */
package com.dravevel.android.ui.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.index.entity.SearchListEntity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The outer adapter owns the row list and the Context that both inner types use for inflating
 * views, reading resources and starting activities.
 */
public class IndexSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The row objects are copied into this adapter's own list by upData, so later changes to the
     * caller's list structure don't show until upData runs again.
     */
    private List<SearchListEntity> mList;
    private Context context;

    public IndexSearchAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    /**
     * Clears the list, refills it from itemList in order, then redraws every row. itemList must be
     * non-null because its size is read directly.
     */
    public void upData(List<SearchListEntity> itemList){
        if (Utils.isnotNull(mList)){
            mList.clear();
            for (int i = 0;i<itemList.size();i++) {
                mList.add(itemList.get(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the XML root's layout_ attributes are not applied, and the
        // RecyclerView supplies default layout params when it adds the view.
        View view = View.inflate(context, R.layout.item_search_content, null);
        ProductHolder holderView = new ProductHolder(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion) {
        ProductHolder productHolder = (ProductHolder) holder;
        SearchListEntity entity = mList.get(postion);
        productHolder.title.setText(entity.getTitle());
        // Holders are reused, so the tag list gets a new layout manager and adapter on every bind.
        // Selection flags live in the SearchItem objects, and the new FlowAdapter takes selectDes
        // from those flags.
        FlowLayoutManager flowLayoutManager=new FlowLayoutManager();
        productHolder.des.setLayoutManager(flowLayoutManager);
        FlowAdapter flowAdapter = new FlowAdapter(entity.getmItemList(),postion);
        productHolder.des.setAdapter(flowAdapter);

        // The arrow is set on every bind, so a recycled holder never shows an image left from an
        // earlier row.
        productHolder.mImgDele.setImageResource(R.mipmap.global_search_arrow_normal);
        // The icon follows the entity type through macthImg. entity.getType() must be non-null
        // because macthImg calls equals on it.
        productHolder.mImgTag.setImageResource(macthImg(entity.getType()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the four views looked up once per inflated row, so binding does no view lookups.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView des;
        private ImageView mImgTag,mImgDele;

        public ProductHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.item_search_title);
            this.des = (RecyclerView) view.findViewById(R.id.search_item_rv);
            this.mImgTag = (ImageView) view.findViewById(R.id.img_tag_search);
            this.mImgDele = (ImageView) view.findViewById(R.id.delete_img);
        }

    }

    /**
     * Converts density-independent pixels to whole pixels using the screen's display metrics,
     * truncating the result. For example, at density 2.0, 10.5 dp gives 21 and 10.3 dp gives 20.
     */
    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows one row's tags and keeps at most one selected through selectDes. It reads and writes
     * the select flags stored on the SearchItem objects, so the choice survives this adapter being
     * replaced on the next bind.
     */
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<SearchListEntity.SearchItem> list;
        private int parentPostion;

        /**
         * If several items arrive already flagged, the loop leaves the last flagged one in
         * selectDes and the others keep their flags. A null list leaves selectDes null.
         */
        public FlowAdapter(List<SearchListEntity.SearchItem> categoryList ,int parentPosition) {
            list = categoryList;
            parentPostion = parentPosition;
            if (list != null)
                for (SearchListEntity.SearchItem item : list)
                    if (item.isSelect())
                        selectDes = item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(context, R.layout.flow_item, null);
            MyHolder lHolder = new MyHolder(view);

            return lHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textTag = ((MyHolder) holder).text;
            final SearchListEntity.SearchItem des = list.get(position);
            // Both branches set the background and the text color, so a recycled tag view never
            // keeps the look of the other state.
            if (des.isSelect()) {
                textTag.setBackground(context.getResources().getDrawable(R.drawable.bg_common_solid_main));
                textTag.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                textTag.setBackground(context.getResources().getDrawable(R.drawable.bg_common_solid_gray));
                textTag.setTextColor(context.getResources().getColor(com.dravevel.guide.R.color.text_black));
            }
            textTag.setText(des.getName());
            // The listener captures this position's item and replaces any listener left from the
            // view's previous use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the old flag only when it belongs to another item. For tags A
                    // (selected) and B, tapping B clears A, flags B and redraws both. Tapping A
                    // again keeps it selected and still runs saveSearch.
                    if (des != selectDes && selectDes != null)
                        selectDes.setSelect(false);
                    des.setSelect(true);
                    selectDes = des;
                    // Redraws every tag in this row so the old and new selections pick up their
                    // colors.
                    notifyDataSetChanged();
                    // A resource code, level name or video URL that Utils.isnotNull rejects is
                    // sent as an empty string, so the callback always gets a non-null value for
                    // each.
                    saveSearch(des.getType(),des.getName(),des.getId(), Utils.isnotNull(des.getResourcecode()) ? des.getResourcecode() : "", Utils.isnotNull(des.getLeveName()) ? des.getLeveName() : "", Utils.isnotNull(des.getVideoUrl()) ? des.getVideoUrl() : "");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts zero when Utils.isnotNull rejects the list, so a row without items shows no
            // tags.
            return Utils.isnotNull(list) ? list.size() : 0;
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.flow_text);
            }

        }

        /**
         * This field has no initializer, so the value set in the constructor stands. Each
         * FlowAdapter has its own field, which gives each row its own selection.
         */
        private SearchListEntity.SearchItem selectDes;

    }

    /**
     * Maps index 0 through 8 onto the type keys that macthImg and saveSearch test, in the same
     * order they test them. Any other index gives an empty string.
     */
    private String macthType(int postion){
        String type = "";
        switch (postion){
            case 0:
                type = "sourceType_1";
                break;
            case 1:
                type = "sourceType_2";
                break;
            case 2:
                type = "travel_strategy";
                break;
            case 3:
                type = "sourceType_8";
                break;
            case 4:
                type = "destination";
                break;
            case 5:
                type = "picture";
                break;
            case 6:
                type = "video";
                break;
            case 7:
                type = "type_news";
                break;
            case 8:
                type = "sourceType_3";
                break;
        }
        return type;
    }

    /**
     * Returns the search icon for a type key, or 0 for a key not listed. type must be non-null.
     */
    private int macthImg(String type){
        int res = 0;
        if (type.equals("sourceType_1")){
            res= R.mipmap.global_search_scenic_spot;
        }else if (type.equals("sourceType_2")){
            res= R.mipmap.global_search_hotel;
        }else if (type.equals("travel_strategy")){
            res= R.mipmap.global_search_raiders;
        }else if (type.equals("sourceType_8")){
            res= R.mipmap.global_search_food;
        }else if (type.equals("destination")){
            res= R.mipmap.global_search_destination;
        }else if (type.equals("picture")){
            res= R.mipmap.global_search_pic;
        }else if (type.equals("video")){
            res= R.mipmap.global_search_video;
        }else if (type.equals("type_news")){
            res= R.mipmap.global_search_news;
        }else if (type.equals("sourceType_3")){
            res= R.mipmap.global_search_travel_agency;
        }
        return res;
    }


    /**
     * Only type and content go into the request. id, resourcecode, levelName and videoUrl are
     * captured by the callback to fill the Intent that opens the matching screen.
     */
    private void saveSearch(String type,String content,String id,String resourcecode,String levelName,String videoUrl){
        RequestData.saveSearch(type, content, new HttpCallBack() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject object = JSONObject.parseObject(t.toString());
                    int code = object.getIntValue("code");
                    // The app navigates only when the reply's code is 0. fastjson's getIntValue
                    // also returns 0 when the code field is missing.
                    if (code == 0){
                        // Each type gets its own screen and extras. Scenic passes name, level, a
                        // fixed score of "0", id and resourcecode. Hotel passes id and
                        // resourcecode, strategy and food pass only id, and video passes the URL
                        // under CONTENT. The other four types open nothing.
                        if (type.equals("sourceType_1")){
                            //景区
                            Bundle bundle = new Bundle();
                            bundle.putString("name", content);
                            bundle.putString("levelName", levelName);
                            bundle.putString("score", "0");
                            bundle.putString("id", id);
                            bundle.putString("resourcecode", resourcecode);
                            Intent intent = new Intent(context, ScenicDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else if (type.equals("sourceType_2")){
                            //饭店
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("resourcecode", resourcecode);
                            Intent intent = new Intent(context, HotelDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else if (type.equals("travel_strategy")){
                            //攻略
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            Intent intent = new Intent(context, StrategyDetailsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else if (type.equals("sourceType_8")){
                            //美食
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            Intent intent = new Intent(context, FoodDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else if (type.equals("destination")){
                            //目的地

                        }else if (type.equals("picture")){
                            //图片

                        }else if (type.equals("video")){
                            //视频
                            Bundle bundle = new Bundle();
                            bundle.putString("CONTENT",videoUrl);
                            Intent intent = new Intent(context, VideoPlayActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }else if (type.equals("type_news")){
                            //资讯

                        }else if (type.equals("sourceType_3")){
                            //旅行社

                        }
                    }
                    // The raw reply is logged whatever its code, after any screen has been
                    // started.
                    LogUtils.e(t.toString());
                } catch (Exception e) {
                    // A reply that isn't valid JSON ends up here and is only printed, so the tap
                    // brings no visible change beyond the new highlight.
                    e.printStackTrace();
                }
            }

            @Override
            public void success(HttpResultBean bean) {

            }

            @Override
            public boolean onCache(Object t) {
                return false;
            }
        });
    }


}
