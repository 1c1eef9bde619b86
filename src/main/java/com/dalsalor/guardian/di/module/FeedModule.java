/*
 * Stores a MessageContract.View for later retrieval and builds CommentMessageModel objects from
 * the shared AppComponent.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MessageContract;
import com.dalsalor.guardian.mvp.model.CommentMessageModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyCommentActivity its view and a new model.
 */
public class FeedModule {
  private final MessageContract.View view;

  public FeedModule(MessageContract.View view) {
    this.view = view;
  }

  /**
   * Returns the constructor argument itself, the very reference that was passed in.
   */
  public MessageContract.View provideView() {
    return view;
  }

  public CommentMessageModel provideModel(AppComponent appComponent) {
    // Every call constructs a separate CommentMessageModel.
    return new CommentMessageModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
