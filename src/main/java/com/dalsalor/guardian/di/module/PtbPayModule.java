/*
 * Holds a WechatBindContract.View2 and supplies RechargeModel instances built from the shared
 * AppComponent.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WechatBindContract;
import com.dalsalor.guardian.mvp.model.RechargeModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of PtbPayActivity its view and a new model.
 */
public class PtbPayModule {
  /**
   * Final, so the module stays bound to this view after construction.
   */
  private final WechatBindContract.View2 view;

  public PtbPayModule(WechatBindContract.View2 view) {
    this.view = view;
  }

  public WechatBindContract.View2 provideView() {
    return view;
  }

  public RechargeModel provideModel(AppComponent appComponent) {
    // Constructs a fresh RechargeModel on each call.
    return new RechargeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
