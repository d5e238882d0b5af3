/*
 * Renders the parts of a guide detail page as a list whose rows differ by item type: text titles,
 * images loaded by Glide, and HTML in a WebView. The constructor maps each type to a layout, and
 * convert fills a row according to its type. item.getContent() always supplies the row's text,
 * image address or markup.
 */
package com.dravevel.android.ui.guide;

import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.common.pingshan.R;

import java.util.List;

/**
 *攻略详情的多条目适配器
 *
 */
public class MultipleTraveAdapter extends BaseMultiItemQuickAdapter<StraveXqEy, BaseViewHolder> {

    public MultipleTraveAdapter(List<StraveXqEy> data) {
        super(data);
        // Types 1, 3 and 4 share the title layout, 2 uses the image layout and 5 the web layout.
        addItemType(3, R.layout.item_trave_title);
        addItemType(2, R.layout.item_trave_img);
        addItemType(4, R.layout.item_trave_title);
        addItemType(1, R.layout.item_trave_title);
        addItemType(5, R.layout.item_trave_web);
    }

    @Override
    protected void convert(BaseViewHolder helper, StraveXqEy item) {
        switch (helper.getItemViewType()) {
            case 3:
               helper.setText(R.id.tv_title_details,item.getContent());
                break;
            case 2:
                ImageView iv = helper.getView(R.id.iv_details);
                // The same drawable is shown while the image loads and if loading fails.
                Glide.with(mContext)
                        .load(item.getContent())
                        .placeholder(R.mipmap.home_pic_handdrawnmap)
                        .error(R.mipmap.home_pic_handdrawnmap)
                        .into(iv);
                break;
            case 1:
               helper.setText(R.id.tv_title_details,item.getContent());
                break;
            case 4:
                helper.setText(R.id.tv_title_details, item.getContent());
                // Type 4 still binds its text but hides the view.
                helper.setVisible(R.id.tv_title_details, false);
                break;
            case 5:
                final WebView wv = helper.getView(R.id.item_web);
                // The content first passes through Utils.getNewContent, then is loaded as UTF-8
                // HTML with no base URL.
                String contents = Utils.getNewContent(item.getContent());
                wv.loadDataWithBaseURL(null, contents, "text/html", "UTF-8", null);
                break;

        }
    }
}
