/*
 * Lets Dagger complete a RegisterActivity through the BaseActivity presenter injection, with one
 * LoginPresenter2 provider kept for every instance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.LoginPresenter2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each RegisterActivity, passes the LoginPresenter2 provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenter2> provider;

  public RegisterActivityMembersInjector(Provider<LoginPresenter2> provider) {
    // The assert only runs when assertions are enabled, so a null provider can otherwise be
    // stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LoginPresenter2> provider) {
    return new RegisterActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so injectMPresenter decides when to get the presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
