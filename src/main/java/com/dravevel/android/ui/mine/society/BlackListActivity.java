/*
 * Shows the accounts on the shared XMPP blacklist as a list of names and avatars. initView shows
 * animator child 1 (loading), copies XMPP.blackList and XMPP.connection, attaches an adapter over
 * modelList and then calls getData. getData builds one SortModel per blacklist entry on a worker
 * thread from the server vCard and avatar. It hands the finished list to the main thread through
 * handler, which fills modelList and switches the animator to child 0 (the list). loading and
 * dismiss share one dialog that is created on first use.
 */
package com.dravevel.android.ui.mine.society;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.xmpp.common.StringUtil;
import com.dravevel.android.ui.mine.society.xmpp.entity.Black;
import com.dravevel.android.ui.mine.society.xmpp.manager.UserManager;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity {


    PullDownView listBlack;
    ViewAnimator animatorBlack;
    AlwaysMarqueeTextView includeTitleTv;
    FrameLayout framelayoutTabindex;


    /**
     * Taken from XMPP.blackList in initView, then read by the worker thread in getData.
     */
    public List<Black> blackList = new ArrayList<>();
    public XMPPTCPConnection connection = null;
    public UserManager userManager = null;
    private ListView listView; //黑名单列表
    /**
     * Changed only on the main thread, inside the Runnable posted by getData, so the adapter never
     * reads a half-built list.
     */
    private List<SortModel> modelList = new ArrayList<>();//黑名单列表数据源
    private CommonAdapter<SortModel> adapter = null; //黑名单列表适配器

    /**
     * Runs on the main thread. Message 1 comes after the post in getData that fills modelList, so
     * it shows the list (child 0) and refreshes the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                animatorBlack.setDisplayedChild(0);
                adapter.notifyDataSetChanged();
            }
        }
    };
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        includeTitleTv.setText("黑名单");
        listView = listBlack.getListView();
        listBlack.setHideFooter();
        listBlack.setHideHeader();
        // Child 1 stays on screen until handler message 1 arrives. With no connection or an empty
        // blacklist, getData starts no thread and the animator never leaves child 1.
        animatorBlack.setDisplayedChild(1);
        blackList = XMPP.blackList;
        connection = XMPP.connection;
        // Must run before getData, because both the posted Runnable and message 1 call
        // adapter.notifyDataSetChanged.
        setCommonAdapter();
        Log.e(blackList.toString());
        getData();
    }

    public void setCommonAdapter() {
        // A row with no decoded avatar shows the default head image, so a missing or undecodable
        // image still gives a full row.
        adapter = new CommonAdapter<SortModel>(BlackListActivity.this, modelList, R.layout.contact_black_item) {
            @Override
            public void convert(ViewHolder helper, SortModel item) {
                helper.setText(R.id.tv_user_item_name, item.getName());
                ImageView image = (ImageView) helper.getView(R.id.tv_user_item_icon);
                if (item.getImage() == null) {
                    image.setImageResource(R.mipmap.mine_head_default);
                } else {
                    image.setImageBitmap(item.getImage());
                }
            }
        };
        listView.setAdapter(adapter);
    }


    public void getData() {
        // Both a connection and at least one entry are needed; otherwise nothing is loaded.
        if (null != connection && blackList.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Collected in a local list so the worker never touches modelList, which the
                    // adapter reads on the main thread.
                    final List<SortModel> loaded = new ArrayList<>();
                    for (Black black : blackList) {
                        SortModel model = new SortModel();
                        // Keeps only the text before the first '@' of the stored JID, so
                        // 'abc@host' gives 'abc'. It then rebuilds a full JID from that with
                        // Config.XMPP_URL through StringUtil.getJidByName.
                        String jid = StringUtil.getJidByName(black.getBlackJid().split("@")[0], Config.XMPP_URL);
                        model.setJid(jid);
                        userManager = UserManager.getInstance(BlackListActivity.this);
                        VCard card = userManager.getUserVCard(jid);
                        // A null stream leaves the image unset, and convert then shows the default
                        // head.
                        InputStream imgIs = userManager.getUserImage(jid);
                        if (imgIs != null) {
                            Bitmap headBitmap = BitmapFactory.decodeStream(imgIs);
                            model.setImage(headBitmap);
                        }
                        // Falls back to the stored blacklist JID when the vCard nickname is empty.
                        String name = Utils.isnotNull(card.getNickName()) ? card.getNickName() : black.getBlackJid();
                        model.setName(name);
                        loaded.add(model);
                    }
                    Log.e(loaded.toString());
                    // Posted before message 1 is sent to the same main-thread queue, so modelList
                    // is filled before the handler switches the animator.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            modelList.clear();
                            modelList.addAll(loaded);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // When nothing was loaded no message is sent, and the loading child stays
                    // visible.
                    if (loaded.size() > 0) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        }
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * The dialog is built only on the first call, with the given text or the default loading text
     * when text is empty. Later calls reuse it, so they keep the text from that first call.
     */
    public void loading(String text) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(!Utils.isnotNull(text) ? "数据加载中" : text).create();
        }
        alertDialog.show();
    }

    /**
     * Closes the dialog shared with loading.
     */
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }
}
