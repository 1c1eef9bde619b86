/*
 * Couples a FriendsContract.FriendsView supplied at construction with GameTypeModel objects built
 * from AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.GameTypeModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of FriendsFragment its view and a new model.
 */
public class FriendsModule {
  private final FriendsContract.FriendsView view;

  public FriendsModule(FriendsContract.FriendsView view) {
    this.view = view;
  }

  public FriendsContract.FriendsView provideView() {
    return view;
  }

  public GameTypeModel provideModel(AppComponent appComponent) {
    // Repository manager, Gson and Application come from appComponent in that argument order, and
    // a new GameTypeModel is made each time.
    return new GameTypeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
