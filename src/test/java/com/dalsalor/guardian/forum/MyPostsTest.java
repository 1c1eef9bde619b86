/*
 * Signs in the second seeded user, opens MyFriendsActivity from the forum tab and checks its two
 * pages. The all-content page must list both a post and a reply, and the replies page only the
 * reply. Each page's list is found by fragment class through ForumTestBase.list, which searches
 * nested fragment managers. Clicking a reply's container must start the detail screen of the post
 * it belongs to.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendRewardFragment;

import org.junit.Test;

/** My posts and my replies, each opening its post. */
public class MyPostsTest extends ForumTestBase {

    @Test
    public void listsMyPostsAndRepliesByType() throws Exception {
        signIn("13800000002");
        MainActivity tab = forumTab();
        tab.findViewById(R.id.tv_my_friends).performClick();
        MyFriendsActivity mine = follow(tab, MyFriendsActivity.class);
        RecyclerView all = list(mine, MyFriendAllContentFragment.class);
        // Both texts must be present, so the wait ends only once the post and the reply have both
        // loaded.
        waitFor(() -> texts(tall(all)).contains("今天终于组齐了第一支主力舰队！") && texts(all).contains("新手推荐玄剑门，上手简单。"));

        // Switching type shows the replies fragment, which list() then finds by its class.
        mine.findViewById(R.id.tv_type_my_reply).performClick();
        RecyclerView replies = list(mine, MyFriendRewardFragment.class);
        waitFor(() -> texts(tall(replies)).contains("新手推荐玄剑门，上手简单。"));
        // A fragment of the post text must be absent, so the replies page lists no posts.
        assertFalse(texts(replies).contains("主力舰队"));
        clickRow(replies, 0, R.id.rl_container);
        FriendsDetailActivity detail = follow(mine, FriendsDetailActivity.class);
        // The detail screen gets the reply's post id as the "forumid" string extra.
        assertEquals("2", detail.getIntent().getStringExtra("forumid"));
    }
}
