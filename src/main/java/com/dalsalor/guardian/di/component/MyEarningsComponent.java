/*
 * Injects MyEarningsFragment through its own members injector rather than the base-fragment one.
 * The presenter comes from ShareEarningsPresenter_Factory, fed by CommentModule's share-earnings
 * model and view and by the app component's services. The Builder stores the module and the app
 * component on one instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyEarningsFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyEarningsFragment from its module and the app component.
 */
public class MyEarningsComponent {
  private AppComponent appComponent;
  private CommentModule commentModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model and view come from provideShareEarningsModel and provideShareEarningsView, not from
   * provideModel and provideView. commentModule::provideShareEarningsView and the appComponent
   * references bind their receivers on this call, so both fields must already be set.
   */
  public void inject(MyEarningsFragment fragment) {
    MyEarningsFragment_MembersInjector.create(ShareEarningsPresenter_Factory.create(MembersInjectors.noOp(),
        () -> commentModule.provideShareEarningsModel(appComponent), commentModule::provideShareEarningsView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(fragment);
  }

  public static final class Builder {
    /**
     * build() returns this same object, with no check that the fields were set.
     */
    private final MyEarningsComponent component = new MyEarningsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder commentModule(CommentModule commentModule) {
      component.commentModule = commentModule;
      return this;
    }

    public MyEarningsComponent build() {
      return component;
    }
  }
}
