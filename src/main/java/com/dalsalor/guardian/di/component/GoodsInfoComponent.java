/*
 * Injects GoodsInfoFragment's presenter through EmptyPresenter_Factory. The factory receives a
 * no-op members injector and providers for the GoodsInfoModule's model and view and for the app
 * component's services. The Builder stores the module and the app component on one component
 * before inject is called.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GoodsInfoModule;
import com.dalsalor.guardian.mvp.presenter.EmptyPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of GoodsInfoFragment from its module and the app component.
 */
public class GoodsInfoComponent {
  private AppComponent appComponent;
  private GoodsInfoModule goodsInfoModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * goodsInfoModule::provideView and the appComponent references bind their receivers here, so
   * both fields must be non-null at this call. The model lambda postpones its reads until the
   * factory asks for a model.
   */
  public void inject(GoodsInfoFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        EmptyPresenter_Factory.create(MembersInjectors.noOp(),
        () -> goodsInfoModule.provideModel(appComponent), goodsInfoModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager));
  }

  public static final class Builder {
    /**
     * build() returns this instance as is, with no check that the fields were set.
     */
    private final GoodsInfoComponent component = new GoodsInfoComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder goodsInfoModule(GoodsInfoModule goodsInfoModule) {
      component.goodsInfoModule = goodsInfoModule;
      return this;
    }

    public GoodsInfoComponent build() {
      return component;
    }
  }
}
