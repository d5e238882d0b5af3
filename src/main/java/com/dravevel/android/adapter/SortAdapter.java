/*
 * Lists contacts (SortModel) grouped by a sort letter and implements SectionIndexer so a letter
 * maps to the first row of its group. getView shows a letter header only on the row where
 * getPositionForSection says that letter first appears, which relies on the list already being
 * grouped by letter. It falls back to a default avatar when the model has no bitmap. Tapping a row
 * opens FriendInfoActivity with the whole model as a Parcelable.
 */
package com.dravevel.android.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.FriendInfoActivity;
import com.dravevel.common.pingshan.R;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list = null;
    private Activity mContext;
    private boolean isNeedCheck;

    public SortAdapter(Activity mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public boolean isNeedCheck() {
        return isNeedCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        isNeedCheck = needCheck;
    }

    /**
     * Keeps the caller's list reference instead of a copy and asks the list view to redraw. Later
     * changes to that list show up on the next redraw.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final SortModel mContent = list.get(position);
        // A new row is inflated and its views are looked up once, then cached in a ViewHolder
        // stored as the view's tag. A recycled row reuses that cached holder.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.contact_sort_item, null);
            viewHolder.tvTitle = view.findViewById(R.id.tv_user_item_name);
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            viewHolder.icon = view.findViewById(R.id.tv_user_item_icon);
            viewHolder.llItem = view.findViewById(R.id.ll_contact_sort_item);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 根据position获取首字母作为目录catalog
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // With sort letters A, A, B the header appears on rows 0 and 2 and is hidden on row 1.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(mContent.getName());
        // A model without a bitmap shows the mine_head_default image.
        if (mContent.getImage() == null) {
            viewHolder.icon.setImageResource(R.mipmap.mine_head_default);
        } else {
            viewHolder.icon.setImageBitmap(mContent.getImage());
        }
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("model",mContent);
                // Starts the friend screen from the activity held by IApplication rather than from
                // this adapter's mContext.
                Utils.goToOtherClass(IApplication.getInstance().mActivity, FriendInfoActivity.class, bundle);
            }
        });

        return view;
    }

    /**
     * Caches the four views of one contact row so getView doesn't look them up on every bind.
     */
    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView icon;
        LinearLayout llItem;
    }

    /**
     * Uses the character code of the first sort letter as the section number, so "B" gives 66.
     * Here the letter is not upper-cased, while getPositionForSection upper-cases before
     * comparing.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans rows from the top and returns the first one whose upper-cased first sort letter equals
     * the section code, or -1 if no row matches. getView calls it once per row.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first character after trimming and upper-cases it. " bob" gives "B", and anything
     * outside A–Z, such as "7", gives "#".
     */
    public String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }

    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
