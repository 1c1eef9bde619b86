/*
 * Supplies GradePresenter instances for Dagger. It stores a MembersInjector and one Provider for
 * each of the six constructor parameters. On each get() it asks every provider for a value,
 * constructs a new presenter, injects its members, and returns it. create returns a new factory
 * built from the same arguments.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class GradePresenterFactory implements dagger.internal.Factory<GradePresenter> {
  /**
   * Fills any injected members on each newly built presenter.
   */
  private final dagger.MembersInjector<GradePresenter> membersInjector;

  private final javax.inject.Provider<MyGradeContract.Model> modelProvider;

  private final javax.inject.Provider<MyGradeContract.View2> rootViewProvider;

  /**
   * The error handler passed on to the presenter, which keeps it until onDestroy.
   */
  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public GradePresenterFactory(dagger.MembersInjector<GradePresenter> membersInjector,
      javax.inject.Provider<MyGradeContract.Model> modelProvider,
      javax.inject.Provider<MyGradeContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These checks depend on assertions being enabled at runtime. When they are not, a null
    // provider passes through and only fails once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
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
  public GradePresenter get() {
    // The argument order mirrors GradePresenter's constructor, since the values are matched by
    // position. A new presenter is created on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GradePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that returns the factory under its Factory interface type.
   */
  public static dagger.internal.Factory<GradePresenter> create(
      dagger.MembersInjector<GradePresenter> membersInjector,
      javax.inject.Provider<MyGradeContract.Model> modelProvider,
      javax.inject.Provider<MyGradeContract.View2> rootViewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new GradePresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
