/*
 * Injects a MyEarningsFragment. The ShareEarningsPresenter provider captured at construction is
 * handed, for each fragment, to BaseFragment_MembersInjector.injectMPresenter, so one injector
 * instance serves every fragment of this type.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyEarningsFragment_MembersInjector implements MembersInjector<MyEarningsFragment> {
  private final Provider<ShareEarningsPresenter> mPresenterProvider;

  public MyEarningsFragment_MembersInjector(Provider<ShareEarningsPresenter> mPresenterProvider) {
    // This is checked only when the runtime has assertions enabled, so it can be skipped silently.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyEarningsFragment> create(Provider<ShareEarningsPresenter> mPresenterProvider) {
      return new MyEarningsFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(MyEarningsFragment instance) {
        // A null instance is rejected before delegation with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
