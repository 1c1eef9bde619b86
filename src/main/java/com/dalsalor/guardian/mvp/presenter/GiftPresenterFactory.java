package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 * Builds a new GiftPresenter2 on every get() call and keeps no instance, so each caller gets its
 * own presenter.
 */
public final class GiftPresenterFactory implements dagger.internal.b_2<GiftPresenter2> {
  private final dagger.a_2<GiftPresenter2> membersInjector;

  private final javax.a.a_2<MyGiftContract.Model> modelProvider;

  private final javax.a.a_2<MyGiftContract.View2> rootViewProvider;

  private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<ImageLoader> imageLoaderProvider;

  private final javax.a.a_2<com.jess.arms.c.c> appManagerProvider;

  public GiftPresenterFactory(dagger.a_2<GiftPresenter2> membersInjector,
      javax.a.a_2<MyGiftContract.Model> modelProvider,
      javax.a.a_2<MyGiftContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored here
    // and surfaces only when get() calls it.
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
  public GiftPresenter2 get() {
    // The presenter is fully constructed from the six providers, in constructor order, before it
    // is handed to MembersInjectors.a with membersInjector. Anything set by that step is still
    // unset inside the constructor.
    return MembersInjectors.a(
        membersInjector,
        new GiftPresenter2(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point; same result as calling the constructor with the same seven arguments in
   * the same order.
   */
  public static dagger.internal.b_2<GiftPresenter2> create(
      dagger.a_2<GiftPresenter2> membersInjector,
      javax.a.a_2<MyGiftContract.Model> modelProvider,
      javax.a.a_2<MyGiftContract.View2> rootViewProvider,
      javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> rxErrorHandlerProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<ImageLoader> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
    return new GiftPresenterFactory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
