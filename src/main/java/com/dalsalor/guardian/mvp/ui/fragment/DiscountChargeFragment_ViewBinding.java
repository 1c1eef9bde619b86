/*
 * Binds the twelve annotated views of DiscountChargeFragment and releases them. The constructor
 * looks each id up in the inflated layout and assigns it to the matching field, failing if a view
 * is missing or has the wrong type. unbind nulls those fields and the target.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class DiscountChargeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DiscountChargeFragment target;

  @UiThread
  public DiscountChargeFragment_ViewBinding(DiscountChargeFragment target, View source) {
    this.target = target;

    target.mEtPayAccount = Utils.findRequiredViewAsType(source, R.id.et_pay_account, "field 'mEtPayAccount'", EditText.class);
    target.mRlShowDiscount = Utils.findRequiredViewAsType(source, R.id.rl_show_discount, "field 'mRlShowDiscount'", RelativeLayout.class);
    target.mtvRefillDiscount = Utils.findRequiredViewAsType(source, R.id.tv_refill_discount, "field 'mtvRefillDiscount'", TextView.class);
    target.mtvFirstDiscount = Utils.findRequiredViewAsType(source, R.id.tv_first_discount, "field 'mtvFirstDiscount'", TextView.class);
    target.mrlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mrlTips'", RelativeLayout.class);
    target.mTvPlatformTips = Utils.findRequiredViewAsType(source, R.id.tv_platform_tips, "field 'mTvPlatformTips'", TextView.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mStockTv = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mStockTv'", TextView.class);
    target.mEconomizeTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_economize, "field 'mEconomizeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountChargeFragment target = this.target;
    // A second call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, so fragment code that runs later must check
    // them for null.
    target.mEtPayAccount = null;
    target.mRlShowDiscount = null;
    target.mtvRefillDiscount = null;
    target.mtvFirstDiscount = null;
    target.mrlTips = null;
    target.mTvPlatformTips = null;
    target.mRlDiscount = null;
    target.mTvFirst = null;
    target.mTvAmount = null;
    target.mEtAmount = null;
    target.mStockTv = null;
    target.mEconomizeTv = null;
  }
}
