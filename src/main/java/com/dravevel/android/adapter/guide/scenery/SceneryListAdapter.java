/*
 * Lists scenery spots, showing for each a cover, a name, the visitor count against capacity, and
 * weather texts taken from the bean's nested weather info. Every TextView that bind fills is
 * written on every bind, with blanks where data is missing, so a recycled holder keeps no text
 * from an earlier row. The small image icon on a row opens VideoPlayActivity with the spot's
 * monitor path.
 */
package com.dravevel.android.adapter.guide.scenery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SceneryListAdapter extends RecyclerBaseAdapter<SceneryListBean, SceneryListAdapter.MyHolder> {

    public SceneryListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated against parent without attaching; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_scenery_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {
        final SceneryListBean bean = list.get(i);
        holder.view_pic.setImageURI(bean.getCover());

        // "current/total" is shown only when both values pass Utils.isnotNull. Otherwise only
        // txt_total is set to "暂无", and txt_current is cleared.
        if (Utils.isnotNull(bean.getViewNum()) && Utils.isnotNull(bean.getMaxBearing())) {
            // A view count of 120 and a capacity of 500 show as "120" and "/500", which read
            // together as 120/500. Appending "" hands setText a String, so no setText(int)
            // resource-id overload can be chosen.
            holder.txt_current.setText(bean.getViewNum() + "");
            holder.txt_total.setText("/" + bean.getMaxBearing());
        } else {
            holder.txt_current.setText("");
            holder.txt_total.setText("暂无");
        }
        holder.txt_name.setText(bean.getName() + "");
        // txt_renshu gets the view count whether or not the check above passed.
        holder.txt_renshu.setText(bean.getViewNum() + "");
        // Each weather part is checked for null separately. When a part is missing, its TextViews
        // are cleared.
        if (bean.getWeatherInfo() != null&&bean.getWeatherInfo().getComf()!=null) {
            holder.txt_comfortable.setText(bean.getWeatherInfo().getComf().getTxt());
        } else {
            holder.txt_comfortable.setText("");
        }

        if (bean.getWeatherInfo() != null&&bean.getWeatherInfo().getCond()!=null) {
            holder.txt_weather.setText(bean.getWeatherInfo().getCond().getTxt());
            // txt_du shows the same cond text as txt_weather.
            holder.txt_du.setText(bean.getWeatherInfo().getCond().getTxt());
        } else {
            holder.txt_weather.setText("");
            holder.txt_du.setText("");
        }

        holder.img_intent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // The monitor path travels as the "CONTENT" extra for VideoPlayActivity.
                intent.putExtra("CONTENT", bean.getMonitorPath());
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "exploreScenic-desc.html?id=" + bean.getId();
            }
        });
    }

    /**
     * Holds the row's views, found once per inflated row so that binding does no lookups.
     * view_pic's id comes from com.dravevel.guide.R, while the rest use the app's own R.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView view_pic;
        TextView txt_Load;
        TextView txt_current;
        TextView txt_total;
        TextView txt_comfortable;
        TextView txt_weather;
        TextView txt_du;
        TextView txt_info;
        TextView txt_renshu;

        TextView txt_name;
        ImageView img_intent;

        public MyHolder(View view) {
            super(view);
            view_pic = (SimpleDraweeView) view.findViewById(com.dravevel.guide.R.id.view_pic);
            txt_Load = (TextView) view.findViewById(R.id.txt_Load);
            txt_current = (TextView) view.findViewById(R.id.txt_current);
            txt_total = (TextView) view.findViewById(R.id.txt_total);
            txt_comfortable = (TextView) view.findViewById(R.id.txt_comfortable);
            txt_weather = (TextView) view.findViewById(R.id.txt_weather);
            txt_du = (TextView) view.findViewById(R.id.txt_du);
            txt_info = (TextView) view.findViewById(R.id.txt_info);
            txt_renshu = (TextView) view.findViewById(R.id.txt_renshu);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            img_intent = (ImageView) view.findViewById(R.id.img_intent);
        }
    }
}
