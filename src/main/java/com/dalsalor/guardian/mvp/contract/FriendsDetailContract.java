/*
 * Declares the callbacks of a forum detail screen. They cover the post detail, pages of replies
 * with a total count, reloading the first page, the end of paging and the solved state.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;

import java.util.List;

public interface FriendsDetailContract {

    interface FriendsDetailView extends com.jess.arms.mvp.IView {
        // 重新加载第一页回复
        void refreshComments();

        // 没有更多回复
        void enableLoadMore();

        void showDetail(ForumDetailResult.Detail detail);

        // append: 追加到已有回复之后
        void showComments(List<FriendsReplyListResult.Data.Comment> comments, boolean append, int totalCount);

        // 已采纳
        void showSolved();
    }
}
