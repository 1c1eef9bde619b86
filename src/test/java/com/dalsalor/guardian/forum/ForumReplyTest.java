/*
 * Replies to the first feed question as the second user, with one picked image, and checks that
 * the reply reaches the post's replies. The reply screen's start intent is peeked and kept, so the
 * detail screen can later be handed a RESULT_OK for it, as the platform would deliver. The image
 * picker is answered with pickedImage(), and the reply shows at position 2 with one image in its
 * grid.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** A reply with an image, which then shows in the post's replies. */
public class ForumReplyTest extends ForumTestBase {

    @Test
    public void replyWithAnImageShowsInTheReplies() throws Exception {
        signIn("13800000002");
        MainActivity tab = forumTab();
        waitFor(() -> texts(tall(tab.findViewById(R.id.rcv_friends))).contains("剑影江湖哪个门派适合新手？"));
        clickRow(tab.findViewById(R.id.rcv_friends), 0, 0);
        FriendsDetailActivity detail = follow(tab, FriendsDetailActivity.class);
        detail.findViewById(R.id.btn_reply).performClick();
        // Peeking leaves the intent in the queue for follow, and keeps it here for the
        // receiveResult call at the end.
        Intent replyIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ReplyFriendsActivity reply = follow(detail, ReplyFriendsActivity.class);
        waitFor(() -> texts(reply).contains("星际远征"));

        ((EditText) reply.findViewById(R.id.et_comment)).setText("玄剑门加一");
        RecyclerView images = reply.findViewById(R.id.recycler);
        clickRow(images, 0, R.id.iv_grid_image);
        // Taking this intent removes it from the queue; it must be a GET_CONTENT picker.
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, pickedImage());
        reply.findViewById(R.id.tv_right_title).performClick();
        waitFor(() -> reply.isFinishing());
        assertEquals("回复成功", toast());
        // The reply screen sets RESULT_OK before finishing, which is the result later passed on to
        // the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        // Handing RESULT_OK to the detail screen makes it load the replies again, which brings in
        // the new one.
        shadowOf(detail).receiveResult(replyIntent, Activity.RESULT_OK, null);
        RecyclerView replies = detail.findViewById(R.id.rcv_friends_item);
        waitFor(() -> texts(tall(replies)).contains("玄剑门加一"));
        // Row 0 is the question and row 1 its existing answer, so the new reply is row 2, and the
        // reply count becomes 2.
        ViewGroup grid = tall(replies).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.nineGrid);
        assertEquals(1, grid.getChildCount());
        assertTrue(texts(detail).contains("全部回复(2)"));
    }
}
