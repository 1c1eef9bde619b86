/*
 * Lazily created single instance that drops a two-option popup below an anchor view. Each option
 * starts UploadFriendsActivity with the extra upload_friend set to "0" or "1" and then closes the
 * popup. popupWindow tracks the popup from the latest call and is set back to null when that
 * popup's content view leaves the window, so dismiss() works whether or not a popup is showing. No
 * background dimming is applied.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;
import com.dalsalor.guardian.mvp.ui.widget.CustomPopupWindow;

/**
 * File descripition: 上传好友
 *
 */
public class UploadFriendsPopup {
    private static UploadFriendsPopup instance = null;
    private CustomPopupWindow popupWindow;


    private UploadFriendsPopup() {
    }

    /**
     * The first call creates the instance; later calls return it.
     */
    public static UploadFriendsPopup getInstance() {
        if (instance == null) {
            synchronized (UploadFriendsPopup.class) {
                if (instance == null) {
                    instance = new UploadFriendsPopup();
                }
            }
        }

        return instance;
    }

    public void showUploadFriends(final Activity activity, View anchorView) {
        View view = View.inflate(activity, R.layout.popup_upload_friend, null);
        TextView pop_upload_friends = view.findViewById(R.id.pop_upload_friends);
        TextView pop_upload_ask = view.findViewById(R.id.pop_upload_ask);

        pop_upload_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UploadFriendsActivity.class);
                // The two options differ only in this string extra, "0" here and "1" below.
                intent.putExtra("upload_friend","0");
                activity.startActivity(intent);
                // The activity is started before the popup closes; dismiss() goes through
                // popupWindow, so it closes the latest popup.
                dismiss();
            }
        });

        pop_upload_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UploadFriendsActivity.class);
                intent.putExtra("upload_friend","1");
                activity.startActivity(intent);
                dismiss();
            }
        });
        popupWindow =
                CustomPopupWindow.builder()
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
                        .backgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null))
                        .build();
        // Captured so the detach listener can tell whether the field still refers to this call's
        // popup.
        final CustomPopupWindow shownPopup = popupWindow;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // If a newer call replaced popupWindow, this popup's detach leaves the newer
                // reference in place.
                if (popupWindow == shownPopup) {
                    popupWindow = null;
                }
            }
        });
        // Positions the popup below anchorView; CustomPopupWindow's show() is called right after.
        popupWindow.showAsDropDown(anchorView);
        popupWindow.show();

        // Nothing happens on dismiss; clearing the field is left to the detach listener above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }



    /**
     * 关闭上传好友的pop
     */
    public void dismiss() {
        // popupWindow is null while no popup from showUploadFriends is on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
