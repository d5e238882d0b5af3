/*
 * Shows a route's purchase rules: a reminder text, HTML refund information, and two vertical lists
 * of fees that are included in or excluded from the price. onCreateView binds the views, reads the
 * route id from the arguments, builds both lists and their adapters, and then requests the route's
 * extended detail by that id. The response callback writes the two texts, appends the fee entries
 * whose content is not empty to the lists behind the adapters, and notifies each adapter.
 * onDestroyView releases the bindings, which nulls the view fields that the callback checks.
 */
package com.dravevel.android.ui.route;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.common.Log;
import com.dravevel.android.entity.DetailExtendBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 线路购买规则
 */
public class BuyRuleFragment extends Fragment {

    /**
     * Holds the BuyRuleFragment_ViewBinding created by ButterKnife.bind, which fills the four view
     * fields below.
     */
    Unbinder unbinder;
    RecyclerView rvFeeInclude;
    RecyclerView rvFeeExclude;
    TextView tvUseRule;
    TextView tvRefundInfo;
    private View inflate;
    /**
     * Static, so every instance shares it; it is reassigned on each onCreateView and used only as
     * the log tag for request errors.
     */
    private static String TAG;


    /**
     * These are the adapters' backing lists, and the callback appends to them in place, so they
     * must not be replaced once the adapters are built.
     */
    private ArrayList<DetailExtendBean.FeeIncludeBean> feeIncludeBeans;
    private ArrayList<DetailExtendBean.FeeExcludeBean> feeExcludeBeans;


    private String id;
    private BaseQuickAdapter<DetailExtendBean.FeeExcludeBean, BaseViewHolder> feeExcludeAdapter;
    private BaseQuickAdapter<DetailExtendBean.FeeIncludeBean, BaseViewHolder> feeIncludeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        inflate = inflater.inflate(R.layout.fragment_buy_rule, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        try {
            // Without arguments, getArguments() is null; the exception is printed and id stays
            // null for the request.
            id = getArguments().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters because initView creates the lists and adapters that the response
        // callback in initData writes to.
        initView();
        initData();
        return inflate;
    }

    public static BuyRuleFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        BuyRuleFragment buyRuleFragment = new BuyRuleFragment();
        buyRuleFragment.setArguments(bundle);
        return buyRuleFragment;
    }

    private void initView() {
        setRvIncludeAdapter();
        setRvExcludeAdatper();
    }

    /**
     * 请求服务端数据
     */
    private void initData() {
        RequestData.getDetailExtend(id, new HttpCallBack<DetailExtendBean>(DetailExtendBean.class, getContext()) {

            @Override
            public void success(HttpResultBean<DetailExtendBean> bean) {
                // After onDestroyView, unbind has set tvUseRule to null, so a late response
                // returns here without touching released views.
                if (tvUseRule == null) {
                    return;
                }
                tvUseRule.setText(bean.getData().getRemind());
                tvRefundInfo.setText(Html.fromHtml(bean.getData().getRefundInfo()));
                //遍历数据，添加到输入集合里
                for (int i = 0; i < bean.getData().getFeeInclude().size(); i++) {
                    //过滤掉内容为空的数据
                    if (!bean.getData().getFeeInclude().get(i).getContent().equals(""))
                        feeIncludeBeans.add(bean.getData().getFeeInclude().get(i));
                }
                // Entries with empty content were skipped above, so included contents "A", "", "B"
                // give two rows.
                feeIncludeAdapter.notifyDataSetChanged();
                //便利数据，添加到不输入集合中
                for (int i = 0; i < bean.getData().getFeeExclude().size(); i++) {
                    // Excluded fees are filtered the same way: an entry with empty content adds no
                    // row.
                    if (!bean.getData().getFeeExclude().get(i).getContent().equals(""))
                        feeExcludeBeans.add(bean.getData().getFeeExclude().get(i));
                }
                feeExcludeAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e, boolean netWork) {
                Log.e(TAG, e);
            }
        });


    }

    private void setRvIncludeAdapter() {
        feeIncludeBeans = new ArrayList<>();
        rvFeeInclude.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Each included-fee row shows the name and content as plain text.
        feeIncludeAdapter = new BaseQuickAdapter<DetailExtendBean.FeeIncludeBean, BaseViewHolder>(R.layout.item_fee_include, feeIncludeBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DetailExtendBean.FeeIncludeBean item) {

                helper.setText(R.id.tv_tag_name, item.getName());
                helper.setText(R.id.tv_tag_content, item.getContent());
            }
        };
        // Turned off so this list does not take part in nested scrolling with its parents.
        rvFeeInclude.setNestedScrollingEnabled(false);
        rvFeeInclude.setAdapter(feeIncludeAdapter);
    }

    private void setRvExcludeAdatper() {
        feeExcludeBeans = new ArrayList<>();
        rvFeeExclude.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        feeExcludeAdapter = new BaseQuickAdapter<DetailExtendBean.FeeExcludeBean, BaseViewHolder>(R.layout.item_fee_exclude, feeExcludeBeans) {
            @Override
            protected void convert(BaseViewHolder helper, DetailExtendBean.FeeExcludeBean item) {
                // Only the content is shown, parsed as HTML so its tags render as styled text.
                helper.setText(R.id.tv_tag_content, Html.fromHtml(item.getContent()));
            }
        };
        rvFeeExclude.setNestedScrollingEnabled(false);
        rvFeeExclude.setAdapter(feeExcludeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }
}
