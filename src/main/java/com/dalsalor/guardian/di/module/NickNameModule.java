/*
 * Holds a ResetPasswordContract.View2 and produces ResetPasswordModel objects from the shared
 * AppComponent on request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ResetPasswordContract;
import com.dalsalor.guardian.mvp.model.ResetPasswordModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of NickNameActivity its view and a new model.
 */
public class NickNameModule {
  /**
   * Stored as given; a null view is neither rejected here nor replaced.
   */
  private final ResetPasswordContract.View2 view;

  public NickNameModule(ResetPasswordContract.View2 view) {
    this.view = view;
  }

  public ResetPasswordContract.View2 provideView() {
    return view;
  }

  public ResetPasswordModel provideModel(AppComponent appComponent) {
    // Each call constructs a new ResetPasswordModel from three AppComponent services.
    return new ResetPasswordModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
