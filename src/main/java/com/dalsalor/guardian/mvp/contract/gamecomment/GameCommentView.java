/*
 * Declares the calls GameCommentPresenter makes on its screens; an implementation must write only
 * showError, and the rest default to doing nothing.
 */
package com.dalsalor.guardian.mvp.contract.gamecomment;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;

import java.util.List;

/**
 * View of GameCommentPresenter: the game-comment list and the comment summary tab.
 */
public interface GameCommentView extends com.jess.arms.mvp.IView {
    void showError(String message);

    /**
     * Empty default, so a screen that shows no list can leave it out.
     */
    default void showComments(List<AllGameCommentResult.Result.Comment> comments, boolean isRefresh) {
    }

    default void showNoMoreData() {
    }

    default void showComments(GameCommentResult result) {
    }
}
