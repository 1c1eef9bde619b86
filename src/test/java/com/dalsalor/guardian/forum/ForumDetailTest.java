/*
 * Exercises a question's detail screen: liking it, following an answerer, accepting an answer,
 * closing the question, and who is offered the accept control. openQuestion signs in the given
 * phone, opens the question from the first feed row, and waits until both the question and its
 * existing answer are shown. In the replies list, row 1 is that answer. Closing is checked again
 * on a new screen launched with the same intent.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.FriendsDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** A post's detail; like, follow, accept an answer, close a question. */
public class ForumDetailTest extends ForumTestBase {

    /** A user opens the question from the feed (its first row); 13800000001 asked it. */
    private FriendsDetailActivity openQuestion(String phone) throws Exception {
        signIn(phone);
        MainActivity tab = forumTab();
        waitFor(() -> texts(tall(tab.findViewById(R.id.rcv_friends))).contains("剑影江湖哪个门派适合新手？"));
        clickRow(tab.findViewById(R.id.rcv_friends), 0, 0);
        FriendsDetailActivity detail = follow(tab, FriendsDetailActivity.class);
        RecyclerView replies = detail.findViewById(R.id.rcv_friends_item);
        // The question text and the reply are both awaited because the list holds the question as
        // well as its answers.
        waitFor(() -> texts(tall(replies)).contains("新手推荐玄剑门，上手简单。") && texts(replies).contains("剑影江湖哪个门派适合新手？"));
        return detail;
    }

    @Test
    public void likesFollowsAndAcceptsAnAnswer() throws Exception {
        FriendsDetailActivity detail = openQuestion("13800000001");
        // The asker is offered the close button.
        assertEquals("都不满意，关闭", ((TextView) detail.findViewById(R.id.btn_friends_close)).getText().toString());

        // The first like is confirmed by a toast and a count of "1", while the second like is
        // refused by a toast that is read at once, without waiting.
        detail.findViewById(R.id.img_thumbs_icon).performClick();
        waitFor(() -> toast().equals("点赞成功"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_thumbs_number)).getText().toString());
        detail.findViewById(R.id.img_thumbs_icon).performClick();
        assertEquals("不能重复点赞", toast());

        RecyclerView replies = detail.findViewById(R.id.rcv_friends_item);
        // The answerer is followed first, and then their answer is accepted; after that the
        // question shows its solved mark and row 1 shows the accepted mark.
        clickRow(replies, 1, R.id.img_concern);
        waitFor(() -> toast().equals("关注成功"));
        clickRow(replies, 1, R.id.recharge_comment_tv);
        waitFor(() -> detail.findViewById(R.id.img_friends_solved).getVisibility() == View.VISIBLE);
        waitFor(() -> tall(replies).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_friends_accept).getVisibility() == View.VISIBLE);
    }

    @Test
    public void closesTheQuestion() throws Exception {
        FriendsDetailActivity detail = openQuestion("13800000001");
        detail.findViewById(R.id.btn_friends_close).performClick();
        waitFor(() -> toast().equals("问题已关闭"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_friends_close).getVisibility());

        // Relaunching with the same intent shows that the closed state comes back from reloaded
        // data and is not only a change to the old screen.
        FriendsDetailActivity again = launch(FriendsDetailActivity.class, detail.getIntent());
        waitFor(() -> texts(again).contains("剑影江湖哪个门派适合新手？"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_friends_close).getVisibility());
        assertTrue(again.findViewById(R.id.btn_friends_close).getVisibility() != View.VISIBLE);
    }

    /** The one who answered is not offered to accept his own answer. */
    @Test
    public void theAnswererCannotAcceptHisOwnAnswer() throws Exception {
        // The signed-in user here is the one who wrote the answer in row 1, so that row's accept
        // control must be GONE.
        RecyclerView replies = openQuestion("13800000002").findViewById(R.id.rcv_friends_item);
        assertEquals(View.GONE, tall(replies).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recharge_comment_tv).getVisibility());
    }
}
