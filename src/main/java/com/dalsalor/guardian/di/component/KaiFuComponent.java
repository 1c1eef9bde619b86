/*
 * Injects KaiFuFragment's presenter through OpenServerPresenterFactory, taking its model and view
 * from a ReaderModule. The factory gets a no-op members injector and providers for those two
 * values and for the app component's error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ReaderModule;
import com.dalsalor.guardian.mvp.presenter.OpenServerPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.KaiFuFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of KaiFuFragment from its module and the app component.
 */
public class KaiFuComponent {
  private AppComponent appComponent;
  private ReaderModule readerModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * readerModule::provideView and the appComponent references capture their receivers now, so both
   * Builder setters must have run. The model lambda reads readerModule and appComponent only when
   * the factory calls it.
   */
  public void inject(KaiFuFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        OpenServerPresenterFactory.create(MembersInjectors.noOp(),
        () -> readerModule.provideModel(appComponent), readerModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() hands back this object, so later setter calls still change it.
     */
    private final KaiFuComponent component = new KaiFuComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder readerModule(ReaderModule readerModule) {
      component.readerModule = readerModule;
      return this;
    }

    public KaiFuComponent build() {
      return component;
    }
  }
}
