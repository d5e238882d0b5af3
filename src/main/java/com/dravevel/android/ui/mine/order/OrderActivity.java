/*
 * Hosts five order lists in a ViewPager, one OrderFragment per status, kept in step with a
 * RadioGroup of five buttons. Page index, button and status string correspond one to one.
 * Selecting a page sets the status, asks that page's fragment to load with the current status and
 * category, and checks its button. Checking a button moves the pager. A popup on the title picks a
 * category, which is kept and applied by reloading the current page. The starting page comes from
 * the "type" intent extra.
 */
package com.dravevel.android.ui.mine.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.OrderPagerAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.ResourceEntity;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener ,ViewPager.OnPageChangeListener{

    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.title_order)
    CenterDrawableTextView titleOrder;
    @BindView(R.id.rbtn_order_all)
    RadioButton rbtnOrderAll;
    @BindView(R.id.rbtn_order_no_pay)
    RadioButton rbtnOrderNoPay;
    @BindView(R.id.rbtn_order_no_use)
    RadioButton rbtnOrderNoUse;
    @BindView(R.id.rbtn_order_no_recommend)
    RadioButton rbtnOrderNoRecommend;
    @BindView(R.id.rbtn_order_complete)
    RadioButton rbtnOrderComplete;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    @BindView(R.id.activity_up)
    LinearLayout activityUp;
    @BindView(R.id.ll_all_order)
    LinearLayout ll_all_order;
    @BindView(R.id.order_ll_title)
    LinearLayout llTitle;

    private  OrderPagerAdapter pagerAdapter  = null; //ViewPager适配器
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Status filter of the current page. It is set in onPageSelected and passed with category to
     * each load, and it is empty for the all page.
     */
    private String status = "";

    /**
     * Category id chosen in the title popup. It is empty until one is picked and is kept across
     * page changes.
     */
    private String category = "";

    private OrderFragment allFragment;
    private OrderFragment noPayFragment;
    private OrderFragment noUseFragment;
    private OrderFragment noRecommendFragment;
    private OrderFragment completeFragment;
    /**
     * Popup entries parsed from the order_type string array in initView.
     */
    private List<ResourceEntity> orderTypeList = new ArrayList<>();

    /**
     * Starting page index from the "type" extra, defaulting to 0.
     */
    private int type =0;
    private int curPosition =0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();

    }

    public void initView(){
        type = getIntent().getIntExtra("type",0);
        String[] typeData = getResources().getStringArray(R.array.order_type);
        // Each array entry is split on commas, and an entity is built from the first two parts in
        // order. For example, "A,7" gives ("A", "7"). Parts after the second are dropped, and
        // entries with fewer than two parts are skipped.
        for(int i =0 ;i<typeData.length ; i++){
            String[] item = typeData[i].split(",");
            if(Utils.isnotNull(item) && item.length>=2) {
                ResourceEntity entity = new ResourceEntity(item[0], item[1]);
                orderTypeList.add(entity);
            }
        }
        // The button listener is attached before any button is checked, so the setChecked calls
        // below also move the pager.
        rgOrder.setOnCheckedChangeListener(this);
        // The argument of each fragment matches its pager position and its case in onPageSelected,
        // so fragmentList must keep this order.
        allFragment  = OrderFragment.newInstance(0);
        noPayFragment = OrderFragment.newInstance(1);
        noUseFragment = OrderFragment.newInstance(2);
        noRecommendFragment = OrderFragment.newInstance(3);
        completeFragment = OrderFragment.newInstance(4);
        fragmentList.add(allFragment);
        fragmentList.add(noPayFragment);
        fragmentList.add(noUseFragment);
        fragmentList.add(noRecommendFragment);
        fragmentList.add(completeFragment);

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewpagerOrder.setAdapter(pagerAdapter);
        // setCurrentItem(0) does not fire onPageSelected, so load the first page here
        if(type == 0 ){
            allFragment.getData(status,category);
            // Checking this button fires onCheckedChanged, which asks for page 0, the page already
            // shown.
            rbtnOrderAll.setChecked(true);
        }
        // The page listener is attached before setCurrentItem. A non-zero type, for example 3,
        // then fires onPageSelected(3), which loads that fragment with status "undis" and checks
        // its button.
        viewpagerOrder.setOnPageChangeListener(this);
        viewpagerOrder.setCurrentItem(type);

    }

    @OnClick({R.id.include_title_ib_left, R.id.title_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.title_order:
                // The popup is anchored to the title bar and given the current category. On a
                // pick, the title shows the name and the category becomes the id. The current page
                // is then reloaded through onPageSelected, so its status stays the same and only
                // the category changes.
                CommonWindow.CommomPopupWindow(llTitle, orderTypeList, category, 1, new CommonWindow.WindowCallBack() {
                    @Override
                    public void windowDismiss() {
                    }
                    @Override
                    public void windowCallBack(String name, String id, String url) {
                        titleOrder.setText(name);
                        category = id;
                        int item = viewpagerOrder.getCurrentItem();
                        onPageSelected(item);

                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to its pager position, the inverse of onPageSelected: all is 0, no-pay
        // 1, no-use 2, no-recommend 3 and complete 4.
        switch (checkedId){
            case R.id.rbtn_order_all:
                viewpagerOrder.setCurrentItem(0);
                break;
            case R.id.rbtn_order_complete:
                viewpagerOrder.setCurrentItem(4);
                break;
            case R.id.rbtn_order_no_pay:
                viewpagerOrder.setCurrentItem(1);
                break;
            case R.id.rbtn_order_no_recommend:
                viewpagerOrder.setCurrentItem(3);
                break;
            case R.id.rbtn_order_no_use:
                viewpagerOrder.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        Log.e("当前选中----" + i);
        // An index outside 0 to 4 matches no case and changes nothing.
        switch (i){
            case 0:
                status = "";
                allFragment.getData(status,category);
                rbtnOrderAll.setChecked(true);
                break;
            case 1:
                status = "unpaid";
                noPayFragment.getData(status,category);
                rbtnOrderNoPay.setChecked(true);
                break;
            case 2:
                status = "inited";
                noUseFragment.getData(status,category);
                rbtnOrderNoUse.setChecked(true);
                break;
            case 3:
                status = "undis";
                noRecommendFragment.getData(status,category);
                rbtnOrderNoRecommend.setChecked(true);
                break;
            case 4:
                status = "haveRefund";
                completeFragment.getData(status,category);
                rbtnOrderComplete.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
