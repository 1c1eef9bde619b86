/*
 * Injects a MyFollowFragment by passing the stored FollowPresenter provider to
 * BaseFragment_MembersInjector. The provider is fixed at construction and reused for each fragment
 * handed to injectMembers.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FollowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFollowFragment_MembersInjector implements MembersInjector<MyFollowFragment> {
  private final Provider<FollowPresenter> mPresenterProvider;

  public MyFollowFragment_MembersInjector(Provider<FollowPresenter> mPresenterProvider) {
    // The assertion only fires when assertions are enabled; otherwise null passes through.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFollowFragment> create(Provider<FollowPresenter> mPresenterProvider) {
      return new MyFollowFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyFollowFragment instance) {
        // A null fragment stops injection here with an explicit NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
