/*
 * Drives the account screens end to end against the test server: logging in from the my tab,
 * registering, resetting a forgotten password, and changing the avatar, nickname, login password
 * and pay password. Each test reaches its screen through the AccountBase helpers, fills fields
 * with type, taps with click, and uses waitFor where the answer comes back from a request. SMS
 * codes come from ApiServer.lastVerifyCode, read only after the send-code toast has shown. Form
 * checks that fail before any request are read straight after the tap; server answers are polled
 * for.
 */
package com.dalsalor.guardian.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.PasswordManageActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import server.ApiServer;

public class AccountTest extends AccountBase {
    @Test
    public void logInFromTheMyTab() {
        // Signed out, the my tab shows the login prompt, and tapping the name area opens the login
        // screen.
        MainActivity tab = myTab();
        assertTrue(texts(tab).contains("点击登录"));
        click(tab, R.id.user_username_tv);
        LoginActivity login = follow(tab, LoginActivity.class);
        // With both fields empty the tap is refused before any request, so the toast can be read
        // at once.
        click(login, R.id.login_btn);
        assertEquals("电话号码不能为空", toast());
        // A well-formed but unknown number does reach the server, so its refusal is waited for
        // rather than read at once.
        type(login, R.id.login_tel_et, "13911112222");
        type(login, R.id.login_pwd_et, PASSWORD);
        click(login, R.id.login_btn);
        waitFor(() -> "该账号未注册".equals(toast()));
        // logIn types over the fields left from the failed try and returns once the login screen
        // is finishing.
        logIn(login, PHONE, PASSWORD);
        assertEquals("登录成功", toast());
        assertEquals("江湖老手", GuardianApplication.getUserData().getNickname());
        // The my tab stays open under the login screen and refreshes to the signed-in user's phone
        // and balance.
        assertTrue(texts(tab).contains(PHONE + "\n"));
        assertTrue(texts(tab).contains("¥100.00"));
        // The password preference must not hold the typed password as plain text.
        assertFalse(PreferenceUtils.getString(login, "password").contains(PASSWORD));
    }

    @Test
    public void registerWithTheSmsCode() {
        RegisterActivity register = openRegister();
        // The terms box starts ticked; the first tap unticks it so registering is refused, and the
        // second tap ticks it again before the full registration.
        assertTrue(((CheckBox) register.findViewById(R.id.vertify_clause_chb)).isChecked());
        click(register, R.id.vertify_clause_chb);
        click(register, R.id.vertify_register_btn);
        assertEquals("请先勾选条款", toast());
        click(register, R.id.vertify_clause_chb);
        register(register, "13900000009", "pw1234");
        assertEquals("注册成功", toast());
        // The new account becomes the current user right after registering.
        assertEquals("13900000009", GuardianApplication.getUserData().getPhone());
        assertFalse(PreferenceUtils.getString(register, "password").contains("pw1234"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin();
        click(login, R.id.login_forgetpwd_tv);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.reset_tel_et, PHONE);
        // The code is read only after the success toast, so lastVerifyCode returns the code sent
        // by this request.
        click(forget, R.id.reset_input_tv);
        waitFor(() -> "发送验证码成功".equals(toast()));
        type(forget, R.id.reset_code_et, ApiServer.lastVerifyCode(PHONE));
        type(forget, R.id.password_reset_et, "newpw99");
        click(forget, R.id.reset_forgetpwd_tv);
        waitFor(forget::isFinishing);
        assertEquals("重置密码成功", toast());
        // The reset screen finished on top of the login screen, which is still open, so the new
        // password is tried there directly.
        logIn(login, PHONE, "newpw99");
        assertEquals("登录成功", toast());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        // The phone is the seeded user's, so asking for a code is refused.
        RegisterActivity register = openRegister();
        type(register, R.id.vertify_tel_et, PHONE);
        click(register, R.id.vertify_input_tv);
        waitFor(() -> "该手机号已注册".equals(toast()));
    }

    @Test
    public void avatarIsPickedCroppedAndUploadedThenLogOutClearsTheUser() throws Exception {
        // The photo pick and crop run with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AccountActivity account = openAccount();
        assertTrue(texts(account).contains(PHONE));
        // The avatar opens a popup window; its photo button starts a pick intent for a result.
        click(account, R.id.account_icon_img);
        ShadowActivity shadow = shadowOf(account);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_photo_btn).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's answer is faked with an 8x8 PNG written to the cache dir, returned as a
        // file Uri in the result data.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The app then starts a crop intent carrying an output Uri; the test writes the cropped
        // image to that path itself and answers OK with an empty Intent.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(cropped));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "头像上传成功".equals(toast()));
        // After the upload the user's icon points at a server avatar path.
        assertTrue(GuardianApplication.getUserData().getIcon().contains("/img/avatar-"));

        // Quitting clears the signed-in user and finishes the account screen.
        click(account, R.id.btn_quit);
        assertFalse(GuardianApplication.isLoggedIn());
        assertTrue(account.isFinishing());
    }

    @Test
    public void nicknameIsChanged() {
        AccountActivity account = openAccount();
        click(account, R.id.account_nickname_layout);
        NickNameActivity nick = follow(account, NickNameActivity.class);
        // An empty nickname is refused without a request.
        click(nick, R.id.nickename_btn);
        assertEquals("昵称不能为空", toast());
        // A quote in the name is kept with the rest of the saved user.
        type(nick, R.id.nickename_et, "小王's号");
        click(nick, R.id.nickename_btn);
        waitFor(nick::isFinishing);
        assertEquals("修改昵称成功", toast());
        assertEquals("小王's号", GuardianApplication.getUserData().getNickname());
        // The new name shows both in the stored user and on the account screen that opened the
        // nickname screen.
        assertEquals("小王's号", ((TextView) account.findViewById(R.id.account_nickname_tv)).getText().toString());
    }

    @Test
    public void loginPasswordIsChangedAfterTheOldOneIsChecked() {
        AccountActivity account = openAccount();
        click(account, R.id.account_login_layout);
        ChangeLoginPwdActivity change = follow(account, ChangeLoginPwdActivity.class);
        // The two new-password fields match, so only the old-password check can fail here.
        type(change, R.id.change_old_login_pwd_ed, "wrong1");
        type(change, R.id.change_new_login_pwd_ed, "newpw99");
        type(change, R.id.change_new_login_pwd2_ed, "newpw99");
        click(change, R.id.change_login_btn);
        assertEquals("原密码错误", toast());
        // Only the old password is retyped; the new-password fields keep their values from the
        // failed try.
        type(change, R.id.change_old_login_pwd_ed, PASSWORD);
        click(change, R.id.change_login_btn);
        waitFor(change::isFinishing);
        assertEquals("修改登录密码成功", toast());
        String kept = PreferenceUtils.getString(change, "password");
        // passwordMatches checks the kept value against the new password, and the assertion
        // message is the kept value so a failure shows what was stored.
        assertTrue(kept, PreferenceUtils.passwordMatches("newpw99", kept) && !kept.contains("newpw99"));
    }

    @Test
    public void payPasswordIsSet() {
        AccountActivity account = openAccount();
        click(account, R.id.account_pay_layout);
        PasswordManageActivity manage = follow(account, PasswordManageActivity.class);
        click(manage, R.id.manage_set_password_layout);
        SetPayPwdActivity set = follow(manage, SetPayPwdActivity.class);
        type(set, R.id.set_pay_pwd_ed, "654321");
        // The confirmation differs in its last digit (654322 against 654321), so the set is
        // refused before any request.
        type(set, R.id.set_pay_pwd2_ed, "654322");
        click(set, R.id.set_pay_btn);
        assertEquals("请确认输入的密码一致", toast());
        type(set, R.id.set_pay_pwd2_ed, "654321");
        click(set, R.id.set_pay_btn);
        waitFor(set::isFinishing);
        assertEquals("设置支付密码成功", toast());
        // After setting, the user's paypwd field reads "1".
        assertEquals("1", GuardianApplication.getUserData().getPaypwd());
    }

    @Test
    public void payPasswordIsChangedWithTheSmsCode() {
        AccountActivity account = openAccount();
        click(account, R.id.account_pay_layout);
        PasswordManageActivity manage = follow(account, PasswordManageActivity.class);
        click(manage, R.id.manage_change_password_layout);
        ChangePayPwdActivity change = follow(manage, ChangePayPwdActivity.class);
        // The phone field comes filled with the signed-in user's number.
        assertEquals(PHONE, ((TextView) change.findViewById(R.id.change_tel_et)).getText().toString());
        click(change, R.id.change_input_tv);
        waitFor(() -> "发送验证码成功".equals(toast()));
        type(change, R.id.change_new_pay_pwd_ed, "777888");
        type(change, R.id.change_new_pay_pwd2_ed, "777888");
        // With the code field still empty the change is refused even though a code was sent.
        click(change, R.id.change_pay_btn);
        assertEquals("验证码不能为空", toast());
        type(change, R.id.change_code_et, ApiServer.lastVerifyCode(PHONE));
        click(change, R.id.change_pay_btn);
        waitFor(change::isFinishing);
        assertEquals("修改安全密码成功", toast());
    }
}
