package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.model.OrderHistoryModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of OrderErrFragment and OrderFragment and OrderingFragment its view and a new
 * model.
 */
public class DbModule {
  private final OrderHistoryContract.View2 view;

  public DbModule(OrderHistoryContract.View2 view) {
    this.view = view;
  }

  public OrderHistoryContract.View2 provideView() {
    return view;
  }

  public OrderHistoryModel provideModel(AppComponent appComponent) {
    return new OrderHistoryModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
