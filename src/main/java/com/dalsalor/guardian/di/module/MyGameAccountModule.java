/*
 * Holds a MyAccountContract.View2 and supplies newly built MyAccountModel objects wired to
 * AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.MyAccountModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyGameAccountActivity its view and a new model.
 */
public class MyGameAccountModule {
  /**
   * Set once; provideView returns this exact reference every time.
   */
  private final MyAccountContract.View2 view;

  public MyGameAccountModule(MyAccountContract.View2 view) {
    this.view = view;
  }

  public MyAccountContract.View2 provideView() {
    return view;
  }

  public MyAccountModel provideModel(AppComponent appComponent) {
    // appComponent must be non-null; a separate MyAccountModel results from each call.
    return new MyAccountModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
