/*
 * Lets Dagger complete a SearchActivity through the BaseActivity presenter injection, reusing one
 * GamePresenter3 provider for every instance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GamePresenter3;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each SearchActivity, passes the GamePresenter3 provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<GamePresenter3> provider;

  public SearchActivityMembersInjector(Provider<GamePresenter3> provider) {
    // The assert only runs with assertions enabled; otherwise a null provider is stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<GamePresenter3> provider) {
    return new SearchActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object is passed unchanged, so injectMPresenter obtains the presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
