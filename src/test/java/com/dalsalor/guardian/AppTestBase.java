package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalsalor.guardian.app.utils.AppConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import server.ApiServer;

/** Runs the app under Robolectric against the API server stand-in, on the port of the app's base-URL setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // One external storage for all tests, as a device has: the app fixes its folders on it once per process.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstants.downloadDir).getParentFile().getParentFile().toPath());
        // A new process starts with ButterKnife's clicks on; the turn that turns them on again after a click dies with a test.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        ApiServer.start(Uri.parse(baseUrl).getPort());
    }

    @After
    public void stopServer() {
        // The screens a test opened close, as at the end of a process: the app keeps its tab pages app-wide.
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            if (!LAUNCHED.get(i).get().isDestroyed()) LAUNCHED.get(i).pause().stop().destroy();
        }
        LAUNCHED.clear();
        ApiServer.stop();
    }

    /** Runs the main looper until the condition holds: the server's answers arrive on I/O threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** Starts an activity as Android does: created, started, resumed and shown. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(controller);
        return controller.get();
    }

    /** Launches the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return launch(expected, next);
    }

    /** The texts of the shown text views below {@code view}, one line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The page the web screen loaded, as the server answers it. */
    public static String page(Activity web) {
        Uri url = Uri.parse(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        try {
            URI ascii = new URI(url.getScheme(), url.getEncodedAuthority(), url.getPath(), url.getQuery(), null);
            HttpURLConnection c = (HttpURLConnection) new URL(ascii.toASCIIString()).openConnection();
            assertEquals(url.toString(), 200, c.getResponseCode());
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
