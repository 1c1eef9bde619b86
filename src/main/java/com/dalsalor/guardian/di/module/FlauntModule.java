/*
 * Keeps a CommentView fixed at construction and creates CommentModel instances on demand from the
 * AppComponent's repository manager, Gson and Application.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.allcomment.CommentView;
import com.dalsalor.guardian.mvp.model.CommentModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of FlauntFragment its view and a new model.
 */
public class FlauntModule {
  private final CommentView view;

  public FlauntModule(CommentView view) {
    this.view = view;
  }

  public CommentView provideView() {
    return view;
  }

  public CommentModel provideModel(AppComponent appComponent) {
    // Two calls give two distinct models, so sharing one model means calling this once.
    return new CommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
