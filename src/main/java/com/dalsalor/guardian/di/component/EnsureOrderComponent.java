/*
 * Supplies EnsureOrderActivity with an EnsureOrderPresenter through the base activity injector.
 * The Builder sets the app component and the module on one instance. inject passes a provider
 * that, on each call, constructs the presenter from the module's model and view plus the app
 * component's error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.mvp.presenter.EnsureOrderPresenter;
import com.dalsalor.guardian.mvp.ui.activity.EnsureOrderActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of EnsureOrderActivity from its module and the app component.
 */
public class EnsureOrderComponent {
  private AppComponent appComponent;
  private EnsureOrderModule ensureOrderModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambda defers every field read to the moment it is called. A component built without both
   * parts passes this line and fails later, when the provider runs.
   */
  public void inject(EnsureOrderActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new EnsureOrderPresenter(ensureOrderModule.provideModel(appComponent),
        ensureOrderModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    private final EnsureOrderComponent component = new EnsureOrderComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder ensureOrderModule(EnsureOrderModule ensureOrderModule) {
      component.ensureOrderModule = ensureOrderModule;
      return this;
    }

    /**
     * Hands back the Builder's single instance with no check on its fields.
     */
    public EnsureOrderComponent build() {
      return component;
    }
  }
}
