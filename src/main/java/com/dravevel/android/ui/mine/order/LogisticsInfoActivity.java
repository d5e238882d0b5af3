/*
 * Shows the shipment tracking for one order. onCreate reads the order id from the intent extras,
 * builds the list adapter, and then requests the express info for that id. The success callback
 * fills the status label and the carrier and code label from the first express entry. It then
 * appends that entry's trace records to the list the adapter already holds. initView must run
 * before initData, because the callback writes into the list and adapter that setRvAdapter
 * creates.
 */
package com.dravevel.android.ui.mine.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.LogisticsBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class LogisticsInfoActivity extends BaseActivity {


    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.layout_express_information)
    LinearLayout layoutExpressInformation;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    /**
     * Renders each trace record into item_logistics. It is built over logisticsBeans, the same
     * list instance, so appending to that list and calling notifyDataSetChanged is enough to
     * refresh the rows.
     */
    private BaseQuickAdapter<LogisticsBean.ExpressInfoBean.TracesVosBean, BaseViewHolder> logisticAdapter;

    private ArrayList<LogisticsBean.ExpressInfoBean.TracesVosBean> logisticsBeans;

    /**
     * Order id taken from the "orderId" extra. If reading the extras throws, the exception is
     * printed and the id stays 0, which is then sent as "0" in the request.
     */
    private int orderId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        try {
            orderId = this.getIntent().getExtras().getInt("orderId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order matters: initView creates logisticsBeans and logisticAdapter, and the request
        // callback started in initData writes into both.
        initView();
        initData();
    }

    private void initView() {
        headView.setTitle("物流信息");
        setRvAdapter();
    }

    private void initData() {
        RequestData.getExpressInfo(String.valueOf(orderId), new HttpCallBack<LogisticsBean>(LogisticsBean.class, this) {
            @Override
            public void success(HttpResultBean<LogisticsBean> data) {
                LogisticsBean logisticsBean = data.getData();
                // With no express entries the labels keep their layout text and the list stays
                // empty.
                if (logisticsBean.getExpressInfo().isEmpty()) {
                    return;
                }
                tvExpressStatus.setText(stateLabel(logisticsBean));
                // Index 0 is read only after the empty check above.
                tvOrderNumber.setText(logisticsBean.getExpressInfo().get(0).getShipperName() + ": " + logisticsBean.getExpressInfo().get(0).getLogisticCode());
                // Only the first entry's traces are listed; any further express entries are not
                // shown.
                logisticsBeans.addAll(logisticsBean.getExpressInfo().get(0).getTracesVos());
                logisticAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setRvAdapter() {
        logisticsBeans = new ArrayList<>();

        logisticAdapter = new BaseQuickAdapter<LogisticsBean.ExpressInfoBean.TracesVosBean, BaseViewHolder>(R.layout.item_logistics, logisticsBeans) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsBean.ExpressInfoBean.TracesVosBean item) {

                // The first row gets the main color and the end icon, and every other row gets
                // black text and the normal circle. Both branches set all four views because
                // recycled holders keep whatever an earlier row set.
                if (helper.getAdapterPosition() == 0) {
                    ((TextView) helper.getView(R.id.tv_day_time)).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    ((TextView) helper.getView(R.id.tv_hms_time)).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    ((TextView) helper.getView(R.id.tv_info)).setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    ((ImageView) helper.getView(R.id.iv_circle)).setImageResource(R.mipmap.order_icon_end);
                } else {
                    ((TextView) helper.getView(R.id.tv_day_time)).setTextColor(getResources().getColor(com.dravevel.guide.R.color.black));
                    ((TextView) helper.getView(R.id.tv_hms_time)).setTextColor(getResources().getColor(com.dravevel.guide.R.color.black));
                    ((TextView) helper.getView(R.id.tv_info)).setTextColor(getResources().getColor(com.dravevel.guide.R.color.black));
                    ((ImageView) helper.getView(R.id.iv_circle)).setImageResource(R.mipmap.mystrategy_album_select_normal);
                }

                // The tv_end view is hidden on the last row only. For example, with 3 traces,
                // positions 0 and 1 show it and position 2 hides it. It is set in both branches
                // for the same reuse reason.
                if (helper.getAdapterPosition() == logisticsBeans.size() - 1)
                    helper.setVisible(R.id.tv_end, false);
                else
                    helper.setVisible(R.id.tv_end, true);

                // acceptTime is expected as a date and a time separated by a space, with '-'
                // inside the date. For example, "Y-M-D h:m:s" gives {"Y-M-D", "h:m:s"}, and the
                // date is then shown as "M-D". A value missing either separator leaves too few
                // parts, and the indexing below throws.
                String[] dayTimes = item.getAcceptTime().split("[ ]");

                // date without its leading part before the first '-', then the time
                helper.setText(R.id.tv_day_time, dayTimes[0].split("[-]", 2)[1]);
                helper.setText(R.id.tv_hms_time, dayTimes[1]);
                helper.setText(R.id.tv_info, item.getAcceptStation());


            }
        };

        // Vertical and not reversed, so the first trace, the one highlighted in convert, sits at
        // the top.
        rvLogistics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLogistics.setAdapter(logisticAdapter);
    }


    /**
     * Maps the state code of the first express entry to a fixed label. Codes 2, 3 and 4 each have
     * their own label, and any other code gives an empty string. It reads index 0, so a caller
     * must first check that the express list is not empty, as initData does.
     */
    public String stateLabel(LogisticsBean info) {
        switch (info.getExpressInfo().get(0).getState()) {
            case 2:
                return "在途中";
            case 3:
                return "已签收";
            case 4:
                return "问题件";
            default:
                return "";
        }
    }
}
