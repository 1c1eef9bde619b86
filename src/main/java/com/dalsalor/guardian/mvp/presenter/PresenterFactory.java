/*
 * Supplies AccountPresenter instances for Dagger. Each get() takes the model, AccountView, error
 * handler, application, image loader and app manager from their providers and passes them to the
 * AccountPresenter constructor in that order. It then runs the members injector on the new object
 * and returns it. create() is a static route to the same constructor. How often collaborators are
 * created again depends on the providers' scoping.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * ClassName: PresenterFactory
 * ================================================
 */
public final class PresenterFactory implements Factory<AccountPresenter> {
  /**
   * Applied to every presenter after it is constructed, to set its injected members.
   */
  private final MembersInjector<AccountPresenter> membersInjector;
  private final Provider<AccountContract.Model> model;
  private final Provider<AccountContract.AccountView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  public PresenterFactory(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<AccountContract.Model> model,
      Provider<AccountContract.AccountView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // The asserts guard against null only when assertions are enabled; otherwise a null provider
    // is kept and fails on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert model != null;
    this.model = model;
    assert view != null;
    this.view = view;
    assert errorHandler != null;
    this.errorHandler = errorHandler;
    assert application != null;
    this.application = application;
    assert imageLoader != null;
    this.imageLoader = imageLoader;
    assert appManager != null;
    this.appManager = appManager;
  }

  @Override
  public AccountPresenter get() {
    // A new AccountPresenter is built on each call, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountPresenter(
            model.get(),
            view.get(),
            errorHandler.get(),
            application.get(),
            imageLoader.get(),
            appManager.get()));
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<AccountContract.Model> model,
      Provider<AccountContract.AccountView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    // Forwards the seven arguments to the constructor in the order they were given.
    return new PresenterFactory(
        membersInjector, model, view, errorHandler, application, imageLoader, appManager);
  }
}
