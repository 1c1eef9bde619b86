/*
 * Supplies the ThirdPartyLoginContract.View2 passed at construction and RegisterModel instances
 * created from AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ThirdPartyLoginContract;
import com.dalsalor.guardian.mvp.model.RegisterModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of RegisterActivity its view and a new model.
 */
public class RegisterModule {
  /**
   * Final; a null argument is kept and later returned unchanged.
   */
  private final ThirdPartyLoginContract.View2 view;

  public RegisterModule(ThirdPartyLoginContract.View2 view) {
    this.view = view;
  }

  public ThirdPartyLoginContract.View2 provideView() {
    return view;
  }

  public RegisterModel provideModel(AppComponent appComponent) {
    // appComponent must not be null; each call builds a separate RegisterModel.
    return new RegisterModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
