/*
 * Keeps a base view given at construction and builds a GameCommentModel2 from app-component
 * services each time it is asked.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.base.BaseView;
import com.dalsalor.guardian.mvp.model.GameCommentModel2;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of AllCommentFragment its view and a new model.
 */
public class CommentModule2 {
  private final BaseView view;

  public CommentModule2(BaseView view) {
    this.view = view;
  }

  public BaseView provideView() {
    return view;
  }

  /**
   * No caching is done, so each call returns a new model.
   */
  public GameCommentModel2 provideModel(AppComponent appComponent) {
    return new GameCommentModel2(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
