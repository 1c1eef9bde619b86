package com.dalsalor.guardian.mvp.contract.allcomment;

import com.dalsalor.guardian.mvp.model.entity.CommentItem;

import java.util.List;

/**
 * View of a game's comments as AllCommentPresenter calls it.
 */
public interface CommentView extends com.jess.arms.mvp.IView {
    void onLikeSuccess(String message);

    void showComments(List<CommentItem> comments, boolean isRefresh);

    void showEmpty();

    void showError(String message);
}
