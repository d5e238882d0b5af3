/*
 * Shows a shopping cart parsed from a JSON string passed in the launching intent, as an expandable
 * list in which each JSON entry becomes one group holding exactly one product. The adapter calls
 * back into checkGroup, checkChild, doIncrease and doDecrease. Each of these edits the shared
 * groups and children model, refreshes the adapter and then calls calculate, which sends the
 * selected products to the server and shows the amount it returns. The bottom button either
 * deletes the selected items after a confirmation dialog or, outside edit mode, opens the checkout
 * screen with the selected item IDs and quantities.
 */
package com.dravevel.android.ui.product.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.product.shopcar.adapter.ShopcartExpandableListViewAdapter;
import com.dravevel.android.ui.product.shopcar.entity.DeletedCar;
import com.dravevel.android.ui.product.shopcar.entity.GroupInfo;
import com.dravevel.android.ui.product.shopcar.entity.ProductInfo;
import com.dravevel.android.ui.product.shopcar.entity.ShopCarCount;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * setAdapter registers the activity as both the checkbox listener and the count listener, so
 * selection and quantity changes made in list rows arrive in the methods below.
 */
public class ShopCarActivity extends ToolbarsBaseActivity implements ShopcartExpandableListViewAdapter.CheckInterface, ShopcartExpandableListViewAdapter.ModifyCountInterface {


    /**
     * 展示列表
     */
    @BindView(R.id.exListView)
    SuperExpandableListView exListView;
    /**
     * 全选按钮
     */
    @BindView(R.id.all_chekbox)
    CheckBox cb_check_all;
    /**
     * 总价
     */
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    /**
     * Groups keep the order of the entries in the source JSON, and each group's ID is its index as
     * a string, for example "0" or "1"; that ID is the key into children.
     */
    private List<GroupInfo> groups = new ArrayList<GroupInfo>();// 组元素数据列表
    /**
     * Keyed by GroupInfo ID. getListData puts exactly one product in each list, and getItemIdAll
     * and upCarCount rely on that by reading only element 0.
     */
    private Map<String, List<ProductInfo>> children = new HashMap<String, List<ProductInfo>>();// 子元素数据列表
    /**
     * calculate recomputes this as the number of selected products, not the sum of their
     * quantities.
     */
    private int totalCount = 0;// 商品总数量
    /**
     * calculate sums price times count for the selected products here, but the label shows the
     * server's amount instead.
     */
    private double totalPrice = 0.00;// 商品总价格
    private int page = 1;

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // The cart arrives as a JSON string extra rather than being fetched by this screen.
        carjson = getIntent().getStringExtra("carjson");
        getListData();
    }


    /**
     * Expects an object with code and a datas array. Code 0 builds the model and the adapter; any
     * other code only shows a toast, leaving the list without an adapter. Any parse error is
     * caught and reported with a toast. Example: a datas array with two entries yields groups "0"
     * and "1", each mapped to a one-element product list.
     */
    private void getListData() {
        try {
            JSONObject json = JSONObject.parseObject(carjson);
            if (json.getIntValue("code") == 0) {
                JSONArray array = json.getJSONArray("datas");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject iobject = array.getJSONObject(i);
                    //组数据
                    GroupInfo info = new GroupInfo(i + "", iobject.getString("pName"));
                    groups.add(info);
                    //子数据
                    List<ProductInfo> products = new ArrayList<ProductInfo>();
                    // itemId is read as a number and stored as text; getItemIdAll joins it for
                    // checkout and delete, while pid is what calculate and upCarCount send. The
                    // min and max buy values bound doDecrease and doIncrease.
                    products.add(new ProductInfo(i + "", iobject.getString("pName"), iobject.getString("image"), iobject.getString("title"), iobject.getDoubleValue("price"), iobject.getIntValue("quantity"), iobject.getIntValue("itemId") + "", iobject.getString("specification"),iobject.getString("pid"),iobject.getIntValue("minBuyNum"), iobject.getIntValue("maxBuyNum")));
                    // Uses the ID of the group just added, so the key always equals i as a string.
                    children.put(groups.get(i).getId(), products);

                }
                // The adapter is created only after the whole model is built, so the list never
                // shows partial data.
                setAdapter();
            } else {
                ShowToast.showText("暂无信息!");

            }

        } catch (Exception e) {
            ShowToast.showText("解析数据出错");
            e.printStackTrace();
        }

    }

    @Override
    protected String getSubTitle() {
        return "购物车";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    /**
     * Empty until initData overwrites it from the intent.
     */
    private String carjson = "";

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // Passes the activity's own groups and children; the callbacks edit these and then call
        // notifyDataSetChanged.
        mExpandAdapter = new ShopcartExpandableListViewAdapter(groups, children, this);
        mExpandAdapter.setCheckInterface(this);// 关键步骤1：设置复选框的监听
        mExpandAdapter.setModifyCountInterface(this);// 关键步骤2：设置增减按钮的监听
        exListView.setAdapter(mExpandAdapter);
        // Expands every group so each product row is visible from the start.
        for (int i = 0; i < mExpandAdapter.getGroupCount(); i++) {
            exListView.expandGroup(i);// 关键步骤3：初始化，将ExpandableListView以展开的方式显示
        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        GroupInfo group = groups.get(groupPosition);
        List<ProductInfo> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        // isAllCheck reads only the group flags, so the select-all box follows groups rather than
        // individual products.
        if (isAllCheck())
            cb_check_all.setChecked(true);
        else
            cb_check_all.setChecked(false);
        mExpandAdapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 检验是否全选
     */
    private boolean isAllCheck() {
        for (GroupInfo group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        boolean allChildSameState = true;// 判断改组下面的所有子元素是否是同一种状态
        GroupInfo group = groups.get(groupPosition);
        List<ProductInfo> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            // 有子元素状态不同
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }
        if (isAllCheck())
            cb_check_all.setChecked(true);// 全选
        else
            cb_check_all.setChecked(false);
        mExpandAdapter.notifyDataSetChanged();

        calculate();
    }


    // 点击加减按钮增加commodity
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView,boolean isChecked) {
        // The adapter returns the child as Object, so it is cast to ProductInfo.
        ProductInfo product = (ProductInfo) mExpandAdapter.getChild(groupPosition,
                childPosition);
        int currentCount = product.getCount();
        //如果当前个数小于最大个数
        if(currentCount<product.getMaxBuy()){
            currentCount++;
            product.setCount(currentCount);
            ((TextView) showCountView).setText(currentCount + "");
            mExpandAdapter.notifyDataSetChanged();
            LogUtils.e("当前数量--->" + currentCount);

            // The total is recomputed even when this product is not selected, so a cart request is
            // still sent.
            calculate();
        }else{
            ShowToast.showText("已达最大购买数量");
        }

    }

    // 点击减少产品数量
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView,boolean isChecked) {
        // Lowers the count by one unless it already equals the product's minimum.
        ProductInfo product = (ProductInfo) mExpandAdapter.getChild(groupPosition,
                childPosition);
        int currentCount = product.getCount();
        // The stop is an exact match with the minimum. Example: with a minimum of 1, a count of 3
        // goes to 2 and then 1, and the next tap shows a toast.
        if (currentCount == product.getMinBuy()) {
            ShowToast.showText("已达最小购买数量");
            return;
        }

        currentCount--;
        product.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        mExpandAdapter.notifyDataSetChanged();
        calculate();
        LogUtils.e("当前数量--->" + currentCount);
    }

    // 全选与反选
    private void doCheckAll() {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(cb_check_all.isChecked());
            GroupInfo group = groups.get(i);
            List<ProductInfo> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(cb_check_all.isChecked());
            }
        }
        // Covers a tap made before getListData created the adapter, for example when the response
        // code was non-zero.
        if (mExpandAdapter != null) {
            mExpandAdapter.notifyDataSetChanged();
        }
        calculate();
    }


    /**
     * Rebuilds the totals from zero and collects one DeletedCar per selected product, holding its
     * pid, its quantity as text and its specification. Example: selected products at 10.0 times 2
     * and 5.0 times 1 give totalCount 2 and totalPrice 25.0 locally.
     */
    private void calculate() {
        totalCount = 0;
        totalPrice = 0;
        List<DeletedCar> list =new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            GroupInfo group = groups.get(i);
            List<ProductInfo> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                ProductInfo product = childs.get(j);
                if (product.isChoosed()) {
                    totalCount++;
                    totalPrice += product.getPrice() * product.getCount();
                    DeletedCar car =new DeletedCar();
                    car.setId(product.getPid());
                    car.setQuantity(product.getCount()+"");
                    car.setSpecification(product.getSpecification());
                    list.add(car);
                }
            }
        }
        // With nothing selected, an empty list is still serialised and sent.
        LogUtils.e(Utils.toJsonString(list));

        // Sends the selected items as JSON together with the stored token. The server computes the
        // amount that the label displays.
        ProductRequestData.cartCount(Utils.toJsonString(list), SpFile.getString("token"), new HttpCallBack(this) {
            @Override
            public void success(HttpResultBean resultBean) {

            }

            @Override
            public void onSuccess(Object t) {
                // Shows the server's amount with the yuan sign when code is 0. Any other code, or
                // a parse error, clears the label rather than leaving an old total.
                LogUtils.e(t.toString());
                try {
                    JSONObject json = JSONObject.parseObject(t.toString());
                    if (json.getIntValue("code") == 0) {
                        JSONObject object=json.getJSONObject("data");
                        tv_total_price.setText("￥" + object.getString("amount"));
                    }else{
                        tv_total_price.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_total_price.setText("");
                }
            }

            @Override
            public boolean onCache(Object t) {
                return false;
            }
        });

    }

    @BindView(R.id.img_tag)
    ImageView mImgTag;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    private ShopcartExpandableListViewAdapter mExpandAdapter;
    /**
     * Switches the meaning of the bottom button: in edit mode it deletes, otherwise it goes to
     * payment.
     */
    private boolean isEdit = false;

    @OnClick({R.id.all_chekbox, R.id.ll_bianji, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                doCheckAll();
                break;
            case R.id.ll_bianji:
                // Entering edit mode hides the price and its label and relabels the button for
                // delete. Leaving it restores them and relabels the button for payment.
                if (!isEdit) {
                    // 进入编辑状态
                    isEdit = true;
                    tv_total_price.setVisibility(View.GONE);
                    mTvAll.setVisibility(View.GONE);
                    tv_delete.setText("删除");
                    mTvTag.setText("完成");
                    mTvTag.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
                    mImgTag.setImageResource(R.mipmap.travel_specialty_cart_done);
                } else {
                    isEdit =false;
                    tv_total_price.setVisibility(View.VISIBLE);
                    mTvAll.setVisibility(View.VISIBLE);
                    tv_delete.setText("去支付");
                    mImgTag.setImageResource(R.mipmap.usercenter_icon_message_normal);
                    mTvTag.setText("编辑");
                    mTvTag.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
                }
                break;
            case R.id.tv_delete:
                if (isEdit) {
                    deleProduct();
                } else {
                    // getItemIdAll is recomputed on each call, and an empty string means nothing
                    // is selected.
                    if (Utils.isnotNull(getItemIdAll())) {

                        // 跳转到支付界面
                        Bundle bundle = new Bundle();
                        bundle.putString("Shopcarids", getItemIdAll());
                        // Passes each selected product's quantity keyed by pid joined with
                        // specification.
                        bundle.putSerializable("counbean",upCarCount());
                        Intent intent = new Intent(this, ShopCarDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ShowToast.showText("请选择商品");
                    }
                }
                break;
        }
    }

    /*
    删除商品
     */
    private void deleProduct() {
        // Requires a stored token and at least one selection. The network delete runs only inside
        // the dialog's success callback, while the log below runs as soon as showDialog returns.
        if (Utils.haveToken()&&Utils.isnotNull(getItemIdAll())) {
            ShowDialog.showDialog(this, "删除产品", "删除后数据将无法恢复", new CompleteFuncData() {
                @Override
                public void success(String o) {
                    //删除网络请求
                    ProductRequestData.deletProduct(getItemIdAll(), SpFile.getString("token"), new HttpCallBack(ShopCarActivity.this) {
                        @Override
                        public void success(HttpResultBean resultBean) {

                        }

                        @Override
                        public void onSuccess(Object t) {
                            try {
                                JSONObject json = JSONObject.parseObject(t.toString());
                                if (json.getIntValue("code") == 0) {
                                    for (int i = 0; i < groups.size(); i++) {
                                        GroupInfo group = groups.get(i);
                                        List<ProductInfo> childs = children.get(group.getId());
                                        for (int j = 0; j < childs.size(); j++) {
                                            ProductInfo product = childs.get(j);
                                            if (product.isChoosed()) {
                                                groups.remove(i);
                                                LogUtils.e("我删除了");
                                                childs.remove(j);
                                                i--;
                                            }
                                        }
                                    }
                                    mExpandAdapter.notifyDataSetChanged();
                                    calculate();
                                } else if (json.getIntValue("code") == 2) {
                                    ShowToast.showText("token已失效请重新登录!");
                                  startActivity(new Intent(ShopCarActivity.this, LoginActivity.class));
                                } else {
                                    ShowToast.showText("删除失败!");
                                }
                            } catch (Exception e) {
                                ShowToast.showText("删除失败!");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public boolean onCache(Object t) {
                            return false;
                        }
                    });
                }
            });
            LogUtils.e("你选中的商品Id-->" + getItemIdAll());
        } else {
            ShowToast.showText("请选择需要购买的商品");
        }
    }

    /*
    获取所有选中商品的ItemId
     */
    private String getItemIdAll() {
        // Joins the item IDs of the selected groups with commas, reading only each group's first
        // product. Example: item IDs 11, 12 and 13 with the first and third selected give "11,13".
        // The length check keeps a comma from leading when the earlier groups are unselected.
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < groups.size(); i++) {
            GroupInfo group = groups.get(i);
            List<ProductInfo> childs = children.get(group.getId());
            // Relies on each children list holding at least one product, which getListData
            // guarantees.
            ProductInfo product = childs.get(0);
            if (sb.length() == 0) {
                if (product.isChoosed()) {
                    sb.append(product.getItemId());
                }
            } else {
                if (product.isChoosed()) {
                    sb.append(",");
                    sb.append(product.getItemId());
                }
            }
        }

        return sb.toString();
    }

    /*
    当前购物车商品的数量
     */
    private ShopCarCount upCarCount() {
        // Builds one Count per selected group, whose ID is pid concatenated with specification, so
        // pid "7" with specification "red" gives "7red".
        ShopCarCount carCount = new ShopCarCount();
        List<ShopCarCount.Count> mlist = new ArrayList<>();
        mlist.clear();
        for (int i = 0; i < groups.size(); i++) {
            ShopCarCount.Count count = new ShopCarCount.Count();
            GroupInfo group = groups.get(i);
            List<ProductInfo> childs = children.get(group.getId());
            ProductInfo product = childs.get(0);
            if (product.isChoosed()) {
                count.setId(product.getPid()+product.getSpecification());
                count.setCont(product.getCount());
                mlist.add(count);
            }
        }
        carCount.setMlist(mlist);
        return carCount;
    }

}
