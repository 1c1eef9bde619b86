package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.GameListModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of ClassifyActivity and ClassifyFragment its view and a new model.
 */
public class ReportModule {
  private final HomeContract.ClassifyView view;

  public ReportModule(HomeContract.ClassifyView view) {
    this.view = view;
  }

  public HomeContract.ClassifyView provideView() {
    return view;
  }

  public GameListModel provideModel(AppComponent appComponent) {
    return new GameListModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
