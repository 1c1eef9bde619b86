/*
 * Supplies a UserCenterFragment with its UserServicePresenter4 provider by delegating to
 * BaseFragment_MembersInjector. create and the constructor capture the provider once, and
 * injectMembers hands that same provider over for every fragment instance it is given.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.UserServicePresenter4;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
  private final Provider<UserServicePresenter4> mPresenterProvider;

  public UserCenterFragment_MembersInjector(Provider<UserServicePresenter4> mPresenterProvider) {
    // This is checked only with assertions enabled, so it is not a guaranteed guard.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCenterFragment> create(Provider<UserServicePresenter4> mPresenterProvider) {
      return new UserCenterFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(UserCenterFragment instance) {
        // A null fragment is refused here with this message, before the base injector is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
