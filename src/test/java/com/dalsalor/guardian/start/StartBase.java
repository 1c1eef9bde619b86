package com.dalsalor.guardian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.NoticeActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app from its launcher as Android would: its screens and services live until the test ends. */
public abstract class StartBase extends AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * The user allows what the main screen asks for, and the device keeps one external storage for all
     * runs of the app (the app reads its download folder once per process).
     */
    @Before
    public void device() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Ends what the test started, as Android would when the app closes. */
    @After
    public void close() {
        idle();
        for (int i = activities.size() - 1; i >= 0; i--) end(activities.get(i));
        for (ServiceController<?> s : services) s.destroy();
    }

    static void end(ActivityController<?> c) {
        if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        activities.add(c);
        return c.get();
    }

    /** Opens the screen {@code from} started, and ends {@code from} when it finished itself. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = open(type, intent);
        for (ActivityController<?> c : activities) if (c.get() == from && from.isFinishing()) end(c);
        return started;
    }

    /** Starts the services the app started, the way Android runs them. */
    void runStartedServices() {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = i.getComponent().getClassName().equals(UpdateService.class.getName())
                    ? UpdateService.class : SubPackageService.class;
            ServiceController<? extends Service> c = Robolectric.buildService(type, i).create().startCommand(0, 1);
            services.add(c);
        }
    }

    SplashActivity launchApp() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = open(SplashActivity.class, launcher);
        waitFor(() -> !PreferenceUtils.getString(app, "rechargeStatus").isEmpty());
        return splash;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap: the click, then what it posted to the main thread (ButterKnife lets the next click through there). */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        assertTrue(v.performClick());
        idle();
    }

    static void splashTime() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** The main screen as a later launch opens it (the guide was seen before). */
    protected MainActivity openMain() {
        PreferenceUtils.putBoolean(app, "first_open", true);
        SplashActivity splash = launchApp();
        splashTime();
        return next(splash, MainActivity.class);
    }

    /** The main screen once the user put the update off and closed the announcement. */
    MainActivity mainPastItsPopups() {
        MainActivity main = openMain();
        tap(updateDialog().findViewById(R.id.btn_update_cancel));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, NoticeActivity.class).onBackPressed();
        return main;
    }

    /** Signs the seeded user in the way the login screen stores it. */
    void signIn(String phone) {
        AppComponent c = ((App) app).getAppComponent();
        LoginModel login = new LoginModel(c.repositoryManager(), c.gson(), app);
        PreferenceUtils.putString(app, "user", login.login(phone, "abc123", "1").blockingFirst().getData().toString());
    }

    static Dialog updateDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

}
