/*
 * Supplies a MyFriendContentFragment with a FriendAllPresenter provider via the shared
 * BaseFragment injector. This is the same presenter type the other friend fragments use, but this
 * injector keeps a separate provider reference that is fixed when it is constructed.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendAllPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFriendContentFragment_MembersInjector implements MembersInjector<MyFriendContentFragment> {
  private final Provider<FriendAllPresenter> mPresenterProvider;

  public MyFriendContentFragment_MembersInjector(Provider<FriendAllPresenter> mPresenterProvider) {
    // The assertion only guards against null when assertions are switched on.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFriendContentFragment> create(Provider<FriendAllPresenter> mPresenterProvider) {
      return new MyFriendContentFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyFriendContentFragment instance) {
        // A null fragment is rejected here, before the base injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
