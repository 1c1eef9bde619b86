/*
 * Injects GiftFragment's presenter through GiftPresenter_Factory. The factory is given a no-op
 * members injector and providers for the GiftModule's model and view and for four app-component
 * services. The Builder must supply the module and the app component before inject.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GiftModule;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GiftFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of GiftFragment from its module and the app component.
 */
public class GiftComponent {
  private AppComponent appComponent;
  private GiftModule giftModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bound references like giftModule::provideView evaluate giftModule now, so a null module throws
   * NullPointerException on this call. The model lambda reads giftModule and appComponent later,
   * whenever the factory calls it.
   */
  public void inject(GiftFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        GiftPresenter_Factory.create(MembersInjectors.noOp(), () -> giftModule.provideModel(appComponent),
        giftModule::provideView, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() returns this same object.
     */
    private final GiftComponent component = new GiftComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder giftModule(GiftModule giftModule) {
      component.giftModule = giftModule;
      return this;
    }

    public GiftComponent build() {
      return component;
    }
  }
}
