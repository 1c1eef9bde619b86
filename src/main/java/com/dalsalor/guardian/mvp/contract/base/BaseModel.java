package com.dalsalor.guardian.mvp.contract.base;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

/**
 * Model of a game's comment list as CommentPresenter2 calls it.
 */
public interface BaseModel extends com.jess.arms.mvp.IModel {
    // 点赞
    Observable<BaseResult> praise(String userId, String commentId);

    // 评论列表
    Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String sortType, String videoType);
}
