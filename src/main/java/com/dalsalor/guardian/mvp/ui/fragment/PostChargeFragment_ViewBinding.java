/*
 * Connects PostChargeFragment's view fields to the views in its layout and later releases them.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * drops the fragment reference and sets all seventeen fields to null; the fragment calls it from
 * onDestroyView.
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

/**
 * Holds the fragment only between binding and unbinding, and a null target marks the bindings as
 * released.
 */
public class PostChargeFragment_ViewBinding implements Unbinder {
  private PostChargeFragment target;

  @UiThread
  public PostChargeFragment_ViewBinding(PostChargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or its
    // view has another type, so a layout that no longer matches these fields fails at bind time.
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
    target.mEtPayTDPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_td_password, "field 'mEtPayTDPassword'", EditText.class);
    target.mEtTdServer = Utils.findRequiredViewAsType(source, R.id.et_td_server, "field 'mEtTdServer'", EditText.class);
    target.mEtTdRolename = Utils.findRequiredViewAsType(source, R.id.et_td_rolename, "field 'mEtTdRolename'", EditText.class);
    target.mEtTdUserremark = Utils.findRequiredViewAsType(source, R.id.et_td_userremark, "field 'mEtTdUserremark'", EditText.class);
    target.mEtTdQQ = Utils.findRequiredViewAsType(source, R.id.et_td_qq, "field 'mEtTdQQ'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostChargeFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, and the fragment must not touch these
    // views after onDestroyView.
    this.target = null;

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
    target.mEtPayTDPassword = null;
    target.mEtTdServer = null;
    target.mEtTdRolename = null;
    target.mEtTdUserremark = null;
    target.mEtTdQQ = null;
  }
}
