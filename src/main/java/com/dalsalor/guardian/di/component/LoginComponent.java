/*
 * Injects LoginActivity's presenter through LoginPresenterFactory, with the model and view taken
 * from a SearchModule. The factory receives a no-op members injector and providers for the
 * module's values and for four app-component services. Both are stored through the Builder.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.mvp.presenter.LoginPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of LoginActivity from its module and the app component.
 */
public class LoginComponent {
  private AppComponent appComponent;
  private SearchModule searchModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * searchModule::provideView and the appComponent method references evaluate their receivers on
   * this call, so neither field may be null here. The provideModel lambda waits until the factory
   * asks for a model.
   */
  public void inject(LoginActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        LoginPresenterFactory.create(MembersInjectors.noOp(), () -> searchModule.provideModel(appComponent),
        searchModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() returns this instance without checking the fields.
     */
    private final LoginComponent component = new LoginComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      component.searchModule = searchModule;
      return this;
    }

    public LoginComponent build() {
      return component;
    }
  }
}
