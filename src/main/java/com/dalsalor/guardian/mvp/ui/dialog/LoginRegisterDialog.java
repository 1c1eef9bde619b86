/*
 * Login prompt dialog with two text buttons. pop_login_tv reports false and pop_register_tv
 * reports true to the optional listener, and either one then dismisses the dialog.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;

/**
 * 登录提示弹窗
 */
public class LoginRegisterDialog extends Dialog implements View.OnClickListener{
    private LoginRegisterListener listener;

    public LoginRegisterDialog(@NonNull Context context, @StyleRes int themeResId, LoginRegisterListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, so it still sees the showing dialog; with no
        // listener a click just closes it.
        switch (v.getId()) {
            case R.id.pop_login_tv:
                if (listener != null) {//存在监听器的话页面由监听器处理
                    listener.onClick(this,false);
                }
                dismiss();
                break;

            case R.id.pop_register_tv:
                if (listener != null) {//存在监听器的话页面由监听器处理
                    listener.onClick(this,true);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    TextView loginButton;
    TextView registerButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_login);
        // Outside touches are ignored, which leaves the two buttons and the back key as the ways
        // out; the back key cancels without a listener call.
        setCanceledOnTouchOutside(false);

        loginButton = findViewById(R.id.pop_login_tv);
        registerButton = findViewById(R.id.pop_register_tv);

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    /**
     * Here isRightButton is true for the register button and false for the login button.
     */
    public interface LoginRegisterListener {
        /**
         * 弹窗点击监听
         * @param dialog 当前弹窗
         * @param isRightButton true：点击确认按钮；false：点击取消按钮
         */
        void onClick(Dialog dialog, boolean isRightButton);
    }
}
