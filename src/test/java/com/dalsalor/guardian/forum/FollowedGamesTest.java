/*
 * Checks the followed-games tab (index 3 of MyFriendsActivity). The follow is made by calling the
 * forum endpoint directly before the forum tab opens, and the test then unfollows from the list.
 * followedGames() waits for the list's refresh to finish, so texts are read from loaded data. The
 * screen is opened a second time to confirm the game is gone.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;

import org.junit.Test;

/** The games I follow, and unfollowing one. */
public class FollowedGamesTest extends ForumTestBase {

    private static RecyclerView followedGames(MainActivity forum) {
        forum.findViewById(R.id.tv_my_friends).performClick();
        MyFriendsActivity mine = follow(forum, MyFriendsActivity.class);
        ((TabLayout) mine.findViewById(R.id.tab_my_friends)).getTabAt(3).select();
        RecyclerView games = list(mine, MyFollowGameFragment.class);
        // Casting the parent assumes the list sits directly inside a SwipeRefreshLayout.
        waitFor(() -> !((SwipeRefreshLayout) games.getParent()).isRefreshing());
        return tall(games);
    }

    @Test
    public void listsFollowedGamesAndUnfollows() throws Exception {
        signIn("13800000001");
        call("index/Forum/gameFollowChange?appuserid=1001&gameid=2"); // as the game's detail screen does
        MainActivity forum = forumTab();
        RecyclerView games = followedGames(forum);
        assertTrue(texts(games).contains("星际远征"));
        clickRow(games, 0, R.id.rl_follow);
        waitFor(() -> toast().equals("已取消关注"));
        // Opening the screen again reloads the list, so the missing game reflects the stored
        // state.
        assertFalse(texts(followedGames(forum)).contains("星际远征"));
    }
}
