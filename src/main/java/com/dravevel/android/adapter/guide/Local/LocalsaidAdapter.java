/*
 * Binds each LocalSaidBean in the inherited list to one RecyclerView row. A row shows the
 * reviewer's name and avatar, the star rating, the comment, an optional four-column image grid and
 * a "from" line naming the reviewed resource. onCreateViewHolder inflates the row, and MyHolder
 * looks up its views once. onBindViewHolder then fills them on every bind and resets their
 * visibility, so a recycled row keeps nothing from its previous item. The review type picks both a
 * source label and a detail page URL, and tapping the resource name opens that URL through
 * RequestHtmlData.
 */
package com.dravevel.android.adapter.guide.Local;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class LocalsaidAdapter extends RecyclerBaseAdapter<LocalSaidBean,LocalsaidAdapter.MyHolder> {

    public LocalsaidAdapter(Context context) {
        super(context);
    }

    private String adapterType;
    private static final String spot = "spot";

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_localsaid, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        LocalSaidBean localSaid = list.get(position);
        holder.txt_content.setText(localSaid.getComment());
        holder.ratingbar.setRating(localSaid.getStar());
       // Pics is a comma-separated string, so "a.jpg,b.jpg" becomes two grid cells. A new
       // GridLayoutManager and inner adapter are attached on each bind, so the grid always shows
       // the current item's images.
       if(Utils.isnotNull(localSaid.getPics())){
           String[] pics=localSaid.getPics().split(",");
           List<String> mlist=new ArrayList<>();
           for(int i=0;i<pics.length;i++){
               mlist.add(pics[i]);
           }
           holder.mRv.setVisibility(View.VISIBLE);
           holder.mRv.setLayoutManager(new GridLayoutManager(context,4));
           // The inner BaseQuickAdapter inflates item_image for each URL string and loads it with
           // Utils.showImageView, using the outer adapter's context.
           holder.mRv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image,mlist) {
               @Override
               protected void convert(BaseViewHolder helper, String item) {
                   Utils.showImageView(LocalsaidAdapter.this.context,item, (ImageView) helper.getView(com.dl7.player.R.id.image));
               }
           });
       }else{
           // Hiding the grid is required because a recycled holder may still have it visible from
           // an item that had pictures.
           holder. mRv.setVisibility(View.GONE);
       }

        String htmlUrl = "";
        String sourceLabel="";
        String lastString = "";
        // The target line is hidden first and shown again only for travel_notes, so other types
        // never show a stale target from a recycled row.
        holder.txt_target.setVisibility(View.GONE);
        // Each known type maps to a base URL constant followed by reId. Any other type leaves
        // htmlUrl and sourceLabel empty, and the click listener then passes that empty URL on.
        if ("travel_notes".equals(localSaid.getType())) {
            holder.txt_target.setText(localSaid.getTarget());
            holder.txt_target.setVisibility(View.VISIBLE);
            htmlUrl = Constant.STRATEGY_HTML + localSaid.getReId();
            sourceLabel = "游记攻略";
        } else if ("sourceType_8".equals(localSaid.getType())) {
            htmlUrl = Constant.FOOD_HTML + localSaid.getReId();
            sourceLabel = "美食";
        }else if ("sourceType_2".equals(localSaid.getType())) {
            htmlUrl = Constant.HOTEL_HTML + localSaid.getReId();
            sourceLabel = "酒店";
        }else if ("sourceType_1".equals(localSaid.getType())) {
            htmlUrl = Constant.SCENIC_HTML + localSaid.getReId();
            sourceLabel = "景区";
        }

        if (Utils.isnotNull(localSaid.getResourceName())) {
            lastString = localSaid.getResourceName();
        }
        // With a resource name, the prefix ends in a bare dash and the name appears in
        // txt_from_name. Without one, a fallback word follows the dash and txt_from_name is set to
        // the empty lastString.
        holder.txt_from.setText("来自 " + sourceLabel + "-" + (Utils.isnotNull(lastString) ? "": "暂无"));
        holder.txt_from_name.setText(lastString);
        holder.txt_name.setText(localSaid.getNickName());
        holder.view_pic.setImageURI(localSaid.getHead());

        // Java needs an effectively final copy for the anonymous listener, because htmlUrl is reassigned
        // above.
        final String finalHtmlUrl = htmlUrl;
        // A new listener is set on every bind, which replaces the one a recycled holder carried
        // for its earlier item.
        holder.txt_from_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestHtmlData.hrefHtmlPage(finalHtmlUrl);
            }
        });
    }


    /**
     * Looks up every row view once per holder so binding does no view search; view_pic comes from
     * the guide module's R class, the rest from the app's R.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView view_pic;
        TextView txt_name;
        RatingBar ratingbar;
        RecyclerView mRv;
        TextView txt_content;
        TextView txt_from;
        TextView txt_target;
        TextView txt_from_name;

        public MyHolder(View itemView) {
            super(itemView);
            view_pic = (SimpleDraweeView) itemView.findViewById(com.dravevel.guide.R.id.view_pic);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            ratingbar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            mRv=(RecyclerView) itemView.findViewById(R.id.localrv);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            txt_from = (TextView) itemView.findViewById(R.id.txt_from);
            txt_target = (TextView) itemView.findViewById(R.id.txt_target);
            txt_from_name = (TextView) itemView.findViewById(R.id.txt_from_name);
        }
    }

}
