/*
 * Wires SetPayPwdActivity by feeding suppliers over its module and the app component into the
 * presenter factory, then applying the activity's members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SetPayPwdModule;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of SetPayPwdActivity from its module and the app component.
 */
public class SetPayPwdComponent {
  private AppComponent appComponent;
  private SetPayPwdModule setPayPwdModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SetPayPwdActivity activity) {
    // The arguments are positional and must follow the factory's parameter order. Dagger's noOp
    // injector leaves the presenter's own members untouched, and a fresh model comes from each
    // invocation of the lambda.
    SetPayPwdActivityMembersInjector.create(ChangePayPwdPresenter_Factory.create(MembersInjectors.noOp(),
        () -> setPayPwdModule.provideModel(appComponent), setPayPwdModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    private final SetPayPwdComponent component = new SetPayPwdComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    /**
     * Like appComponent, this must be set before inject, because the bound reference
     * setPayPwdModule::provideView reads it during that call.
     */
    public Builder module(SetPayPwdModule setPayPwdModule) {
      component.setPayPwdModule = setPayPwdModule;
      return this;
    }

    public SetPayPwdComponent build() {
      return component;
    }
  }
}
