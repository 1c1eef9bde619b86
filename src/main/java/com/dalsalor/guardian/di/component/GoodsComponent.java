/*
 * Gives GoodsFragment a GoodsPresenter built directly by constructor inside a provider lambda. The
 * model and view come from the GoodsModule, and the error handler, application, image loader and
 * app manager come from the app component. Both are set through the Builder.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.GoodsModule;
import com.dalsalor.guardian.mvp.presenter.GoodsPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of GoodsFragment from its module and the app component.
 */
public class GoodsComponent {
  private AppComponent appComponent;
  private GoodsModule goodsModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is dereferenced until the provider runs. Each get() builds a fresh GoodsPresenter,
   * reading goodsModule and appComponent at that moment.
   */
  public void inject(GoodsFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        () -> new GoodsPresenter(goodsModule.provideModel(appComponent), goodsModule.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * The Builder wraps one component instance, and build() returns it.
     */
    private final GoodsComponent component = new GoodsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder goodsModule(GoodsModule goodsModule) {
      component.goodsModule = goodsModule;
      return this;
    }

    public GoodsComponent build() {
      return component;
    }
  }
}
