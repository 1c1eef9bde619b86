/*
 * Wires WithdrawalsRecordActivity by passing the presenter factory result, together with the
 * activity, to the base activity's presenter injection, using suppliers over the record module and
 * the app component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.mvp.presenter.WithdrawalListPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of WithdrawalsRecordActivity from its module and the app component.
 */
public class WithdrawalsRecordComponent {
  private AppComponent appComponent;
  private WithdrawalsRecordModule withdrawalsRecordModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(WithdrawalsRecordActivity activity) {
    // Dagger's noOp injector does no member injection on the presenter. The bound method
    // references read withdrawalsRecordModule and appComponent during this call, so both setters
    // must run before inject.
    BaseActivity_MembersInjector.injectMPresenter(activity,
        WithdrawalListPresenterFactory.create(MembersInjectors.noOp(),
        () -> withdrawalsRecordModule.provideModel(appComponent), withdrawalsRecordModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final WithdrawalsRecordComponent component = new WithdrawalsRecordComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder module(WithdrawalsRecordModule withdrawalsRecordModule) {
      // Named module. build returns the same instance, so calling this after build still changes
      // the built component.
      component.withdrawalsRecordModule = withdrawalsRecordModule;
      return this;
    }

    public WithdrawalsRecordComponent build() {
      return component;
    }
  }
}
