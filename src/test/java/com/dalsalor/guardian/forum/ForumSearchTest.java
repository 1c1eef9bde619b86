/*
 * Covers forum search on FriendsSearchActivity: filtering by keyword and a type tag, the no-result
 * view, and the history labels that bring back earlier keywords. One test shows that going back to
 * the history clears the type tags, so a repeated search covers every type. openSearch is shared
 * by both tests and opens the search screen from the forum tab.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.FriendsSearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** Forum search by keyword and type, with its history. */
public class ForumSearchTest extends ForumTestBase {

    @Test
    public void searchesByKeywordAndTypeAndKeepsTheKeyword() throws Exception {
        signIn("13800000001");
        MainActivity tab = forumTab();
        FriendsSearchActivity search = openSearch(tab);

        ((EditText) search.findViewById(R.id.et_search_game)).setText("门派");
        // The question tag limits results to questions, so a feed post that doesn't match must not
        // appear.
        search.findViewById(R.id.tv_tag_question).performClick();
        search.findViewById(R.id.btn_search).performClick();
        // The results layout becomes visible only once a search has returned.
        waitFor(() -> search.findViewById(R.id.swipeLayout).getVisibility() == View.VISIBLE);
        assertTrue(texts(search).contains("剑影江湖哪个门派适合新手？"));
        assertFalse(texts(search).contains("主力舰队"));

        ((EditText) search.findViewById(R.id.et_search_game)).setText("没有这个词");
        search.findViewById(R.id.btn_search).performClick();
        // A keyword with no match shows the no-result view instead of the list.
        waitFor(() -> search.findViewById(R.id.tv_search_none).getVisibility() == View.VISIBLE);

        FriendsSearchActivity again = openSearch(tab);
        ViewGroup labels = again.findViewById(R.id.labels_record);
        // The history lists the newest keyword first, one label per child, so child 1 is the
        // earlier keyword.
        assertEquals("没有这个词\n门派\n", texts(labels));
        labels.getChildAt(1).performClick();
        waitFor(() -> texts(again).contains("剑影江湖哪个门派适合新手？"));
    }

    /** Back to the history, the type tabs are all cleared, and the next search covers every type again. */
    @Test
    public void aSearchAfterTheHistoryCoversEveryType() throws Exception {
        signIn("13800000001");
        MainActivity tab = forumTab();
        FriendsSearchActivity search = openSearch(tab);
        EditText box = search.findViewById(R.id.et_search_game);

        box.setText("门派");
        // With the strategy tag, only the strategy post matches this keyword, and the question is
        // left out.
        search.findViewById(R.id.tv_tag_strategy).performClick();
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> texts(search).contains("门派选择与加点推荐"));
        assertFalse(texts(search).contains("剑影江湖哪个门派适合新手？"));

        // Focusing the search box returns the screen to its history and clears the selected tag,
        // so searching again with the same keyword brings the question back.
        box.requestFocus();
        assertFalse(search.findViewById(R.id.tv_tag_strategy).isSelected());
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> texts(search).contains("剑影江湖哪个门派适合新手？"));
    }

    /** The search screen, opened from the forum tab's search icon. */
    static FriendsSearchActivity openSearch(MainActivity tab) {
        // The forum tab's search icon starts the search screen, and follow returns the activity
        // that was started.
        tab.findViewById(R.id.iv_search_title).performClick();
        return follow(tab, FriendsSearchActivity.class);
    }
}
