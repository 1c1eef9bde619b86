/*
 * Lets Dagger complete a ReplyCommentActivity by routing it through the BaseActivity presenter
 * injection, reusing one CommentPresenter3 provider.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter3;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each ReplyCommentActivity, passes the CommentPresenter3 provider to BaseActivity_MembersInjector.injectMPresenter.
 */
public final class ReplyCommentActivityMembersInjector implements MembersInjector<ReplyCommentActivity> {
  private final Provider<CommentPresenter3> provider;

  public ReplyCommentActivityMembersInjector(Provider<CommentPresenter3> provider) {
    // This check only runs with assertions enabled; without them a null provider is stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReplyCommentActivity> create(
      Provider<CommentPresenter3> provider) {
    return new ReplyCommentActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReplyCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on as is, so obtaining the presenter is left to injectMPresenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
