/*
 * Turns millisecond timestamps into formatted dates, weekday names, months and hour-minute
 * durations, using the default time zone and locale. beforeAfterDate and getDate both format
 * through long2String.
 */
package com.briladex.vic.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间日期工具
 */
public class TimeDateUtil {
    /**
     * Indexed by DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through Saturday as
     * 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 毫秒时间戳按格式转成字符串，如 "yyyy-MM-dd HH:mm"
     */
    public static String long2String(long millis, String pattern) {
        // A new formatter is made on each call, so no formatter is shared between callers. An
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 星期几，如 "周一"
     */
    public static String getWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 月份 1-12
     */
    public static int getMonthByTimeStamp(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 两个时间戳之差，如 "2小时5分钟"
     */
    public static String getTimeDiff(long startMillis, long endMillis) {
        // The order of the two times does not matter and leftover seconds are dropped: 7,530,000
        // ms is 125 minutes, shown as 2 hours and 5 minutes.
        long minutes = Math.abs(endMillis - startMillis) / 60000;
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /**
     * 今天前后days天的日期，days为负数时是之前
     */
    public static String beforeAfterDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over into the month and year: one day after the 31st of a
        // 31-day month is the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return long2String(calendar.getTimeInMillis(), pattern);
    }

    /**
     * 今天的日期
     */
    public static String getDate(String pattern) {
        return long2String(System.currentTimeMillis(), pattern);
    }
}
