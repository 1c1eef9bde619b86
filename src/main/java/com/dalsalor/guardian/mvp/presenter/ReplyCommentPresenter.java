package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The reply thread of a comment: the replies, a new reply and likes, as CommentPresenter3 does them.
 */
public class ReplyCommentPresenter extends CommentPresenter3 {

    public ReplyCommentPresenter(CommentContract.Model model, CommentContract.View2 rootView, RxErrorHandler errorHandler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView, errorHandler, application, imageLoader, appManager);
    }

    public void loadComments(String commentId, String parentId, String page, boolean loadMore) {
        replyComment(commentId, parentId, page, loadMore);
    }

    public void sendComment(String gameName, String gameId, String title, String content, String photos,
                            String rating, String device, String channel, String version, String extra) {
        publishComment(gameName, gameId, title, content, photos, rating, device, channel, version, extra);
    }

    public void upvoteComment(String commentId) {
        likeComment(commentId);
    }
}
