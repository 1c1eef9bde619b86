/*
 * Shows the form for changing the login password. On submit it passes the user id, the password
 * digest saved on this device and the three trimmed input fields (old, new and repeated new) to
 * the presenter. The presenter reports success through onChangePwdSuccess, which shows an info
 * toast, saves the digest of the new password and closes the screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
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
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ChangePwdComponent;
import com.dalsalor.guardian.di.module.ChangePwdModule;
import com.dalsalor.guardian.mvp.contract.ChangePwdContract;
import com.dalsalor.guardian.mvp.presenter.ChangePwdPresenter;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

/**
 * 修改登录密码
 */
public class ChangeLoginPwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.ChangePwdView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.change_old_login_pwd_ed)
    EditText mOldPwdEd;
    @BindView(R.id.change_new_login_pwd_ed)
    EditText mNewPwdEd;
    @BindView(R.id.change_new_login_pwd2_ed)
    EditText mNewPwd2Ed;
    @BindView(R.id.change_login_btn)
    Button mChangeLoginBtn;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ChangePwdComponent.builder()
                .appComponent(appComponent)
                .changePwdModule(new ChangePwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showSuccessMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.charge_pwd);
    }


    @Override
    public void onChangePwdSuccess() {
        showSuccessMessage("修改登录密码成功");
        // The saved "password" value is replaced with the digest of the new input, so the next
        // change sends the matching value. The input is read again here, so it must not change
        // between submit and success.
        PreferenceUtils.put(this,"password",PreferenceUtils.passwordDigest(mNewPwdEd.getText().toString().trim()));
        finish();
    }

    @OnClick({R.id.top_back_btn,R.id.change_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_btn:
                //修改登录密码
                String id = GuardianApplication.getUserData().getId();
                // A locally saved password digest is required. Without one, nothing is sent and an
                // error toast is shown.
                String savedPassword = PreferenceUtils.getString(this, "password");
                if (!TextUtils.isEmpty(savedPassword)){
                    mPresenter.changePassword(id,savedPassword,mOldPwdEd.getText().toString().trim(),mNewPwdEd.getText().toString().trim(),mNewPwd2Ed.getText().toString().trim());

                }else {
                    showMessage("获取数据出错");
                }
                break;
            case R.id.top_back_btn:
                ChangeLoginPwdActivity.this.finish();
                break;
        }
    }

    @Override
    public void killMyself() {
        ChangeLoginPwdActivity.this.finish();
    }
}
