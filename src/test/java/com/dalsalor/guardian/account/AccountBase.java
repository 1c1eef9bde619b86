package com.dalsalor.guardian.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The account screens as the app opens them: the seeded user, the my tab of the main screen, the login screen. */
public abstract class AccountBase extends AppTestBase {
    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, with a main-looper turn before (ButterKnife takes one click per turn) and after it. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private ActivityController<MainActivity> main;

    /** The main screen as the start screens open it, past its update offer and announcement, on the my tab. */
    MainActivity myTab() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity m = main.get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_cancel).performClick();
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        shadowOf(m).getNextStartedActivity(); // the announcement, which the user closes
        click(m, R.id.ll_user);
        return m;
    }

    /** The main screen closes at the end, as when the app closes: its tab pages go with it. */
    @After
    public void closeMain() {
        if (main != null && !main.get().isDestroyed()) main.pause().stop().destroy();
    }

    static LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_tel_et, phone);
        type(login, R.id.login_pwd_et, password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    static void signIn() {
        logIn(openLogin(), PHONE, PASSWORD);
    }

    static RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(login, R.id.login_register_tv);
        return follow(login, RegisterActivity.class);
    }

    /** Registers with the code the server sent. */
    static void register(RegisterActivity register, String phone, String password) {
        type(register, R.id.vertify_tel_et, phone);
        click(register, R.id.vertify_input_tv);
        waitFor(() -> "发送验证码成功".equals(toast()));
        type(register, R.id.password_verify_et, password);
        type(register, R.id.vertify_code_et, ApiServer.lastVerifyCode(phone));
        click(register, R.id.vertify_register_btn);
        waitFor(register::isFinishing);
    }

    AccountActivity openAccount() {
        signIn();
        MainActivity tab = myTab();
        click(tab, R.id.user_icon_img);
        return follow(tab, AccountActivity.class);
    }
}
