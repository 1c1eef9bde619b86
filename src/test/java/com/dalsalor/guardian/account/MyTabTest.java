/*
 * Checks the my tab's entries signed out and signed in, and the award dialog it shows. ENTRIES and
 * SCREENS are parallel arrays: tapping the view at index i should open the activity at index i, so
 * both must keep the same length and order. opened taps one entry and takes the started activity
 * off the shadow's queue, so each check sees only the start from its own tap. Signed out, only the
 * download entry and the question entry (a WebActivity) open their screens; every other entry goes
 * to the login screen.
 */
package com.dalsalor.guardian.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyFriendsActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.dialog.AwardDialog;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The my tab (UserCenterFragment) of the main screen. */
public class MyTabTest extends AccountBase {
    private static final int[] ENTRIES = {R.id.user_icon_img, R.id.user_grade_tv, R.id.user_message_lay,
            R.id.user_download_lay, R.id.withdrawals_btn, R.id.user_withdrawals_tv, R.id.user_recharge_lay,
            R.id.user_friends_lay, R.id.user_gift_lay, R.id.user_account_lay, R.id.user_comment_lay,
            R.id.user_record_lay, R.id.user_question_lay, R.id.user_share_lay};
    /**
     * Index-matched with ENTRIES: for example withdrawals_btn (index 4) opens PtbPayActivity and
     * user_question_lay (index 12) opens WebActivity.
     */
    private static final Class<?>[] SCREENS = {AccountActivity.class, MyGradeActivity.class, MessageCenterActivity.class,
            MyDownloadActivity.class, PtbPayActivity.class, WithdrawalsActivity.class, OrderHistoryActivity.class,
            MyFriendsActivity.class, MyGiftActivity.class, MyGameAccountActivity.class, MyCommentActivity.class,
            RebateListActivity.class, WebActivity.class, MyShareActivity.class};

    private static String opened(Activity from, int entry) {
        click(from, entry);
        // getNextStartedActivity removes the intent it returns, so a tap that started nothing
        // leaves null here and the call fails.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutEntriesThatNeedAUserOpenTheLoginScreen() {
        MainActivity tab = myTab();
        // The signed-out tab shows the login prompt and a zero balance.
        assertTrue(texts(tab).contains("点击登录\n"));
        assertTrue(texts(tab).contains("¥0.00"));
        for (int i = 0; i < ENTRIES.length; i++) {
            boolean open = SCREENS[i] == MyDownloadActivity.class || SCREENS[i] == WebActivity.class;
            assertEquals((open ? SCREENS[i] : LoginActivity.class).getName(), opened(tab, ENTRIES[i]));
        }
        // Tapping withdrawals again tells the login screen, through the "operate" extra, what to
        // open after logging in.
        click(tab, R.id.withdrawals_btn);
        assertEquals("to_ptb", follow(tab, LoginActivity.class).getIntent().getStringExtra("operate"));
    }

    @Test
    public void signedInUserShowsWithBalanceAndVipBadgeAndEachEntryOpensItsScreen() {
        signIn();
        MainActivity tab = myTab();
        // The user's data arrives after the tab opens, so the name and balance are polled for.
        waitFor(() -> texts(tab).contains("江湖老手") && texts(tab).contains("¥100.00"));
        IdentityImageView icon = tab.findViewById(R.id.user_icon_img);
        // The small circle on the avatar is drawn from the second VIP badge drawable once the
        // user's data is in.
        waitFor(() -> shadowOf(icon.getSmallCircleImageView().getDrawable()).getCreatedFromResId() == R.drawable.ic_user_vip2);
        waitFor(() -> tab.findViewById(R.id.message_point).getVisibility() == View.GONE);
        for (int i = 0; i < ENTRIES.length; i++) {
            assertEquals(SCREENS[i].getName(), opened(tab, ENTRIES[i]));
        }
    }

    @Test
    public void theAwardIsClaimedBySharingItsMessage() {
        signIn();
        MainActivity tab = myTab();
        // Leaving the my tab and coming back to it brings up the award dialog for the signed-in
        // user.
        click(tab, R.id.ll_home);
        click(tab, R.id.ll_user);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AwardDialog);
        AwardDialog award = (AwardDialog) ShadowDialog.getLatestDialog();
        // texts joins each shown text with a newline, so the amount and the sharing hint are
        // matched as consecutive lines.
        assertTrue(texts(award.getWindow().getDecorView()).contains("5.00\n分享守游到朋友圈即可领取"));
        award.findViewById(R.id.btn_award_share).performClick();
        waitFor(() -> "分享成功，奖励5元已到账".equals(toast()));
    }
}
