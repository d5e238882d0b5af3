/*
 * Lists search groups as titled rows of tags and runs a search on a tag's name when it is tapped.
 * Each bind builds a new FlowAdapter for the row, which recovers the selected tag from the items'
 * select flags. A tap moves that single selection, redraws the row and calls searchAll. searchAll
 * opens GlobalSearchActivity with the raw reply when its code is 0 and shows a toast otherwise.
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
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.index.entity.SearchListEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;

import java.util.List;

public class IndexSearchMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so it must be non-null, and changes to it show
     * only after the caller notifies this adapter.
     */
    private List<SearchListEntity> mList;

    public IndexSearchMainAdapter(Context context, List<SearchListEntity> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_search_content, null);
        ProductHolder holderView = new ProductHolder(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion) {
        ProductHolder productHolder = (ProductHolder) holder;
        SearchListEntity entity = mList.get(postion);
        FlowLayoutManager flowLayoutManager=new FlowLayoutManager();
        productHolder.title.setText(entity.getTitle());
        productHolder.des.setLayoutManager(flowLayoutManager);
        // A new FlowAdapter is built per bind, and it takes the remembered selection from the
        // items' selected flags.
        FlowAdapter flowAdapter = new FlowAdapter(entity.getmItemList());
        productHolder.des.setAdapter(flowAdapter);

        // The delete icon is set and then hidden, so these rows show no icon there. mImgTag keeps
        // whatever the layout gives it.
        productHolder.mImgDele.setImageResource(R.mipmap.usercenter_icon_delect_hover);
        productHolder.mImgDele.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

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


    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SearchListEntity.SearchItem> list;

        /**
         * If several items arrive flagged, the last one becomes selectDes. A list that
         * Utils.isnotNull rejects leaves it null.
         */
        public FlowAdapter(List<SearchListEntity.SearchItem> categoryList) {
            list = categoryList;
            if (Utils.isnotNull(list))
                for (SearchListEntity.SearchItem item : list)
                    if (item.isSelect()) selectDes = item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyHolder lHolder = new MyHolder(View.inflate(context, R.layout.flow_item, null));

            return lHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textTag = ((MyHolder) holder).text;
            final SearchListEntity.SearchItem des = list.get(position);
            if (des.isSelect()) {
                textTag.setBackground(context.getResources().getDrawable(R.drawable.bg_common_solid_main));
                textTag.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                textTag.setBackground(context.getResources().getDrawable(R.drawable.bg_common_solid_gray));
                textTag.setTextColor(context.getResources().getColor(com.dravevel.guide.R.color.text_black));
            }
            textTag.setText(des.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected tag keeps it selected and runs the search
                    // again.
                    if (des != selectDes && selectDes != null)
                        selectDes.setSelect(false);
                    des.setSelect(true);
                    selectDes = des;
                    notifyDataSetChanged();
                    // The search runs asynchronously, so the highlight changes right away whatever
                    // its result.
                    searchAll(des.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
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
         * This field has no initializer, so the constructor's value stands. Each row's FlowAdapter
         * keeps its own selection.
         */
        private SearchListEntity.SearchItem selectDes;

    }


    /**
     * Sends name to RequestData.searchAll. On code 0, the whole reply string goes to
     * GlobalSearchActivity under SearchJson for that screen to read. Any other code shows a
     * failure toast.
     */
    private void searchAll(String name){
        RequestData.searchAll(name, new HttpCallBack() {
            @Override
            public void onSuccess(Object t) {
                //查询全部
                try {

                    // The reply is logged before parsing, so even one that fails to parse is
                    // recorded.
                    LogUtils.e(t.toString());
                    JSONObject object = JSONObject.parseObject(t.toString());
                    int code = object.getIntValue("code");
                    if (code == 0){
                        Bundle bundle = new Bundle();
                        bundle.putString("SearchJson",t.toString());
                        Intent intent = new Intent(context, GlobalSearchActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else{
                        ShowToast.showText("查询失败");
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, and no toast is shown in that case.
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
