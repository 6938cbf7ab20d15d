/*
 * Turns epoch-millisecond timestamps into display text: relative phrases from string resources for
 * recent times, fixed date patterns otherwise. The static formatters are built once at class load
 * with the device's default locale and shared by every call.
 */
package com.peltavex.teamup.util;

import android.content.res.Resources;

import com.peltavex.teamup.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {
    public static final SimpleDateFormat standardDateFormat = new SimpleDateFormat("yyyy. MM. dd", Locale.getDefault());
    private static final SimpleDateFormat dashedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final DateFormat shortDateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    /**
     * Tests thresholds from largest down, so a timestamp 90 minutes old (5,400,000 ms) passes the
     * hour test, truncates to 1 and uses the hour_ago plural.
     */
    public static String format(Resources resources, long modified) {
        long diff = System.currentTimeMillis() - modified;

        if (diff >= TimeUnit.DAYS.toMillis(1)) {
            return standardDateFormat.format(new Date(modified));
        } else if (diff >= TimeUnit.HOURS.toMillis(1)) {
            int hours = (int) TimeUnit.MILLISECONDS.toHours(diff);
            return resources.getQuantityString(R.plurals.hour_ago, hours, hours);
        } else if (diff >= TimeUnit.MINUTES.toMillis(1)) {
            int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(diff);
            return resources.getQuantityString(R.plurals.minute_ago, minutes, minutes);
        } else if (diff >= 0) {
            return resources.getString(R.string.just_now);
        } else {
            // A negative difference means the timestamp lies in the future, so it is shown as a
            // date rather than a relative phrase.
            return standardDateFormat.format(new Date(modified));
        }

    }

    public static String dashFormat(long milliTime) {
        return dashedDateFormat.format(new Date(milliTime));
    }

    public static String dotFormat(long milliTime) {
        return standardDateFormat.format(new Date(milliTime));
    }


}
