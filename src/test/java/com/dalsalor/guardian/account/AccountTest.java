package com.dalsalor.guardian.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.AppTestBase;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.crypto.RsaUtils;
import com.dalsalor.guardian.mvp.model.LoginModel;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.PasswordManageActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

public class AccountTest extends AppTestBase {
    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** ButterKnife's click listeners take one click per main-looper turn. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Signs the seeded user in the way LoginPresenter stores a login. */
    static void signIn() {
        AppComponent c = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        String cipher = RsaUtils.encrypt(PASSWORD, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB");
        String user = new LoginModel(c.repositoryManager(), c.gson(), c.application()).login(PHONE, cipher, "1").blockingFirst().getData().toString();
        PreferenceUtils.putString(AppUtils.getContext(), "user", user);
        PreferenceUtils.putString(AppUtils.getContext(), "password", PASSWORD);
    }

    static AccountActivity openAccount() {
        signIn();
        return launch(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class, null);
        type(forget, R.id.reset_tel_et, PHONE);
        click(forget, R.id.reset_input_tv);
        waitFor(() -> "发送验证码成功".equals(toast()));
        type(forget, R.id.reset_code_et, ApiServer.lastVerifyCode(PHONE));
        type(forget, R.id.password_reset_et, "newpw99");
        click(forget, R.id.reset_forgetpwd_tv);
        waitFor(forget::isFinishing);
        assertEquals("重置密码成功", toast());
    }

    @Test
    public void avatarIsPickedCroppedAndUploadedThenLogOutClearsTheUser() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AccountActivity account = openAccount();
        assertTrue(texts(account).contains(PHONE));
        click(account, R.id.account_icon_img);
        ShadowActivity shadow = shadowOf(account);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_photo_btn).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(cropped));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "头像上传成功".equals(toast()));
        assertTrue(GuardianApplication.getUserData().getIcon().contains("/img/avatar-"));

        click(account, R.id.btn_quit);
        assertFalse(GuardianApplication.isLoggedIn());
        assertTrue(account.isFinishing());
    }

    @Test
    public void nicknameIsChanged() {
        AccountActivity account = openAccount();
        click(account, R.id.account_nickname_layout);
        NickNameActivity nick = follow(account, NickNameActivity.class);
        click(nick, R.id.nickename_btn);
        assertEquals("昵称不能为空", toast());
        type(nick, R.id.nickename_et, "新名字");
        click(nick, R.id.nickename_btn);
        waitFor(nick::isFinishing);
        assertEquals("修改昵称成功", toast());
        assertEquals("新名字", GuardianApplication.getUserData().getNickname());
    }

    @Test
    public void loginPasswordIsChangedAfterTheOldOneIsChecked() {
        AccountActivity account = openAccount();
        click(account, R.id.account_login_layout);
        ChangeLoginPwdActivity change = follow(account, ChangeLoginPwdActivity.class);
        type(change, R.id.change_old_login_pwd_ed, "wrong1");
        type(change, R.id.change_new_login_pwd_ed, "newpw99");
        type(change, R.id.change_new_login_pwd2_ed, "newpw99");
        click(change, R.id.change_login_btn);
        assertEquals("原密码错误", toast());
        type(change, R.id.change_old_login_pwd_ed, PASSWORD);
        click(change, R.id.change_login_btn);
        waitFor(change::isFinishing);
        assertEquals("修改登录密码成功", toast());
        assertEquals("newpw99", PreferenceUtils.getString(change, "password"));
    }

    @Test
    public void payPasswordIsSet() {
        AccountActivity account = openAccount();
        click(account, R.id.account_pay_layout);
        PasswordManageActivity manage = follow(account, PasswordManageActivity.class);
        click(manage, R.id.manage_set_password_layout);
        SetPayPwdActivity set = follow(manage, SetPayPwdActivity.class);
        type(set, R.id.set_pay_pwd_ed, "654321");
        type(set, R.id.set_pay_pwd2_ed, "654322");
        click(set, R.id.set_pay_btn);
        assertEquals("请确认输入的密码一致", toast());
        type(set, R.id.set_pay_pwd2_ed, "654321");
        click(set, R.id.set_pay_btn);
        waitFor(set::isFinishing);
        assertEquals("设置支付密码成功", toast());
        assertEquals("1", GuardianApplication.getUserData().getPaypwd());
    }

    @Test
    public void payPasswordIsChangedWithTheSmsCode() {
        AccountActivity account = openAccount();
        click(account, R.id.account_pay_layout);
        PasswordManageActivity manage = follow(account, PasswordManageActivity.class);
        click(manage, R.id.manage_change_password_layout);
        ChangePayPwdActivity change = follow(manage, ChangePayPwdActivity.class);
        assertEquals(PHONE, ((TextView) change.findViewById(R.id.change_tel_et)).getText().toString());
        click(change, R.id.change_input_tv);
        waitFor(() -> "发送验证码成功".equals(toast()));
        type(change, R.id.change_new_pay_pwd_ed, "777888");
        type(change, R.id.change_new_pay_pwd2_ed, "777888");
        click(change, R.id.change_pay_btn);
        assertEquals("验证码不能为空", toast());
        type(change, R.id.change_code_et, ApiServer.lastVerifyCode(PHONE));
        click(change, R.id.change_pay_btn);
        waitFor(change::isFinishing);
        assertEquals("修改安全密码成功", toast());
    }
}
