/*
 * Stores the buy view and makes a BuyModel from the app component's repository manager, gson and
 * application on request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BuyContract;
import com.dalsalor.guardian.mvp.model.BuyModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of BuyActivity its view and a new model.
 */
public class BuyModule {
  private final BuyContract.BuyView view;

  public BuyModule(BuyContract.BuyView view) {
    this.view = view;
  }

  public BuyContract.BuyView provideView() {
    return view;
  }

  /**
   * A new model is returned on every call, never a cached one.
   */
  public BuyModel provideModel(AppComponent appComponent) {
    return new BuyModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
