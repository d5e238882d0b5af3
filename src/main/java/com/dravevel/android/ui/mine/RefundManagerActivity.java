/*
 * Shows the user's refund records as a paged, pull-to-refresh list. onCreate binds the views and
 * initView builds the adapter over refundList before requesting the first page. getData sends the
 * current page and limit. Its response callback replaces the rows for page 1 or appends rows for
 * later pages, then shows or hides the load-more footer by comparing page with totalPage. The page
 * field is the cursor shared by onRefresh, onMore and the callbacks, and one AlertDialog is
 * created lazily and reused for every request.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.RefundEntity;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款管理Activity
 */
public class RefundManagerActivity extends BaseActivity  implements PullDownView.OnPullDownListener{
    /**
     * These fields are package-private so the binding class in the same package can assign them;
     * they are null before binding and after unbind.
     */
    ViewAnimator animatorRefund;
    ImageView includeTitleIbLeft;
    AlwaysMarqueeTextView includeTitleTv;
    PullDownView pullRefundList;
    TextView includeNoDataName;
    FrameLayout framelayoutTabindex;
    private ListView listView;
    private CommonAdapter<RefundEntity> commonAdapter=null;
    /**
     * This is the 1-based page sent to the server. onRefresh resets it, onMore raises it, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private int limitPage = 10;
    private List<RefundEntity> refundList=new ArrayList<>();
    /**
     * This holds the totalPage value from the last response that had items.
     */
    private int totalPage = 0;
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_manager);
        // Binding must come first because initView dereferences the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        includeTitleTv.setText("退款管理");
        // listView must be set before setDataAdapter, which calls setAdapter on it.
        listView = pullRefundList.getListView();
        pullRefundList.setHideFooter();
        pullRefundList.setOnPullDownListener(this);
        // The list starts on the same child an empty first page shows, until a response with items
        // arrives.
        animatorRefund.setDisplayedChild(1);
        setDataAdapter();
        getData();
    }

    /**
     * 初始化适配器
     */
    public void setDataAdapter(){
        // The response callback changes refundList and then calls notifyDataSetChanged so the rows
        // redraw.
        commonAdapter=new CommonAdapter<RefundEntity>(this,refundList,R.layout.item_refund) {
            @Override
            public void convert(ViewHolder holder, final RefundEntity refundEntity) {
                holder.setText(R.id.refund_code,"退款编号："+refundEntity.getSn());
                holder.setText(R.id.refund_agree,refundEntity.getState());
                String price=Utils.getDouble(refundEntity.getRefundsAmount());
                holder.setText(R.id.refund_money,"￥"+price);
                String fee=Utils.getDouble(refundEntity.getFee());
                holder.setText(R.id.refund_pay_money,"￥"+fee);
                holder.setText(R.id.refund_pay_num,refundEntity.getQuantity()+"");
                // Comparing from the literal side keeps a null method safe; any unmatched or null
                // method leaves the text empty.
                String refundMethod="";
                if ("deposit".equals(refundEntity.getMethod())) {
                    refundMethod="原路返回预存款";
                } else if ("wallet".equals(refundEntity.getMethod())) {
                    refundMethod="原路返回钱包";
                } else if ("offline".equals(refundEntity.getMethod())) {
                    refundMethod="原路返回到挂账";
                } else if ("collect".equals(refundEntity.getMethod())) {
                    refundMethod="退现";
                }
                holder.setText(R.id.refund_pay_mode,refundMethod);
                holder.setText(R.id.refund_time,"退款时间："+refundEntity.getModifyDate());
                holder.setOnClickListener(R.id.item_refund_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    /**
     * 获取数据
     */
    public void getData(){
        // The dialog opened here is closed in the finish callback.
        loading("");
        RequestData.getRefundList(page+"", limitPage + "", new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                Log.e(result);
                try{
                    // A page-1 result drops the old rows before new ones are appended, so a
                    // refresh never duplicates entries. Later pages only end the load-more state.
                    if (page == 1) {
                        refundList.clear();
                        commonAdapter.notifyDataSetChanged();
                        pullRefundList.RefreshComplete();
                    } else {
                        pullRefundList.notifyDidMore();
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 0 with at least one item fills the list and changes the footer; an
                    // empty first page shows child 1.
                    if(jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0){
                        animatorRefund.setDisplayedChild(0);
                        JSONArray resultJSON = jsonObject.getJSONArray("datas");
                        for (int j = 0; j < resultJSON.length(); j++) {
                            Gson gson = new Gson();
                            RefundEntity refund = gson.fromJson(resultJSON.getString(j), RefundEntity.class);
                            refundList.add(refund);
                        }
                        commonAdapter.notifyDataSetChanged();
                        // This local page object shadows the page field, which is why the next
                        // line qualifies the field with RefundManagerActivity.this.
                        JSONObject page = jsonObject.getJSONObject("page");
                        totalPage = page.getInt("totalPage");
                        // For example, page 2 of totalPage 3 keeps the footer for another load,
                        // while page 3 of 3 hides it.
                        if (RefundManagerActivity.this.page < totalPage) {
                            pullRefundList.setShowFooter();
                        } else {
                            pullRefundList.setHideFooter();
                        }
                    } else if (page == 1) {
                        animatorRefund.setDisplayedChild(1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (page == 1) {
                    pullRefundList.RefreshComplete();
                } else {
                    pullRefundList.notifyDidMore();
                    // This undoes the increment from onMore so the next load-more asks for the
                    // same page again; for example, a failure moving page from 2 to 3 restores it
                    // to 2.
                    page--;
                }
            }

            @Override
            public void finish() {
                dismiss();
            }
        });

    }

    /**
     * The binding class calls this when the title's left button is clicked, and it closes the
     * activity.
     */
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // The page is advanced before the request, and onError rolls it back if the request fails.
        page++;
        getData();
    }
    public void loading(String msg) {
        // The message matters only on the first call, because the dialog is cached afterwards; a
        // message that Utils.isnotNull rejects gets the default text.
        if (alertDialog == null)
            alertDialog = ShowDialog.getDialog(!Utils.isnotNull(msg) ? "数据加载中" : msg).create();
        alertDialog.show();
    }
    @Override
    public void dismiss() {
        // This assumes loading has already run, because alertDialog is only created there.
        alertDialog.dismiss();
    }
}
