/*
 * Serves either a post-comment view or a share-earnings view, whichever its constructor received.
 * It can also build a new model of either kind from the app component.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PostComment;
import com.dalsalor.guardian.mvp.contract.ShareEarningsContract;
import com.dalsalor.guardian.mvp.model.PostCommentModel;
import com.dalsalor.guardian.mvp.model.ShareEarningsModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GongLueFragment and MyEarningsFragment its view and a new model.
 */
public class CommentModule {
  /**
   * These fields are not final because each constructor sets only one of them. The other stays
   * null, and its provide method then returns null.
   */
  private PostComment.PostCommentView postCommentView;
  private ShareEarningsContract.View2 shareEarningsView;

  public CommentModule(PostComment.PostCommentView view) {
    this.postCommentView = view;
  }

  public CommentModule(ShareEarningsContract.View2 view) {
    this.shareEarningsView = view;
  }

  public PostComment.PostCommentView providePostCommentView() {
    return postCommentView;
  }

  /**
   * The model methods do not depend on which constructor ran. Each builds a fresh model from
   * repositoryManager, gson and application.
   */
  public PostCommentModel providePostCommentModel(AppComponent appComponent) {
    return new PostCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }

  public ShareEarningsContract.View2 provideShareEarningsView() {
    return shareEarningsView;
  }

  public ShareEarningsModel provideShareEarningsModel(AppComponent appComponent) {
    return new ShareEarningsModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
