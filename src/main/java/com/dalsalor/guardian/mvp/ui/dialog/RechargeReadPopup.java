/*
 * Lazily created single instance that shows a recharge notice popup with a cancel image, sliding
 * in with the LeftAnimation style. Each call inflates a new view, dims the activity to alpha 0.5
 * and builds a new popup. On dismiss it restores alpha 1 and clears popupWindow only if the field
 * still holds that call's popup.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ScreenUtils2;
import com.dalsalor.guardian.app.utils.WindowUtils;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;

/**
 * File descripition: 充值须知
 *
 */
public class RechargeReadPopup {
    /**
     * One shared instance. popupWindow holds the popup from the latest call until it is dismissed.
     */
    private static RechargeReadPopup instance = null;
    private CustomPopupWindow popupWindow;


    private RechargeReadPopup() {
    }

    public static RechargeReadPopup getInstance() {
        if (instance == null) {
            synchronized (RechargeReadPopup.class) {
                if (instance == null) {
                    instance = new RechargeReadPopup();
                }
            }
        }

        return instance;
    }

    /**
     * 显示充值须知
     * @param context
     */
    public void showRechargeRead(final Context context) {

        View view = View.inflate(context, R.layout.popup_recharge_read, null);

        ImageView pop_read_cancel = view.findViewById(R.id.pop_read_cancel);
        // One-element holder, so the click and dismiss listeners, created before the popup exists,
        // can refer to this call's popup rather than the shared field.
        final CustomPopupWindow[] current = new CustomPopupWindow[1];

        pop_read_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current[0] is filled before show, so it is already set by the time the image can
                // be tapped.
                current[0].dismiss();
            }
        });
        WindowUtils.setBackgroundAlpha((Activity) context, 0.5f);
        popupWindow = CustomPopupWindow.builder()
                .animationStyle(R.style.LeftAnimation)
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
        current[0] = popupWindow;
        // Nine tenths of the screen width in integer math, replacing the wrap width.
        popupWindow.setWidth(ScreenUtils2.getScreenWidth((Activity) context) * 9 / 10);

        popupWindow.show();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha((Activity) context, 1f);
                // If a later call has replaced popupWindow, the newer popup is kept; only this
                // call's own popup clears the field.
                if (popupWindow == current[0]) {
                    popupWindow = null;
                }
            }
        });
    }
}
