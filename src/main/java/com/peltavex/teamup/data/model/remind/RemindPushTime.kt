/*
 * Maps each reminder lead time, counted in minutes (BEFORE_3_HOUR is 3 × 60 = 180), to a string
 * resource, with OFF as 0.
 */
package com.peltavex.teamup.data.model.remind

import com.peltavex.teamup.R

enum class RemindPushTime(val time : Int, val stringId : Int) {
    BEFORE_10_MIN(10, R.string.before_10_min),
    BEFORE_20_MIN(20, R.string.before_20_min),
    BEFORE_30_MIN(30, R.string.before_30_min),
    BEFORE_60_MIN(60, R.string.before_60_min),
    BEFORE_3_HOUR(180, R.string.before_3_hour),
    BEFORE_6_HOUR(360, R.string.before_6_hour),
    BEFORE_12_HOUR(720, R.string.before_12_hour),
    BEFORE_24_HOUR(1440, R.string.before_24_hour),
    OFF(0, R.string.notification_off);

    companion object {
        fun find(time : Int) : RemindPushTime {
            // Throws NoSuchElementException when no entry has the given time, for example
            // find(45).
            return RemindPushTime.values().first { it.time == time }
        }
    }
}
