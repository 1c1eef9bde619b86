/*
 * Hands out one FriendsDetailContract.FriendsDetailView, fixed when the module is created, and
 * builds ForumInteractionModel instances from the shared AppComponent.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.ForumInteractionModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of FriendsDetailActivity its view and a new model.
 */
public class FriendsDetailModule {
  /**
   * Final reference set once; provideView returns it as is.
   */
  private final FriendsDetailContract.FriendsDetailView view;

  public FriendsDetailModule(FriendsDetailContract.FriendsDetailView view) {
    this.view = view;
  }

  public FriendsDetailContract.FriendsDetailView provideView() {
    return view;
  }

  public ForumInteractionModel provideModel(AppComponent appComponent) {
    // No caching: each call returns a newly constructed ForumInteractionModel.
    return new ForumInteractionModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
