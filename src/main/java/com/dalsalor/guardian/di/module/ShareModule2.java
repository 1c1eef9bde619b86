/*
 * Keeps a SubmitContract.View2 and returns it as given. provideModel assembles a RewardModel from
 * the AppComponent's repository manager, Gson and application, creating a fresh model on each
 * call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SubmitContract;
import com.dalsalor.guardian.mvp.model.RewardModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyShareActivity its view and a new model.
 */
public class ShareModule2 {
  private final SubmitContract.View2 view;

  public ShareModule2(SubmitContract.View2 view) {
    this.view = view;
  }

  public SubmitContract.View2 provideView() {
    return view;
  }

  public RewardModel provideModel(AppComponent appComponent) {
    return new RewardModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
