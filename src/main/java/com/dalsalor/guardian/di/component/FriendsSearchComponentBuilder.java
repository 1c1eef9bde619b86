/*
 * Injects FriendsSearchActivity's presenter through FriendsPresenter_Factory rather than a direct
 * constructor call. The module's model and view and the four app-component services reach the
 * factory as providers. The Builder's setter for the module is named module rather than after the
 * module type.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsSearchModule;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of FriendsSearchActivity from its module and the app component.
 */
public class FriendsSearchComponentBuilder {
  private AppComponent appComponent;
  private FriendsSearchModule friendsSearchModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The bound method references, such as friendsSearchModule::provideView and
   * appComponent::rxErrorHandler, evaluate their receivers right here. Both fields must therefore
   * be set before inject, or it throws NullPointerException immediately. Only the provideModel
   * lambda defers reading its fields. Passing MembersInjectors.noOp() means no members are
   * injected into the presenter itself.
   */
  public void inject(FriendsSearchActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        FriendsPresenter_Factory.create(MembersInjectors.noOp(),
        () -> friendsSearchModule.provideModel(appComponent), friendsSearchModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final FriendsSearchComponentBuilder component = new FriendsSearchComponentBuilder();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder module(FriendsSearchModule friendsSearchModule) {
      component.friendsSearchModule = friendsSearchModule;
      return this;
    }

    public FriendsSearchComponentBuilder build() {
      return component;
    }
  }
}
