/*
 * Tests the sections of the first game's detail: open-server schedule, strategies and VIP table.
 * Each section is found by its own layout id, so a text check only passes if it sits in that
 * section. The VIP test walks the error report through its checks in the order the report screen
 * runs them. It submits with empty text, then with text but no screenshot, then with both after
 * feeding a picked file back as an activity result.
 */
package com.dalsalor.guardian.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The sections of the game detail screen: open-server schedule, strategies, VIP table and its error report. */
public class GameTabsTest extends Catalog {

    /**
     * The detail has loaded once its description shows, so each test can look inside its sections.
     */
    private GameInfoActivity openFirstGame() {
        MainActivity host = Catalog.gamesTab();
        RecyclerView list = host.findViewById(R.id.game_rcvlist);
        waitFor(() -> texts(list).contains("剑影江湖"));
        Catalog.clickRow(list, 0);
        GameInfoActivity detail = follow(host, GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("武侠动作手游"));
        return detail;
    }

    @Test
    public void showsTheOpenServerSchedule() {
        GameInfoActivity detail = openFirstGame();
        // Looking only inside the schedule section means a server name shown elsewhere on the
        // screen cannot make this pass.
        waitFor(() -> texts(detail.findViewById(R.id.flayout_gameinfo4)).contains("双线2服"));
    }

    @Test
    public void opensAStrategyArticle() {
        GameInfoActivity detail = openFirstGame();
        View section = detail.findViewById(R.id.flayout_gameinfo6);
        waitFor(() -> texts(section).contains("剑影江湖新手入门全攻略"));
        // The strategies section lists its articles in a RecyclerView with id rcv_kaifu; tapping
        // row 0 opens the first article in a WebActivity.
        Catalog.clickRow(section.findViewById(R.id.rcv_kaifu), 0);
        WebActivity web = follow(detail, WebActivity.class);
        // The page address is passed as the "url" extra, and it ends with the id of the tapped
        // strategy.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("gamestrategyid=31"));
        assertTrue(page(web).contains("剑影江湖新手入门全攻略") && page(web).contains("先完成主线到30级解锁门派"));
    }

    @Test
    public void showsTheVipTableAndSendsAnErrorReport() throws Exception {
        // Sending an error report needs a user, so sign-in comes before the detail opens.
        Catalog.signIn();
        GameInfoActivity detail = openFirstGame();
        View section = detail.findViewById(R.id.flayout_gameinfo2);
        // The VIP table is loaded once a recharge amount shows in its section; only then is the
        // error link bound.
        waitFor(() -> texts(section).contains("1300.00"));
        Catalog.click(section.findViewById(R.id.tv_vip_err));
        VipErrorActivity report = follow(detail, VipErrorActivity.class);

        Catalog.click(report.findViewById(R.id.tv_right_title));
        // The first check is the text: with nothing typed, the report is refused with this toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_vip_error)).setText("VIP3 实际需要充值3000元");
        Catalog.click(report.findViewById(R.id.tv_right_title));
        // With text but no image, the second check asks for a VIP-level screenshot.
        assertEquals("请上传vip等级截图", ShadowToast.getTextOfLatestToast());

        RecyclerView images = report.findViewById(R.id.recycler);
        // Cell 0 of the image grid starts the picker with startActivityForResult, and the line
        // after takes that request.
        Catalog.click(Catalog.row(images, 0).findViewById(R.id.iv_grid_image));
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        File shot = new File(report.getCacheDir(), "vip.png");
        // A four-byte file in the cache directory gives the result a real file for its URI to
        // point at.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Handing the result back the way the picker would adds the screenshot to the report.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Catalog.click(report.findViewById(R.id.tv_right_title));
        // A successful submit closes the report, so the test waits for it to finish and then reads
        // the success toast.
        waitFor(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
