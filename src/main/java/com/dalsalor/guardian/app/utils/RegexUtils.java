package com.dalsalor.guardian.app.utils;

/**
 * 输入校验
 */
public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }

    /**
     * 6-16 letters, digits or underscores.
     */
    public static boolean isPassword(String password) {
        return password.matches("\\w{6,16}");
    }

    public static boolean isValidPassword(String password) {
        return isPassword(password);
    }
}
