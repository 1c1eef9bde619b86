/*
 * Wires ChangePayPwdActivity by giving BaseActivity_MembersInjector a lambda that builds
 * ChangePayPwdPresenter2. The lambda reads the ChangePayPwdModule and AppComponent fields only
 * when invoked. An unset module therefore fails on the first presenter request, not in inject.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChangePayPwdModule;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter2;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of ChangePayPwdActivity from its module and the app component.
 */
public class ChangePayPwdComponent {
  private AppComponent appComponent;
  private ChangePayPwdModule changePayPwdModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ChangePayPwdActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new ChangePayPwdPresenter2(changePayPwdModule.provideModel(appComponent),
        changePayPwdModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * build returns this same instance each time, and later setter calls change it.
     */
    private final ChangePayPwdComponent component = new ChangePayPwdComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    /**
     * The one setter for changePayPwdModule, taking the name module.
     */
    public Builder module(ChangePayPwdModule changePayPwdModule) {
      component.changePayPwdModule = changePayPwdModule;
      return this;
    }

    public ChangePayPwdComponent build() {
      return component;
    }
  }
}
