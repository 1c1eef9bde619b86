/*
 * Keeps the FansContract.View2 passed to the constructor and returns it unchanged. provideModel
 * builds a FansModel from the AppComponent's repository manager, Gson and application, a new one
 * on each call.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.FansModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyFansFragment its view and a new model.
 */
public class ShareModule {
  private final FansContract.View2 view;

  public ShareModule(FansContract.View2 view) {
    this.view = view;
  }

  public FansContract.View2 provideView() {
    return view;
  }

  public FansModel provideModel(AppComponent appComponent) {
    return new FansModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
