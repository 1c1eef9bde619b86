/*
 * Injects a MyFollowGameFragment with its FollowGamePresenter provider through the shared
 * BaseFragment injector. One injector, made by create or the constructor, keeps its provider for
 * its lifetime and uses it on every injectMembers call.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FollowGamePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFollowGameFragment_MembersInjector implements MembersInjector<MyFollowGameFragment> {
  private final Provider<FollowGamePresenter> mPresenterProvider;

  public MyFollowGameFragment_MembersInjector(Provider<FollowGamePresenter> mPresenterProvider) {
    // This is enforced only with assertions enabled, so a null provider can otherwise be stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFollowGameFragment> create(Provider<FollowGamePresenter> mPresenterProvider) {
      return new MyFollowGameFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyFollowGameFragment instance) {
        // A null target fails fast here rather than being passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
