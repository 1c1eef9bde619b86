/*
 * Lets Dagger complete a ShareProfitActivity by routing it through the BaseActivity presenter
 * injection with one shared ProfitPresenter provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ProfitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each ShareProfitActivity, passes the ProfitPresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class ShareProfitActivityMembersInjector implements MembersInjector<ShareProfitActivity> {
  private final Provider<ProfitPresenter> provider;

  public ShareProfitActivityMembersInjector(Provider<ProfitPresenter> provider) {
    // This check only runs with assertions enabled; otherwise a null provider is stored without
    // error.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ShareProfitActivity> create(
      Provider<ProfitPresenter> provider) {
    return new ShareProfitActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ShareProfitActivity instance) {
    // A null activity fails fast here, before anything reaches injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
