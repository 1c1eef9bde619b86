/*
 * Lets the user change their nickname: tapping the button sends the logged-in user's id and the
 * trimmed text of the limited edit field to the presenter's changeNickName. Through
 * ResetPasswordContract.View2, the presenter reaches back through showEmpty, which shows a success
 * toast and closes the screen, and showHint, which shows an error toast. The Dagger component
 * injects the presenter before any click can use it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.NickNameComponent;
import com.dalsalor.guardian.di.module.NickNameModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.ResetPasswordContract;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.dalsalor.guardian.mvp.ui.widget.LimitEditText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

public class NickNameActivity extends BaseActivity<NickNamePresenter> implements ResetPasswordContract.View2 {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.nickename_et)
    LimitEditText mNickNameEd;
    @BindView(R.id.nickename_btn)
    Button mNickNameBtn;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_nickname;
    }


    /**
     * Treated as the success path: a toast is shown first, then the activity finishes, so the
     * toast uses the application context and outlives the screen.
     */
    @Override
    public void showEmpty() {
        showMessage("修改昵称成功");
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        NickNameComponent.builder()
                .appComponent(appComponent)
                .nickNameModule(new NickNameModule(this))
                .build()
                .inject(this);
    }

    /**
     * Error toasts also use the application context, like showMessage.
     */
    @Override
    public void showHint(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.charge_nickname);
    }

    @OnClick({R.id.top_back_btn, R.id.nickename_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.nickename_btn:
                // Needs a logged-in user: getUserData() is called with no null check, so with no
                // user data this throws before the presenter is reached.
                String appUserId = GuardianApplication.getUserData().getId();//用户id
                LogUtils.getInstance();
                LogUtils.log("appUserId:", appUserId);
                // The text is trimmed, but nothing here checks for an empty value; a blank field
                // is sent to the presenter as an empty string.
                mPresenter.changeNickName(appUserId, mNickNameEd.getText().toString().trim());
                break;
        }
    }

}
