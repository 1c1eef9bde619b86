/*
 * Keeps a BlankContract.View2 set at construction and produces BlankModel instances from
 * AppComponent services.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.BlankContract;
import com.dalsalor.guardian.mvp.model.BlankModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GoodsInfoFragment its view and a new model.
 */
public class GoodsInfoModule {
  private final BlankContract.View2 view;

  public GoodsInfoModule(BlankContract.View2 view) {
    this.view = view;
  }

  /**
   * Returns the stored reference itself, unchanged since construction.
   */
  public BlankContract.View2 provideView() {
    return view;
  }

  public BlankModel provideModel(AppComponent appComponent) {
    // New BlankModel on every call.
    return new BlankModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
