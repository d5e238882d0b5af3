package com.dravevel.android.adapter.guide.opinion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.dravevel.android.entity.guide.travels.SingleImageModel;

import java.util.ArrayList;
import java.util.List;

public class OpinionAdapter extends RecyclerBaseAdapter<String, OpinionAdapter.MyHolder> {
    /**
     * Upper bound on list entries, counting the add slot; add and set delete the last entry once
     * the list grows beyond it.
     */
    public static final int MaxCount = 9;
    /**
     * Request code for AlbumActivity; the Activity's result handler has to match it before handing
     * the Intent to addPicked.
     */
    public static final int REQUEST_IMG_CODE = 1010;

    public class MyHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img_pic;
        public MyHolder(View view) {
            super(view);
            img_pic = (SimpleDraweeView) view.findViewById(R.id.img_pic);
        }
    }

    public OpinionAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.adapter_opinion, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final String path = list.get(position);
        showThumb(Uri.parse("file://" + list.get(position)), holder.img_pic);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlbumActivity.class);
                // Add mode applies only to an empty entry while the list is below MaxCount, and
                // count is what is still free: three pictures plus the add slot gives 9 - 3 = 6.
                // Otherwise count is MaxCount - position, so tapping index 1 gives 8.
                if (TextUtils.isEmpty(path) && list.size() < MaxCount) {
                    intent.putExtra("TAG_ADD", true);
                    intent.putExtra("count", MaxCount - hasDataCount());
                } else {
                    intent.putExtra("TAG_ADD", false);
                    intent.putExtra("count", MaxCount - position);
                }
                intent.putExtra("TAG_ALBUM_SINGLE", false);
                // The tapped position comes back in the result as "ID" and tells addPicked where
                // to insert or replace.
                intent.putExtra("ID", position);
                ((Activity) context).startActivityForResult(intent, REQUEST_IMG_CODE);
            }
        });
    }

    /**
     * Counts only non-empty entries, so the add slot does not use up capacity.
     */
    public int hasDataCount() {
        int count = 0;
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void add(String element, int index) {
        // When the list already holds more than MaxCount entries, nothing is inserted and the last
        // entry is deleted. Otherwise the insert may reach MaxCount + 1: eight pictures plus the
        // add slot become ten, and delete on the last index brings the list back to nine.
        if (list.size() > MaxCount) {
            delete(list.size() - 1);
        } else {
            super.add(element, index);
            if (list.size() > MaxCount) {
                delete(list.size() - 1);
            }
        }
    }

    @Override
    public void set(String element, int index) {
        super.set(element, index);
        if (list.size() > MaxCount) {
            delete(list.size() - 1);
        }
    }

    /**
     * Returns a new list without empty entries, so callers never receive the add slot.
     */
    @Override
    public List<String> getList() {
        List<String> mList = new ArrayList<>();
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                mList.add(s);
            }
        }
        return mList;
    }

    /**
     * Takes the pictures AlbumActivity returned for this adapter's request.
     */
    public void addPicked(Intent data) {
        List<String> paths = new ArrayList<>();
        // Several pictures come back as JSON under "array", a camera shot as "BEAN".
        String array = data.getStringExtra("array");
        if (!TextUtils.isEmpty(array)) {
            List<SingleImageModel> models = new Gson().fromJson(array, new TypeToken<List<SingleImageModel>>() {
            }.getType());
            if (models != null) {
                for (SingleImageModel model : models) {
                    paths.add(model.path);
                }
            }
        }
        SingleImageModel model = (SingleImageModel) data.getSerializableExtra("BEAN");
        if (model != null) {
            paths.add(model.path);
        }
        // With neither extra present the list is left untouched.
        if (paths.isEmpty()) {
            return;
        }
        // "ID" is the tapped slot: the add slot takes the pictures in front of it, a picture is
        // replaced by the first one and the rest follow it.
        int position = data.getIntExtra("ID", 0);
        // With TAG_ADD, two pictures for the add slot at 5 go in at 5 and 6, pushing the slot to
        // 7. Without it, three pictures for a tapped picture at 2 replace index 2 and insert at 3
        // and 4.
        if (data.getBooleanExtra("TAG_ADD", false)) {
            for (String path : paths) {
                add(path, position++);
            }
        } else {
            set(paths.get(0), position);
            for (int i = 1; i < paths.size(); i++) {
                add(paths.get(i), ++position);
            }
        }
    }

}
