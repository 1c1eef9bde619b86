/*
 * Keeps one RecommendContract.GameView and builds HomeModel instances from the shared AppComponent
 * on request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.HomeModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GameFragment its view and a new model.
 */
public class GameFragmentModule {
  /**
   * Fixed at construction; a null argument is stored and returned without complaint.
   */
  private final RecommendContract.GameView view;

  public GameFragmentModule(RecommendContract.GameView view) {
    this.view = view;
  }

  public RecommendContract.GameView provideView() {
    return view;
  }

  public HomeModel provideModel(AppComponent appComponent) {
    // Creates a separate HomeModel per call.
    return new HomeModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
