/*
 * Builds CommentPresenter3 instances for Dagger. The factory holds one Provider for each
 * constructor argument plus a MembersInjector. Each get() asks every provider for a value, runs
 * the constructor, and then lets the injector fill any injectable members of the new object.
 * Nothing is cached, so every get() call constructs a new presenter, even when a provider hands
 * back a shared dependency.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The type argument ties this factory to CommentPresenter3, so get() returns that concrete class.
 */
public final class CommentPresenterFactory implements Factory<CommentPresenter3> {
  private final MembersInjector<CommentPresenter3> membersInjector;

  private final Provider<CommentContract.Model> modelProvider;

  private final Provider<CommentContract.View2> rootViewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public CommentPresenterFactory(
      MembersInjector<CommentPresenter3> membersInjector,
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View2> rootViewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts only run when the runtime has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommentPresenter3 get() {
    // Provider order must match the presenter constructor: model, rootView, errorHandler,
    // application, imageLoader, appManager. injectMembers runs after construction and returns the
    // same presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentPresenter3(
            modelProvider.get(),
            rootViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static counterpart of the constructor; it adds no caching or checks beyond the constructor's
   * asserts.
   */
  public static Factory<CommentPresenter3> create(
      MembersInjector<CommentPresenter3> membersInjector,
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View2> rootViewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new CommentPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
