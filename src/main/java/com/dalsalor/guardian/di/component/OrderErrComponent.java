/*
 * Supplies an OrderErrPresenter to OrderErrFragment, OrderFragment and OrderingFragment. Each
 * fragment class has its own members injector, and all three are fed by one private helper. That
 * helper builds the presenter by constructor from the DbModule's model and view and from the app
 * component's services. The Builder must set the module and the app component first.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.DbModule;
import com.dalsalor.guardian.mvp.presenter.OrderErrPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.OrderErrFragment;
import com.dalsalor.guardian.mvp.ui.fragment.OrderErrFragment_MembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.OrderFragment;
import com.dalsalor.guardian.mvp.ui.fragment.OrderFragment_MembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.OrderingFragment;
import com.dalsalor.guardian.mvp.ui.fragment.OrderingFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * Builds the presenter of OrderErrFragment, OrderFragment, OrderingFragment from its module and the
 * app component.
 */
public class OrderErrComponent {
  private AppComponent appComponent;
  private DbModule dbModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call returns a new lambda, and every get() on it constructs a new OrderErrPresenter. No
   * presenter instance is cached here, and dbModule and appComponent are read only when get()
   * runs.
   */
  private Provider<OrderErrPresenter> presenter() {
    return () -> new OrderErrPresenter(dbModule.provideModel(appComponent), dbModule.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager());
  }

  /**
   * This overload and the two below differ only in which fragment-specific members injector
   * receives the provider. Each calls presenter() separately.
   */
  public void inject(OrderErrFragment fragment) {
    OrderErrFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public void inject(OrderFragment fragment) {
    OrderFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public void inject(OrderingFragment fragment) {
    OrderingFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public static final class Builder {
    /**
     * build() returns this same instance, so setters after build() still change it.
     */
    private final OrderErrComponent component = new OrderErrComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      component.dbModule = dbModule;
      return this;
    }

    public OrderErrComponent build() {
      return component;
    }
  }
}
