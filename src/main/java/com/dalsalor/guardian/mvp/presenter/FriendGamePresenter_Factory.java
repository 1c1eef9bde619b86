package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FriendGameContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Creates a new FriendGamePresenter on every get() call. Six providers supply the constructor
 * arguments, and a members injector is applied after construction.
 */
public final class FriendGamePresenter_Factory implements dagger.internal.Factory<FriendGamePresenter> {
  private final dagger.MembersInjector<FriendGamePresenter> membersInjector;

  private final javax.inject.Provider<FriendGameContract.Model> modelProvider;

  private final javax.inject.Provider<FriendGameContract.View> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public FriendGamePresenter_Factory(
      dagger.MembersInjector<FriendGamePresenter> membersInjector,
      javax.inject.Provider<FriendGameContract.Model> modelProvider,
      javax.inject.Provider<FriendGameContract.View> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call asks every provider again. The argument order here must match the
   * FriendGamePresenter constructor exactly, because several parameters share a type family.
   */
  @Override
  public FriendGamePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendGamePresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point. It takes the same arguments as the constructor, in the same order, and
   * returns a new factory.
   */
  public static dagger.internal.Factory<FriendGamePresenter> create(
      dagger.MembersInjector<FriendGamePresenter> membersInjector,
      javax.inject.Provider<FriendGameContract.Model> modelProvider,
      javax.inject.Provider<FriendGameContract.View> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new FriendGamePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
