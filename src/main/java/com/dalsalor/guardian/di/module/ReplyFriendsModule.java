/*
 * Holds one FriendGameContract.View and builds FriendReplyModel instances from the AppComponent's
 * repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendGameContract;
import com.dalsalor.guardian.mvp.model.FriendReplyModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ReplyFriendsActivity its view and a new model.
 */
public class ReplyFriendsModule {
  /**
   * Set once in the constructor; provideView returns it unchanged.
   */
  private final FriendGameContract.View view;

  public ReplyFriendsModule(FriendGameContract.View view) {
    this.view = view;
  }

  public FriendGameContract.View provideView() {
    return view;
  }

  public FriendReplyModel provideModel(AppComponent appComponent) {
    // New FriendReplyModel per call, independent of the view.
    return new FriendReplyModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
