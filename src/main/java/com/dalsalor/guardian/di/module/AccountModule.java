/*
 * Keeps the account view given at construction and builds a UserInfoModel on demand from three
 * app-component services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.UserInfoModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of AccountActivity its view and a new model.
 */
public class AccountModule {
  private final AccountContract.AccountView view;

  public AccountModule(AccountContract.AccountView view) {
    this.view = view;
  }

  public AccountContract.AccountView provideView() {
    return view;
  }

  /**
   * Creates a new model on every call, reading repositoryManager, gson and application from the
   * component passed in.
   */
  public UserInfoModel provideModel(AppComponent appComponent) {
    return new UserInfoModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
