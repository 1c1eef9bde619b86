package com.dalsalor.guardian.recharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.jess.arms.base.App;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the recharge and wallet tests. */
abstract class Recharge extends AppTestBase {
    private static ActivityController<MainActivity> main;

    static CommonService api() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
    }

    /** Signs the seeded user in (13800000001, pay password 123456) the way LoginPresenter stores a login. */
    static void signIn() {
        String user = api().userLogin("13800000001", "abc123", "0", "1").blockingFirst().getData().toString();
        PreferenceUtils.putString(AppUtils.getContext(), "user", user);
    }

    /**
     * The main screen as the start screens open it, the user signed in and past the first run's
     * guides: it loads the platform list into the database and the pay channels, which the recharge
     * screens read.
     */
    static MainActivity openMain() {
        signIn();
        PreferenceUtils.putBoolean(AppUtils.getContext(), "first_open", true);
        PreferenceUtils.putBoolean(AppUtils.getContext(), "first_open_home", false);
        AppConstants.alipayPayType = AppConstants.wechatPayType = 0;
        close();
        main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        waitFor(() -> AppConstants.alipayPayType != 0 && !new PlatformManager().loadAll().isEmpty());
        return main.get();
    }

    /** The main screen closes after each test: it keeps its tab pages until then. */
    @After
    public void closeMain() {
        close();
    }

    private static void close() {
        if (main != null && !main.get().isDestroyed()) main.pause().stop().destroy();
        main = null;
    }

    /** The screen a row of the My tab opens. */
    static <T extends Activity> T fromMyTab(int row, Class<T> screen) {
        MainActivity main = openMain();
        click(main, R.id.ll_user);
        waitFor(() -> shown(main.getWindow().getDecorView(), row) != null);
        click(main, row);
        return next(screen);
    }

    /**
     * Opens the screen of that class the app started, as Android would; what else the app started
     * meanwhile (the main screen's notice, permission requests) is passed over.
     */
    static <T extends Activity> T next(Class<T> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return launch(screen, found[0]);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The shown view of that id: a screen may hold hidden pages with the same ids. */
    static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) shown(a.getWindow().getDecorView(), id)).setText(text);
    }

    /** ButterKnife's click listeners take one click per main-looper turn: the turn after the click lets the next one in. */
    static void click(Activity a, int id) {
        shown(a.getWindow().getDecorView(), id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
