/*
 * Keeps the UploadFriendsView given at construction and hands it back from provideView.
 * provideModel builds a new UploadFriendsModel on each call from the AppComponent's repository
 * manager, Gson and application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UploadFriendsContract;
import com.dalsalor.guardian.mvp.model.UploadFriendsModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of UploadFriendsActivity its view and a new model.
 */
public class UploadFriendsModule {
  /**
   * Final and set once, so provideView returns exactly what the constructor received; the
   * constructor does no null check.
   */
  private final UploadFriendsContract.UploadFriendsView view;

  public UploadFriendsModule(UploadFriendsContract.UploadFriendsView view) {
    this.view = view;
  }

  public UploadFriendsContract.UploadFriendsView provideView() {
    return view;
  }

  public UploadFriendsModel provideModel(AppComponent appComponent) {
    return new UploadFriendsModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
