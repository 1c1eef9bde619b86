/*
 * Robolectric tests that drive the app from its launcher intent through the splash, the first-run
 * guide, the main tab bar, the update dialog, the notice, the customer-service popup, sharing and
 * the background services, all against the local ApiServer. Launching, tapping, waiting and
 * signing in go through helpers inherited from StartBase. The tests read the outcome from stored
 * preferences, AppConstants statics, the intents and services Robolectric records as started,
 * toasts, notifications, popup windows and the request bodies ApiServer keeps. Some tests change
 * the server first, by stopping it or by seeding a property into one of its answers, before the
 * screen that reads that answer opens.
 */
package com.dalsalor.guardian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailReWriteActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.NoticeActivity;
import com.dalsalor.guardian.mvp.ui.activity.ShareProfitActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.jess.arms.base.App;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import server.ApiServer;

/** The start chain and its background work, from the launcher on. */
public class StartTest extends StartBase {

    /**
     * A fragment counts as shown only when it is attached to its activity and not hidden, so a tab
     * page that was added earlier and is now hidden reads as not shown.
     */
    private static boolean shown(Fragment f) {
        return f.isAdded() && !f.isHidden();
    }

    /** The red dot on a tab of the bottom bar (the my tab's page has a dot of the same id). */
    private static boolean dot(Activity a, int tab, int id) {
        // The dot is looked up inside the tab's own view first because the same id also exists on
        // the my tab's page, and an activity-wide lookup could return that view instead.
        return a.findViewById(tab).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false; the parents' visibility is not
     * checked.
     */
    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // ---- launch

    @Test
    public void firstLaunchStoresTheServiceSwitchesAndOpensTheGuide() {
        SplashActivity splash = launchApp();
        // These switches are asserted right after launchApp returns, so they must already have
        // been fetched and stored while the splash is still waiting.
        assertEquals("1", PreferenceUtils.getString(app, "rechargeStatus"));
        assertEquals("精灵币", AppConstants.appCoin);
        assertTrue(AppConstants.showHomePage);
        assertEquals(1, AppConstants.channel);
        // peek consumes nothing, and null here means the splash holds off opening anything until
        // splashTime() runs out its delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        splashTime();
        next(splash, WelcomeActivity.class);
        // The splash finishes itself once it hands on to the guide.
        assertTrue(splash.isDestroyed());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() {
        SplashActivity splash = launchApp();
        end(activities.get(0)); // the user leaves before the two seconds are over
        splashTime();
        // getNextStartedActivity would return an intent here if the splash's delayed start still
        // fired after the splash was ended.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchWithoutTheServerSaysSoAndGoesOn() {
        // With the server down, the switch request fails asynchronously, so the toast is waited
        // for rather than checked at once; the splash still moves on to the guide after its delay.
        ApiServer.stop();
        // The splash is opened with the package's own launcher intent, as the home screen would
        // open it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = open(SplashActivity.class, launcher);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        splashTime();
        next(splash, WelcomeActivity.class);
    }

    // ---- the first-run guide

    @Test
    public void guideStartsTheMainScreenAndLaterLaunchesSkipIt() {
        SplashActivity splash = launchApp();
        splashTime();
        WelcomeActivity guide = next(splash, WelcomeActivity.class);
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        // The start button must stay hidden on pages 0 and 1 and appear only on the last page,
        // index 2 of 3.
        assertEquals(3, pages.getAdapter().getCount());
        for (int page = 0; page < 2; page++) {
            pages.setCurrentItem(page);
            assertFalse(visible(guide, R.id.guide_ib_start));
        }
        pages.setCurrentItem(2);
        assertTrue(visible(guide, R.id.guide_ib_start));
        tap(guide, R.id.guide_ib_start);
        next(guide, MainActivity.class);
        // Finishing the guide stores first_open as true, which is why the second launch below goes
        // straight from the splash to MainActivity.
        assertTrue(PreferenceUtils.getBoolean(app, "first_open"));

        // The last controller here is the MainActivity the guide opened.
        end(activities.get(activities.size() - 1)); // the app is closed and launched again
        splash = launchApp();
        splashTime();
        next(splash, MainActivity.class);
    }

    // ---- the tab bar and its red dots

    @Test
    public void tabsShowTheirPagesAndTheDotsFollowTheServer() {
        // The follow is recorded through the app's own Retrofit service, and the answer must carry
        // code 0. With it on the server, the main screen is expected to show both the my-tab dot
        // and the forum-tab dot.
        CommonService api = ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        assertEquals(0, api.userFollow("1", "1", "1002", "1001").blockingFirst().getCode());
        signIn("13800000001");
        MainActivity main = openMain();
        waitFor(() -> dot(main, R.id.ll_user, R.id.message_point) && dot(main, R.id.ll_comments, R.id.message_forum_point));
        // Pages are read by index from FragmentFactory: in this test ll_home maps to 0, ll_game to
        // 1, ll_comments to 5 and ll_user to 3.
        FragmentFactory pages = FragmentFactory.getInstance();
        assertTrue(shown(pages.getFragment(0)));

        tap(main, R.id.ll_game);
        assertTrue(shown(pages.getFragment(1)));
        assertFalse(shown(pages.getFragment(0)));

        tap(main, R.id.ll_comments);
        assertTrue(shown(pages.getFragment(5)));
        // Opening the forum tab clears its dot and hides the floating service button.
        assertFalse(dot(main, R.id.ll_comments, R.id.message_forum_point));
        assertFalse(visible(main, R.id.main_service_img));

        tap(main, R.id.ll_user);
        assertTrue(shown(pages.getFragment(3)));
        assertFalse(dot(main, R.id.ll_user, R.id.message_point));

        tap(main, R.id.ll_home);
        assertTrue(shown(pages.getFragment(0)));
        assertFalse(shown(pages.getFragment(3)));
        // The recharge tab switches no fragment; it starts the top-up screen, and isHome must be
        // true because the default of false would fail the check.
        tap(main, R.id.ll_charge); // the recharge tab opens the top-up screen
        assertTrue(next(main, ChargeDetailReWriteActivity.class).getIntent().getBooleanExtra("isHome", false));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = mainPastItsPopups();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed (true) and only shows the toast; it starts nothing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // The second press comes with no clock advance in between, and it starts an intent
        // carrying exit=true.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("exit", false));
        // MainActivity is single-task: the running one gets the intent
        for (ActivityController<?> c : activities) if (c.get() == main) c.newIntent(exit);
        assertTrue(main.isFinishing());
    }

    // ---- self-update

    /** The installer the app opened for the downloaded file. */
    private Intent installer() {
        // A one-element array lets the lambda store its result, since a captured local must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each getNextStartedActivity removes one intent from the queue, so any intents before
            // the ACTION_VIEW one are consumed. Checking found[0] first stops the draining once
            // the installer is found.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void anOptionalUpdateDownloadsInTheBackgroundAndOpensTheInstaller() {
        openMain();
        Dialog dialog = updateDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("优化下载速度"));
        tap(dialog.findViewById(R.id.btn_update_ok));
        assertFalse(dialog.isShowing());
        // The download runs in a service started by the app, and that service only runs when
        // runStartedServices() is called.
        runStartedServices();
        Intent install = installer();
        // The installer receives the APK MIME type and a content URI from the app's FileProvider
        // authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dalsalor.guardian.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void aBackgroundUpdateThatCannotDownloadSaysSoAndStops() {
        openMain();
        tap(updateDialog().findViewById(R.id.btn_update_ok));
        // The server is stopped after OK is tapped, so the download that the service starts next
        // fails.
        ApiServer.stop();
        Intent start = null;
        // Drains every started service and keeps the last UpdateService intent; if there is none,
        // start stays null.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(UpdateService.class.getName())) start = i;
        // The service is built and run by hand rather than through runStartedServices(), so the
        // test holds the instance. It runs with flags 0 and startId 1.
        UpdateService update = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(update).isStoppedBySelf());
        // The failure text is expected on the notification with id 1.
        assertEquals("下载失败", shadowOf(notices).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aForcedUpdateDownloadsInTheDialogAndCannotBeLeft() {
        // Setting must to "1" in the version answer makes the update forced: the cancel button
        // reads "退出", and the download runs inside the dialog instead of a background service.
        ApiServer.seeded("version").addProperty("must", "1");
        openMain();
        runStartedServices();
        Dialog dialog = updateDialog();
        TextView ok = dialog.findViewById(R.id.btn_update_ok);
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.btn_update_cancel)).getText().toString());
        // performClick returns true only when a click listener is attached, so this also checks
        // that OK has one.
        assertTrue(ok.performClick());
        assertEquals("正在更新", ok.getText().toString());
        assertTrue(dialog.findViewById(R.id.pb_update_bar).getVisibility() == View.VISIBLE);
        // The button text changes to "安装" when the download completes, and after that the
        // installer intent can be found.
        waitFor(() -> "安装".equals(ok.getText().toString()));
        assertEquals("application/vnd.android.package-archive", installer().getType());
    }

    // ---- the announcement

    @Test
    public void theNewestNoticeShowsOnceAndIsRemembered() {
        MainActivity main = openMain();
        // The notice opens only after the update dialog is cancelled, so the test waits for the
        // next started activity.
        tap(updateDialog().findViewById(R.id.btn_update_cancel));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        NoticeActivity notice = next(main, NoticeActivity.class);
        assertTrue(texts(notice).contains("充值折扣全面升级"));
        notice.onBackPressed();

        // The notice is asked for again through EventBus, using the tag the app listens on. The
        // wait ends once first_open_home is stored as false (it defaults to true), and after that
        // no second notice may be started.
        EventBus.getDefault().post(true, "request_notice_window");
        waitFor(() -> !PreferenceUtils.getBoolean(app, "first_open_home", true));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    // ---- customer service

    @Test
    public void theServiceButtonShowsTheServersContacts() {
        MainActivity main = mainPastItsPopups();
        tap(main, R.id.main_service_img);
        // The popup appears asynchronously, after the contacts are fetched.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        String shown = texts(popup.getContentView());
        // The popup's text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(shown, shown.contains("800012345") && shown.contains("800012346") && shown.contains("shouyou_kf"));
        assertTrue(shown, shown.contains("400-000-0000") && shown.contains("123456789"));
    }

    // ---- share the app

    private void tapShare(MainActivity main) {
        // The share icon is part of the home fragment's view (index 0), not the activity layout,
        // so it is looked up through that fragment.
        tap(FragmentFactory.getInstance().getFragment(0).getView().findViewById(R.id.iv_share));
    }

    @Test
    public void sharingAsksToSignInFirst() {
        MainActivity main = mainPastItsPopups();
        tapShare(main);
        // Without a signed-in user, tapping share leads to the login screen.
        next(main, LoginActivity.class);
    }

    @Test
    public void loggingInFollowsTheInstalledGames() {
        // A fake package is registered with Robolectric's package manager before the main screen
        // opens. After login, the server's follow list for the user is expected to include that
        // game.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.dalsalor.game302"; // the server's file of 萌宠物语 on 云顶平台
        installed.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).installPackage(installed);
        MainActivity main = mainPastItsPopups();
        runStartedServices();
        tapShare(main);
        LoginActivity login = next(main, LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_tel_et)).setText("13800000001");
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText("abc123");
        tap(login, R.id.login_btn);
        CommonService api = ((App) app).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        // Each poll makes a blocking request to the server, repeated until the followed games
        // include the one named.
        waitFor(() -> api.myGameFollowList("1", "1", "1001", "1").blockingFirst().getData().getData().stream()
                .anyMatch(g -> "萌宠物语".equals(g.getGamename())));
    }

    @Test
    public void sharingWithRechargeOnOpensTheShareEarnings() {
        // With the server's default service answer, which keeps recharge on, share opens the
        // share-earnings screen.
        signIn("13800000001");
        MainActivity main = mainPastItsPopups();
        tapShare(main);
        next(main, ShareProfitActivity.class);
    }

    @Test
    public void sharingHandsTheServersLinkToTheShareTargets() {
        // Status "2" in the service answer hides the recharge tab, as asserted below, and makes
        // share open a share sheet instead of the earnings screen.
        ApiServer.seeded("service").addProperty("status", "2");
        signIn("13800000001");
        MainActivity main = mainPastItsPopups();
        assertFalse(visible(main, R.id.ll_charge));
        tapShare(main);
        // Both conditions are checked, so the wait ends only when the latest popup window is the
        // share sheet, recognised by its link view.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_show_link) != null);
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        String link = ((TextView) sheet.findViewById(R.id.tv_show_link)).getText().toString();
        // The link must point at the local server on whatever port it took, carrying uid=1001 for
        // the signed-in user.
        assertTrue(link, link.matches("http://127\\.0\\.0\\.1:\\d+/share\\?uid=1001"));
        tap(sheet.findViewById(R.id.rl_qq));
        // The ShareSDK stub reports the share as complete on the main looper, and that completion
        // is expected to produce the success toast.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- background work

    @Test
    public void theSubPackageServiceFetchesThePackageAndRecordsTheDownload() {
        // a sub-package download as the download list stores it
        SubPackage pending = new SubPackage();
        // A pending row is stored before the main screen opens. The services it starts must delete
        // the row and record a DownloadTask for it.
        pending.setUserid("1");
        pending.setPfgameid("102");
        pending.setPlatformid("2");
        pending.setGameId("1");
        pending.setDownload_time(System.currentTimeMillis());
        new SubPackageManager().insert(pending);
        openMain();
        runStartedServices();
        waitFor(() -> new SubPackageManager().loadAll().isEmpty() && !new DownloadTaskManager().loadAll().isEmpty());
        DownloadTask task = new DownloadTaskManager().loadAll().get(0);
        // The download URL is expected to end with the file named after pfgameid 102.
        assertTrue(task.getUrl(), task.getUrl().endsWith("/files/102.apk"));
        // The wait ends only when the file at the task's path is exactly 64 * 1024 = 65536 bytes
        // long.
        waitFor(() -> new File(task.getPath()).length() == 64 * 1024);
    }

    @Test
    public void thePushReceiverGetsTheRegistrationResult() {
        openMain();
        // Registration is detected through ShadowLog by the tag "PushReceiver" and the message
        // "onRegisterResult".
        waitFor(() -> ShadowLog.getLogsForTag("PushReceiver").stream().anyMatch(l -> "onRegisterResult".equals(l.msg)));
    }

    @Test
    public void tabClicksArePostedToTheStatistics() {
        MainActivity main = mainPastItsPopups();
        tap(main, R.id.ll_game);
        // The server's recorded request bodies are searched for eventid "8" with path
        // "MainActivity". has("eventid") is checked first, so records without that field are
        // skipped.
        waitFor(() -> ApiServer.records().stream().anyMatch(r -> r.has("eventid")
                && "8".equals(r.get("eventid").getAsString()) && "MainActivity".equals(r.get("path").getAsString())));
    }
}
