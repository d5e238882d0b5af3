/*
 * Backs the image picker grid of the complaint form. Entries are local file paths, and an empty
 * entry stands for a slot with no image. Tapping any cell starts AlbumActivity for a result with
 * REQUEST_IMG_CODE, passing whether to add images, how many may be picked, and the tapped
 * position. add and set trim the list back to MaxCount entries, and getList gives callers only the
 * non-empty paths.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的适配器
 */

public class OnlinecomplaintContentAdapter extends RecyclerBaseAdapter<String, OnlinecomplaintContentAdapter.MyHolder> {
    /**
     * Upper bound on the number of list entries, empty slot included.
     */
    public static final int MaxCount = 9;
    public static final int REQUEST_IMG_CODE = 1010;

    public OnlinecomplaintContentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_complaintdetail, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final String path = list.get(position);
        holder.view_pic.setImageURI("file://" + path);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlbumActivity.class);
                // For an empty slot, count is the free capacity. With three real paths plus the
                // empty slot, the list size is 4 and count is 9 - 3 = 6. For a filled cell at
                // position 2, TAG_ADD is false and count is 9 - 2 = 7.
                if (TextUtils.isEmpty(path) && list.size() < MaxCount) {
                    intent.putExtra("TAG_ADD", true);//显示加号
                    intent.putExtra("count", MaxCount - hasDataCount());
                } else {
                    intent.putExtra("TAG_ADD", false);
                    intent.putExtra("count", MaxCount - position);

                }
                intent.putExtra("TAG_ALBUM_SINGLE", false);
                intent.putExtra("ID", position);
                ((Activity) context).startActivityForResult(intent, REQUEST_IMG_CODE);
            }
        });
    }

    //返回有值的实际数据
    public int hasDataCount() {
        int count = 0;
        for (String s : list) {
            if (!TextUtils.isEmpty(s))
                count++;
        }
        return count;
    }

    /**
     * If the list already holds more than MaxCount entries, the last entry is removed and item is
     * not inserted. Otherwise the base add runs, and an overflow past MaxCount drops the last
     * entry, so 9 entries plus one insert end at 9.
     */
    @Override
    public void add(String item, int position) {
        if (list.size() > MaxCount) {
            delete(list.size() - 1);
            return;
        }

        super.add(item, position);
        if (list.size() > MaxCount) {
            delete(list.size() - 1);
        }
    }

    /**
     * After the base set, an overflow past MaxCount is trimmed by deleting the last entry.
     */
    @Override
    public void set(String item, int position) {
        super.set(item, position);
        if (list.size() > MaxCount) {
            delete(list.size() - 1);
        }
    }

    /**
     * Builds a new list of the non-empty paths, so editing the returned list does not change the
     * adapter's own list.
     */
    @Override
    public List<String> getList() {
        List<String> mlist = new ArrayList<>();
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                mlist.add(s);
            }
        }
        return mlist;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView view_pic;

        public MyHolder(View itemView) {
            super(itemView);
            view_pic = (SimpleDraweeView) itemView.findViewById(com.dravevel.guide.R.id.view_pic);
        }
    }
}
