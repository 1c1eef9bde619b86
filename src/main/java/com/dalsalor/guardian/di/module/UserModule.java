/*
 * Stores a UserServiceContract.UserServiceView and returns it unchanged from provideView.
 * provideModel creates a new UserServiceModel per call from the AppComponent's repository manager,
 * Gson and application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserServiceModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of UserCenterFragment its view and a new model.
 */
public class UserModule {
  private final UserServiceContract.UserServiceView view;

  public UserModule(UserServiceContract.UserServiceView view) {
    this.view = view;
  }

  public UserServiceContract.UserServiceView provideView() {
    return view;
  }

  public UserServiceModel provideModel(AppComponent appComponent) {
    return new UserServiceModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
