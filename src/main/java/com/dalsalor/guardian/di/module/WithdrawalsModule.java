/*
 * Keeps the WithdrawContract.WithdrawView passed to the constructor and returns it from
 * provideView. provideModel constructs a new WithdrawalsModel on each call from the AppComponent's
 * repository manager, Gson and application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of WithdrawalsActivity its view and a new model.
 */
public class WithdrawalsModule {
  private final WithdrawContract.WithdrawView view;

  public WithdrawalsModule(WithdrawContract.WithdrawView view) {
    this.view = view;
  }

  public WithdrawContract.WithdrawView provideView() {
    return view;
  }

  public WithdrawalsModel provideModel(AppComponent appComponent) {
    return new WithdrawalsModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
