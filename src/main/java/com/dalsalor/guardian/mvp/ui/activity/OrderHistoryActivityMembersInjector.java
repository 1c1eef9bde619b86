/*
 * Lets Dagger complete an OrderHistoryActivity by routing it through the BaseActivity presenter
 * injection, with one OrderHistoryPresenter provider kept for all instances.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.OrderHistoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each OrderHistoryActivity, passes the OrderHistoryPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
public final class OrderHistoryActivityMembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryPresenter> provider;

  public OrderHistoryActivityMembersInjector(Provider<OrderHistoryPresenter> provider) {
    // The assert only fires when assertions are enabled, so a null provider can otherwise be
    // stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OrderHistoryActivity> create(
      Provider<OrderHistoryPresenter> provider) {
    // Static factory typed as the MembersInjector interface; it just calls the constructor.
    return new OrderHistoryActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
