/*
 * Keeps a CommentContract.View2 and creates CommentModel2 objects from the shared AppComponent;
 * SettingModule uses a different view and model from the same contract.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ReplyCommentActivity its view and a new model.
 */
public class ReplyCommentModule {
  private final CommentContract.View2 view;

  public ReplyCommentModule(CommentContract.View2 view) {
    this.view = view;
  }

  public CommentContract.View2 provideView() {
    return view;
  }

  public CommentModel2 provideModel(AppComponent appComponent) {
    // A distinct CommentModel2 results from each call.
    return new CommentModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
