/*
 * Formats numbers for display: millisecond durations as clock text, byte counts as B, KB, MB or GB
 * with two decimals, and floats with one or two decimals through two shared DecimalFormat
 * patterns. The alias methods at the end forward unchanged.
 */
package com.dalsalor.guardian.app.utils;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;

/**
 * 数字转换工具类集合
 *
 */
public final class AmountUtils {

    /**
     * Every call to formatOneDecimal and formatTwoDecimals shares these patterns. The "0" before
     * the point keeps a leading zero, so 0.5 prints as "0.5", not ".5", and 3 prints as "3.0".
     */
    static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    /**
     * 整数除法
     */
    public static long divide(long dividend,int divisor){
        // Integer division truncates toward zero, so 1999 / 1000 gives 1. A zero divisor throws
        // ArithmeticException.
        return dividend/divisor;
    }

    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
    /**
     * @param intTime 格式化毫秒数
     * @return Format String
     */
    public static String formatDuration(int intTime) {
        // This gives whole seconds with the milliseconds dropped: 3725000 ms gives 3725 s, split
        // below into hour 1, minute 2 and second 5, printed "01:02:05". The hour and its colon are
        // left out when the hour is zero, so 125000 ms prints "02:05". Hours over 9 print without
        // padding.
        long divide = divide(intTime,1000);
        int second = (int) (divide % 60L);
        int minute = (int) (divide / 60L % 60L);
        int hour = (int) (divide / 3600L);

        StringBuilder buffer = new StringBuilder();
        if (hour != 0) {

            buffer.append(hour > 9 ? hour : "0" + hour).append(":");
        }

        buffer.append(minute > 9 ? "" + minute : "0" + minute).append(":")
                .append(second > 9 ? "" + second : "0" + second);

        return buffer.toString();
    }

    /**
     * @param fileSize 格式化文件大小
     * @return A string in the form <i>x</i> {@code B},{@code KB},{@code MB} {@code GB}
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSize(long fileSize) {
        // A negative size returns a message text instead of a size. Each band divides by its unit
        // and prints two decimals. The 0.0005 is added before %.2f rounding, so 1536 bytes becomes
        // 1.5005 and prints "1.50KB".
        if (fileSize < 0) {
            return "shouldn't be less than zero!";
        } else if (fileSize < 1024) {
            return String.format("%.2fB", (double) fileSize + 0.0005);
        } else if (fileSize < 1048576) {
            return String.format("%.2fKB", (double) fileSize / 1024 + 0.0005);
        } else if (fileSize < 1073741824) {
            return String.format("%.2fMB", (double) fileSize / 1048576 + 0.0005);
        } else {
            return String.format("%.2fGB", (double) fileSize / 1024 / 1048576 + 0.0005);
        }
    }

    /**
     * 保留一位小数的格式化
     * @param value Float value
     * @return Format String
     */
    public static String formatOneDecimal(Float value){
        return oneDecimalFormat.format(value);
    }

    /**
     * 保留两位小数的格式化
     * @param value Float value
     * @return Format String
     */
    public static String formatTwoDecimals(Float value){
        return twoDecimalFormat.format(value);
    }


    // The callers' names: discounts show one decimal, amounts two.
    public static String format(Float value) { return formatOneDecimal(value); }
    public static String formatDiscount(Float value) { return formatOneDecimal(value); }
    public static String formatMoney(Float value) { return formatTwoDecimals(value); }
    public static String formatAmount(Float value) { return formatTwoDecimals(value); }
    public static String formatSize(long size) { return formatFileSize(size); }
}
