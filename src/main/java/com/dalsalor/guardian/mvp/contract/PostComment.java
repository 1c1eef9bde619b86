/*
 * Declares the strategy comment view callbacks and a model with two requests. The view gets a like
 * message, a page of CommentItem entries with a refresh flag, or an empty signal. The list request
 * returns AllGameCommentResult, while the view takes CommentItem lists, so something between them
 * must convert one into the other.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * Strategy comments as CommentPresenter sees them.
 */
public interface PostComment {

    interface PostCommentView extends com.jess.arms.mvp.IView {
        void onLikeSuccess(String message);

        /**
         * refresh tells the view whether this page replaces the list or adds to it.
         */
        void showComments(List<CommentItem> comments, boolean refresh);

        void showEmpty();
    }

    interface PostCommentContract extends com.jess.arms.mvp.IModel {
        // 点赞
        Observable<BaseResult> likeComment(String userId, String commentId);

        // 评论列表
        Observable<AllGameCommentResult> loadCommentList(String gameId, String userId, String page, String type, String forumId);
    }
}
