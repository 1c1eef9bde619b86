/*
 * Builds an OpenServerPresenter for Dagger from one members injector and six providers. Each get()
 * call takes a value from every constructor provider in parameter order, constructs a new
 * presenter, and then applies the members injector to it. No instance is cached, so each call
 * returns a separate presenter. create() is a static helper that simply calls the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.OpenServerContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpenServerPresenterFactory implements Factory<OpenServerPresenter> {
  private final MembersInjector<OpenServerPresenter> membersInjector;

  private final Provider<OpenServerContract.Model> modelProvider;

  private final Provider<OpenServerContract.View2> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OpenServerPresenterFactory(
      MembersInjector<OpenServerPresenter> membersInjector,
      Provider<OpenServerContract.Model> modelProvider,
      Provider<OpenServerContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored, and
    // get() fails when it calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxErrorHandlerProvider != null;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OpenServerPresenter get() {
    // Construction finishes before injectMembers runs, so members are injected after the
    // constructor body. The order of the provider calls matches the order of the constructor
    // parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OpenServerPresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<OpenServerPresenter> create(
      MembersInjector<OpenServerPresenter> membersInjector,
      Provider<OpenServerContract.Model> modelProvider,
      Provider<OpenServerContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Gives the same result as calling the constructor, returned as the Factory interface type.
    return new OpenServerPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
