/*
 * Creates HotCommentSearchPresenter objects for injection. The constructor stores a members
 * injector and six providers, one per presenter constructor argument. get() reads each provider
 * once, builds a fresh presenter and passes it through the members injector before returning it.
 * create() is a static shortcut for the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchHotCommentContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

public final class HotCommentSearchPresenter_Factory implements dagger.internal.Factory<HotCommentSearchPresenter> {
  /**
   * Applied to every presenter this factory builds, after its constructor has run.
   */
  private final dagger.MembersInjector<HotCommentSearchPresenter> membersInjector;

  private final javax.inject.Provider<SearchHotCommentContract.Model> modelProvider;

  /**
   * Must supply SearchHotCommentContract.View2, the view type the presenter's base class is
   * parameterised with.
   */
  private final javax.inject.Provider<SearchHotCommentContract.View2> viewProvider;

  private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public HotCommentSearchPresenter_Factory(
      dagger.MembersInjector<HotCommentSearchPresenter> membersInjector,
      javax.inject.Provider<SearchHotCommentContract.Model> modelProvider,
      javax.inject.Provider<SearchHotCommentContract.View2> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These checks are active only with assertions enabled. Without them, a null provider is kept,
    // and get() throws a NullPointerException on first use.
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
  public HotCommentSearchPresenter get() {
    // The providers are read in constructor order, model first and appManager last, so a provider
    // with side effects sees that order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HotCommentSearchPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same arguments and checks as the constructor, returned as the dagger.internal.Factory
   * interface type.
   */
  public static dagger.internal.Factory<HotCommentSearchPresenter> create(
      dagger.MembersInjector<HotCommentSearchPresenter> membersInjector,
      javax.inject.Provider<SearchHotCommentContract.Model> modelProvider,
      javax.inject.Provider<SearchHotCommentContract.View2> viewProvider,
      javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new HotCommentSearchPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
