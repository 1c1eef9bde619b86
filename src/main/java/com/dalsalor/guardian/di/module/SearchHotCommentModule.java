/*
 * Pairs a SearchHotCommentContract.View2 fixed at construction with SearchCommentModel instances
 * built from AppComponent services on request.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchHotCommentContract;
import com.dalsalor.guardian.mvp.model.SearchCommentModel;
import com.jess.arms.di.component.AppComponent;

/**
 * Hands the presenter of SearchHotCommentActivity its view and a new model.
 */
public class SearchHotCommentModule {
  /**
   * Final and private; provideView is its only reader.
   */
  private final SearchHotCommentContract.View2 view;

  public SearchHotCommentModule(SearchHotCommentContract.View2 view) {
    this.view = view;
  }

  public SearchHotCommentContract.View2 provideView() {
    return view;
  }

  public SearchCommentModel provideModel(AppComponent appComponent) {
    // Each call constructs its own SearchCommentModel; a null appComponent throws
    // NullPointerException.
    return new SearchCommentModel(appComponent.repositoryManager(), appComponent.gson(), appComponent.application());
  }
}
