/*
 * Tests for the game detail screen opened from the first row of the games tab: its info, the
 * follow toggle, sharing, screenshots and the rebate shown for a rebate game. Each test reaches
 * the detail the same way. It waits for the games list, taps a row, and follows the intent the tab
 * started into a GameInfoActivity. Server answers arrive later, so every check after a tap polls
 * with waitFor rather than asserting right away. The rebate test stores a recharge status in
 * preferences before the tab opens, so the detail reads it when it loads.
 */
package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GameDetailTest extends Catalog {

    @Test
    public void followsTheGameAndSharesIt() {
        // Following a game needs a user, so the sign-in comes before any screen opens.
        Catalog.signIn();
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        waitFor(() -> texts(list).contains("剑影江湖"));
        Catalog.clickRow(list, 0);
        // peek leaves the intent queued, so follow below can still open it, and the saved copy
        // lets the test relaunch this same detail after the follow.
        Intent opened = org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity();
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("武侠动作手游"));
        assertTrue(texts(detail), texts(detail).contains("角色扮演"));
        // Before the tap the follow icon must be off; otherwise the later selected state would
        // prove nothing.
        assertFalse(detail.findViewById(R.id.img_concern).isSelected());

        Catalog.click(detail.findViewById(R.id.img_concern));
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh detail launched from the first intent has to load the follow state again, so a
        // selected icon there shows the follow was kept and not just drawn by the first screen.
        GameInfoActivity again = launch(GameInfoActivity.class, opened);
        waitFor(() -> again.findViewById(R.id.img_concern).isSelected());

        Catalog.click(again.findViewById(R.id.tv_right_title));
        // The null check comes first because no popup exists until the share tap has been handled.
        waitFor(() -> Catalog.popup() != null && Catalog.popup().isShowing());
        // The share popup counts as the real one only if its content view holds the QQ row.
        assertTrue(Catalog.popup().getContentView().findViewById(R.id.rl_qq) != null);
    }

    @Test
    public void screenshotOpensTheImageViewer() {
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        waitFor(() -> texts(list).contains("剑影江湖"));
        Catalog.clickRow(list, 0);
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        waitFor(() -> detail.findViewById(R.id.horizontal_layout) != null);
        RecyclerView shots = detail.findViewById(R.id.horizontal_layout);
        // The screenshot strip fills in after the detail loads, so the wait needs both an adapter
        // and all three items before a row can be tapped.
        waitFor(() -> shots.getAdapter() != null && shots.getAdapter().getItemCount() == 3);
        Catalog.clickRow(shots, 1);
        ViewBigImageActivity viewer = follow(detail, ViewBigImageActivity.class);
        // Row 1 is the second of three screenshots, so the viewer's counter reads 2/3 (position
        // plus one, over the count).
        assertTrue(texts(viewer).contains("2/3"));
    }

    @Test
    public void showsARebateGamesRebateInPercent() {
        // The splash screen keeps the server's recharge status; "3" shows a rebate game's rebate.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "rechargeStatus", "3");
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        // The rebate game is not the first row, so the test waits until its name is listed and
        // taps it by text.
        waitFor(() -> Catalog.listed(list).contains("赤焰BT版"));
        Catalog.clickText(list, "赤焰BT版");
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("上线送VIP10"));
        // With status "3" the reward field shows the rebate as a percentage with one decimal.
        assertEquals("20.0%", ((TextView) detail.findViewById(R.id.tv_game_reward_values)).getText().toString());
    }
}
