/*
 * Keeps the follow-game view given at construction and builds a GameFollowModel from app-component
 * services on demand.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.GameFollowModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyFollowGameFragment its view and a new model.
 */
public class CategoryModule {
  private final FollowGameContract.View2 view;

  public CategoryModule(FollowGameContract.View2 view) {
    this.view = view;
  }

  public FollowGameContract.View2 provideView() {
    return view;
  }

  /**
   * Builds a fresh model on each call. The component passed in must be non-null, as its three
   * getters are called here.
   */
  public GameFollowModel provideModel(AppComponent appComponent) {
    return new GameFollowModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
