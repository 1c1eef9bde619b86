/*
 * Walks the app through a first launch: the splash screen, each guide page, then the main screen
 * with its update dialog and announcement, then every main tab in turn. show lays each screen out,
 * prints its texts and draws it into a PNG. settle runs the main thread for a second of real time
 * so that replies from the server can land.
 */
package com.dalsalor.guardian.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.NoticeActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the server stand-in, launches the app as Android does (the application,
 * then the launcher activity), follows it to the main screen and through its tabs, prints what each
 * screen shows and saves a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends StartBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = launchApp();
        show("01-splash", splash.getWindow().getDecorView());
        // Runs the splash screen's two-second delay on the looper clock.
        splashTime();

        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        ViewPager pages = welcome.findViewById(R.id.guide_vp);
        // setCurrentItem with smoothScroll false jumps straight to the page, so the picture taken
        // next shows it.
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false);
            show("02-welcome-" + (page + 1), welcome.getWindow().getDecorView());
        }
        tap(welcome, R.id.guide_ib_start);

        MainActivity main = next(welcome, MainActivity.class);
        // The update dialog is fetched before settle so its window can be captured while it is
        // still showing.
        View update = updateDialog().getWindow().getDecorView();
        settle();
        show("03-main", main.getWindow().getDecorView());
        show("04-main-update", update);
        tap(update.findViewById(R.id.btn_update_cancel));
        // Cancelling the update leads the main screen to start the announcement, so the test waits
        // for that start.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        NoticeActivity notice = next(main, NoticeActivity.class);
        show("05-notice", notice.getWindow().getDecorView());
        tap(notice, R.id.btn_notice_confirm);
        // Hands the announcement's result code back to the main screen as the result for the
        // intent it started. Only then does the main screen carry on past its popups.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadowOf(notice).getResultCode(), null);

        // tabs and names are parallel arrays: entry i is tapped and then saved under names[i].
        // Home comes last.
        int[] tabs = {R.id.ll_game, R.id.ll_comments, R.id.ll_user, R.id.ll_home};
        String[] names = {"06-main-games", "07-main-forum", "08-main-my", "09-main-home"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i]);
            settle();
            show(names[i], main.getWindow().getDecorView());
        }
    }

    /** Lets the screen's requests come back (the main thread runs for a second). */
    private static void settle() throws InterruptedException {
        // Uses the real clock and short sleeps, idling the looper every 20 ms for one second,
        // because replies arrive from other threads.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
    }

    private static void show(String name, View root) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the screen is laid out and drawn
        System.out.println("=== " + name + " ===");
        System.out.print(texts(root));
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid view still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
