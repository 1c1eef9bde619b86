/*
 * Checks the share screens for the seeded sharer, user 1001. The earnings test first registers a
 * second phone under 1001's channel so that it shows among the invited users, then signs in as the
 * sharer. The link test opens the share-to-earn page, waits for its rates and link, then copies
 * the link and shares it. openMyShare reaches MyShareActivity from the my tab, so callers sign in
 * before calling it.
 */
package com.dalsalor.guardian.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.FileIo;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends AccountBase {

    MyShareActivity openMyShare() {
        MainActivity tab = myTab();
        click(tab, R.id.user_share_lay);
        return follow(tab, MyShareActivity.class);
    }

    @Test
    public void earningsAndInvitedUsersAreListed() throws Exception {
        // A phone that installed the package of user 1001's share link carries 1001 as its sub-channel.
        File channel = new File(RuntimeEnvironment.getApplication().getCacheDir(), "init");
        FileIo.writeFile(channel, "1001");
        // The registration happens while the channel file exists, so the new phone is recorded as
        // invited by 1001.
        register(openRegister(), "13900000077", "pw1234");
        // The sharer's own phone runs the main package.
        channel.delete();
        signIn();

        MyShareActivity share = openMyShare();
        // Total earnings 3.50 and today's 2.50 show as label and value on consecutive lines.
        waitFor(() -> texts(share).contains("总收益\n3.50\n"));
        assertTrue(texts(share).contains("今日收益\n2.50\n"));
        ((ViewPager) share.findViewById(R.id.viewpager_share)).setCurrentItem(1);
        waitFor(() -> texts(share).contains("139****0077"));
        assertTrue(texts(share).contains("138****0002"));
        assertTrue(texts(share).contains("总注册\n2\n"));
    }

    @Test
    public void shareToEarnPageShowsTheRatesAndSharesTheLink() throws Exception {
        signIn();
        MyShareActivity share = openMyShare();
        click(share, R.id.img_right_title);
        ShareProfitActivity profit = follow(share, ShareProfitActivity.class);
        waitFor(() -> texts(profit).contains("5.0%") && texts(profit).contains("share?uid=1001"));
        // The link is there, so the page stops reloading it.
        Field timer = ShareProfitActivity.class.getDeclaredField("shareTimer");
        // shareTimer is private, so it is read by reflection to check it has been shut down.
        timer.setAccessible(true);
        assertTrue(((ExecutorService) timer.get(profit)).isShutdown());
        // The shown link is read before copying so the clipboard can be compared with it.
        String link = ((android.widget.TextView) profit.findViewById(R.id.tv_show_link)).getText().toString();
        click(profit, R.id.tv_paste_link);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager) profit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The QQ share reports success by toast.
        click(profit, R.id.rl_qq);
        waitFor(() -> "分享成功".equals(toast()));
    }
}
