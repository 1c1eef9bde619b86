/*
 * Holds a WithdrawalListContract.WithdrawalListView and returns it unchanged from provideView.
 * provideModel builds a WithdrawalsRecordModel from the AppComponent's repository manager, Gson
 * and application, and each call makes a new instance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsRecordModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of WithdrawalsRecordActivity its view and a new model.
 */
public class WithdrawalsRecordModule {
  private final WithdrawalListContract.WithdrawalListView view;

  public WithdrawalsRecordModule(WithdrawalListContract.WithdrawalListView view) {
    this.view = view;
  }

  public WithdrawalListContract.WithdrawalListView provideView() {
    return view;
  }

  public WithdrawalsRecordModel provideModel(AppComponent appComponent) {
    return new WithdrawalsRecordModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
