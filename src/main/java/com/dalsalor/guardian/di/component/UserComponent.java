/*
 * Wires UserCenterFragment, a fragment rather than an activity. Suppliers over the user module and
 * the app component go to the presenter factory's newInstance, and the fragment's members injector
 * is applied to the fragment.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.UserModule;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of UserCenterFragment from its module and the app component.
 */
public class UserComponent {
  private AppComponent appComponent;
  private UserModule userModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requires both fields set. The bound references userModule::provideView and
   * appComponent::rxErrorHandler read their receivers during this call.
   */
  public void inject(UserCenterFragment fragment) {
    UserCenterFragment_MembersInjector.create(UserServicePresenter_Factory.newInstance(MembersInjectors.noOp(),
        () -> userModule.provideModel(appComponent), userModule::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(fragment);
  }

  public static final class Builder {
    /**
     * Setters write into this object, and build returns it without copying.
     */
    private final UserComponent component = new UserComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder userModule(UserModule userModule) {
      component.userModule = userModule;
      return this;
    }

    public UserComponent build() {
      return component;
    }
  }
}
