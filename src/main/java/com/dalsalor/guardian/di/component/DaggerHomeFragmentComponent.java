/*
 * Supplies HomeFragment with a presenter from HomePresenterFactory. The Builder stores the app
 * component and the module on one instance. inject gives the factory a no-op members injector plus
 * providers for the model, view, error handler, application, image loader and app manager, and the
 * base fragment injector sets the result.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.HomeFragmentModule;
import com.dalsalor.guardian.mvp.presenter.HomePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of HomeFragment from its module and the app component.
 */
public class DaggerHomeFragmentComponent {
  private AppComponent appComponent;
  private HomeFragmentModule homeFragmentModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * homeFragmentModule::provideView and the appComponent references capture their objects when
   * this line runs, so a null there throws at once. The model lambda reads homeFragmentModule and
   * appComponent only when the factory calls it.
   */
  public void inject(HomeFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        HomePresenterFactory.create(MembersInjectors.noOp(),
        () -> homeFragmentModule.provideModel(appComponent), homeFragmentModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    private final DaggerHomeFragmentComponent component = new DaggerHomeFragmentComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      component.homeFragmentModule = homeFragmentModule;
      return this;
    }

    /**
     * The object returned is the Builder's own instance, with no check that either part was set.
     */
    public DaggerHomeFragmentComponent build() {
      return component;
    }
  }
}
