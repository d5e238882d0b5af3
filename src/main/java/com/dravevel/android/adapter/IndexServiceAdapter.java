/*
 * Through CommonAdapter, convert fills each recycled row for its entity: the icon resource, the
 * title and the description, plus a click listener on the whole row. The listener passes the title
 * to open, which matches it against fixed Chinese labels. Each match either starts an activity
 * through Utils.goToOtherClass or, for the weather entry, opens a page through RequestHtmlData.
 * The titles in the data must match these labels exactly, because a title that matches none does
 * nothing.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.IndexServiceEntity;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.bus.BusInquiryActivity;
import com.dravevel.android.ui.chengde.PhoneListActivity;
import com.dravevel.android.ui.guide.GuidequeryActivity;
import com.dravevel.android.ui.guide.OnlineComplaintActivity;
import com.dravevel.android.ui.guide.travelassistant.train.TrainticketsActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageListActivity;
import com.dravevel.android.ui.pinsan.TraveListActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 * Grid of the home page's travel services (icon, name, one-line description). A tap opens the
 * service named by the cell's title: the weather page, the guide lookup, bus and train
 * inquiries, a complaint, the public message board, the consultation phones or the travel
 * agencies.
 */
public class IndexServiceAdapter extends CommonAdapter<IndexServiceEntity> {

    public IndexServiceAdapter(Activity context, List<IndexServiceEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final IndexServiceEntity entity) {
        holder.setImageResource(R.id.index_service_icon, entity.getIcon());
        holder.setText(R.id.index_service_title, entity.getTitle());
        holder.setText(R.id.index_service_content, entity.getContent());
        // The listener is set on every bind, so a recycled row opens the service of the entity
        // bound last.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(entity.getTitle());
            }
        });
    }

    private void open(String title) {
        // Switching on a null String would throw a NullPointerException, so a row without a title
        // does nothing instead.
        if (title == null) {
            return;
        }
        switch (title) {
            case "天气助手":
                // This entry opens the page at Constant.WEATHER_HTML instead of starting an
                // activity.
                RequestHtmlData.intentHtml(Constant.WEATHER_HTML);
                break;
            case "导游助手":
                Utils.goToOtherClass(mContext, GuidequeryActivity.class);
                break;
            case "公交查询":
                Utils.goToOtherClass(mContext, BusInquiryActivity.class);
                break;
            case "火车查询":
                Utils.goToOtherClass(mContext, TrainticketsActivity.class);
                break;
            case "我要投诉":
                Utils.goToOtherClass(mContext, OnlineComplaintActivity.class);
                break;
            case "我要留言":
                // Type 1 is the public message board, as in the other cities' service entries.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                Utils.goToOtherClass(mContext, OnLineMessageListActivity.class, bundle);
                break;
            case "咨询电话":
                Utils.goToOtherClass(mContext, PhoneListActivity.class);
                break;
            case "旅行社":
                Utils.goToOtherClass(mContext, TraveListActivity.class);
                break;
            // A title matching none of the labels is ignored, without any message to the user.
            default:
                break;
        }
    }
}
