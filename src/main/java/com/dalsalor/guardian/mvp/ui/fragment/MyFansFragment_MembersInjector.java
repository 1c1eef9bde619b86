/*
 * Gives a MyFansFragment its FansPresenter provider by handing it to the common BaseFragment
 * injector. create and the constructor both just capture the provider for later injectMembers
 * calls.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.FansPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFansFragment_MembersInjector implements MembersInjector<MyFansFragment> {
  private final Provider<FansPresenter> mPresenterProvider;

  public MyFansFragment_MembersInjector(Provider<FansPresenter> mPresenterProvider) {
    // This guard applies only with assertions on; without them a null provider is kept.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFansFragment> create(Provider<FansPresenter> mPresenterProvider) {
      return new MyFansFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyFansFragment instance) {
        // The null check comes first, so the base injector never sees a null fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
