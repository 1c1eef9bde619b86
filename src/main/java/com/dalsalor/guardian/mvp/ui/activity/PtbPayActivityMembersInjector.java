/*
 * Lets Dagger complete a PtbPayActivity via the BaseActivity presenter injection, reusing one
 * PaymentPresenter provider for each instance.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.PaymentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each PtbPayActivity, passes the PaymentPresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class PtbPayActivityMembersInjector implements MembersInjector<PtbPayActivity> {
  private final Provider<PaymentPresenter> provider;

  public PtbPayActivityMembersInjector(Provider<PaymentPresenter> provider) {
    // The assert only runs with assertions enabled; otherwise a null provider is kept.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PtbPayActivity> create(
      Provider<PaymentPresenter> provider) {
    return new PtbPayActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PtbPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on unchanged, so injectMPresenter obtains the presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
