/*
 * Lists guide search results in a RecyclerView, one row per bean, with no click handling.
 * onCreateViewHolder inflates the row, and MyHolder caches its seven views once. onBindViewHolder
 * then writes the bean's photo, text fields and a gender icon into them for each position. It sets
 * every view it touches because holders are reused across positions.
 */
package com.dravevel.android.adapter.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.GuideListBean;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GuidequeryAdapter extends RecyclerBaseAdapter<GuideListBean, GuidequeryAdapter.MyHolder> {
    public GuidequeryAdapter(Context context) {
        super(context);
    }

     @Override
     public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View view=inflater.inflate(R.layout.guide_adapter_guidequery,parent,false);
         MyHolder holder=new MyHolder(view);
         return holder;
     }

     @Override
     public void onBindViewHolder(MyHolder holder, int position) {
          final GuideListBean bean=list.get(position);
         // Both branches set visibility, so a recycled holder hidden for an earlier row without a
         // photo reappears when this row has one; a GONE view also takes no space in the row.
         if (Utils.isnotNull(bean.getPhoto())){
             holder.view_pic.setImageURI(bean.getPhoto());
             holder.view_pic.setVisibility(View.VISIBLE);
         }else {
             holder.view_pic.setVisibility(View.GONE);
         }

         holder.txt_code.setText(bean.getIdentification());
         holder.txt_company.setText(bean.getCompany());
         holder.txt_language_type.setText(bean.getLanguage());
         holder.txt_name.setText(bean.getName());
         holder.txt_level.setText(bean.getLevel());
         // Picks the tag icon from the sex text by exact match: the two labels for male and female
         // map to their icons, and any other value, including null, gives the unknown icon.
         // Calling equals on the literal keeps a null sex from throwing.
         int resource;
         if ("男性".equals(bean.getSex())){
             resource = R.mipmap.guide_list_male;
         }else if ("女性".equals(bean.getSex())){
             resource = R.mipmap.guide_list_female;
         }else {
             resource=R.mipmap.guide_list_unknown;
         }
         holder.img_tag.setImageResource(resource);
     }

     public  class MyHolder  extends RecyclerView.ViewHolder{
         SimpleDraweeView view_pic;
         TextView txt_code;
         TextView txt_company;
         TextView txt_language_type;
         TextView txt_name;
         TextView txt_level;
         ImageView img_tag;
         /**
          * The lookups run once per holder here, so each later bind only sets contents and does
          * not search the view tree again.
          */
         public MyHolder(View itemView) {
             super(itemView);
             view_pic= (SimpleDraweeView) itemView.findViewById(com.dravevel.guide.R.id.view_pic);
             txt_code= (TextView) itemView.findViewById(com.dravevel.guide.R.id.txt_code);
             txt_company= (TextView) itemView.findViewById(com.dravevel.guide.R.id.txt_company);
             txt_language_type  = (TextView) itemView.findViewById(com.dravevel.guide.R.id.txt_language_type);
             txt_name= (TextView) itemView.findViewById(R.id.txt_name);
             txt_level= (TextView) itemView.findViewById(R.id.txt_level);
             img_tag= (ImageView) itemView.findViewById(R.id.img_tag);
         }
     }
 }
