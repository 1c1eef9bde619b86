package com.dalsalor.guardian.mvp.contract.base;

import com.dalsalor.guardian.mvp.model.entity.CommentItem;

import java.util.List;

/**
 * View of a game's comment list as CommentPresenter2 calls it.
 */
public interface BaseView extends com.jess.arms.mvp.IView {
    void showComments(List<CommentItem> comments, boolean isRefresh, int pageCount);

    void showEmpty();

    void onRefreshDone();

    void showError(String message);
}
