/*
 * Drives the editable list of a travel note's blocks: title, section headings, text, images, an
 * information row and a cover. getItemViewType picks a type from the bean's flags,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it and
 * wires clicks that open edit or add screens through startActivityForResult on the hosting
 * Activity. Each bean's isStartAnimation flag, together with beforeVHolder, records which row has
 * its add menu open, and opening one menu collapses the one before. Deleted beans that have an id
 * are collected in deleteList, and the isupdate flags are set and cleared through public methods.
 */
package com.dravevel.android.adapter.guide.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.ui.guide.strategy.TravelsAddContentActivity;
import com.dravevel.android.ui.guide.strategy.TravelsAddstageActivity;
import com.dravevel.android.ui.guide.strategy.TravelsChooseTagActivity;
import com.dravevel.android.ui.guide.strategy.TravelsTitleActivity;
import com.dravevel.android.ui.guide.strategy.TravelsUpdateImgActivity;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelsContentAdapter extends RecyclerBaseAdapter<TravelsContentBean, TravelsContentAdapter.MyHolder> {
    /**
     * Request codes passed to startActivityForResult so the hosting Activity can tell which screen
     * returned. REQUEST_IMAGE goes with the album picker and each of the others with its matching
     * edit screen.
     */
    public static final int REQUEST_TITLE = 1000;
    public static final int REQUEST_CONTENT = 1001;
    public static final int REQUEST_IMAGE = 1002;
    public static final int REQUEST_STAGE = 1003; // 添加标识
    public static final int REQUEST_UPDATE_IMG = 1004; // 修改图片标识
    public static final int REQUEST_INFO = 1005;

    /**
     * Holder whose add menu was opened last. The img_start click collapses it by hand before
     * opening another, and add() drops it because the full rebind that follows may give that
     * holder a different row.
     */
    private MyHolder beforeVHolder = null; // 操作过的item holder

    /**
     * View types returned by getItemViewType, each a key in viewTypeMap below.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_STAGE = 2;
    private static final int TYPE_TEXT = 3;
    private static final int TYPE_IMG = 4;
    private static final int TYPE_INFO = 5;
    private static final int TYPE_COVER = 6;

    /**
     * Maps view type to layout resource, and TYPE_DEFAULT reuses the text layout.
     * onCreateViewHolder unboxes the lookup result, so every type getItemViewType can return needs
     * an entry here or a NullPointerException follows.
     */
    private static final Map<Integer, Integer> viewTypeMap = new HashMap<>();

    static {
        viewTypeMap.put(TYPE_TITLE, R.layout.adapter_travelscontent_title);
        viewTypeMap.put(TYPE_STAGE, R.layout.adapter_travelscontent_stage);
        viewTypeMap.put(TYPE_TEXT, R.layout.adapter_travelscontent_text);
        viewTypeMap.put(TYPE_IMG, R.layout.adapter_travelscontent_img);
        viewTypeMap.put(TYPE_INFO, R.layout.adapter_travelscontent_information);
        viewTypeMap.put(TYPE_DEFAULT, R.layout.adapter_travelscontent_text);
        viewTypeMap.put(TYPE_COVER, R.layout.adapter_travelscontent_cover);
    }

    /**
     * Set by add() when an information bean is inserted; nothing in this class sets it back to
     * false.
     */
    private boolean hasInfo = false;

    public TravelsContentAdapter(Context ctx) {
        super(ctx);
    }

    // 查看信息
    public boolean isCatalog = false;

    /**
     * Turns read-only mode on or off: numbered prefixes, images shown as a text label, the add bar
     * hidden and editors not opened. Only the flag is stored, so visible rows change on their next
     * bind.
     */
    public void setCatalog(boolean isCatalog) {
        this.isCatalog = isCatalog;
    }

    /**
     * Flags are tested in a fixed order, so a cover bean wins over every other flag and a title
     * over a stage. A bean matching none falls back to TYPE_DEFAULT, which uses the text layout
     * but a plain MyHolder.
     */
    @Override
    public int getItemViewType(int position) {
        TravelsContentBean item = list.get(position);
        if (item.isCoverImage)
            return TYPE_COVER;
        if (item.isTitle())
            return TYPE_TITLE;
        if (item.isStage())
            return TYPE_STAGE;
        if (item.isText())
            return TYPE_TEXT;
        if (item.isImg())
            return TYPE_IMG;
        if (item.isInformation())
            return TYPE_INFO;
        else
            return TYPE_DEFAULT;
    }

    /**
     * Wraps the inflated layout in the holder subclass that onBindViewHolder casts to for that
     * type; TYPE_COVER and TYPE_DEFAULT get the base MyHolder, which carries only the add bar.
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(viewTypeMap.get(viewType), parent, false);
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHoder(v, viewType);
            case TYPE_STAGE:
                return new StageHoder(v, viewType);
            case TYPE_TEXT:
                return new TextHoder(v, viewType);
            case TYPE_IMG:
                return new ImgHoder(v, viewType);
            case TYPE_INFO:
                return new InfoHoder(v, viewType);
            default:
                return new MyHolder(v, viewType);
        }
    }

    /**
     * Fills the row by holder.viewType, then shows the add bar and wires its buttons unless in
     * catalog mode. Click listeners capture the position and bean of this bind, so they act on the
     * row as it was when last bound.
     */
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final TravelsContentBean bean = list.get(position);
        // Numbering prefix, used only in catalog mode; it stays empty otherwise, so text is shown
        // unchanged.
        String pointPrefix = "";
        switch (holder.viewType) {
            case TYPE_INFO:
                InfoHoder infoHoder = (InfoHoder) holder;
                infoHoder.txt_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(position, bean, TravelsChooseTagActivity.class, REQUEST_INFO);
                    }
                });
                break;
            case TYPE_TITLE:
                TitleHoder titleHoder = (TitleHoder) holder;
                titleHoder.txt_title.setText(bean.getTitle());
                // The hint shows only while the title is the sole item: list size 1 shows it, size
                // 2 hides it.
                titleHoder.ll_prompt.setVisibility(list.size() > 1 ? View.GONE : View.VISIBLE);
                titleHoder.txt_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(position, bean, TravelsTitleActivity.class, REQUEST_TITLE);
                    }
                });
                break;
            case TYPE_TEXT:
                TextHoder textHoder = (TextHoder) holder;
                if (isCatalog) {
                    // Zero-pads one-digit positions: position 3 gives "03/", position 12 gives
                    // "12/". The number is the adapter position, not a count of text blocks.
                    if (position < 10) {
                        pointPrefix = "0" + position + "/";
                    } else
                        pointPrefix = position + "/";
                }
                textHoder.txt_content.setText(pointPrefix + bean.getText());
                textHoder.txt_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 修改文本内容
                        start(position, bean, TravelsAddContentActivity.class, REQUEST_CONTENT);
                    }
                });

                // The edit label opens the same editor with the same extras as tapping the text.
                textHoder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 修改文本内容
                        start(position, bean, TravelsAddContentActivity.class, REQUEST_CONTENT);
                    }
                });
                break;
            case TYPE_STAGE:
                StageHoder stageHoder = (StageHoder) holder;
                if (isCatalog) {
                    if (position < 10) {
                        pointPrefix = "0" + position + "/";
                    } else
                        pointPrefix = position + "/";
                }
                stageHoder.txt_stage.setText(pointPrefix + bean.getStage());
                stageHoder.txt_stage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 修改标题
                        start(position, bean, TravelsAddstageActivity.class, REQUEST_STAGE);
                    }
                });
                stageHoder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 修改标题
                        start(position, bean, TravelsAddstageActivity.class, REQUEST_STAGE);
                    }
                });

                break;
            case TYPE_IMG:
                ImgHoder imgHoder = (ImgHoder) holder;
                // Both views are reset on every bind because a recycled holder may still carry the
                // catalog-mode state of its previous row.
                imgHoder.txt_code.setVisibility(View.GONE);
                // 查看信息
                imgHoder.img_pic.setVisibility(View.VISIBLE);
                // Catalog mode replaces the picture with a numbered label, e.g. position 5 shows
                // "05/图片".
                if (isCatalog) {
                    imgHoder.img_pic.setVisibility(View.GONE);
                    if (position < 10) {
                        pointPrefix = "0" + position + "/";
                    } else
                        pointPrefix = position + "/";
                    imgHoder.txt_code.setVisibility(View.VISIBLE);
                    imgHoder.txt_code.setText(pointPrefix + "图片");
                }
                String img_path = bean.getImg();
                if (!img_path.startsWith("http")) { // 本地
                    img_path = "file://" + img_path;
                }
                // The listener resizes img_pic to the decoded image's pixel size once Fresco has
                // the final image.
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(
                                new ControllerListener(imgHoder.img_pic)) //用于动态设置ImageView大小
                        .setUri(img_path)
                        .build();
                imgHoder.img_pic.setController(draweeController);
                imgHoder.img_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(position, bean, TravelsUpdateImgActivity.class, REQUEST_UPDATE_IMG);
                    }
                });

                break;
        }
        // Runs for every type after the switch, so cover and default rows also get the add bar.
        holder.ll_typeChoose.setVisibility(isCatalog ? View.GONE : View.VISIBLE);
        // Returning before holderDoing means catalog-mode rows get no new add-button listeners;
        // the bar is hidden in that mode anyway.
        if (isCatalog) {
            // 查看信息
            return;
        }
        // 添加按钮
        holder.holderDoing(holder, position, bean);
    }

    // 跳转修改页面
    private void start(int position, TravelsContentBean bean, Class<? extends
            Activity> activityClass, int requestCode) {
        // Edits are disabled in catalog mode even when a listener set during an earlier bind
        // fires.
        if (isCatalog) {
            return;
        }
        // Closes every open add menu and rebinds all rows, so no menu is still expanded when the
        // user returns from the editor.
        clearAnimation();
        notifyDataSetChanged();
        // ID is the position captured at bind time, BEAN the bean being edited, and TAG_ADD false
        // marks an edit rather than an insertion. The cast requires the adapter's context to be an
        // Activity.
        Intent i = new Intent(context, activityClass);
        i.putExtra("ID", position);
        i.putExtra("BEAN", bean);
        i.putExtra("TAG_ADD", false);
        ((Activity) context).startActivityForResult(i, requestCode);
    }

    /**
     * Slide-in length in milliseconds for the add-bar buttons.
     */
    private static final int duration = 500;

    /**
     * The animation starts x pixels off to the side and ends at the view's laid-out place. E.g.
     * with img_start at x=600 and img_text at x=200, ll_add_text starts 400 px to the right and
     * slides left over 500 ms.
     */
    private TranslateAnimation slideInFrom(float x) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                x, Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Resets every bean's open-menu flag without rebinding, so callers either rebind or fix the
     * visible holders themselves.
     */
    private void clearAnimation() {
        for (int i = 0; i < list.size(); i++) {
            TravelsContentBean item = list.get(i);
            item.isStartAnimation = false;
        }
    }

    // 添加数据
    @Override
    public void add(TravelsContentBean bean, int position) {
        // hasInfo is set before the range check, so an information bean passed with an invalid
        // position still sets it. Valid positions run from 0 to size inclusive, where size
        // appends; any other position is ignored without error.
        if (bean.isInformation) {
            hasInfo = true;
        }
        if (position < 0 || position > list.size())
            return;
        list.add(position, bean);
        // 清除之前的动画
        for (int i = 0; i < list.size(); i++) {
            TravelsContentBean item = list.get(i);
            item.isStartAnimation = false;
        }
        // All flags are cleared and beforeVHolder dropped, since the full rebind below closes
        // every menu and may move rows between holders.
        beforeVHolder = null;
        notifyDataSetChanged();
    }

    /**
     * Returns the first bean whose isTitle field is set, or null when there is none.
     */
    public TravelsContentBean getTilteData() {
        for (TravelsContentBean travelsContentBean : list) {
            if (travelsContentBean.isTitle) {
                return travelsContentBean;
            }
        }
        return null;
    }

    /**
     * Clears every bean's isupdate mark; refreshUpdate and updateToAll are the methods that set
     * it.
     */
    public void resetUpdate() {
        for (TravelsContentBean travelsContentBean : list) {
            travelsContentBean.isupdate = false;
        }
    }

    // 删除数据
    private List<TravelsContentBean> deleteList = new ArrayList<>(); // 删除的数据列表

    @Override
    public void delete(int position) { // 删除数据
        // Beans with an id are marked isDelete and remembered before removal, and beans whose id
        // is null or empty are removed with no record. The position must be in range or list.get
        // throws IndexOutOfBoundsException.
        TravelsContentBean del = list.get(position);
        if (!TextUtils.isEmpty(del.getId())) {// 判断 id是否为空 不为空就记入删除列表
            del.isDelete = true;
            deleteList.add(del);
        }
        super.delete(position);
    }

    // 获取删除的数据
    public List<TravelsContentBean> getDeleteDatas() {
        // Returns the live list, not a copy, so later deletions appear in it and
        // resetDeleteListData empties it for the caller too.
        return deleteList;
    }

    public void resetDeleteListData() {
        deleteList.clear();
    }

    // 更新数据
    public void refreshUpdate(int position) { // 刷新的数据
        // Out-of-range positions are ignored.
        if (position >= 0 && position < list.size()) {
            TravelsContentBean bean = get(position);
            bean.isupdate = true;
        }
    }

    /**
     * 修改所有数据所用
     */
    public void updateToAll() {
        for (TravelsContentBean travelsContentBean : list) {
            travelsContentBean.isupdate = true;
        }
    }

    public boolean hasInfoBean() {
        return hasInfo;
    }

    /***
     * 撰写游记中是否 包含内容数据
     *
     * @return 标题外 是否至少有一个内容块
     */
    public boolean hasOtherData() {
        // Counts items only: any list of two or more items returns true, whatever the second item
        // is.
        if (list.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否有标题内容
     *
     * @return ture有标题 内容 反之。
     */
    public boolean hasTitleData() {
        // Only the first bean with isTitle set is checked, and a null or empty title returns false
        // even if a later bean also has isTitle set.
        for (TravelsContentBean contentBean : list) {
            if (contentBean.isTitle) {
                return !TextUtils.isEmpty(contentBean.getTitle());
            }
        }
        return false;
    }

    /**
     * Base holder for every row type. It holds the add bar: ll_typeChoose with the toggle
     * img_start and the three add buttons. onBindViewHolder and holderDoing use these views for
     * every type, so each layout in viewTypeMap has to contain them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Type the holder was created for; onBindViewHolder switches on this rather than calling
         * getItemViewType again.
         */
        private int viewType;

        LinearLayout ll_typeChoose, ll_add_text, ll_add_pic, ll_add_part;
        ImageView img_text, img_img, img_duan, img_start; // 内容块
        /**
         * Set to the bean whose menu this holder opened last.
         */
        public Object obj; // 标识

        public MyHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            ll_typeChoose = (LinearLayout) itemView.findViewById(R.id.ll_typeChoose);
            img_text = (ImageView) itemView.findViewById(R.id.img_text);
            img_img = (ImageView) itemView.findViewById(R.id.img_img);
            img_duan = (ImageView) itemView.findViewById(R.id.img_duan);
            img_start = (ImageView) itemView.findViewById(R.id.img_start);
            ll_add_pic = (LinearLayout) itemView.findViewById(R.id.ll_add_pic);
            ll_add_part = (LinearLayout) itemView.findViewById(R.id.ll_add_part);
            ll_add_text = (LinearLayout) itemView.findViewById(R.id.ll_add_text);
        }

        /**
         * Sets the add bar from the bean's isStartAnimation flag, so a recycled holder shows the
         * state of the bean it now binds, then wires the toggle and the three add buttons.
         */
        private void holderDoing(final MyHolder holder, final int position,
                                 final TravelsContentBean bean) {
            holder.img_start.setVisibility(bean.isStartAnimation ? View.INVISIBLE : View.VISIBLE);
            holder.ll_add_pic.setVisibility(bean.isStartAnimation ? View.VISIBLE : View.INVISIBLE);
            holder.ll_add_text.setVisibility(bean.isStartAnimation ? View.VISIBLE : View
                    .INVISIBLE);
            holder.ll_add_part.setVisibility(bean.isStartAnimation ? View.VISIBLE : View
                    .INVISIBLE);
            holder.img_start.setOnClickListener(new View.OnClickListener() {// 添加内容按钮
                @Override
                public void onClick(View v) {
                    // 清除非自身的动画
                    clearAnimation();
                    // clearAnimation only resets flags, so the previously opened holder's views
                    // are collapsed by hand here. The check skips this when the same row is tapped
                    // again.
                    if (beforeVHolder != null && beforeVHolder != holder) {
                        beforeVHolder.img_start.setVisibility(View.VISIBLE);
                        beforeVHolder.ll_add_pic.setVisibility(View.INVISIBLE);
                        beforeVHolder.ll_add_text.setVisibility(View.INVISIBLE);
                        beforeVHolder.ll_add_part.setVisibility(View.INVISIBLE);
                    }

                    bean.isStartAnimation = true;
                    holder.img_start
                            .setVisibility(bean.isStartAnimation ? View.INVISIBLE : View
                                    .VISIBLE);
                    holder.ll_add_pic.setVisibility(bean.isStartAnimation ? View.VISIBLE : View
                            .INVISIBLE);
                    // Each button slides in from the toggle: the offset is img_start's x minus
                    // that button's icon x. ll_add_pic appears without animation.
                    holder.ll_add_text.startAnimation(slideInFrom(holder
                            .img_start.getX() -
                            holder.img_text.getX()));
                    holder.ll_add_text.setVisibility(bean.isStartAnimation ? View.VISIBLE : View
                            .INVISIBLE);
                    holder.ll_add_part.startAnimation(slideInFrom(holder
                            .img_start.getX() -
                            holder.img_duan.getX()));
                    holder.ll_add_part.setVisibility(bean.isStartAnimation ? View.VISIBLE : View
                            .INVISIBLE);

                    // Remembered so that a later tap on another row can collapse this one.
                    beforeVHolder = holder;
                    beforeVHolder.obj = bean;
                }
            });

            // The add buttons send TAG_ADD true and no BEAN extra; ID is the bind-time position of
            // the row whose menu was opened.
            holder.ll_add_text.setOnClickListener(new View.OnClickListener() {// 添加文字按钮
                @Override
                public void onClick(View v) {
                    // 添加文字内容
                    startAndForresultAdd(position, TravelsAddContentActivity.class, true,
                            REQUEST_CONTENT);
                }
            });

            holder.ll_add_part.setOnClickListener(new View.OnClickListener() {// 添加段标题按钮
                @Override
                public void onClick(View v) {
                    // 添加类型内容
                    startAndForresultAdd(position, TravelsAddstageActivity.class, true, REQUEST_STAGE);
                }
            });

            holder.ll_add_pic.setOnClickListener(new View.OnClickListener() { // 添加图片按钮
                @Override
                public void onClick(View v) {
                    // 添加图片内容
                    startAndForresultAdd(position, AlbumActivity.class, true, REQUEST_IMAGE);
                }
            });

        }

        // 添加数据事件
        private void startAndForresultAdd(int position, Class<? extends
                Activity> activityClass, boolean isAdd, int requestCode) {
            // TAG_ALBUM_SINGLE false is sent to every add screen, not only the album. The cast
            // requires the context to be an Activity.
            Intent i = new Intent(context, activityClass);
            i.putExtra("ID", position);
            i.putExtra("TAG_ALBUM_SINGLE", false);
            i.putExtra("TAG_ADD", isAdd);
            ((Activity) context).startActivityForResult(i, requestCode);
        }
    }

    /**
     * Image row holder. txt_code is the catalog-mode label, and its id comes from a different R
     * class than the other views.
     */
    public class ImgHoder extends MyHolder {
        SimpleDraweeView img_pic;
        TextView txt_code;

        public ImgHoder(View itemView, int viewType) {
            super(itemView, viewType);
            img_pic = (SimpleDraweeView) itemView.findViewById(R.id.img_pic);
            txt_code = (TextView) itemView.findViewById(
                    com.dravevel.guide.R.id.txt_code);
        }
    }

    /**
     * Resizes the Drawee to the decoded image's dimensions once the final image arrives, e.g. an
     * 800×600 image sets the view to 800 px wide and 600 px high.
     */
    public class ControllerListener extends BaseControllerListener<ImageInfo> {
        private SimpleDraweeView view;
        private ViewGroup.LayoutParams layoutParams;

        public ControllerListener(SimpleDraweeView view) {
            this.view = view;
            // The view's own LayoutParams object is kept and changed in place later;
            // setLayoutParams then requests a new layout.
            layoutParams = view.getLayoutParams();
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo,
                                    Animatable animatable) {
            // Nothing is resized when Fresco reports no image info.
            if (imageInfo == null) {
                return;
            }
            int viewHeight = imageInfo.getHeight();
            int viewWidth = imageInfo.getWidth();

            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * ll_prompt is the hint that onBindViewHolder shows only while the note holds just its title.
     */
    public class TitleHoder extends MyHolder { // 文章标题内容
        public TextView txt_title;
        public LinearLayout ll_prompt;

        public TitleHoder(View itemView, int viewType) {
            super(itemView, viewType);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            ll_prompt = (LinearLayout) itemView.findViewById(R.id.ll_prompt);
        }
    }

    public class InfoHoder extends MyHolder { // 文章信息 收录类型
        public TextView txt_info;

        public InfoHoder(View itemView, int viewType) {
            super(itemView, viewType);
            txt_info = (TextView) itemView.findViewById(R.id.txt_info);
        }
    }

    /**
     * tv_edit opens the same heading editor as tapping txt_stage.
     */
    public class StageHoder extends MyHolder { // 分段标题内容
        private TextView txt_stage, tv_edit;

        public StageHoder(View itemView, int viewType) {
            super(itemView, viewType);
            txt_stage = (TextView) itemView.findViewById(R.id.txt_stage);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
        }
    }

    public class TextHoder extends MyHolder {  // 文本内容
        private TextView txt_content, tv_edit;

        public TextHoder(View itemView, int viewType) {
            super(itemView, viewType);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
        }
    }
}
