/*
 * Adapts the shared friends-search view so that results arrive as showFriendsResult. The inherited
 * showFriends forwards the list and the isRefresh flag unchanged, and showFriendsResult is the one
 * method added here.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.FriendsResult;

import java.util.List;

public interface FriendsSearchContract {

    interface FriendsSearchView extends com.dalsalor.guardian.mvp.contract.friends.FriendsSearchView {
        void showFriendsResult(List<FriendsResult.DataBeanX.DataBean> friends, boolean isRefresh);

        @Override
        default void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean isRefresh) {
            showFriendsResult(friends, isRefresh);
        }
    }
}
