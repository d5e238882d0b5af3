/*
 * Shows the signed-in user's delivery addresses in a list, lets the user pick one as the default,
 * and opens AddAddressActivity to add or edit an entry. initView builds an adapter over the shared
 * mDatas list. initData calls getData, which refills mDatas from the server and switches mVa
 * between the list (child 0) and the empty or error view (child 1). Tapping a row's selector marks
 * only that row as selected and sends it to the server as the default through upDataAdress.
 * Returning from AddAddressActivity with result code 10 reloads the list, and the confirm button
 * closes the screen with result 11 when some row is selected.
 */
package com.dravevel.android.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.product.address.AddressEy;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends ToolbarsBaseActivity {
    /**
     * mRv and mVa are filled from the layout by AddressActivity_ViewBinding and set back to null
     * by its unbind.
     */
    RecyclerView mRv;
    ViewAnimator mVa;
    /**
     * Backing list handed to mAdaper. getData and the selector click change it in place and then
     * notify the adapter, so this same instance must be kept rather than replaced.
     */
    private List<AddressEy> mDatas;
    private BaseQuickAdapter<AddressEy, BaseViewHolder> mAdaper;
    /**
     * Page number sent to getAdressList together with the fixed page size "10".
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        mDatas = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the consignee and phone. The selected flag picks the checked or unchecked
        // icon, the label text and the main or gray color for the label and the address.
        mAdaper = new BaseQuickAdapter<AddressEy, BaseViewHolder>(R.layout.item_adress, mDatas) {

            @Override
            protected void convert(final BaseViewHolder helper, final AddressEy item) {
                helper.setText(R.id.tv_name, item.getConsignee());
                helper.setText(R.id.tv_phone, item.getPhone());
                // isSeclted is the on-screen selection. getData seeds it from isDefault, and taps
                // then change it locally.
                if (item.isSeclted()) {
                    helper.setImageResource(R.id.img_more, R.mipmap.found_group_order_pick_selected);
                    // A selected row is labeled "默认地址" (default address); other rows get "联系地址"
                    // (contact address).
                    helper.setText(R.id.tv_adressnoal, "默认地址");
                    helper.setTextColor(R.id.tv_adressnoal, mContext.getResources().getColor(com.dravevel.guide.R.color.main));
                    helper.setText(R.id.tv_adress, item.getAddress());
                    helper.setTextColor(R.id.tv_adress, mContext.getResources().getColor(com.dravevel.guide.R.color.main));
                } else {
                    helper.setImageResource(R.id.img_more, R.mipmap.found_group_order_pick_normal);
                    helper.setText(R.id.tv_adressnoal, "联系地址");
                    helper.setTextColor(R.id.tv_adressnoal, mContext.getResources().getColor(com.dravevel.guide.R.color.text_gray));
                    helper.setText(R.id.tv_adress, item.getAddress());
                    helper.setTextColor(R.id.tv_adress, mContext.getResources().getColor(com.dravevel.guide.R.color.text_gray));
                }
                helper.setOnClickListener(R.id.img_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设置默认地址
                        for (int i = 0; i < mDatas.size(); i++) {
                            // Compares each index with the holder's current position, so exactly
                            // one row ends up selected. With three rows and a tap on row 1, rows 0
                            // and 2 become false and row 1 becomes true.
                            if (helper.getPosition() == i) {
                                mDatas.get(i).setSeclted(true);
                            } else {
                                mDatas.get(i).setSeclted(false);
                            }
                        }
                        // Redraws every row before the network call, so the new selection shows at
                        // once whether or not the server accepts it.
                        mAdaper.notifyDataSetChanged();
                        //设置默认地址
                        upDataAdress(item.getId() + "", item.getAddress(), item.getConsignee(), item.getAreaId() + "", item.getPhone());
                    }
                });
                helper.setOnClickListener(R.id.img_bianji, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改地址
                        Bundle data = new Bundle();
                        // isAdd false tells AddAddressActivity to edit the item described by the
                        // following extras. Request code 10 is matched in onActivityResult.
                        data.putBoolean("isAdd", false);
                        data.putString("PersonId", item.getId() + "");
                        data.putString("AddressName", item.getConsignee());
                        data.putString("AddressPhone", item.getPhone());
                        data.putString("address", item.getAddress());
                        data.putString("areaId", item.getAreaId() + "");
                        data.putString("areaName", item.getAreaName());
                        data.putBoolean("isDefault", item.isIsDefault());
                        Intent mIntent = new Intent(mContext, AddAddressActivity.class);
                        mIntent.putExtras(data);
                        startActivityForResult(mIntent, 10);
                    }
                });
            }
        };
        mRv.setAdapter(mAdaper);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Without a token no request is made, and mVa keeps whichever child it already shows.
        if (!Utils.haveToken()) {
            return;
        }
        // Requests page mPage with page size "10" using the stored token. The response is parsed
        // by hand in onSuccess; success is left empty.
        RequestData.getAdressList("10", mPage + "", SpFile.getString("token"), new HttpCallBack<Object>(AddressActivity.this) {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Clearing first makes a reload replace the rows instead of appending to them.
                    mDatas.clear();
                    // Expects a JSON object with a "datas" array. If the key is missing, mArray is
                    // null, so the size call throws and the catch shows child 1.
                    JSONArray mArray = JSONObject.parseObject(data.toString()).getJSONArray("datas");
                    if (mArray.size() > 0) {
                        for (int i = 0; i < mArray.size(); i++) {
                            JSONObject temp = mArray.getJSONObject(i);
                            AddressEy mMode = new AddressEy();
                            mMode.setAddress(temp.getString("address"));
                            mMode.setConsignee(temp.getString("consignee"));
                            // getBooleanValue and getIntValue yield false and 0 for a missing key
                            // instead of throwing.
                            mMode.setIsDefault(temp.getBooleanValue("isDefault"));
                            mMode.setPhone(temp.getString("phone"));
                            mMode.setId(temp.getIntValue("id"));
                            mMode.setAreaId(temp.getIntValue("areaId"));
                            mMode.setAreaName(temp.getString("areaName"));
                            // The server's default address becomes the initial on-screen
                            // selection.
                            if (temp.getBooleanValue("isDefault")) {
                                mMode.setSeclted(true);
                            } else {
                                mMode.setSeclted(false);
                            }
                            mDatas.add(mMode);
                        }
                        mAdaper.notifyDataSetChanged();
                        // Child 0 is the filled list; child 1 is the empty state, also used on
                        // parse errors.
                        mVa.setDisplayedChild(0);
                    }else {
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    mVa.setDisplayedChild(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void success(HttpResultBean<Object> data) {
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when AddAddressActivity finishes with result code 10, so backing out of the
        // editor leaves the list unchanged.
        if (requestCode == 10 && resultCode == 10) {
            getData();
        }
    }

    @Override
    protected String getSubTitle() {
        return "收货地址管理";
    }

    /**
     * Receives clicks from both the add and confirm buttons through the listeners set in
     * AddressActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_add:
                //添加地址
                Bundle data = new Bundle();
                // isAdd true opens AddAddressActivity empty, with no item extras.
                data.putBoolean("isAdd", true);
                Intent mIntent = new Intent(this, AddAddressActivity.class);
                mIntent.putExtras(data);
                startActivityForResult(mIntent, 10);
                break;
            case R.id.tv_query:
                // Sets result 11 (no Intent data) and finishes when a selected row exists. When no
                // row is selected, nothing happens and the screen stays open.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).isSeclted()) {
                        setResult(11);
                        finish();
                    }
                }
                break;
        }
    }

    //设置默认地址
    private void upDataAdress(String addressId, String address, String consignee, String areaId, String phone) {
        // Posts to the editReceiver path with the default flag "true". Success is judged only by a
        // "code" of 0 in the response JSON; any other code or a parse exception shows the failure
        // toast.
        RequestData.saveAdress("/api/ds/qiandnApi/specialty/editReceiver", addressId, SpFile.getString("token"), address, consignee, "true", areaId,
                phone, new HttpCallBack<Object>(AddressActivity.this) {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.e(data.toString());
                        try {
                            JSONObject tempModel = JSONObject.parseObject(data.toString());
                            if (tempModel.getIntValue("code") == 0) {
                                ShowToast.showText("设置默认地址成功!");
                            } else {
                                ShowToast.showText("设置失败!");
                            }
                        } catch (Exception e) {
                            ShowToast.showText("设置失败!");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void success(HttpResultBean<Object> data) {

                    }
                });
    }

}
