/*
 * Supplies a MyUserFragment with its ShareEarningsPresenter2 provider by way of the shared
 * BaseFragment injector. The provider is fixed when the injector is built and reused for each
 * fragment passed to injectMembers.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter2;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyUserFragment_MembersInjector implements MembersInjector<MyUserFragment> {
  private final Provider<ShareEarningsPresenter2> mPresenterProvider;

  public MyUserFragment_MembersInjector(Provider<ShareEarningsPresenter2> mPresenterProvider) {
    // This check is active only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyUserFragment> create(Provider<ShareEarningsPresenter2> mPresenterProvider) {
      return new MyUserFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyUserFragment instance) {
        // A null fragment is refused here with a NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
