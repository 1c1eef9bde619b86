package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.FollowModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of HomeAllFriendsFragment and HomeFriendsFragment and HomeQuetionFragment and
 * HomeStrategyFragment its view and a new model.
 */
public class FriendsModule2 {
  private final FriendsContract.View2 view;

  public FriendsModule2(FriendsContract.View2 view) {
    this.view = view;
  }

  public FriendsContract.View2 provideView() {
    return view;
  }

  public FollowModel provideModel(AppComponent appComponent) {
    return new FollowModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
