/*
 * Shows a user's strategy-list summary: an avatar plus counts for total entries, drafts, images,
 * characters and likes. Construction inflates the layout into this view and binds its fields with
 * ButterKnife before anything else. It also starts a request for advert pictures whose first
 * pictures are gathered into a list. initData must be called after construction, because it writes
 * into the bound fields.
 */
package com.dravevel.android.view.guide.strategy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.common.Log;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.strategy.UserStrategyBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.NumberUtils;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MystrategylistHeadView extends RelativeLayout {
    SimpleDraweeView view_head;
    TextView txt_number;
    TextView txt_number1;
    TextView txt_img_count;
    TextView txt_count_wenzi;
    TextView txt_zan;
    /**
     * Replaced with a fresh list on each successful advert response.
     */
    private List<Object> bannerImgList = new ArrayList<>();

    public MystrategylistHeadView(Context context) {
        super(context);
        init();
    }

    public MystrategylistHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public MystrategylistHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors funnel here, so the layout is inflated and bound whatever the
     * inflation path.
     */
    private void init() {
        // Inflated without a parent, then added with MATCH_PARENT for both sizes so it fills
        // this layout.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_my_strategy_head, null);
        addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must follow addView and precede initData, since initData writes to the fields
        // bound here.
        ButterKnife.bind(this, v);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // For example, a display width of 1080 gives a height of 630.0, truncated to 630 when cast
        // below.
        double height = width * 0.5833333333333334;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) height);
        requestBanner();
    }

    private void requestBanner() {
        // The callback runs when the request completes, not during construction.
        RequestData.getAdvertising("my_notes_top", new HttpCallBack<AdvertEntity>(AdvertEntity.class, getContext()) {
            @Override
            public void success(HttpResultBean<AdvertEntity> t) {
                bannerImgList = new ArrayList<>();
                for (AdvertEntity advertEntity : t.getDatas()) {
                    // Adverts with an empty picture list are skipped, and only the first picture
                    // of each other advert is kept.
                    if (advertEntity.getPics().size() > 0) {
                        bannerImgList.add(advertEntity.getPics().get(0));
                        Log.e(bannerImgList.toString());
                    }
                }
            }
        });
    }
    /**
     * Null bean is not guarded. Each getter result is read straight into its view.
     */
    public void initData( UserStrategyBean bean){
        view_head.setImageURI(bean.getHead());
        // Concatenating with an empty string makes setText receive text. If the getter returns an
        // int, passing it alone would pick the resource-id overload of setText.
        txt_number.setText(""+bean.getTotalNum());
        txt_number1.setText("(含"+bean.getDraftNum()+"篇草稿)");
        txt_img_count.setText(""+bean.getImageNum());
        // Asks NumberUtils.divide for the character count over 10000 with the pattern #.##, so the
        // label shows units of ten thousand, at most two decimals.
        txt_count_wenzi.setText(NumberUtils.divide(bean.getCharNum()+"","10000","#.##"));
        txt_zan.setText(""+bean.getGivepointNum());

    }
}
