/*
 * Wires ReplyFriendsActivity by turning the friends module and the app component into suppliers
 * for the presenter factory, then running the activity's members injector on the activity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ReplyFriendsModule;
import com.dalsalor.guardian.mvp.presenter.FriendGamePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of ReplyFriendsActivity from its module and the app component.
 */
public class ReplyFriendsComponent {
  private AppComponent appComponent;
  private ReplyFriendsModule replyFriendsModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Call only after build, with both setters used. The references appComponent::application and
   * replyFriendsModule::provideView dereference their receivers immediately, so a null field fails
   * here rather than later.
   */
  public void inject(ReplyFriendsActivity activity) {
    ReplyFriendsActivityMembersInjector.create(FriendGamePresenter_Factory.create(MembersInjectors.noOp(),
        () -> replyFriendsModule.provideModel(appComponent), replyFriendsModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * The setters fill this instance directly, so build does no work and returns the same object
     * every time.
     */
    private final ReplyFriendsComponent component = new ReplyFriendsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder replyFriendsModule(ReplyFriendsModule replyFriendsModule) {
      component.replyFriendsModule = replyFriendsModule;
      return this;
    }

    public ReplyFriendsComponent build() {
      return component;
    }
  }
}
