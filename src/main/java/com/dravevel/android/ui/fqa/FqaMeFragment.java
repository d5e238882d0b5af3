/*
 * Shows the signed-in user's own questions with answers, using the same list and fallback
 * arrangement as FqaAllFragment but inflated from fg_me. onCreateView binds the views, initView
 * creates mDatas and its adapter, and getData then requests page mPage using the saved token.
 * Parsed rows are appended to mDatas and the adapter is refreshed. The order matters because the
 * request callback writes into the list and adapter that initView creates.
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
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.RoundImageView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class FqaMeFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.fqa_rv)
    RecyclerView fqaRv;
    @BindView(R.id.fqa_va)
    ViewAnimator mVa;

    View view;
    private Unbinder unbinder;
    private int mType = 0;
    private int mPage = 1;
    /**
     * Backing list handed to the adapter; the response loop adds to it in place.
     */
    private List<FqaEntity> mDatas;
    private BaseQuickAdapter<FqaEntity, BaseViewHolder> mAdapter;

    public FqaMeFragment() {
    }

    /**
     * The page argument goes into the arguments bundle under ARG_PAGE, which the system restores
     * when it re-creates the fragment.
     */
    public static FqaMeFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FqaMeFragment fragment = new FqaMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call skip, because unbinding twice throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    /**
     * 初始化Views
     */
    private void initView() {
        mDatas = new ArrayList<>();
        fqaRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<FqaEntity, BaseViewHolder>(R.layout.item_fqalist, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, FqaEntity item) {
                LogUtils.e("---》" + helper.getPosition());
                // Falls back to a fixed placeholder label when Utils.isnotNull rejects the
                // nickname.
                helper.setText(R.id.name, Utils.isnotNull(item.getSiteMemberName()) ? item.getSiteMemberName() : "未知");
                helper.setText(R.id.fqa_tv_time, item.getDistanceTime());
                // The title is shown without the question mark that FqaAllFragment appends.
                helper.setText(R.id.fqa_tv_title, item.getTitle());
                // HTML in the answer is parsed and then flattened to plain text by String.valueOf,
                // which drops the styling.
                helper.setText(R.id.fqa_tv_answer, String.valueOf(Html.fromHtml(item.getAnswer())));
                Utils.showImageView(getActivity(), item.getHead(), (RoundImageView) helper.getView(R.id.head));
            }
        };
        fqaRv.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The token stored under the key token identifies the user; the page number is sent as
        // text alongside a fixed value.
        RequestData.getFqaMe(SpFile.getString("token"), "" + mPage, "15", new HttpCallBack() {
            @Override
            public boolean onCache(Object o) {
                return false;
            }

            @Override
            public void onSuccess(Object o) {
                // After onDestroyView has unbound the views, mVa is null, so a late reply is
                // ignored rather than touching a destroyed view.
                if (mVa == null) {
                    return;
                }
                try {
                    LogUtils.e(o.toString());
                    JSONObject jb = JSONObject.parseObject(o.toString());
                    JSONArray ja = jb.getJSONArray("datas");
                    // Example: code 0 with three items shows the list with three rows. Code 0 with
                    // an empty datas array, any other code, or a parse failure such as a missing
                    // siteMember object shows child 1.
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
                            // createTime is read as a long and formatted with DateUtil.datePattern
                            // for the time label.
                            fq.setDistanceTime(DateUtil.timeTo(DateUtil.datePattern, questionJson.getLong("createTime")));
                            mDatas.add(fq);
                        }
                        // One full refresh after all rows are appended.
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
}
