/*
 * Lists every ticket for the scenic spot whose code arrives in the launching intent under
 * "resourcecode". onCreate binds the views by hand, installs an adapter over ticketBeans and then
 * starts the request, whose callback refills that shared list and toggles the empty-state text.
 * Each row's order button opens ScenicOrderEditActivity with the ticket's pid, and its rule button
 * pops the notice window.
 */
package com.dravevel.android.ui.scenic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.TicketBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 全部门票：景区详情只显示前几张，这里列出 "resourcecode" 景区的全部门票，可查看须知和预订
 */
public class TicketMoreActivity extends BaseActivity {

    HeadView headView;
    ListView lvTicket;
    TextView tvTicketNodata;

    /**
     * The adapter receives this list by reference, so it must be changed in place with clear and
     * addAll, followed by notifyDataSetChanged, rather than replaced.
     */
    private ArrayList<TicketBean> ticketBeans = new ArrayList<>();
    private CommonAdapter<TicketBean> ticketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_more);
        headView = (HeadView) findViewById(R.id.headView);
        lvTicket = (ListView) findViewById(R.id.lv_ticket);
        tvTicketNodata = (TextView) findViewById(R.id.tv_ticket_nodata);
        headView.setTitle("门票");
        // The adapter is installed before the request starts, so the callback always finds
        // ticketAdapter set.
        setTicketAdapter();
        getTickets(getIntent().getStringExtra("resourcecode"));
    }

    private void getTickets(String resourcecode) {
        RequestData.getRelatedProducts(resourcecode, new HttpCallBack<TicketBean>(TicketBean.class, this) {
            @Override
            public void success(HttpResultBean<TicketBean> bean) {
                // A null result, a null list or an empty list leaves the old rows and only shows
                // the no-data text. A non-empty reply replaces the rows wholesale, so a repeated
                // call does not duplicate them.
                if (Utils.isnotNull(bean) && Utils.isnotNull(bean.getDatas()) && bean.getDatas().size() > 0) {
                    ticketBeans.clear();
                    ticketBeans.addAll(bean.getDatas());
                    ticketAdapter.notifyDataSetChanged();
                    tvTicketNodata.setVisibility(View.GONE);
                } else {
                    tvTicketNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setTicketAdapter() {
        ticketAdapter = new CommonAdapter<TicketBean>(this, ticketBeans, R.layout.item_scenic_ticket) {
            @Override
            public void convert(ViewHolder holder, final TicketBean ticketBean) {
                holder.setText(R.id.tv_ticket_name, ticketBean.getName());
                holder.setText(R.id.tv_ticket_price, String.valueOf(ticketBean.getSellPrice()));
                holder.setTextPaint(R.id.tv_ticket_old_price, "￥" + ticketBean.getMarketPrice());
                // 和景区详情一样，乌鲁木齐版不能预订，按钮置灰
                if (Config.CITY_NAME.equals("乌鲁木齐")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.shape_gay_radius);
                    holder.getView(R.id.tv_ticket_order).setBackground(drawable);
                }
                holder.setOnClickListener(R.id.tv_ticket_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The grey background alone does not stop the tap, so the city is tested
                        // again here.
                        if (Config.CITY_NAME.equals("乌鲁木齐")) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // pid is sent as a string, so for example 42 becomes "42".
                        bundle.putString("id", "" + ticketBean.getPid());
                        bundle.putInt("payType", 0);
                        Utils.goToOtherClass(TicketMoreActivity.this, ScenicOrderEditActivity.class, bundle);
                    }
                });
                holder.setOnClickListener(R.id.tv_ticket_order_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lvTicket serves only as the anchor view for the window, which is filled
                        // with the ticket's refund, fee and reminder text.
                        CommonWindow.PayInfoKnowWindow(lvTicket, ticketBean.getRefundInfo(),
                                ticketBean.getFeeInfo(), ticketBean.getRemind());
                    }
                });
            }
        };
        lvTicket.setAdapter(ticketAdapter);
    }
}
