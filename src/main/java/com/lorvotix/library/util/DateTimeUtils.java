package com.lorvotix.library.util;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of dates with SimpleDateFormat patterns.
 */
public final class DateTimeUtils {

    /**
     * The pattern used when none is given, e.g. 2024-03-05 14:07:00.
     */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateTimeUtils() {
    }

    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    /**
     * An empty string for a null date.
     */
    public static String format(@Nullable Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses text in DEFAULT_PATTERN; text without seconds or without a time is accepted too.
     * Null when the text matches none of them.
     */
    @Nullable
    public static Date parse(@Nullable String text) {
        Date date = parse(text, DEFAULT_PATTERN);
        if (date == null) {
            date = parse(text, "yyyy-MM-dd HH:mm");
        }
        if (date == null) {
            date = parse(text, "yyyy-MM-dd");
        }
        return date;
    }

    /**
     * Null when the text is null or does not match the pattern.
     */
    @Nullable
    public static Date parse(@Nullable String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The weekday of the given time as 周一 … 周日.
     */
    public static String formatWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
