/*
 * Shows a paged, pull-to-refresh list of news items, with two filter headers (publish time and
 * view count) that share one radio group of options. initView wires the list, the adapter and the
 * filter listener, then loads page 1. getData sends the current page, sortType and viewCount, and
 * its callback either replaces infoList (page 1) or appends to it. Picking a filter option resets
 * page to 1 and reloads. onRefresh reloads page 1, and onMore asks for the next page.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.ImgAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.UIUtils;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部资讯
 */

public class InformationActivity extends BaseActivity
        implements PullDownView.OnPullDownListener {

    ImageView includeTitleIbLeft;
    CenterDrawableTextView titleInformation;
    CenterDrawableTextView filterInfoTime;
    CenterDrawableTextView filterInfoView;
    LinearLayout lineLlFilter;
    RadioGroup rgInfoFilter;
    PullDownView pullInfoList;
    ImageButton ibLoadError;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    /**
     * getData switches this to child 0 before every request.
     */
    ViewAnimator animatorInfo;

    /**
     * One-based page number. onRefresh and a filter change reset it to 1, onMore increments it,
     * and a failed load of a later page rolls it back.
     */
    private int page = 1;
    private int limitPage = 10;
    /**
     * Backing list handed to commonAdapter; callbacks mutate it in place and then notify the
     * adapter rather than replacing it.
     */
    private List<NewsEntity> infoList = new ArrayList<>();
    private CommonAdapter<NewsEntity> commonAdapter = null;
    /**
     * Tag of the chosen publish-time option, sent as a request parameter; it starts empty, so the
     * first load uses no time filter.
     */
    private String sortType = "";
    // 1: filtering by publish time, 2: filtering by view count
    private int filterType = 1;
    /**
     * Tag of the chosen view-count option, set only while filterType is 2.
     */
    private String viewCount = "";
    /**
     * Option arrays are read from resources on first use and then kept.
     */
    private String[] infoTime = null;
    private String[] infoView = null;
    private ListView listView;
    LinearLayout activityInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleInformation.setText("全部资讯");
        // listView has to be set before setDataAdapter, which attaches the adapter to it.
        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();
        pullInfoList.setOnPullDownListener(this);
        rgInfoFilter.setOnCheckedChangeListener(filterItemCheckChange);
        // The adapter must exist before getData, because the success callback calls
        // commonAdapter.notifyDataSetChanged.
        setDataAdapter();
        getData();
    }

    public void setDataAdapter() {
        commonAdapter = new CommonAdapter<NewsEntity>(InformationActivity.this, infoList, R.layout.item_index_news) {
            @Override
            public void convert(ViewHolder holder, final NewsEntity info) {
                holder.setText(R.id.item_news_title, info.getTitle());
                holder.setText(R.id.item_news_content, info.getSummary());
                holder.setText(R.id.item_news_time, info.getCreateTime());
                MyGridview gridview = (MyGridview) holder.getView(R.id.item_news_gv_img);
                // Rows are recycled, so every branch sets the grid's visibility; it is hidden both
                // when there is no ExInfo and when its image list is empty.
                if (Utils.isnotNull(info.getExInfo())) {
                    List<String> imgs = info.getExInfo().getImgs();
                    Log.e(imgs.toString());
                    if (imgs.size() > 0) {
                        gridview.setAdapter(new ImgAdapter(InformationActivity.this, imgs));
                        gridview.setVisibility(View.VISIBLE);
                    } else {
                        gridview.setVisibility(View.GONE);
                    }
                } else {
                    gridview.setVisibility(View.GONE);
                }
                holder.setOnClickListener(R.id.item_news, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id is turned into a string for the page request; the cover
                        // and summary travel with it.
                        RequestHtmlData.hrefHtmlPage(Constant.NEWS, info.getId() + "", info.getChannelName(),
                                info.getSummary(), info.getCover(), "", true);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        animatorInfo.setDisplayedChild(0);
        // Page and limit are sent as strings, and the request carries both filter values together
        // whichever filter was last used.
        RequestData.getNewsList(Constant.NEWS_LIST, page + "", "","0", Constant.PUBLISH_TIME, sortType,
                Config.LYZX, limitPage + "", viewCount, new HttpCallBack<NewsEntity>(NewsEntity.class,this) {

                    @Override
                    public void success(HttpResultBean<NewsEntity> result) {
                        // On page 1 the list is cleared and the adapter notified before anything
                        // is added, so an empty result still wipes old rows.
                        if (page == 1) {
                            infoList.clear();
                            commonAdapter.notifyDataSetChanged();
                            pullInfoList.RefreshComplete();
                        } else {
                            pullInfoList.notifyDidMore();
                        }
                        // New items are appended after any existing ones, so page 3 follows the 20
                        // rows of pages 1 and 2 when limitPage is 10.
                        if (result.getDatas().size() > 0) {
                            for (NewsEntity info : result.getDatas()) {
                                infoList.add(info);
                            }
                            commonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String error) {
                        if (page == 1) {
                            pullInfoList.RefreshComplete();
                        } else {
                            // Undoes onMore's increment. For example, if page 2 fails, page goes
                            // back to 1 and the next onMore asks for page 2 again.
                            page--;
                            pullInfoList.notifyDidMore();
                        }
                        Toast.makeText(InformationActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }


                });
    }

    /**
     * Handles a pick in the shared option group. It hides the group, stores the button's tag in
     * sortType or viewCount according to filterType, shows the button text on that header, resets
     * to page 1 and reloads.
     */
    RadioGroup.OnCheckedChangeListener filterItemCheckChange = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            rgInfoFilter.setVisibility(View.GONE);
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            // Ids with no matching button in the group are ignored, and nothing is reloaded.
            if (radioButton != null) {
                String tag = radioButton.getTag().toString().trim();
                String name = radioButton.getText().toString().trim();
                page = 1;
                // filterType was set when a header was opened, so it decides which field receives
                // this tag.
                switch (filterType) {
                    case 1:
                        sortType = tag;
                        filterInfoTime.setText(name);
                        filterInfoTime.setSelected(false);
                        break;
                    case 2:
                        viewCount = tag;
                        filterInfoView.setText(name);
                        filterInfoView.setSelected(false);
                        break;
                }
                getData();
            }
        }
    };

    /**
     * Toggles one filter header. Opening one deselects the other and records filterType, then
     * fills rgInfoFilter with that header's options and the current value and shows it. Closing it
     * just hides the group.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.filter_info_time:
                filterInfoTime.setSelected(!filterInfoTime.isSelected());
                if (filterInfoTime.isSelected()) {
                    filterInfoView.setSelected(false);
                    filterType = 1;
                    if (infoTime == null || infoTime.length < 1) {
                        infoTime = getResources().getStringArray(R.array.info_time);
                    }
                    // The same radio group is refilled with whichever option set belongs to the
                    // header just opened.
                    UIUtils.addFilters(InformationActivity.this, rgInfoFilter, infoTime, sortType, 1);
                    rgInfoFilter.setVisibility(View.VISIBLE);
                } else {
                    rgInfoFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.filter_info_view:
                filterInfoView.setSelected(!filterInfoView.isSelected());
                if (filterInfoView.isSelected()) {
                    filterInfoTime.setSelected(false);
                    filterType = 2;
                    if (infoView == null || infoView.length < 1) {
                        infoView = getResources().getStringArray(R.array.info_view);
                    }
                    UIUtils.addFilters(InformationActivity.this, rgInfoFilter, infoView, viewCount, 1);
                    rgInfoFilter.setVisibility(View.VISIBLE);
                } else {
                    rgInfoFilter.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Created on the first loading call and reused for later loads.
     */
    private AlertDialog alertDialog = null;
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        page++;
        getData();
    }

    @Override
    public void loading() {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Closes the dialog that loading showed.
        alertDialog.dismiss();
    }
}
