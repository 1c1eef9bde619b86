package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WithdrawalListContract.WithdrawalListModel;
import com.dalsalor.guardian.mvp.contract.WithdrawalListContract.WithdrawalListView;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new WithdrawalListPresenter per get() call and keeps no instance. Each provider is read
 * once per call.
 */
public final class WithdrawalListPresenterFactory implements Factory<WithdrawalListPresenter> {

    private final MembersInjector<WithdrawalListPresenter> membersInjector;
    private final javax.a.a_2<WithdrawalListModel> modelProvider;
    private final javax.a.a_2<WithdrawalListView> viewProvider;
    private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider;
    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<com.jess.arms.c.c> appManagerProvider;


    public WithdrawalListPresenterFactory(MembersInjector<WithdrawalListPresenter> membersInjector, javax.a.a_2<WithdrawalListModel> modelProvider, javax.a.a_2<WithdrawalListView> viewProvider, javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider, javax.a.a_2<Application> applicationProvider, javax.a.a_2<ImageLoader> imageLoaderProvider, javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
        // These asserts only run with assertions enabled, which Java disables by default.
        // Otherwise a null provider is accepted and fails at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public WithdrawalListPresenter get() {
        // The presenter is constructed first and its members injected afterwards. The six
        // providers must stay in constructor parameter order.
        return MembersInjectors.injectMembers(membersInjector, new WithdrawalListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Equivalent to the public constructor with the same arguments.
     */
    public static Factory<WithdrawalListPresenter> create(MembersInjector<WithdrawalListPresenter> membersInjector, javax.a.a_2<WithdrawalListModel> modelProvider, javax.a.a_2<WithdrawalListView> viewProvider, javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandlerProvider, javax.a.a_2<Application> applicationProvider, javax.a.a_2<ImageLoader> imageLoaderProvider, javax.a.a_2<com.jess.arms.c.c> appManagerProvider) {
        return new WithdrawalListPresenterFactory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }


}
