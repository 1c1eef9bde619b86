/*
 * Stores a ProfileContract.ProfileView and returns it unchanged from provideView. provideModel
 * builds a SettingModel from the AppComponent's repository manager, Gson and application, creating
 * a new one on each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.dalsalor.guardian.mvp.model.SettingModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of WelcomeActivity its view and a new model.
 */
public class WelcomeModule {
  private final ProfileContract.ProfileView view;

  public WelcomeModule(ProfileContract.ProfileView view) {
    this.view = view;
  }

  public ProfileContract.ProfileView provideView() {
    return view;
  }

  public SettingModel provideModel(AppComponent appComponent) {
    return new SettingModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
