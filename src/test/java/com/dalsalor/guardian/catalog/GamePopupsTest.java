/*
 * Tests the two popups on the game detail. One is the discount list, whose row opens the top-up
 * screen with the game already filled in; the other is the download list, whose row hands out a
 * free game account. openFirstGame signs in and sets the recharge status before the games tab
 * opens, then returns the loaded detail of the first game. Each popup is reached through
 * Catalog.popup() once the tap has been handled.
 */
package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The game detail's popups: discounts leading to the top-up screen, and a free game account from the download list. */
public class GamePopupsTest extends Catalog {

    /**
     * Order matters here: the sign-in and the stored status must be in place before the tab and
     * detail load, because the detail reads them as it builds its buttons.
     */
    private GameInfoActivity openFirstGame() {
        Catalog.signIn();
        // The splash screen keeps the server's recharge status; "1" shows the recharge button.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "rechargeStatus", "1");
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        waitFor(() -> texts(list).contains("剑影江湖"));
        Catalog.clickRow(list, 0);
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        // Returning only after the description text shows means the buttons the tests tap have
        // already been bound.
        waitFor(() -> texts(detail).contains("武侠动作手游"));
        return detail;
    }

    @Test
    public void discountRowOpensTheTopUpScreenFilledIn() {
        GameInfoActivity detail = openFirstGame();
        Catalog.click(detail.findViewById(R.id.tv_game_charge_test));
        // The popup exists before its rows load, so the wait also needs the discount text inside
        // it.
        waitFor(() -> Catalog.popup() != null && texts(Catalog.popup().getContentView()).contains("4.5折"));
        RecyclerView rows = Catalog.popup().getContentView().findViewById(R.id.rcv_popup);
        Catalog.click(Catalog.row(rows, 0).findViewById(R.id.btn_charge));
        // The top-up screen takes the game and platform from the tapped discount row as string
        // extras; these three are the fields the test checks.
        Intent topUp = follow(detail, ChargeDetailReWriteActivity.class).getIntent();
        assertEquals("101", topUp.getStringExtra("gameId"));
        assertEquals("星游平台", topUp.getStringExtra("platformName"));
        assertEquals("0.65", topUp.getStringExtra("refillDiscount"));
    }

    @Test
    public void claimsOneFreeAccountOnce() {
        GameInfoActivity detail = openFirstGame();
        // Two passes. The second pass must show the same account and password as the first, so a
        // repeated claim gives back the account already handed out rather than a new one.
        for (int claim = 0; claim < 2; claim++) {
            Catalog.click(detail.findViewById(R.id.btn_download));
            // The null checks guard against a popup that is not there yet or whose list has not
            // been inflated.
            waitFor(() -> Catalog.popup() != null && Catalog.popup().getContentView().findViewById(R.id.rcv_popup) != null);
            RecyclerView rows = Catalog.popup().getContentView().findViewById(R.id.rcv_popup);
            Catalog.click(Catalog.row(rows, 0).findViewById(R.id.btn_item_account));
            waitFor(() -> Catalog.popup().getContentView().findViewById(R.id.tv_account) != null);
            assertTrue(texts(Catalog.popup().getContentView()).contains("账号 ：jy_free01\n密码 ：pw8801\n首充后可联系客服改密"));
            // Dismissing closes this popup before the next pass taps download again, so that pass
            // waits on the popup the new tap opens.
            Catalog.popup().dismiss();
        }
    }
}
