/*
 * Password-reset screen. The user enters a phone number and asks the presenter to send a
 * verification code, then submits the phone, a new password and the code. startCountDown runs a
 * two-minute timer on the send-code text. The timer is created in initData and released in
 * onDestroy, so initData must run before any countdown starts or the screen is destroyed.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.CountDownButton;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ForgetPwdComponent;
import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.mvp.contract.ForgetPwdContract;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdContract.ForgetPwdView{

    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.reset_tel_et)
    EditText mResetTelEt;
    @BindView(R.id.reset_input_tv)
    TextView mResetInputTv;
    @BindView(R.id.reset_code_et)
    EditText mResetCodeEt;
    @BindView(R.id.password_reset_et)
    EditText mPasswordResetEt;
    @BindView(R.id.reset_forgetpwd_tv)
    TextView mResetForgetpwdTv;

    private CountDownButton countDownTimer;

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showMessage(@NonNull String info) {
        Preconditions.checkNotNull(info);
        Toasty.success(getApplicationContext(),info).show();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.user_forget_pwd;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ForgetPwdComponent.builder()
                .appComponent(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置Title
        mTopTitleTv.setText(R.string.forget_password);
        StatusBarUtils.setStatusBar(this);

        // 2 * 60 * 1000 = 120000 ms in total, ticking every 1000 ms, so the send-code text counts
        // down through 120 steps.
        countDownTimer = new CountDownButton(mResetInputTv,2 * 60 * 1000,1000);
    }

    //开始倒计时
    @Override
    public void startCountDown() {
        // Needs the timer built in initData; it is part of the view contract rather than any click
        // in this class.
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate has returned, so the layout's views are present when
        // the fields are looked up.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is released and then the field is cleared after super.onDestroy, so no tick
        // runs against the destroyed screen.
        countDownTimer.release();
        countDownTimer = null;
    }

    @OnClick({R.id.top_back_btn, R.id.reset_input_tv, R.id.reset_forgetpwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.reset_input_tv:
                // The raw, untrimmed phone text goes to the presenter with no local checks.
                mPresenter.sendVerifyCode(mResetTelEt.getText().toString());
                break;
            case R.id.reset_forgetpwd_tv:
                // Arguments are passed as phone, new password, then code; the code field comes
                // last even though it sits above the password field.
                mPresenter.resetPassword(mResetTelEt.getText().toString(),mPasswordResetEt.getText().toString(),mResetCodeEt.getText().toString());
                break;
        }

    }
}
