/*
 * Gives FriendsFragment its FriendsPresenter. The Builder fills the two fields of one component
 * instance. inject then hands the fragment a provider whose lambda builds the presenter from the
 * module's model and view and from four services of the app component: error handler, application,
 * image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.FriendsFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of FriendsFragment from its module and the app component.
 */
public class FriendsComponent {
  private AppComponent appComponent;
  private FriendsModule friendsModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both fields are read inside the lambda, not when inject runs. A missing module or app
   * component therefore shows up only when the provider is asked for a presenter, and then as a
   * NullPointerException. Each request constructs a new presenter.
   */
  public void inject(FriendsFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        () -> new FriendsPresenter(friendsModule.provideModel(appComponent), friendsModule.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * build() returns this same instance, so a setter called after build() still changes the
     * component that was returned.
     */
    private final FriendsComponent component = new FriendsComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder friendsModule(FriendsModule friendsModule) {
      component.friendsModule = friendsModule;
      return this;
    }

    public FriendsComponent build() {
      return component;
    }
  }
}
