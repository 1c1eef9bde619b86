/*
 * Supplies a GameDetailContract.GameView captured at construction and a GameModel newly built from
 * AppComponent's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GameInfoActivity its view and a new model.
 */
public class GameInfoModule {
  private final GameDetailContract.GameView view;

  public GameInfoModule(GameDetailContract.GameView view) {
    this.view = view;
  }

  public GameDetailContract.GameView provideView() {
    return view;
  }

  public GameModel provideModel(AppComponent appComponent) {
    // The view plays no part here, so this may be called before or after provideView.
    return new GameModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
