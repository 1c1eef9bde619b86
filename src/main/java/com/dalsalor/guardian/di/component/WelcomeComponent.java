/*
 * Wires WelcomeActivity by passing the presenter factory result, together with the activity, to
 * the base activity's presenter injection rather than an activity-specific members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of WelcomeActivity from its module and the app component.
 */
public class WelcomeComponent {
  private AppComponent appComponent;
  private WelcomeModule welcomeModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(WelcomeActivity activity) {
    // The model lambda defers reading welcomeModule until it is invoked. The bound method
    // references read welcomeModule and appComponent now and throw NullPointerException if either
    // is null.
    BaseActivity_MembersInjector.injectMPresenter(activity,
        ProfilePresenterFactory.create(MembersInjectors.noOp(),
        () -> welcomeModule.provideModel(appComponent), welcomeModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final WelcomeComponent component = new WelcomeComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    /**
     * Named module. Leaving it uncalled makes inject fail at welcomeModule::provideView.
     */
    public Builder module(WelcomeModule welcomeModule) {
      component.welcomeModule = welcomeModule;
      return this;
    }

    public WelcomeComponent build() {
      return component;
    }
  }
}
