/*
 * Builds the user-centre tab: an order grid, a feature grid whose entries and click targets depend
 * on Config.CITY_NAME, and a profile header that reflects whether a token is stored in SpFile.
 * onCreateView inflates and binds the layout, then initView fills both grids and initData asks the
 * server about the WeChat binding. onResume calls setBase each time, so the header and the static
 * isLogin flag follow any login or logout done in another screen. Login state is decided only by a
 * non-empty "token" in SpFile, and that same check gates several click targets.
 */
package com.dravevel.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideCircleTransform;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.complaint.MyComplaintActivity;
import com.dravevel.android.ui.guide.opinion.OpinionActivity;
import com.dravevel.android.ui.guide.strategy.MystrategylistActivity;
import com.dravevel.android.ui.mine.contact.ContactActivity;
import com.dravevel.android.ui.mine.interact.CollectActivity;
import com.dravevel.android.ui.mine.interact.CommentActivity;
import com.dravevel.android.ui.mine.interact.ThumbActivity;
import com.dravevel.android.ui.mine.online.OnLineMessageListActivity;
import com.dravevel.android.ui.mine.order.OrderActivity;
import com.dravevel.android.ui.mine.setting.SettingActivity;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.ui.robot.RobotActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TabMineFragment extends Fragment {

    /**
     * Static login flag set by setBase on every onResume: true when a token is stored, false
     * otherwise.
     */
    public static boolean isLogin = false;
    /**
     * Order grid icons in cell order; setMineOrder indexes this by position in
     * R.array.mine_order_name, so that array must not have more than these four entries.
     */
    public static Integer[] orderIcons = {R.mipmap.usercenter_icon_unpaid_normal, R.mipmap.usercenter_icon_unused_normal, R.mipmap.usercenter_icon_evaluate_normal, R.mipmap.usercenter_icon_refund_normal};
    /**
     * Default feature grid icons, seven entries, used when the city is neither "承德" nor "乌鲁木齐".
     * R.array.mine_apply_name must not be longer, or the loop in setMineApply goes out of bounds.
     */
    public static Integer[] applyIcons =
            {R.mipmap.usercenter_icon_complaint_normal, R.mipmap.usercenter_icon_message_normal, R.mipmap.usercenter_icon_feedback_normal,
                    R.mipmap.usercenter_icon_strategy_normal, R.mipmap.usercenter_icon_information_normal
                    , R.mipmap.usercenter_icon_news_normal, R.mipmap.usercenter_icon_setting_normal};
    /**
     * Icons for "乌鲁木齐". The complaint entry is left out, so every later item moves down one
     * position, and interceptIntent has a separate branch for this city.
     */
    public static Integer[] applyIconsWlmq =
            {R.mipmap.usercenter_icon_message_normal, R.mipmap.usercenter_icon_feedback_normal,
                    R.mipmap.usercenter_icon_strategy_normal, R.mipmap.usercenter_icon_information_normal
                    , R.mipmap.usercenter_icon_news_normal, R.mipmap.usercenter_icon_setting_normal};
    /**
     * Icons for "承德". The strategy entry is left out, so positions 3 to 5 map to contact, news and
     * settings instead of strategy, contact and news.
     */
    public static Integer[] applyIconschengde =
            {R.mipmap.usercenter_icon_complaint_normal, R.mipmap.usercenter_icon_message_normal, R.mipmap.usercenter_icon_feedback_normal,
                    R.mipmap.usercenter_icon_information_normal
                    , R.mipmap.usercenter_icon_news_normal, R.mipmap.usercenter_icon_setting_normal};
    @BindView(R.id.gv_tab_mine_order)
    MyGridview gridViewOrder;
    @BindView(R.id.gridView_tab_mine_apply)
    MyGridview gridViewApply;
    @BindView(R.id.ll_tab_mine_login)
    LinearLayout llTabMineLogin;

    @BindView(R.id.tv_tab_mine_name)
    TextView tvName;
    @BindView(R.id.iv_tab_mine_img)
    ImageView ivImg;
    @BindView(R.id.tv_tab_mine_collect)
    TextView tvTabMineCollect;
    @BindView(R.id.tv_tab_mine_comment)
    TextView tvTabMineComment;
    @BindView(R.id.tv_tab_mine_like)
    TextView tvTabMineLike;
    @BindView(R.id.tv_tab_mine_edit_info)
    TextView tvTabMineEditInfo;
    @BindView(R.id.ll_tab_mine_order)
    LinearLayout llOrder;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.iv_tab_mine_robot)
    ImageView ivTabMineRobot;
    @BindView(R.id.bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    LinearLayout llApply;
    private String[] orderName;
    private String[] applyName;
    /**
     * Both grid lists are rebuilt from scratch each time setMineApply or setMineOrder runs, so
     * entries are never added twice.
     */
    private List<ApplyModuleEntity> applyList = new ArrayList<>();
    private List<ApplyModuleEntity> orderList = new ArrayList<>();
    private Unbinder unbinder = null;
    private MygridviewAdapter applyAdapter = null;
    private MygridviewAdapter orderAdapter = null;
    /**
     * One shared Intent field that every click handler reuses; each handler sets it again before
     * calling startActivity.
     */
    private Intent intent = null;
    private View view = null;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated without attaching it because the fragment manager adds the
        // returned view to the container.
        view = inflater.inflate(R.layout.activity_tab_mine, container, false);
        // Binding must run before initView, which uses headView, llOrder and the grids right away.
        unbinder = ButterKnife.bind(this, view);
        // The grids are built before the network request starts, so the tab shows content even if
        // the request fails.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Sends the stored WeChat union id with the fixed value "2". The answer can only hide
        // llBind and may store a fresh token.
        RequestData.bindingInfo(SpFile.getString(Constant.WECHAT_UNIONID), "2", new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines the cached response, so the xUtils network result is
                // still delivered to onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The body is used only when "code" is 0. Any other code leaves the UI and
                    // token unchanged. Missing keys or non-JSON text throw JSONException, which is
                    // caught below.
                    if (object.getInt("code") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        // "status" 0 means the response holds a token to store. Any other status
                        // only hides the binding row.
                        if (data.getInt("status") == 0) {
                            // The response can arrive after onDestroyView. ButterKnife's unbind
                            // then sets bound views to null, so this check avoids a
                            // NullPointerException.
                            if (llBind != null) {
                                llBind.setVisibility(View.GONE);
                            }
                            // The token is written under the same "token" key that setBase and the
                            // click handlers read. The header updates only at the next onResume,
                            // not at once.
                            SpFile.putString("token", data.getString("token"));
                        } else {
                            if (llBind != null) {
                                llBind.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sets the header title and hides city-specific parts before filling the grids. It must run
     * after ButterKnife binding.
     */
    public void initView() {
        headView.setTitle("个人中心");
        headView.setBackHidden(false);
        // For "南充" the order section, the order grid and the robot button are all hidden.
        // setMineOrder still runs, so the hidden grid gets an adapter anyway.
        if (Config.CITY_NAME.equals("南充")) {
            llOrder.setVisibility(View.GONE);
            gridViewOrder.setVisibility(View.GONE);
            ivTabMineRobot.setVisibility(View.GONE);
        }
        // "承德" hides only the order header row. The order grid itself stays visible.
        if (Config.CITY_NAME.equals("承德")) {
            llOrder.setVisibility(View.GONE);
        }
        setMineOrder();
        setMineApply();
    }

    public void setMineApply() {
        // The name array picks the row count. Its matching icon array is read at the same index,
        // so each name array must be no longer than its icon array.
        applyList = new ArrayList<>();
        if (Config.CITY_NAME.equals("承德")) {
            applyName = getResources().getStringArray(R.array.mine_apply_name_chengde);
            for (int i = 0; i < applyName.length; i++) {
                ApplyModuleEntity moduleEntity = new ApplyModuleEntity();
                moduleEntity.setName(applyName[i]);
                moduleEntity.setImg(applyIconschengde[i]);
                applyList.add(moduleEntity);
            }
        } else if (Config.CITY_NAME.equals("乌鲁木齐")) {
            applyName = getResources().getStringArray(R.array.mine_apply_name_wlmq);
            for (int i = 0; i < applyName.length; i++) {
                ApplyModuleEntity moduleEntity = new ApplyModuleEntity();
                moduleEntity.setName(applyName[i]);
                moduleEntity.setImg(applyIconsWlmq[i]);
                applyList.add(moduleEntity);
            }
        } else {
            applyName = getResources().getStringArray(R.array.mine_apply_name);
            for (int i = 0; i < applyName.length; i++) {
                ApplyModuleEntity moduleEntity = new ApplyModuleEntity();
                moduleEntity.setName(applyName[i]);
                moduleEntity.setImg(applyIcons[i]);
                applyList.add(moduleEntity);
            }
        }
        // The anonymous adapter decides where each cell leads. The positions in interceptIntent
        // have to match the order of the name and icon arrays chosen above.
        applyAdapter = new MygridviewAdapter(getActivity(), applyList) {

            @Override
            public boolean interceptIntent(String name, int position) {
                // "乌鲁木齐" has no complaint entry, so position 0 here is online messages, not
                // complaints.
                if (Config.CITY_NAME.equals("乌鲁木齐")) {
                    // Only this branch passes a "type" of 0 to OnLineMessageListActivity. The
                    // default branch starts it with no extras.
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        intent = new Intent(getActivity(), OnLineMessageListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (position == 1) {
                        intent = new Intent(getActivity(), OpinionActivity.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        // Entries that need an account send the user to LoginActivity when no
                        // token is stored, and open the target screen otherwise.
                        if (Utils.isnotNull(SpFile.getString("token"))) {
                            intent = new Intent(getActivity(), MystrategylistActivity.class);
                        } else {
                            intent = new Intent(getActivity(), LoginActivity.class);
                        }
                        startActivity(intent);
                    } else if (position == 3) {
                        if (Utils.isnotNull(SpFile.getString("token"))) {
                            intent = new Intent(getActivity(), ContactActivity.class);
                        } else {
                            intent = new Intent(getActivity(), LoginActivity.class);
                        }
                        startActivity(intent);
                    } else if (position == 4) {
                        intent = new Intent(getActivity(), SystemNewsActivity.class);
                        startActivity(intent);
                    } else if (position == 5) {
                        intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // This branch covers both the default seven-item layout and the six-item "承德"
                    // layout. Positions 3 to 5 check the city again because "承德" has no strategy
                    // entry.
                    if (position == 0) {
                        if (Utils.isnotNull(SpFile.getString("token"))) {
                            intent = new Intent(getActivity(), MyComplaintActivity.class);
                        } else {
                            intent = new Intent(getActivity(), LoginActivity.class);
                        }
                        startActivity(intent);
                    } else if (position == 1) {
                        intent = new Intent(getActivity(), OnLineMessageListActivity.class);
                        startActivity(intent);
                    } else if (position == 2) {
                        intent = new Intent(getActivity(), OpinionActivity.class);
                        startActivity(intent);
                    } else if (position == 3) {
                        // For "承德", position 3 is the contact entry (fourth icon, information). In
                        // the default layout it is strategy.
                        if (Config.CITY_NAME.equals("承德")) {
                            if (Utils.isnotNull(SpFile.getString("token"))) {
                                intent = new Intent(getActivity(), ContactActivity.class);
                            } else {
                                intent = new Intent(getActivity(), LoginActivity.class);
                            }
                        } else {
                            if (Utils.isnotNull(SpFile.getString("token"))) {
                                intent = new Intent(getActivity(), MystrategylistActivity.class);
                            } else {
                                intent = new Intent(getActivity(), LoginActivity.class);
                            }
                        }
                        startActivity(intent);
                    } else if (position == 4) {
                        // Example: in "承德" position 4 is news and opens SystemNewsActivity. In the
                        // default layout position 4 is the information icon and opens
                        // ContactActivity, gated by the token.
                        if (Config.CITY_NAME.equals("承德")) {
                            intent = new Intent(getActivity(), SystemNewsActivity.class);
                            startActivity(intent);
                        } else {
                            if (Utils.isnotNull(SpFile.getString("token"))) {
                                intent = new Intent(getActivity(), ContactActivity.class);
                            } else {
                                intent = new Intent(getActivity(), LoginActivity.class);
                            }
                            startActivity(intent);
                        }
                    } else if (position == 5) {
                        // Position 5 is settings in the six-item "承德" list and news in the
                        // seven-item default list. Position 6 is reached only in the default
                        // layout.
                        if (Config.CITY_NAME.equals("承德")) {
                            intent = new Intent(getActivity(), SettingActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), SystemNewsActivity.class);
                            startActivity(intent);
                        }

                    } else if (position == 6) {
                        intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                }
                // Every path returns true, including positions that match no branch.
                return true;
            }
        };
        gridViewApply.setAdapter(applyAdapter);
    }

    public void setMineOrder() {
        // Order names come from one resource array for all cities. Only their visibility differs
        // by city.
        orderName = getResources().getStringArray(R.array.mine_order_name);
        orderList = new ArrayList<>();
        for (int i = 0; i < orderName.length; i++) {
            ApplyModuleEntity moduleEntity = new ApplyModuleEntity();
            moduleEntity.setName(orderName[i]);
            moduleEntity.setImg(orderIcons[i]);
            orderList.add(moduleEntity);
        }
        orderAdapter = new MygridviewAdapter(getActivity(), orderList) {
            @Override
            public boolean interceptIntent(String name, int position) {
                // The order type is position plus one. For example, tapping the third cell
                // (position 2) starts OrderActivity with "type" 3. These cells do not check for a
                // token.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), OrderActivity.class);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                // Returns true for every position, the same as the feature grid adapter.
                return true;
            }
        };
        gridViewOrder.setAdapter(orderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is refreshed on each resume rather than once, so logging in or out in another
        // activity shows up when the user comes back to this tab.
        setBase();
    }

    public void setBase() {
        LogUtils.e("----------------------");
        // A stored, non-empty token is the only sign of login here. The binding row is hidden in
        // both branches.
        if (Utils.isnotNull(SpFile.getString("token"))) {
            llBind.setVisibility(View.GONE);
            // The nickname key is used when its stored value is non-empty. Otherwise the name is
            // read from the "account" key.
            tvName.setText(SpFile.getString(Utils.isnotNull(SpFile.getString(Constant.WECHAT_USERNICKNAME)) ? Constant.WECHAT_USERNICKNAME : "account"));
            LogUtils.e("头像地址==>" + SpFile.getString(Constant.WECHAT_HEADIMGURL));
            Glide.with(this)
                    .load(SpFile.getString(Constant.WECHAT_HEADIMGURL))
                    .transform(new GlideCircleTransform(getActivity()))
                    .placeholder(R.mipmap.usercenter_image_head_default)
                    .error(R.mipmap.usercenter_image_head_default)
                    .into(ivImg);
            // The XMPP session and the chat service start only when no connection exists and
            // Config.SITECODE equals "qdnzxwApp". A later resume with a live connection does not
            // log in again.
            if (XMPP.connection == null && Config.SITECODE.equals("qdnzxwApp")) {
                XMPP.login();
                Intent intent1 = new Intent(getActivity(), IMChatService.class);
                getActivity().startService(intent1);
            }
            // The flag is set after the header work, so it stays false if an exception is thrown
            // above.
            isLogin = true;
        } else {
            // In the logged-out branch the label is set to "登录/注册" and the avatar shows the
            // default placeholder image.
            llBind.setVisibility(View.GONE);
            isLogin = false;
            tvName.setText("登录/注册");
            Glide.with(this)
                    .load(SpFile.getString(""))
                    .transform(new GlideCircleTransform(getActivity()))
                    .placeholder(R.mipmap.usercenter_image_head_default)
                    .error(R.mipmap.usercenter_image_head_default)
                    .into(ivImg);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
        // IMChatService is stopped whenever the fragment is destroyed, whether or not setBase
        // started it.
        Intent intent1 = new Intent(getActivity(), IMChatService.class);
        getActivity().stopService(intent1);
    }

    @OnClick({R.id.iv_tab_mine_robot, R.id.tv_tab_mine_name, R.id.iv_tab_mine_img, R.id.tv_tab_mine_collect, R.id.tv_tab_mine_comment, R.id.tv_tab_mine_like, R.id.tv_tab_mine_edit_info})
    public void onClick(View view) {
        // A single handler covers all seven views in @OnClick. Collect, comment and like open
        // their screens with no token check.
        switch (view.getId()) {
            case R.id.iv_tab_mine_robot:
                intent = new Intent(getActivity(), RobotActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_tab_mine_collect:
                Utils.goToOtherClass(getActivity(), CollectActivity.class);
                break;
            case R.id.tv_tab_mine_comment:
                Utils.goToOtherClass(getActivity(), CommentActivity.class);
                break;
            case R.id.tv_tab_mine_like:
                Utils.goToOtherClass(getActivity(), ThumbActivity.class);
                break;
            // Tapping the name or the avatar does something only when no token is stored. Then it
            // opens LoginActivity; when logged in, the tap does nothing.
            case R.id.tv_tab_mine_name:
                if (!Utils.isnotNull(SpFile.getString("token"))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_tab_mine_img:
                if (!Utils.isnotNull(SpFile.getString("token"))) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Edit info opens MineActivity for a logged-in user and LoginActivity otherwise.
            case R.id.tv_tab_mine_edit_info:
                if (Utils.isnotNull(SpFile.getString("token"))) {
                    intent = new Intent(getActivity(), MineActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void bindPhone() {
        Intent intent = new Intent(getContext(), BindPhoneActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("wechat", "2");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here sets the bound view fields to null, which is why the network callback
        // checks llBind for null.
        unbinder.unbind();
        // Cleared so onDestroy does not unbind a second time
        unbinder = null;
    }
}
