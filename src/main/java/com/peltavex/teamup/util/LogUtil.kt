/*
 * Writes debug log lines under one fixed tag, each ending with the milliseconds elapsed since this
 * object was first initialized.
 */
package com.peltavex.teamup.util

import android.util.Log

object LogUtil {
    private const val TAG = "LogMani"

    private val setupTime = System.currentTimeMillis()

    init {
        log("setup")
    }

    fun log(msg: String) {
        Log.d(TAG, "$msg [${after()} ms]")
    }

    private fun after(): Long {
        return System.currentTimeMillis() - setupTime
    }
}
