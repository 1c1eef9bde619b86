/*
 * Injects PtbPayActivity through its own PtbPayActivityMembersInjector. The presenter comes from
 * PaymentPresenterFactory, which is fed a no-op members injector and providers for the
 * PtbPayModule's model and view and for four app-component services. The Builder stores both
 * dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.mvp.presenter.PaymentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of PtbPayActivity from its module and the app component.
 */
public class PtbPayComponent {
  private AppComponent appComponent;
  private PtbPayModule ptbPayModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ptbPayModule::provideView and the appComponent references evaluate their receivers during this
   * call, so both Builder setters must have run. The model lambda defers its reads until the
   * factory asks for a model.
   */
  public void inject(PtbPayActivity activity) {
    PtbPayActivityMembersInjector.create(PaymentPresenterFactory.create(MembersInjectors.noOp(),
        () -> ptbPayModule.provideModel(appComponent), ptbPayModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * build() returns this instance as is.
     */
    private final PtbPayComponent component = new PtbPayComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder ptbPayModule(PtbPayModule ptbPayModule) {
      component.ptbPayModule = ptbPayModule;
      return this;
    }

    public PtbPayComponent build() {
      return component;
    }
  }
}
