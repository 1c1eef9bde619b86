/*
 * Keeps the order list view passed at construction and creates an OrderListModel from
 * app-component services whenever asked.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OrderListContract;
import com.dalsalor.guardian.mvp.model.OrderListModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of OrderHistoryActivity its view and a new model.
 */
public class ActivityModule {
  private final OrderListContract.View2 view;

  public ActivityModule(OrderListContract.View2 view) {
    this.view = view;
  }

  public OrderListContract.View2 provideView() {
    return view;
  }

  /**
   * Each call builds a separate model. The component is used only for the call and is not stored.
   */
  public OrderListModel provideModel(AppComponent appComponent) {
    return new OrderListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
