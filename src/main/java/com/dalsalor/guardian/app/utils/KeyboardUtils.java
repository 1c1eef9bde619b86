/*
 * Hides the soft keyboard. The Context form works only for an Activity and resolves to its
 * window's decor view; the View form asks the input method manager to hide input for that view's
 * window. The hideSoftInput methods are the same calls under other names.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard of the activity's window; does nothing for other contexts.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard(((Activity) context).getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view has to be attached to a window for the call to
        // identify it.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context) {
        hideKeyboard(context);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }
}
