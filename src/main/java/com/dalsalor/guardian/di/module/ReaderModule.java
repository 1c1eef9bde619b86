/*
 * Stores an OpenServerContract.View2 and creates OpenServerModel objects from the AppComponent's
 * repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.dalsalor.guardian.mvp.model.OpenServerModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of KaiFuFragment its view and a new model.
 */
public class ReaderModule {
  private final OpenServerContract.View2 view;

  public ReaderModule(OpenServerContract.View2 view) {
    this.view = view;
  }

  public OpenServerContract.View2 provideView() {
    return view;
  }

  public OpenServerModel provideModel(AppComponent appComponent) {
    // Does not depend on provideView or the stored view; each call returns a new OpenServerModel.
    return new OpenServerModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
