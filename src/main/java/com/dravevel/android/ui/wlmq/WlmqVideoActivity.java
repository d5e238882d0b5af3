/*
 * Shows a paged list of videos that can be filtered by a tag row and by a search box. onCreate
 * binds the views and calls initView. initView builds both adapters, requests the tag list and
 * loads the first page. Tag clicks, pull-to-refresh, the Enter key and load-more each update the
 * shared page, tag or name fields and then call getVideoData. getVideoData parses the response
 * into videoList, and requestSeq makes sure only the newest response updates the screen.
 */
package com.dravevel.android.ui.wlmq;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.wlmq.entity.SceneryVideoEntity;
import com.dravevel.android.ui.wlmq.entity.TagByTypeEntity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Also acts as the swipe layout's refresh listener, so a pull gesture reaches onRefresh.
 */
public class WlmqVideoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.scenery_type_list)
    RecyclerView sceneryTypeList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;

    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.wlmq_scenery_refresh)
    SwipeRefreshLayout wlmqSceneryRefresh;
    @BindView(R.id.wlmq_video_search)
    CenterDrawableEdittext wlmqVideoSearch;
    /**
     * Tag filter sent with every video request: empty when the tag with id 0 is selected,
     * otherwise the selected tag id as decimal text.
     */
    String tag = "";
    String region = "";
    /**
     * One-based page of the current request. It is reset to 1 by a tag click, a refresh or a
     * search, raised by load-more, and lowered again by failLaterPage when a later page fails.
     */
    int page = 1;
    /**
     * Counter raised once per video request, so each callback can tell whether a newer request has
     * started since it was sent.
     */
    int requestSeq = 0;
    /**
     * Both lists are the same instances handed to the adapters, so they are cleared or filled in
     * place and then followed by notifyDataSetChanged instead of being replaced.
     */
    List<TagByTypeEntity> tagList = new ArrayList<>();
    List<SceneryVideoEntity> videoList = new ArrayList<>();

    BaseQuickAdapter<SceneryVideoEntity, BaseViewHolder> adapter = null;
    BaseQuickAdapter<TagByTypeEntity, BaseViewHolder> tagAdapter = null;
    /**
     * Search text sent with each video request. It is set from the search box on Enter and cleared
     * on refresh.
     */
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_video);
        ButterKnife.bind(this);
        headView.setTitle("宣传视频");
        initView();
    }

    public void initView() {
        wlmqSceneryRefresh.setOnRefreshListener(this);
        // The adapters must exist before the next lines run: setEnableLoadMore uses adapter, and
        // the tag callback notifies tagAdapter.
        initAdapter();
        initTagByTypeAdapter();
        getTagByType();
        // Load-more stays off until a response reports more pages than the current one.
        adapter.setEnableLoadMore(false);
        getVideoData();
    }

    /**
     *  获得视频数据
     */
    public void getVideoData(){
        // Captured per call, so the callback below compares its own number with the latest one.
        final int seq = ++requestSeq;
        RequestData.getSceneryVideo(tag,region,page,name, new HttpCallBack() {
            @Override
            public boolean onCache(Object value) {
                return false;
            }

            @Override
            public void onSuccess(Object value) {
                LogUtils.e("------" + value);
                // A response from an older request, such as a slow page 2 arriving after a tag
                // change, is dropped so it cannot mix into the new list.
                if (seq != requestSeq){
                    return;
                }
                JSONObject jsonObj = null;
                try {
                    jsonObj = JSONObject.parseObject(""+value);
                    int code = jsonObj.getIntValue("code");
                    if (code==0){
                        JSONArray datas = jsonObj.getJSONArray("datas");
                        // A non-empty data array shows the list and hides the empty-state frame. A
                        // missing or empty array is handled as "no data".
                        if (Utils.isnotNull(datas)&&datas.size()>0){
                            framelayoutTabindex.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            JSONObject page1 = jsonObj.getJSONObject("page");
                            int currPage = page1.getIntValue("currPage");
                            int totalPage = page1.getIntValue("totalPage");
                            // For example, currPage 2 with totalPage 2 turns load-more off, while
                            // currPage 1 with totalPage 3 leaves it on.
                            if (currPage>=totalPage){
                                adapter.setEnableLoadMore(false);
                            }else {
                                adapter.setEnableLoadMore(true);
                            }
                            // Page 1 replaces the list and ends the refresh spinner. Later pages
                            // append to what is already shown.
                            if (page==1){
                                videoList.clear();
                                wlmqSceneryRefresh.setRefreshing(false);
                            }
                            for(int i=0;i<datas.size();i++){
                                JSONObject obj = datas.getJSONObject(i);
                                SceneryVideoEntity entity = new SceneryVideoEntity();
                                entity.setId(obj.getString("id"));
                                entity.setTitle(obj.getString("title"));
                                entity.setTags(obj.getString("tags"));
                                entity.setCoverpictureOneToOne(obj.getString("coverpictureOneToOne"));
                                entity.setUpload(obj.getString("upload"));
                                videoList.add(entity);
                            }
                            adapter.notifyDataSetChanged();
                            // Tells the adapter the load-more request finished, so it can trigger
                            // again when the user scrolls to the end.
                            adapter.loadMoreComplete();
                        }else {
                            // An empty later page keeps the current list on screen. Only an empty
                            // first page switches to the empty-state frame.
                            if (failLaterPage()){
                                return;
                            }
                            wlmqSceneryRefresh.setRefreshing(false);
                            framelayoutTabindex.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else{
                        ToastUtils.showShort(WlmqVideoActivity.this,jsonObj.getString("message"));
                        if (failLaterPage()){
                            return;
                        }
                        wlmqSceneryRefresh.setRefreshing(false);
                        framelayoutTabindex.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (failLaterPage()){
                        return;
                    }
                    wlmqSceneryRefresh.setRefreshing(false);
                    framelayoutTabindex.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(HttpResultBean bean) {

            }
        });
    }

    /**
     * Returns false for page 1, so the caller shows the empty state. For a later page it rolls
     * page back and marks load-more failed. For example, a failed page 3 leaves page at 2, so the
     * next load-more asks for page 3 again.
     */
    private boolean failLaterPage(){
        if (page==1){
            return false;
        }
        page--;
        adapter.loadMoreFail();
        return true;
    }

    public void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the title and the square cover image. Tapping the image opens
        // VideoPlayActivity with the item's upload value under the key CONTENT.
        adapter = new BaseQuickAdapter<SceneryVideoEntity, BaseViewHolder>(R.layout.item_scenery_video,videoList) {
            @Override
            protected void convert(BaseViewHolder helper, final SceneryVideoEntity item) {
                helper.setText(R.id.txt_name,item.getTitle());
                ((SimpleDraweeView) helper.getView(com.dravevel.guide.R.id.view_pic)).setImageURI(item.getCoverpictureOneToOne());
                helper.setOnClickListener(com.dravevel.guide.R.id.view_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("CONTENT", item.getUpload());
                        Utils.goToOtherClass(WlmqVideoActivity.this, VideoPlayActivity.class, bundle);
                    }
                });
            }
        };
        // Scrolling to the end moves page on by one and fetches it. The result is appended because
        // page is no longer 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getVideoData();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void getTagByType(){
        // Tags are requested for the type "video". The list is rebuilt only when the code is 0 and
        // the data array is non-empty.
        RequestData.getTagByType("video", new HttpCallBack() {
            @Override
            public boolean onCache(Object value) {
                return false;
            }

            @Override
            public void onSuccess(Object value) {
                LogUtils.e(""+value);
                Gson gson = new Gson();
                // Cleared before parsing, so a repeated call does not duplicate tags. On a failed
                // or empty response the old entries are dropped, but the adapter is not notified.
                tagList.clear();
                org.json.JSONObject jsonObj = null;
                try {
                    jsonObj = new org.json.JSONObject(""+value);
                    int code = jsonObj.getInt("code");
                    if (code==0){
                        org.json.JSONArray datas = jsonObj.getJSONArray("datas");
                        if (Utils.isnotNull(datas)&&datas.length()>0){
                            // A synthetic first entry with tag id 0 is selected by default. It
                            // stands for no tag filter, matching the empty initial tag.
                            TagByTypeEntity sourceEntity = new TagByTypeEntity();
                            sourceEntity.setStatus(true);
                            sourceEntity.setName("全部");
                            sourceEntity.setTagId(0);
                            tagList.add(sourceEntity);
                            for(int i=0;i<datas.length();i++){
                                org.json.JSONObject obj = datas.getJSONObject(i);
                                TagByTypeEntity sourceEntity1 = new TagByTypeEntity();
                                sourceEntity1.setStatus(false);
                                sourceEntity1.setName(obj.getString("name"));
                                sourceEntity1.setTagId(obj.getInt("tagId"));
                                sourceEntity1.setCode(obj.getString("code"));
                                tagList.add(sourceEntity1);
                            }
                            tagAdapter.notifyDataSetChanged();
                        }
                    }
                    LogUtils.e(tagList.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(HttpResultBean bean) {

            }
        });
    }

    /**
     * Horizontal tag row. The selected entry is drawn selected with its underline visible, and all
     * other entries have the underline hidden.
     */
    public void initTagByTypeAdapter(){
        sceneryTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        tagAdapter = new BaseQuickAdapter<TagByTypeEntity, BaseViewHolder>(R.layout.item_scenery_tag_type,tagList) {
            @Override
            protected void convert(BaseViewHolder helper,  final TagByTypeEntity item) {
                helper.setText(R.id.item_scenery_type,item.getName());
                if (item.isStatus()){
                    helper.getView(R.id.item_scenery_type).setSelected(true);
                    helper.getView(R.id.item_scenery_type_line).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.item_scenery_type).setSelected(false);
                    helper.getView(R.id.item_scenery_type_line).setVisibility(View.GONE);
                }
                helper.setOnClickListener(R.id.item_scenery_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only one tag may be selected at a time, so every status is cleared
                        // before the tapped item is marked.
                        for ( TagByTypeEntity en: tagList ) {
                            en.setStatus(false);
                        }
                        item.setStatus( true );

                        // Tag id 0 is the leading entry and maps to an empty filter. Any other id
                        // is sent as its decimal text.
                        if (item.getTagId()==0){
                            tag = "";
                        }else {
                            tag = item.getTagId()+"";
                        }
                        // A new filter starts again from page 1, so the response replaces the list
                        // instead of appending to it.
                        page = 1;
                        getVideoData();
                        tagAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        sceneryTypeList.setAdapter(tagAdapter);
    }

    @Override
    public void onRefresh() {
        // A refresh drops the search text as well as the paging, and reloads the first page with
        // only the tag filter.
        page = 1;
        wlmqVideoSearch.setText("");
        name = "";
        getVideoData();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to the release of Enter, so one key press sends one search. The trimmed box
        // text becomes the name filter from page 1.
        if(event.getKeyCode()== KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_UP){
            name = wlmqVideoSearch.getText().toString().trim();
            page = 1;
            getVideoData();
        }
        // The event is still passed on, so normal key handling continues after a search.
        return super.dispatchKeyEvent(event);
    }
}
