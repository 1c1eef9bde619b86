/*
 * Holds a GameStrategyContract.GameStrategyView and creates StrategyModel instances wired to the
 * AppComponent's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameStrategyContract;
import com.dalsalor.guardian.mvp.model.StrategyModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GameStrategyFragment its view and a new model.
 */
public class GameStrategyFragmentModule {
  /**
   * Final; the module is tied to this one view for its whole life.
   */
  private final GameStrategyContract.GameStrategyView view;

  public GameStrategyFragmentModule(GameStrategyContract.GameStrategyView view) {
    this.view = view;
  }

  public GameStrategyContract.GameStrategyView provideView() {
    return view;
  }

  public StrategyModel provideModel(AppComponent appComponent) {
    // Each call yields a distinct StrategyModel, so call once if one model should be shared.
    return new StrategyModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
