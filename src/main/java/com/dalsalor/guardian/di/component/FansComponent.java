/*
 * Supplies MyFansFragment with a presenter from FansPresenter_Factory, taking model and view from
 * a ShareModule. The Builder sets the app component and the module. inject wraps the factory in
 * the fragment's own members injector and applies it with injectMembers; the factory receives a
 * no-op members injector and six providers.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ShareModule;
import com.dalsalor.guardian.mvp.presenter.FansPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyFansFragment from its module and the app component.
 */
public class FansComponent {
  private AppComponent appComponent;
  private ShareModule shareModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * shareModule::provideView and the appComponent references are bound while the arguments are
   * evaluated, so a null field throws before injectMembers. The model lambda reads its fields only
   * when called.
   */
  public void inject(MyFansFragment fragment) {
    MyFansFragment_MembersInjector.create(FansPresenter_Factory.create(MembersInjectors.noOp(),
        () -> shareModule.provideModel(appComponent), shareModule::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(fragment);
  }

  public static final class Builder {
    private final FansComponent component = new FansComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      component.shareModule = shareModule;
      return this;
    }

    /**
     * Returns the filled instance; repeated calls return that same object.
     */
    public FansComponent build() {
      return component;
    }
  }
}
