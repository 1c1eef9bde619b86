/*
 * Gives an OrderFragment its OrderErrPresenter provider through the shared BaseFragment injector,
 * the same presenter type used by the error and ordering fragments. The provider captured at
 * construction is reused for every injectMembers call.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.OrderErrPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderErrPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderErrPresenter> mPresenterProvider) {
    // This is enforced only when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderErrPresenter> mPresenterProvider) {
      return new OrderFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(OrderFragment instance) {
        // A null target is rejected before the base injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
