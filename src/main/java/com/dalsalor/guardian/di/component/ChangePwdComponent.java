/*
 * Wires ChangeLoginPwdActivity to a ChangePwdPresenter built from ChangePwdModule's model and view
 * plus four AppComponent objects. The presenter is created inside a lambda passed to
 * BaseActivity_MembersInjector. So inject itself reads no fields, and each get on the provider
 * builds a new presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChangePwdModule;
import com.dalsalor.guardian.mvp.presenter.ChangePwdPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of ChangeLoginPwdActivity from its module and the app component.
 */
public class ChangePwdComponent {
  private AppComponent appComponent;
  private ChangePwdModule changePwdModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ChangeLoginPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new ChangePwdPresenter(changePwdModule.provideModel(appComponent),
        changePwdModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * Setters write straight into this one instance and build returns it, so a second build call
     * yields the same object.
     */
    private final ChangePwdComponent component = new ChangePwdComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder changePwdModule(ChangePwdModule changePwdModule) {
      component.changePwdModule = changePwdModule;
      return this;
    }

    public ChangePwdComponent build() {
      return component;
    }
  }
}
