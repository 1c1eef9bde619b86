/*
 * Injects MessageCenterActivity's presenter through MessageCenterPresenterFactory, with the model
 * and view taken from a SettingsModule. The factory also gets a no-op members injector and
 * providers for the app component's error handler, application, image loader and app manager. The
 * Builder stores both dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SettingsModule;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MessageCenterActivity from its module and the app component.
 */
public class MessageCenterComponent {
  private AppComponent appComponent;
  private SettingsModule settingsModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The bound references settingsModule::provideView and appComponent::rxErrorHandler, and the
   * others like them, dereference their fields at this point, so both must already be set. Only
   * the model lambda reads its fields lazily, once per request from the factory.
   */
  public void inject(MessageCenterActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        MessageCenterPresenterFactory.create(MembersInjectors.noOp(),
        () -> settingsModule.provideModel(appComponent), settingsModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() returns this same component.
     */
    private final MessageCenterComponent component = new MessageCenterComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      component.settingsModule = settingsModule;
      return this;
    }

    public MessageCenterComponent build() {
      return component;
    }
  }
}
