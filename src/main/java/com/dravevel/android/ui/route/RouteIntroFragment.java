/*
 * Shows a route's introduction: its city and type as text, and a vertical list of day-by-day
 * itinerary entries. Each entry has an optional HTML activity shown in a WebView and a detail area
 * that opens when its title is tapped. onCreateView binds the views, reads the route id, starts
 * two requests by that id, and only then builds the list and its adapter. The route-detail
 * response fills the two texts. The extended-detail response appends the itinerary entries to the
 * adapter's backing list and refreshes it.
 */
package com.dravevel.android.ui.route;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.DetailExtendBean;
import com.dravevel.android.entity.RouteDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 线路介绍
 */
public class RouteIntroFragment extends Fragment {
    /**
     * Holds the RouteIntroFragment_ViewBinding that sets tvLineCity, tvLineType and rvRoute.
     */
    Unbinder unbinder;

    private View inflate;
    TextView tvLineCity;
    TextView tvLineType;
    RecyclerView rvRoute;


    private ArrayList<DetailExtendBean.LineTravelBean> lineTravelBeans;
    private String id;
    private BaseQuickAdapter<DetailExtendBean.LineTravelBean, BaseViewHolder> rvRouteAdapter;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the id then comes
     * back from the saved arguments.
     */
    public RouteIntroFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Stores the id in the arguments bundle, where initView reads it back.
     */
    public static RouteIntroFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        RouteIntroFragment fragment = new RouteIntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_route_intro, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        initData();
        // The extended-detail callback writes to lineTravelBeans and rvRouteAdapter, which this
        // call creates.
        setRouteDetailAdapter();
        return inflate;
    }

    private void initView() {
        try {
            // Without arguments, getArguments() is null; the exception is printed and id stays
            // null.
            id = getArguments().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {
        //路线详情
        RequestData.routeDetail(id, "", new HttpCallBack<RouteDetailBean>(RouteDetailBean.class, getContext()) {
            @Override
            public void success(HttpResultBean<RouteDetailBean> bean) {
                // After onDestroyView, the binding has nulled tvLineCity, so a late response
                // returns without touching views.
                if (tvLineCity == null) {
                    return;
                }
                tvLineCity.setText(bean.getData().getLineCity());
                tvLineType.setText(bean.getData().getLineType());
            }

            @Override
            public void onError(Throwable e, boolean netWork) {
                Log.e("RouteIntroFramgent", e);
            }
        });

        //路线拓展
        RequestData.getDetailExtend(id, new HttpCallBack<DetailExtendBean>(DetailExtendBean.class, getContext()) {
            @Override
            public void success(HttpResultBean<DetailExtendBean> bean) {
                //添加数据到数组中
                lineTravelBeans.addAll(bean.getData().getLineTravel());
                // All entries are appended as received, without filtering, and then the whole list
                // is redrawn.
                rvRouteAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e, boolean netWork) {
                Log.e("RouteIntroFramgent", e);
            }
        });

    }

    private void setRouteDetailAdapter() {
        lineTravelBeans = new ArrayList<>();
        rvRoute.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvRouteAdapter = new BaseQuickAdapter<DetailExtendBean.LineTravelBean, BaseViewHolder>(R.layout.item_route_detail, lineTravelBeans) {
            @Override
            protected void convert(final BaseViewHolder helper, final DetailExtendBean.LineTravelBean item) {

                //这里做判断，是南充的则显示第几天，其他显示d1,d2
                if (Config.CITY_NAME.equals("南充")) {
                    // When Config.CITY_NAME is 南充, day 3 reads 第3天 followed by the title;
                    // otherwise the same day shows as D3 and the title.
                    helper.setText(R.id.tv_line_detail_title, "第" + item.getLineTravelDay() + "天" + "  " + item.getLineTravelTitle());
                } else {
                    helper.setText(R.id.tv_line_detail_title, "D" + item.getLineTravelDay() + "  " + item.getLineTravelTitle());

                }


                // Only the first activity of the day is rendered, and only when the activity list
                // is non-empty and its content passes Utils.isnotNull.
                WebView webView = helper.getView(R.id.web_view);
                if (item.getActivities().size() > 0) {
                    if (Utils.isnotNull(item.getActivities().get(0).getActivityContent())) {
                        // The charset is given as the encoding so non-ASCII text is decoded as
                        // UTF-8.
                        webView.loadDataWithBaseURL(null, Utils.getNewContent(item.getActivities().get(0).getActivityContent()), "text/html", "UTF-8", null);
                    }
                }
                // The listeners are set on every bind and capture this holder, so each tap acts on
                // the row being shown: tapping the title shows ll_route_detail, and tapping
                // tv_less hides it again.
                helper.getView(R.id.tv_line_detail_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.getView(R.id.ll_route_detail).setVisibility(View.VISIBLE);

                    }
                });
                helper.getView(R.id.tv_less).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.getView(R.id.ll_route_detail).setVisibility(View.GONE);

                    }
                });
            }
        };
        rvRoute.setAdapter(rvRouteAdapter);
        // Turned off so this list does not take part in nested scrolling with its parents.
        rvRoute.setNestedScrollingEnabled(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; the null check in the route-detail callback relies on this.
        unbinder.unbind();
    }
}
