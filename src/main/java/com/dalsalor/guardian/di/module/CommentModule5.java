/*
 * Stores the comment view from its constructor and makes a CommentUpvoteModel from the app
 * component's repository manager, gson and application on request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.allcomment.CommentView;
import com.dalsalor.guardian.mvp.model.CommentUpvoteModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of CommentsFragment its view and a new model.
 */
public class CommentModule5 {
  private final CommentView view;

  public CommentModule5(CommentView view) {
    this.view = view;
  }

  public CommentView provideView() {
    return view;
  }

  /**
   * Every call creates a separate model instance.
   */
  public CommentUpvoteModel provideModel(AppComponent appComponent) {
    return new CommentUpvoteModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
