/*
 * Pairs a fixed PlatformContract.View2 with GameInfoModel instances created from the
 * AppComponent's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.GameInfoModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MoreGameActivity its view and a new model.
 */
public class ProfileModule {
  private final PlatformContract.View2 view;

  public ProfileModule(PlatformContract.View2 view) {
    this.view = view;
  }

  public PlatformContract.View2 provideView() {
    return view;
  }

  public GameInfoModel provideModel(AppComponent appComponent) {
    // The view is unused here; repeated calls give distinct GameInfoModel objects.
    return new GameInfoModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
