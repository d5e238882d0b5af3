/*
 * Shows either traffic information or tips for the record whose id comes in the launching intent,
 * choosing by its "type" extra: "1" requests travel information and "2" requests tips, each also
 * setting the header title. Both requests return TravelInformationBean lists through HttpCallBack.
 * When a list has data, the empty-state frame is hidden and the HTML content, passed through
 * Utils.getNewContent, is loaded into the WebView. Otherwise the empty-state frame is shown. The
 * view fields are filled by ButterKnife before any request starts.
 */
package com.dravevel.android.ui.scenic;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.TravelInformationBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * des:小贴士
 */
public class TipsActivity extends BaseActivity {

    FrameLayout framelayoutTabindex;
    HeadView headView;
    ImageButton ibLoadError;
    private String id;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    TextView text;
    private String type;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        // ButterKnife.bind assigns the view fields through TipsActivity_ViewBinding, and it must
        // run before the requests below because their callbacks use headView, framelayoutTabindex
        // and webView.
        ButterKnife.bind(this);
        try {
            type = getIntent().getExtras().getString("type");
            id = getIntent().getExtras().getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A type other than "1" or "2" sets no title and starts no request, which leaves the page
        // blank.
        if (type.equals("1")) {
            headView.setTitle("交通信息");
            getTravelInformation();
        }
        if (type.equals("2")) {
            headView.setTitle("小贴士");
            getTips();
        }
    }

    private void getTravelInformation() {
        RequestData.getTravelInformation(id, new HttpCallBack<TravelInformationBean>(TravelInformationBean.class, this) {
            @Override
            public void success(HttpResultBean<TravelInformationBean> resultBean) {
                // Only the first record's content is displayed here, so with three records only
                // element 0 is shown; getTips instead joins every record.
                if (Utils.isnotNull(resultBean) && resultBean.getDatas().size() > 0) {
                    framelayoutTabindex.setVisibility(View.GONE);
                    LogUtils.e("_____________>" + resultBean.getDatas().get(0).getContent());
                    // The HTML is loaded as text with UTF-8 encoding, with no base URL and no
                    // history URL.
                    webView.loadDataWithBaseURL(null, Utils.getNewContent(resultBean.getDatas().get(0).getContent()), "text/html", "UTF-8", null);
                } else {
                    // An empty or null result shows the empty-state frame instead of the WebView
                    // content.
                    framelayoutTabindex.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getTips() {
        RequestData.getTips(id, new HttpCallBack<TravelInformationBean>(TravelInformationBean.class, this) {
            @Override
            public void success(HttpResultBean<TravelInformationBean> resultBean) {
                if (Utils.isnotNull(resultBean) && resultBean.getDatas().size() > 0) {
                    framelayoutTabindex.setVisibility(View.GONE);
                    StringBuilder content = new StringBuilder();
                    // Contents are joined in list order with no separator, so "<p>A</p>" and
                    // "<p>B</p>" become "<p>A</p><p>B</p>" before the rewrite.
                    for (int i = 0; i < resultBean.getDatas().size(); i++) {
                        content.append(resultBean.getDatas().get(i).getContent());
                    }
                    webView.loadDataWithBaseURL(null, Utils.getNewContent(content.toString()), "text/html", "UTF-8", null);
                } else {
                    framelayoutTabindex.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
