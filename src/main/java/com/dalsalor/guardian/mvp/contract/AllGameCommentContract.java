/*
 * Lets a model write only upvoteComment and fetchAllGameComments and still satisfy the shared base
 * model. The base's praise and getComments are given defaults that forward to those two methods.
 * Every argument is passed on in the same order.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;

import io.reactivex.Observable;

public interface AllGameCommentContract {

    interface BaseModel extends com.dalsalor.guardian.mvp.contract.base.BaseModel {
        Observable<BaseResult> upvoteComment(String userId, String commentId);

        Observable<AllGameCommentResult> fetchAllGameComments(String gameId, String page, String sortId, String pageSize, String source);

        @Override
        default Observable<BaseResult> praise(String userId, String commentId) {
            return upvoteComment(userId, commentId);
        }

        @Override
        default Observable<AllGameCommentResult> getComments(String gameId, String userId, String page, String sortType, String videoType) {
            return fetchAllGameComments(gameId, userId, page, sortType, videoType);
        }
    }
}
