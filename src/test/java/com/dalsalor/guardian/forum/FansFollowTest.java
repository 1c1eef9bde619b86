/*
 * Checks that one follow shows up on both sides. The first user follows a feed author, and the
 * followed user sees them as a fan, follows back, then unfollows. myCircle opens MyFriendsActivity
 * from the forum tab and selects a tab by index; this test uses 1 for fans and 2 for following.
 * The same forum screen is reused across both sign-ins.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowFragment;

import org.junit.Test;

/** A follow shows in my following and in their fans; following back and unfollowing. */
public class FansFollowTest extends ForumTestBase {

    /**
     * Clicks the tab's my-friends entry and selects the given tab on the screen that opens, so
     * each call gets a fresh screen.
     */
    private static MyFriendsActivity myCircle(MainActivity forum, int tab) {
        forum.findViewById(R.id.tv_my_friends).performClick();
        MyFriendsActivity mine = follow(forum, MyFriendsActivity.class);
        ((TabLayout) mine.findViewById(R.id.tab_my_friends)).getTabAt(tab).select();
        return mine;
    }

    @Test
    public void followShowsOnBothSides() throws Exception {
        signIn("13800000001");
        MainActivity forum = forumTab();
        waitFor(() -> texts(tall(forum.findViewById(R.id.rcv_friends))).contains("今天终于组齐了第一支主力舰队！"));
        // Row 1 of the feed holds the post whose author is followed here.
        clickRow(forum.findViewById(R.id.rcv_friends), 1, R.id.img_concern);
        waitFor(() -> toast().equals("关注成功"));
        MyFriendsActivity mine = myCircle(forum, 2);
        waitFor(() -> texts(tall(list(mine, MyFollowFragment.class))).contains("星际舰长"));

        // The account switches, but the forum screen opened earlier is kept, so myCircle starts
        // from it again.
        signIn("13800000002");
        MyFriendsActivity theirs = myCircle(forum, 1);
        RecyclerView fans = list(theirs, MyFansFragment.class);
        waitFor(() -> texts(tall(fans)).contains("江湖老手"));
        clickRow(fans, 0, R.id.rl_follow);
        waitFor(() -> toast().equals("关注成功"));

        RecyclerView following = list(myCircle(forum, 2), MyFollowFragment.class);
        waitFor(() -> texts(tall(following)).contains("江湖老手"));
        // A selected follow control means this user already follows the fan, so clicking it again
        // unfollows.
        assertTrue(following.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_follow).isSelected());
        clickRow(following, 0, R.id.rl_follow);
        waitFor(() -> toast().equals("已取消关注"));
    }
}
