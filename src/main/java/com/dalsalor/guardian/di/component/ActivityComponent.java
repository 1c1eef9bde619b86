/*
 * Holds an AppComponent and a FriendsDetailModule from its Builder. In inject it hands
 * FriendsDetailActivity a provider lambda that calls the FriendsDetailPresenter constructor
 * directly. Every field read happens inside the lambda, so inject itself never touches the fields.
 * An unset module only fails with NullPointerException when the provider is asked for a presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsDetailModule;
import com.dalsalor.guardian.mvp.presenter.FriendsDetailPresenter;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of FriendsDetailActivity from its module and the app component.
 */
public class ActivityComponent {
  private AppComponent appComponent;
  private FriendsDetailModule friendsDetailModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(FriendsDetailActivity activity) {
    // Each get on this provider builds a new presenter, with a model and view requested afresh
    // from the module.
    BaseActivity_MembersInjector.injectMPresenter(activity,
        () -> new FriendsDetailPresenter(friendsDetailModule.provideModel(appComponent),
        friendsDetailModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * build returns this same instance each time, and later setter calls still modify it.
     */
    private final ActivityComponent component = new ActivityComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder friendsDetailModule(FriendsDetailModule friendsDetailModule) {
      component.friendsDetailModule = friendsDetailModule;
      return this;
    }

    public ActivityComponent build() {
      return component;
    }
  }
}
