/*
 * Groups three comment flows. View2 and Model serve reply threads; the model's likeComment,
 * replyComment and publishComment default to setUpvote2, fetchReplyComment and commitComment2, so
 * an implementation writes only those three. CommentCommitView and CommentCommitContract serve
 * publishing, and CommentView maps the publish view's two callbacks onto names of its own.
 * GongLueView reuses the post-comment view and sends like successes to showMessage.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;

import java.util.List;

import io.reactivex.Observable;

public interface CommentContract {

    // 评论回复 (CommentPresenter3)
    interface View2 extends com.jess.arms.mvp.IView {
        void showReplies(ReplyCommentResult result);

        /**
         * Both showReplies overloads are abstract, so an implementation must provide both.
         */
        void showReplies(ReplyCommentResult result, boolean refresh);

        void onCommentPublished();

        void showReplyFailed();

        /**
         * Forwards to showMessage, which is inherited through IView.
         */
        default void showToastMessage(String message) {
            showMessage(message);
        }
    }

    interface Model extends com.jess.arms.mvp.IModel {
        Observable<BaseResult> setUpvote2(String appuserid, String commentid);

        Observable<ReplyCommentResult> fetchReplyComment(String id, String parentid, String appuserid, String userid, String page);

        Observable<BaseResult> commitComment2(String appuserid, String gameid, String userid, String gamename, String score, String content, String type, String parentid, String rebate, String gameaccount, String status, String platformid);

        default Observable<BaseResult> likeComment(String userId, String commentId) {
            return setUpvote2(userId, commentId);
        }

        /**
         * Forwarding is by position: the five arguments reach fetchReplyComment in the same order.
         * For example, the third argument, userId, fills appuserid.
         */
        default Observable<ReplyCommentResult> replyComment(String commentId, String replyId, String userId, String appId, String page) {
            return fetchReplyComment(commentId, replyId, userId, appId, page);
        }

        /**
         * All twelve strings pass straight through in order; nothing is checked or converted here.
         */
        default Observable<BaseResult> publishComment(String userId, String gameId, String appId, String gameName, String title, String content, String photos, String rating, String device, String channel, String version, String extra) {
            return commitComment2(userId, gameId, appId, gameName, title, content, photos, rating, device, channel, version, extra);
        }
    }

    // 发表评论 (CommentPresenter4)
    interface CommentCommitView extends com.jess.arms.mvp.IView {
        void setCommitEnabled(boolean enabled);

        void showPublishResult(String data, String msg);
    }

    interface CommentCommitContract extends com.jess.arms.mvp.IModel {
        Observable<BaseResult> publishComment(String userId, String platformId, String appId, String gameName, String gameId, String content, String rating, String picNum, String picPath1, String picPath2, String picPath3, String extra, List<String> paths);
    }

    /**
     * Because it extends the publish view, a CommentView can be used wherever a CommentCommitView
     * is expected. Its defaults send setCommitEnabled to setSubmitEnabled and showPublishResult to
     * onCommentSuccess.
     */
    interface CommentView extends CommentCommitView {
        void showErrorMessage(String message);

        void onCommentSuccess(String msg, String data);

        void setSubmitEnabled(boolean enabled);

        @Override
        default void setCommitEnabled(boolean enabled) {
            setSubmitEnabled(enabled);
        }

        @Override
        default void showPublishResult(String data, String msg) {
            onCommentSuccess(data, msg);
        }
    }

    // 攻略评论 (CommentPresenter)
    interface GongLueView extends PostComment.PostCommentView {
        /**
         * showError is new here and abstract, while onLikeSuccess gets a default through
         * showMessage.
         */
        void showError(String message);

        @Override
        default void onLikeSuccess(String message) {
            showMessage(message);
        }
    }
}
