package com.dalsalor.guardian.account;

import static com.dalsalor.guardian.account.AccountTest.click;
import static com.dalsalor.guardian.account.AccountTest.myTab;
import static com.dalsalor.guardian.account.AccountTest.signIn;
import static com.dalsalor.guardian.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.dialog.AwardDialog;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The my tab (UserCenterFragment), hosted by a plain activity while MainActivity does not compile. */
public class MyTabTest extends AppTestBase {

    @Test
    public void signedOutEntriesThatNeedAUserOpenTheLoginScreen() {
        FragmentActivity tab = myTab();
        assertTrue(texts(tab).contains("¥0.00"));
        click(tab, R.id.withdrawals_btn);
        assertEquals("to_ptb", follow(tab, LoginActivity.class).getIntent().getStringExtra("operate"));
        click(tab, R.id.user_gift_lay);
        follow(tab, LoginActivity.class);
        click(tab, R.id.user_download_lay);
        follow(tab, MyDownloadActivity.class);
    }

    @Test
    public void signedInUserShowsWithBalanceAndVipBadgeAndClaimsTheAward() {
        signIn();
        FragmentActivity tab = myTab();
        waitFor(() -> texts(tab).contains("江湖老手") && texts(tab).contains("¥100.00"));
        IdentityImageView icon = tab.findViewById(R.id.user_icon_img);
        waitFor(() -> shadowOf(icon.getSmallCircleImageView().getDrawable()).getCreatedFromResId() == R.drawable.ic_user_vip2);
        waitFor(() -> tab.findViewById(R.id.message_point).getVisibility() == View.GONE);

        Fragment my = tab.getSupportFragmentManager().findFragmentById(android.R.id.content);
        tab.getSupportFragmentManager().beginTransaction().hide(my).commitNow();
        tab.getSupportFragmentManager().beginTransaction().show(my).commitNow();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AwardDialog);
        AwardDialog award = (AwardDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(award.getWindow().getDecorView()).contains("5.00"));
        award.findViewById(R.id.btn_award_share).performClick();
        waitFor(() -> "分享成功，奖励5元已到账".equals(toast()));

        click(tab, R.id.user_withdrawals_tv);
        follow(tab, WithdrawalsActivity.class);
    }
}
