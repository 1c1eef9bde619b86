/*
 * Stores the pay-password view and creates a PaypwdModel2 from the app component's repository
 * manager, gson and application on each request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.paypwd.ChangePayPwdView;
import com.dalsalor.guardian.mvp.model.PaypwdModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ChangePayPwdActivity its view and a new model.
 */
public class ChangePayPwdModule {
  private final ChangePayPwdView view;

  public ChangePayPwdModule(ChangePayPwdView view) {
    this.view = view;
  }

  public ChangePayPwdView provideView() {
    return view;
  }

  /**
   * The result is not cached, so every call yields a distinct model.
   */
  public PaypwdModel2 provideModel(AppComponent appComponent) {
    return new PaypwdModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
