/*
 * Wires ShareProfitActivity by giving the presenter factory suppliers over the profit module and
 * the app component, then running the activity's members injector created from that factory.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ProfitModule;
import com.dalsalor.guardian.mvp.presenter.ProfitPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of ShareProfitActivity from its module and the app component.
 */
public class ShareProfitComponent {
  private AppComponent appComponent;
  private ProfitModule profitModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ShareProfitActivity activity) {
    // Both fields must be non-null here: the bound references to appComponent and profitModule are
    // evaluated during this call. The model lambda calls provideModel anew on every invocation.
    ShareProfitActivityMembersInjector.create(ProfitPresenter_Factory.create(MembersInjectors.noOp(),
        () -> profitModule.provideModel(appComponent), profitModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * Nothing is copied when build runs, so later setter calls affect the component already
     * returned.
     */
    private final ShareProfitComponent component = new ShareProfitComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder profitModule(ProfitModule profitModule) {
      component.profitModule = profitModule;
      return this;
    }

    public ShareProfitComponent build() {
      return component;
    }
  }
}
