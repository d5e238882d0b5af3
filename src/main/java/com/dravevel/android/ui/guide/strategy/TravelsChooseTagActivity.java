/*
 * Lets the user pick tags, scenic spots and areas for a travel guide, then submit them. onCreate
 * reads the "title" extra and starts three lookups: tags by the intent's "ID", and address lists
 * of type "1" and "2" by title. It then builds three flow-layout lists whose adapters wrap the
 * fetched lists and mark a row selected when its id is in the matching selected-id list. Taps
 * toggle those lists, and the add and pick screens launched for result replace or extend them in
 * onActivityResult. submit sends all three selections for the intent's "ID" with the stored token.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.strategy.StrategyAdrBean;
import com.dravevel.android.entity.strategy.StrategyTagBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.StringUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 游记-选择标签
 */
public class TravelsChooseTagActivity extends BaseActivity {
    public static final int TRAVELS_CHOOSE_TAG_RESPONSE = 0x2AF8;
    /**
     * Request code for the address picker; its value differs from 5 and 6, so its results reach
     * the default branch of onActivityResult.
     */
    public static final int TRAVELS_CHOOSE_TAG_REQUEST = 0X0409;

    /**
     * These view fields are package-private because TravelsChooseTagActivity_ViewBinding assigns
     * them on bind and clears them on unbind; they are null before ButterKnife.bind runs.
     */
    HeadView headView;
    NestedRecyclerView view_tag;
    NestedRecyclerView view_relation;
    TextView text;
    LinearLayout llTag;
    LinearLayout llScenic;
    NestedRecyclerView rvRelationScence;
    TextView txtJingqu;
    TextView txtAddress;
    LinearLayout llArea;
    LinearLayout llAddTag;
    /**
     * Read from the "title" extra; it is the query for both address lookups and is passed on to
     * TravelsChooseAddScenicActivity.
     */
    private String title;
    private String adrCode;
    /**
     * Names of the fetched tags.
     */
    private List<String> sbTag = new ArrayList<>();
    private List<String> sbTag1 = new ArrayList<>();
    private List<String> sbTag2 = new ArrayList<>();

    /**
     * The backing lists are handed to the adapters as they are, so filling one and calling
     * notifyDataSetChanged on its adapter redraws that list.
     */
    private List<StrategyTagBean.Tags> tagsBean = new ArrayList<>(); // 标签列表
    private List<StrategyAdrBean> scenerysBean = new ArrayList<>(); // 关联景区列表
    private List<StrategyAdrBean> regionsBean = new ArrayList<>(); // 关联地区列表
    /**
     * Selected tag ids as strings, matched against String.valueOf of each tag's id; they are sent
     * comma-joined and passed to the add-tag screen.
     */
    private List<String> tagsSelectedId = new ArrayList<>();
    /**
     * Selected scenic ids; only the first entry is sent on submit.
     */
    private List<String> scenicSelectedId = new ArrayList<>();
    /**
     * Selected area ids, drawn by areaAdapter and sent comma-joined.
     */
    private List<String> relationTagsSelectedId = new ArrayList<>();
    private List<String> scenerySelectedId = new ArrayList<>(); // 关联景区被选中的id
    private List<String> regionSelectedId = new ArrayList<>(); // 关联地区被选中的id
    private BaseQuickAdapter<StrategyTagBean.Tags, BaseViewHolder> tagAdapter;
    private BaseQuickAdapter<StrategyAdrBean, BaseViewHolder> scenicAdapter;
    private BaseQuickAdapter<StrategyAdrBean, BaseViewHolder> areaAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelschoosetag);
        // Binding must come before the headView calls below, since it is what fills that field.
        ButterKnife.bind(this);
        headView.setTitle("选择地区");
        headView.setMenuHidden(true);
        headView.setMenuText("完成");
        // Tapping the header menu runs submit.
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                submit();
            }
        });
        // getExtras returns null when no extras were passed; the exception is printed and title
        // stays null, which the address lookups then receive.
        try {
            title = this.getIntent().getExtras().getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Order matters: the lookup callbacks call notifyDataSetChanged on adapters that
        // setAdapter creates, so those callbacks must not run before it.
        initTag();
        setAdapter();
    }

    /**
     * Description 初始化标签
     */
    private void initTag() {
        requestTag();
    }

    /**
     * Description 请求标签
     */
    private void requestTag() {
        // Tag lookup for the guide named by the "ID" extra; tag names go into sbTag and the Tags
        // themselves into tagsBean for the tag list.
        RequestData.getStrategyTag(this.getIntent().getStringExtra("ID"), new HttpCallBack<StrategyTagBean>(StrategyTagBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyTagBean> t) {
                StrategyTagBean mStrategyTagBean = t.getData();
                // Empty data leaves both lists untouched.
                if (mStrategyTagBean == null) return;
                if (mStrategyTagBean.getTags() != null) {
                    for (StrategyTagBean.Tags s : mStrategyTagBean.getTags()) {
                        sbTag.add(s.getName());
                    }

                    tagsBean.addAll(mStrategyTagBean.getTags());
                    tagAdapter.notifyDataSetChanged();
                }
            }
        });
        // Type "1" fills the scenic list and type "2" the area list; results are appended after
        // any rows already there.
        RequestData.getSreategyAddress(title, "1", new HttpCallBack<StrategyAdrBean>(StrategyAdrBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyAdrBean> t) {
                scenerysBean.addAll(t.getDatas());
                scenicAdapter.notifyDataSetChanged();
            }
        });
        RequestData.getSreategyAddress(title, "2", new HttpCallBack<StrategyAdrBean>(StrategyAdrBean.class, this) {
            @Override
            public void success(HttpResultBean<StrategyAdrBean> t) {
                regionsBean.addAll(t.getDatas());
                areaAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 删除已选择的关联项
     */
    private void deleteTag(StrategyTagBean.Regions tBean) {
        for (int i = 0; i < view_relation.getChildCount(); i++) {
            StrategyTagBean.Regions t = (StrategyTagBean.Regions) view_relation.getChildAt(i).getTag();
            if (t == null) continue;
            if (t.getRegion() == tBean.getRegion()) {
                view_relation.removeViewAt(i);
            }
        }
    }


    /**
     * Lists the picked place once and selects it.
     */
    private void addPicked(StrategyAdrBean bean, List<StrategyAdrBean> list, List<String> selectedId, BaseQuickAdapter adapter) {
        // Ids are compared as strings. Example: the list holds ids 3 and 12 and selectedId holds
        // "3"; picking 12 adds no row and makes selectedId ["3","12"]; picking 12 again changes
        // nothing but the redraw.
        String id = String.valueOf(bean.getId());
        boolean listed = false;
        for (StrategyAdrBean item : list) {
            // The scan runs over the whole list; it only needs to know whether any item matches.
            listed |= id.equals(String.valueOf(item.getId()));
        }
        if (!listed) {
            list.add(bean);
        }
        if (!selectedId.contains(id)) {
            selectedId.add(id);
        }
        adapter.notifyDataSetChanged();
    }

    // 景区的点击
    public void onclick_jingqu(View view) {
        Intent mIntent = new Intent(this, StrategyAdrListActivity.class);
        // "1" asks the picker for scenic spots; onActivityResult reads a "tag" extra from the
        // result to choose the scenic or the area list.
        mIntent.putExtra("tag", "1");
        startActivityForResult(mIntent, TRAVELS_CHOOSE_TAG_REQUEST);
    }

    // 地区的点击
    public void onclick_address(View view) {
        Intent mIntent = new Intent(this, StrategyAdrListActivity.class);
        mIntent.putExtra("tag", "2");
        startActivityForResult(mIntent, TRAVELS_CHOOSE_TAG_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 5 and 6 break out of the switch into the result-code checks below, while
        // the default branch always returns, so those checks never see the picker's code.
        switch (requestCode) {
            case 5: // 添加标签
                // Only result code 5 with data replaces the tag selection with the returned
                // "tagId" list, and the tags are redrawn from it.
                if (resultCode == 5 && Utils.isnotNull(data)) {
                    tagsSelectedId.clear();
                    List<String> id = (List<String>) data.getSerializableExtra("tagId");
                    StringUtils.join(id, "");
                    tagsSelectedId.addAll(id);
                    tagAdapter.notifyDataSetChanged();
                }
                break;
            // The scenic and area add screens both use code 6; their results are told apart below
            // by result code.
            case 6:

                break;
            default:
                // Any request code other than the picker's stops here.
                if (requestCode != TRAVELS_CHOOSE_TAG_REQUEST) return;
                if (resultCode != StrategyAdrListActivity.STRATEGY_ADDRESS_RESPONSE
                        || data == null)
                    return;
                // The picked item arrives as a serialized StrategyAdrBean under "BEAN".
                StrategyAdrBean adrBean = (StrategyAdrBean) data
                        .getSerializableExtra("BEAN");
                // "1" marks a scenic pick, which takes its region from the bean id; any other
                // value is an area pick, which uses the bean's own region. The pick joins the
                // matching list, selected.
                if (data.getStringExtra("tag").equals("1")) {
                    StrategyTagBean.Regions t = new StrategyTagBean.Regions();
                    t.setName(adrBean.getName());
                    t.setRegion(adrBean.getId());
                    t.setAddress(false);
                    addPicked(adrBean, scenerysBean, scenicSelectedId, scenicAdapter);
                } else {
                    StrategyTagBean.Regions t = new StrategyTagBean.Regions();
                    t.setName(adrBean.getName());
                    t.setRegion(adrBean.getRegion());
                    t.setAddress(true);
                    addPicked(adrBean, regionsBean, relationTagsSelectedId, areaAdapter);
                }
                return;
        }
        // Result code 8 replaces the whole scenic selection with the returned "autoTagId" list,
        // and code 7 does the same for the area selection; both checks run after request code 5 or
        // 6.
        if (resultCode == 8 && Utils.isnotNull(data)) { // 返回景区添加关联标签
            scenicSelectedId.clear();
            List<String> id = (List<String>) data.getSerializableExtra("autoTagId");
            scenicSelectedId.addAll(id);
            scenicAdapter.notifyDataSetChanged();
        }
        if (resultCode == 7 && Utils.isnotNull(data)) {// 返回地区添加关联标签
            relationTagsSelectedId.clear();
            List<String> id = (List<String>) data.getSerializableExtra("autoTagId");
            relationTagsSelectedId.addAll(id);
            areaAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // Without an "ID" extra nothing is sent, and a toast says no matching guide was found.
        String id = this.getIntent().getStringExtra("ID");
        if (TextUtils.isEmpty(id)) {
            Toast.makeText(this, "没有找到对应的攻略", Toast.LENGTH_SHORT).show();
            return;
        }
        String token = SpFile.getString("token");
        // The picked tags and regions go comma-joined; of the picked scenic spots only the first
        // is sent, and an empty string when none is picked.
        String relationTagId = scenicSelectedId.isEmpty() ? "" : scenicSelectedId.get(0);
        // Argument order: token, guide id, joined tag ids, first scenic id, joined area ids. On
        // success the guide list screen opens, and this activity is not finished here.
        RequestData.submitStrategyTag(token, id, formatID(tagsSelectedId), relationTagId, formatID(relationTagsSelectedId), new HttpCallBack(this) {
            @Override
            public void success(HttpResultBean t) {
                Intent mIntent = new Intent(TravelsChooseTagActivity.this, MystrategylistActivity.class);
                startActivity(mIntent);
            }
        });

    }

    /**
     * Joins ids with commas and trims the trailing one: ["3","7"] builds "3,7," and returns "3,7".
     * Null or empty returns "" early, since substring(0, -1) on an empty buffer would throw.
     */
    private String formatID(List<String> id) {
        if (id == null || id.isEmpty()) return "";
        StringBuffer sbId = new StringBuffer("");
        for (String i : id) {
            sbId.append(i).append(",");
        }
        return sbId.substring(0, sbId.length() - 1);
    }


    /**
     * Description 初始化适配器
     */
    private void setAdapter() {
        // Each RecyclerView gets its own FlowLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        FlowLayoutManager lm1 = new FlowLayoutManager();
        FlowLayoutManager lm2 = new FlowLayoutManager();
        FlowLayoutManager lm3 = new FlowLayoutManager();
        view_tag.setLayoutManager(lm1);
        view_relation.setLayoutManager(lm2);
        rvRelationScence.setLayoutManager(lm3);
        // All three adapters follow one pattern: the row is cleared, then marked selected if its
        // id is in the list, and a tap flips the view and adds or drops that id.
        tagAdapter = new BaseQuickAdapter<StrategyTagBean.Tags, BaseViewHolder>(R.layout.item_tag7, tagsBean) {
            @Override
            protected void convert(BaseViewHolder helper, StrategyTagBean.Tags item) {
                helper.setText(R.id.tag, item.getName());
                // Rows are recycled, so the selected state is reset before the check; otherwise a
                // reused row would keep the previous item's mark.
                helper.getView(R.id.tag).setSelected(false);
                if (tagsSelectedId.size() != 0) {
                    for (int i = 0; i < tagsSelectedId.size(); i++) {
                        String itemId = String.valueOf(item.getId());
                        if (itemId.equals(tagsSelectedId.get(i))) {
                            helper.getView(R.id.tag).setSelected(true);
                        }
                    }
                }
                // The tap updates the view and the list directly, without a notify; the next
                // convert of this row rebuilds the same state from the list.
                helper.getView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The view is toggled first, and its new state then decides whether the id
                        // is added or removed.
                        helper.getView(R.id.tag).setSelected(!helper.getView(R.id.tag).isSelected());
                        if (helper.getView(R.id.tag).isSelected()) {
                            tagsSelectedId.add(item.getId() + "");
                        } else {
                            for (int i = 0; i < tagsSelectedId.size(); i++) {
                                if (tagsSelectedId.get(i).equals(String.valueOf(item.getId()))) {
                                    tagsSelectedId.remove(i);
                                }
                            }
                        }
                    }
                });
            }
        };
        view_tag.setAdapter(tagAdapter);//标签
        view_tag.addItemDecoration(new SpaceItemDecoration(10));
        //景区
        scenicAdapter = new BaseQuickAdapter<StrategyAdrBean, BaseViewHolder>(R.layout.item_tag7, scenerysBean) {
            @Override
            protected void convert(BaseViewHolder helper, StrategyAdrBean item) {
                helper.setText(R.id.tag, item.getName());
                helper.getView(R.id.tag).setSelected(false);
                if (scenicSelectedId.size() != 0) {
                    for (int i = 0; i < scenicSelectedId.size(); i++) {
                        String itemId = String.valueOf(item.getId());
                        if (itemId.equals(scenicSelectedId.get(i))) {
                            helper.getView(R.id.tag).setSelected(true);
                        }
                    }
                }
                helper.getView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helper.getView(R.id.tag).setSelected(!helper.getView(R.id.tag).isSelected());
                        if (helper.getView(R.id.tag).isSelected()) {
                            scenicSelectedId.add(item.getId() + "");
                        } else {
                            for (int i = 0; i < scenicSelectedId.size(); i++) {
                                if (scenicSelectedId.get(i).equals(String.valueOf(item.getId()))) {
                                    scenicSelectedId.remove(i);
                                }
                            }
                        }
                    }
                });
            }
        };
        rvRelationScence.setAdapter(scenicAdapter);
        rvRelationScence.addItemDecoration(new SpaceItemDecoration(10));
        //地区
        areaAdapter = new BaseQuickAdapter<StrategyAdrBean, BaseViewHolder>(R.layout.item_tag7, regionsBean) {
            @Override
            protected void convert(BaseViewHolder helper, StrategyAdrBean item) {
                helper.setText(R.id.tag, item.getName());
                helper.getView(R.id.tag).setSelected(false);
                if (relationTagsSelectedId.size() != 0) {
                    for (int i = 0; i < relationTagsSelectedId.size(); i++) {
                        String itemId = String.valueOf(item.getId());
                        if (itemId.equals(relationTagsSelectedId.get(i))) {
                            helper.getView(R.id.tag).setSelected(true);
                        }
                    }
                }
                helper.getView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        helper.getView(R.id.tag).setSelected(!helper.getView(R.id.tag).isSelected());
                        if (helper.getView(R.id.tag).isSelected()) {
                            relationTagsSelectedId.add(item.getId() + "");
                        } else {
                            for (int i = 0; i < relationTagsSelectedId.size(); i++) {
                                if (relationTagsSelectedId.get(i).equals(String.valueOf(item.getId()))) {
                                    relationTagsSelectedId.remove(i);
                                }
                            }
                        }
                    }
                });
            }
        };
        view_relation.setAdapter(areaAdapter);
        view_relation.addItemDecoration(new SpaceItemDecoration(10));
    }

    /**
     * Passes the current tag selection so the add screen can start from it; the answer comes back
     * with request code 5.
     */
    public void addTag() {
        Intent intent = new Intent(this, TravelsChooseAddTagActivity.class);
        intent.putExtra("tagSelectId", (Serializable) tagsSelectedId);
        startActivityForResult(intent, 5);
    }

    /**
     * Type 1 opens the add screen for scenic spots with the current scenic selection, and result
     * code 8 brings the new selection back.
     */
    public void scenicAdd() {
        Intent intent = new Intent(this, TravelsChooseAddScenicActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", title);
        intent.putExtra("scenicSelectedId", (Serializable) scenicSelectedId);
        startActivityForResult(intent, 6);
    }

    /**
     * Type 0 opens the same screen for areas under the same "scenicSelectedId" key, carrying the
     * area selection; result code 7 brings it back.
     */
    public void areaAdd() {
        Intent intent = new Intent(this, TravelsChooseAddScenicActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("scenicSelectedId", (Serializable) relationTagsSelectedId);
        intent.putExtra("title", title);
        startActivityForResult(intent, 6);
    }
}
