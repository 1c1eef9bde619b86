package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.FriendModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyFriendAllContentFragment and MyFriendContentFragment and
 * MyFriendQuestionFragment and MyFriendRewardFragment its view and a new model.
 */
public class FriendAllModule {
  private final MyFriendContract.View2 view;

  public FriendAllModule(MyFriendContract.View2 view) {
    this.view = view;
  }

  public MyFriendContract.View2 provideView() {
    return view;
  }

  public FriendModel provideModel(AppComponent appComponent) {
    return new FriendModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
