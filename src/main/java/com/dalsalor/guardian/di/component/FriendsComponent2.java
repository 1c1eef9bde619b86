/*
 * Gives a FriendsPresenter3 to any fragment declared as BaseFragment<FriendsPresenter3>, so one
 * component can serve several fragment classes. The Builder stores a FriendsModule2 and the
 * AppComponent on a single instance. inject passes a provider that builds the presenter on demand
 * from the module's model and view and from the app component's services.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsModule2;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of HomeAllFriendsFragment, HomeFriendsFragment, HomeQuetionFragment,
 * HomeStrategyFragment from its module and the app component.
 */
public class FriendsComponent2 {
  private AppComponent appComponent;
  private FriendsModule2 friendsModule2;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The parameter is typed by the presenter, not by a concrete fragment class, so any
   * BaseFragment<FriendsPresenter3> subclass is accepted. The fields are read only when the
   * provider produces a presenter, and each call constructs a new one.
   */
  public void inject(BaseFragment<FriendsPresenter3> fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        () -> new FriendsPresenter3(friendsModule2.provideModel(appComponent), friendsModule2.provideView(),
        appComponent.rxErrorHandler(), appComponent.application(), appComponent.imageLoader(),
        appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * A single component is created with the Builder, and build() hands back that same object.
     */
    private final FriendsComponent2 component = new FriendsComponent2();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder friendsModule2(FriendsModule2 friendsModule2) {
      component.friendsModule2 = friendsModule2;
      return this;
    }

    public FriendsComponent2 build() {
      return component;
    }
  }
}
