/*
 * Shows a searchable, paged list of specialties and opens an item when it is tapped. onCreate
 * binds the views, builds the adapter in setSpeciltyListAdapter and loads page 1 through getData.
 * getData calls one of two request methods, chosen by Config.CITY_NAME, and both callbacks share
 * page, specialtyListBeans, the adapter and the refresh spinner. Pull-to-refresh and the search
 * key reset page to 1. Load-more increments page first, and a failed load steps it back. Item taps
 * open either a web page or the detail screen, again chosen by city.
 */
package com.dravevel.android.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.SpecialtyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * Listens for keys on the search box itself, see onKey.
 */
public class SpecialtyListActivity extends BaseActivity implements View.OnKeyListener {

  /**
   * Filled by SpecialtyListActivity_ViewBinding during ButterKnife.bind, so they are null before
   * that call and after unbind.
   */
  HeadView headView;
  EditText etSpecialtyListSearch;
  RecyclerView rvSpecialtyList;
  SwipeRefreshLayout swipeRefresh;
  ViewAnimator mVa;

  private int page = 1;//加载第几页
  /**
   * Last keyword sent, reused by load-more so later pages continue the same search.
   */
  private String mKeyword = "";
  /**
   * Backing list shared with the adapter; callbacks mutate it in place and then notify the
   * adapter.
   */
  private ArrayList<SpecialtyListBean> specialtyListBeans;
  private BaseQuickAdapter specialtyAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_specialty_list);
    // Binding must precede initView, which dereferences every bound view.
    ButterKnife.bind(this);
    initView();
    //初始化特产列表
    getData("");
  }

  private void initView() {
    headView.setTitle("特产");
    setSpeciltyListAdapter();
    etSpecialtyListSearch.setOnKeyListener(this);
  }

  /**
   * Fetches the current value of page for keyword; callers set page beforehand (1 for refresh or
   * search, +1 for load-more).
   */
  private void getData(String keyword) {
    mKeyword = keyword;
    // Snapshot of the page this request asks for, compared in both callbacks. Example: page 2 is
    // in flight, the user refreshes so page becomes 1, and the late page-2 answer finds 2 != 1 and
    // is ignored.
    final int requestPage = page;
    if ("平山".equals(Config.CITY_NAME)) {
      // Page number is sent as a decimal string.
      RequestData.getGoodsData("10", page + "", keyword, new HttpCallBack<SpecialtyListBean>(SpecialtyListBean.class, this) {
        @Override public void success(HttpResultBean<SpecialtyListBean> bean) {
          // A late answer for a page that a refresh or search has since reset is dropped.
          if (requestPage != page) return;
          // An empty first page shows child 1 of mVa; an empty later page ends load-more.
          if (bean.getCode() == 0 && bean.getDatas().size() > 0) {
            mVa.setDisplayedChild(0);
            // Page 1 replaces the list, which is how refresh and search discard old rows; later
            // pages append.
            if (page == 1) {
              specialtyListBeans.clear();
              swipeRefresh.setRefreshing(false);
            }
            specialtyListBeans.addAll(bean.getDatas());
            specialtyAdapter.notifyDataSetChanged();
            // Example: currPage 3 of totalPage 3 calls loadMoreEnd, so no further load-more fires;
            // currPage 2 of 3 calls loadMoreComplete and allows the next one.
            if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
              //数据全部加载完毕
              specialtyAdapter.loadMoreEnd();
            } else {
              //成功获取更多数据
              specialtyAdapter.loadMoreComplete();
            }
          } else if (page == 1) {
            swipeRefresh.setRefreshing(false);
            mVa.setDisplayedChild(1);
          } else {
            specialtyAdapter.loadMoreEnd();
          }
        }

        @Override public void error(String str) {
          if (requestPage != page) return;
          // A failed load-more steps the page back, so a retry asks for the same page.
          if (page > 1) {
            page--;
            specialtyAdapter.loadMoreFail();
          } else {
            // A failed first page only stops the spinner; the list and the shown mVa child stay as
            // they were.
            swipeRefresh.setRefreshing(false);
          }
        }
      });
    } else {
      // Every other city uses this request; its success and error handling is the same as above.
      RequestData.getSpecialtyData("", "", "", "", keyword, "5", "", page + "", new HttpCallBack<SpecialtyListBean>(SpecialtyListBean.class, this) {
        @Override public void success(HttpResultBean<SpecialtyListBean> bean) {
          if (requestPage != page) return;
          if (bean.getCode() == 0 && bean.getDatas().size() > 0) {
            mVa.setDisplayedChild(0);
            if (page == 1) {
              specialtyListBeans.clear();
              swipeRefresh.setRefreshing(false);
            }
            specialtyListBeans.addAll(bean.getDatas());
            specialtyAdapter.notifyDataSetChanged();
            if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
              //数据全部加载完毕
              specialtyAdapter.loadMoreEnd();
            } else {
              //成功获取更多数据
              specialtyAdapter.loadMoreComplete();
            }
          } else if (page == 1) {
            swipeRefresh.setRefreshing(false);
            mVa.setDisplayedChild(1);
          } else {
            specialtyAdapter.loadMoreEnd();
          }
        }

        @Override public void error(String str) {
          if (requestPage != page) return;
          // A failed load-more steps the page back, so a retry asks for the same page.
          if (page > 1) {
            page--;
            specialtyAdapter.loadMoreFail();
          } else {
            swipeRefresh.setRefreshing(false);
          }
        }
      });
    }
  }

  //设置特产列表适配器
  private void setSpeciltyListAdapter() {
    rvSpecialtyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    specialtyListBeans = new ArrayList<>();
    specialtyAdapter = new BaseQuickAdapter<SpecialtyListBean, BaseViewHolder>(R.layout.item_specialty, specialtyListBeans) {
      // Runs for each row as it is shown; city checks only hide views and never show them again,
      // so each row's result depends on Config.CITY_NAME being the same for the whole list.
      @Override protected void convert(BaseViewHolder helper, SpecialtyListBean item) {
        if (Config.CITY_NAME.equals("河北")) {
          helper.setVisible(R.id.ll_price, false);
        }
        helper.setText(R.id.tv_specialty_list_name, item.getName());
        helper.setText(R.id.tv_specialty_sell_price, String.valueOf(item.getSellPrice()) + "起");
        if (Config.CITY_NAME.equals("河北")) {
          helper.setVisible(R.id.tv_sales, false);
        } else {
          helper.setText(R.id.tv_sales, "已售" + item.getSales());
        }
        // Visibility is set in both branches so a reused row does not keep the previous item's
        // recommend tag.
        if (item.isIsRecommend()) {
          helper.getView(R.id.tv_is_recommend).setVisibility(View.VISIBLE);
        } else {
          helper.getView(R.id.tv_is_recommend).setVisibility(View.GONE);
        }
        if (Config.CITY_NAME.equals("承德")) {
          helper.getView(R.id.ll_price).setVisibility(View.GONE);
          helper.setVisible(R.id.tv_sales, false);
        }
        // Routes taps on ll_item to the item-child click listener below, not to an item click
        // listener.
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_start_area_city, item.getStartAreaCity());
        Glide.with(SpecialtyListActivity.this)
            .load(item.getLogo())
            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
            .error(com.dravevel.guide.R.mipmap.banner_default)
            .into((ImageView) helper.getView(R.id.iv_specialty_list_img));
        // For this city the cover replaces the logo loaded just above in the same image view, and
        // the summary replaces the start city text.
        if ("平山".equals(Config.CITY_NAME)) {
          helper.setVisible(R.id.ll_price, false);
          helper.setVisible(R.id.tv_sales, false);
          Glide.with(SpecialtyListActivity.this)
              .load(item.getCover())
              .placeholder(com.dravevel.guide.R.mipmap.banner_default)
              .error(com.dravevel.guide.R.mipmap.banner_default)
              .into((ImageView) helper.getView(R.id.iv_specialty_list_img));
          helper.setText(R.id.tv_start_area_city, item.getSummary());
        }
      }
    };
    // Called by the adapter near the list end; page is advanced before the fetch, and the error
    // callback undoes it.
    specialtyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page += 1;
        getData(mKeyword);
      }
    }, rvSpecialtyList);
    specialtyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // With an empty booking link the tap does nothing for this city.
        if ("平山".equals(Config.CITY_NAME)) {
          if (!TextUtils.isEmpty(specialtyListBeans.get(position).getBookLinks())) {
            Intent mIntent = new Intent(SpecialtyListActivity.this, WebActivity.class);
            mIntent.putExtra("CONTENT", specialtyListBeans.get(position).getBookLinks());
            mIntent.putExtra("tag", specialtyListBeans.get(position).getName());
            startActivity(mIntent);
          }
        } else {
          int pid = specialtyListBeans.get(position).getPid();
          Intent intent = new Intent(SpecialtyListActivity.this, SpecialtyDetaiActivity.class);
          // The detail screen receives the item's pid as an int extra.
          intent.putExtra("pid", pid);
          startActivity(intent);
        }
      }
    });
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Refresh reloads page 1 with an empty keyword, whatever is typed in the search box.
        page = 1;
        getData("");
      }
    });
    // The adapter is attached last, after its load-more, click and refresh wiring is in place.
    rvSpecialtyList.setAdapter(specialtyAdapter);
  }

  /**
   * 按下搜索键或回车键时按关键字重新搜索
   */
  @Override public boolean onKey(View view, int i, KeyEvent keyEvent) {
    // The text is read and trimmed on every key event, but used only for the search or enter key;
    // an empty result searches with no keyword.
    String keyword = etSpecialtyListSearch.getText().toString().trim();
    // Only ACTION_DOWN triggers a search, so the matching key-up does not start a second request.
    if ((i == KeyEvent.KEYCODE_SEARCH || i == KeyEvent.KEYCODE_ENTER) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
      page = 1;
      getData(keyword);
      Utils.disMissKeyBorad();
      // Returning true consumes the key, so enter does not also reach the edit text.
      return true;
    }
    // Other keys pass through so typing still works.
    return false;
  }
}
