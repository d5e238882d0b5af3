/*
 * Lets the user replace or clear the image of one travel content item and set its address, then
 * returns the edited item. The item comes from the BEAN extra. The delete and reset clicks change
 * its image path, address() opens a search screen, and onActivityResult applies what the album and
 * search screens send back. The header menu runs onresult, which copies the address label into the
 * item and finishes with RESPONSE_UPDATE_IMG.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * @function 旅游攻略更换照片
 */
public class TravelsUpdateImgActivity extends BaseActivity {

    public static final int REQUEST_IMAGE = 1002;
    public static final int RESPONSE_UPDATE_IMG = 10004;
    HeadView headView;
    ImageView view_pic;
    TextView txt_address;
    TextView tvAddress;
    TextView txtDelete;
    TextView txtReset;

    private TravelsContentBean bean;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_update_img);
        ButterKnife.bind(this);
        headView.setTitle("编辑照片");
        headView.setMenuText("完成");
        headView.setMenuHidden(true);
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                onresult();
            }
        });

        bean = (TravelsContentBean) getIntent().getSerializableExtra("BEAN");
        //首先加载数据
        if (bean != null) {
            String result = bean.getImg();
            if (result.startsWith("http")) {
                result = bean.getImg();
            } else {
                result = "file://" + bean.getImg();
            }
            Glide.with(this).load(result).into(view_pic);
        }
        txt_address.setText(SpFile.getString("lastLocName"));
        tvAddress.setText(SpFile.getString("lastLocName"));
    }


    public void onclick_delete(View view) {
        if (bean != null){
            // Clears the item's image path and reloads the view from the cleared path. Nothing
            // happens when no item was passed in.
            bean.setImg("");
            Glide.with(this).load("file://" + bean.getImg()).into(view_pic);
        }
    }

    public void onclick_reset(View view) {
        // Passes the caller's ID extra, 0 when it is absent, to the album screen together with the
        // single-pick and add flags.
        int id=getIntent().getIntExtra("ID",0);
        Intent intent = new Intent(TravelsUpdateImgActivity.this, AlbumActivity.class);
        intent.putExtra("ID",id);
        intent.putExtra("TAG_ALBUM_SINGLE", true);
        intent.putExtra("TAG_ADD", true);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 2 is the request code that address() uses. If reading the extras fails, address
            // stays null and the label is still set to it.
            case 2:
                if (requestCode == 2 && data != null) {
                    String address = null;
                    try {
                        address = data.getExtras().getString("address");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvAddress.setText(address);
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == AlbumActivity.RESPONSE_CODE) {
                    if (data == null || data == null) {
                        return;
                    }
                    SingleImageModel imageModel = (SingleImageModel) data.getSerializableExtra("BEAN");
                    if (imageModel != null) {
                        if (bean != null) {
                            bean.setImg(imageModel.path);
                            Glide.with(this).load("file://" + imageModel.path).into(view_pic);
                        }
                    }
                }
                break;
        }
    }

    private void onresult() {
        Intent intent = getIntent();
        // The launching intent is reused as the result, so its other extras go back too. When
        // there is no item, the BEAN extra is null.
        if (bean!=null){
            bean.setImgAdr(tvAddress.getText().toString());
        }
        intent.putExtra("BEAN", bean);
        setResult(RESPONSE_UPDATE_IMG, intent);
        finish();
    }

    public void address() {
        Intent intent = new Intent(TravelsUpdateImgActivity.this, StrategySearchActivity.class);
        startActivityForResult(intent, 2);
    }
}
