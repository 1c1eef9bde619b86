/*
 * Wires SplashActivity by building suppliers over the splash module and the app component for the
 * presenter factory, then applying the activity's members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.mvp.presenter.CustomerServicePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of SplashActivity from its module and the app component.
 */
public class SplashComponent {
  private AppComponent appComponent;
  private SplashModule splashModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument order is fixed by the factory's parameters. splashModule::provideView and
   * appComponent's references are bound during this call, so both builder setters must have run
   * first.
   */
  public void inject(SplashActivity activity) {
    SplashActivityMembersInjector.create(CustomerServicePresenter_Factory.create(MembersInjectors.noOp(),
        () -> splashModule.provideModel(appComponent), splashModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * The builder holds a single component, so build returns that same instance every time it is
     * called.
     */
    private final SplashComponent component = new SplashComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      component.splashModule = splashModule;
      return this;
    }

    public SplashComponent build() {
      return component;
    }
  }
}
