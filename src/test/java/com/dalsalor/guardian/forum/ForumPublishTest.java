/*
 * Publishes a reward question through UploadFriendsActivity. The test waits for the balance of
 * 100.00, picks a game through the search popup, is refused for a reward of 500, then publishes
 * with 5 and finds the question in the refreshed feed. popup() returns the content of the latest
 * popup window, which serves both the publish-type menu and the game-search results.
 */
package com.dalsalor.guardian.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A reward question, refused above the balance, then published into the feed. */
public class ForumPublishTest extends ForumTestBase {

    private static View popup() {
        // Fails with an exception if no popup has been shown yet.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    @Test
    public void publishesARewardQuestionWithinTheBalance() throws Exception {
        signIn("13800000001");
        MainActivity tab = forumTab();
        tab.findViewById(R.id.tv_right_title).performClick();
        // The title button opens a popup menu, and its ask entry opens the upload screen.
        popup().findViewById(R.id.pop_upload_ask).performClick();
        UploadFriendsActivity upload = follow(tab, UploadFriendsActivity.class);
        TextView balance = upload.findViewById(R.id.tv_friends_money);
        // The balance and the default game name are awaited, so the later over-balance check
        // compares against 100.00.
        waitFor(() -> balance.getText().toString().equals("100.00") && texts(upload).contains("剑影江湖"));

        ((EditText) upload.findViewById(R.id.et_search_game)).setText("星际");
        // The search results appear in a popup; row 0 of those results sets the chosen game's name
        // on the screen.
        upload.findViewById(R.id.btn_search).performClick();
        waitFor(() -> popup().findViewById(R.id.search_game_pop_rcv) != null && texts(popup()).contains("星际远征"));
        clickRow(popup().findViewById(R.id.search_game_pop_rcv), 0, 0);
        assertEquals("星际远征", ((TextView) upload.findViewById(R.id.tv_game_name)).getText().toString());

        ((EditText) upload.findViewById(R.id.et_comment)).setText("求一套星际远征的舰队配置");
        ((EditText) upload.findViewById(R.id.et_friends_money)).setText("500");
        upload.findViewById(R.id.tv_right_title).performClick();
        // 500 is above the 100.00 balance, so the refusal toast is shown at once and the screen
        // stays open.
        assertEquals("平台币余额不足", toast());

        Thread.sleep(5100); // the screen ignores a second tap within 5 s
        ((EditText) upload.findViewById(R.id.et_friends_money)).setText("5");
        upload.findViewById(R.id.tv_right_title).performClick();
        // A reward of 5 is within the balance, so the screen finishes and the success toast
        // follows.
        waitFor(() -> upload.isFinishing());
        assertEquals("发布成功", toast());

        page(tab.getSupportFragmentManager(), HomeAllFriendsFragment.class).onRefresh(); // pull to refresh
        waitFor(() -> texts(tall(tab.findViewById(R.id.rcv_friends))).contains("求一套星际远征的舰队配置"));
        // The new feed entry shows the chosen game as well as the question text.
        assertTrue(texts(tab.findViewById(R.id.rcv_friends)).contains("星际远征"));
    }
}
