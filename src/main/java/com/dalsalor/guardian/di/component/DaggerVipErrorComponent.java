/*
 * Supplies VipErrorActivity with a presenter from SubmitPresenterFactory. The Builder fills one
 * instance with the app component and a VipErrorModule. inject gives the factory a no-op members
 * injector and six providers in the presenter's argument order, then passes the product to the
 * base activity injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.VipErrorModule;
import com.dalsalor.guardian.mvp.presenter.SubmitPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of VipErrorActivity from its module and the app component.
 */
public class DaggerVipErrorComponent {
  private AppComponent appComponent;
  private VipErrorModule vipErrorModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * vipErrorModule::provideView and the appComponent references capture their receivers now, so
   * both fields must be set first. The model lambda looks them up afresh per call.
   */
  public void inject(VipErrorActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        SubmitPresenterFactory.create(MembersInjectors.noOp(), () -> vipErrorModule.provideModel(appComponent),
        vipErrorModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerVipErrorComponent component = new DaggerVipErrorComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder vipErrorModule(VipErrorModule vipErrorModule) {
      component.vipErrorModule = vipErrorModule;
      return this;
    }

    /**
     * Returns the instance the setters filled; nothing verifies either part.
     */
    public DaggerVipErrorComponent build() {
      return component;
    }
  }
}
