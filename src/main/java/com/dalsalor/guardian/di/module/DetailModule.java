/*
 * Holds the UserServiceContract.View passed in and builds UserServiceModel objects from the
 * AppComponent's repository manager, Gson and application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserServiceModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyDownloadActivity its view and a new model.
 */
public class DetailModule {
  /**
   * Stored as given with no null check, so a null view reaches the presenter unchanged.
   */
  private final UserServiceContract.View view;

  public DetailModule(UserServiceContract.View view) {
    this.view = view;
  }

  public UserServiceContract.View provideView() {
    return view;
  }

  public UserServiceModel provideModel(AppComponent appComponent) {
    return new UserServiceModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
