/*
 * Adds FLAG_IMMUTABLE to the given PendingIntent flags on API 23 and above, and leaves all other
 * bits unchanged.
 */
package com.peltavex.teamup.util

import android.app.PendingIntent
import android.os.Build

import kotlin.jvm.JvmStatic

object PendingIntentFlagUtil {

    @JvmStatic
    fun applyFlagImmutable(flags: Int): Int {
        var immutableFlags = flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            immutableFlags = immutableFlags or PendingIntent.FLAG_IMMUTABLE
        }

        return immutableFlags
    }

}
