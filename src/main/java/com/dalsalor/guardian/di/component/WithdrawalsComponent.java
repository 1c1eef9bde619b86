/*
 * Wires WithdrawalsActivity by handing the presenter factory result, along with the activity, to
 * the base activity's presenter injection. The builder supplies the module and app component that
 * inject reads.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.mvp.presenter.WithdrawPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of WithdrawalsActivity from its module and the app component.
 */
public class WithdrawalsComponent {
  private AppComponent appComponent;
  private WithdrawalsModule withdrawalsModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(WithdrawalsActivity activity) {
    // The arguments are positional and follow the factory's parameters. The model lambda calls
    // provideModel on each invocation, while withdrawalsModule::provideView needs the module to be
    // set at this call.
    BaseActivity_MembersInjector.injectMPresenter(activity,
        WithdrawPresenterFactory.create(MembersInjectors.noOp(),
        () -> withdrawalsModule.provideModel(appComponent), withdrawalsModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final WithdrawalsComponent component = new WithdrawalsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder module(WithdrawalsModule withdrawalsModule) {
      // Must be called before inject, since a null module makes the bound view reference throw
      // there.
      component.withdrawalsModule = withdrawalsModule;
      return this;
    }

    public WithdrawalsComponent build() {
      return component;
    }
  }
}
