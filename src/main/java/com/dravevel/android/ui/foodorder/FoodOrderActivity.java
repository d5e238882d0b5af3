/*
 * Builds the food order screen from product data that FoodOrderDetailActivity holds in static
 * fields, then fetches the order information for that product. onCreate sets the layout, binds the
 * views and reads the int product id from the intent, and only then calls initView and initData,
 * because they need the bound views and the id. initView reads FoodOrderDetailActivity.data and
 * FoodOrderDetailActivity.featureName directly, so both must already be filled when this activity
 * starts. initData stores the server's response in data without changing any view.
 */
package com.dravevel.android.ui.foodorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.FoodOrderBean;
import com.dravevel.android.entity.FoodOrderDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class FoodOrderActivity extends BaseActivity {
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.iv_order_img)
    ImageView ivOrderImg;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_scenic_order_time)
    TextView tvScenicOrderTime;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_scenic_order_num)
    TextView tvScenicOrderNum;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.scroll_scenery_order)
    ScrollView scrollSceneryOrder;
    @BindView(R.id.tv_scenic_order_agreement)
    TextView tvScenicOrderAgreement;
    @BindView(R.id.tv_order_pay_money)
    TextView tvOrderPayMoney;
    @BindView(R.id.tv_order_pay_info)
    TextView tvOrderPayInfo;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rv_order_contact)
    RecyclerView rvOrderContact;
    @BindView(R.id.rv_order_info)
    RecyclerView rvOrderInfo;
    /**
     * Latest order information from getFoodOrderInfo; it is null until that request succeeds.
     */
    private FoodOrderBean data;
    private BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.FeatureBean,BaseViewHolder> featureAdapter;
    List<FoodOrderBean> contactList = new ArrayList<>();
    private int pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_order);
        ButterKnife.bind(FoodOrderActivity.this);
        try {
            // getInt gives 0 when the key is absent; if the intent has no extras at all, the
            // exception is caught and pid also stays 0.
            pid=  getIntent().getExtras().getInt("pid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initData();
    }

    private void initView() {
        headView.setTitle("订餐订单");
        llOrderTime.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        // Quantity is shown as 1, and both the unit price and the amount to pay below are set to
        // that same single day price.
        tvScenicOrderNum.setText("1");
        tvOrderName.setText(FoodOrderDetailActivity.data.getProducts().getName());
        tvOrderPrice.setText(String.valueOf(FoodOrderDetailActivity.data.getProducts().getDayPrice().getPrice()));
        tvOrderPayMoney.setText(String.valueOf(FoodOrderDetailActivity.data.getProducts().getDayPrice().getPrice()));
        //特性标签
        rvTag.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The adapter displays the shared featureName list itself, one item_tag3 label per
        // feature, laid out in the horizontal row set up above.
        featureAdapter = new BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.FeatureBean, BaseViewHolder>(R.layout.item_tag3,FoodOrderDetailActivity.featureName) {
            @Override
            protected void convert(BaseViewHolder helper, FoodOrderDetailBean.ProductsBean.FeatureBean item) {
                helper.setText(R.id.tv_label,item.getFeatureName());
            }
        };
        rvTag.setAdapter(featureAdapter);
    }

    private void initData()  {
        // The request sends "1", the token saved under "token", and pid as text; for example, pid
        // 42 becomes "42".
        RequestData.getFoodOrderInfo("1", SpFile.getString("token"),String.valueOf(pid),new HttpCallBack<FoodOrderBean>(FoodOrderBean.class,this) {

            @Override
            public void success(HttpResultBean<FoodOrderBean> bean) {
                data = bean.getData();
            }
        });
    }
    public void setContactAdapter(){

    }
}
