/*
 * Supplies a HotCommentPresenter to both HotCommentsActivity and HotCommentsFragment from one
 * CoreModule and the app component. A private helper builds the factory, and each inject overload
 * passes the result to the matching base-class injector. The Builder must set both dependencies
 * first.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.CoreModule;
import com.dalsalor.guardian.mvp.presenter.HotCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.HotCommentPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;
import com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds the presenter of HotCommentsActivity, HotCommentsFragment from its module and the app
 * component.
 */
public class HotCommentComponent {
  private AppComponent appComponent;
  private CoreModule coreModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new factory on every call, so the activity and fragment overloads never share a
   * provider. The bound references here, such as coreModule::provideView and
   * appComponent::application, read coreModule and appComponent as this method runs. A field that
   * is null then throws NullPointerException.
   */
  private Provider<HotCommentPresenter> presenter() {
    return HotCommentPresenterFactory.create(MembersInjectors.noOp(),
        () -> coreModule.provideModel(appComponent), coreModule::provideView, appComponent::rxErrorHandler,
        appComponent::application, appComponent::imageLoader, appComponent::appManager);
  }

  /**
   * Uses the activity-side members injector, whereas the fragment overload below uses the
   * fragment-side one. Both get the same kind of factory from presenter().
   */
  public void inject(HotCommentsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
  }

  public void inject(HotCommentsFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
  }

  public static final class Builder {
    /**
     * build() returns this same instance.
     */
    private final HotCommentComponent component = new HotCommentComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      component.coreModule = coreModule;
      return this;
    }

    public HotCommentComponent build() {
      return component;
    }
  }
}
