/*
 * Shows the checkout page for the cart items chosen on the previous screen. The cart ids and a
 * quantity bean come from the launching intent. getData fetches item details and the delivery
 * address, fills the list rows and an address header, and builds an order JSON string.
 * getTotalPrice then asks the server for the amount. generateOrder submits that string and opens
 * PayStyleActivity with the returned order number. carRv, carVa and tv_total_price are assigned by
 * ShopCarDetailActivity_ViewBinding. Coming back from the address screen with code 11 reloads
 * everything, so the address inside the order stays current.
 */
package com.dravevel.android.ui.product.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.product.AddressActivity;
import com.dravevel.android.ui.product.shopcar.entity.CarOrder;
import com.dravevel.android.ui.product.shopcar.entity.DeletedCar;
import com.dravevel.android.ui.product.shopcar.entity.ShopCarCount;
import com.dravevel.android.ui.product.shopcar.entity.ShopCarDetail;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.RoundImageView;
import com.dravevel.common.pingshan.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCarDetailActivity extends ToolbarsBaseActivity {
    RecyclerView carRv;
    ViewAnimator carVa;
    /**
     * Quantities chosen on the cart screen, read from the "counbean" extra. getData matches its
     * entries by the id string pid + specification.
     */
    private ShopCarCount mCount;

    private List<ShopCarDetail> mDatas;
    private BaseQuickAdapter<ShopCarDetail, com.chad.library.adapter.base.BaseViewHolder> mAdapter;
    /**
     * Cart ids from the "Shopcarids" extra, passed unchanged to the detail request.
     */
    private String ids = "";
    /**
     * Serialized list of CarOrder entries. It is reset to empty when parsing fails, so a broken
     * load leaves nothing that could be submitted.
     */
    private String mOrderJson = "";
    private TextView mTvName, mTvAdress;
    TextView tv_total_price;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car_detail;
    }

    @Override
    protected String getSubTitle() {
        return "购物车";
    }

    @Override
    protected void initView() {
        ids = getIntent().getStringExtra("Shopcarids");
        mCount = (ShopCarCount) getIntent().getSerializableExtra("counbean");
        LogUtils.e(ids);
        mDatas = new ArrayList<>();
        carRv.setLayoutManager(new LinearLayoutManager(ShopCarDetailActivity.this));
        mAdapter = new BaseQuickAdapter<ShopCarDetail, BaseViewHolder>(R.layout.item_shopcardetail, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCarDetail item) {
                helper.setText(R.id.tv_intro,item.getTitle());
                helper.setText(R.id.tv_price,"¥"+item.getPrice());
                helper.setText(R.id.tv_producy_num,"共计"+item.getmCont()+"件商品小计：");
                // The subtotal is computed in BigDecimal from the price and count strings, so
                // decimal prices don't pick up float rounding; for example, price "12.50" with
                // count "3" shows "¥37.50".
                helper.setText(R.id.tv_priceall,"¥"+new BigDecimal(item.getPrice()).multiply(new BigDecimal(item.getmCont())).toPlainString());
                helper.setText(R.id.tv_guige,"规格:  "+item.getContent());
                helper.setText(R.id.tv_cont,"X"+item.getmCont());
                Utils.showImageView(mContext,item.getImgurl(),helper.<RoundImageView>getView(R.id.iv_adapter_list_pic));
            }


        };
        // The header is inflated against the list's parent only for layout params (attachToRoot
        // false), because addHeaderView below places it above the rows.
        View view = getLayoutInflater().inflate(R.layout.item_shopcardetail_head, (ViewGroup) carRv.getParent(),false);
        view.findViewById(R.id.ll_goadress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopCarDetailActivity.this, AddressActivity.class);
                // Request code 11 is checked in onActivityResult, which reloads only if the result
                // code is also 11.
                startActivityForResult(intent, 11);
            }
        });
        mTvName = view.findViewById(R.id.tv_name);
        mTvAdress = view.findViewById(R.id.tv_adress);
        mAdapter.addHeaderView(view);
        carRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Without a stored token no request is sent; the user is told to log in and LoginActivity
        // is opened instead.
        if (Utils.isnotNull(SpFile.getString("token"))) {
            RequestData.goShopCarDetail(ids, SpFile.getString("token"), new HttpCallBack(this) {
                @Override
                public boolean onCache(Object result) {
                    return false;
                }

                @Override
                public void onSuccess(Object result) {
                    try {
                        // Rows are cleared first, so a reload after an address change replaces the
                        // list instead of appending to it.
                        mDatas.clear();
                        JSONObject object = JSONObject.parseObject(result.toString());
                        JSONObject data = object.getJSONObject("data");
                        JSONArray array = data.getJSONArray("specialtys");
                        JSONObject adressObject = data.getJSONObject("receiver");
                        if (Utils.isnotNull(adressObject)) {
                            mTvName.setText(adressObject.getString("consignee") + "    " + adressObject.getString("phone"));
                            mTvAdress.setText(adressObject.getString("areaName") + "-" + adressObject.getString("address"));
                        } else {
                            mTvName.setText("新增联系人");
                            mTvAdress.setText("新增联系地址");
                        }
                        List<DeletedCar> deletedCars = new ArrayList<>();
                        List<CarOrder> orders = new ArrayList<>();
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            JSONObject productObject = jsonObject.getJSONObject("products");
                            ShopCarDetail detail = new ShopCarDetail();
                            detail.setTitle(productObject.getString("name"));
                            detail.setImgurl(productObject.getString("image"));
                            detail.setPrice(productObject.getString("price"));
                            // The key joins pid and specification with no separator, e.g. pid 42
                            // and specification "red" give "42red". It has to equal the ids stored
                            // in mCount for a quantity to be found.
                            String countKey = jsonObject.getIntValue("pid") + jsonObject.getString("specification");
                            DeletedCar deletedCar = new DeletedCar();
                            CarOrder order = new CarOrder();


                            // Every count entry is scanned. If several match, the last one wins;
                            // if none match, the row, the total-price item and the order line are
                            // all left without a quantity.
                            for (int i1 = 0; i1 < mCount.getMlist().size(); i1++) {
                                if (countKey.equals(mCount.getMlist().get(i1).getId())) {
                                    detail.setmCont("" + mCount.getMlist().get(i1).getCont());
                                    deletedCar.setQuantity("" + mCount.getMlist().get(i1).getCont());
                                    order.setQuantity(""+mCount.getMlist().get(i1).getCont());
                                }
                            }

                            detail.setContent(productObject.getString("specific"));
                            mDatas.add(detail);
                            // Each DeletedCar carries pid, specification and quantity. The list is
                            // sent to the server to price the selection.
                            deletedCar.setId("" + jsonObject.getIntValue("pid"));
                            deletedCar.setSpecification(jsonObject.getString("specification"));
                            deletedCars.add(deletedCar);
                            order.setCategory(jsonObject.getString("category"));
                            order.setId(""+jsonObject.getIntValue("pid"));
                            order.setSpecification(jsonObject.getString("specification"));
                            // the receiver is missing until the user has added an address
                            if (adressObject != null) {
                                // Every order line repeats the same receiver fields, because each
                                // CarOrder is sent as a self-contained entry.
                                order.setAreaId(""+adressObject.getIntValue("areaId"));
                                order.setContactAddress(adressObject.getString("areaName")+"/"+adressObject.getString("address"));
                                order.setContactName(adressObject.getString("consignee"));
                                order.setContactPhone(adressObject.getString("phone"));
                            }
                            orders.add(order);

                        }
                        // Only a successful load sets mOrderJson. Until then generateOrder does
                        // not submit.
                        mOrderJson = Utils.toJsonStrings(orders);
                        // The total is not summed locally; it comes from a separate server request
                        // built from the same items.
                        getTotalPrice(deletedCars);
                        mAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        mDatas.clear();
                        mOrderJson = "";
                        mAdapter.notifyDataSetChanged();
                        ShowToast.showText("购物车数据加载失败!");
                    }
                }

                @Override
                public void success(HttpResultBean bean) {
                }
            });
        } else {
            ShowToast.showText("token已失效,请重新登录!");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * Called by the binding class when R.id.tv_delete is clicked.
     */
    public void onViewClicked() {
        generateOrder();
    }

    private void generateOrder() {
        if (mOrderJson.isEmpty()) {
            ShowToast.showText("订单信息未加载完成!");
            return;
        }
        // If haveToken returns false, the method does nothing, with no message.
        if (Utils.haveToken()) {
            ProductRequestData.cartShopOrder(mOrderJson, SpFile.getString("token"), new HttpCallBack(this) {
                @Override
                public boolean onCache(Object result) {
                    return false;
                }

                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject object = JSONObject.parseObject(result.toString());
                        // Code 0 means the order was created and 1 carries a server message to
                        // show; any other code is ignored.
                        if (object.getIntValue("code") == 0) {
                            String sn = object.getJSONObject("data").getString("sn");
                            Bundle bundle = new Bundle();
                            bundle.putString("mOrder", sn);
                            // The order's createDate is passed on as "time", together with the
                            // order number, and isNowBuy is set to false to mark a cart purchase.
                            bundle.putLong("time", object.getJSONObject("data").getLongValue("createDate"));
                            bundle.putBoolean("isNowBuy", false);
                            Intent intent = new Intent(ShopCarDetailActivity.this, PayStyleActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (object.getIntValue("code") == 1) {
                            ShowToast.showText(object.getString("message"));
                        }

                    } catch (Exception e) {
                        ShowToast.showText("订单生成失败!");
                        e.printStackTrace();
                    }
                    // The raw response is logged whatever the outcome, even after an exception.
                    LogUtils.e(result.toString());
                }

                @Override
                public void success(HttpResultBean bean) {
                }
            });
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 11; any other return from AddressActivity keeps the current data.
        if (requestCode == 11 && resultCode == 11) {
            getData();
        }
    }

    private void getTotalPrice(List<DeletedCar> list) {
        // Posts the items as JSON. On code 0 the label shows "￥" plus the server's amount; on any
        // other code or a parse error the label is blanked, so no stale total remains.
        ProductRequestData.cartCount(Utils.toJsonString(list), SpFile.getString("token"), new HttpCallBack(this) {
            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object result) {
                LogUtils.e(result.toString());
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result.toString());
                    if (jsonObject.getIntValue("code") == 0) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        tv_total_price.setText("￥" + object.getString("amount"));
                    } else {
                        tv_total_price.setText("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    tv_total_price.setText("");
                }

            }

            @Override
            public void success(HttpResultBean bean) {
            }
        });
    }
}
