/*
 * Supplies MyCommentActivity with a presenter from MessagePresenterFactory, taking its model and
 * view from a FeedModule. The Builder sets the app component and the module. inject passes a no-op
 * members injector and six providers, in the presenter's argument order, to the factory, and hands
 * the result to the base activity injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FeedModule;
import com.dalsalor.guardian.mvp.presenter.MessagePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyCommentActivity from its module and the app component.
 */
public class DaggerMyCommentComponent {
  private AppComponent appComponent;
  private FeedModule feedModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * feedModule::provideView and the appComponent method references are bound now and throw on
   * null. The lambda around provideModel reads both fields again each time it is called.
   */
  public void inject(MyCommentActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        MessagePresenterFactory.create(MembersInjectors.noOp(), () -> feedModule.provideModel(appComponent),
        feedModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerMyCommentComponent component = new DaggerMyCommentComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder feedModule(FeedModule feedModule) {
      component.feedModule = feedModule;
      return this;
    }

    /**
     * Always the same instance; setters called after build still write into it.
     */
    public DaggerMyCommentComponent build() {
      return component;
    }
  }
}
