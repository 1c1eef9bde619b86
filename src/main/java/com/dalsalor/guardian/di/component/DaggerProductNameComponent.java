/*
 * Supplies ProductNameActivity with a presenter from GoodsPresenterFactory, with model and view
 * from a DgModule. The Builder sets the app component and the module. Unlike the components that
 * use the base activity injector, inject wraps the factory in ProductNameActivityMembersInjector
 * and applies it to the activity with injectMembers.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DgModule;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.ProductNameActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of ProductNameActivity from its module and the app component.
 */
public class DaggerProductNameComponent {
  private AppComponent appComponent;
  private DgModule dgModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * dgModule::provideView and every appComponent reference are bound as the arguments are
   * evaluated, so a null field throws here, before injectMembers runs. The model lambda reads its
   * fields later.
   */
  public void inject(ProductNameActivity activity) {
    ProductNameActivityMembersInjector.create(GoodsPresenterFactory.create(MembersInjectors.noOp(),
        () -> dgModule.provideModel(appComponent), dgModule::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    private final DaggerProductNameComponent component = new DaggerProductNameComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder dgModule(DgModule dgModule) {
      component.dgModule = dgModule;
      return this;
    }

    /**
     * Returns the filled instance with no validation of either part.
     */
    public DaggerProductNameComponent build() {
      return component;
    }
  }
}
