/*
 * Lets a game-comment view receive results as showCommentResult: the inherited showComments
 * forwards the same GameCommentResult to it.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;

public interface DetailCommentContract {

    interface GameCommentView extends com.dalsalor.guardian.mvp.contract.gamecomment.GameCommentView {
        void showCommentResult(GameCommentResult result);

        @Override
        default void showComments(GameCommentResult result) {
            showCommentResult(result);
        }
    }
}
