package com.dalsalor.guardian.mvp.contract.friends;

import com.dalsalor.guardian.mvp.model.entity.FriendsResult;

import java.util.List;

/**
 * View of the forum search as FriendsPresenter2 calls it.
 */
public interface FriendsSearchView extends com.jess.arms.mvp.IView {
    void showFriends(List<FriendsResult.DataBeanX.DataBean> friends, boolean isRefresh);

    void showNoMoreData();

    void showError(String message);
}
