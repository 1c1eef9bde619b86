/*
 * Lets Dagger complete a NickNameActivity by sending it through the BaseActivity presenter
 * injection, reusing one NickNamePresenter provider for every instance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each NickNameActivity, passes the NickNamePresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class NickNameActivityMembersInjector implements MembersInjector<NickNameActivity> {
  private final Provider<NickNamePresenter> provider;

  public NickNameActivityMembersInjector(Provider<NickNamePresenter> provider) {
    // Only checked when assertions are enabled; with them off, a null provider is kept silently.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NickNameActivity> create(
      Provider<NickNamePresenter> provider) {
    return new NickNameActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(NickNameActivity instance) {
    // A null activity stops here with a NullPointerException, before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
