/*
 * Injects a PostChargeFragment with a GameAccountPresenter provider through the shared
 * BaseFragment injector. This is the same presenter type BasePayFragment is declared over. The
 * provider is captured at construction and reused for each fragment given to injectMembers.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.GameAccountPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostChargeFragment_MembersInjector implements MembersInjector<PostChargeFragment> {
  private final Provider<GameAccountPresenter> mPresenterProvider;

  public PostChargeFragment_MembersInjector(Provider<GameAccountPresenter> mPresenterProvider) {
    // This only checks for null when assertions are enabled; otherwise null is stored.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostChargeFragment> create(Provider<GameAccountPresenter> mPresenterProvider) {
      return new PostChargeFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(PostChargeFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
