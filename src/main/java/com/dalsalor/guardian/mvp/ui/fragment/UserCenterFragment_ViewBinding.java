/*
 * Wires the views of a user-center layout to a UserCenterFragment and later tears that wiring
 * down. The constructor finds each view by id under the given root and stores it on the fragment.
 * Sixteen of those views also get a debouncing click listener that forwards to the fragment's
 * single onViewClicked(View). The private fields keep those sixteen views so that unbind can
 * detach their listeners after clearing the fragment's fields. The binding is one-shot: a second
 * unbind throws.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. It is set in the constructor and nulled by unbind, which
   * uses the null value to detect a repeated call.
   */
  private UserCenterFragment target;

  /**
   * This field and the fifteen below hold the views that get click listeners, including the two
   * withdrawal views that have no fragment field, so unbind can remove exactly those listeners.
   */
  private View viewUserUsernameTv;

  private View viewUserIconImg;

  private View viewUserMessageLay;

  private View viewUserRechargeLay;

  private View viewUserDownloadLay;

  private View viewUserServiceLay;

  private View viewUserCommentLay;

  private View viewUserQuestionLay;

  private View viewUserAccountLay;

  private View viewUserGiftLay;

  private View viewUserShareLay;

  private View viewUserGradeTv;

  private View viewUserRecordLay;

  private View viewUserFriendsLay;

  private View viewWithdrawalsBtn;

  private View viewUserWithdrawalsTv;

  /**
   * This constructor reads and changes views, so it is meant for the main thread. An id missing
   * from source, or a view of the wrong class, makes the lookup throw before the later views are
   * bound. The quoted descriptions only name the field or method in that error text.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // This variable is reused as scratch for each lookup; the view it holds is cast into a
    // fragment field and also kept in a private field.
    View view;
    view = Utils.findRequiredView(source, R.id.user_username_tv, "field 'mUserTvLoginTitle' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws on a mismatch, so changing the
    // widget in the layout means changing the field type here as well.
    target.mUserTvLoginTitle = Utils.castView(view, R.id.user_username_tv, "field 'mUserTvLoginTitle'", TextView.class);
    viewUserUsernameTv = view;
    // Every listener here calls the same onViewClicked, so the fragment has to tell sources apart
    // from v, for example by its id. DebouncingOnClickListener drops a click that arrives too soon
    // after the previous one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'mUserIconImg' and method 'onViewClicked'");
    // This view is cast to the app's own IdentityImageView, so the layout must use that widget for
    // this id.
    target.mUserIconImg = Utils.castView(view, R.id.user_icon_img, "field 'mUserIconImg'", IdentityImageView.class);
    viewUserIconImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message_lay, "field 'mMessagelayout' and method 'onViewClicked'");
    target.mMessagelayout = Utils.castView(view, R.id.user_message_lay, "field 'mMessagelayout'", RelativeLayout.class);
    viewUserMessageLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_recharge_lay, "field 'mRechargelayout' and method 'onViewClicked'");
    // Several containers are cast to AutoLinearLayout; a plain LinearLayout at this id would fail
    // the cast.
    target.mRechargelayout = Utils.castView(view, R.id.user_recharge_lay, "field 'mRechargelayout'", AutoLinearLayout.class);
    viewUserRechargeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_download_lay, "field 'mDownloadlay' and method 'onViewClicked'");
    target.mDownloadlay = Utils.castView(view, R.id.user_download_lay, "field 'mDownloadlay'", RelativeLayout.class);
    viewUserDownloadLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service_lay, "field 'mServicelayout' and method 'onViewClicked'");
    target.mServicelayout = Utils.castView(view, R.id.user_service_lay, "field 'mServicelayout'", AutoLinearLayout.class);
    viewUserServiceLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is display-only: findRequiredViewAsType does the lookup and the cast in one step,
    // no listener is added, and so no private field keeps it.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_balance_tv, "field 'mBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_comment_lay, "field 'mCommentLayout' and method 'onViewClicked'");
    // Unlike the AutoLinearLayout containers around it, this one is cast to plain LinearLayout;
    // each cast type must match its own layout entry.
    target.mCommentLayout = Utils.castView(view, R.id.user_comment_lay, "field 'mCommentLayout'", LinearLayout.class);
    viewUserCommentLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_question_lay, "field 'mQuestionLayout' and method 'onViewClicked'");
    target.mQuestionLayout = Utils.castView(view, R.id.user_question_lay, "field 'mQuestionLayout'", AutoLinearLayout.class);
    viewUserQuestionLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_lay, "field 'mUserAccountLay' and method 'onViewClicked'");
    target.mUserAccountLay = Utils.castView(view, R.id.user_account_lay, "field 'mUserAccountLay'", LinearLayout.class);
    viewUserAccountLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_gift_lay, "field 'mGiftLayout' and method 'onViewClicked'");
    target.mGiftLayout = Utils.castView(view, R.id.user_gift_lay, "field 'mGiftLayout'", LinearLayout.class);
    viewUserGiftLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_share_lay, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = Utils.castView(view, R.id.user_share_lay, "field 'mShareLayout'", AutoLinearLayout.class);
    viewUserShareLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_grade_tv, "field 'mGradeTv' and method 'onViewClicked'");
    target.mGradeTv = Utils.castView(view, R.id.user_grade_tv, "field 'mGradeTv'", TextView.class);
    viewUserGradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an untyped View with no listener, so any widget class may sit at message_point.
    target.mMessagePoint = Utils.findRequiredView(source, R.id.message_point, "field 'mMessagePoint'");
    view = Utils.findRequiredView(source, R.id.user_record_lay, "field 'mRecordLayout' and method 'onViewClicked'");
    target.mRecordLayout = Utils.castView(view, R.id.user_record_lay, "field 'mRecordLayout'", AutoLinearLayout.class);
    viewUserRecordLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_friends_lay, "field 'mFriendsLayout' and method 'onViewClicked'");
    target.mFriendsLayout = Utils.castView(view, R.id.user_friends_lay, "field 'mFriendsLayout'", AutoLinearLayout.class);
    viewUserFriendsLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Another display-only text view, bound the same way as mBalanceTv.
    target.mTextViewYue = Utils.findRequiredViewAsType(source, R.id.tv_app_yue, "field 'mTextViewYue'", TextView.class);
    // This view is only a click target: its description names just the method, and the fragment
    // gets no field, so only viewWithdrawalsBtn refers to it.
    view = Utils.findRequiredView(source, R.id.withdrawals_btn, "method 'onViewClicked'");
    viewWithdrawalsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as withdrawals_btn; both withdrawal views share the one click handler with
    // every other view.
    view = Utils.findRequiredView(source, R.id.user_withdrawals_tv, "method 'onViewClicked'");
    viewUserWithdrawalsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // Reading and nulling target before any other step makes a second call throw here, instead of
    // failing later on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor put on the fragment, including the three
    // display-only ones.
    target.mUserTvLoginTitle = null;
    target.mUserIconImg = null;
    target.mMessagelayout = null;
    target.mRechargelayout = null;
    target.mDownloadlay = null;
    target.mServicelayout = null;
    target.mBalanceTv = null;
    target.mCommentLayout = null;
    target.mQuestionLayout = null;
    target.mUserAccountLay = null;
    target.mGiftLayout = null;
    target.mShareLayout = null;
    target.mGradeTv = null;
    target.mMessagePoint = null;
    target.mRecordLayout = null;
    target.mFriendsLayout = null;
    target.mTextViewYue = null;

    // Each listener is removed before its field is cleared. The listener holds the fragment, so
    // leaving it in place would keep the fragment reachable from a view that outlives it.
    viewUserUsernameTv.setOnClickListener(null);
    viewUserUsernameTv = null;
    viewUserIconImg.setOnClickListener(null);
    viewUserIconImg = null;
    viewUserMessageLay.setOnClickListener(null);
    viewUserMessageLay = null;
    viewUserRechargeLay.setOnClickListener(null);
    viewUserRechargeLay = null;
    viewUserDownloadLay.setOnClickListener(null);
    viewUserDownloadLay = null;
    viewUserServiceLay.setOnClickListener(null);
    viewUserServiceLay = null;
    viewUserCommentLay.setOnClickListener(null);
    viewUserCommentLay = null;
    viewUserQuestionLay.setOnClickListener(null);
    viewUserQuestionLay = null;
    viewUserAccountLay.setOnClickListener(null);
    viewUserAccountLay = null;
    viewUserGiftLay.setOnClickListener(null);
    viewUserGiftLay = null;
    viewUserShareLay.setOnClickListener(null);
    viewUserShareLay = null;
    viewUserGradeTv.setOnClickListener(null);
    viewUserGradeTv = null;
    viewUserRecordLay.setOnClickListener(null);
    viewUserRecordLay = null;
    viewUserFriendsLay.setOnClickListener(null);
    viewUserFriendsLay = null;
    viewWithdrawalsBtn.setOnClickListener(null);
    viewWithdrawalsBtn = null;
    viewUserWithdrawalsTv.setOnClickListener(null);
    viewUserWithdrawalsTv = null;
  }
}
