/*
 * Connects the fields and click handlers of GameInfoActivity to the views in an inflated layout.
 * The constructor looks up each view by id in source and casts it to its field's type. Six of
 * those views also get a debouncing click listener that forwards to target.onViewClicked.
 * References to those six views are kept so that unbind can clear the activity's fields and detach
 * every listener. unbind works once per binding; a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.ObservableScrollView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GameInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how unbind detects a repeated call.
   */
  private GameInfoActivity target;

  /**
   * These six fields hold the clickable views so that unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View topBackBtnView;

  private View rightTitleView;

  private View concernView;

  private View chargeTestView;

  private View serviceView;

  private View gameActivityView;

  /**
   * Runs on the UI thread. A required view missing from source stops the binding with an
   * exception, and the quoted description string names the field in that error message.
   */
  @UiThread
  public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
    this.target = target;

    // The variable is reused for each clickable view: it is looked up untyped, cast into the
    // field, stored for unbind, and then given its listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    topBackBtnView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive in quick succession,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right title text follows the same lookup, cast, store and listen steps as the back
    // button.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitleTv' and method 'onViewClicked'");
    target.mRightTitleTv = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitleTv'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound by lookup and typed cast only and have no click handling; a wrong view
    // type in the layout fails the binding here.
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mBtnDownload'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    target.mTvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'mTvGameSize'", TextView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", RoundImageView.class);
    target.mImgGameBlur = Utils.findRequiredViewAsType(source, R.id.img_game_blur, "field 'mImgGameBlur'", ImageView.class);
    target.mTvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_material, "field 'mTvGameVersion'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mProfit'", TextView.class);
    target.mDiscountLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mDiscountLayout'", RelativeLayout.class);
    target.mDiscountTv2 = Utils.findRequiredViewAsType(source, R.id.tv_gameinfo_discount2, "field 'mDiscountTv2'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ObservableScrollView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopLayout'", Toolbar.class);
    // The concern image, charge-test text, service image and activity text each forward clicks to
    // the same onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_concern, "field 'mConcernImg' and method 'onViewClicked'");
    target.mConcernImg = Utils.castView(view, R.id.img_concern, "field 'mConcernImg'", ImageView.class);
    concernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_charge_test, "field 'mTvCharge' and method 'onViewClicked'");
    target.mTvCharge = Utils.castView(view, R.id.tv_game_charge_test, "field 'mTvCharge'", TextView.class);
    chargeTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gameinfo_service, "field 'mServiceImg' and method 'onViewClicked'");
    target.mServiceImg = Utils.castView(view, R.id.img_gameinfo_service, "field 'mServiceImg'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reward views are bound without listeners, placed between the service and activity click
    // bindings.
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_game_reward, "field 'mRewardLayout'", AutoRelativeLayout.class);
    target.mRewardTv = Utils.findRequiredViewAsType(source, R.id.tv_game_reward_values, "field 'mRewardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_game_activity, "field 'mActivityTv' and method 'onViewClicked'");
    target.mActivityTv = Utils.castView(view, R.id.tv_game_activity, "field 'mActivityTv'", TextView.class);
    gameActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab, app bar, header, collapsing toolbar and frame layout fields are plain typed lookups
    // with no listeners.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_comment_title, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_gameinfo, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.layout_gameinfo_header, "field 'mHeaderLayout'", AutoRelativeLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mInfoLayout'", AutoRelativeLayout.class);
    target.mModuleLayout = Utils.findRequiredViewAsType(source, R.id.layout_gameinfo_model, "field 'mModuleLayout'", AutoLinearLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_game_info, "field 'mToolBar'", CollapsingToolbarLayout.class);
    // The six frame layouts each bind to their own numbered container id.
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo1, "field 'frameLayout1'", FrameLayout.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo2, "field 'frameLayout2'", FrameLayout.class);
    target.frameLayout3 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo3, "field 'frameLayout3'", FrameLayout.class);
    target.frameLayout4 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo4, "field 'frameLayout4'", FrameLayout.class);
    target.frameLayout5 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo5, "field 'frameLayout5'", FrameLayout.class);
    target.frameLayout6 = Utils.findRequiredViewAsType(source, R.id.flayout_gameinfo6, "field 'frameLayout6'", FrameLayout.class);
    target.mDecInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_gameinfo_dec, "field 'mDecInfoTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it; it clears the target's bound fields and detaches
   * every listener set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly failed unbind cannot be repeated.
    this.target = null;

    // Nulling each field lets the activity drop its references to the views once it is unbound.
    target.mTitle = null;
    target.mBack = null;
    target.mRightTitleTv = null;
    target.mBtnDownload = null;
    target.mTvGameName = null;
    target.mTvGameType = null;
    target.mTvGameSize = null;
    target.mIvGameIcon = null;
    target.mImgGameBlur = null;
    target.mTvGameVersion = null;
    target.mProfit = null;
    target.mDiscountLayout = null;
    target.mDiscountTv2 = null;
    target.mScrollview = null;
    target.mTopLayout = null;
    target.mConcernImg = null;
    target.mTvCharge = null;
    target.mServiceImg = null;
    target.mRewardLayout = null;
    target.mRewardTv = null;
    target.mActivityTv = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mHeaderLayout = null;
    target.mInfoLayout = null;
    target.mModuleLayout = null;
    target.mToolBar = null;
    target.frameLayout1 = null;
    target.frameLayout2 = null;
    target.frameLayout3 = null;
    target.frameLayout4 = null;
    target.frameLayout5 = null;
    target.frameLayout6 = null;
    target.mDecInfoTv = null;

    // Removing each listener breaks the link from the view back to the target, and the stored view
    // reference is then dropped.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    concernView.setOnClickListener(null);
    concernView = null;
    chargeTestView.setOnClickListener(null);
    chargeTestView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    gameActivityView.setOnClickListener(null);
    gameActivityView = null;
  }
}
