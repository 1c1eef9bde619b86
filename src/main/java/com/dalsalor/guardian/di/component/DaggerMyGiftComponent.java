/*
 * Supplies MyGiftActivity with a presenter from GiftPresenterFactory. The Builder fills one
 * instance with the app component and the module. inject passes the factory a no-op members
 * injector and six providers in the order model, view, error handler, application, image loader,
 * app manager, then gives the result to the base activity injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MyGiftModule;
import com.dalsalor.guardian.mvp.presenter.GiftPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyGiftActivity from its module and the app component.
 */
public class DaggerMyGiftComponent {
  private AppComponent appComponent;
  private MyGiftModule myGiftModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * myGiftModule::provideView and the appComponent references bind their receivers now, throwing
   * NullPointerException on null. Only the provideModel lambda defers reading the fields.
   */
  public void inject(MyGiftActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        GiftPresenterFactory.create(MembersInjectors.noOp(), () -> myGiftModule.provideModel(appComponent),
        myGiftModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerMyGiftComponent component = new DaggerMyGiftComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder myGiftModule(MyGiftModule myGiftModule) {
      component.myGiftModule = myGiftModule;
      return this;
    }

    /**
     * No check that the app component or module was set before returning.
     */
    public DaggerMyGiftComponent build() {
      return component;
    }
  }
}
