/*
 * Looks up each view of the FoodDetailActivity layout by resource id, stores it in the matching
 * activity field, and wires eight clickable views to handler methods on the activity. unbind
 * reverses all of this. The two-argument constructor does the work, starting from a given root
 * view, and the one-argument form passes the activity window's decor view. Clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners after the
 * activity's fields are cleared. Construction must come before unbind, and unbind works only once:
 * a second call throws because target has already been nulled.
 */
package com.dravevel.android.ui.food;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  private FoodDetailActivity target;

  /**
   * Handles to the eight clickable views, held here only so unbind can remove their listeners
   * after it has nulled the activity's own references.
   */
  private View ivSubscribeView;
  private View tvFoodDetailCoverView;
  private View ivTextMoreView;
  private View tvSeeMoreView;
  private View llCommentTabView;
  private View llCommentTab2View;
  private View tvCommentSeeMoreView;
  private View tvCommentWriteView;

  public FoodDetailActivity_ViewBinding(FoodDetailActivity target) {
    // Searching from the decor view reaches every id in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable element. The view is found untyped first, so the same instance can
    // be cast into the typed activity field and also given a listener.
    View view;
    // If the id is absent or the view is not a HeadView, the lookup fails with an error that
    // quotes the given field description.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ivFoodDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_food_detail_cover, "field 'ivFoodDetailCover'", ImageView.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'subscribeClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    ivSubscribeView = view;
    // Debounced listener that ignores the clicked view and calls the activity's subscribeClicked.
    // The seven listeners that follow use the same pattern with their own methods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_detail_cover, "field 'tvFoodDetailCover' and method 'foodDetailCoverClicked'");
    target.tvFoodDetailCover = Utils.castView(view, R.id.tv_food_detail_cover, "field 'tvFoodDetailCover'", TextView.class);
    tvFoodDetailCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodDetailCoverClicked();
      }
    });
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodIntro = Utils.findRequiredViewAsType(source, R.id.tv_food_intro, "field 'tvFoodIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_text_more, "field 'ivTextMore' and method 'textMoreClicked'");
    target.ivTextMore = Utils.castView(view, R.id.iv_text_more, "field 'ivTextMore'", ImageView.class);
    ivTextMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textMoreClicked();
      }
    });
    // The RecyclerView and the list views below are only stored. Nothing here attaches listeners
    // to them.
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'seeMore'");
    target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.commentLineOne = Utils.findRequiredViewAsType(source, R.id.comment_line_one, "field 'commentLineOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_tab, "field 'llCommentTab' and method 'setCommentClicked'");
    target.llCommentTab = Utils.castView(view, R.id.ll_comment_tab, "field 'llCommentTab'", LinearLayout.class);
    llCommentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommentClicked();
      }
    });
    target.tvLocalSaid = Utils.findRequiredViewAsType(source, R.id.tv_local_said, "field 'tvLocalSaid'", TextView.class);
    target.commentLineTwo = Utils.findRequiredViewAsType(source, R.id.comment_line_two, "field 'commentLineTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_tab2, "field 'llCommentTab2' and method 'setLocalSaidData'");
    target.llCommentTab2 = Utils.castView(view, R.id.ll_comment_tab2, "field 'llCommentTab2'", LinearLayout.class);
    llCommentTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocalSaidData();
      }
    });
    target.mlvCommentList = Utils.findRequiredViewAsType(source, R.id.mlv_comment_list, "field 'mlvCommentList'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_see_more, "field 'tvCommentSeeMore' and method 'commentSeeMore'");
    target.tvCommentSeeMore = Utils.castView(view, R.id.tv_comment_see_more, "field 'tvCommentSeeMore'", TextView.class);
    tvCommentSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentSeeMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_write, "field 'tvCommentWrite' and method 'commentWriteClicked'");
    target.tvCommentWrite = Utils.castView(view, R.id.tv_comment_write, "field 'tvCommentWrite'", TextView.class);
    tvCommentWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentWriteClicked();
      }
    });
    // The last three lookups are plain fields with no click handling.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
    target.tvCommentNoMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_no_more, "field 'tvCommentNoMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before any other work, so a second call, or a
    // call after clearing, throws instead of running twice.
    FoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field so the activity holds no view references after unbind.
    target.headView = null;
    target.ivFoodDetailCover = null;
    target.ivSubscribe = null;
    target.tvFoodDetailCover = null;
    target.tvFoodName = null;
    target.tvFoodIntro = null;
    target.ivTextMore = null;
    target.rvFood = null;
    target.tvSeeMore = null;
    target.tvComment = null;
    target.commentLineOne = null;
    target.llCommentTab = null;
    target.tvLocalSaid = null;
    target.commentLineTwo = null;
    target.llCommentTab2 = null;
    target.mlvCommentList = null;
    target.tvCommentSeeMore = null;
    target.tvCommentWrite = null;
    target.swipeRefresh = null;
    target.llRelation = null;
    target.tvCommentNoMore = null;

    // Each stored clickable view loses its listener, so a late click cannot call into the unbound
    // activity. The handle is then dropped.
    ivSubscribeView.setOnClickListener(null);
    ivSubscribeView = null;
    tvFoodDetailCoverView.setOnClickListener(null);
    tvFoodDetailCoverView = null;
    ivTextMoreView.setOnClickListener(null);
    ivTextMoreView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    llCommentTabView.setOnClickListener(null);
    llCommentTabView = null;
    llCommentTab2View.setOnClickListener(null);
    llCommentTab2View = null;
    tvCommentSeeMoreView.setOnClickListener(null);
    tvCommentSeeMoreView = null;
    tvCommentWriteView.setOnClickListener(null);
    tvCommentWriteView = null;
  }
}
