/*
 * Wires SearchActivity by passing a GamePresenter_Factory, fed with seven arguments, to
 * SearchActivityMembersInjector. The model provider is a lambda and reads duModule late.
 * duModule::provideView and the appComponent method references bind their receivers during inject,
 * so both fields must be set first.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DuModule;
import com.dalsalor.guardian.mvp.presenter.GamePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of SearchActivity from its module and the app component.
 */
public class ActivityComponent3 {
  private AppComponent appComponent;
  private DuModule duModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SearchActivity activity) {
    // The first factory argument is Dagger's do-nothing members injector.
    SearchActivityMembersInjector.create(GamePresenter_Factory.create(MembersInjectors.noOp(),
        () -> duModule.provideModel(appComponent), duModule::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    private final ActivityComponent3 component = new ActivityComponent3();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    /**
     * The one setter for the DuModule field, taking the name module rather than the module's type
     * name.
     */
    public Builder module(DuModule duModule) {
      component.duModule = duModule;
      return this;
    }

    public ActivityComponent3 build() {
      return component;
    }
  }
}
