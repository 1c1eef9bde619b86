/*
 * Supplies a ShareUserContract.View2 captured by the constructor and ShareUserModel instances
 * built from AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.ShareUserModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of MyUserFragment its view and a new model.
 */
public class MyUserModule {
  /**
   * Final and private; only provideView exposes it.
   */
  private final ShareUserContract.View2 view;

  public MyUserModule(ShareUserContract.View2 view) {
    this.view = view;
  }

  public ShareUserContract.View2 provideView() {
    return view;
  }

  public ShareUserModel provideModel(AppComponent appComponent) {
    // Builds a distinct ShareUserModel each time it is called.
    return new ShareUserModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
