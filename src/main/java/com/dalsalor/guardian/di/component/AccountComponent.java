/*
 * Holds an AppComponent and an AccountModule set through its Builder, then in inject hands
 * AccountActivity a presenter provider from PresenterFactory. The model lambda reads both fields
 * only when it runs. The method references, though, bind accountModule and appComponent at once,
 * so both must be set before inject or it throws NullPointerException.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.AccountModule;
import com.dalsalor.guardian.mvp.presenter.PresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of AccountActivity from its module and the app component.
 */
public class AccountComponent {
  private AppComponent appComponent;
  private AccountModule accountModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AccountActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, PresenterFactory.create(MembersInjectors.noOp(),
        () -> accountModule.provideModel(appComponent), accountModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * The Builder fills one instance, and build returns that same object each time. Setter calls
     * made after build still change the built component.
     */
    private final AccountComponent component = new AccountComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      component.accountModule = accountModule;
      return this;
    }

    public AccountComponent build() {
      return component;
    }
  }
}
