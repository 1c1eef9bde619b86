/*
 * Pairs one ProductNameContract.View2, fixed at construction, with ProductNameModel instances
 * built from the shared AppComponent.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.ProductNameModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of PrivateServerActivity its view and a new model.
 */
public class DeModule {
  /**
   * Final and set only here, so provideView always yields the same reference.
   */
  private final ProductNameContract.View2 view;

  public DeModule(ProductNameContract.View2 view) {
    this.view = view;
  }

  public ProductNameContract.View2 provideView() {
    return view;
  }

  public ProductNameModel provideModel(AppComponent appComponent) {
    // A fresh model per call; no instance is cached in this class.
    return new ProductNameModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
