/*
 * Lets the user create or edit a delivery address and send it to the server. The isAdd intent
 * extra picks the mode: it selects the add or edit endpoint in mUrl and, when editing, fills the
 * form and keeps the person id and area id from the extras. The region field opens a three-level
 * picker, and searchArea turns the choice into an area code. Saving first checks the phone number;
 * then saveData requires a token, name, phone, address and area code and posts them with the
 * default flag. A successful save returns result code 10 with the starting intent and closes the
 * screen.
 */
package com.dravevel.android.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

public class AddAddressActivity extends ToolbarsBaseActivity {


    @BindView(R.id.et_add_address_name)
    EditText etName;
    @BindView(R.id.et_add_address_phone)
    EditText etPhone;
    @BindView(R.id.et_add_address_address)
    EditText etaddress;
    @BindView(R.id.img_tag)
    ImageView imgTag;
    @BindView(R.id.ll_tag)
    LinearLayout mLLTag;
    @BindView(R.id.tv_add_address_region)
    TextView mineLocation;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_add_address_default)
    TextView tvAddAddressDefault;
    @BindView(R.id.tv_add_address_save)
    TextView tvAddAddressSave;


    private String mStrName = "";
    private String mStrAdress = "";
    private String mStrPhone = "";
    /**
     * Area code sent with the address. It comes from the areaId extra when editing, or from
     * searchArea after a picker choice, and is emptied when the picker or the lookup yields no
     * area. An empty value blocks saving.
     */
    private String mStrArrid = "";
    /**
     * Person id passed to the save request. It stays empty when adding.
     */
    private String mPersonId = "";

    private String mUrl = "";
    /**
     * Whether the address is marked as default. ll_tag toggles it, the isDefault extra seeds it
     * when editing, and it is sent as the text "true" or "false".
     */
    private boolean isSelected = false;
    /**
     * initView and getSubTitle overwrite this from the isAdd extra. A missing extra reads as
     * false, meaning edit mode, whatever this initial value is.
     */
    private boolean isAdd = true;

    private OptionsPickerView pvOptions;

    /**
     * Picker positions remembered from the last choice, so the picker reopens there. They start at
     * 1, past index 0, which onOptionsSelect treats as no choice.
     */
    private int provPosition = 1;
    private int cityPosition = 1;
    private int distPosition = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // A missing isAdd extra counts as false, so the screen opens in edit mode and reads the
        // edit extras.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        if (isAdd) {
            mUrl = "/api/ds/qiandnApi/specialty/addReceiver";
        } else {
            mUrl = "/api/ds/qiandnApi/specialty/editReceiver";
            mPersonId = getIntent().getStringExtra("PersonId");
            etName.setText(getIntent().getStringExtra("AddressName"));
            etPhone.setText(getIntent().getStringExtra("AddressPhone"));
            etaddress.setText(getIntent().getStringExtra("address"));
            // Editing keeps the stored area code, so the address can be saved without reopening
            // the picker.
            mStrArrid = getIntent().getStringExtra("areaId");
            mineLocation.setText(getIntent().getStringExtra("areaName"));
            if (getIntent().getBooleanExtra("isDefault", false)) {
                isSelected = true;
            } else {
                isSelected = false;
            }
        }
        // Draws the default mark to match isSelected, which stays false unless the isDefault extra
        // was true.
        setImgTag();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String getSubTitle() {
        // Reads isAdd again on its own instead of relying on initView. It writes the same heading
        // into tvAddAddress as it returns for the toolbar.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        if (isAdd) {
            tvAddAddress.setText("新增收货地址");
            return "新增收货地址";
        } else {
            tvAddAddress.setText("编辑收货地址");
            return "编辑收货地址";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads and trims the three text fields. It sends only when the stored token and every value,
     * including the area code, pass Utils.isnotNull; otherwise it shows an error toast and sends
     * nothing.
     */
    private void saveData() {
        mStrAdress = etaddress.getText().toString().trim();
        mStrName = etName.getText().toString().trim();
        mStrPhone = etPhone.getText().toString().trim();
        if (Utils.isnotNull(SpFile.getString("token")) && Utils.isnotNull(mStrAdress) && Utils.isnotNull(mStrName) && Utils.isnotNull(mStrPhone) && Utils.isnotNull(mStrArrid)) {
            // isSelected is appended to an empty string, so the default flag travels as the text
            // "true" or "false".
            RequestData.saveAdress(mUrl, mPersonId, SpFile.getString("token"), mStrAdress, mStrName, isSelected + "", mStrArrid, mStrPhone, new HttpCallBack(this) {
                @Override
                public void success(HttpResultBean result) {
                }

                @Override
                public boolean onCache(Object result) {
                    return false;
                }

                @Override
                public void onSuccess(Object result) {
                    LogUtils.e(result.toString());
                    try {
                        // A reply with code 0 returns result code 10 with the intent this screen
                        // was started with, then closes. Any other code, or a reply that cannot be
                        // parsed, keeps the form open and shows a failure toast.
                        JSONObject obj = JSONObject.parseObject(result.toString());
                        if (obj.getIntValue("code") == 0) {
                            Intent intent = getIntent();
                            setResult(10, intent);
                            finish();
                        } else {
                            ShowToast.showText("添加失败!");
                        }
                    } catch (Exception e) {
                        ShowToast.showText("添加失败!");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ShowToast.showText("地址信息有误!");
        }
    }


    @OnClick({R.id.ll_tag, R.id.tv_add_address_save, R.id.tv_add_address_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tag:
                // Each tap flips the default flag and swaps the icon to match.
                if (isSelected) {
                    isSelected = false;
                    imgTag.setImageResource(R.mipmap.found_group_order_pick_normal);
                } else {
                    isSelected = true;
                    imgTag.setImageResource(R.mipmap.found_group_order_pick_selected);
                }
                break;
            case R.id.tv_add_address_region:
                showAdressPop();
                break;
            case R.id.tv_add_address_save:
                // The phone check runs on the untrimmed text, before saveData trims it.
                if (Utils.isMobile(etPhone.getText().toString())) {
                    saveData();
                } else {
                    ShowToast.showText("请输入正确的手机号码");
                }
                break;
            default:
                break;
        }
    }


    private void setImgTag() {
        if (isSelected) {
            imgTag.setImageResource(R.mipmap.found_group_order_pick_selected);
        } else {
            imgTag.setImageResource(R.mipmap.found_group_order_pick_normal);
        }

    }

    private void showAdressPop() {
        //选项选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                LogUtils.e(options1 + "--" + options2 + "--" + options3);
                provPosition = options1;
                cityPosition = options2;
                distPosition = options3;
                // Index 0 at any level counts as no choice at that level. A first index of 0
                // clears the area; otherwise the deepest level before the first 0 picks the region
                // to look up. For example, (4, 2, 0) searches the second city of province 4, while
                // (4, 0, 7) stops at province 4.
                if (options1 == 0) {
                    mineLocation.setText("请选择");
                    mStrArrid = "";
                } else {
                    if (options2 == 0) {
                        searchArea(IApplication.locationList.get(options1).getRegion());
                    } else {
                        if (options3 == 0) {
                            searchArea(IApplication.locationList.get(options1).getSub().get(options2).getRegion());
                        } else {
                            searchArea(IApplication.locationList.get(options1).getSub().get(options2).getSub().get(options3).getRegion());
                        }
                    }
                    LogUtils.e(IApplication.options1Items.get(options1) + "/" + IApplication.options2Items.get(options1).get(options2) + "/" + IApplication.options3Items.get(options1).get(options2).get(options3));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel positions to onOptionsSelect
                        // before the picker closes. Cancel only closes the picker, leaving the
                        // previous area unchanged.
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
                .setSelectOptions(provPosition, cityPosition, distPosition)
                .build();
        pvOptions.setPicker(IApplication.options1Items, IApplication.options2Items, IApplication.options3Items);
        pvOptions.show();

    }


    /**
     * Looks up the area for a region name and takes the first entry of data.area as the chosen
     * code and label. An empty array, a missing key or a reply that cannot be parsed falls into
     * the catch, which clears the area and asks the user to choose again.
     */
    private void searchArea(String region) {
        ProductRequestData.areaByCitys(region, new HttpCallBack(this) {
            @Override
            public void success(HttpResultBean result) {
            }

            @Override
            public boolean onCache(Object result) {
                return false;
            }

            @Override
            public void onSuccess(Object result) {
                LogUtils.e(result.toString());
                try {
                    JSONObject response = JSONObject.parseObject(result.toString());
                    JSONObject data = response.getJSONObject("data");
                    JSONArray arr = data.getJSONArray("area");
                    JSONObject obj = arr.getJSONObject(0);
                    mStrArrid = obj.getString("code");
                    mineLocation.setText(obj.getString("value"));
                } catch (Exception e) {
                    mStrArrid = "";
                    mineLocation.setText("请选择");
                    ShowToast.showText("地区查询错误!");
                    e.printStackTrace();
                }
            }
        });
    }
}
