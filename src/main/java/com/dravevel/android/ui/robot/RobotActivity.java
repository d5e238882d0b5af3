/*
 * Chat screen with a question-and-answer robot. Input from the send button or from the keyboard's
 * send action goes through sendQuestion, which echoes the text and then appends the server's
 * answer. Category chips fetched at start list a category's common questions as tappable rows.
 * Every message, whichever request produced it, reaches the RecyclerView only through addMessage,
 * which appends it and scrolls to the end. Each request callback first unwraps the reply with
 * parseData or parseDatas and stops on null, and network failures are reported by the shared
 * StringCallBack.
 */
package com.dravevel.android.ui.robot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 智能机器人：进入时显示机器人的欢迎语和问题分类；点分类列出该类的常见问题，点问题或输入问题后
 * 机器人给出答案，点答案看详情（RobotXqActivity）
 */
public class RobotActivity extends BaseActivity {

    HeadView headView;
    RecyclerView rvRobot;
    LinearLayout llRobotType;
    EditText edtQuestion;

    /**
     * 机器人头像地址，robotInfo 返回
     */
    private String robotHead = "";
    /**
     * Holds RobotMessage rows and starts empty; it is built in initList, which onCreate calls
     * before any request, so the callbacks find it already set.
     */
    private BaseQuickAdapter<RobotMessage, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot);
        headView = (HeadView) findViewById(R.id.headView);
        rvRobot = (RecyclerView) findViewById(R.id.rv_robot);
        llRobotType = (LinearLayout) findViewById(R.id.ll_robot_type);
        edtQuestion = (EditText) findViewById(R.id.edt_question);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQuestion();
            }
        });
        edtQuestion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action; any other action returns false and is
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendQuestion();
                    return true;
                }
                return false;
            }
        });
        headView.setTitle("智能机器人");
        // initList has to run before the two requests, because their callbacks call addMessage,
        // which uses the adapter.
        initList();
        // Each reply is handled in its own callback, and the welcome text and the chips do not
        // depend on each other.
        getRobotInfo();
        getTypeList();
    }

    private void initList() {
        rvRobot.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<RobotMessage, BaseViewHolder>(R.layout.item_robot_message, new ArrayList<RobotMessage>()) {
            @Override
            protected void convert(BaseViewHolder holder, final RobotMessage item) {
                // 用户的话靠右，机器人的话靠左带头像
                holder.getView(R.id.ll_robot).setVisibility(item.user ? View.GONE : View.VISIBLE);
                holder.getView(R.id.tv_user_content).setVisibility(item.user ? View.VISIBLE : View.GONE);
                if (item.user) {
                    holder.setText(R.id.tv_user_content, item.text);
                    return;
                }
                // Robot rows bound before robotInfo returns are given the empty robotHead.
                Utils.showRobotImageView(RobotActivity.this, robotHead, (ImageView) holder.getView(R.id.iv_robot_head));
                // Robot text is rendered as HTML, while the user's text in the branch above is
                // shown literally.
                holder.setText(R.id.tv_robot_content, Html.fromHtml(item.text));
                holder.setOnClickListener(R.id.tv_robot_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows from getQuestionByType carry an answer, and optString gives "" for
                        // a missing key, so those rows always take this branch, even with an empty
                        // answer; welcome and header rows have neither field and ignore taps.
                        if (item.answer != null) {
                            // 点常见问题：当作用户提问，直接给出答案
                            addMessage(new RobotMessage(true, item.text, null));
                            // The answer row records the tapped question, so tapping it later
                            // takes the detail branch below.
                            addMessage(new RobotMessage(false, item.answer, item.text));
                        } else if (item.question != null) {
                            // Answer rows open RobotXqActivity with the question as the title, the
                            // answer as the content and showtype 1.
                            Intent intent = new Intent(RobotActivity.this, RobotXqActivity.class);
                            intent.putExtra("title", item.question);
                            intent.putExtra("content", item.text);
                            intent.putExtra("showtype", 1);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        rvRobot.setAdapter(adapter);
    }

    private void addMessage(RobotMessage message) {
        // The message is wrapped in a one-item list for addData, and the view scrolls to the new
        // last index, e.g. to position 4 once there are five rows.
        adapter.addData(Collections.singletonList(message));
        rvRobot.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 机器人名称、头像和欢迎语
     */
    private void getRobotInfo() {
        RequestData.robotInfo(new StringCallBack() {
            @Override
            public void onSuccess(String result) {
                JSONObject data = parseData(result);
                if (data == null) {
                    return;
                }
                // optString returns "" when head is missing, so the head view is always given a
                // string.
                robotHead = data.optString("head");
                // Name and welcome are used only when non-empty, so missing fields keep the
                // default title and add no message.
                if (!TextUtils.isEmpty(data.optString("name"))) {
                    headView.setTitle(data.optString("name"));
                }
                if (!TextUtils.isEmpty(data.optString("welcome"))) {
                    addMessage(new RobotMessage(false, data.optString("welcome"), null));
                }
            }
        });
    }

    /**
     * 问题分类，显示在输入框上方
     */
    private void getTypeList() {
        RequestData.findRobotTypeList(new StringCallBack() {
            @Override
            public void onSuccess(String result) {
                JSONArray datas = parseDatas(result);
                if (datas == null) {
                    return;
                }
                // Clearing first means a repeat call replaces the chips instead of adding a second
                // set.
                llRobotType.removeAllViews();
                for (int i = 0; i < datas.length(); i++) {
                    // Final so that each chip's listener keeps its own category object.
                    final JSONObject type = datas.optJSONObject(i);
                    TextView tvType = (TextView) LayoutInflater.from(RobotActivity.this).inflate(R.layout.item_robot_type, llRobotType, false);
                    tvType.setText(type.optString("name"));
                    tvType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chip's id selects the questions; its name appears only in the
                            // robot's header text.
                            getQuestionByType(type.optString("id"), type.optString("name"));
                        }
                    });
                    llRobotType.addView(tvType);
                }
            }
        });
    }

    /**
     * 列出一个分类下的常见问题，每个问题一行，点击即得到答案
     */
    private void getQuestionByType(String typeId, final String typeName) {
        RequestData.findQuestionByType(typeId, new StringCallBack() {
            @Override
            public void onSuccess(String result) {
                JSONArray datas = parseDatas(result);
                if (datas == null) {
                    return;
                }
                // An empty category adds one notice row instead of a header with nothing under it.
                if (datas.length() == 0) {
                    addMessage(new RobotMessage(false, "「" + typeName + "」下暂无问题", null));
                    return;
                }
                addMessage(new RobotMessage(false, "「" + typeName + "」的常见问题，点击查看答案：", null));
                for (int i = 0; i < datas.length(); i++) {
                    JSONObject question = datas.optJSONObject(i);
                    // Each question becomes a robot row whose answer is set after construction;
                    // question stays null, so the row answers when tapped rather than opening the
                    // detail page.
                    RobotMessage message = new RobotMessage(false, question.optString("question"), null);
                    message.answer = question.optString("answer");
                    addMessage(message);
                }
            }
        });
    }

    private void sendQuestion() {
        // Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
        final String question = edtQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(question)) {
            ShowToast.showText("请输入问题");
            return;
        }
        // The field is cleared and the user's row added before the request, so the question shows
        // at once, whatever the reply.
        edtQuestion.setText("");
        addMessage(new RobotMessage(true, question, null));
        RequestData.findQuestion(question, new StringCallBack() {
            @Override
            public void onSuccess(String result) {
                JSONObject data = parseData(result);
                if (data == null) {
                    return;
                }
                // The question is stored with the answer so that tapping the answer opens the
                // detail page; a reply without an answer adds a row with empty text.
                addMessage(new RobotMessage(false, data.optString("answer"), question));
            }
        });
    }

    /**
     * 取返回的 data，code 不为 0 时提示 message 并返回 null
     */
    private JSONObject parseData(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // getInt throws when code is missing or not a number, and that JSONException ends here
            // as null, like a body that cannot be parsed; e.g. {"code":1,"message":"busy"} shows
            // busy and returns null.
            if (object.getInt("code") != 0) {
                ShowToast.showText(object.optString("message"));
                return null;
            }
            // getJSONObject also throws when data is absent or is not an object, so callers get
            // null in that case too.
            return object.getJSONObject("data");
        } catch (JSONException e) {
            Log.e(e.toString());
            return null;
        }
    }

    /**
     * 取返回的 datas，code 不为 0 时提示 message 并返回 null
     */
    private JSONArray parseDatas(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getInt("code") != 0) {
                ShowToast.showText(object.optString("message"));
                return null;
            }
            // Same rules as parseData, except the payload comes from datas and must be an array.
            return object.getJSONArray("datas");
        } catch (JSONException e) {
            Log.e(e.toString());
            return null;
        }
    }

    /**
     * 请求失败统一提示
     */
    private abstract class StringCallBack implements Callback.CacheCallback<String> {
        @Override
        public boolean onCache(String result) {
            return false;
        }

        /**
         * Every failed request of this screen logs the error and shows the same network toast,
         * while cancel and finish do nothing, so subclasses only supply onSuccess.
         */
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Log.e(ex.toString());
            ShowToast.showText("网络不给力，请稍后再试！");
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }

    /**
     * 一条对话。user 为 true 是用户说的；机器人的答案记下所答的 question，可看详情；
     * 常见问题行带 answer，点击后直接回答
     */
    private static class RobotMessage {
        boolean user;
        String text;
        String question;
        /**
         * Set only on common-question rows, after construction; it stays null for user, welcome,
         * header and answer rows.
         */
        String answer;

        RobotMessage(boolean user, String text, String question) {
            this.user = user;
            this.text = text;
            this.question = question;
        }
    }
}
