/*
 * Keeps a ChangePayPwdContract.View and supplies PaypwdModel instances built from AppComponent
 * services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.dalsalor.guardian.mvp.model.PaypwdModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of SetPayPwdActivity its view and a new model.
 */
public class SetPayPwdModule {
  /**
   * Bound once in the constructor and never replaced.
   */
  private final ChangePayPwdContract.View view;

  public SetPayPwdModule(ChangePayPwdContract.View view) {
    this.view = view;
  }

  public ChangePayPwdContract.View provideView() {
    return view;
  }

  public PaypwdModel provideModel(AppComponent appComponent) {
    // Builds a new PaypwdModel on every call, without reading the stored view.
    return new PaypwdModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
