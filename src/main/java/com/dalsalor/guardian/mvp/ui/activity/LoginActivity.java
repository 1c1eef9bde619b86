/*
 * Login screen that hands the phone number and password to the presenter, which calls
 * showLoginSuccess when login succeeds. That method stores a digest of the password, sets the
 * shared AppConstants.subcid from the result and may open a follow-up screen chosen by the
 * "operate" extra read in initData. It then finishes this screen. The same extra is forwarded to
 * registration so that flow can carry the destination on.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.LoginComponent;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.ll_bg)
    AutoLinearLayout ll_bg;
    @BindView(R.id.login_tel_et)
    EditText mTel;
    @BindView(R.id.login_pwd_et)
    EditText mPwd;
    @BindView(R.id.login_register_tv)
    TextView mRegister;
    @BindView(R.id.login_forgetpwd_tv)
    TextView mForgetPwd;
    @BindView(R.id.login_btn)
    Button mLogin;
    /**
     * Destination key from the launching intent. getStringExtra may replace this default with
     * null, which the isEmpty check in showLoginSuccess tolerates.
     */
    private String operate = "";

    @Override
    public int initView(Bundle bundle) {
        return R.layout.fragment_login;
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showLoginSuccess(LoginResult result) {
        PreferenceUtils.putString(this, "password", PreferenceUtils.passwordDigest(mPwd.getText().toString().trim()));
        showMessage("登录成功");
        AppConstants.subcid = Integer.valueOf(result.getData().getSubcid());
        if (!TextUtils.isEmpty(operate)) {
            if (operate.equals("to_charge_detail")) {
                com.jess.arms.utils.UiUtils.startActivity(new Intent(LoginActivity.this,ChargeDetailReWriteActivity.class));
            } else if (operate.equals("to_ptb")) {
                com.jess.arms.utils.UiUtils.startActivity(new Intent(LoginActivity.this,PtbPayActivity.class));
            } else if (operate.equals("to_account_money")) {
                com.jess.arms.utils.UiUtils.startActivity(new Intent(LoginActivity.this,WithdrawalsActivity.class));
            }
        }
        LoginActivity.this.finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginComponent.builder().appComponent(appComponent).searchModule(new SearchModule(this)).build().inject(this);
    }

    @Override
    public void showToast(String s) {
        Toasty.error(getApplicationContext(), s).show();

    }


    @Override
    public void showMessage(@NonNull String s) {
        com.jess.arms.utils.Preconditions.checkNotNull(s);
        Toasty.success(this, s).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText(R.string.login);
        StatusBarUtils.setColor(this, Color.parseColor("#434343"));
        operate = getIntent().getStringExtra("operate");
    }

    @OnClick({R.id.login_register_tv, R.id.ll_bg, R.id.login_btn, R.id.login_forgetpwd_tv,R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn: //返回
                finish();
                break;
            case R.id.ll_bg:
                // A tap on the background dismisses the soft keyboard.
                KeyboardUtils.hideKeyboard((Context) LoginActivity.this);
                break;
            case R.id.login_btn://登陆
                // Both fields are passed exactly as typed, without trimming.
                mPresenter.login(mTel.getText().toString(), mPwd.getText().toString());
                break;
            case R.id.login_register_tv://注册页面
                // Registration receives the same operate value and replaces this screen instead of
                // stacking on top of it.
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("operate", operate);
                com.jess.arms.utils.UiUtils.startActivity(intent);
                LoginActivity.this.finish();
                break;
            case R.id.login_forgetpwd_tv://忘记密码页面
                // Forgot-password opens on top of this screen, so backing out returns to login.
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
