package com.dalsalor.guardian.account;

import static com.dalsalor.guardian.account.AccountTest.click;
import static com.dalsalor.guardian.account.AccountTest.signIn;
import static com.dalsalor.guardian.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends AppTestBase {

    static MyShareActivity openMyShare() {
        signIn();
        return launch(MyShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShareActivity.class));
    }

    @Test
    public void earningsAndInvitedUsersAreListed() {
        MyShareActivity share = openMyShare();
        waitFor(() -> texts(share).contains("3.50"));
        String earnings = texts(share);
        assertTrue(earnings, earnings.contains("今日收益\n2.50") || earnings.contains("2.50"));
        ((ViewPager) share.findViewById(R.id.viewpager_share)).setCurrentItem(1);
        waitFor(() -> texts(share).contains("138****0002"));
        assertTrue(texts(share).contains("总注册"));
    }

    @Test
    public void shareToEarnPageShowsTheRatesAndSharesTheLink() {
        MyShareActivity share = openMyShare();
        click(share, R.id.img_right_title);
        ShareProfitActivity profit = follow(share, ShareProfitActivity.class);
        waitFor(() -> texts(profit).contains("5.0%") && texts(profit).contains("share?uid=1001"));
        String link = ((android.widget.TextView) profit.findViewById(R.id.tv_show_link)).getText().toString();
        click(profit, R.id.tv_paste_link);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager) profit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(profit, R.id.rl_qq);
        waitFor(() -> "分享成功".equals(toast()));
    }
}
