/*
 * Runs a buy-now checkout screen for one product. It reads the product id, specification,
 * quantity, image and refund text from the launching Intent, then asks the server for product and
 * receiver details. Each quantity change starts a cart-total request, and a successful total then
 * starts a freight request; together they fill the price and shipping views. Quantity is chosen
 * from a picker built from the server's min/max buy range. The order view posts an order built
 * from the fields those callbacks filled and, on success, opens PayStyleActivity with the order id
 * and creation time.
 */
package com.dravevel.android.ui.product.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.ui.product.AddressActivity;
import com.dravevel.android.ui.product.address.AddressEy;
import com.dravevel.android.ui.product.shopcar.entity.CarOrderNow;
import com.dravevel.android.ui.product.shopcar.entity.DeletedCar;
import com.dravevel.android.ui.product.shopcar.entity.OrdernNow;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.RoundImageView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class PayNowActivity extends ToolbarsBaseActivity {

    RoundImageView mImgTop;
    TextView tvTitle;
    TextView tvGuige;
    TextView tvPrice;
    TextView tvName;
    TextView tvAdress;
    TextView tvNum;
    TextView tvGostyle;
    TextView mTvtotalPrice;
    TextView tvMore;
    LinearLayout llGoadress;
    ImageView imgMore;
    TextView tvBianji;
    LinearLayout llNumSeched;
    TextView tvAll;
    TextView tvDelete;
    LinearLayout llPayNow;

    /**
     * Read again from the Intent on every getData call and sent with the total, freight and order
     * requests.
     */
    private String pid = "";//商品的id
    /**
     * String form of quantity; choice matches it against numList entries by string equality to
     * preselect the picker row.
     */
    private String buyNum = "1";//商品数量
    private String price = "";
    /**
     * Holds the server's "amount" from getTotalPrice, so an order placed before that response
     * arrives carries an empty string.
     */
    private String totalAmount = "";
    /**
     * Integer quantity sent to the total, freight and order requests; it only changes when a parse
     * succeeds, so it starts at 1.
     */
    private int quantity = 1;
    private String contactName = "";
    private String contactPhone = "";
    private String memo = "";
    /**
     * Area name and street are joined with no separator here, unlike the displayed text, which
     * puts "/" between them.
     */
    private String contactAddress = "";//收货地址
    private String specification = "";
    private AddressEy mAddress;
    /**
     * Set in initView from the "refund" extra; orderInfo shows it or a toast when it is empty.
     */
    private String refund;
    /**
     * Receiver's area id; getFreight needs it, so freight is only priced for an area after
     * orderNow has filled it.
     */
    private String areaId = "";//地区id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_now;
    }

    @Override
    protected void initView() {
        String img = getIntent().getStringExtra("img");
        refund = getIntent().getStringExtra("refund");
        Utils.showImageView(this, img, mImgTop);
    }

    @Override
    protected String getSubTitle() {
        return "特产";
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Reads the Intent extras, requests a total at once with the Intent quantity, then loads
     * product and receiver data, which triggers a second total with the receiver's area set.
     */
    private void getData() {
        pid = getIntent().getStringExtra("pid");//商品的id
        specification = getIntent().getStringExtra("specification");
        // If "acount" is missing or not numeric, parseInt throws: the text still shows buyNum,
        // quantity keeps its previous value and no total is requested. For example, "3" sets
        // quantity to 3 and requests a total.
        try {
            buyNum = getIntent().getStringExtra("acount");//商品购买的数量
            tvNum.setText(buyNum);
            quantity = Integer.parseInt(buyNum);
            getTotalPrice();
        } catch (Exception e) {
            tvNum.setText(buyNum);
            e.printStackTrace();
        }
        ProductRequestData.orderNow(specification, "1", pid, SpFile.getString("token"), new HttpCallBack<OrdernNow>(OrdernNow.class, this) {
            @Override
            public void success(HttpResultBean<OrdernNow> result) {
                // Only code 0 updates the screen and the order fields; any other code leaves
                // earlier values in place.
                if (result.getCode() == 0) {
                    tvTitle.setText(result.getData().getProducts().getName());
                    tvGuige.setText(result.getData().getProducts().getTitle());
                    tvPrice.setText("￥" + result.getData().getProducts().getPrice());
                    tvName.setText(result.getData().getReceiver().getConsignee() + "   " +
                            result.getData().getReceiver().getPhone());
                    tvAdress.setText(result.getData().getReceiver().getAreaName() + "/" +
                            result.getData().getReceiver().getAddress());
                    price = "" + result.getData().getProducts().getPrice();
                    contactName = result.getData().getReceiver().getConsignee();
                    contactPhone = result.getData().getReceiver().getPhone();
                    areaId = "" + result.getData().getReceiver().getAreaId();
                    contactAddress = result.getData().getReceiver().getAreaName() + result.getData().getReceiver().getAddress();
                    // Runs after areaId is assigned so that the chained getFreight call prices
                    // delivery to this receiver.
                    getTotalPrice();
                    minNum = result.getData().getProducts().getMinBuyNum();
                    maxNum = result.getData().getProducts().getMaxBuyNum();
                    // Rebuilds the picker choices from min to max inclusive, e.g. min 1 and max 5
                    // give "1" to "5"; a max below min leaves the list empty.
                    numList.clear();
                    for (int i = minNum; i <= maxNum; i++) {
                        numList.add(i + "");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 matches the address request started in onViewClicked and needs AddressActivity
        // to return result 11. The reload fetches the receiver from the server instead of reading
        // data.
        if (requestCode == 11 && resultCode == 11) {
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through PayNowActivity_ViewBinding; the network callbacks write to
        // these views.
        ButterKnife.bind(this);
    }

    /**
     * Target of the binding's click listeners for the address row, the quantity row and the order
     * view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_goadress://到达收货地址界面
                startActivityForResult(new Intent(this, AddressActivity.class), 11);
                break;
            case R.id.ll_num_seched:
                choice();
                break;
            case R.id.tv_delete://生成订单
                // canDelivery starts true, so an order is allowed until a freight response turns
                // it false.
                if (canDelivery) {
                    generateOrder();
                } else {
                    ShowToast.showText(errorStr);
                }
                break;
        }
    }


    /**
     * 订单生成
     */
    private void generateOrder() {
        // Without a token nothing is sent and no message is shown.
        if (Utils.haveToken()) {
            CarOrderNow mCarOrder = new CarOrderNow();
            mCarOrder.setPrice(price);
            mCarOrder.setTotalAmount(totalAmount);
            mCarOrder.setQuantity(quantity + "");
            mCarOrder.setContactName(contactName);
            mCarOrder.setContactPhone(contactPhone);
            mCarOrder.setMemo("");
            mCarOrder.setContactAddress(contactAddress);
            mCarOrder.setSpecification(specification);
            mCarOrder.setAreaId(areaId);
            ProductRequestData.OrderNow(pid, Utils.toJsonStringss(mCarOrder), SpFile.getString("token"), new HttpCallBack(this) {

                @Override
                public void onSuccess(Object o) {
                    try {
                        // A response that is not JSON, or lacks a "data" object, lands in the
                        // catch and gives the same failure toast as a non-zero code.
                        JSONObject result = JSONObject.parseObject(o.toString());
                        if (result.getIntValue("code") == 0) {
                            JSONObject data = result.getJSONObject("data");
                            String orderId = data.getString("orderId");
                            long createDateTime = data.getLongValue("createDate");
                            Bundle bundle = new Bundle();
                            bundle.putString("mOrder", orderId);
                            bundle.putLong("time", createDateTime);
                            bundle.putBoolean("isNowBuy", true);
                            Intent intent = new Intent(PayNowActivity.this, PayStyleActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            ShowToast.showText("订单生成失败!");
                        }
                    } catch (Exception e) {
                        ShowToast.showText("订单生成失败!");
                        e.printStackTrace();
                    }
                    // Logs the raw response whether the order succeeded or failed.
                    LogUtils.e(o.toString());
                }

                // Responses for this request are handled in onSuccess from the raw object; this
                // typed callback is left empty.
                @Override
                public void success(HttpResultBean result) {

                }

                @Override
                public boolean onCache(Object o) {
                    return false;
                }
            });

        }


    }

    /**
     * 获取订单总价
     */
    private void getTotalPrice() {
        // One-element list describing this product as a cart line (id, specification, quantity)
        // for the cart-total request.
        List<DeletedCar> list = new ArrayList<>();
        list.clear();
        DeletedCar mDeletedCar = new DeletedCar();
        mDeletedCar.setQuantity("" + quantity);
        mDeletedCar.setId(pid);
        mDeletedCar.setSpecification(specification);
        list.add(mDeletedCar);
        ProductRequestData.cartCount(Utils.toJsonString(list), SpFile.getString("token"), new HttpCallBack(this) {
            @Override
            public void onSuccess(Object o) {
                LogUtils.e(o.toString());
                try {
                    JSONObject result = JSONObject.parseObject(o.toString());
                    // On code 0 the total is shown and stored, and freight is requested next, so
                    // freight always follows a successful total.
                    if (result.getIntValue("code") == 0) {
                        JSONObject data = result.getJSONObject("data");
                        mTvtotalPrice.setText("￥" + data.getString("amount"));
                        totalAmount = data.getString("amount");
                        getFreight();
                    } else {
                        // Clears only the shown total; totalAmount keeps its last successful
                        // value.
                        mTvtotalPrice.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvtotalPrice.setText("");
                }

            }

            @Override
            public void success(HttpResultBean result) {

            }

            @Override
            public boolean onCache(Object o) {
                return false;
            }
        });
    }

    OptionsPickerView pvOptions;
    private List<String> numList = new ArrayList<>();
    private int numIndex = 0;
    private int minNum = 1;
    private int maxNum = 1;
    private int num = 0;
    /**
     * Written by getFreight from "canDelivery"; when false, the order view shows errorStr instead
     * of ordering.
     */
    private boolean canDelivery = true;
    private String errorStr = "";

    /**
     * Finds buyNum's position in numList to preselect it, e.g. "3" in "1".."5" gives index 2. With
     * no match, numIndex keeps its last value, 0 at first.
     */
    private void choice() {
        for (int i = 0; i < numList.size(); i++) {
            if (buyNum.equals(numList.get(i))) {
                numIndex = i;
            }
        }
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e(options1 + "--" + option2 + "--" + options3);

                // Guards against an empty list, which occurs before orderNow succeeds or when max
                // is below min.
                if (numList.isEmpty()) {
                    return;
                }
                tvNum.setText(numList.get(options1));
                numIndex = options1;
                buyNum = numList.get(options1);
                // Each entry was built from an int, so this parse cannot fail.
                quantity = Integer.parseInt(numList.get(options1));
                getTotalPrice();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData passes the current selection to the
                                // OnOptionsSelectListener above, which updates quantity and
                                // requests a new total.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .setSelectOptions(numIndex)
                .build();

        pvOptions.setPicker(numList);//添加数据
        pvOptions.show();
    }

    /**
     * 地区ID获取运费
     */
    private void getFreight() {
        // Uses the current areaId and quantity; called only from a successful total response.
        ProductRequestData.getFreight(areaId, quantity, pid, new HttpCallBack(this) {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject result = JSONObject.parseObject(o.toString());
                    tvGostyle.setText("快递   ￥" + result.getJSONObject("data").getString("freight"));
                    // Set after the freight text; if "canDelivery" is missing, unboxing the null
                    // Boolean throws, canDelivery keeps its previous value and errorStr is not
                    // updated.
                    canDelivery = result.getJSONObject("data").getBoolean("canDelivery");
                    errorStr = result.getJSONObject("data").getString("explain");
                    LogUtils.e(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(HttpResultBean result) {

            }

            @Override
            public boolean onCache(Object o) {
                return false;
            }
        });
    }

    /**
     * 预定须知
     */
    public void orderInfo() {
        // Invoked by the binding when tv_more is tapped; the window is anchored on llPayNow.
        if (Utils.isnotNull(refund)) {
            CommonWindow.PayInfoWindow(llPayNow, refund, "", "", "", "", "");
        } else {
            ShowToast.showText("暂无预订须知信息");
        }
    }

}
