/*
 * Lazily created single instance that shows a popup with an account and a password, plus a copy
 * control that puts only the account on the clipboard, closes the popup and shows a toast. Each
 * showAccountInfo call inflates a fresh view, dims the calling activity to alpha 0.5, builds a new
 * popup into popupWindow, and restores alpha 1 when that popup is dismissed. dismiss() acts on
 * whatever popupWindow refers to, so it needs showAccountInfo to have run first.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;

/**
 * File descripition: 已领取账号详细信息的弹窗
 */
public class GetAccountPopup {
    private static GetAccountPopup instance = null;
    /**
     * Replaced on every showAccountInfo call; the earlier popup is not dismissed here.
     */
    private CustomPopupWindow popupWindow;


    private GetAccountPopup() {
    }

    /**
     * The first call creates the instance; every later call returns the same one.
     */
    public static GetAccountPopup getInstance() {
        if (instance == null) {
            synchronized (GetAccountPopup.class) {
                if (instance == null) {
                    instance = new GetAccountPopup();
                }
            }
        }

        return instance;
    }

    /**
     * 显示已领取的账号信息
     * @param context
     * @param account 显示的信息
     */
    public void showAccountInfo(final Context context , final String account , String password) {

        View view = View.inflate(context, R.layout.popup_get_accounted, null);

        TextView pop_accounted_title_tv = view.findViewById(R.id.pop_accounted_title_tv);
        TextView pop_get_accounted_tv = view.findViewById(R.id.pop_get_accounted_tv);
        TextView pop_get_passworded_tv = view.findViewById(R.id.pop_get_passworded_tv);
        TextView pop_copy_account_tv = view.findViewById(R.id.pop_copy_account_tv);

        pop_get_accounted_tv.setText(account);
        pop_get_passworded_tv.setText(password);
        pop_copy_account_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制
                if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    // Below HONEYCOMB the older text clipboard is used; the else branch stores a
                    // plain-text ClipData with a null label.
                    android.text.ClipboardManager cm = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(account); //直接传入要复制的文本就可以了
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(
                            ClipData.newPlainText(null, account));
                }
                // Closes the popup currently held in popupWindow, which is this one unless another
                // showAccountInfo call has replaced it.
                dismiss();
                Toast.makeText(context.getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
            }
        });
        // context is cast to Activity here and below, so any other Context type throws
        // ClassCastException.
        WindowUtils.setBackgroundAlpha((Activity) context, 0.5f);
        popupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {

                    }
                })
                .isHeightWrap(true)
                .isWidthWrap(true)
                .isFocus(true)
                .isOutsideTouch(true)
                .backgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null))
                .build();
        // Overrides the wrap width with nine tenths of the screen width in integer math, for
        // example 1080 gives 972.
        popupWindow.setWidth(ScreenUtils2.getScreenWidth((Activity) context) * 9 / 10);

        popupWindow.show();

        // Registered after show; it resets the dim so the activity returns to full opacity
        // whichever way the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha((Activity) context, 1f);
            }
        });
    }


    /**
     * 消失显示账号的pop
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
