/*
 * Wires PrivateServerActivity. UserServicePresenterFactory2 gets the module's model as a deferred
 * lambda, and the view plus four app-wide objects as method references. The result goes into
 * PrivateServerActivityMembersInjector, which is applied to the activity at once. The method
 * references bind deModule and appComponent during inject, so a missing field throws
 * NullPointerException there rather than later.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DeModule;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenterFactory2;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivity;
import com.dalsalor.guardian.mvp.ui.activity.PrivateServerActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of PrivateServerActivity from its module and the app component.
 */
public class ActivityComponentBuilder2 {
  private AppComponent appComponent;
  private DeModule deModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PrivateServerActivity activity) {
    PrivateServerActivityMembersInjector.create(UserServicePresenterFactory2.create(MembersInjectors.noOp(),
        () -> deModule.provideModel(appComponent), deModule::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * build returns this same instance unchecked, so its fields may still be null.
     */
    private final ActivityComponentBuilder2 component = new ActivityComponentBuilder2();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder deModule(DeModule deModule) {
      component.deModule = deModule;
      return this;
    }

    public ActivityComponentBuilder2 build() {
      return component;
    }
  }
}
