package com.belrovio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text. Watch the unit: the methods named for seconds take seconds, the others
 * milliseconds.
 */
public class DateUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * seconds as "yyyy-MM-dd".
     */
    public static String formatDate(long seconds) {
        return formatTimeSeconds(seconds, "yyyy-MM-dd");
    }

    public static String formatTimeSeconds(long seconds, String pattern) {
        return formatTime(seconds * 1000, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return formatTime(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "今天", "昨天", or else "MM-dd".
     */
    public static String formatRelativeDay(long millis) {
        long now = System.currentTimeMillis();
        if (isSameDay(millis, now)) {
            return "今天";
        }
        return isSameDay(millis, now - DAY) ? "昨天" : formatTime(millis, "MM-dd");
    }

    /**
     * The time left until the moment millis, e.g. "2天3小时15分".
     */
    public static String formatRemainingTime(long millis) {
        long left = Math.max(0, millis - System.currentTimeMillis()) / 60000;
        return left / (24 * 60) + "天" + left / 60 % 24 + "小时" + left % 60 + "分";
    }

    /**
     * A duration as "HH:mm:ss", e.g. 3723000 gives "01:02:03".
     */
    public static String formatCountDown(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(millis1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(millis2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isWithinWeek(long millis1, long millis2) {
        return Math.abs(millis2 - millis1) < 7 * DAY;
    }

    /**
     * "yyyy-MM" as the seconds of the month's first moment; 0 for other text.
     */
    public static long parseMonthToSeconds(String month) {
        try {
            return new SimpleDateFormat("yyyy-MM", Locale.US).parse(month).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
