/*
 * Stores one MyGiftContract.View2 and builds MyGiftModel instances from the shared AppComponent
 * when requested.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.MyGiftModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyGiftActivity its view and a new model.
 */
public class MyGiftModule {
  private final MyGiftContract.View2 view;

  public MyGiftModule(MyGiftContract.View2 view) {
    this.view = view;
  }

  public MyGiftContract.View2 provideView() {
    return view;
  }

  public MyGiftModel provideModel(AppComponent appComponent) {
    // The stored view is not used here; every call yields a new MyGiftModel.
    return new MyGiftModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
