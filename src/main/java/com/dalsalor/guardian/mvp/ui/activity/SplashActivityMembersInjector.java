/*
 * Lets Dagger complete a SplashActivity through the BaseActivity presenter injection, with one
 * CustomerServicePresenter provider shared by every call.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.CustomerServicePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each SplashActivity, passes the CustomerServicePresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<CustomerServicePresenter> provider;

  public SplashActivityMembersInjector(Provider<CustomerServicePresenter> provider) {
    // Only checked when assertions are enabled; otherwise a null provider is accepted silently.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<CustomerServicePresenter> provider) {
    return new SplashActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed on unchanged, so getting the presenter is up to injectMPresenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
