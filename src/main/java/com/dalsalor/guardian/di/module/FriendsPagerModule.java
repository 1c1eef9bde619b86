/*
 * Keeps a StubContract.View2 and builds SettingsModel instances from the AppComponent;
 * MyFriendsModule has the same shape and types.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.dalsalor.guardian.mvp.model.SettingsModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyFriendsPagerFragment its view and a new model.
 */
public class FriendsPagerModule {
  private final StubContract.View2 view;

  public FriendsPagerModule(StubContract.View2 view) {
    this.view = view;
  }

  public StubContract.View2 provideView() {
    return view;
  }

  public SettingsModel provideModel(AppComponent appComponent) {
    // Builds a new SettingsModel on every call without touching the stored view.
    return new SettingsModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
