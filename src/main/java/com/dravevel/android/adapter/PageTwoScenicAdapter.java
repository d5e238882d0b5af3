/*
 * Binds one ScenicEntity into a list row: name, level or tag badge, rating, recommend badge,
 * rounded image, price, address, and for some cities a distance from the last saved position. Many
 * visibility choices depend on Config.CITY_NAME, and several later blocks overwrite what earlier
 * ones set, so the order of steps decides what the row finally shows. Four media buttons (audio,
 * 720 panorama, live video, AR) are each shown only when their path passes Utils.isnotNull. Each
 * button starts its own activity, and tapping the whole row opens ScenicDetailActivity.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.video.AudioActivity;
import com.dravevel.common.pingshan.R;
import com.dravevel.common.qdl.UnityPlayerActivity;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class PageTwoScenicAdapter extends CommonAdapter<ScenicEntity> {

    public PageTwoScenicAdapter(Activity context, List<ScenicEntity> list, int layoutItemId) {
        super(context, list, layoutItemId);
    }

    @Override
    public void convert(ViewHolder holder, final ScenicEntity resource) {
        //名称
        holder.setText(R.id.item_scenic_two_name, resource.getName());
        // For a name containing 滑雪场 that has at least one tag, the first tag replaces the level
        // text, and this branch leaves the badge's visibility untouched. In every other case the
        // level name is written and the badge is shown only when that name passes Utils.isnotNull.
        if (Utils.isnotNull(resource.getTagNames())) {
            if (resource.getTagNames().size() > 0 && resource.getName().contains("滑雪场")) {

                holder.setText(R.id.item_scenic_two_level, resource.getTagNames().get(0));
            } else {
                holder.setText(R.id.item_scenic_two_level, resource.getLevelName());
                holder.setVisible(R.id.item_scenic_two_level, Utils.isnotNull(resource.getLevelName()));
            }
        } else {
            holder.setText(R.id.item_scenic_two_level, resource.getLevelName());
            holder.setVisible(R.id.item_scenic_two_level, Utils.isnotNull(resource.getLevelName()));

        }
        // A null commentLevel or "0" hides the rating block.
        if (resource.getCommentLevel() == null || resource.getCommentLevel().equals("0")) {
            holder.setVisible(R.id.ll_comment_leve, false);
        } else {
            // Even with a real rating, the rating block stays hidden for 乌鲁木齐 and 南充.
            if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
                holder.setVisible(R.id.ll_comment_leve, false);
            } else {
                holder.setVisible(R.id.ll_comment_leve, true);
                // "0.0" is handled like having no rating: the block is hidden and the score text
                // cleared. A value such as "4.5" is shown as "4.5".
                if ("0.0".equals(resource.getCommentLevel())) {
                    //评分
                    holder.setVisible(R.id.ll_comment_leve, false);
                    holder.setText(R.id.item_scenic_two_score, "");
                } else {
                    holder.setVisible(R.id.ll_comment_leve, true);
                    holder.setText(R.id.item_scenic_two_score, resource.getCommentLevel());
                }
            }
        }

        //推荐景区
        holder.setVisible(R.id.item_scenic_two_recommend, "1".equals(resource.getRecommend()));
        //图片
        Glide.with(mContext).load(resource.getPicture())
                .transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10f)))
                .error(R.mipmap.home_pic_banner).placeholder(R.mipmap.home_pic_banner).into((ImageView) holder.getView(R.id.item_scenic_two_img));
        // A ticket price counts only when it passes Utils.isnotNull and is not exactly "0.00". So
        // "35.00" shows the price block with that text, while "0.00" falls to the else branch.
        if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())) {  //价格
            holder.setText(R.id.item_scenic_two_price, resource.getTicketPrice());
            holder.setVisible(R.id.item_scenic_two_price_ll, true);
            holder.setVisible(R.id.item_scenic_two_price_free, false);
        } else {
            // With no usable ticket price, both the price block and the free label end up hidden,
            // whichever city is set.
            if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
                holder.setVisible(R.id.item_scenic_two_price_free, false);
                holder.setVisible(R.id.item_scenic_two_price_ll, false);
            } else {
                holder.setVisible(R.id.item_scenic_two_price_free, false);
                holder.setVisible(R.id.item_scenic_two_price_ll, false);
            }
        }
        // For 平山 this runs after the ticket-price step and overrides it with getPriceZXW. Any text
        // other than 免费 or the empty string is shown as the price. Otherwise the free label gets
        // the text 免费, but both views stay hidden.
        if ("平山".equals(Config.CITY_NAME)) {
            if (!resource.getPriceZXW().equals("免费") && !resource.getPriceZXW().equals("")) {
                holder.setText(R.id.item_scenic_two_price, resource.getPriceZXW());
                holder.setVisible(R.id.item_scenic_two_price_ll, true);
                holder.setVisible(R.id.item_scenic_two_price_free, false);
            } else {
                holder.setVisible(R.id.item_scenic_two_price_ll, false);
                holder.setVisible(R.id.item_scenic_two_price_free, false);
                holder.setText(R.id.item_scenic_two_price_free, "免费");

            }
        }
        // Because this comes after all the price steps, for 承德 both price views end up hidden
        // whatever was decided above.
        if (Config.CITY_NAME.equals("承德")) {
            holder.setVisible(R.id.item_scenic_two_price_free, false);
            holder.setVisible(R.id.item_scenic_two_price_ll, false);
        }
        // Distance text is written only for these three cities. For any other city, the distance
        // view keeps whatever it held before.
        if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("承德") || Config.CITY_NAME.equals("南充")) {
            DecimalFormat df = new DecimalFormat("##0.00");

            // Both coordinates, and the two stored in SpFile, must be numeric strings, since
            // Double.parseDouble throws on anything else.
            if (Utils.isnotNull(resource.getLatitude()) && Utils.isnotNull(resource.getLongitude())) {
                LatLng start = new LatLng(Double.parseDouble(resource.getLatitude()), Double.parseDouble(resource.getLongitude()));
                // The other end of the distance is the last position saved in SpFile under lastLat
                // and lastLng.
                LatLng end = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                float distance;
                // calculateLineDistance gives metres. Multiplying by 0.001 gives kilometres, and
                // ##0.00 keeps two decimals, so 1500 m shows as 距您1.50KM.
                distance = AMapUtils.calculateLineDistance(start, end);
                holder.setText(R.id.item_scenic_two_distance, "距您" + df.format(distance * 0.001) + "KM");
            } else {
                holder.setText(R.id.item_scenic_two_distance, "暂无距离");
            }
        }
        //地址
        holder.setText(R.id.item_scenic_two_address, Utils.isnotNull(resource.getAddress()) ? resource.getAddress() :
                mContext.getResources().getString(R.string.default_address));
        // Applies the recommend-badge rule once more: only a recommend value of exactly "1" shows
        // the badge.
        if ("1".equals(resource.getRecommend())) {
            holder.setVisible(R.id.item_scenic_two_recommend, true);
        } else {
            holder.setVisible(R.id.item_scenic_two_recommend, false);
        }
        // Each media button's visibility follows its own path, while the click listeners below are
        // attached to all four whether or not they are visible.
        holder.setVisible(R.id.item_scenic_two_voice, Utils.isnotNull(resource.getAudioPath()));
        holder.setVisible(R.id.item_scenic_two_720, Utils.isnotNull(resource.getPanoramaPathApp()));
        holder.setVisible(R.id.item_scenic_two_video, Utils.isnotNull(resource.getMonitorPath()));
        holder.setVisible(R.id.item_scenic_two_ar, Utils.isnotNull(resource.getArPath()));

        holder.setOnClickListener(R.id.item_scenic_two_voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building the bundle or starting AudioActivity is caught here
                // and reported with a toast instead of leaving the click handler.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", resource.getName());
                    bundle.putString("audio", resource.getAudioPath());
                    bundle.putString("img", resource.getPicture());
                    Utils.goToOtherClass(mContext, AudioActivity.class, bundle);
                } catch (Exception e) {
                    ShowToast.showText("暂无语音!");
                    e.printStackTrace();
                }
            }
        });

        holder.setOnClickListener(R.id.item_scenic_two_720, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("720");
                // WebActivity gets the scenic name as the extra "tag" and the panorama path as the
                // extra "CONTENT".
                Intent i = new Intent(mContext, WebActivity.class);
                i.putExtra("tag", resource.getName());
                i.putExtra("CONTENT", resource.getPanoramaPathApp());
                mContext.startActivity(i);
            }
        });

        holder.setOnClickListener(R.id.item_scenic_two_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("实景");
                // Only the monitor path is passed, under the extra "CONTENT".
                Intent i = new Intent(mContext, VideoPlayActivity.class);
                i.putExtra("CONTENT", resource.getMonitorPath());
                mContext.startActivity(i);
            }
        });

        holder.setOnClickListener(R.id.item_scenic_two_ar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("AR");
                // The AR activity is started without any extras, so nothing about this scenic item
                // is handed to it here.
                Intent intent = new Intent(mContext, UnityPlayerActivity.class);
                mContext.startActivity(intent);
            }
        });

        holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is passed exactly as getId returns it, under the key "id", to open the
                // scenic detail screen.
                bundle.putString("id", resource.getId());
                Utils.goToOtherClass(mContext, ScenicDetailActivity.class, bundle);
            }
        });

    }
}
