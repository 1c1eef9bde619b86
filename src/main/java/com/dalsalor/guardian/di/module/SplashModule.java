/*
 * Holds the CustomerServiceContract.SplashView supplied at construction and pairs it with a
 * CustomerServiceModel. provideView always returns the stored view; provideModel builds a new
 * model from the AppComponent's repository manager, Gson and application on each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CustomerServiceContract;
import com.dalsalor.guardian.mvp.model.CustomerServiceModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of SplashActivity its view and a new model.
 */
public class SplashModule {
  private final CustomerServiceContract.SplashView view;

  public SplashModule(CustomerServiceContract.SplashView view) {
    this.view = view;
  }

  public CustomerServiceContract.SplashView provideView() {
    return view;
  }

  public CustomerServiceModel provideModel(AppComponent appComponent) {
    return new CustomerServiceModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
