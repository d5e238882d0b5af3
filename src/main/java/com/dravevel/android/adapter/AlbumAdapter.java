/*
 * Binds the items in list, inherited from RecyclerBaseAdapter, to square cells, and keeps the
 * ticked ones in a separate checked list that survives rebinding. Each bind sets the cell's
 * checkbox from that list and installs a click handler. Camera items call the camera listener, and
 * photo items go through toggle. Toggle updates checked, redraws every cell and then reports to
 * the choose listener. The mode, the limit and the listeners are read at each tap, so a change
 * applies from the next tap, and lowering maxCount does not untick photos that are already ticked.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the album picker. An item without a path is the camera cell ("拍照"), which asks
 * the OnOpenCameraListener to take a picture; a tap on a photo ticks or unticks it. In single
 * mode a new tick replaces the previous one; otherwise at most maxCount photos can be ticked.
 * After each change the OnChooseImgListener hears the photo, the number of photos and the number
 * ticked; getCheckedData returns the ticked photos in the order they were picked.
 */
public class AlbumAdapter extends RecyclerBaseAdapter<SingleImageModel, AlbumAdapter.MyHolder> {

    public interface OnOpenCameraListener {
        void takePicture();
    }

    public interface OnChooseImgListener<T> {
        void choose(T model, View convertView, int allCount, int checkCount);
    }

    /**
     * Picked photos in tap order. getCheckedData hands out a copy of this list rather than the
     * list itself.
     */
    private final List<SingleImageModel> checked = new ArrayList<>();
    /**
     * When true, each new tick replaces the previous one, and maxCount is never consulted.
     */
    private boolean single;
    /**
     * There is no limit until setMaxCount is called. With maxCount 9 and nine photos ticked, a
     * tenth tap shows the toast and changes nothing.
     */
    private int maxCount = Integer.MAX_VALUE;
    private OnOpenCameraListener cameraListener;
    private OnChooseImgListener<SingleImageModel> listener;

    public AlbumAdapter(Context context) {
        super(context);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCameraListener(OnOpenCameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setListener(OnChooseImgListener<SingleImageModel> listener) {
        this.listener = listener;
    }

    public List<SingleImageModel> getCheckedData() {
        return new ArrayList<>(checked);
    }

    /**
     * The camera cell is recognised only by a null path, so every photo entry must carry a path.
     */
    private static boolean isCamera(SingleImageModel model) {
        return model.path == null;
    }

    /**
     * Counts the list without camera cells. For example, a camera cell plus 20 photos gives 20,
     * which becomes the allCount reported to the listener.
     */
    private int photoCount() {
        int count = 0;
        for (SingleImageModel model : list) {
            if (!isCamera(model)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_album_image, parent, false);
        // Square cells: a quarter of the grid's width (four columns).
        int side = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 4
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources().getDisplayMetrics());
        // The height is fixed here, when the holder is created, and the width follows the grid's
        // span. When the parent is not yet measured, 90dp is used instead of a quarter of its
        // width.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final SingleImageModel model = list.get(position);
        if (isCamera(model)) {
            holder.camera.setVisibility(View.VISIBLE);
            holder.check.setVisibility(View.GONE);
            // Clears any picture left by a recycled photo cell, since the camera cell loads no
            // image.
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cameraListener != null) {
                        cameraListener.takePicture();
                    }
                }
            });
            return;
        }
        holder.camera.setVisibility(View.GONE);
        holder.check.setVisibility(View.VISIBLE);
        // Rebinding recomputes the tick from checked, so a recycled checkbox never shows another
        // cell's state.
        holder.check.setChecked(checked.contains(model));
        Glide.with(context).load(model.path).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener is replaced on every bind, so it acts on the model bound last
                // to this holder.
                toggle(model, holder.itemView);
            }
        });
    }

    /**
     * Unticking always succeeds. In single mode the new photo replaces any previous tick.
     * Otherwise, a tick beyond maxCount is refused with a toast, and there is no redraw and no
     * listener call.
     */
    private void toggle(SingleImageModel model, View itemView) {
        if (checked.contains(model)) {
            checked.remove(model);
        } else if (single) {
            checked.clear();
            checked.add(model);
        } else if (checked.size() >= maxCount) {
            Toast.makeText(context, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            checked.add(model);
        }
        // Redraws all cells, which in single mode also clears the tick of the previously checked
        // cell.
        notifyDataSetChanged();
        if (listener != null) {
            // Reports the counts after the change: the photo count and the number now ticked, e.g.
            // 20 and 3.
            listener.choose(model, itemView, photoCount(), checked.size());
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView camera;
        CheckBox check;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.album_image);
            camera = (TextView) itemView.findViewById(R.id.album_camera);
            check = (CheckBox) itemView.findViewById(R.id.album_check);
        }
    }
}
