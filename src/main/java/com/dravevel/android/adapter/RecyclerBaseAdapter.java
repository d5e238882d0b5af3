package com.dravevel.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base RecyclerView adapter over a list of items: subclasses create and bind their holders from
 * list, using inflater and context. The list changes below redraw the rows they touch.
 */
public abstract class RecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();

    public RecyclerBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows a picture (e.g. a picked photo) decoded at thumbnail size in the view.
     */
    protected void showThumb(Uri uri, SimpleDraweeView view) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(200, 200)).build())
                .setOldController(view.getController())
                .build());
    }

    public T get(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void add(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    /**
     * Inserts at position (0..size); positions outside that range are ignored.
     */
    public void add(T item, int position) {
        if (position < 0 || position > list.size()) {
            return;
        }
        list.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    /**
     * Appends the items; a null collection adds nothing.
     */
    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void set(T item, int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void delete(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size() - position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
