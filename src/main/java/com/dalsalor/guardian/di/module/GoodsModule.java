/*
 * Pairs a fixed GoodsContract.View2 with GoodsModel instances built from the AppComponent's
 * repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.GoodsModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GoodsFragment its view and a new model.
 */
public class GoodsModule {
  private final GoodsContract.View2 view;

  public GoodsModule(GoodsContract.View2 view) {
    this.view = view;
  }

  public GoodsContract.View2 provideView() {
    return view;
  }

  public GoodsModel provideModel(AppComponent appComponent) {
    // Constructs rather than caches, so repeated calls return different objects.
    return new GoodsModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
