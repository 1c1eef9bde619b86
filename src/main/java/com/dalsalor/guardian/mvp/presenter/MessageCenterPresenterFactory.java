/*
 * Dagger Factory that builds a new MessageCenterPresenter on each get(). It reads six providers in
 * the constructor's parameter order: model, view, RxErrorHandler, Application, ImageLoader and
 * AppManager. It then runs the MembersInjector on the new instance before returning it. create is
 * a static equivalent of the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCenterPresenterFactory implements Factory<MessageCenterPresenter> {
  private final MembersInjector<MessageCenterPresenter> membersInjector;

  private final Provider<MessageCenterContract.Model> mainModelProvider;

  private final Provider<MessageCenterContract.View2> mainViewProvider;

  /**
   * Supplies the RxErrorHandler, the one dependency this factory passes that MainPresenterFactory
   * does not.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MessageCenterPresenterFactory(
      MembersInjector<MessageCenterPresenter> membersInjector,
      Provider<MessageCenterContract.Model> mainModelProvider,
      Provider<MessageCenterContract.View2> mainViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each assert guards one argument, but only when assertions are enabled in the JVM. Without
    // them a null provider is stored and only fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mainModelProvider != null;
    this.mainModelProvider = mainModelProvider;
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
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
  public MessageCenterPresenter get() {
    // Every provider is queried again on each call, and the arguments must stay in the presenter
    // constructor's order. Member injection runs only after the constructor returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessageCenterPresenter(
            mainModelProvider.get(),
            mainViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory built from the same seven arguments, typed as the Factory interface.
   */
  public static Factory<MessageCenterPresenter> create(
      MembersInjector<MessageCenterPresenter> membersInjector,
      Provider<MessageCenterContract.Model> mainModelProvider,
      Provider<MessageCenterContract.View2> mainViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MessageCenterPresenterFactory(
        membersInjector,
        mainModelProvider,
        mainViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
