/*
 * Keeps a SettingsContract.View2 and creates AppInfoModel instances from the AppComponent's
 * repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SettingsContract;
import com.dalsalor.guardian.mvp.model.AppInfoModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MainActivity its view and a new model.
 */
public class LoginModule {
  /**
   * Stored as passed, null included, and returned unchanged by provideView.
   */
  private final SettingsContract.View2 view;

  public LoginModule(SettingsContract.View2 view) {
    this.view = view;
  }

  public SettingsContract.View2 provideView() {
    return view;
  }

  public AppInfoModel provideModel(AppComponent appComponent) {
    // New AppInfoModel per call.
    return new AppInfoModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
