/*
 * Holds one EnsureOrderContract.EnsureOrderView and produces ActivityModel instances wired to the
 * application's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EnsureOrderContract;
import com.dalsalor.guardian.mvp.model.ActivityModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of EnsureOrderActivity its view and a new model.
 */
public class EnsureOrderModule {
  /**
   * Final, so the view cannot be replaced after construction; a different view needs a new module.
   */
  private final EnsureOrderContract.EnsureOrderView view;

  public EnsureOrderModule(EnsureOrderContract.EnsureOrderView view) {
    this.view = view;
  }

  public EnsureOrderContract.EnsureOrderView provideView() {
    return view;
  }

  public ActivityModel provideModel(AppComponent appComponent) {
    return new ActivityModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
