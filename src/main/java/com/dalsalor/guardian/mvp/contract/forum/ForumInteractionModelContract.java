package com.dalsalor.guardian.mvp.contract.forum;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;

import io.reactivex.Observable;

/**
 * Model of a forum post's detail screen.
 */
public interface ForumInteractionModelContract extends com.jess.arms.mvp.IModel {
    // 关注
    Observable<BaseResult> followUser(String appuserid, String frienduid);

    // 取消关注
    Observable<BaseResult> unfollowUser(String appuserid, String frienduid);

    // 点赞 type: 1 帖子, 2 回复
    Observable<BaseResult> likeUser(String appuserid, String objid, String type);

    // 回复列表
    Observable<FriendsReplyListResult> loadReplyList(String appuserid, String forumid, String page, String arttype);

    // 帖子详情
    Observable<ForumDetailResult> loadForumDetail(String appuserid, String forumid, String frienduid, String arttype);

    // 关闭问题
    Observable<BaseResult> closeQuiz2(String appuserid, String forumid);

    // 采纳
    Observable<BaseResult> markAnswerAccepted(String appuserid, String forumid, String replyid, String acceptuserid);
}
