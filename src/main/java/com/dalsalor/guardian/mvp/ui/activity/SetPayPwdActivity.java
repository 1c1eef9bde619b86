/*
 * Lets the user enter a payment password twice and submit it. The submit button sends the stored
 * user id and both trimmed entries to the presenter's changePayPwd. The presenter answers through
 * onPaySetSuccess or showError. On success the screen closes. When it was started with the
 * "operate" extra set to "is_setpaypwd", it opens WithdrawalsActivity before closing.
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
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.SetPayPwdComponent;
import com.dalsalor.guardian.di.module.SetPayPwdModule;
import com.dalsalor.guardian.mvp.contract.ChangePayPwdContract;
import com.dalsalor.guardian.mvp.presenter.ChangePayPwdPresenter;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

/**
 * 设置 支付密码 页面
 */
public class SetPayPwdActivity extends BaseActivity<ChangePayPwdPresenter> implements ChangePayPwdContract.View {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.set_pay_pwd_ed)
    EditText mPayEd;
    @BindView(R.id.set_pay_pwd2_ed)
    EditText mPayEd2;
    @BindView(R.id.set_pay_btn)
    Button mPayBtn;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    /**
     * initData overwrites this default with the "operate" extra, which is null when the extra is
     * absent.
     */
    private String operateType = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.set_pay_pwd);
        // The extra decides only whether onPaySetSuccess goes on to WithdrawalsActivity.
        operateType = getIntent().getStringExtra("operate");
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SetPayPwdComponent.builder()
                .appComponent(appComponent)
                .module(new SetPayPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onPaySetSuccess() {
        showMessage("设置支付密码成功");
        // isEmpty covers both null and empty before equals runs, so a missing extra just skips the
        // redirect.
        if (!TextUtils.isEmpty(operateType) && operateType.equals("is_setpaypwd")) {
            com.jess.arms.utils.UiUtils.startActivity(new Intent(this, WithdrawalsActivity.class));
        }
        // Finishes in both cases, so with the redirect the withdrawals screen replaces this one
        // instead of stacking on top of it.
        finish();
    }


    @Override
    public void showError(String message) {
        // Errors use Toasty's error style, while showMessage uses the success style.
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @OnClick({R.id.top_back_btn, R.id.set_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.set_pay_btn:
                // No check is done here: both trimmed entries go to the presenter as typed, even
                // when they are empty or differ, with the user id read from the application's
                // stored user data at click time.
                String uid = GuardianApplication.getUserData().getId();
                mPresenter.changePayPwd(uid, mPayEd.getText().toString().trim(), mPayEd2.getText().toString().trim());
        }
    }

    @Override
    public void killMyself() {
        // Closes the screen in the same way as the back button.
        finish();
    }
}
