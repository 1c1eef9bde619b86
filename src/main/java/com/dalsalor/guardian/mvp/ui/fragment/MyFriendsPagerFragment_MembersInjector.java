/*
 * Injects a MyFriendsPagerFragment with a FriendsPagerPresenter provider through
 * BaseFragment_MembersInjector. create and the constructor capture the provider, and injectMembers
 * hands that same provider over for every fragment it receives.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FriendsPagerPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFriendsPagerFragment_MembersInjector implements MembersInjector<MyFriendsPagerFragment> {
  private final Provider<FriendsPagerPresenter> mPresenterProvider;

  public MyFriendsPagerFragment_MembersInjector(Provider<FriendsPagerPresenter> mPresenterProvider) {
    // This only asserts non-null when assertions are enabled; a null provider is otherwise stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFriendsPagerFragment> create(Provider<FriendsPagerPresenter> mPresenterProvider) {
      return new MyFriendsPagerFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyFriendsPagerFragment instance) {
        // A null fragment is rejected up front with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
