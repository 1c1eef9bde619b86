/*
 * Holds a CommentContract.CommentCommitView and creates CommentCommitModel objects from the shared
 * AppComponent's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.CommentCommitModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of CommentActivity its view and a new model.
 */
public class SettingModule {
  /**
   * Final; this one view is returned by every provideView call.
   */
  private final CommentContract.CommentCommitView view;

  public SettingModule(CommentContract.CommentCommitView view) {
    this.view = view;
  }

  public CommentContract.CommentCommitView provideView() {
    return view;
  }

  public CommentCommitModel provideModel(AppComponent appComponent) {
    // Each call yields a separate CommentCommitModel.
    return new CommentCommitModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
