/*
 * Wires BuyActivity. inject passes BaseActivity_MembersInjector a lambda that builds
 * UserServicePresenter3 from BuyModule's model and view and the AppComponent's error handler,
 * application, image loader and app manager. Nothing is read from the fields until the provider is
 * asked for a presenter, and each request builds a new presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.BuyModule;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter3;
import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of BuyActivity from its module and the app component.
 */
public class BuyComponent {
  private AppComponent appComponent;
  private BuyModule buyModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BuyActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new UserServicePresenter3(buyModule.provideModel(appComponent), buyModule.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * build returns this instance without checking buyModule or appComponent.
     */
    private final BuyComponent component = new BuyComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder buyModule(BuyModule buyModule) {
      component.buyModule = buyModule;
      return this;
    }

    public BuyComponent build() {
      return component;
    }
  }
}
