/*
 * Shows all questions with their answers in a RecyclerView, while a ViewAnimator switches between
 * the list and a fallback view. onCreateView binds the views, then initView creates mDatas and the
 * adapter, and only then does getData request page mPage. The response is parsed into FqaEntity
 * rows and appended to mDatas, which the adapter shares. initView must run first because getData's
 * callback writes into mDatas and mAdapter.
 */
package com.dravevel.android.ui.fqa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.RoundImageView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class FqaAllFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mType = 0;
    /**
     * 1-based page number, sent as text with the request.
     */
    private int mPage = 1;
    @BindView(R.id.fqa_rv)
    RecyclerView fqaRv;
    @BindView(R.id.fqa_va)
    ViewAnimator mVa;
    View view;
    private Unbinder unbinder;
    /**
     * The same list instance the adapter was built with. Rows are appended in place, and
     * notifyDataSetChanged then redraws.
     */
    private List<FqaEntity> mDatas;
    private BaseQuickAdapter<FqaEntity, BaseViewHolder> mAdapter;

    public FqaAllFragment() {

    }

    /**
     * Stores page in the arguments bundle under ARG_PAGE, which the system restores if it
     * re-creates the fragment.
     */
    public static FqaAllFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FqaAllFragment fragment = new FqaAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreateView
     *
     * @return 视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_fqa, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls fqaRv and mVa, so a network reply arriving later sees mVa as null and
        // returns early instead of touching a dead view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The page number is converted to text; the other arguments are fixed values.
        RequestData.getFqaAll("" + mPage, "10", "1", "1", "", new HttpCallBack() {
            @Override
            public boolean onCache(Object o) {

                return false;
            }

            @Override
            public void onSuccess(Object o) {
                if (mVa == null) {
                    return;
                }
                try {
                    LogUtils.e(o.toString());
                    JSONObject jb = JSONObject.parseObject(o.toString());
                    JSONArray ja = jb.getJSONArray("datas");
                    // The list child (0) is shown only when code is 0 and datas is non-empty. A
                    // non-zero code or an empty array shows child 1 instead. Any parse error does
                    // the same, for example a missing datas array when code is 0 or a missing
                    // siteMember object.
                    if (jb.getIntValue("code") == 0 && ja.size() > 0) {
                        mVa.setDisplayedChild(0);
                        for (int i = 0; i < ja.size(); i++) {
                            JSONObject questionJson = ja.getJSONObject(i);
                            FqaEntity fq = new FqaEntity();
                            JSONObject sm = questionJson.getJSONObject("siteMember");
                            fq.setSiteMemberName(sm.getString("nickname"));
                            fq.setHead(sm.getString("head"));
                            fq.setAnswer(questionJson.getString("answer"));
                            fq.setTitle(questionJson.getString("title"));
                            // The numeric createTime is formatted with DateUtil.datePattern into
                            // the text shown as the time.
                            fq.setDistanceTime(DateUtil.timeTo(DateUtil.datePattern, questionJson.getLong("createTime")));

                            mDatas.add(fq);
                        }
                        // One full refresh after the loop rather than one per row.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    mVa.setDisplayedChild(1);
                    e.printStackTrace();
                }

            }

            @Override
            public void success(HttpResultBean httpResultBean) {

            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        mDatas = new ArrayList<>();
        fqaRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<FqaEntity, BaseViewHolder>(R.layout.item_fqalist, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, FqaEntity item) {
                LogUtils.e("---》" + helper.getPosition());
                // When Utils.isnotNull rejects the nickname, a fixed placeholder label is shown
                // instead.
                helper.setText(R.id.name, Utils.isnotNull(item.getSiteMemberName()) ? item.getSiteMemberName() : "未知");
                helper.setText(R.id.fqa_tv_time, item.getDistanceTime());
                // A question mark is appended to the title here, while FqaMeFragment shows the
                // title as it is.
                helper.setText(R.id.fqa_tv_title, item.getTitle() + "?");
                // The answer may contain HTML markup. It is parsed and then flattened to plain
                // text by String.valueOf, which drops the styling.
                helper.setText(R.id.fqa_tv_answer, String.valueOf(Html.fromHtml(item.getAnswer())));
                Utils.showImageView(getActivity(), item.getHead(), (RoundImageView) helper.getView(R.id.head));
            }
        };
        fqaRv.setAdapter(mAdapter);
    }


}
