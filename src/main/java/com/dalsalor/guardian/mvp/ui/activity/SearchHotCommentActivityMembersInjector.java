/*
 * Lets Dagger complete a SearchHotCommentActivity by routing it through the BaseActivity presenter
 * injection, with one HotCommentSearchPresenter provider kept for all instances it handles.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each SearchHotCommentActivity, passes the HotCommentSearchPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SearchHotCommentActivityMembersInjector
    implements MembersInjector<SearchHotCommentActivity> {
  private final Provider<HotCommentSearchPresenter> provider;

  public SearchHotCommentActivityMembersInjector(Provider<HotCommentSearchPresenter> provider) {
    // Enforced only when assertions are enabled; with them off, a null provider is stored
    // silently.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SearchHotCommentActivity> create(
      Provider<HotCommentSearchPresenter> provider) {
    return new SearchHotCommentActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchHotCommentActivity instance) {
    // A null activity is rejected here, before the provider is handed to injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
