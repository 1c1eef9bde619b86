/*
 * Plays the other user's side through ForumTestBase.call, sending a like and a follow for user
 * 1001 straight to the server. It then signs 1001 in and opens MessageCenterActivity. The test
 * waits for both messages to show and for the server's message status to change, then clicks each
 * row to check which screen it starts, found through follow.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Likes and follows from others arrive as messages; opening the center marks them read. */
public class MessageCenterTest extends ForumTestBase {

    @Test
    public void showsMessagesMarksThemReadAndOpensWhatTheyAreAbout() throws Exception {
        // What the other user's app sends when liking my post and following me.
        call("index/Forum/userThumbs?appuserid=1002&objid=2&type=1");
        call("index/Forum/userFollow?appuserid=1002&frienduid=1001");
        // Code 0 is the state before the center opens. The later wait for a non-zero code shows
        // that opening the screen changed it on the server.
        assertEquals(0, call("index/user/getMessageStatus?appuserid=1001").get("code").getAsInt());

        signIn("13800000001");
        MessageCenterActivity center = launch(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class));
        RecyclerView list = center.findViewById(R.id.rcv_message);
        // tall binds every row once; the second texts(list) reuses that layout.
        waitFor(() -> texts(tall(list)).contains("星际舰长关注了你") && texts(list).contains("星际舰长赞了你的帖子"));
        waitFor(() -> call("index/user/getMessageStatus?appuserid=1001").get("code").getAsInt() != 0);

        clickRow(list, 1, 0);
        // Row 1 is the like message. Its detail intent carries the liked post's id as the
        // "forumid" string, matching objid=2 sent above.
        assertEquals("2", follow(center, FriendsDetailActivity.class).getIntent().getStringExtra("forumid"));
        clickRow(list, 0, 0);
        // Row 0, the follow message, must start MyFriendsActivity instead of a post's detail.
        follow(center, MyFriendsActivity.class);
    }
}
