/*
 * Collects a sign-up for one recruitment entry: a name, an 11-character phone, a detailed address
 * and a region picked from a three-level cascade, then posts them with the stored token. The view
 * fields are filled by ExperienceSignActivity_ViewBinding, whose click listeners route taps on the
 * region field and the submit button to onViewClicked. chooseRegion writes the region code and the
 * remembered wheel positions, and sign later reads that code, so a region must be picked before
 * the form can be sent. The cascade data is read from shared lists on IApplication.
 */
package com.dravevel.android.ui.found.experience;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ExperienceSignActivity extends BaseActivity {
    HeadView headExperienceSign;
    EditText tvExperienceSignName;
    EditText tvExperienceSignPhone;
    TextView tvExperienceSignRegion;
    EditText tvExperienceSignAddress;
    TextView tvExperienceSign;
    OptionsPickerView pvOptions;
    /**
     * region holds the code sent to the server and is written only by the picker callback; id is
     * the entry id taken from the launching Intent.
     */
    String region, name, phone, address, regionName,id;
    private String provRegion = "", cityRegion = "", distRegion = "";
    /**
     * Last chosen wheel indexes, fed back through setSelectOptions so a reopened picker starts
     * where the user left it.
     */
    private int provPosition = 0, cityPosition = 0, distPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_sign);
        // Binding has to follow setContentView, since it looks views up in the inflated layout;
        // the title call below needs headExperienceSign already filled.
        ButterKnife.bind(this);
        headExperienceSign.setTitle("体验招募报名");
        // Null when the launching Intent has no "id" extra; it is passed as-is to the sign
        // request.
        id = getIntent().getStringExtra("id");
    }

    /**
     * Shared click target for the two bound views; the view id decides whether to open the picker
     * or submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_experience_sign_region:
                chooseRegion();
                break;
            case R.id.tv_experience_sign:
                sign();
                break;
        }
    }

    /**
     * Reads and trims the three text fields, then checks them in a fixed order; the first failing
     * check shows its prompt and returns, so one tap shows at most one message and sends nothing.
     */
    public void sign() {
        name = tvExperienceSignName.getText().toString().trim();
        phone = tvExperienceSignPhone.getText().toString().trim();
        address = tvExperienceSignAddress.getText().toString().trim();
        if (!Utils.isnotNull(name)) {
            ShowToast.showText("请输入姓名");
            return;
        }
        if (!Utils.isnotNull(phone)) {
            ShowToast.showText("请输入手机号码");
            return;
        }
        // Counts characters after trimming, not digits, so "138 0000 0000" fails here with 13
        // characters while any 11-character string passes.
        if (phone.length() != 11) {
            ShowToast.showText("请输入正确的手机号码");
            return;
        }
        if (!Utils.isnotNull(address)) {
            ShowToast.showText("请输入详细地址");
            return;
        }
        // region is written only by the picker callback, which also resets it to an empty string
        // when the first wheel is at index 0.
        if (!Utils.isnotNull(region)) {
            ShowToast.showText("请选择地区");
            return;
        }
        // The callback is given this Activity; on code 0 the screen closes, otherwise the server's
        // message is shown and the form stays filled for another attempt.
        RequestData.saveExperienceSign(id, region, name, phone, address, SpFile.getString("token"), new HttpCallBack<HttpResultBean>(HttpResultBean.class, this) {
            @Override
            public void success(HttpResultBean bean) {
                if (bean.getCode() == 0) {
                    ShowToast.showText("报名成功");
                    finish();
                } else {
                    ShowToast.showText(bean.getMessage());
                }
            }
        });
    }

    /**
     * Builds a fresh picker on every call; pvOptions is assigned before show, so the custom
     * buttons below can reach it when tapped.
     */
    public void chooseRegion() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e(options1 + "--" + options2 + "--" + options3);
                // Positions are stored before branching, so even a first wheel at 0 is remembered
                // for the next opening.
                provPosition = options1;
                cityPosition = options2;
                distPosition = options3;
                // Index 0 at any level means no choice at that level, and the region comes from
                // the deepest nonzero level: (3,0,0) takes province 3's code, (3,2,0) city 2 under
                // it, (3,2,5) district 5 under that city, and (0,x,y) clears the region.
                if (options1 == 0) {
                    tvExperienceSignRegion.setText("请选择");
                    region = "";
                } else {
                    if (options2 == 0) {
                        tvExperienceSignRegion.setText(IApplication.options1Items.get(options1));
                        region = IApplication.locationList.get(options1).getRegion();
                    } else {
                        if (options3 == 0) {
                            tvExperienceSignRegion.setText(IApplication.options1Items.get(options1) + "/" + IApplication.options2Items.get(options1).get(options2));
                            region = IApplication.locationList.get(options1).getSub().get(options2).getRegion();
                        } else {
                            tvExperienceSignRegion.setText(IApplication.options1Items.get(options1) + "/" + IApplication.options2Items.get(options1).get(options2) + "/" + IApplication.options3Items.get(options1).get(options2).get(options3));
                            region = IApplication.locationList.get(options1).getSub().get(options2).getSub().get(options3).getRegion();
                        }
                    }
                    Log.e(IApplication.options1Items.get(options1) + "/" + IApplication.options2Items.get(options1).get(options2) + "/" + IApplication.options3Items.get(options1).get(options2).get(options3));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = (TextView) v.findViewById(R.id.choose_date_sure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel positions to the select
                                // listener above; dismiss alone, as on cancel, leaves region and
                                // the stored positions unchanged.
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
        // The three lists nest province, then city, then district, matching the get chains used in
        // the select callback.
        pvOptions.setPicker(IApplication.options1Items, IApplication.options2Items, IApplication.options3Items);
        pvOptions.show();
    }
}
