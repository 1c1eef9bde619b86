/*
 * Wires RebateListActivity by turning the rebate list module and the app component into suppliers
 * for the presenter factory, then running the activity's members injector on the activity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.RebateListModule;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of RebateListActivity from its module and the app component.
 */
public class RebateComponent {
  private AppComponent appComponent;
  private RebateListModule rebateListModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Set both fields first. Bound references such as appComponent::rxErrorHandler and
   * rebateListModule::provideView evaluate their receiver during this call, so a null field throws
   * NullPointerException here.
   */
  public void inject(RebateListActivity activity) {
    RebateListActivityMembersInjector.create(RebateListPresenterFactory.create(MembersInjectors.noOp(),
        () -> rebateListModule.provideModel(appComponent), rebateListModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * The setters write straight into this one instance, so build hands it back as is and a setter
     * called afterwards still changes it.
     */
    private final RebateComponent component = new RebateComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder rebateListModule(RebateListModule rebateListModule) {
      component.rebateListModule = rebateListModule;
      return this;
    }

    public RebateComponent build() {
      return component;
    }
  }
}
