/*
 * Supplies an AllCommentFragment with its CommentPresenter2 provider by passing it to the shared
 * BaseFragment injector. create builds one injector per provider, and injectMembers can then be
 * run on any number of fragments.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter2;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllCommentFragment_MembersInjector implements MembersInjector<AllCommentFragment> {
  private final Provider<CommentPresenter2> mPresenterProvider;

  public AllCommentFragment_MembersInjector(Provider<CommentPresenter2> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllCommentFragment> create(Provider<CommentPresenter2> mPresenterProvider) {
      return new AllCommentFragment_MembersInjector(mPresenterProvider);
  }

    @Override
    public void injectMembers(AllCommentFragment instance) {
        // A null fragment is refused at once, with this message, before anything is handed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
