/*
 * Looks up the views of the scenic detail layout by id, stores each one in a field of
 * ScenicDetailActivity, and routes clicks on eighteen of them to the activity's onViewClicked
 * method. The one-argument constructor hands off to the two-argument one, using the window's decor
 * view as the root to search. Every lookup is required, so a missing id or a view of the wrong
 * class makes construction throw. Each clickable view is also kept in a field here. That lets
 * unbind, which may be called only once, null all the activity's view fields and then remove every
 * click listener.
 */
package com.dravevel.android.ui.scenic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;

public class ScenicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind sets it to null and treats a null
   * value as proof that unbind has already run.
   */
  private ScenicDetailActivity target;

  /**
   * This and the View fields below each keep one clickable view, the one assigned to it in the
   * constructor, so unbind can still reach that view to clear its listener after the matching
   * activity field has been nulled.
   */
  private View view2131298714;

  private View view2131298780;

  private View view2131298300;

  private View view2131298716;

  private View view2131298664;

  private View view2131298663;

  private View view2131298361;

  private View view2131298303;

  private View view2131297546;

  private View view2131297484;

  private View view2131296403;

  private View view2131297365;

  private View view2131297366;

  private View view2131297262;

  private View view2131297259;

  private View view2131296795;

  private View view2131298583;

  private View view2131296796;

  public ScenicDetailActivity_ViewBinding(ScenicDetailActivity target) {
    // Searching from the decor view means the activity must already have set its content view;
    // before that, the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the activity's fields directly from outside the class, so those fields cannot be
   * private; lookups run one after another and the first failing one stops the rest.
   */
  public ScenicDetailActivity_ViewBinding(final ScenicDetailActivity target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field on the activity and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is absent under the source view or the view found is not a
    // TextView.
    target.tvScenicName = Utils.findRequiredViewAsType(source, R.id.tv_scenic_name, "field 'tvScenicName'", TextView.class);
    target.ivWeatherImg = Utils.findRequiredViewAsType(source, R.id.iv_weather_img, "field 'ivWeatherImg'", ImageView.class);
    target.tvWeatherDesc = Utils.findRequiredViewAsType(source, R.id.tv_weather_desc, "field 'tvWeatherDesc'", TextView.class);
    target.tvResourceLevel = Utils.findRequiredViewAsType(source, R.id.tv_resource_level, "field 'tvResourceLevel'", TextView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommendNum, "field 'tvRecommendNum'", TextView.class);
    target.tvScenicScore = Utils.findRequiredViewAsType(source, R.id.tv_scenic_score, "field 'tvScenicScore'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View, with a description
    // naming both the field and the click method for error messages, then castView checks its type
    // before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_scenic_pic, "field 'tvScenicPic' and method 'onViewClicked'");
    target.tvScenicPic = Utils.castView(view, R.id.tv_scenic_pic, "field 'tvScenicPic'", TextView.class);
    // Kept so unbind can detach this view's listener even after the activity's tvScenicPic field
    // is nulled.
    view2131298714 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view's message queue. After a click on any of these views, further clicks
    // on any debounced view are dropped until that posted step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view through lets the single onViewClicked method serve all eighteen
        // views and tell which one was tapped.
        target.onViewClicked(v);
      }
    });
    // The layout element for rec_ticket must be a MyListView or a subclass, or the type check
    // throws.
    target.recTicket = Utils.findRequiredViewAsType(source, R.id.rec_ticket, "field 'recTicket'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_ticket_see_more, "field 'tvTicketSeeMore' and method 'onViewClicked'");
    target.tvTicketSeeMore = Utils.castView(view, R.id.tv_ticket_see_more, "field 'tvTicketSeeMore'", TextView.class);
    view2131298780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTicketNodata = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no_data, "field 'tvTicketNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_see_more, "field 'tvCommentSeeMore' and method 'onViewClicked'");
    target.tvCommentSeeMore = Utils.castView(view, R.id.tv_comment_see_more, "field 'tvCommentSeeMore'", TextView.class);
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mlvScenicList = Utils.findRequiredViewAsType(source, R.id.mlv_scenic_list, "field 'mlvScenicList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scenic_see_more, "field 'tvScenicSeeMore' and method 'onViewClicked'");
    target.tvScenicSeeMore = Utils.castView(view, R.id.tv_scenic_see_more, "field 'tvScenicSeeMore'", TextView.class);
    view2131298716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", TextView.class);
    target.llScenicTab = Utils.findRequiredViewAsType(source, R.id.ll_scenic_tab, "field 'llScenicTab'", LinearLayout.class);
    target.tvScenicIntroduceDetail = Utils.findRequiredViewAsType(source, R.id.tv_scenic_introduce_detail, "field 'tvScenicIntroduceDetail'", TextView.class);
    target.tvScenicAddress = Utils.findRequiredViewAsType(source, R.id.tv_scenic_address, "field 'tvScenicAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_two, "field 'tvRecordTwo' and method 'onViewClicked'");
    // tvRecordTwo, tvRecordOne, tvEnshrine and ivScenicMore are all checked against
    // CenterDrawableTextView, so the layout must declare each of them as that class or a subclass.
    target.tvRecordTwo = Utils.castView(view, R.id.tv_record_two, "field 'tvRecordTwo'", CenterDrawableTextView.class);
    view2131298664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_one, "field 'tvRecordOne' and method 'onViewClicked'");
    target.tvRecordOne = Utils.castView(view, R.id.tv_record_one, "field 'tvRecordOne'", CenterDrawableTextView.class);
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enshrine, "field 'tvEnshrine' and method 'onViewClicked'");
    target.tvEnshrine = Utils.castView(view, R.id.tv_enshrine, "field 'tvEnshrine'", CenterDrawableTextView.class);
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_write, "field 'tvCommentWrite' and method 'onViewClicked'");
    target.tvCommentWrite = Utils.castView(view, R.id.tv_comment_write, "field 'tvCommentWrite'", TextView.class);
    view2131298303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    // setOnClickListener also makes this container clickable, so onViewClicked receives the
    // LinearLayout itself rather than whichever child sat under the tap.
    view = Utils.findRequiredView(source, R.id.ll_scenic_introduce, "field 'llScenicIntroduce' and method 'onViewClicked'");
    target.llScenicIntroduce = Utils.castView(view, R.id.ll_scenic_introduce, "field 'llScenicIntroduce'", LinearLayout.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime' and method 'onViewClicked'");
    target.llOpenTime = Utils.castView(view, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_tab, "field 'llCommentTab' and method 'onViewClicked'");
    target.llCommentTab = Utils.castView(view, R.id.ll_comment_tab, "field 'llCommentTab'", LinearLayout.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_tab2, "field 'llCommentTab2' and method 'onViewClicked'");
    target.llCommentTab2 = Utils.castView(view, R.id.ll_comment_tab2, "field 'llCommentTab2'", LinearLayout.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mlvCommentList = Utils.findRequiredViewAsType(source, R.id.mlv_comment_list, "field 'mlvCommentList'", MyListView.class);
    target.tvScenicIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_scenic_introduce, "field 'tvScenicIntroduce'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.commentLineOne = Utils.findRequiredViewAsType(source, R.id.comment_line_one, "field 'commentLineOne'", TextView.class);
    target.commentLineTwo = Utils.findRequiredViewAsType(source, R.id.comment_line_two, "field 'commentLineTwo'", TextView.class);
    target.tvLocalSaid = Utils.findRequiredViewAsType(source, R.id.tv_local_said, "field 'tvLocalSaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scenic_more, "field 'ivScenicMore' and method 'onViewClicked'");
    // Checked as a CenterDrawableTextView, not an ImageView; the class used for iv_scenic_more in
    // the layout must match this cast.
    target.ivScenicMore = Utils.castView(view, R.id.iv_scenic_more, "field 'ivScenicMore'", CenterDrawableTextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.iv_scenic_cover, "field 'ivScenicCover' and method 'onViewClicked'");
    target.ivScenicCover = Utils.castView(view, R.id.iv_scenic_cover, "field 'ivScenicCover'", ImageView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvCommentNoMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_no_more, "field 'tvCommentNoMore'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.llChildrenScenic = Utils.findRequiredViewAsType(source, R.id.ll_children_scenic, "field 'llChildrenScenic'", LinearLayout.class);
    // Lookups go by id, not by field name. The ids ll_scenic_pinsan and ll_realpeople must exist
    // in the layout whatever the fields mllPinSan and mealPeople are called.
    target.mllPinSan = Utils.findRequiredViewAsType(source, R.id.ll_scenic_pinsan, "field 'mllPinSan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tuolo_scenic, "field 'mImgTuoLuoScenic' and method 'onViewClicked'");
    target.mImgTuoLuoScenic = Utils.castView(view, R.id.img_tuolo_scenic, "field 'mImgTuoLuoScenic'", ImageView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRealPeople = Utils.findRequiredViewAsType(source, R.id.tv_repeople, "field 'mTvRealPeople'", TextView.class);
    target.mTvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'mTvPark'", TextView.class);
    target.mealPeople = Utils.findRequiredViewAsType(source, R.id.ll_realpeople, "field 'mealPeople'", LinearLayout.class);
    target.llTicketRoot = Utils.findRequiredViewAsType(source, R.id.ll_ticket_root, "field 'llTicketRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_phone, "field 'tvOpenPhone' and method 'onViewClicked'");
    target.tvOpenPhone = Utils.castView(view, R.id.tv_open_phone, "field 'tvOpenPhone'", TextView.class);
    view2131298583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tuolo_switch, "field 'imgTuoloSwitch' and method 'onViewClicked'");
    target.imgTuoloSwitch = Utils.castView(view, R.id.img_tuolo_switch, "field 'imgTuoloSwitch'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If any earlier required lookup threw, the fields set before it stay assigned on
    // the activity, and no unbind is possible because the constructor never returned a binding.
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.scenic_detail_tagrv, "field 'mRvTag'", RecyclerView.class);
  }

  /**
   * May be called at most once per binding; after it returns, every bound field on the activity
   * reads as null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing. A repeat call
    // therefore hits the null check and throws IllegalStateException instead of silently doing
    // nothing.
    ScenicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released even while the activity object lives on;
    // activity code that runs later must not assume these fields are still set.
    target.tvScenicName = null;
    target.ivWeatherImg = null;
    target.tvWeatherDesc = null;
    target.tvResourceLevel = null;
    target.tvRecommendNum = null;
    target.tvScenicScore = null;
    target.tvScenicPic = null;
    target.recTicket = null;
    target.tvTicketSeeMore = null;
    target.tvTicketNodata = null;
    target.tvCommentSeeMore = null;
    target.mlvScenicList = null;
    target.tvScenicSeeMore = null;
    target.lineOne = null;
    target.lineTwo = null;
    target.llScenicTab = null;
    target.tvScenicIntroduceDetail = null;
    target.tvScenicAddress = null;
    target.tvDistance = null;
    target.tvRecordTwo = null;
    target.tvRecordOne = null;
    target.tvEnshrine = null;
    target.tvCommentWrite = null;
    target.tvTemperature = null;
    target.llScenicIntroduce = null;
    target.llOpenTime = null;
    target.btnMap = null;
    target.llCommentTab = null;
    target.llCommentTab2 = null;
    target.mlvCommentList = null;
    target.tvScenicIntroduce = null;
    target.tvOpenTime = null;
    target.tvComment = null;
    target.commentLineOne = null;
    target.commentLineTwo = null;
    target.tvLocalSaid = null;
    target.ivScenicMore = null;
    target.headView = null;
    target.ivScenicCover = null;
    target.swipeRefresh = null;
    target.tvCommentNoMore = null;
    target.ll_bottom = null;
    target.llChildrenScenic = null;
    target.mllPinSan = null;
    target.mImgTuoLuoScenic = null;
    target.mTvRealPeople = null;
    target.mTvPark = null;
    target.mealPeople = null;
    target.llTicketRoot = null;
    target.tvOpenPhone = null;
    target.imgTuoloSwitch = null;
    target.mRvTag = null;

    // Each anonymous listener captured the final target parameter, so a view that kept its
    // listener would keep the activity reachable. Clearing the listener breaks that link before
    // the view field itself is dropped.
    view2131298714.setOnClickListener(null);
    view2131298714 = null;
    view2131298780.setOnClickListener(null);
    view2131298780 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298716.setOnClickListener(null);
    view2131298716 = null;
    view2131298664.setOnClickListener(null);
    view2131298664 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131298583.setOnClickListener(null);
    view2131298583 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
