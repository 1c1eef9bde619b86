/*
 * Injects MoreGameActivity's presenter through GamePresenterFactory2, with the model and view
 * taken from a ProfileModule. The factory receives a no-op members injector and providers for the
 * module's values and for four app-component services. The Builder must set the module and the app
 * component before inject.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ProfileModule;
import com.dalsalor.guardian.mvp.presenter.GamePresenterFactory2;
import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MoreGameActivity from its module and the app component.
 */
public class MoreGameComponent {
  private AppComponent appComponent;
  private ProfileModule profileModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * profileModule::provideView and the appComponent references bind their receivers here, so a
   * field left null throws NullPointerException on this call. The model lambda reads profileModule
   * and appComponent later, when the factory invokes it.
   */
  public void inject(MoreGameActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity,
        GamePresenterFactory2.create(MembersInjectors.noOp(), () -> profileModule.provideModel(appComponent),
        profileModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() returns this instance.
     */
    private final MoreGameComponent component = new MoreGameComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder profileModule(ProfileModule profileModule) {
      component.profileModule = profileModule;
      return this;
    }

    public MoreGameComponent build() {
      return component;
    }
  }
}
