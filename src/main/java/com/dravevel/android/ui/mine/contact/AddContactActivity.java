/*
 * Lets the user add or edit a travel companion's name, phone and ID card number, then sends them
 * through RequestData.saveContact. The "type" extra read in initView picks the mode; edit mode
 * also fills the form and keeps the record id that the save sends back. In add mode a title-bar
 * action opens the system contact picker, and onActivityResult copies the chosen contact's name
 * and first number into the form. One lazily built AlertDialog is shown while the save runs and is
 * hidden from the listener's finish callback.
 */
package com.dravevel.android.ui.mine.contact;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContactActivity extends BaseActivity {


    /**
     * AddContactActivity_ViewBinding assigns the views below during ButterKnife.bind in onCreate;
     * unbind sets them back to null.
     */
    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.ib_collection)
    ImageButton ibCollection;
    @BindView(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @BindView(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @BindView(R.id.add_contact_name)
    EditText addContactName;
    @BindView(R.id.add_contact_phone)
    EditText addContactPhone;
    @BindView(R.id.add_contact_idcard)
    EditText addContactIdcard;
    @BindView(R.id.add_contact_save)
    TextView addContactSave;
    @BindView(R.id.activity_add_contact)
    LinearLayout activityAddContact;
    /**
     * name and phone are read again from the EditTexts on each Save tap, idcard only once both
     * pass; id changes only in edit mode.
     */
    private String idcard = "";
    private String phone = "";
    private String name = "";
    private int type = 0; //添加：0，修改： 1
    private Intent intent = null;
    private String id = "";
    /**
     * Built on the first loading call and reused after that.
     */
    private AlertDialog alertDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        // Must run before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();

    }
    public void initView(){
        intent = getIntent();
        type = intent.getIntExtra("type",0);
        // A type other than 0 or 1 matches neither branch, so the title and right-hand text stay
        // as the layout defines them.
        if(type == 0){
            tvTitleRight.setText("从通讯录导入");
            tvTitleRight.setVisibility(View.VISIBLE);
            includeTitleTv.setText("新增出行人");
        }else if(type == 1){
            tvTitleRight.setVisibility(View.GONE);
            includeTitleTv.setText("修改出行人");
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            idcard = intent.getStringExtra("idcard");
            // Kept so the save request carries the edited record's id.
            id = intent.getStringExtra("id");
            addContactName.setText(name);
            addContactPhone.setText(phone);
            addContactIdcard.setText(idcard);
        }
        includeTitleIbRight.setVisibility(View.GONE);
    }
    //点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.tv_title_right:
                // This local intent shadows the field, so the field still holds the launching
                // intent; request code 0 is what onActivityResult checks to spot the picker's
                // reply.
                Uri uri = Uri.parse("content://contacts/people");
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, 0);
                break;
            case R.id.add_contact_save:
                // Name is checked before phone, so a blank name shows only the name toast; the ID
                // card is not checked and may be blank.
                name = addContactName.getText().toString().trim();
                phone = addContactPhone.getText().toString().trim();
                if (!Utils.isnotNull(name)) {
                    ShowToast.showText("请输入姓名");
                    break;
                }
                if (!Utils.isnotNull(phone)) {
                    ShowToast.showText("请输入手机号");
                    break;
                }
                idcard = addContactIdcard.getText().toString().trim();
                // Shown before the request; the listener's finish callback hides it.
                loading("");
                RequestData.saveContact(id, idcard, phone,name, new RequestService.HttpResponseListener() {
                    @Override
                    public void onResult(String s) {
                        com.dravevel.android.common.Log.e(s);
                        try {
                            JSONObject jsObj = new JSONObject(s);
                            // Code 0 closes the screen with a toast; any other code shows the
                            // server's message; a body that is not JSON or lacks these keys only
                            // prints the stack trace, and the screen stays open.
                            if (jsObj.getInt("code") == 0) {
                                // Qualified because the listener declares its own finish(); an
                                // unqualified call would resolve to that method and leave the
                                // activity open.
                                AddContactActivity.this.finish();
                                ShowToast.showText("增加成功");
                            } else {
                                ShowToast.showText(jsObj.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        com.dravevel.android.common.Log.e(e.toString());
                        ShowToast.showText("保存失败，请检查网络后重试");
                    }
                    @Override
                    public void finish() {
                        AddContactActivity.this.dismiss();
                    }
                });
                break;
        }
    }
    //选择本地
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            // A null data Intent returns before the super call; otherwise entries 0 and 1 of the
            // lookup become the form's name and phone.
            if (data == null) {
                return;
            }
            String[] contact = getPhoneContacts(data.getData());
            addContactName.setText(contact[0]);
            addContactPhone.setText(contact[1]);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Reads the first row of the picked contact URI for its display name and _ID, then queries the
     * phone table for that contact id and takes the first number; for id 42 the selection is
     * "contact_id=42". Returns {name, number}, with number null when the contact has no phone row,
     * and null when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String name = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            contact[0] = name;
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, null,
                    Phone.CONTACT_ID + "=" + contactId, null, null);
            if (phoneCursor != null) {
                if (phoneCursor.moveToFirst()) {
                    String number = phoneCursor.getString(phoneCursor
                            .getColumnIndex(Phone.NUMBER));
                    contact[1] = number;
                }
                phoneCursor.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
    /**
     * msg only matters when the dialog is first built; if Utils.isnotNull rejects it, a default
     * loading text is used, and later calls show the existing dialog unchanged.
     */
    public void loading(String msg) {
        if (alertDialog == null) {
            android.app.AlertDialog.Builder builder = ShowDialog
                    .getDialog(Utils.isnotNull(msg)?msg:"数据加载中");
            alertDialog = builder.create();
        }
        alertDialog.show();
    }
    @Override
    public void dismiss(){
        alertDialog.dismiss();
    }
}
