/*
 * Gives MyFriendsPagerFragment a FriendsPagerPresenter built by constructor inside a provider
 * lambda. The model and view come from the FriendsPagerModule, and the error handler, application,
 * image loader and app manager come from the app component. Both are stored through the Builder.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendsPagerModule;
import com.dalsalor.guardian.mvp.presenter.FriendsPagerPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendsPagerFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the presenter of MyFriendsPagerFragment from its module and the app component.
 */
public class MyFriendsPagerComponent {
  private AppComponent appComponent;
  private FriendsPagerModule friendsPagerModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Neither field is touched until the provider runs. Each get() reads friendsPagerModule and
   * appComponent at that moment and constructs a new presenter, with no caching here.
   */
  public void inject(MyFriendsPagerFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment,
        () -> new FriendsPagerPresenter(friendsPagerModule.provideModel(appComponent),
        friendsPagerModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager()));
  }

  public static final class Builder {
    /**
     * build() returns this instance, so setters called after build() still take effect.
     */
    private final MyFriendsPagerComponent component = new MyFriendsPagerComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder friendsPagerModule(FriendsPagerModule friendsPagerModule) {
      component.friendsPagerModule = friendsPagerModule;
      return this;
    }

    public MyFriendsPagerComponent build() {
      return component;
    }
  }
}
