/*
 * Keeps one ProfitContract.View and builds ProfitModel objects from AppComponent services when
 * asked.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProfitContract;
import com.dalsalor.guardian.mvp.model.ProfitModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ShareProfitActivity its view and a new model.
 */
public class ProfitModule {
  private final ProfitContract.View view;

  public ProfitModule(ProfitContract.View view) {
    this.view = view;
  }

  /**
   * Hands back the constructor argument itself on every call.
   */
  public ProfitContract.View provideView() {
    return view;
  }

  public ProfitModel provideModel(AppComponent appComponent) {
    // New ProfitModel per call.
    return new ProfitModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
