/*
 * Checks values that the splash screen and sign-in store in preferences and static AppConstants
 * fields by reading them back through the screens that show them. launchApp runs the splash and
 * follows it to MainActivity. FragmentFactory's singleton hands out tab fragments by index. The
 * After hook resets the static fields, because statics outlive every activity in the JVM.
 * ApiServer.seeded lets a test change a server answer before the app asks for it.
 */
package com.dalsalor.guardian.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** What the start chain and the sign-in store, as the screens that read it show it. */
public class StartValuesTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A new process starts from the defaults. */
    @After
    public void newProcess() {
        // Without these resets a value set by one test's start chain would carry into the next
        // test's main screen.
        AppConstants.showHomePage = true;
        AppConstants.subcid = 0;
    }

    /** A later launch: the splash stores the server's switches, then opens the main screen. */
    private MainActivity launchApp() {
        // Stored before the splash is created, so the splash reads the flag at start.
        PreferenceUtils.putBoolean(app, "first_open", true);
        SplashActivity splash = launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash stores rechargeStatus from the server's switches. Once it is non-empty, the
        // switches have been saved.
        waitFor(() -> !PreferenceUtils.getString(app, "rechargeStatus").isEmpty());
        // Advances the main looper's clock by two seconds so that messages the splash posted with
        // a delay run; idle() alone runs only messages already due.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return follow(splash, MainActivity.class);
    }

    private static void click(View v) {
        // Idling runs whatever the click posted to the main looper before the test reads the
        // screen.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Fragment f) {
        // An added but hidden fragment does not count as shown.
        return f.isAdded() && !f.isHidden();
    }

    @Test
    public void choiceGameOpensTheGamesTabInPlaceOfHome() {
        // Seeded before launch because the splash asks the server only at start.
        ApiServer.seeded("service").addProperty("choicegame", "1");
        MainActivity main = launchApp();
        assertEquals(View.GONE, main.findViewById(R.id.ll_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_category).getVisibility());
        // Index 1 of FragmentFactory must be the shown fragment, while the home button is GONE.
        assertTrue(shown(FragmentFactory.getInstance().getFragment(1)));
    }

    @Test
    public void theCoinNameLabelsTheBalances() {
        // Stores a user by hand so the My tab has a balance without a login call.
        PreferenceUtils.putString(app, "user", "{\"id\":\"1001\",\"phone\":\"13800000001\",\"balance\":\"100.00\"}");
        MainActivity main = launchApp();
        click(main.findViewById(R.id.ll_user));
        View my = FragmentFactory.getInstance().getFragment(3).getView();
        assertEquals("精灵币", ((TextView) my.findViewById(R.id.tv_app_yue)).getText().toString());
        click(my.findViewById(R.id.withdrawals_btn));
        PtbPayActivity pay = follow(main, PtbPayActivity.class);
        // The pay screen shows the same coin name with ": " appended.
        assertEquals("精灵币: ", ((TextView) pay.findViewById(R.id.tv_money_desc)).getText().toString());
    }

    @Test
    public void aSubPackageUserSignedInToShareGetsTheShareSheet() {
        // Set directly because this main screen starts without the splash.
        PreferenceUtils.putString(app, "rechargeStatus", "1");
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        View share = FragmentFactory.getInstance().getFragment(0).getView().findViewById(R.id.iv_share);
        // The first click has no stored user, so it must lead to the login screen.
        click(share);
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_tel_et)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("abc123");
        click(login.findViewById(R.id.login_btn));
        // Waits until the login screen finishes itself after the sign-in answer.
        waitFor(login::isFinishing);
        // The same share view is clicked again, now with a signed-in user.
        click(share);
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_show_link) != null);
        TextView link = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_show_link);
        // The link must end with the signed-in account's uid.
        waitFor(() -> link.getText().toString().endsWith("share?uid=1002"));
    }
}
