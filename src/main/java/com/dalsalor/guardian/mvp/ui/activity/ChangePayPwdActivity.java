/*
 * Screen where the signed-in user sets a new pay password. It fills the phone field from the
 * stored user data and asks the presenter to send a verification code to that phone. It then
 * submits the member id, both new-password entries, the phone and the code to the presenter. The
 * presenter answers through the view callbacks: startCountDown starts the timer on the code label,
 * showMessage shows a toast, and onChangeSuccess shows a toast and closes the screen. initData
 * must run before any callback that uses countDownTimer.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.CountDownButton;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.component.ChangePayPwdComponent;
import com.dalsalor.guardian.di.module.ChangePayPwdModule;
import com.dalsalor.guardian.mvp.contract.paypwd.ChangePayPwdView;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter2;

/**
 * 安全密码页面
 */

public class ChangePayPwdActivity extends com.jess.arms.base.BaseActivity<ChangePayPwdPresenter2> implements ChangePayPwdView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.change_new_pay_pwd_ed)
    EditText mNewPwdEd;
    @BindView(R.id.change_new_pay_pwd2_ed)
    EditText mNewPwd2Ed;
    @BindView(R.id.change_tel_et)
    EditText mPhoneEd;
    @BindView(R.id.change_input_tv)
    TextView mInpuTv;
    @BindView(R.id.change_code_et)
    EditText mCodeEd;
    @BindView(R.id.change_pay_btn)
    Button mChangePayBtn;

    /**
     * Set in initData(Bundle) on the label bound as mInpuTv; it is null before that.
     */
    private CountDownButton countDownTimer;  //倒计时

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before any start call is made.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the screen's object graph from the app-wide component and a module wrapping this
        // view, then injects into this activity. The click handler uses mPresenter, so this must
        // have run before any click.
        ChangePayPwdComponent.builder()
                .appComponent(appComponent)
                .module(new ChangePayPwdModule(this))
                .build()
                .inject(this);
    }



    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, so Toasty is never handed null.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        es.dmoral.toasty.Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void startCountDown() {
        // countDownTimer exists only after initData(Bundle) has run. Calling this earlier throws a
        // NullPointerException.
        countDownTimer.start();
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.charge_pay_pwd);
        // The phone comes from the user data the application holds. The countdown created below
        // gets 2 * 60 * 1000 = 120000 and 1000 as its arguments, which is two minutes in
        // one-second steps.
        String phone = GuardianApplication.getUserData().getPhone();
        mPhoneEd.setText(phone);
        //初始化倒计时
        countDownTimer = new CountDownButton(mInpuTv, 2 * 60 * 1000, 1000);

    }

    @Override
    public void onChangeSuccess() {
        // The toast uses the application context, so it still shows after finish() closes this
        // screen on the next line.
        ToastUtils.showToast(getApplicationContext(), "修改安全密码成功");
        finish();
    }

    /**
     * 重写关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.change_pay_btn, R.id.top_back_btn, R.id.change_input_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_pay_btn:  //提交
                // The member id comes from stored user data, not from a field. All four text
                // inputs are trimmed, so spaces at either end of a password are dropped before the
                // presenter sees them.
                String memberid = GuardianApplication.getUserData().getId();
                mPresenter.changePayPassword(memberid, mNewPwdEd.getText().toString().trim(),
                        mNewPwd2Ed.getText().toString().trim(), mPhoneEd.getText().toString().trim(), mCodeEd.getText().toString().trim());
                break;
            case R.id.top_back_btn:  // 返回
                this.finish();
                break;
            case R.id.change_input_tv: // 获取验证码
                // The code goes to the phone field's current text, which initData(Bundle) pre-fills with
                // the stored phone.
                mPresenter.sendCode(mPhoneEd.getText().toString().trim());
                break;
        }
    }
}
