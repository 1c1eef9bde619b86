/*
 * Supplies GameCommentPresenter objects through Dagger's Factory interface. It keeps a
 * MembersInjector and six providers, one for each constructor argument. Each call to get() reads
 * every provider, builds a new presenter from those values and passes it through the members
 * injector before returning it. The static create method just calls the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentContract;
import com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class GameCommentPresenterFactory implements Factory<GameCommentPresenter> {
  private final MembersInjector<GameCommentPresenter> membersInjector;

  private final Provider<GameCommentContract> modelProvider;

  private final Provider<GameCommentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GameCommentPresenterFactory(
      MembersInjector<GameCommentPresenter> membersInjector,
      Provider<GameCommentContract> modelProvider,
      Provider<GameCommentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The assert statements guard against null arguments only while Java assertions are switched
    // on; otherwise a null provider is accepted and fails later inside get().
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
  public GameCommentPresenter get() {
    // Arguments are taken in the presenter constructor's order: model contract, view, error
    // handler, application, image loader and app manager. Field and method injection through the
    // members injector happens only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameCommentPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Gives callers a Factory typed handle without naming this class, with the same arguments as the
   * constructor.
   */
  public static Factory<GameCommentPresenter> create(
      MembersInjector<GameCommentPresenter> membersInjector,
      Provider<GameCommentContract> modelProvider,
      Provider<GameCommentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameCommentPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
