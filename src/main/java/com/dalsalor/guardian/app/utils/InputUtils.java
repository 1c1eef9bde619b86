/*
 * Hides the soft keyboard by delegating to KeyboardUtils.hideKeyboard.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;

public class InputUtils {

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
