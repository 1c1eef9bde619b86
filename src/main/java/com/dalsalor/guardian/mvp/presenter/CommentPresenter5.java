/*
 * A subclass that adds no members of its own, so all loading and liking of comments comes from
 * AllCommentPresenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.allcomment.CommentModel;
import com.dalsalor.guardian.mvp.contract.allcomment.CommentView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The comments tab's presenter: loads and likes a game's comments as AllCommentPresenter does.
 */
public class CommentPresenter5 extends AllCommentPresenter {

    /**
     * Passes all six injected objects to the parent constructor unchanged and keeps no copy of its
     * own.
     */
    public CommentPresenter5(CommentModel model, CommentView rootView, RxErrorHandler handler,
                             Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView, handler, application, imageLoader, appManager);
    }
}
