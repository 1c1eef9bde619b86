/*
 * A subclass of AllCommentPresenter whose two public methods only forward to the inherited
 * loadComments and likeComment, under the names the show-off tab calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.allcomment.CommentModel;
import com.dalsalor.guardian.mvp.contract.allcomment.CommentView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The show-off comments tab: loads and likes a game's comments of one type as AllCommentPresenter
 * does.
 */
public class FlauntPresenter extends AllCommentPresenter {

    public FlauntPresenter(CommentModel model, CommentView rootView, RxErrorHandler handler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView, handler, application, imageLoader, appManager);
    }

    /**
     * Arguments pass through in the same order, so any paging, type filtering or refresh rule is
     * the parent's.
     */
    public void getComments(String gameId, String page, String type, boolean isRefresh) {
        loadComments(gameId, page, type, isRefresh);
    }

    /**
     * Forwards the id unchanged to likeComment; any check of a null or empty id happens there.
     */
    public void upvoteComment(String commentId) {
        likeComment(commentId);
    }
}
