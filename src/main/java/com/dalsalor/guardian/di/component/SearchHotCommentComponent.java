/*
 * Wires SearchHotCommentActivity by giving the presenter factory suppliers over the search module
 * and the app component. It then applies the activity's members injector built from that factory.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.SearchHotCommentModule;
import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivityMembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;

/**
 * Builds the presenter of SearchHotCommentActivity from its module and the app component.
 */
public class SearchHotCommentComponent {
  private AppComponent appComponent;
  private SearchHotCommentModule searchHotCommentModule;

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SearchHotCommentActivity activity) {
    // The model lambda reads searchHotCommentModule and appComponent only when it is invoked. The
    // method references beside it read their receivers now, which makes this call the point where
    // a missing setter shows up.
    SearchHotCommentActivityMembersInjector.create(HotCommentSearchPresenter_Factory.create(MembersInjectors.noOp(),
        () -> searchHotCommentModule.provideModel(appComponent), searchHotCommentModule::provideView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager)).injectMembers(activity);
  }

  public static final class Builder {
    private final SearchHotCommentComponent component = new SearchHotCommentComponent();

    public Builder appComponent(AppComponent appComponent) {
      component.appComponent = appComponent;
      return this;
    }

    /**
     * Named module rather than after its type. If it is never called the field stays null, and
     * inject then throws NullPointerException at searchHotCommentModule::provideView.
     */
    public Builder module(SearchHotCommentModule searchHotCommentModule) {
      component.searchHotCommentModule = searchHotCommentModule;
      return this;
    }

    public SearchHotCommentComponent build() {
      return component;
    }
  }
}
