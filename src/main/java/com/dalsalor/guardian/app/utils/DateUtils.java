/*
 * Formats timestamps and tells whether a time falls today or tomorrow in the device's time zone.
 * The string overloads parse the open-server text pattern and pass the result to the millisecond
 * overloads. Those compare whole days against local midnight through daysFromToday.
 */
package com.dalsalor.guardian.app.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * The pattern of the open-server times the game lists show and pass to isToday/isTomorrow.
     */
    private static final String OPEN_TIME_PATTERN = "yyyy年MM月dd日 HH:mm:ss";

    public static String formatTime(long millis) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe; it
        // uses the default time zone and locale.
        return format(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
    }

    public static String format(long millis, DateFormat dateFormat) {
        return dateFormat.format(new Date(millis));
    }

    public static boolean isToday(String date) throws ParseException {
        // Throws ParseException when the text does not start with the open-time pattern.
        return isToday(new SimpleDateFormat(OPEN_TIME_PATTERN).parse(date).getTime());
    }

    public static boolean isToday(long millis) {
        return daysFromToday(millis) == 0;
    }

    public static boolean isTomorrow(String date) throws ParseException {
        return isTomorrow(new SimpleDateFormat(OPEN_TIME_PATTERN).parse(date).getTime());
    }

    public static boolean isTomorrow(long millis) {
        return daysFromToday(millis) == 1;
    }

    /**
     * Whole days from the start of today: 0 today, 1 tomorrow, negative before today.
     */
    private static long daysFromToday(long millis) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Floor, not truncation, so times before today's midnight give negative days: one hour
        // before midnight is -1/24, floored to -1, where truncation would give 0 and call it
        // today. 30 hours after midnight gives 1.25, so 1, tomorrow.
        return (long) Math.floor((millis - today.getTimeInMillis()) / 86400000d);
    }
}
