/*
 * Stores a Gift.GiftView and builds GiftModel objects from the shared AppComponent when asked.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.Gift;
import com.dalsalor.guardian.mvp.model.GiftModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GiftFragment its view and a new model.
 */
public class GiftModule {
  private final Gift.GiftView view;

  public GiftModule(Gift.GiftView view) {
    this.view = view;
  }

  public Gift.GiftView provideView() {
    return view;
  }

  public GiftModel provideModel(AppComponent appComponent) {
    // A null appComponent fails with NullPointerException at the first accessor call; otherwise
    // each call returns a new GiftModel.
    return new GiftModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
