/*
 * Supplies four friend-content fragment types with a FriendAllPresenter, all from the same module
 * and app component. The Builder sets the two parts on one instance. presenter() builds the
 * provider shared by all four inject overloads. Each overload passes that provider to the matching
 * fragment's members injector and applies it with injectMembers.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.FriendAllModule;
import com.dalsalor.guardian.mvp.presenter.FriendAllPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment_MembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendContentFragment_MembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendQuestionFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendQuestionFragment_MembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

/**
 * Builds the presenter of MyFriendAllContentFragment, MyFriendContentFragment,
 * MyFriendQuestionFragment, MyFriendRewardFragment from its module and the app component.
 */
public class FriendAllComponent {
  /**
   * Read by the lambda in presenter() only when that provider is called; null until the Builder
   * sets it.
   */
  private AppComponent appComponent;
  private FriendAllModule friendAllModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new provider, and each call of that provider constructs a new presenter.
   * The four fragments therefore never share a presenter through this method, even when injected
   * from the same component.
   */
  private Provider<FriendAllPresenter> presenter() {
    // Arguments follow the presenter's order: model and view from the module, then error handler,
    // application, image loader and app manager from the app component. Fields are read here, at
    // call time, so missing parts fail only then.
    return () -> new FriendAllPresenter(friendAllModule.provideModel(appComponent),
        friendAllModule.provideView(), appComponent.rxErrorHandler(), appComponent.application(),
        appComponent.imageLoader(), appComponent.appManager());
  }

  /**
   * All four overloads differ only in the members injector class; a new fragment type needs its
   * own overload calling presenter() the same way.
   */
  public void inject(MyFriendAllContentFragment fragment) {
    MyFriendAllContentFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public void inject(MyFriendContentFragment fragment) {
    MyFriendContentFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public void inject(MyFriendQuestionFragment fragment) {
    MyFriendQuestionFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public void inject(MyFriendRewardFragment fragment) {
    MyFriendRewardFragment_MembersInjector.create(presenter()).injectMembers(fragment);
  }

  public static final class Builder {
    private final FriendAllComponent component = new FriendAllComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder friendAllModule(FriendAllModule friendAllModule) {
      component.friendAllModule = friendAllModule;
      return this;
    }

    /**
     * Returns the instance the setters filled; nothing checks that both parts were set.
     */
    public FriendAllComponent build() {
      return component;
    }
  }
}
