/*
 * Lets Dagger complete a ReplyFriendsActivity by passing it through the BaseActivity presenter
 * injection, with one FriendGamePresenter provider shared by all calls.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.FriendGamePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * For each ReplyFriendsActivity, passes the FriendGamePresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
public final class ReplyFriendsActivityMembersInjector implements MembersInjector<ReplyFriendsActivity> {
  private final Provider<FriendGamePresenter> provider;

  public ReplyFriendsActivityMembersInjector(Provider<FriendGamePresenter> provider) {
    // Only checked when assertions are enabled; otherwise a null provider is accepted without
    // error.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReplyFriendsActivity> create(
      Provider<FriendGamePresenter> provider) {
    return new ReplyFriendsActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReplyFriendsActivity instance) {
    // A null activity stops here with a NullPointerException, before the provider reaches
    // injectMPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
  }
}
