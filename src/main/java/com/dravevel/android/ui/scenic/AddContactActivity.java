/*
 * Collects a contact's name, phone and ID number, typed in or filled from a phone-book pick, and
 * posts them to the server as a new contact. The binding assigns the four view fields and routes
 * both buttons to onClick, so it must run in onCreate before initView uses headView. The pick
 * button starts the system picker with request code 0, and onActivityResult writes the chosen row
 * into the name and phone boxes. The save button runs save, which checks the values, posts them
 * and closes the screen when the server answers with code 0.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class AddContactActivity extends BaseActivity {
    /**
     * Refreshed from the text boxes on every save call before they are checked and sent.
     */
    String name, idCard, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the focused field visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_contact2);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and throws if a required one is missing.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Package-private so AddContactActivity_ViewBinding can assign them; null until bind has run.
     */
    HeadView headView;
    EditText etName;
    EditText etPhone;
    EditText etCard;

    public void initView() {
        headView.setTitle("新增联系人");
    }

    /**
     * 新增联系人
     */
    public void save() {
        name = etName.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        // Removes inner spaces as well, e.g. "123 456 789" becomes "123456789"; trim alone only
        // strips the ends.
        if (phone.contains(" ")) {
            phone = phone.replace(" ", "");
        }
        idCard = etCard.getText().toString().trim();

        // Only name and phone are required; the ID number is sent as entered, even when empty.
        if (!Utils.isnotNull(name)) {
            ShowToast.showText("请输入您的姓名");
            return;
        }

        if (!Utils.isnotNull(phone)) {
            ShowToast.showText("请输入您的联系电话");
            return;
        }

        // Arguments go in the order empty string, ID number, phone, name.
        RequestData.saveContact("", idCard, phone, name, new HttpCallBack<HttpResultBean>(HttpResultBean.class, this) {
            @Override
            public void success(HttpResultBean bean) {
                // Code 0 closes the form, and ChooseContactActivity reloads its list in onResume;
                // any other code shows the server's message and leaves the form open for another
                // try.
                if (bean.getCode() == 0) {
                    ShowToast.showText("新增联系人成功");
                    AddContactActivity.this.finish();
                } else {
                    ShowToast.showText(bean.getMessage());
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_contact:
                // Opens the system picker on phone-number rows; the choice comes back through
                // onActivityResult under request code 0.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_add_contact_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's result is handled, and a pick that returns no data is ignored.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            String[] contact = new String[2];
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Only number and display name are requested, so column 0 is the number and
                    // column 1 the name in the reads below.
                    Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
                    // Each row overwrites the form, so if the URI matches several rows the last
                    // one is what stays shown.
                    while (cursor.moveToNext()) {
                        String number = cursor.getString(0);
                        String contactName = cursor.getString(1);

                        StringBuffer sb = new StringBuffer("");//存储处理后的电话号码
                        // Splitting on spaces and joining the pieces drops every space, e.g. "123
                        // 456 789" becomes "123456789", the same shape save produces for typed
                        // numbers.
                        if (number.contains(" ")) {
                            String[] phoneNums = number.split(" ");//空格隔开
                            for (int i = 0; i < phoneNums.length; i++) {
                                sb.append(phoneNums[i]);
                            }
                            number = sb.toString();
                        }
                        contact[0] = contactName;
                        contact[1] = number;
                        LogUtils.e("name:" + contact[0] + "\nphone:" + contact[1]);
                        etName.setText(contact[0]);
                        etPhone.setText(contact[1]);

                    }
                    // Closed once all rows are read so the cursor's resources are released.
                    cursor.close();
                }
            }
        }
    }
}
