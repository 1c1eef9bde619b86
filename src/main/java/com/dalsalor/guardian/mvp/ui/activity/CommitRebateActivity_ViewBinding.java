/*
 * Connects CommitRebateActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id in the source view, casts it and stores it in the matching
 * activity field. The four clickable views also get a listener that forwards to onViewClicked.
 * unbind later clears every field and listener, and it may run only once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class CommitRebateActivity_ViewBinding implements Unbinder {
  private CommitRebateActivity target;

  private View backBtnView;

  private View rightTitleView;

  private View updateBtnView;

  private View commitBtnView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * and the message quoted in each call names the field involved.
   */
  @UiThread
  public CommitRebateActivity_ViewBinding(final CommitRebateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.top_back_btn, "field 'mBackImg'", ImageView.class);
    backBtnView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive right after one it has
    // just handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitleTv' and method 'onViewClicked'");
    target.mRightTitleTv = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitleTv'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGameNameTv = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameTv'", TextView.class);
    target.mPlatformImg = Utils.findRequiredViewAsType(source, R.id.img_game_platform, "field 'mPlatformImg'", RoundImageView.class);
    target.mPlatfromTv = Utils.findRequiredViewAsType(source, R.id.tv_game_platform, "field 'mPlatfromTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_platform_update, "field 'mUpdateBtn' and method 'onViewClicked'");
    target.mUpdateBtn = Utils.castView(view, R.id.btn_platform_update, "field 'mUpdateBtn'", TextView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAccountEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_account, "field 'mAccountEd'", EditText.class);
    target.mRoleEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_role, "field 'mRoleEd'", EditText.class);
    target.mServiceEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_service, "field 'mServiceEd'", EditText.class);
    target.mMoneyEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_money, "field 'mMoneyEd'", EditText.class);
    target.mRemarkEd = Utils.findRequiredViewAsType(source, R.id.et_rebate_remark, "field 'mRemarkEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_rebate_commit, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.btn_rebate_commit, "field 'mCommitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRebateTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_rebate_tips, "field 'mRebateTipsTv'", TextView.class);
  }

  /**
   * Nulls the activity's view fields and detaches the four listeners, so neither the views nor the
   * activity keep the other reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommitRebateActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBackImg = null;
    target.mRightTitleTv = null;
    target.mGameNameTv = null;
    target.mPlatformImg = null;
    target.mPlatfromTv = null;
    target.mUpdateBtn = null;
    target.mAccountEd = null;
    target.mRoleEd = null;
    target.mServiceEd = null;
    target.mMoneyEd = null;
    target.mRemarkEd = null;
    target.mCommitBtn = null;
    target.mRebateTipsTv = null;

    // The listener is removed before the saved View is dropped, since the listener's closure still
    // references the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
