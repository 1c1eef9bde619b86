/*
 * Stores a LoginContract.View2 and produces LoginModel objects from the shared AppComponent's
 * repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of LoginActivity its view and a new model.
 */
public class SearchModule {
  private final LoginContract.View2 view;

  public SearchModule(LoginContract.View2 view) {
    this.view = view;
  }

  /**
   * Returns the stored view as passed, null included.
   */
  public LoginContract.View2 provideView() {
    return view;
  }

  public LoginModel provideModel(AppComponent appComponent) {
    // No caching: repeated calls return different LoginModel instances.
    return new LoginModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
