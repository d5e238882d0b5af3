/*
 * Lists nearby places of one category around a centre point, a page at a time, and lets the user
 * switch category with a row of tabs. initView reads the extras into type, sourceType, distance,
 * lat and lng, then builds the tab row and the list, and initData asks for page 1. sourceType and
 * page are shared between the tab clicks, the load-more listener and the reply handlers in
 * getNearData. Each reply is checked against the tab on show before it changes the list, and a
 * failed later page puts page back so it can be asked for again.
 */
package com.dravevel.android.ui.found;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.found.entity.FoundNearEy;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边
 * 按分类列出周边的景区、酒店、美食、购物、娱乐，由近到远。
 * <p>
 * Extras, all optional: "type" is the category tab to open (1 景区 ... 5 娱乐; a type outside the
 * tabs, such as 11 for the toilet entry, shows that one category without the tab bar),
 * "curentType" the sourceType asked of the server (defaults to type), "title", "distance" in km
 * (default 10), and "lat"/"lng" of the centre (default: the last saved position).
 */
public class FoundNearNewActivity extends ToolbarsBaseActivity {

    RecyclerView mRvTag;
    RecyclerView mRv;
    ViewAnimator mVa;
    ImageView mImgHide;
    LinearLayout llTag;

    /**
     * The tabs; the key of each is the sourceType of the near list (1 景区, 2 酒店, 3 美食, 4 购物,
     * 5 娱乐), the same numbering as NearListActivity's tabs.
     */
    private List<ResourceEntity> tagList = new ArrayList<>();
    /**
     * Draws one tab per entry of tagList and switches sourceType when a tab is tapped.
     */
    private BaseQuickAdapter<ResourceEntity, BaseViewHolder> tagAdapter;
    private List<FoundNearEy> nearList = new ArrayList<>();
    private BaseQuickAdapter<FoundNearEy, BaseViewHolder> nearAdapter;

    /**
     * The category from the "type" extra; it decides whether the tab bar is shown at all.
     */
    private int type = 1;
    /**
     * The category on show, kept as a string so it compares directly with the tab keys; the tab
     * highlight, the item click and the stale-reply check all read it.
     */
    private String sourceType = "1";
    /**
     * Radius sent to the server, in km; it is only replaced when the extra is non-empty.
     */
    private String distance = "10";
    private String lat = "";
    private String lng = "";
    /**
     * Page to request next; load-more raises it before the call and the failure paths lower it
     * again.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limitPage = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_found_near_new;
    }

    @Override
    protected String getSubTitle() {
        // A "title" extra wins; otherwise "scenicname" gives, for example, "X" → "X周边"; with
        // neither, the plain "周边" is shown.
        String title = getIntent().getStringExtra("title");
        if (Utils.isnotNull(title)) {
            return title;
        }
        String scenicName = getIntent().getStringExtra("scenicname");
        return Utils.isnotNull(scenicName) ? scenicName + "周边" : "周边";
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 1);
        int curentType = getIntent().getIntExtra("curentType", 0);
        // For example, type 11 with no curentType asks for "11", and type 1 with curentType 3 asks
        // for "3".
        sourceType = (curentType > 0 ? curentType : type) + "";
        if (Utils.isnotNull(getIntent().getStringExtra("distance"))) {
            distance = getIntent().getStringExtra("distance");
        }
        // A centre passed in (a scenic spot's surroundings) wins over the user's last position.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // If either coordinate is missing, both are replaced, so a passed latitude is never paired
        // with a saved longitude; each then falls back to the saved value and then to the Config
        // default.
        if (!Utils.isnotNull(lat) || !Utils.isnotNull(lng)) {
            lat = Utils.isnotNull(SpFile.getString("lastLat")) ? SpFile.getString("lastLat") : Config.COMMON_LAT;
            lng = Utils.isnotNull(SpFile.getString("lastLng")) ? SpFile.getString("lastLng") : Config.COMMON_LNG;
        }
        initTag();
        initList();
    }

    private void initTag() {
        tagList.add(new ResourceEntity("景区", "1"));
        tagList.add(new ResourceEntity("酒店", "2"));
        tagList.add(new ResourceEntity("美食", "3"));
        tagList.add(new ResourceEntity("购物", "4"));
        tagList.add(new ResourceEntity("娱乐", "5"));
        // A category without a tab (the toilet entry) shows only its own list.
        if (type < 1 || type > tagList.size()) {
            llTag.setVisibility(View.GONE);
            mImgHide.setVisibility(View.GONE);
        }
        // One grid column per tab keeps all five tabs in a single row.
        mRvTag.setLayoutManager(new GridLayoutManager(this, tagList.size()));
        tagAdapter = new BaseQuickAdapter<ResourceEntity, BaseViewHolder>(R.layout.item_found_near_tag, tagList) {
            @Override
            protected void convert(BaseViewHolder helper, final ResourceEntity item) {
                helper.setText(R.id.tv_found_near_tag, item.getName());
                // The tab of the list on show is drawn in the main colour.
                helper.setTextColor(R.id.tv_found_near_tag, item.getKey().equals(sourceType)
                        ? mContext.getResources().getColor(com.dravevel.guide.R.color.main) : Color.GRAY);
                helper.setOnClickListener(R.id.tv_found_near_tag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab already on show does nothing, so it never reloads the
                        // same list.
                        if (item.getKey().equals(sourceType)) {
                            return;
                        }
                        sourceType = item.getKey();
                        // Redraws the tab colours, then resets to page 1 so the reply replaces the
                        // old list instead of appending to it.
                        tagAdapter.notifyDataSetChanged();
                        page = 1;
                        getNearData();
                    }
                });
            }
        };
        mRvTag.setAdapter(tagAdapter);
    }

    private void initList() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        nearAdapter = new BaseQuickAdapter<FoundNearEy, BaseViewHolder>(R.layout.item_found_near_new, nearList) {
            @Override
            protected void convert(BaseViewHolder helper, final FoundNearEy item) {
                helper.setText(R.id.tv_found_near_name, item.getTitle());
                helper.setText(R.id.tv_found_near_address, item.getAdress());
                // The server gives the distance in km from the centre.
                helper.setText(R.id.tv_found_near_distance, Utils.isnotNull(item.getDistance()) ? "距离" + item.getDistance() + "km" : "");
                // The level name, two spaces, then the score; commentLevel is "0" when the server
                // sent none, so the score line always has a number.
                if (Utils.isnotNull(item.getLevelname())) {
                    helper.setText(R.id.tv_found_near_score, item.getLevelname() + "  " + item.getCommentLevel() + "分");
                } else {
                    helper.setText(R.id.tv_found_near_score, item.getCommentLevel() + "分");
                }
                // The default banner stands in both while loading and when the image fails.
                Glide.with(FoundNearNewActivity.this).load(item.getImg())
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_found_near_img));
                helper.setOnClickListener(R.id.ll_found_near_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scenic spots and hotels open their detail pages; any other place is a
                        // destination for navigation.
                        Bundle bundle = new Bundle();
                        // The branch is chosen by the current tab, not by the item, so every row
                        // of one list opens the same kind of page.
                        if ("1".equals(sourceType)) {
                            bundle.putString("id", item.getId());
                            bundle.putString("resourcecode", item.getResid());
                            Utils.goToOtherClass(FoundNearNewActivity.this, ScenicDetailActivity.class, bundle);
                        } else if ("2".equals(sourceType)) {
                            bundle.putString("id", item.getId());
                            bundle.putString("resourcecode", item.getResid());
                            Utils.goToOtherClass(FoundNearNewActivity.this, HotelDetailActivity.class, bundle);
                        } else {
                            goNavi(item);
                        }
                    }
                });
                // The address always starts navigation, even on scenic and hotel rows.
                helper.setOnClickListener(R.id.tv_found_near_address, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goNavi(item);
                    }
                });
            }
        };
        nearAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; the failure handlers lower it again.
                page++;
                getNearData();
            }
        });
        // Load-more stays off until a response says that further pages exist.
        nearAdapter.setEnableLoadMore(false);
        mRv.setAdapter(nearAdapter);
    }

    private void goNavi(FoundNearEy item) {
        // The network check comes first; after that, both coordinates must be present, and the
        // title falls back to "目的地".
        if (!Utils.gethaveNet(this)) {
            ShowToast.showText("网络错误，无法进行导航操作");
        } else if (Utils.isnotNull(item.getLat()) && Utils.isnotNull(item.getLon())) {
            MapNaviUtils.openNavigation(this, item.getLat(), item.getLon(), Utils.isnotNull(item.getTitle()) ? item.getTitle() : "目的地");
        } else {
            ShowToast.showText("数据异常，无法进行导航操作");
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having already set sourceType, lat and lng.
        getNearData();
    }

    /**
     * Page 1 replaces the list, later pages are appended. The sourceType is read when the response
     * arrives, so a reply for a tab left meanwhile is dropped.
     */
    private void getNearData() {
        // Tab and page are copied at request time, because the fields can change before the reply
        // arrives.
        final String requestType = sourceType;
        final int requestPage = page;
        RequestData.getNearList(requestType, distance, lng, lat, requestPage + "", limitPage + "", new HttpCallBack() {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object response) {
                LogUtils.e(response);
                if (!requestType.equals(sourceType)) {
                    return;
                }
                try {
                    JSONObject object = JSONObject.parseObject(response + "");
                    // A non-zero code on page 1 shows the empty notice. On a later page the page
                    // is rolled back, for example 3 back to 2, so the next load-more asks for 3
                    // again.
                    if (object.getIntValue("code") != 0) {
                        ShowToast.showText(object.getString("message"));
                        if (requestPage == 1) {
                            showList(false);
                        } else {
                            page = requestPage - 1;
                            nearAdapter.loadMoreFail();
                        }
                        return;
                    }
                    // The list is cleared only once a good page-1 reply is in hand, so the old
                    // rows stay visible while it loads.
                    if (requestPage == 1) {
                        nearList.clear();
                    }
                    JSONArray datas = object.getJSONArray("datas");
                    if (Utils.isnotNull(datas)) {
                        for (int i = 0; i < datas.size(); i++) {
                            JSONObject jsonObject = datas.getJSONObject(i);
                            FoundNearEy entity = new FoundNearEy();
                            entity.setImg(jsonObject.getString("logo"));
                            entity.setTitle(jsonObject.getString("name"));
                            entity.setDistance(jsonObject.getString("distance"));
                            // A missing address shows "地址未知", and a missing score becomes "0".
                            entity.setAdress(Utils.isnotNull(jsonObject.getString("address")) ? jsonObject.getString("address") : "地址未知");
                            entity.setLat(jsonObject.getString("lat"));
                            entity.setLon(jsonObject.getString("lon"));
                            entity.setId(jsonObject.getString("id"));
                            entity.setCommentLevel(Utils.isnotNull(jsonObject.getString("commentLevel")) ? jsonObject.getString("commentLevel") : "0");
                            entity.setResid(jsonObject.getString("rescode"));
                            entity.setLevelname(jsonObject.getString("levelName"));
                            nearList.add(entity);
                        }
                    }
                    JSONObject pageInfo = object.getJSONObject("page");
                    // For example, currPage 1 of totalPage 3 turns load-more on, while 3 of 3 or a
                    // missing "page" object turns it off.
                    if (pageInfo != null && pageInfo.getIntValue("currPage") < pageInfo.getIntValue("totalPage")) {
                        nearAdapter.setEnableLoadMore(true);
                        // Ends the loading state of the footer so the next scroll to the bottom
                        // can ask again.
                        nearAdapter.loadMoreComplete();
                    } else {
                        nearAdapter.setEnableLoadMore(false);
                    }
                    nearAdapter.notifyDataSetChanged();
                    // An empty result on page 1 shows the empty notice.
                    showList(nearList.size() > 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing error shows the empty notice, whatever page was asked.
                    showList(false);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A reply for a tab that is no longer on show changes nothing. A failed page 1
                // empties the list and shows the notice, and a failed later page rolls the page
                // back.
                if (requestType.equals(sourceType) && requestPage == 1) {
                    nearList.clear();
                    nearAdapter.notifyDataSetChanged();
                    showList(false);
                } else if (requestType.equals(sourceType)) {
                    page = requestPage - 1;
                    nearAdapter.loadMoreFail();
                }
            }

            @Override
            public void success(HttpResultBean result) {

            }
        });
    }

    /**
     * Child 0 of the animator is the list, child 1 the empty notice.
     */
    private void showList(boolean hasData) {
        mVa.setDisplayedChild(hasData ? 0 : 1);
    }

    /**
     * The arrow folds the category bar away and back.
     */
    public void onViewClicked() {
        // While the bar is folded away, the arrow is turned upside down.
        if (llTag.getVisibility() == View.VISIBLE) {
            llTag.setVisibility(View.GONE);
            mImgHide.setRotation(180);
        } else {
            llTag.setVisibility(View.VISIBLE);
            mImgHide.setRotation(0);
        }
    }
}
