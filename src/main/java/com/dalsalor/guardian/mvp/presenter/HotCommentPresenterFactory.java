/*
 * Creates HotCommentPresenter objects for dependency injection from seven stored inputs: a members
 * injector and one provider per constructor argument. Each get() calls the six providers,
 * constructs a new presenter, runs member injection on it and returns that same instance.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * No instance is cached, so two get() calls yield two separate presenters, each built from
 * whatever the providers return at that moment.
 */
public final class HotCommentPresenterFactory
    implements Factory<HotCommentPresenter> {
  private final MembersInjector<HotCommentPresenter> membersInjector;

  private final Provider<HotCommentContract.Model> modelProvider;

  private final Provider<HotCommentContract.View2> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public HotCommentPresenterFactory(
      MembersInjector<HotCommentPresenter> membersInjector,
      Provider<HotCommentContract.Model> modelProvider,
      Provider<HotCommentContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // The null checks are Java assert statements and take effect only with assertions enabled at
    // run time; without them a null provider surfaces as a NullPointerException when get() calls
    // it.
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

  @Override
  public HotCommentPresenter get() {
    // Arguments are evaluated left to right, so the model provider is asked first and the app
    // manager provider last, all before member injection runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HotCommentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the new factory as a
   * Factory<HotCommentPresenter>.
   */
  public static Factory<HotCommentPresenter> create(
      MembersInjector<HotCommentPresenter> membersInjector,
      Provider<HotCommentContract.Model> modelProvider,
      Provider<HotCommentContract.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new HotCommentPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
