/*
 * Registers a new account with phone number, SMS code and password, then continues to the screen
 * the caller asked for. The optional "operate" extra read in initData is carried through: on
 * success it selects ChargeDetailReWriteActivity for "to_charge_detail" or PtbPayActivity for
 * "to_ptb", and on back it is handed back to LoginActivity. The code button asks the presenter to
 * send a verification code, and showEmpty starts the 120-second countdown on that button.
 * Registration is sent through the presenter's login call and finishes in showLoginSuccess.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.RegisterComponent;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.CountDownButton;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.contract.ThirdPartyLoginContract;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter2;
import com.zhy.autolayout.AutoLinearLayout;

public class RegisterActivity extends com.jess.arms.base.BaseActivity<LoginPresenter2> implements ThirdPartyLoginContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.vertify_tel_et)
    EditText mVertifyTelEt;
    @BindView(R.id.vertify_input_tv)
    TextView mVertifyInputTv;
    @BindView(R.id.vertify_code_et)
    EditText mVertifyCodeEt;
    @BindView(R.id.vertify_register_btn)
    Button mVertifyRegisterBtn;
    @BindView(R.id.password_verify_et)
    EditText mPasswordVerifyEt;
    @BindView(R.id.vertify_clause_chb)
    CheckBox mClauseBox;
    @BindView(R.id.vertify_clause_tv)
    TextView mClauseTv;
    @BindView(R.id.ll_bg)
    AutoLinearLayout ll_bg;
    /**
     * Starts true and flips on each click of the clause checkbox; the register request is sent
     * only while it is true.
     */
    private boolean clauseChecked = true;
    private CountDownButton countDownTimer;
    /**
     * Destination key from the starting intent; it is null when the extra is absent, which the
     * TextUtils.isEmpty check in showLoginSuccess covers.
     */
    private String operate = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_vertify;
    }

    /**
     * Starts the resend countdown created in initData.
     */
    @Override
    public void showEmpty() {
        countDownTimer.start();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Stores a digest of the trimmed password, not the plain text, sets the gametype flag, and
     * parses subcid with Integer.valueOf, which throws on a non-integer string. It then opens the
     * requested screen, if any, and finishes this activity in every case.
     */
    @Override
    public void showLoginSuccess(LoginResult result) {
        PreferenceUtils.put(this, "password", PreferenceUtils.passwordDigest(mPasswordVerifyEt.getText().toString().trim()));
        PreferenceUtils.put(AppUtils.getContext(), "gametype", Boolean.valueOf(true));
        showMessage("注册成功");
        AppConstants.subcid = Integer.valueOf(result.getData().getSubcid());
        if (!TextUtils.isEmpty(operate)) {
            if (operate.equals("to_charge_detail")) {
                com.jess.arms.utils.UiUtils.startActivity(new Intent(this, ChargeDetailReWriteActivity.class));
            }else if (operate.equals("to_ptb")) {
                com.jess.arms.utils.UiUtils.startActivity(new Intent(this, PtbPayActivity.class));

            }
        }
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        RegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String info) {
        com.jess.arms.utils.Preconditions.checkNotNull(info);
        es.dmoral.toasty.Toasty.success(getApplicationContext(), info).show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText(R.string.register_tv);
        StatusBarUtils.init(this);
        // 120000 ms in 1000 ms ticks, so the code button counts down through 120 one-second steps.
        countDownTimer = new CountDownButton(mVertifyInputTv, 1000 * 120, 1000);
        operate = getIntent().getStringExtra("operate");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.release();
        countDownTimer = null;
    }

    /**
     * The back key reopens LoginActivity with the same operate value and finishes this screen,
     * matching the top back button; other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("operate", operate);
            com.jess.arms.utils.UiUtils.startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.top_back_btn, R.id.vertify_clause_tv, R.id.vertify_input_tv, R.id.vertify_register_btn, R.id.vertify_clause_chb, R.id.ll_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("operate", operate);
                com.jess.arms.utils.UiUtils.startActivity(intent);
                finish();
                break;
            case R.id.ll_bg:
                ScreenUtils2.hideKeyboard((Context) this);
                break;
            case R.id.vertify_register_btn:
                // Arguments in order: phone, channel id converted to a string, password and
                // verification code.
                if (clauseChecked) {
                    mPresenter.login(mVertifyTelEt.getText().toString(),
                            AppUtils.getChannelId() + "",
                            mPasswordVerifyEt.getText().toString(),
                            mVertifyCodeEt.getText().toString());
                } else {
                    showMessage("请先勾选条款");
                }
                break;
            case R.id.vertify_clause_chb:
                clauseChecked = !clauseChecked;
                LogUtils.init();
                LogUtils.debug("isChecked==", "" + clauseChecked);
                break;
            case R.id.vertify_input_tv:
                mPresenter.sendVerificationCode(mVertifyTelEt.getText().toString());
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
