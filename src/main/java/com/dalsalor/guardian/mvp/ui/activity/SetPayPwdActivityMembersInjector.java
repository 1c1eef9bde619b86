/*
 * Lets Dagger complete a SetPayPwdActivity through the BaseActivity presenter injection, reusing
 * one ChangePayPwdPresenter provider for every instance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each SetPayPwdActivity, passes the ChangePayPwdPresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class SetPayPwdActivityMembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<ChangePayPwdPresenter> provider;

  public SetPayPwdActivityMembersInjector(Provider<ChangePayPwdPresenter> provider) {
    // The assert only fires when assertions are enabled, so a null provider can otherwise be kept.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SetPayPwdActivity> create(
      Provider<ChangePayPwdPresenter> provider) {
    return new SetPayPwdActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, so injectMPresenter decides how the presenter is obtained.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
