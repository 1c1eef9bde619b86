/*
 * Supplies MyDownloadActivity with a presenter from UserServicePresenterFactory, drawing model and
 * view from a DetailModule. The Builder stores the app component and the module. inject gives the
 * factory a no-op members injector, a model provider, a view provider and four app-component
 * providers, then passes the product to the base activity injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DetailModule;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyDownloadActivity from its module and the app component.
 */
public class DaggerMyDownloadComponent {
  private AppComponent appComponent;
  private DetailModule detailModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both fields must be non-null before this call. The detailModule and appComponent method
   * references are bound here and throw NullPointerException on a null receiver.
   */
  public void inject(MyDownloadActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        UserServicePresenterFactory.create(MembersInjectors.noOp(),
        () -> detailModule.provideModel(appComponent), detailModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerMyDownloadComponent component = new DaggerMyDownloadComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder detailModule(DetailModule detailModule) {
      component.detailModule = detailModule;
      return this;
    }

    /**
     * Returns the instance the setters filled, without validating either part.
     */
    public DaggerMyDownloadComponent build() {
      return component;
    }
  }
}
