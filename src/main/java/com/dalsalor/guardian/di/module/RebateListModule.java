/*
 * Keeps a RebateContract.View2 set by the constructor and builds RebateModel instances from
 * AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RebateContract;
import com.dalsalor.guardian.mvp.model.RebateModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of RebateListActivity its view and a new model.
 */
public class RebateListModule {
  private final RebateContract.View2 view;

  public RebateListModule(RebateContract.View2 view) {
    this.view = view;
  }

  /**
   * Returns the same reference given at construction, never a new view.
   */
  public RebateContract.View2 provideView() {
    return view;
  }

  public RebateModel provideModel(AppComponent appComponent) {
    // One new RebateModel per call.
    return new RebateModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
