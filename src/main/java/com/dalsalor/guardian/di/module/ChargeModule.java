package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.charge.ChargeView;
import com.dalsalor.guardian.mvp.model.ChargeModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of DiscountChargeFragment and GoodsChargeFragment and PostChargeFragment its
 * view and a new model.
 */
public class ChargeModule {
  private final ChargeView view;

  public ChargeModule(ChargeView view) {
    this.view = view;
  }

  public ChargeView provideView() {
    return view;
  }

  public ChargeModel provideModel(AppComponent appComponent) {
    return new ChargeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
