/*
 * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
 * threads.
 */
package com.peltavex.teamup.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimestampUtils {

    /**
     * Now in ISO 8601, UTC, e.g. "2021-03-04T05:06:07.890Z".
     */
    public static String getISO8601StringForCurrentDate() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
