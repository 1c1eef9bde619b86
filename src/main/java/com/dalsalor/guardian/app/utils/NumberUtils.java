package com.dalsalor.guardian.app.utils;

public class NumberUtils {

    /**
     * True when the text is all decimal digits.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }
}
