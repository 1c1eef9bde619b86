/*
 * Lets Dagger complete a RebateListActivity by routing it through the BaseActivity presenter
 * injection with one shared RebateListPresenter provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each RebateListActivity, passes the RebateListPresenter provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class RebateListActivityMembersInjector implements MembersInjector<RebateListActivity> {
  private final Provider<RebateListPresenter> provider;

  public RebateListActivityMembersInjector(Provider<RebateListPresenter> provider) {
    // Only enforced when assertions are enabled; with them off, a null provider is stored
    // silently.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RebateListActivity> create(
      Provider<RebateListPresenter> provider) {
    return new RebateListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RebateListActivity instance) {
    // A null activity fails fast here, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
