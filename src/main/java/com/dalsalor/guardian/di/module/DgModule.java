/*
 * Supplies a fixed GoodsDetailContract.View2 and a newly built GoodsModel2 to whatever asks for
 * them.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GoodsDetailContract;
import com.dalsalor.guardian.mvp.model.GoodsModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ProductNameActivity its view and a new model.
 */
public class DgModule {
  private final GoodsDetailContract.View2 view;

  public DgModule(GoodsDetailContract.View2 view) {
    this.view = view;
  }

  public GoodsDetailContract.View2 provideView() {
    return view;
  }

  /**
   * Reads three dependencies off appComponent in the order the GoodsModel2 constructor takes them;
   * a null appComponent throws NullPointerException.
   */
  public GoodsModel2 provideModel(AppComponent appComponent) {
    return new GoodsModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
