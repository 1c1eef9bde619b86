/*
 * Lets Dagger complete a PrivateServerActivity through the BaseActivity presenter injection, using
 * the one UserServicePresenter2 provider held by this injector.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.UserServicePresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each PrivateServerActivity, passes the UserServicePresenter2 provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
public final class PrivateServerActivityMembersInjector implements MembersInjector<PrivateServerActivity> {
  private final Provider<UserServicePresenter2> provider;

  public PrivateServerActivityMembersInjector(Provider<UserServicePresenter2> provider) {
    // This check only runs with assertions enabled; without them a null provider is accepted.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PrivateServerActivity> create(
      Provider<UserServicePresenter2> provider) {
    return new PrivateServerActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PrivateServerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object itself is passed, not a presenter, so injectMPresenter decides how the
    // presenter is obtained.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
