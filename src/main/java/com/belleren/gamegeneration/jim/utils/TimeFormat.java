/*
 * Turns a message timestamp into a display string that gets shorter the nearer the time is to now.
 * getDetailTime tries today, then yesterday, then the current year, and otherwise shows the full
 * date; each case compares calendar fields in the default time zone.
 */
package com.belleren.gamegeneration.jim.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天消息的时间显示
 */
public class TimeFormat {

    private long mTimeStamp;

    public TimeFormat(Context context, long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    /**
     * 今天显示时分，昨天显示"昨天 时分"，今年显示月日时分，更早显示年月日时分
     */
    public String getDetailTime() {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mTimeStamp);
        Calendar yesterday = Calendar.getInstance();
        // Going back one calendar day handles month and year ends; on January 1, for example, this
        // matches December 31 of the year before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Date date = new Date(mTimeStamp);
        // The checks run from most to least recent. A future time later in the current year falls
        // to the MM-dd branch.
        if (isSameDay(now, time)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (isSameDay(yesterday, time)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        }
    }

    private boolean isSameDay(Calendar a, Calendar b) {
        // DAY_OF_YEAR repeats every year, so the year must match as well.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
