/*
 * Supplies ForgetPwdActivity with a ForgetPwdPresenter through the base activity injector. The
 * Builder stores the app component and the module. inject passes a provider that, on each call,
 * constructs the presenter from the module's model and view plus the app component's error
 * handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of ForgetPwdActivity from its module and the app component.
 */
public class ForgetPwdComponent {
  private AppComponent appComponent;
  private ForgetPwdModule forgetPwdModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambda reads forgetPwdModule and appComponent only when called, so a null part throws
   * NullPointerException then, not at this line.
   */
  public void inject(ForgetPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new ForgetPwdPresenter(forgetPwdModule.provideModel(appComponent),
        forgetPwdModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    private final ForgetPwdComponent component = new ForgetPwdComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      component.forgetPwdModule = forgetPwdModule;
      return this;
    }

    /**
     * Returns the Builder's instance with no validation of its fields.
     */
    public ForgetPwdComponent build() {
      return component;
    }
  }
}
