/*
 * Shows a paged, searchable list of food places from Api.getOrderFoodList, with pull-to-refresh
 * and more pages loaded on scroll. getData runs the request off the main thread and hands the
 * result to setData. setData advances mPage, fills or extends the adapter, and decides whether
 * more pages remain. The first load, refreshes and Enter-key searches all call getData(true),
 * which restarts at page 1; the adapter's load-more callback calls getData(false). mDisposable
 * holds the one request in flight, so starting a new request or destroying the activity cancels
 * the old one.
 */
package com.dravevel.android.ui.wlmq.food;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.rxnet.Api;
import com.dravevel.android.ui.wlmq.entity.OrderFoodEty;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderFoodActivity extends BaseActivity {

    SwipeRefreshLayout swipeLayout;
    RecyclerView mRv;
    ViewAnimator mVa;
    CenterDrawableEdittext wlmqAllFoodSearch;
    Unbinder unbinder;

    HeadView wlmqOrderFoodHead;
    /**
     * Next page to request. Only setData advances it after a successful response, so a failed
     * load-more leaves it unchanged and the retry asks for the same page.
     */
    private int mPage = 1;
  /**
   * Page size sent to the server, and also the count below which setData treats a page as the last
   * one.
   */
  private int mLimitPage = 15;
    private BaseQuickAdapter<OrderFoodEty.DatasBean, BaseViewHolder> mAdapter;
  /**
   * Search keyword sent with every request; it stays empty until the user submits text with the
   * Enter key.
   */
  String name = "";
    private Disposable mDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      setContentView(R.layout.fragment_food_order);
        // ButterKnife.bind fills the view fields through OrderFoodActivity_ViewBinding, so it must
        // run before any of them is used below.
        ButterKnife.bind(this);
        wlmqOrderFoodHead.setVisibility(View.VISIBLE);
        wlmqOrderFoodHead.setTitle("订餐");
        initView();
        getData(true);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
         // Acting only on key release means one Enter press starts one search rather than one for
         // the down event and one for the up event.
         if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            name = wlmqAllFoodSearch.getText().toString().trim();
             mPage =1;
             getData(true);
         }
        // The event is still passed on so the focused view handles the key as usual.
        return super.dispatchKeyEvent(event);
    }
    /**
     * isRefresh true restarts from page 1 and replaces the list; false appends the page named by
     * mPage.
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            // Load-more is turned off so scrolling cannot start a page request during a refresh;
            // both the success and failure callbacks turn it back on.
            mAdapter.setEnableLoadMore(false);
          swipeLayout.setRefreshing(true);

        }
        // Cancelling the previous subscription first keeps a late response from an older request
        // from being applied, for example a slow load-more landing on a freshly refreshed list.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Page number and page size go out as strings; the call runs on the io scheduler and
        // results come back on the main thread, where the views may be touched.
        mDisposable = Api.getInstance().getOrderFoodList(mPage + "",name,""+mLimitPage, Config.SITECODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderFoodEty>() {
                    @Override
                    public void accept(OrderFoodEty orderFoodEty) throws Exception {

                        // getDatas() may return null; setData counts that as an empty page.
                        setData(isRefresh, orderFoodEty.getDatas());
                      if (isRefresh) {
                            mAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        // A failed refresh shows child 1 of the animator, the same view used
                        // for an empty first page.
                        if (isRefresh) {
                            mVa.setDisplayedChild(1);
                            mAdapter.setEnableLoadMore(true);

                            swipeLayout.setRefreshing(false);
                        } else {
                            // A failed load-more only marks the footer as failed; the list and
                            // mPage stay as they were.
                            mAdapter.loadMoreFail();
                        }
                    }
                });

    }

    private void initView(){
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            getData(true);
          }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and convert fills each item_food_wlmq row.
        mAdapter = new BaseQuickAdapter<OrderFoodEty.DatasBean, BaseViewHolder>(R.layout.item_food_wlmq, null) {

            @Override
            protected void convert(BaseViewHolder helper, final OrderFoodEty.DatasBean item) {
                // The same default drawable shows while the image loads and when loading fails.
                Glide.with(mContext)
                        .load(item.getCoverOneToOne())
                        .placeholder(R.mipmap.travel_scenic_bill_contact_default)
                        .error(R.mipmap.travel_scenic_bill_contact_default)
                        .into((ImageView) helper.getView(R.id.wlmq_item_food_img));
                helper.setText(R.id.wlmq_item_food_price,"人均:" + item.getConsume()+"元");
              // Phone and address rows are either given the current item's value or hidden, so a
              // recycled row never shows the previous item's text.
              if (Utils.isnotNull(item.getPhone())) {
                helper.setText(R.id.wlmq_item_food_phone,"电话:" + item.getPhone());
                helper.setVisible(R.id.wlmq_item_food_phone, true);
              } else {
                helper.setVisible(R.id.wlmq_item_food_phone, false);
              }
              if (Utils.isnotNull(item.getAddress())) {
                helper.setText(R.id.wlmq_item_food_address,"地址:" + item.getAddress());

                helper.setVisible(R.id.wlmq_item_food_address, true);
              } else {
                helper.setVisible(R.id.wlmq_item_food_address, false);
              }
                helper.setText(R.id.wlmq_item_food_name,item.getName());
              helper.setOnClickListener(R.id.wlmq_item_food_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Checked again at click time because the listener is set on every row,
                  // including rows whose phone is empty and hidden.
                  if (Utils.isnotNull(item.getPhone())) {
                    Utils.justCall(item.getPhone());

                  } else {
                    ShowToast.showText("暂无电话!");
                  }
                }
              });
              helper.setOnClickListener(R.id.wlmq_item_food_address, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Navigation needs a network connection and both coordinates. The destination
                  // label is the address passed through Utils.decodeCharRefs, or a fixed label
                  // when the address is empty.
                  if (!Utils.gethaveNet(OrderFoodActivity.this)) {
                    ShowToast.showText("网络错误，无法进行导航操作");
                  } else {
                    if (Utils.isnotNull(item.getLatitude()) && Utils.isnotNull(item.getLongitude())) {
                      MapNaviUtils.openNavigation(OrderFoodActivity.this, item.getLatitude(), item.getLongitude(), (Utils.isnotNull(item.getAddress()) ? Utils.decodeCharRefs(item.getAddress()) :"目的地"));

                    } else {
                      ShowToast.showText("数据异常，无法进行导航操作");
                    }
                  }
                }
              });


            }
        };
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }

  /**
   * Applies one page of results. Example with mLimitPage 15: a refresh returning 15 items shows
   * child 0, sets mPage to 2 and calls loadMoreComplete so paging goes on. A following load-more
   * returning 7 items appends them, sets mPage to 3 and calls loadMoreEnd(false) because 7 is
   * below 15.
   */
  private void setData(boolean isRefresh, List data) {
      // Advanced first on both paths, so mPage always names the page after the one just applied.
      mPage++;

      final int size = data == null ? 0 : data.size();
      if (isRefresh) {
          if (size > 0) {
              mVa.setDisplayedChild(0);
              mAdapter.setNewData(data);
          } else {
              // An empty first page switches to child 1 and leaves the adapter's earlier rows
              // behind it.
              mVa.setDisplayedChild(1);
          }
      } else {
          if (size > 0) {
              mAdapter.addData(data);
          }
      }
      // A short page is taken as the end of the data; passing isRefresh hides the end footer when
      // the first page is already the last.
      if (size < mLimitPage) {
          mAdapter.loadMoreEnd(isRefresh);
      } else {
          mAdapter.loadMoreComplete();
      }
  }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending response from reaching setData and the views after the
        // activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
