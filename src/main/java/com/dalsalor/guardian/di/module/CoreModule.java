/*
 * Keeps the hot comment view given at construction and builds a HotCommentModel from app-component
 * services on demand.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.model.HotCommentModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of HotCommentsActivity and HotCommentsFragment its view and a new model.
 */
public class CoreModule {
  private final HotCommentContract.View2 view;

  public CoreModule(HotCommentContract.View2 view) {
    this.view = view;
  }

  public HotCommentContract.View2 provideView() {
    return view;
  }

  /**
   * A new model is built on each call. The component passed in is read for three services and not
   * kept.
   */
  public HotCommentModel provideModel(AppComponent appComponent) {
    return new HotCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
