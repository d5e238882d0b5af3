/*
 * Shows the user's saved contacts and saved delivery addresses in one pull-to-refresh list, with
 * two tabs that swap the list's adapter. The type2 field holds the current tab, and getData reads
 * it to choose the request and the list to fill. The page field is shared by refresh, load-more
 * and the tab switches. Each of these resets or steps page before it calls getData. A response for
 * page one replaces the cached rows, and later pages are appended to them. When the activity is
 * opened with a nonzero "type" extra, tapping a contact hands it back to the caller as a result.
 */
package com.dravevel.android.ui.mine.contact;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravevel.android.entity.AddressBean;
import com.dravevel.android.entity.ContactEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.ui.product.AddAddressActivity;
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
 * The activity is its own pull-to-refresh listener (onRefresh, onMore) and its own row click
 * listener. initView registers both.
 */
public class ContactActivity extends BaseActivity implements PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {

    /**
     * The view fields are filled by ContactActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate. Before that, and after unbind, they are null.
     */
    ImageView includeTitleIbLeft;
    ImageButton includeTitleIbLeft2;
    AlwaysMarqueeTextView includeTitleTv;
    ImageButton ibCollection;
    ImageButton includeTitleIbRight;
    TextView tvTitleRight;
    TextView includeTitleTvRight;
    ViewAnimator includeTitleVaRight;
    PullDownView pullContactList;
    ImageButton ibLoadError;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    ViewAnimator animatorContact;
    LinearLayout activityContact;
    TextView tvUsualContact;
    TextView commentLineOne;
    LinearLayout llUsualContact;
    TextView tvUsualAddress;
    TextView commentLineTwo;
    LinearLayout llUsualAddress;
    TextView tvAdd;

    private int page = 1;//当前页
    /**
     * Page size sent with every request, in both tabs.
     */
    private int limitPage = 20;//每页显示条数
    /**
     * Only the contacts response updates this value. It decides whether the load-more footer is
     * shown.
     */
    private int totalPage = 1;//总页数
    private CommonAdapter<ContactEntity> commonAdapter;
    private List<ContactEntity> contactList = new ArrayList<>();
    private List<AddressBean> addressBeans = new ArrayList<>();
    private ListView listView;
    /**
     * A nonzero value comes from the launching intent and turns on pick mode in onItemClick.
     */
    private int type = 0;
    /**
     * This is the caller's own index, returned unchanged in the pick result. It is only read when
     * type is nonzero.
     */
    private int position = 0;
    private int type2 = 0; //0常用联系人，1收货地址
    private CommonAdapter<AddressBean> addressBeanAdapter;
    private int status = 0;
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        includeTitleTv.setText("常用信息");
        // The "position" extra is read only in pick mode. Otherwise it stays 0.
        type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            position = getIntent().getIntExtra("position", 0);
        }
        includeTitleIbRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);

        // One ListView, owned by PullDownView, serves both tabs. usualContact and usualAddress
        // swap its adapter.
        listView = pullContactList.getListView();
        listView.setDivider(null);
        // The footer stays hidden until a contacts response reports more than one page.
        pullContactList.setHideFooter();
        pullContactList.setOnPullDownListener(this);
        listView.setOnItemClickListener(this);
        setCommonAdapter();
    }


    /**
     * Builds one adapter per tab, both on the same row layout. getData fills contactList or
     * addressBeans and then notifies the matching adapter.
     */
    public void setCommonAdapter() {
        commonAdapter = new CommonAdapter<ContactEntity>(this, contactList, R.layout.item_contact_list) {
            @Override
            public void convert(final ViewHolder holder, final ContactEntity contactEntity) {
                holder.setText(R.id.item_contact_name, contactEntity.getName());
                holder.setText(R.id.item_contact_phone, contactEntity.getMobile());
                // Contact rows label the third line as an ID card. The address adapter reuses the
                // same label view for its own text.
                holder.setText(R.id.tv_id_or_address, "身份证");
                if (Utils.isnotNull(contactEntity.getIdcard())) {
                    holder.setVisible(R.id.item_Contact_idcard, true);
                    // For a 15-character ID, the four characters at indexes 7 to 10 are read.
                    // Every occurrence of them in the ID is then replaced by four asterisks.
                    if (contactEntity.getIdcard().length() == 15) {
                        String splitStr = contactEntity.getIdcard().substring(7, 11);
                        holder.setText(R.id.item_Contact_idcard, contactEntity.getIdcard().replace(splitStr, "****"));
                    } else if (contactEntity.getIdcard().length() == 18) {
                        String splitStr = contactEntity.getIdcard().substring(10, 14);
                        holder.setText(R.id.item_Contact_idcard, contactEntity.getIdcard().replace(splitStr, "*********"));
                    }
                } else {
                    holder.setVisible(R.id.item_Contact_idcard, false);
                }


                // The edit button opens this package's AddContactActivity in edit mode (type 1).
                // The id is sent as a string.
                holder.setOnClickListener(R.id.item_contact_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ContactActivity.this, AddContactActivity.class);
                        intent.putExtra("name", contactEntity.getName());
                        intent.putExtra("id", contactEntity.getId() + "");
                        intent.putExtra("phone", contactEntity.getMobile());
                        intent.putExtra("idcard", contactEntity.getIdcard());
                        intent.putExtra("type", 1);
                        goToOtherClass(intent);
                    }
                });
            }
        };

        // Address rows reuse the contact row layout. The ID card view shows the street address
        // instead.
        addressBeanAdapter = new CommonAdapter<AddressBean>(this, addressBeans, R.layout.item_contact_list) {
            @Override
            public void convert(final ViewHolder holder, final AddressBean addressBean) {
                holder.setText(R.id.item_contact_name, addressBean.getConsignee());
                holder.setText(R.id.item_contact_phone, addressBean.getPhone());

                holder.setText(R.id.item_Contact_idcard, addressBean.getAddress());
                // The default flag picks both the label text and the colour of the label and the
                // address line. Both branches set every value, so a recycled row keeps nothing
                // from its earlier item.
                if (addressBean.isIsDefault()) {
                    holder.setText(R.id.tv_id_or_address, "默认地址");
                    holder.setTextColor(R.id.tv_id_or_address, getResources().getColor(com.dravevel.guide.R.color.main));
                    holder.setTextColor(R.id.item_Contact_idcard, getResources().getColor(com.dravevel.guide.R.color.main));
                } else {
                    holder.setText(R.id.tv_id_or_address, "联系地址");
                    holder.setTextColor(R.id.tv_id_or_address, getResources().getColor(com.dravevel.guide.R.color.text_gray));
                    holder.setTextColor(R.id.item_Contact_idcard, getResources().getColor(com.dravevel.guide.R.color.text_gray));
                }

                holder.setOnClickListener(R.id.item_contact_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ContactActivity.this, AddAddressActivity.class);
                        // The numeric id and areaId are sent as strings. isDefault is sent as a
                        // boolean.
                        intent.putExtra("PersonId", addressBean.getId() + "");//id
                        intent.putExtra("AddressName", addressBean.getConsignee());//联系人名字
                        intent.putExtra("AddressPhone", addressBean.getPhone());
                        intent.putExtra("address", addressBean.getAddress());//收货人地址名字
                        intent.putExtra("areaId", String.valueOf(addressBean.getAreaId()));
                        intent.putExtra("areaName", addressBean.getAreaName());//收货人地址区域
                        intent.putExtra("isDefault", addressBean.isIsDefault());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isAdd", false);
                        goToOtherClass(intent);
                    }
                });
            }
        };

        // The contacts adapter is attached first, which matches type2's initial value of 0.
        listView.setAdapter(commonAdapter);
    }


    /**
     * Returning to the activity reloads from page one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        getData();
    }

    /**
     * The two branches are separate ifs on type2, so exactly one request goes out for the values 0
     * and 1. Both read the current page field when the call is made.
     */
    public void getData() {
        if (type2 == 0) {
            // The page number is passed before the page size here.
            RequestData.getContactList(page + "", limitPage + "", new RequestService.HttpResponseListener() {
                @Override
                public void onResult(String response) {
                    Log.e(response);
                    try {
                        // A first-page response clears the cache and ends the refresh animation.
                        // Any other page ends the load-more animation and keeps the earlier rows.
                        if (page == 1) {
                            contactList.clear();
                            pullContactList.RefreshComplete();
                        } else {
                            pullContactList.notifyDidMore();
                        }

                        JSONObject jsonObject = new JSONObject(response);
                        // The list is shown only when code is 0 and "datas" is non-empty. A
                        // missing "datas" or "page" key throws JSONException, which also shows the
                        // empty view.
                        if (jsonObject.getInt("code") == 0 && jsonObject.getJSONArray("datas").length() > 0) {
                            animatorContact.setDisplayedChild(0);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("page");
                            totalPage = jsonObject1.getInt("totalPage");
                            // Example: with totalPage 3, page 2 shows the footer so the user can
                            // load more. Page 3 hides it.
                            if (page < totalPage) {
                                pullContactList.setShowFooter();
                            } else {
                                pullContactList.setHideFooter();
                            }

                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                contactList.add(gson.fromJson(jsonArray.getString(i), ContactEntity.class));
                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            animatorContact.setDisplayedChild(1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        animatorContact.setDisplayedChild(1);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    // A failed first page just stops the refresh. A failed later page reverts
                    // onMore's increment, so the next pull asks for the same page again.
                    if (page == 1) {
                        pullContactList.RefreshComplete();
                    } else {
                        pullContactList.notifyDidMore();
                        page--;
                    }
                    animatorContact.setDisplayedChild(1);
                }

                @Override
                public void finish() {
                }
            });
        }

        if (type2 == 1) {
            // This request takes the page size first and the page number second, the reverse of
            // getContactList above.
            RequestData.getReceiver(limitPage + "", page + "", new HttpCallBack<AddressBean>(AddressBean.class, ContactActivity.this) {
                @Override
                public void success(HttpResultBean<AddressBean> addressBeanHttpResultBean) {
                    // The choice between clearing and appending uses the page number reported by
                    // the server, not the local page field.
                    if (addressBeanHttpResultBean.getPage().getCurrPage() == 1) {
                        addressBeans.clear();
                        pullContactList.RefreshComplete();
                    } else {
                        pullContactList.notifyDidMore();
                    }
                    // The server's total count decides between the list and the empty view. An
                    // empty later page still shows the list when total is above zero.
                    if (addressBeanHttpResultBean.getPage().getTotal() > 0) {
                        animatorContact.setDisplayedChild(0);
                        addressBeans.addAll(addressBeanHttpResultBean.getDatas());
                        addressBeanAdapter.notifyDataSetChanged();
                    } else {
                        animatorContact.setDisplayedChild(1);
                    }
                }

                @Override
                public void error(String str) {
                    // On failure, page is rolled back in the same way as the contacts error path.
                    if (page == 1) {
                        pullContactList.RefreshComplete();
                    } else {
                        pullContactList.notifyDidMore();
                        page--;
                    }
                }
            });
        }
    }

    /**
     * ContactActivity_ViewBinding wires three clickable views to this method: back, the
     * framelayout_tabindex reload area and the add button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.framelayout_tabindex:
                // Tapping framelayout_tabindex reloads the current tab from page one.
                page = 1;
                getData();
                break;
            case R.id.tv_add:
                // The action depends on the add button's text, which usualContact and usualAddress
                // set. Adding a contact opens the AddContactActivity from the scenic package, not
                // this package's AddContactActivity used for editing.
                if (tvAdd.getText().toString().equals("新增联系人")) {
                    goToOtherClass(com.dravevel.android.ui.scenic.AddContactActivity.class);
                } else if (tvAdd.getText().toString().equals("新增收货地址")) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    Bundle bundle = new Bundle();
                    // isAdd true tells AddAddressActivity to create a new address. No existing
                    // address fields are passed.
                    bundle.putBoolean("isAdd", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down always restarts at page one, so the next response replaces the cached rows.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // page is incremented before the request; a failed request rolls it back.
        page++;
        getData();
    }

    /**
     * Runs on first display and on each return. It reloads page one, so rows changed in the add or
     * edit screens appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    /**
     * The dialog is created once and then reused. Its message is fixed at creation: loading("A")
     * followed by loading("B") shows "A" both times, and a null or empty message falls back to the
     * default text.
     */
    public void loading(String message) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(Utils.isnotNull(message) ? message : "数据加载中").create();
        }
        alertDialog.show();
    }

    /**
     * This relies on loading having run first, because alertDialog stays null until then.
     */
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * Acts only in pick mode. It returns RESULT_OK with the caller's position (this.position,
     * not the tapped row) and the tapped contact, without finishing the activity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking works only in pick mode and only on the contacts tab. Tapping an address does
        // nothing here.
        if (type != 0 && type2 == 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("position", this.position);
            // The position parameter is the tapped row's index into contactList. It is different
            // from the this.position field sent above.
            bundle.putSerializable("data", contactList.get(position));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Switches to the contacts tab. It shows whatever is cached straight away, then refetches
     * from page one.
     */
    public void usualContact() {
        type2 = 0;
        tvUsualContact.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        commentLineOne.setVisibility(View.VISIBLE);
        tvUsualAddress.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        commentLineTwo.setVisibility(View.INVISIBLE);
        tvAdd.setText("新增联系人");
        if (contactList.size() > 0) {
            animatorContact.setDisplayedChild(0);
        } else {
            animatorContact.setDisplayedChild(1);
        }
        // The adapter is swapped before the request, so the response's notifyDataSetChanged
        // refreshes the visible list.
        listView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    /**
     * Switches to the addresses tab. It shows cached rows first, then refetches from page one.
     */
    public void usualAddress() {
        type2 = 1;
        tvUsualContact.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        commentLineOne.setVisibility(View.INVISIBLE);
        tvUsualAddress.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        commentLineTwo.setVisibility(View.VISIBLE);
        tvAdd.setText("新增收货地址");
        if (addressBeans.size() > 0) {
            animatorContact.setDisplayedChild(0);
        } else {
            animatorContact.setDisplayedChild(1);
        }
        // The address adapter is attached before getData runs, so the response is drawn into the
        // visible list.
        listView.setAdapter(addressBeanAdapter);
        addressBeanAdapter.notifyDataSetChanged();
        page = 1;
        getData();
    }
}
