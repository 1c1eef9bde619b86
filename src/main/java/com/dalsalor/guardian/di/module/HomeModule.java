/*
 * Supplies the FollowContract.View2 given at construction and newly built UserFollowModel2 objects
 * from AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FollowContract;
import com.dalsalor.guardian.mvp.model.UserFollowModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyFollowFragment its view and a new model.
 */
public class HomeModule {
  private final FollowContract.View2 view;

  public HomeModule(FollowContract.View2 view) {
    this.view = view;
  }

  public FollowContract.View2 provideView() {
    return view;
  }

  public UserFollowModel2 provideModel(AppComponent appComponent) {
    // Arguments go to the UserFollowModel2 constructor in repository manager, Gson, Application
    // order, with a new instance per call.
    return new UserFollowModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
