/*
 * Provides the ForgetPwdContract.ForgetPwdView given to its constructor and builds PasswordModel
 * instances from the AppComponent's services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ForgetPwdContract;
import com.dalsalor.guardian.mvp.model.PasswordModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ForgetPwdActivity its view and a new model.
 */
public class ForgetPwdModule {
  /**
   * The only state here; provideModel never reads it.
   */
  private final ForgetPwdContract.ForgetPwdView view;

  public ForgetPwdModule(ForgetPwdContract.ForgetPwdView view) {
    this.view = view;
  }

  public ForgetPwdContract.ForgetPwdView provideView() {
    return view;
  }

  public PasswordModel provideModel(AppComponent appComponent) {
    // appComponent must be non-null, since three methods are called on it before the model exists.
    return new PasswordModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
