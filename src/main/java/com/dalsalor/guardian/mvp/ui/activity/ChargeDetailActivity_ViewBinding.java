/*
 * Connects ChargeDetailActivity to its layout. The constructor looks up each view by id in source
 * and stores it in the matching activity field. Clicks on twelve of those views go to the
 * activity's single onViewClicked(View). unbind reverses this: it clears the activity's fields and
 * detaches the twelve listeners, and it may run only once. Every id used must exist in the layout
 * the activity inflates, or construction fails.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private ChargeDetailActivity target;

  /**
   * Each View field here keeps one clickable view so unbind can remove its listener. The
   * activity's own field for the same view is cleared separately.
   */
  private View viewTopBackBtn;

  private View viewRlPtb;

  private View viewRlWx;

  private View viewRlZfb;

  private View viewBtnPay;

  private View viewRightTitle;

  private View viewHelpLayout;

  private View viewReadLayout;

  private View viewEditSearch;

  private View viewQuestion;

  private View viewServiceImg;

  private View viewReadLayout2;

  /**
   * Must run on the main thread. An id that is absent or has the wrong type throws
   * IllegalStateException, and the quoted text, such as "field 'mTitle'", is what that message
   * names.
   */
  @UiThread
  public ChargeDetailActivity_ViewBinding(final ChargeDetailActivity target, View source) {
    this.target = target;

    // Scratch reference: each clickable view is found once here, then cast into the activity field
    // and kept in its own View field.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // Clickable views use findRequiredView plus castView, because the listener is set on the plain
    // View that this step returns.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a fast
    // double tap reaches onViewClicked once. The listener holds the final target parameter, not
    // this.target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so onViewClicked has to switch on v.getId() to
        // tell the twelve views apart.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.mIvPtb = Utils.findRequiredViewAsType(source, R.id.iv_ptb, "field 'mIvPtb'", ImageView.class);
    target.mIvPtbCheck = Utils.findRequiredViewAsType(source, R.id.iv_ptb_check, "field 'mIvPtbCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ptb, "field 'mRlPtb' and method 'onViewClicked'");
    target.mRlPtb = Utils.castView(view, R.id.rl_ptb, "field 'mRlPtb'", RelativeLayout.class);
    viewRlPtb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wx row binds its check image and the row itself, with no icon field like the ptb and zfb
    // rows have.
    target.mivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'mivWxCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlwx' and method 'onViewClicked'");
    target.mRlwx = Utils.castView(view, R.id.rl_wx, "field 'mRlwx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    target.mIvZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'mIvZfbCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onViewClicked'");
    target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    viewRlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_pay is bound as a TextView; if the view at this id is not a TextView or a subclass of
    // it, castView throws.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input fields only get references here; the activity reads their text itself.
    target.mEtPayAccount = Utils.findRequiredViewAsType(source, R.id.et_pay_account, "field 'mEtPayAccount'", EditText.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtSecretPassword = Utils.findRequiredViewAsType(source, R.id.et_secret_password, "field 'mEtSecretPassword'", EditText.class);
    // Bound as the support-library RecyclerView, so the layout must use that class at
    // rcv_recent_game.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_recent_game, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtPayTDPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_td_password, "field 'mEtPayTDPassword'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mEtTdServer = Utils.findRequiredViewAsType(source, R.id.et_td_server, "field 'mEtTdServer'", EditText.class);
    target.mEtTdRolename = Utils.findRequiredViewAsType(source, R.id.et_td_rolename, "field 'mEtTdRolename'", EditText.class);
    target.mEtTdUserremark = Utils.findRequiredViewAsType(source, R.id.et_td_userremark, "field 'mEtTdUserremark'", EditText.class);
    target.mEtTdQQ = Utils.findRequiredViewAsType(source, R.id.et_td_qq, "field 'mEtTdQQ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_right_title, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.layout_right_title, "field 'mRightLayout'", LinearLayout.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlShowDiscount = Utils.findRequiredViewAsType(source, R.id.rl_show_discount, "field 'mRlShowDiscount'", RelativeLayout.class);
    target.mtvRefillDiscount = Utils.findRequiredViewAsType(source, R.id.tv_refill_discount, "field 'mtvRefillDiscount'", TextView.class);
    target.mtvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'mtvFirstDiscount'", TextView.class);
    target.mrlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mrlTips'", RelativeLayout.class);
    target.mTvPlatformTips = Utils.findRequiredViewAsType(source, R.id.tv_platform_tips, "field 'mTvPlatformTips'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.charge_content_layout, "field 'mContentLayout'", LinearLayout.class);
    // AutoLinearLayout and AutoRelativeLayout come from the autolayout library. The layout must
    // declare these classes, or subclasses, at these ids for the casts to succeed.
    target.mGameEdLayout = Utils.findRequiredViewAsType(source, R.id.game_ed_layout, "field 'mGameEdLayout'", AutoLinearLayout.class);
    target.mStockTv = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mStockTv'", TextView.class);
    // mHelpLayout, mReadLayout and mReadLayout2 are clickable containers, so a tap inside them
    // that no child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.recharge_help_layout, "field 'mHelpLayout' and method 'onViewClicked'");
    target.mHelpLayout = Utils.castView(view, R.id.recharge_help_layout, "field 'mHelpLayout'", AutoRelativeLayout.class);
    viewHelpLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_read_layout, "field 'mReadLayout' and method 'onViewClicked'");
    target.mReadLayout = Utils.castView(view, R.id.recharge_read_layout, "field 'mReadLayout'", AutoRelativeLayout.class);
    viewReadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGameNameLayout = Utils.findRequiredViewAsType(source, R.id.recharge_game_name_layout, "field 'mGameNameLayout'", AutoRelativeLayout.class);
    target.mGameNameEd = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mGameNameEd'", EditText.class);
    // RoundImageView is this app's own widget, and the cast needs the layout to use it at
    // iv_platform_icon.
    target.mPlatformIconImg = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'mPlatformIconImg'", RoundImageView.class);
    target.mPlatfromNameTv = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mPlatfromNameTv'", TextView.class);
    // An ImageView wired as a button, like top_back_btn and recharge_service_img.
    view = Utils.findRequiredView(source, R.id.btn_edit_search, "field 'mSearchImg' and method 'onViewClicked'");
    target.mSearchImg = Utils.castView(view, R.id.btn_edit_search, "field 'mSearchImg'", ImageView.class);
    viewEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPlatfromTipeTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_platfrom_tipe, "field 'mPlatfromTipeTv'", TextView.class);
    target.mEconomizeTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_economize, "field 'mEconomizeTv'", TextView.class);
    // A TextView that receives clicks; setOnClickListener also marks the view clickable.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mQuestionTv' and method 'onViewClicked'");
    target.mQuestionTv = Utils.castView(view, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_service_img, "field 'mServiceImg' and method 'onViewClicked'");
    target.mServiceImg = Utils.castView(view, R.id.recharge_service_img, "field 'mServiceImg'", ImageView.class);
    viewServiceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The goods inputs match the game inputs above (server, role name, remark, QQ) and add a
    // number field. Both groups are bound every time.
    target.mGoodsGameEd = Utils.findRequiredViewAsType(source, R.id.et_goods_game, "field 'mGoodsGameEd'", EditText.class);
    target.mGoodsNameEd = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mGoodsNameEd'", EditText.class);
    target.mGoodsEdLayout = Utils.findRequiredViewAsType(source, R.id.goods_ed_layout, "field 'mGoodsEdLayout'", AutoLinearLayout.class);
    target.mGoodsServiceEd = Utils.findRequiredViewAsType(source, R.id.et_goods_service, "field 'mGoodsServiceEd'", EditText.class);
    target.mGoodsRoleNameEd = Utils.findRequiredViewAsType(source, R.id.et_goods_rolename, "field 'mGoodsRoleNameEd'", EditText.class);
    target.mGoodsReamrkEd = Utils.findRequiredViewAsType(source, R.id.et_goods_remark, "field 'mGoodsReamrkEd'", EditText.class);
    target.mGoodsQQEd = Utils.findRequiredViewAsType(source, R.id.et_goods_qq, "field 'mGoodsQQEd'", EditText.class);
    target.mGoodsNumberEd = Utils.findRequiredViewAsType(source, R.id.et_goods_number, "field 'mGoodsNumberEd'", EditText.class);
    // The last clickable view; its View field is the twelfth one that unbind detaches.
    view = Utils.findRequiredView(source, R.id.recharge_read_layout2, "field 'mReadLayout2' and method 'onViewClicked'");
    target.mReadLayout2 = Utils.castView(view, R.id.recharge_read_layout2, "field 'mReadLayout2'", AutoRelativeLayout.class);
    viewReadLayout2 = view;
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
    // Copied to a local before this.target is nulled, so the rest of the method can still reach
    // the activity.
    ChargeDetailActivity target = this.target;
    // A second unbind throws here instead of running on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulls every bound field, clickable or not, so the activity stops holding views from its old
    // layout. Activity code that reads these fields after unbind gets null.
    target.mTitle = null;
    target.mBack = null;
    target.mIvPtb = null;
    target.mIvPtbCheck = null;
    target.mRlPtb = null;
    target.mivWxCheck = null;
    target.mRlwx = null;
    target.mIvZfb = null;
    target.mIvZfbCheck = null;
    target.mRlZfb = null;
    target.mBtnPay = null;
    target.mEtPayAccount = null;
    target.mRlDiscount = null;
    target.mTvFirst = null;
    target.mTvAmount = null;
    target.mEtAmount = null;
    target.mEtSecretPassword = null;
    target.mRecyclerView = null;
    target.mEtPayTDPassword = null;
    target.mTvAccount = null;
    target.mEtTdServer = null;
    target.mEtTdRolename = null;
    target.mEtTdUserremark = null;
    target.mEtTdQQ = null;
    target.mRightLayout = null;
    target.mRlShowDiscount = null;
    target.mtvRefillDiscount = null;
    target.mtvFirstDiscount = null;
    target.mrlTips = null;
    target.mTvPlatformTips = null;
    target.mContentLayout = null;
    target.mGameEdLayout = null;
    target.mStockTv = null;
    target.mHelpLayout = null;
    target.mReadLayout = null;
    target.mGameNameLayout = null;
    target.mGameNameEd = null;
    target.mPlatformIconImg = null;
    target.mPlatfromNameTv = null;
    target.mSearchImg = null;
    target.mPlatfromTipeTv = null;
    target.mEconomizeTv = null;
    target.mQuestionTv = null;
    target.mServiceImg = null;
    target.mGoodsGameEd = null;
    target.mGoodsNameEd = null;
    target.mGoodsEdLayout = null;
    target.mGoodsServiceEd = null;
    target.mGoodsRoleNameEd = null;
    target.mGoodsReamrkEd = null;
    target.mGoodsQQEd = null;
    target.mGoodsNumberEd = null;
    target.mReadLayout2 = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable. Each View field is then nulled so the binding holds no views.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewRlPtb.setOnClickListener(null);
    viewRlPtb = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewHelpLayout.setOnClickListener(null);
    viewHelpLayout = null;
    viewReadLayout.setOnClickListener(null);
    viewReadLayout = null;
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewServiceImg.setOnClickListener(null);
    viewServiceImg = null;
    // Must stay in step with the constructor: a clickable view added there needs its own View
    // field and a matching pair of lines here, or its listener outlives the binding.
    viewReadLayout2.setOnClickListener(null);
    viewReadLayout2 = null;
  }
}
