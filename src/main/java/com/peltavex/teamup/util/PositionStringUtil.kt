/*
 * Builds a display string from job and position, gated by two global switches that callers must
 * set before calling.
 */
package com.peltavex.teamup.util

import android.text.TextUtils

import com.peltavex.teamup.BuildConfig

object PositionStringUtil {
    var sIsShowJob = false
    var sIsShowRank = false

    fun getPositionString(job: String?, position: String?): String {
        var str = ""

        if (sIsShowJob) {
            if (!TextUtils.isEmpty(job)) {
                str = job.orEmpty()
            }
        }

        if (sIsShowRank) {
            if (!TextUtils.isEmpty(position)) {
                if (str.isNotEmpty()) {
                    // When both are shown, the result is "job/position"; if the build flag is set
                    // and both are equal, only the job appears, e.g. "Lead" rather than
                    // "Lead/Lead".
                    if (!BuildConfig.SHOW_ONLY_ONE_IF_POSITION_JOBTITLE_IS_SAME ||
                        position != job
                    ) {
                        str += "/"
                        str += position
                    }
                } else {
                    str = position.orEmpty()
                }
            }
        }

        return str
    }
}
