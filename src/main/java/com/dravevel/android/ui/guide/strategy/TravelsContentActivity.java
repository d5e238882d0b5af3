/*
 * Lets the user build or edit a travel guide as an ordered list of title, text, paragraph and
 * image items held in a RecyclerView adapter. Items come from the launching intent and can be
 * reordered in TravelsSortActivity. Child screens edit or insert items, and onActivityResult
 * applies their results by adapter position. Saving flattens the adapter list and its deleted
 * items into a SubmitBean and sends it. Returned ids are then copied onto the items and into the
 * id field, which decides between the create and update requests on every later save.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.guide.strategy.TravelsContentAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.entity.strategy.StralegySubmitBean;
import com.dravevel.android.entity.strategy.SubmitBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.IOSStyleDialog;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TravelsContentActivity extends BaseActivity {
    /**
     * Request code for the sort screen; onActivityResult acts on it only together with
     * TravelsSortActivity.RESPONSE_CODE.
     */
    private static final int REQUEST_CODE = 1040;
    /**
     * UPDATE and SUBMIT play two roles: a status written into SubmitBean, and the intentCode that
     * httpResultIntent uses to choose the next screen.
     */
    private static final int UPDATE = 7;    //修改
    private static final int SUBMIT = 10;   //新提交
    RecyclerView recyclerView;
    private TravelsContentAdapter adapter;
    private TravelsContentAdapter catalogAdapter;
    ImageView bindingPhoneBack;
    TextView txtSort;
    TextView txtDraft;
    TextView txtSubmit;
    private String title;
    /**
     * While empty, requestIntent creates a new record. After a successful save,
     * responseDataToAdapterData fills it, and later saves go through updateStrategy.
     */
    private String id = ""; //修改时的id，草稿id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelscontent);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);//设置 recyclerview 布局方式为纵向布局
        adapter = new TravelsContentAdapter(this);
        catalogAdapter = new TravelsContentAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        //修改内容
        String array = getIntent().getStringExtra("array");
        // A non-empty array extra means an existing guide: the JSON list restores all items and ID
        // supplies the record id. Otherwise id stays empty, so the first save creates a record.
        if (!TextUtils.isEmpty(array)) {
            Gson gson = new Gson();
            id = getIntent().getStringExtra("ID");
            Type type = new TypeToken<List<TravelsContentBean>>() {
            }.getType();
            List<TravelsContentBean> mBeans = gson.fromJson(array, type);
            adapter.addAll(mBeans);
        } else {
            //首次创建内容
            TravelsContentBean mBean = new TravelsContentBean();
            title = getIntent().getStringExtra("CONTENT");
            mBean.isTitle = true;
            mBean.setTitle(title);
            adapter.add(mBean);
        }
    }

    //排序
    public void onclicck_sort(View view) {
        // The list goes out as JSON; the reordered list comes back in onActivityResult under
        // REQUEST_CODE and replaces the adapter contents.
        Intent intent = new Intent(this, TravelsSortActivity.class);
        Gson gson = new Gson();
        String listJson = gson.toJson(adapter.getList());
        intent.putExtra("array", listJson);
        startActivityForResult(intent, REQUEST_CODE);

    }

    //存为草稿
    public void onclick_draft(View view) {
        requestIntent(true, UPDATE);


    }


    //提交
    public void onclick_submit(View view) {
        requestIntent(false, SUBMIT);
    }

//json和头部id判断存草稿还是提交还是修改

    /**
     * @param isSubmit 存为草稿还是提交
     * @param intentCode 修改是传跳转request_code
     */
    private void requestIntent(boolean isSubmit, int intentCode) {
        // Status and intentCode are chosen separately. With no id, isSubmit true gives status
        // SUBMIT and false gives UPDATE, and with an id the status is always UPDATE. The
        // intentCode alone picks the screen shown after success.
        if (TextUtils.isEmpty(id)) {
            if (isSubmit)
                submit(SUBMIT, intentCode);
            else
                submit(UPDATE, intentCode);
        } else
            update(UPDATE, intentCode);
    }

    //修改草稿
    private void update(final int status, final int intentCode) {
        // Both checks also guard submit: a title must be present, and a size of 1 or less means
        // the list holds only the title item.
        if (!adapter.hasTitleData()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getList().size() <= 1) {
            Toast.makeText(this, "攻略至少含有一个内容", Toast.LENGTH_SHORT).show();
            return;
        }
        SubmitBean bean = new SubmitBean();
        // No status is set on the bean here; it gets one only from the title row inside the
        // conversion. The returned count of local images is sent with the request.
        int  imgCount = adapterDataTohttpDataResultImgCount(true, status, bean);
        RequestData.updateStrategy(this, id, bean, imgCount, new HttpCallBack<StralegySubmitBean>(StralegySubmitBean.class, this) {
            @Override
            public void success(HttpResultBean<StralegySubmitBean> mData) {
                // responseDataToAdapterData runs first because httpResultIntent passes the id it
                // sets on to the tag screen.
                responseDataToAdapterData(mData.getData());
                adapter.resetUpdate();
                httpResultIntent(intentCode);
            }
        });
    }

    //提交数据
    private void submit(final int status, final int intentCode) {
        if (!adapter.hasTitleData()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getList().size() <= 1) {
            Toast.makeText(this, "攻略至少含有一个内容", Toast.LENGTH_SHORT).show();
            return;
        }
        SubmitBean bean = new SubmitBean();
        bean.setStatus(status);
        int imgCount = adapterDataTohttpDataResultImgCount( false, status, bean);
        // Creation sends the stored login token along with the id, which is still empty on this
        // path.
        String token = SpFile.getString("token");
        RequestData.getMyStrategySave(this, id, token, bean,imgCount, new HttpCallBack<StralegySubmitBean>(StralegySubmitBean.class, this) {
            @Override
            public void success(HttpResultBean<StralegySubmitBean> mData) {
                responseDataToAdapterData(mData.getData());
                adapter.resetUpdate();
                httpResultIntent(intentCode);
            }
        });
    }
    //存草稿完成，提交成功后跳转
    private void httpResultIntent(int intentCode) {
        // SUBMIT moves on to tag selection, using the id just set from the response. The title
        // comes from the field, which is set on first create and on title edit, or else from item 0. Both paths
        // close this screen.
        if (intentCode == SUBMIT) {
            Intent intent = new Intent(this, TravelsChooseTagActivity.class);
            intent.putExtra("ID", id);
            if (title != null && !title.equals(""))
                intent.putExtra("title", title);
            else
                intent.putExtra("title", adapter.get(0).getTitle());

            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, DraftstrategylistActivity.class);
            startActivity(intent);
            finish();
        }
    }

    //Adapter数据转换为接口数据，返回需上传的本地图片数量
    private int adapterDataTohttpDataResultImgCount(boolean isUpdate, int status, SubmitBean bean) {
        if (bean == null) {
            return 0;
        }
        // Live items come first and deleted items after them, so indexOrder continues past the
        // visible list. Example: [title, local image, text] plus one deleted http image gives
        // contents with orders 1, 2, 3, statuses "1", "1", "0", and a return of 1.
        List<TravelsContentBean> datas = new ArrayList<>();
        //添加数据
        datas.addAll(adapter.getList());
        datas.addAll(adapter.getDeleteDatas());

        int imgCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            TravelsContentBean data = datas.get(i);
            //设置标题
            if (data.isTitle) {
                bean.setTitle(data.getTitle());
                bean.setLang(Config.LANG);
                bean.setStatus(status);
            } else {
                //添加图片
                if(data.isImg) {
                    // Image values not starting with http count as local files to upload; values
                    // that are already URLs are not counted.
                    if(!data.getValue().startsWith("http")){
                        imgCount++ ;
                    }
                }
                SubmitBean.Contents contents = new SubmitBean.Contents();
                // The order is the item's position in the combined list, which
                // responseDataToAdapterData later compares with adapter positions.
                contents.setIndexOrder(i);
                contents.setId(data.getId());
                contents.setContent(data.getValue());
                contents.setType(data.loadTye());
                contents.setRelationName(data.getImgAdr());
                contents.setStauts(data.isDelete ? "0"  : "1");
                bean.getContents().add(contents);
            }
        }
        return imgCount;
    }

    private void responseDataToAdapterData(StralegySubmitBean bean) {
        // Sorting by indexOrder lines the response entries up with adapter positions. Example:
        // orders [2, 0, 1] sort to [0, 1, 2], and each equals its loop index, so item i takes that
        // entry's id. The entry with order 0 also becomes the record id.
        if (bean.getContents() != null) {
            List<StralegySubmitBean.ContentsBean> contentsBeanList = bean.getContents();
            Collections.sort(contentsBeanList, new Comparator<StralegySubmitBean.ContentsBean>() {
                @Override
                public int compare(StralegySubmitBean.ContentsBean o1, StralegySubmitBean.ContentsBean o2) {
                    return o1.getIndexOrder() - o2.getIndexOrder();
                }
            });
            for (int i = 0; i < contentsBeanList.size(); i++) {
                TravelsContentBean value = adapter.get(i);
                StralegySubmitBean.ContentsBean contentsBean = contentsBeanList.get(i);
                //重置id防止多次保存
                if (contentsBean.getIndexOrder() == i) {
                    value.setId(contentsBean.getId() + "");
                }
                //草稿id
                if (contentsBean.getIndexOrder() == 0) {
                    id = contentsBean.getId() + "";
                }
            }
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only when the child's result code matches, so any other result, such as a
        // cancelled screen, leaves the list unchanged.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == TravelsSortActivity.RESPONSE_CODE) {
                    if (data != null) {
                        String array = data.getStringExtra("array");
                        if (!TextUtils.isEmpty(array)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<TravelsContentBean>>() {
                            }.getType();
                            List<TravelsContentBean> mBeans = gson.fromJson(array, type);
                            // clear then addAll replaces every item with the sorted list in its
                            // new order.
                            adapter.clear();
                            adapter.addAll(mBeans);
                            adapter.updateToAll();
                        }
                    }

                }
                break;
            //标题编辑
            case TravelsContentAdapter.REQUEST_TITLE:
                if (resultCode == TravelsTitleActivity.RESPONSE_TITLE) {
                    if (data != null) {
                        // ID carries the adapter position of the edited item, and defaults to 0.
                        int position = data.getIntExtra("ID", 0);
                        boolean istag = data.getBooleanExtra("TAG_ADD", false);
                        String content = data.getStringExtra("CONTENT");
                        TravelsContentBean item = adapter.get(position);
                        item.setTitle(content);
                        // Keeping title in step lets httpResultIntent pass the edited title to the
                        // tag screen.
                        if (item.isTitle)
                            title = content;
                        adapter.notifyItemChanged(position);
                    }
                }
                break;
            //图片选择
            case TravelsContentAdapter.REQUEST_IMAGE:
                if (resultCode == AlbumActivity.RESPONSE_CODE) {
                    if (data != null) {
                        int position = data.getIntExtra("ID", 0);
                        String array = data.getStringExtra("array");
                        if (!TextUtils.isEmpty(array)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<SingleImageModel>>() {
                            }.getType();
                            List<SingleImageModel> singleImageModels = gson.fromJson(array, type);
                            // A null or empty list returns from onActivityResult entirely, so the
                            // single BEAN extra below is then not read.
                            if (singleImageModels == null || singleImageModels.isEmpty()) {
                                return;
                            }
                            for (SingleImageModel imageModel : singleImageModels) {
                                TravelsContentBean bean = new TravelsContentBean();
                                bean.isImg = true;
                                bean.setImg(imageModel.path);
                                bean.setImgAdr(imageModel.adr);
                                bean.isupdate = true;
                                // position is raised before each insert, so the images land in
                                // order right after the tapped item. Starting at 3 with two
                                // images, they go in at 4 and 5.
                                position++;
                                adapter.add(bean, position);
                            }
                        }
                        //返回是否添加
                        SingleImageModel singleImageModel = (SingleImageModel) data.getSerializableExtra("BEAN");
                        // A single image in BEAN goes after any images inserted from the array,
                        // because position keeps its last value.
                        if (singleImageModel != null) {
                            TravelsContentBean bean = new TravelsContentBean();
                            bean.setImg(singleImageModel.path);
                            bean.setImgAdr(singleImageModel.adr);
                            bean.isImg = true;
                            bean.isupdate = true;
                            position++;
                            adapter.add(bean, position);
                        }

                    }
                }
                break;
            //文字内容编辑
            case TravelsContentAdapter.REQUEST_CONTENT:
                if (resultCode == TravelsAddContentActivity.RESPONSE_CONTENT) {
                    if (data != null) {
                        int position = data.getIntExtra("ID", 0);
                        boolean istag = data.getBooleanExtra("TAG_ADD", false);
                        String content = data.getStringExtra("CONTENT");
                        // TAG_ADD true inserts a new text item after position. False rewrites the
                        // item already there, and the edit is skipped if get returns null.
                        if (istag) {
                            TravelsContentBean contentBean = new TravelsContentBean();
                            contentBean.isText = true;
                            contentBean.setText(content);
                            contentBean.isupdate = true;
                            position++;
                            adapter.add(contentBean, position);
                        } else {
                            TravelsContentBean item = adapter.get(position);
                            if (item != null) {
                                item.setText(content);
                                item.isupdate = true;
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
                break;
            //段落编辑
            case TravelsContentAdapter.REQUEST_STAGE:
                if (resultCode == TravelsAddstageActivity.RESPONSE_STAGE) {
                    if (data != null) {
                        int position = data.getIntExtra("ID", 0);
                        boolean istag = data.getBooleanExtra("TAG_ADD", false);
                        String content = data.getStringExtra("CONTENT");
                        // Paragraph items follow the same rule as text: insert after position or
                        // edit in place.
                        if (istag) {
                            TravelsContentBean contentBean = new TravelsContentBean();
                            contentBean.isStage = true;
                            contentBean.isupdate = true;
                            contentBean.setStage(content);
                            position++;
                            adapter.add(contentBean, position);
                        } else {
                            TravelsContentBean item = adapter.get(position);
                            if (item != null) {
                                item.setStage(content);
                                item.isupdate = true;
                                adapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
                break;
            case TravelsContentAdapter.REQUEST_INFO:
                if (resultCode == 10003) {
                    if (data != null) {
                        int position = data.getIntExtra("ID", 0);
                    }
                }
                break;
            //图片编辑
            case TravelsContentAdapter.REQUEST_UPDATE_IMG:
                if (resultCode == TravelsUpdateImgActivity.RESPONSE_UPDATE_IMG) {
                    if (data != null) {
                        int position = data.getIntExtra("ID", 0);
                        TravelsContentBean bean = (TravelsContentBean) data.getSerializableExtra("BEAN");
                        if (bean != null) {
                            // An empty image path from the edit screen removes the item. Otherwise
                            // the image and address are copied onto the existing item, which is
                            // marked as changed.
                            if (TextUtils.isEmpty(bean.getImg())) {
                                adapter.delete(position);
                            } else {
                                TravelsContentBean contentBean = adapter.get(position);
                                contentBean.setImg(bean.getImg());
                                contentBean.setImgAdr(bean.getImgAdr());
                                contentBean.isupdate = true;
                                adapter.notifyItemChanged(position);
                            }
                        }

                    }
                }
                break;

        }
    }


    public void onclick_back(View view) {
        back();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to the same confirm dialog as the back icon, so both
        // ways back ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回退
     */
    private void back() {
        // Only the positive button finishes the screen. The negative handler does nothing, so the
        // screen stays with its edits.
        IOSStyleDialog dialog = new IOSStyleDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setMessage("您确定要离开此页面吗？");
        dialog.setPositiveButton(new IOSStyleDialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        dialog.setNegativeButton(new IOSStyleDialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {

            }
        });
        dialog.show();
    }
}
