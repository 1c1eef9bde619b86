/*
 * Returns the SearchGameContract.View2 it was built with and creates a GameModel2 from
 * AppComponent services on each request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchGameContract;
import com.dalsalor.guardian.mvp.model.GameModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of SearchActivity its view and a new model.
 */
public class DuModule {
  private final SearchGameContract.View2 view;

  public DuModule(SearchGameContract.View2 view) {
    this.view = view;
  }

  public SearchGameContract.View2 provideView() {
    return view;
  }

  /**
   * Independent of the stored view, so it can be called before or after provideView.
   */
  public GameModel2 provideModel(AppComponent appComponent) {
    return new GameModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
