/*
 * Adds nothing to MyFriendsPresenter. The constructor hands the StubContract model and view and
 * the four collaborators to it unchanged, so all behaviour is the parent's.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The my-posts page's presenter, the same as MyFriendsPresenter.
 */
public class FriendsPagerPresenter extends MyFriendsPresenter {

    public FriendsPagerPresenter(StubContract.Model model, StubContract.View2 rootView, RxErrorHandler errorHandler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView, errorHandler, application, imageLoader, appManager);
    }
}
