/*
 * Covers two rows of the My tab: the list of game accounts and the VIP grade page. The account is
 * created first by calling getGameAccount through the app's own Retrofit service. Each screen is
 * then reached through fromMyTab, which signs in again and opens a fresh main screen. The screen
 * is read through texts after waitFor.
 */
package com.dalsalor.guardian.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;

import org.junit.Test;

/** The game accounts the user claimed, and the VIP level page (rows of the My tab). */
public class MyTabTest extends Recharge {

    @Test
    public void claimedAccountsAreListedAndLeadToTheTopUp() {
        signIn();
        // Without this the main screen would start with no stored status, since no splash runs
        // here.
        PreferenceUtils.putString(AppUtils.getContext(), "rechargeStatus", "1"); // as the splash screen stores the server's status
        // blockingFirst waits for the server's answer, so the claimed account exists before the
        // list loads.
        api().getGameAccount("1001", "1", "101", "0", "1").blockingFirst();
        MyGameAccountActivity mine = fromMyTab(R.id.user_account_lay, MyGameAccountActivity.class);
        waitFor(() -> texts(mine).contains("jy_free01"));
        // The row title joins the game and the platform with " - " and a line break.
        assertTrue(texts(mine), texts(mine).contains("剑影江湖 - \n星游平台") && texts(mine).contains("pw8801"));
        click(mine, R.id.btn_game_account_copy);
        // Read at once, without waiting: click idles the main looper, so the copy toast is already
        // shown.
        assertEquals("已复制到粘贴板", toast());
        click(mine, R.id.tv_to_charge);
        ChargeDetailReWriteActivity top = next(ChargeDetailReWriteActivity.class);
        // The top-up screen gets the claimed account's game id, "101", as passed to getGameAccount
        // above.
        assertEquals("101", top.getIntent().getStringExtra("gameId"));
    }

    @Test
    public void vipPageShowsTheLevelAndTheWayToTheNext() {
        MyGradeActivity grade = fromMyTab(R.id.user_grade_tv, MyGradeActivity.class);
        waitFor(() -> texts(grade).contains("当前积分：1200"));
        assertTrue(texts(grade), texts(grade).contains("距离VIP3还差1800积分") && texts(grade).contains("VIP1\n100\n折扣再降1%，专属客服"));
        // The bar's progress is checked as a number, since it is not part of the shown text.
        assertEquals(32, ((ProgressBar) grade.findViewById(R.id.grade_progress)).getProgress());
    }
}
