/*
 * Shows a paged, searchable list of experience-recruitment entries and opens a detail screen for a
 * tapped entry. initView builds a CommonAdapter over experienceList and starts the first getData
 * call. getData sends the current page, the page size and the search text to RequestData, then
 * merges the answer into that shared list. Pull-to-refresh, load-more, the Enter key and taps on
 * the no-data view all lead to getData, and page decides whether the list is replaced or appended.
 */
package com.dravevel.android.ui.found.experience;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.ExperienceEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class ExperienceActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    HeadView headView;
    PullDownView pullDownView;
    FrameLayout flNoData;
    CenterDrawableEdittext etSearch;
    ListView listView;
    /**
     * The adapter holds this same list; getData changes it in place and then notifies the adapter,
     * so the list must not be reassigned.
     */
    List<ExperienceEntity>experienceList = new ArrayList<>();
    CommonAdapter<ExperienceEntity>commonAdapter = null;
    /**
     * This is the 1-based page requested next: refresh and search reset it to 1 and load-more
     * raises it. limitPage is the page size sent with each request.
     */
    int page = 1;
    int limitPage = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        //绑定初始化
        ButterKnife.bind(this);
        // This must come after bind, because initView and getData use the bound headView,
        // pullDownView and etSearch.
        initView();
    }

    public void initView() {
        headView.setTitle("体验招募");
        // The footer starts hidden; getData shows it only when the server reports more pages.
        pullDownView.setHideFooter();
        listView = pullDownView.getListView();
        commonAdapter = new CommonAdapter<ExperienceEntity>(ExperienceActivity.this,experienceList,R.layout.item_experience_found) {
            @Override
            public void convert(ViewHolder holder, final ExperienceEntity experienceEntity) {
                // Pictures is a comma-separated string, and only its first entry is loaded, with
                // banner_default as both placeholder and error image.
                if(Utils.isnotNull(experienceEntity.getPictures())) {
                    String[] imgs = experienceEntity.getPictures().split(",");
                    if (Utils.isnotNull(imgs) && imgs.length > 0) {
                        Glide.with(ExperienceActivity.this)
                                .load(imgs[0])
                                .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                                .error(com.dravevel.guide.R.mipmap.banner_default)
                                .into((ImageView) holder.getView(R.id.iv_item_experience_img));
                    }
                }

                holder.setText(R.id.tv_item_experience_name,experienceEntity.getName());
                // Statuses "1" and "2" get the normal tag; any other value, including null, shows
                // as ended with the disabled tag.
                if ("1".equals(experienceEntity.getStatus())) {
                    holder.setText(R.id.tv_item_experience_status,"已报名");
                    holder.setBackgroundRes(R.id.tv_item_experience_status,R.mipmap.found_experience_tag_normal);
                } else if ("2".equals(experienceEntity.getStatus())) {
                    holder.setText(R.id.tv_item_experience_status,"进行中");
                    holder.setBackgroundRes(R.id.tv_item_experience_status,R.mipmap.found_experience_tag_normal);
                } else {
                    holder.setText(R.id.tv_item_experience_status,"已结束");
                    holder.setBackgroundRes(R.id.tv_item_experience_status,R.mipmap.found_experience_tag_disabled);
                }
                holder.setText(R.id.tv_item_experience_time,experienceEntity.getSignEndDate());
                holder.setText(R.id.tv_item_experience_sum,experienceEntity.getPeopleNum()+"人");

                holder.setOnClickListener(R.id.ll_item_experience, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen reads this "id" extra from its intent.
                        bundle.putString("id",experienceEntity.getId());
                        Utils.goToOtherClass(ExperienceActivity.this,ExperienceDetailsActivity.class,bundle);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
        getData();
    }

    public void getData() {
        // The search text is read at call time, so one getData serves both paging and searching.
        RequestData.getExperienceList(page,limitPage,etSearch.getText().toString(),SpFile.getString("token"),new HttpCallBack<ExperienceEntity>(ExperienceEntity.class,this) {
            @Override
            public void success(HttpResultBean<ExperienceEntity> resultData) {
                if (Utils.isnotNull(resultData) && Utils.isnotNull(resultData.getDatas()) && resultData.getDatas().size() > 0) {
                    pullDownView.setVisibility(View.VISIBLE);
                    flNoData.setVisibility(View.GONE);
                    // The server's currPage picks which pull indicator to finish, while the local
                    // page decides the clearing below: on page 1 the old rows are dropped before
                    // the new ones are appended.
                    if(resultData.getPage().getCurrPage()==1){
                        pullDownView.RefreshComplete();
                    }else{
                        pullDownView.notifyDidMore();
                    }
                    if(page==1){
                        experienceList.clear();
                    }
                    // Example: currPage 2 of totalPage 3 shows the footer for another load-more,
                    // and currPage 3 of 3 hides it.
                    if(resultData.getPage().getCurrPage()<resultData.getPage().getTotalPage()){
                        pullDownView.setShowFooter();
                    } else {
                        pullDownView.setHideFooter();
                    }
                    experienceList.addAll(resultData.getDatas());
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // A null result or an empty data list, on any page, hides the list and shows
                    // flNoData, and tapping flNoData calls onClick to retry.
                    flNoData.setVisibility(View.VISIBLE);
                    pullDownView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // page is raised before the request and is not lowered if the request returns nothing.
        page ++;
        getData();
    }

    /**
     * Taps on flNoData call this; it retries with the current page and search text.
     */
    public void onClick() {
        getData();
    }

    /**
     * 监听回车事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up half of Enter is handled, so one press runs one search from page 1.
        // Returning true consumes the event, and all other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER  && event.getAction() == KeyEvent.ACTION_UP) {
            page = 1;
            getData();
            // 隐藏键盘
            Utils.disMissKeyBorad();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
