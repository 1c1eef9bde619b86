/*
 * Keeps a SubmitContract.SubmitView and returns it from provideView. provideModel builds a new
 * VipErrorModel on each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.VipErrorModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of VipErrorActivity its view and a new model.
 */
public class VipErrorModule {
  private final SubmitContract.SubmitView view;

  public VipErrorModule(SubmitContract.SubmitView view) {
    this.view = view;
  }

  public SubmitContract.SubmitView provideView() {
    return view;
  }

  /**
   * Only the repository manager is passed; the AppComponent's Gson and application do not reach
   * this model.
   */
  public VipErrorModel provideModel(AppComponent appComponent) {
    return new VipErrorModel(appComponent.repositoryManager());
  }
}
