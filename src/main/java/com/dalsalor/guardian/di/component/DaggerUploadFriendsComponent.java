/*
 * Supplies UploadFriendsActivity with a presenter from FriendGamePresenter_Factory2. This factory
 * is entered through newInstance rather than create. The Builder stores the app component and the
 * module. inject passes a no-op members injector and providers for model, view, error handler,
 * application, image loader and app manager, then hands the result to the base activity injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.UploadFriendsModule;
import com.dalsalor.guardian.mvp.presenter.FriendGamePresenter_Factory2;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of UploadFriendsActivity from its module and the app component.
 */
public class DaggerUploadFriendsComponent {
  private AppComponent appComponent;
  private UploadFriendsModule uploadFriendsModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bound references such as uploadFriendsModule::provideView take their receiver at this point
   * and throw on null. The provideModel lambda reads uploadFriendsModule and appComponent only
   * when the factory calls it.
   */
  public void inject(UploadFriendsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        FriendGamePresenter_Factory2.newInstance(MembersInjectors.noOp(),
        () -> uploadFriendsModule.provideModel(appComponent), uploadFriendsModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerUploadFriendsComponent component = new DaggerUploadFriendsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder uploadFriendsModule(UploadFriendsModule uploadFriendsModule) {
      component.uploadFriendsModule = uploadFriendsModule;
      return this;
    }

    /**
     * Always returns the same instance, whether or not both setters were called.
     */
    public DaggerUploadFriendsComponent build() {
      return component;
    }
  }
}
