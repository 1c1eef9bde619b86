package com.dalsalor.guardian.app.utils;

/**
 * 应用配置
 */
public class AppConfig {

    /**
     * The name of the balance (the platform coin), shown before the amount; null keeps the
     * layout's own label.
     */
    public static String balanceLabel;
}
