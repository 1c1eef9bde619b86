/*
 * Holds a GameCommentView and creates GameCommentModel3 objects from AppComponent services;
 * GameCommentModule2 reuses both methods through inheritance.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;
import com.dalsalor.guardian.mvp.model.GameCommentModel3;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of GameCommentActivity its view and a new model.
 */
public class GameCommentModule {
  /**
   * Private, so subclasses reach it only through provideView.
   */
  private final GameCommentView view;

  public GameCommentModule(GameCommentView view) {
    this.view = view;
  }

  public GameCommentView provideView() {
    return view;
  }

  public GameCommentModel3 provideModel(AppComponent appComponent) {
    // A fresh GameCommentModel3 per call, built from three AppComponent services.
    return new GameCommentModel3(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
