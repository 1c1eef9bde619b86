/*
 * Stores a FriendsSearchView and supplies it, together with newly built UserFollowModel objects,
 * from AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.friends.FriendsSearchView;
import com.dalsalor.guardian.mvp.model.UserFollowModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of FriendsSearchActivity its view and a new model.
 */
public class FriendsSearchModule {
  /**
   * Held by reference for the module's lifetime; provideView hands back this exact object.
   */
  private final FriendsSearchView view;

  public FriendsSearchModule(FriendsSearchView view) {
    this.view = view;
  }

  public FriendsSearchView provideView() {
    return view;
  }

  public UserFollowModel provideModel(AppComponent appComponent) {
    // One new model per call.
    return new UserFollowModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
