/*
 * Holds a RebateView and supplies RebateModel2 objects built from the shared AppComponent's
 * repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.rebate.RebateView;
import com.dalsalor.guardian.mvp.model.RebateModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of CommitRebateActivity its view and a new model.
 */
public class RebateModule {
  private final RebateView view;

  public RebateModule(RebateView view) {
    this.view = view;
  }

  public RebateView provideView() {
    return view;
  }

  public RebateModel2 provideModel(AppComponent appComponent) {
    // No instance is kept; every call builds another RebateModel2.
    return new RebateModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
