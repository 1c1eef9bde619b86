/*
 * Lets Dagger complete a MyShareActivity by routing it through the BaseActivity presenter
 * injection with one shared RewardPresenter provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.RewardPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each MyShareActivity, passes the RewardPresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class MyShareActivityMembersInjector implements MembersInjector<MyShareActivity> {
  private final Provider<RewardPresenter> provider;

  public MyShareActivityMembersInjector(Provider<RewardPresenter> provider) {
    // The assert only checks when assertions are enabled; otherwise a null provider is stored
    // without error.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MyShareActivity> create(
      Provider<RewardPresenter> provider) {
    return new MyShareActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed on as is, so getting the presenter is up to injectMPresenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
