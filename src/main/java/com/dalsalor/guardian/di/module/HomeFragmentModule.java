/*
 * Holds one HomeContract.View2 and builds HomeModel2 objects from the shared AppComponent on
 * demand.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of HomeFragment its view and a new model.
 */
public class HomeFragmentModule {
  /**
   * Never reassigned; provideView always returns this.
   */
  private final HomeContract.View2 view;

  public HomeFragmentModule(HomeContract.View2 view) {
    this.view = view;
  }

  public HomeContract.View2 provideView() {
    return view;
  }

  public HomeModel2 provideModel(AppComponent appComponent) {
    // Independent of the view; each call makes a new HomeModel2.
    return new HomeModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
