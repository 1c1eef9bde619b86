/*
 * Drives the main screen's forum tab through Robolectric against the server at api_base_url, using
 * ForumTestBase's helpers. signIn stores the login answer's user, forumTab builds MainActivity and
 * switches to the tab, and clickRow and toast read back what each action did. The first test picks
 * an interest once, likes and follows a row, then destroys the screen through the shared
 * mainScreen controller and reopens it to check that the picker stays away. The second test checks
 * which parts each kind of row shows.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** The forum tab's feeds, like and follow, and the one-time interest picker. */
public class ForumTabTest extends ForumTestBase {

    @Test
    public void feedShowsPostsAndThePickerOnce() throws Exception {
        signIn("13800000001");
        MainActivity tab = forumTab();
        // Waits for both the picker view and the seeded post in the feed. tall lays the feed out
        // so its rows bind; without that, rows off screen would have no text to find.
        waitFor(() -> tab.findViewById(R.id.view_like_type) != null && texts(tall(tab.findViewById(R.id.rcv_friends))).contains("今天终于组齐了第一支主力舰队！"));
        assertTrue(texts(tab).contains("策略"));

        RecyclerView types = tab.findViewById(R.id.grid_like_type);
        // Id 0 clicks the second picker row itself, not a child view, choosing one interest before
        // the confirm button is pressed.
        clickRow(types, 1, 0);
        tab.findViewById(R.id.tv_like_true).performClick();
        // Confirming hides the picker with INVISIBLE, not GONE. It also writes "gametype" false;
        // the default of true makes a missing key fail the next assertion.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.view_like_type).getVisibility());
        assertFalse(PreferenceUtils.getBoolean(tab, "gametype", true));
        waitFor(() -> toast().equals("保存成功"));

        RecyclerView feed = tab.findViewById(R.id.rcv_friends);
        // Each click on row 1 waits for its own toast before the next click, since toast() reads
        // only the latest one.
        clickRow(feed, 1, R.id.ll_thumbs);
        waitFor(() -> toast().equals("点赞成功"));
        clickRow(feed, 1, R.id.img_concern);
        waitFor(() -> toast().equals("关注成功"));

        // Destroys the screen through the shared controller; the After hook then sees isDestroyed
        // and skips a second destroy.
        mainScreen.pause().stop().destroy(); // the app closed and opened again
        MainActivity again = forumTab();
        waitFor(() -> texts(tall(again.findViewById(R.id.rcv_friends))).contains("今天终于组齐了第一支主力舰队！"));
        // After "gametype" was stored false, the picker is expected to be absent from the reopened
        // hierarchy, not merely hidden, so the check is for null.
        assertTrue(again.findViewById(R.id.view_like_type) == null);
    }

    /** A strategy row shows no question header, and a question's reply preview only the replies. */
    @Test
    public void rowsShowOnlyWhatTheirKindHas() throws Exception {
        signIn("13800000001");
        MainActivity tab = forumTab();
        RecyclerView feed = tab.findViewById(R.id.rcv_friends);
        waitFor(() -> texts(tall(feed)).contains("剑影江湖新手入门全攻略"));
        // Row 0 is the question. Its text must hold the reply preview but not the "采纳" label.
        String question = texts(feed.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(question.contains("新手推荐玄剑门，上手简单。"));
        assertFalse(question.contains("采纳"));
        // Position 2 has a view holder only because the earlier wait laid the feed out tall; an
        // unbound position would return null here.
        assertEquals(View.GONE, feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_article_type).getVisibility());
    }
}
