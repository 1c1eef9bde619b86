/*
 * Wires RegisterActivity by building suppliers over the register module and the app component and
 * giving them to the presenter factory. The members injector made from that factory is then
 * applied to the activity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.presenter.LoginPresenterFactory2;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of RegisterActivity from its module and the app component.
 */
public class RegisterComponent {
  private AppComponent appComponent;
  private RegisterModule registerModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(RegisterActivity activity) {
    // The arguments are positional, so they follow the factory's parameter order. Dagger's
    // MembersInjectors.noOp() performs no extra injection on the presenter itself.
    RegisterActivityMembersInjector.create(LoginPresenterFactory2.create(MembersInjectors.noOp(),
        () -> registerModule.provideModel(appComponent), registerModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * No copy is taken at build time, so a setter called after build still alters the returned
     * component.
     */
    private final RegisterComponent component = new RegisterComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder registerModule(RegisterModule registerModule) {
      component.registerModule = registerModule;
      return this;
    }

    public RegisterComponent build() {
      return component;
    }
  }
}
