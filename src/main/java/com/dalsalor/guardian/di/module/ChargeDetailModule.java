/*
 * Stores the charge detail view given at construction. On request it builds a ChargeDetailModel
 * from the app component's repository manager, gson and application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.ChargeDetailModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ChargeDetailActivity and ChargeDetailReWriteActivity its view and a new
 * model.
 */
public class ChargeDetailModule {
  private final ChargeDetailContract.ChargeDetailView view;

  public ChargeDetailModule(ChargeDetailContract.ChargeDetailView view) {
    this.view = view;
  }

  public ChargeDetailContract.ChargeDetailView provideView() {
    return view;
  }

  /**
   * A new model is created on every call. Each presenter that asks therefore gets its own
   * instance.
   */
  public ChargeDetailModel provideModel(AppComponent appComponent) {
    return new ChargeDetailModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
