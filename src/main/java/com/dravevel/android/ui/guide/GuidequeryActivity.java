/*
 * Search screen for guides. A text query plus gender, region and level filters are sent to
 * RequestData.getGuideList, and the paged results fill a pull-to-refresh list. onCreate reads the
 * query and gender from the intent, starts loading the level types and runs the first fresh load.
 * A keyboard action, a search click, a filter pick or a pull-down restarts at page 1, while a
 * pull-up appends the next page. Filter state lives in the genderCode, region and level fields,
 * which every request reads; the region and level tabs open a shared popup through setWindow.
 */
package com.dravevel.android.ui.guide;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.GuidequeryAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.entity.GuideTypeEntity;
import com.dravevel.android.entity.guide.GuideListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class GuidequeryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {
  HeadView headView;
  EditText edt_search;
  PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
  CenterDrawableTextView guideChooseRegion;
  CenterDrawableTextView guideChooseLevel;
  FrameLayout framelayoutTabindex;
  LinearLayout llChoose;
  TextView includeNoDataName;
  LinearLayout llWebActivityAnim;

  /**
   * Page size sent with each request. pageIndex is 1-based and holds the page the next request
   * asks for.
   */
  private final int PAGE_COUNT = 10;
  private int pageIndex = 1;
  private GuidequeryAdapter adapter;
  private XRecyclerView recyclerView;
  private int gender = 0;
  private String genderCode = "";
  private String region = "";
  private String level = "";
  /**
   * Options for the level popup: an entry with an empty code, plus whatever getGuideTypeList
   * appends from the server.
   */
  List<GuideTypeEntity> guideTypeList = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guidequery);
    ButterKnife.bind(this);
    headView.setTitle("查询列表");
    getGuideTypeList();
    GuideTypeEntity allType = new GuideTypeEntity();
    allType.setName("全部");
    // Picking this entry stores an empty code in level, so the next request carries no level
    // filter.
    allType.setCode("");
    guideTypeList.add(allType);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    adapter = new GuidequeryAdapter(this);
    pullToRefreshXRecyclerView.setOnRefreshListener(this);
    recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(dividerItemDecoration);
    edt_search.setText(getIntent().getStringExtra("CONTENT"));
    // A missing "gender" extra defaults to 3, which clears the gender filter. 0 maps to "gender_1"
    // and 1 to "gender_2"; any other value leaves genderCode as it was, initially empty.
    gender = getIntent().getIntExtra("gender", 3);
    switch (gender) {
      case 0:
        genderCode = "gender_1";
        break;
      case 1:
        genderCode = "gender_2";
        break;
      case 3:
        genderCode = "";
        break;
      default:
        break;
    }
    request(null, true, true);
    edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the send IME action or a hardware Enter key. Returning false also lets the
        // default handling run.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          pageIndex = 1;
          request(null, true, true);

        }
        return false;
      }
    });
  }

  /**
   * The reply is parsed by hand in onSuccess rather than in the typed success. The raw entity is
   * read as JSON, and when "code" is 0, Gson turns the "datas" array into GuideTypeEntity objects
   * that are appended. Malformed JSON is only printed, leaving the list unchanged.
   */
  public void getGuideTypeList() {
    RequestData.getGuideTypeList(new HttpCallBack(this) {
      @Override public void success(HttpResultBean result) {

      }

      @Override public void onSuccess(Object entity) {
        try {
          JSONObject jsonObject = new JSONObject(entity + "");
          if (jsonObject.getInt("code") == 0) {
            Gson gson = new Gson();
            List<GuideTypeEntity> types = gson.fromJson(jsonObject.getString("datas"),
                    new TypeToken<List<GuideTypeEntity>>() {
                    }.getType());
            guideTypeList.addAll(types);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override public boolean onCache(Object result) {
        return false;
      }
    });
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
    pageIndex = 1;
    request(refreshView, false, true);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
    pageIndex++;
    request(refreshView, false, false);
  }

  /**
   * Bound as the click handler of the search field.
   */
  public void onclick_search(View view) {
    pageIndex = 1;
    request(null, true, true);
  }

  private void request(final PullToRefreshBase<XRecyclerView> refreshView, boolean showPro, final boolean isFresh) {
    // Remembered so onFinished can tell whether pageIndex has moved on since this request was
    // sent.
    final int requestedPage = pageIndex;
    RequestData.getGuideList(showPro, edt_search.getText().toString(), genderCode, PAGE_COUNT, pageIndex, region, level,
            new HttpCallBack<GuideListBean>(GuideListBean.class, this) {
              private boolean succeeded;

              @Override
              public void success(
                      HttpResultBean<GuideListBean> result) {
                succeeded = true;
                if (result != null && result.getDatas() != null) {
                  if (isFresh) {
                    // An empty first page swaps the list for the no-data frame and returns before
                    // clearing, so the old rows stay in the hidden adapter.
                    if (result.getDatas().isEmpty()) {
                      framelayoutTabindex.setVisibility(View.VISIBLE);
                      pullToRefreshXRecyclerView.setVisibility(View.GONE);
                      return;
                    } else {
                      framelayoutTabindex.setVisibility(View.GONE);
                      pullToRefreshXRecyclerView.setVisibility(View.VISIBLE);
                    }

                    adapter.clear();
                  }
                  // A page past the server's total appends nothing and only shows a toast. With
                  // totalPage 3, a reply for currPage 4 leaves the list unchanged.
                  if (result.getPage().getTotalPage() >= result.getPage().getCurrPage()) {
                    adapter.addAll(result.getDatas());
                  } else {
                    ShowToast.showText("暂无更多数据!");
                  }
                }
              }

              @Override
              public void onFinished() {
                super.onFinished();
                // A failed load-more is rolled back only if nothing else has changed pageIndex
                // meanwhile. If a pull-up for page 2 fails while pageIndex is still 2, it returns
                // to 1; if a search has already reset it to 1, it is left alone.
                if (!succeeded && !isFresh && pageIndex == requestedPage) {
                  pageIndex--;
                }
                if (refreshView != null) {
                  refreshView.onRefreshComplete();
                }
              }
            });
  }

  public void onViewClicked(
          View view) {
    switch (view.getId()) {
      // A tap on the no-data frame runs another fresh load with the current filters.
      case R.id.framelayout_tabindex:
        request(null, true, true);
        break;
      case R.id.guide_choose_region:
        // The region and level tabs toggle, and opening one deselects the other. When the cached
        // region list is empty, a fetch is started, but the popup opens right away with whatever
        // the list holds.
        guideChooseRegion.setSelected(!guideChooseRegion.isSelected());
        if (guideChooseRegion.isSelected()) {
          guideChooseLevel.setSelected(false);
          if (IApplication.regionList.size() < 1) {
            RequestData.getSiteRegions();
          }
          setWindow(llChoose, IApplication.getInstance().regionList, region, 1);
        }
        break;
      case R.id.guide_choose_level:
        guideChooseLevel.setSelected(!guideChooseLevel.isSelected());
        if (guideChooseLevel.isSelected()) {
          guideChooseRegion.setSelected(false);
          if (guideTypeList.size() < 1) {
            getGuideTypeList();
          }
          setWindow(llChoose, guideTypeList, level, 2);
        }
        break;
      default:
        break;
    }
  }

  /**
   * filterType tells the popup callback which field to set: 1 stores the picked code in region and
   * 2 stores it in level. Either pick resets pageIndex to 1, shows the picked name on its tab,
   * deselects the tab and reloads. Closing the popup deselects both tabs.
   */
  public void setWindow(View view, List<?> list, String code, int filterType) {
    CommonWindow.CommomPopupWindow(view, list, code, 1, new CommonWindow.WindowCallBack() {
      @Override public void windowCallBack(String name, String code, String extra) {
        LogUtil.e(name + code);
        pageIndex = 1;
        switch (filterType) {
          case 1:
            region = code;
            guideChooseRegion.setText(name);
            guideChooseRegion.setSelected(false);
            break;
          case 2:
            level = code;
            guideChooseLevel.setText(name);
            guideChooseLevel.setSelected(false);
            break;
          default:
            break;
        }
        request(null, true, true);
      }

      @Override public void windowDismiss() {
        guideChooseRegion.setSelected(false);
        guideChooseLevel.setSelected(false);
      }
    });
  }
}
