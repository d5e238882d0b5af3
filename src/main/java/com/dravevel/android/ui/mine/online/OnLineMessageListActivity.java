/*
 * Shows a paged, pull-to-refresh list of messages loaded from the server and opens a detail screen
 * for an item or a form for a new message. initView sets up the list and adapter and makes the
 * first request. onRefresh, the reload area and onResume reset page to 1, onMore advances it, and
 * each then calls getData. The callback in getData either replaces the list (page 1) or appends to
 * it, and it sets the footer from the server's page total. It steps page back when a later-page
 * request fails. messageList is shared by the adapter and the callbacks, and the loading dialog is
 * shown at the start of each request and closed when the request finishes.
 */
package com.dravevel.android.ui.mine.online;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewAnimator;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.MessageEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Name:留言列表
 **/
public class OnLineMessageListActivity extends BaseActivity implements PullDownView.OnPullDownListener {
    /**
     * 1-based page of the latest request; page 1 replaces the list, and higher pages append to it.
     */
    private int page = 1;
    /**
     * Page size, sent as text with each request.
     */
    private int limitPage = 10;
    /**
     * Message type from the "type" extra, defaulting to 0; getData sends it as the list type,
     * except in the city branch, which always sends 1.
     */
    private int mPageType = 0;

    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.pull_message_list)
    PullDownView pullMessageList;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @BindView(R.id.animator_message_list)
    ViewAnimator animatorMessageList;
    /**
     * Taken from the pull-down view in initView; it is null until then.
     */
    private ListView listView;
    /**
     * Backing list of the adapter; the callbacks change it in place, so the adapter must be
     * notified after each change.
     */
    private List<MessageEntity> messageList = new ArrayList<>();
    private CommonAdapter<MessageEntity> commonAdapter = null;
    /**
     * Created by the first call to loading and reused after that.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_message_list);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mPageType = getIntent().getIntExtra("type",0);
        includeTitleTv.setText("留言列表");
        // Registering this activity as listener makes pull gestures call onRefresh and onMore.
        listView = pullMessageList.getListView();
        pullMessageList.setHideFooter(); // 默认统一隐藏
        listView.setDivider(null);
        pullMessageList.setOnPullDownListener(this);
        // Child 1 of the animator stays shown until a successful response with at least one item
        // switches it to child 0.
        animatorMessageList.setDisplayedChild(1);
        // The adapter must exist before getData runs, because the callbacks call
        // notifyDataSetChanged on it.
        setMessageAdapter();
        getData();
    }

    public void setMessageAdapter() {
        // Each row shows title, time and content; the detail button opens MessageDetailActivity
        // with the entity's id as the "id" extra.
        this.commonAdapter = new CommonAdapter<MessageEntity>(this, this.messageList, R.layout.item_on_line_message) {
            @Override
            public void convert(ViewHolder holder, final MessageEntity messageEntity) {
                holder.setText(R.id.item_msg_title, messageEntity.getTitle());
                holder.setText(R.id.item_msg_time, messageEntity.getCreateTime());
                holder.setText(R.id.item_msg_content, messageEntity.getContent());
                holder.setOnClickListener(R.id.item_msg_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnLineMessageListActivity.this, MessageDetailActivity.class);
                        intent.putExtra("id", messageEntity.getId());
                        OnLineMessageListActivity.this.goToOtherClass(intent);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        // The dialog opened here is closed in onFinished, whether the request succeeds or fails.
        loading("");
        // The page this request asks for, so that its response is handled for that page.
        final int requestPage = page;
        // The two branches differ only in the first argument to getMsgList: 1 here, mPageType in
        // the other.
        if (Config.CITY_NAME.equals("西安")) {
            RequestData.getMsgList(1, "", "", page + "", limitPage + "", new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e(result);
                    // Page 1 clears the list before parsing, so a refresh replaces the items; the
                    // clear happens even if parsing then fails, which leaves the list empty.
                    if (requestPage == 1) {
                        pullMessageList.RefreshComplete();
                        messageList.clear();
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        pullMessageList.notifyDidMore();
                        // A larger requestPage means a refresh reset page after this request went
                        // out. For example, onMore raises page to 3, then a pull-down sets it to
                        // 1; the page-3 response is dropped so it doesn't append to the refreshed
                        // list.
                        if (requestPage > page) {
                            return;
                        }
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Items are added only when code is 0 and datas is non-empty; otherwise
                        // the footer is left as it was. A missing key throws JSONException and
                        // ends in the toast below.
                        if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                // Each array element is read back as a JSON string and parsed by
                                // Gson into a MessageEntity.
                                messageList.add(gson.fromJson(jsonArray.getString(i), MessageEntity.class));
                            }
                            commonAdapter.notifyDataSetChanged();
                            animatorMessageList.setDisplayedChild(0);
                            JSONObject jsonPage = jsonObject.getJSONObject("page");
                            // The footer shows while pages remain. For example, requestPage 2 with
                            // totalPage 3 shows it, and requestPage 3 hides it.
                            if (requestPage < jsonPage.getInt("totalPage")) {
                                pullMessageList.setShowFooter();
                            } else {
                                pullMessageList.setHideFooter();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(OnLineMessageListActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }

                // Errors end the indicator and step the page back; cancellations change nothing
                // here. Only onFinished closes the dialog.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (requestPage == 1) {
                        pullMessageList.RefreshComplete();
                    } else {
                        pullMessageList.notifyDidMore();
                        if (page == requestPage) {
                            page--;
                        }
                    }
                    Toast.makeText(OnLineMessageListActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancellation, so the dialog closes on every
                    // path.
                    dismiss();
                }

                @Override
                public boolean onCache(String result) {
                    // Returning false tells xUtils not to take a cached result in place of the
                    // network response.
                    return false;
                }
            });
        } else {
            // Handles responses the same way as the branch above, but passes mPageType as the list
            // type.
            RequestData.getMsgList(mPageType, "", "", page + "", limitPage + "", new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e(result);
                    if (requestPage == 1) {
                        pullMessageList.RefreshComplete();
                        messageList.clear();
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        pullMessageList.notifyDidMore();
                        if (requestPage > page) {
                            return;
                        }
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                messageList.add(gson.fromJson(jsonArray.getString(i), MessageEntity.class));
                            }
                            commonAdapter.notifyDataSetChanged();
                            animatorMessageList.setDisplayedChild(0);
                            JSONObject jsonPage = jsonObject.getJSONObject("page");
                            if (requestPage < jsonPage.getInt("totalPage")) {
                                pullMessageList.setShowFooter();
                            } else {
                                pullMessageList.setHideFooter();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(OnLineMessageListActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (requestPage == 1) {
                        pullMessageList.RefreshComplete();
                    } else {
                        pullMessageList.notifyDidMore();
                        // The page is lowered only if it still equals requestPage. If a refresh
                        // reset page to 1 before a page-3 request failed, page stays 1 instead of
                        // dropping to 0.
                        if (page == requestPage) {
                            page--;
                        }
                    }
                    Toast.makeText(OnLineMessageListActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    dismiss();
                }

                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });
        }
    }

    @OnClick({R.id.include_title_ib_left, R.id.framelayout_tabindex, R.id.message_add})
    public void onViewClicked(View view) {
        // One method serves the back icon, the reload area and the add button, so it branches on
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.framelayout_tabindex:
                // Tapping the reload area starts again from page 1.
                page = 1;
                getData();
                break;
            case R.id.message_add:
                goToOtherClass(OnLineMessageActivity.class);
                break;
            case R.id.include_title_ib_left:
                finish();
                break;
        }
    }

    ///////////////////////////////////////////////// 下拉刷新监听////////////////////////////////////////
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // The page goes up before the request and is lowered again if the request fails.
        page++;
        getData();
    }

    /**
     * The text only takes effect when the dialog is first created; later calls show the same
     * dialog with its first text. An empty msg, which getData passes, gives the default text.
     */
    public void loading(String msg) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(!Utils.isnotNull(msg) ? "数据加载中" : msg).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Assumes loading has already run, since alertDialog is null until then.
        alertDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the front, for example after a new message
        // is added. On first open this follows the getData call in initView, so page 1 is
        // requested twice.
        onRefresh();
    }
}
