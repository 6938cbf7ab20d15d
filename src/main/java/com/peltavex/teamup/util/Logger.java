/*
 * Thin wrapper over android.util.Log that logs only in debug builds and falls back to the TeamUp
 * tag when the tag is null.
 */
package com.peltavex.teamup.util;

import android.util.Log;

import com.peltavex.teamup.BuildConfig;

public class Logger {
    private final static String DEFAULT_TAG = "TeamUp";
    /**
     * Read once from BuildConfig.DEBUG, so release builds skip every Log call below.
     */
    private final static boolean isDebug = BuildConfig.DEBUG;

    /**
     * Logs one line per element, each prefixed with prefixMsg, stopping after limit elements; a
     * limit of 0 or less still logs the first element because the check follows the log call.
     */
    public static void dForIterable(Iterable iterable, int limit, String prefixMsg) {
        int i = 0;
        for(Object obj : iterable) {
            d(prefixMsg + obj);
            if(++i >= limit) break;
        }
    }

    public static void d(Object msg) {
        // A null object logs the fixed text " Object is null" instead of throwing.
        d(DEFAULT_TAG, msg == null ? " Object is null" : msg.toString());
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag == null ? DEFAULT_TAG : tag, msg);
        }
    }

    public static void d(String msg, Throwable tr) {
        d(DEFAULT_TAG, msg, tr);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug) {
            Log.d(tag == null ? DEFAULT_TAG : tag, msg, tr);
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag == null ? DEFAULT_TAG : tag, msg);
        }
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag == null ? DEFAULT_TAG : tag, msg);
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag == null ? DEFAULT_TAG : tag, msg);
        }
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void v(String tag, String msg) {
        if(isDebug) {
            Log.v(tag == null ? DEFAULT_TAG : tag, msg);
        }
    }
}
