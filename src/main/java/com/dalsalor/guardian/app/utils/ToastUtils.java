/*
 * Shows the given text as a short toast. showToast is an alias that takes the same path through
 * show.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
