/*
 * Forwards messages to android.util.Log at three levels under several aliases. d and debug log at
 * debug level; log, info, print and c log at info; e, error and logError log at error. The
 * no-argument static methods return the single eager instance and do nothing else, so calls
 * chained on it reach the same static loggers.
 */
package com.dalsalor.guardian.app.utils;

import android.util.Log;

/**
 * 日志工具类：LogUtils.getInstance() 取得实例后按级别打印
 */
public class LogUtils {

    /**
     * Created with the class, so every accessor returns the same object without locking.
     */
    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public static LogUtils init() {
        return instance;
    }

    public static LogUtils a() {
        return instance;
    }

    public static LogUtils log() {
        return instance;
    }

    public static LogUtils prepare() {
        return instance;
    }

    public static LogUtils print() {
        return instance;
    }

    public static LogUtils trace() {
        return instance;
    }

    public static LogUtils printTrace() {
        return instance;
    }

    public static LogUtils printDivider() {
        return instance;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
