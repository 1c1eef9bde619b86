/*
 * Supplies GameAccountPresenter, made by GameAccountPresenterFactory from a ChargeModule and the
 * AppComponent, to fragments through two inject overloads. BasePayFragment goes through the base
 * fragment injector, and PostChargeFragment through its own members injector. ComponentBuilder and
 * DaggerChargeComponent subclass this type without adding members.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.mvp.presenter.GameAccountPresenter;
import com.dalsalor.guardian.mvp.presenter.GameAccountPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.BasePayFragment;
import com.dalsalor.guardian.mvp.ui.fragment.PostChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.PostChargeFragment_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds the presenter of DiscountChargeFragment, GoodsChargeFragment, PostChargeFragment from its
 * module and the app component.
 */
public class ChargeComponent {
  private AppComponent appComponent;
  private ChargeModule chargeModule;

  /**
   * Called through ComponentBuilder or DaggerChargeComponent, this static method still yields a
   * plain ChargeComponent, since the Builder always creates this class.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new provider on each call. The method references bind chargeModule and appComponent
   * now, so both must be set before either inject runs.
   */
  private Provider<GameAccountPresenter> presenter() {
    return GameAccountPresenterFactory.create(MembersInjectors.noOp(),
        () -> chargeModule.provideModel(appComponent), chargeModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager);
  }

  public void inject(BasePayFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
  }

  public void inject(PostChargeFragment fragment) {
    PostChargeFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public static final class Builder {
    private final ChargeComponent component = new ChargeComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder chargeModule(ChargeModule chargeModule) {
      component.chargeModule = chargeModule;
      return this;
    }

    public ChargeComponent build() {
      return component;
    }
  }
}
