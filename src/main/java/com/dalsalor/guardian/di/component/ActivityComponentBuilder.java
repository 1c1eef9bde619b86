/*
 * Wires MainActivity with a presenter provider from MainPresenterFactory, built from a LoginModule
 * and the AppComponent. The factory takes six arguments, with no rxErrorHandler among them, unlike
 * most components here. The method references on loginModule and appComponent bind their receivers
 * when inject runs, so both must be set through the Builder first.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.mvp.presenter.MainPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MainActivity from its module and the app component.
 */
public class ActivityComponentBuilder {
  private AppComponent appComponent;
  private LoginModule loginModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MainActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        MainPresenterFactory.create(MembersInjectors.noOp(), () -> loginModule.provideModel(appComponent),
        loginModule::provideView, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * Holds the single component the setters write into. build returns it as is, with no check
     * that either field was set.
     */
    private final ActivityComponentBuilder component = new ActivityComponentBuilder();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      component.loginModule = loginModule;
      return this;
    }

    public ActivityComponentBuilder build() {
      return component;
    }
  }
}
