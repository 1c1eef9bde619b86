package com.dalsalor.guardian.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.db2.DownloadManager;
import com.dalsalor.guardian.mvp.model.api.db.DownloadTaskManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The steps the download and gift tests share: the main screen, its service, a game's detail, clicks. */
abstract class AppSteps extends AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private ServiceController<SubPackageService> service;
    private final List<Intent> startedIntents = new ArrayList<>();

    /**
     * The external storage stays where the app's download folder was fixed (a device's does not
     * move), and no downloads are left from earlier tests: the task tables and the folder start empty.
     */
    @Before
    public void noDownloads() {
        File folder = new File(AppConstants.DOWNLOAD_DIR);
        folder.mkdirs();
        new DownloadTaskManager().deleteAll();
        new SubPackageManager().deleteAll();
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }

    /** Downloads still running stop, and the screens and the service the test opened close. */
    @After
    public void close() {
        DownloadManager downloads = DownloadManager.getInstance(app);
        for (String url : new ArrayList<>(downloads.enqueuedUrls)) downloads.cancel(url);
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isDestroyed()) activities.get(i).pause().stop().destroy();
        }
        if (service != null) service.destroy();
    }

    /** The main screen as the start screens open it, with the sub-package service it starts running. */
    MainActivity openMain() {
        PreferenceUtils.putBoolean(app, "first_open", true);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(SubPackageService.class.getName())) {
                service = Robolectric.buildService(SubPackageService.class, i).create().startCommand(0, 1);
            }
        }
        return main;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        activities.add(c);
        return c.get();
    }

    /** The intents the app started and no step has taken yet, oldest first. */
    List<Intent> started() {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) startedIntents.add(i);
        return startedIntents;
    }

    /** Takes the first started intent that matches. */
    Intent take(Predicate<Intent> match) {
        for (Intent i : started()) {
            if (match.test(i)) {
                startedIntents.remove(i);
                return i;
            }
        }
        return null;
    }

    /** Opens the screen the app started, as Android would. */
    <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = take(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()))) != null);
        return open(type, intent[0]);
    }

    /** The detail screen of the first game of the Games tab, opened by its row. */
    GameInfoActivity openFirstGame(MainActivity main) {
        click(main.findViewById(R.id.ll_game));
        RecyclerView games = main.findViewById(R.id.game_rcvlist);
        waitFor(() -> shows(games, "剑影江湖"));
        clickRow(games, 0);
        GameInfoActivity detail = next(GameInfoActivity.class);
        waitFor(() -> texts(detail).contains("武侠动作手游"));
        return detail;
    }

    /** Signs the seeded user in the way the app keeps a user: the "user" preference. */
    void signIn() {
        PreferenceUtils.putString(app, "user", "{\"id\":\"1001\",\"phone\":\"13800000001\",\"nickname\":\"江湖老手\"}");
    }

    static void layout(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the list, laid out on a phone's screen, shows the text. */
    static boolean shows(View list, String text) {
        layout(list);
        return texts(list).contains(text);
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second later: buttons that let one click through per second take the next one. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
