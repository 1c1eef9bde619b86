/*
 * Injects an OrderErrFragment with an OrderErrPresenter provider through
 * BaseFragment_MembersInjector. The same presenter type also backs OrderFragment and
 * OrderingFragment, each with its own injector. This injector keeps its provider from construction
 * onward.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.OrderErrPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderErrFragment_MembersInjector implements MembersInjector<OrderErrFragment> {
  private final Provider<OrderErrPresenter> mPresenterProvider;

  public OrderErrFragment_MembersInjector(Provider<OrderErrPresenter> mPresenterProvider) {
    // This guard runs only with assertions enabled, so null can otherwise get through.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderErrFragment> create(Provider<OrderErrPresenter> mPresenterProvider) {
      return new OrderErrFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(OrderErrFragment instance) {
        // A null fragment stops injection here with this message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
