/*
 * Drives the game download flows end to end under Robolectric: a channel is picked in a game's
 * download popup, and the test then checks what lands in the DownloadTaskManager and
 * SubPackageManager stores, in the my-downloads list and in the intents the app starts. The
 * helpers give every test one route to the popup, its rows and the installer intent. Tests that
 * seed a stored task or sub-package do so before openMain, so the record is already there when the
 * app starts. The installer intent is matched on ACTION_VIEW together with the APK MIME type.
 */
package com.dalsalor.guardian.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.db2.DownloadTask2;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDescActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.ApiServer;

/** A game downloaded from the download popup of its detail screen; my downloads. */
public class DownloadTest extends AppSteps {

    /**
     * MIME type that installer() requires, together with ACTION_VIEW, to tell the install intent
     * apart from other started intents.
     */
    private static final String APK = "application/vnd.android.package-archive";

    /** The download popup of the first game's detail screen, its rows bound. */
    private RecyclerView downloadPopup(GameInfoActivity detail) {
        // The popup is read only after the latest popup window is showing, and the list is laid
        // out so its rows have views before callers read their buttons or texts.
        click(detail.findViewById(R.id.btn_download));
        waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView rows = popup().getContentView().findViewById(R.id.rcv_popup);
        layout(rows);
        return rows;
    }

    private PopupWindow popup() {
        // Robolectric's shadow of the application returns the most recently shown popup window,
        // which can be null before any popup has appeared; that is why callers check for null
        // first.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The installer intent the app started, or null. */
    private Intent installer() {
        // Yields null while no matching intent is found, so callers poll on it inside waitFor.
        return take(i -> Intent.ACTION_VIEW.equals(i.getAction()) && APK.equals(i.getType()));
    }

    /**
     * The cast lets callers read the control's label as well as click it.
     */
    private static TextView button(RecyclerView list, int position, int id) {
        return (TextView) row(list, position).findViewById(id);
    }

    @Test
    public void downloadsFromThePopupAndHandsTheFileToTheInstaller() {
        // Row 0 of the popup is a channel that has a file, so the click starts a real download and
        // opens MyDownloadActivity.
        GameInfoActivity detail = openFirstGame(openMain());
        RecyclerView rows = downloadPopup(detail);
        assertTrue(texts(rows).contains("星游平台"));
        button(rows, 0, R.id.btn_item_download).performClick();

        MyDownloadActivity downloads = next(MyDownloadActivity.class);
        // A one-element array lets the waitFor lambda store the intent it found, since a lambda
        // cannot assign a local variable.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = installer()) != null);
        // The installer must receive a content URI from the app's FileProvider authority, not a
        // plain file path.
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.dalsalor.guardian.fileProvider", install[0].getData().getAuthority());
        List<DownloadTask> tasks = new DownloadTaskManager().loadAll();
        // Exactly one task is expected, so the download must not have been recorded twice.
        assertEquals(1, tasks.size());
        assertEquals(2, tasks.get(0).getStatus());
        assertEquals("com.dalsalor.game101", tasks.get(0).getPackageName());
        // Anything over 10240 bytes shows that real content was written, not an empty or cut-short
        // file.
        assertTrue(new File(tasks.get(0).getPath()).length() > 10240);
        RecyclerView list = downloads.findViewById(R.id.rcv_get_download_url);
        waitFor(() -> shows(list, "安装"));
        assertTrue(texts(list).contains("剑影江湖"));
    }

    @Test
    public void aChannelWithoutAFileAsksForASubPackage() {
        GameInfoActivity detail = openFirstGame(openMain());
        RecyclerView rows = downloadPopup(detail);
        // Row 1 is a channel without a file: instead of a download task, the click stores a
        // waiting sub-package and changes the button's own label.
        TextView download = button(rows, 1, R.id.btn_item_download);
        click(download);
        MyDownloadActivity downloads = next(MyDownloadActivity.class);
        assertEquals("下载中", download.getText().toString());
        List<SubPackage> waiting = new SubPackageManager().loadAll();
        assertEquals(1, waiting.size());
        // The pfgameid ties the stored record to the second channel.
        assertEquals("102", waiting.get(0).getPfgameid());
        assertTrue(shows(downloads.findViewById(R.id.rcv_get_download_url), "云顶平台"));
    }

    /** The sub-package the service finds on start is fetched, downloaded and installed. */
    @Test
    public void theServiceFetchesAWaitingSubPackage() {
        // The record is stored before openMain, so the service finds it on start; extra repeats
        // the same channel fields as JSON.
        SubPackage waiting = new SubPackage();
        waiting.setUserid("1");
        waiting.setPfgameid("102");
        waiting.setPlatformid("2");
        waiting.setPfgamename("剑影江湖");
        waiting.setPlatformname("云顶平台");
        waiting.setChannel("yd102");
        waiting.setGameId("1");
        waiting.setDownload_time(System.currentTimeMillis());
        waiting.setExtra("{\"pfgameid\":102,\"platformid\":\"2\",\"pfgamename\":\"剑影江湖\",\"platformname\":\"云顶平台\",\"channel\":\"yd102\"}");
        new SubPackageManager().insert(waiting);
        openMain();
        waitFor(() -> installer() != null);
        // Once handled, the sub-package record is removed, and a download task for the game 102
        // package takes its place with the same status 2 as a popup download.
        assertTrue(new SubPackageManager().loadAll().isEmpty());
        DownloadTask task = new DownloadTaskManager().loadAll().get(0);
        assertEquals(2, task.getStatus());
        assertEquals("com.dalsalor.game102", task.getPackageName());
    }

    @Test
    public void aVersionWithoutDownloadOffersTheService() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_game));
        // The second game in the games list (row 1) is opened, and its description is awaited
        // before the popup is used, so the popup works on that game's data.
        RecyclerView games = main.findViewById(R.id.game_rcvlist);
        waitFor(() -> shows(games, "星际远征"));
        clickRow(games, 1);
        GameInfoActivity detail = next(GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("太空策略对战"));
        RecyclerView rows = downloadPopup(detail);
        button(rows, 1, R.id.btn_item_download).performClick();
        // For this game the second channel has no download, so the test expects a new popup
        // showing the no-download message.
        waitFor(() -> popup() != null && popup().isShowing() && texts(popup().getContentView()).contains("该游戏暂无下载"));
    }

    /** A download the user paused at the start, as the popup stores it. */
    private DownloadTask pausedDownload() {
        // The path is built from the MD5 of the URL inside the download folder, so the seeded task
        // points at the same file the popup would have written.
        String url = "http://127.0.0.1:" + ApiServer.port() + "/files/101.apk";
        String path = AppConstants.DOWNLOAD_DIR + File.separator + DownloadTask2.md5(url) + ".apk";
        DownloadTask task = new DownloadTask();
        // FileDownloader's generateId is computed from the same URL and path pair, so the stored
        // id matches the one the download library derives.
        task.setId(com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, path));
        task.setUrl(url);
        task.setPath(path);
        task.setIsGame("2");
        task.setGameId("1");
        // Status 7 is the value the pause checks in the my-downloads test expect to get back after
        // pausing again.
        task.setStatus(7);
        task.setCreateTime(System.currentTimeMillis());
        task.setExtra("{\"pfgameid\":101,\"platformid\":\"1\",\"pfgamename\":\"剑影江湖\",\"platformname\":\"星游平台\",\"channel\":\"xy101\"}");
        new DownloadTaskManager().insertOrReplace(task);
        return task;
    }

    @Test
    public void myDownloadsPauseResumeInstallDeleteAndExplainTopUp() {
        DownloadTask task = pausedDownload();
        // With rechargeStatus set to "1", the test expects the download tips layout to be visible
        // and its more-tips link to open ChargeDescActivity.
        PreferenceUtils.putString(app, "rechargeStatus", "1");
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_user));
        click(main.findViewById(R.id.user_download_lay));
        MyDownloadActivity downloads = next(MyDownloadActivity.class);
        RecyclerView list = downloads.findViewById(R.id.rcv_get_download_url);
        TextView action = button(list, 0, R.id.recharge_pay_tv);
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.layout_download_tips).getVisibility());
        assertTrue(texts(list).contains("剑影江湖"));
        assertEquals("继续", action.getText().toString());
        // The open label must be absent because no package for this game has been registered as
        // installed.
        assertFalse(texts(list).contains("打开"));

        // The first tap moves the task to the waiting label, and the second tap pauses it again,
        // returning both the label and the stored status to their starting values.
        click(action);
        assertEquals("等待中", action.getText().toString());
        click(action);
        assertEquals("继续", action.getText().toString());
        assertEquals(7, new DownloadTaskManager().loadAll().get(0).getStatus());
        // The third tap is made only after DownloadManager's pendingTasks no longer holds this
        // URL.
        waitFor(() -> !DownloadManager.getInstance(app).pendingTasks.containsKey(task.getUrl()));

        click(action);
        // The third tap runs the download through to the install label, and the installer intent
        // is started as well.
        waitFor(() -> "安装".equals(action.getText().toString()) && installer() != null);
        assertEquals(2, new DownloadTaskManager().loadAll().get(0).getStatus());

        // A long press on the row opens a confirm dialog naming the game; confirming removes the
        // stored task at once, while the list row and the file on disk go later, so those two are
        // polled.
        row(list, 0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("剑影江湖"));
        confirm.findViewById(R.id.btn_update_ok).performClick();
        assertTrue(new DownloadTaskManager().loadAll().isEmpty());
        waitFor(() -> !shows(list, "剑影江湖"));
        waitFor(() -> !new File(task.getPath()).exists());

        // This is the link shown by the tips layout that was checked as visible earlier.
        click(downloads.findViewById(R.id.tv_download_more_tips));
        next(ChargeDescActivity.class);
    }

    /** A game and goods whose names hold a quote, kept in their tasks as the download screens keep them. */
    @Test
    public void myDownloadsListNamesWithAQuote() {
        DownloadInfoResult.DownloadInfo game = new DownloadInfoResult.DownloadInfo();
        // The apostrophes check that quotes survive the entity's toString and the parsing done
        // when the list is built.
        game.setPfgamename("Tom's Quest");
        ProductNameResult.DataBean goods = new ProductNameResult.DataBean();
        goods.setGamename("Kate's Farm");
        DownloadTask task = pausedDownload();
        task.setExtra(game.toString());
        new DownloadTaskManager().insertOrReplace(task);
        DownloadTask bought = new DownloadTask();
        // An id one higher and a distinct URL make insertOrReplace add a second task instead of
        // replacing the first one.
        bought.setId(task.getId() + 1);
        bought.setUrl(task.getUrl() + "?goods");
        bought.setPath(task.getPath());
        bought.setStatus(7);
        bought.setCreateTime(task.getCreateTime());
        bought.setExtra(goods.toString());
        new DownloadTaskManager().insertOrReplace(bought);
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_user));
        click(main.findViewById(R.id.user_download_lay));
        RecyclerView list = next(MyDownloadActivity.class).findViewById(R.id.rcv_get_download_url);
        waitFor(() -> shows(list, "Tom's Quest") && shows(list, "Kate's Farm"));
        // The game's platform was never set, and shows as nothing.
        assertFalse(texts(list).contains("null"));
    }

    @Test
    public void anInstalledGameIsOpenedInsteadOfInstalled() {
        pausedDownload();
        // Registering a launcher activity for the game101 package in the shadow package manager
        // makes the game appear installed to the app.
        ComponentName game = new ComponentName("com.dalsalor.game101", "com.dalsalor.game101.MainActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(game, launcher);
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_user));
        click(main.findViewById(R.id.user_download_lay));
        RecyclerView list = next(MyDownloadActivity.class).findViewById(R.id.rcv_get_download_url);
        click(button(list, 0, R.id.recharge_pay_tv));
        // Tapping the row's action must start the game's own component, and no installer intent
        // may be started.
        waitFor(() -> take(i -> game.equals(i.getComponent())) != null);
        assertNull(installer());
    }
}
