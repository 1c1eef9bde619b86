/*
 * Keeps the login-password view from its constructor and builds a PasswordModel2 from
 * app-component services when asked.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChangePwdContract;
import com.dalsalor.guardian.mvp.model.PasswordModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ChangeLoginPwdActivity its view and a new model.
 */
public class ChangePwdModule {
  private final ChangePwdContract.ChangePwdView view;

  public ChangePwdModule(ChangePwdContract.ChangePwdView view) {
    this.view = view;
  }

  public ChangePwdContract.ChangePwdView provideView() {
    return view;
  }

  /**
   * Each call constructs a new model from repositoryManager, gson and application. The component
   * is not retained afterwards.
   */
  public PasswordModel2 provideModel(AppComponent appComponent) {
    return new PasswordModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
