/*
 * Wires MyShareActivity by turning the second share module and the app component into suppliers
 * for the presenter factory, then applying the activity's members injector.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.ShareModule2;
import com.dalsalor.guardian.mvp.presenter.RewardPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of MyShareActivity from its module and the app component.
 */
public class ShareComponent {
  private AppComponent appComponent;
  private ShareModule2 shareModule2;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * shareModule2 is read at two different times. The model lambda reads it on each invocation,
   * while shareModule2::provideView reads it during this call, so a null module throws here.
   */
  public void inject(MyShareActivity activity) {
    MyShareActivityMembersInjector.create(RewardPresenterFactory.create(MembersInjectors.noOp(),
        () -> shareModule2.provideModel(appComponent), shareModule2::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    /**
     * Setters mutate this instance, and build returns it unchanged, so repeated builds share
     * state.
     */
    private final ShareComponent component = new ShareComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder shareModule2(ShareModule2 shareModule2) {
      component.shareModule2 = shareModule2;
      return this;
    }

    public ShareComponent build() {
      return component;
    }
  }
}
