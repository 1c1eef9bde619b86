/*
 * Builds FriendGamePresenter2 instances for Dagger. It keeps one Provider for each presenter
 * constructor argument plus a MembersInjector. Every get() creates a new presenter from fresh
 * provider values and then runs member injection on it. newInstance is a static way to reach the
 * constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UploadFriendsContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendGamePresenter_Factory2 implements Factory<FriendGamePresenter2> {
    /**
     * Applies any injected members to the presenter after it has been constructed.
     */
    private final MembersInjector<FriendGamePresenter2> membersInjector;
    /**
     * The six providers supply the presenter constructor's arguments, in the same order.
     */
    private final Provider<UploadFriendsContract.Model> modelProvider;
    private final Provider<UploadFriendsContract.UploadFriendsView> rootViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public FriendGamePresenter_Factory2(
            MembersInjector<FriendGamePresenter2> membersInjector,
            Provider<UploadFriendsContract.Model> modelProvider,
            Provider<UploadFriendsContract.UploadFriendsView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a
        // null provider is stored as is and fails later, when createPresenter calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same result as calling the constructor, typed as the Factory interface.
     */
    public static Factory<FriendGamePresenter2> newInstance(
            MembersInjector<FriendGamePresenter2> membersInjector,
            Provider<UploadFriendsContract.Model> modelProvider,
            Provider<UploadFriendsContract.UploadFriendsView> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new FriendGamePresenter_Factory2(membersInjector, modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public FriendGamePresenter2 get() {
        // Nothing is cached: each call builds a separate presenter.
        return createPresenter();
    }

    public FriendGamePresenter2 createPresenter() {
        // Each provider is asked once per presenter, in constructor order. injectMembers injects
        // into the new instance and returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new FriendGamePresenter2(modelProvider.get(), rootViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

}
