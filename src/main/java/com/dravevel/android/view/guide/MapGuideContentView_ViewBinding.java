/*
 * Looks up the views of a MapGuideContentView's layout, stores them in its fields, and wires four
 * of them to its click handlers; unbind undoes both. The two-argument constructor searches under
 * the given source view, and each lookup fails with the quoted field description if a required
 * view is absent or has the wrong type. The four clickable views are also kept in this binding's
 * own fields so that unbind can detach their listeners after clearing the target's fields. An
 * instance can be unbound only once.
 */
package com.dravevel.android.view.guide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MapGuideContentView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private MapGuideContentView target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the other three view
     * fields are used the same way.
     */
    private View view7f080124;
    private View view7f080121;
    private View view7f080123;
    private View view7f080122;

    /**
     * The one-argument form uses the target itself as the root to search, so its layout must
     * already be attached or inflated into it.
     */
    public MapGuideContentView_ViewBinding(MapGuideContentView target) {
        this(target, target);
    }

    /**
     * target is final because each anonymous click listener below captures it.
     */
    public MapGuideContentView_ViewBinding(final MapGuideContentView target, View source) {
        this.target = target;

        // Reused for each of the four clickable views, because they need the raw View for a
        // listener as well as the cast field.
        View view;
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.guideImg = Utils.findRequiredViewAsType(source, R.id.v_guideImg, "field 'guideImg'", SimpleDraweeView.class);
        // The lookup is split into findRequiredView and castView so the uncast view can be stored
        // and given a listener. The description names both the field and the method, so a missing
        // view's error points at both.
        view = Utils.findRequiredView(source, R.id.img_tag, "field 'img_tag' and method 'onclick_tag'");
        target.img_tag = Utils.castView(view, R.id.img_tag, "field 'img_tag'", ImageView.class);
        view7f080124 = view;
        // doClick forwards the click to the target's handler. The debouncing base class filters
        // rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_tag(p0);
            }
        });
        // Same pattern as the tag image: cast into the field, keep the raw view, then forward
        // clicks to onclick_play.
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onclick_play'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        view7f080121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_play(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        // Same pattern, with onclick_downLoad as the handler.
        view = Utils.findRequiredView(source, R.id.txt_downLoad, "field 'txtDownLoad' and method 'onclick_downLoad'");
        target.txtDownLoad = Utils.castView(view, R.id.txt_downLoad, "field 'txtDownLoad'", TextView.class);
        view7f080123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_downLoad(p0);
            }
        });
        // Same pattern, but cast to FrameLayout, with onclick_layoutDownload as the handler.
        view = Utils.findRequiredView(source, R.id.layout_download, "field 'layoutDownload' and method 'onclick_layoutDownload'");
        target.layoutDownload = Utils.castView(view, R.id.layout_download, "field 'layoutDownload'", FrameLayout.class);
        view7f080122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick_layoutDownload(p0);
            }
        });
        target.barDownload = Utils.findRequiredViewAsType(source, R.id.bar_download, "field 'barDownload'", ProgressBar.class);
        target.imgDownLoadPlay = Utils.findRequiredViewAsType(source, R.id.img_downLoadPlay, "field 'imgDownLoadPlay'", ImageView.class);
        target.txtDownOver = Utils.findRequiredViewAsType(source, R.id.txt_downOver, "field 'txtDownOver'", TextView.class);
        target.layoutGuideDetiail = Utils.findRequiredViewAsType(source, R.id.layout_guide_detial, "field 'layoutGuideDetiail'", LinearLayout.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MapGuideContentView target = this.target;
        // A second call finds null here and throws, because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the target drop its view references after unbinding.
        target.layoutContent = null;
        target.guideImg = null;
        target.img_tag = null;
        target.imgPlay = null;
        target.progressBar = null;
        target.txtTitle = null;
        target.txtContent = null;
        target.txtDownLoad = null;
        target.layoutDownload = null;
        target.barDownload = null;
        target.imgDownLoadPlay = null;
        target.txtDownOver = null;
        target.layoutGuideDetiail = null;
        target.txtAddress = null;
        target.txtTime = null;

        // Removing each listener stops the view holding an anonymous listener that captures the
        // target. Nulling the field then releases the view from this binding.
        view7f080124.setOnClickListener(null);
        view7f080124 = null;
        view7f080121.setOnClickListener(null);
        view7f080121 = null;
        view7f080123.setOnClickListener(null);
        view7f080123 = null;
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
    }
}
