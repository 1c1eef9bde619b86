/*
 * Serves ChargeDetailActivity and ChargeDetailReWriteActivity with RechargePresenter, built from a
 * ChargeDetailModule and the AppComponent. Both inject overloads pass the same kind of provider to
 * BaseActivity_MembersInjector and differ only in the activity type.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.mvp.presenter.RechargePresenter;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * Builds the presenter of ChargeDetailActivity, ChargeDetailReWriteActivity from its module and the
 * app component.
 */
public class DaggerChargeDetailComponent {
  private AppComponent appComponent;
  private ChargeDetailModule chargeDetailModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new lambda, and each get on it builds a new RechargePresenter. The fields
   * are read only at that moment, so an unset module fails on the first presenter request, not
   * here or in inject.
   */
  private Provider<RechargePresenter> presenter() {
    return () -> new RechargePresenter(chargeDetailModule.provideModel(appComponent),
        chargeDetailModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager());
  }

  public void inject(ChargeDetailActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public void inject(ChargeDetailReWriteActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public static final class Builder {
    /**
     * Setters write into this one instance, and build returns it without checking the fields.
     */
    private final DaggerChargeDetailComponent component = new DaggerChargeDetailComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder chargeDetailModule(ChargeDetailModule chargeDetailModule) {
      component.chargeDetailModule = chargeDetailModule;
      return this;
    }

    public DaggerChargeDetailComponent build() {
      return component;
    }
  }
}
