/*
 * A base activity, built on TeamUPActivity, for translucent screens. It changes only how
 * orientation requests are applied.
 */
package com.peltavex.teamup.common

import android.os.Build
import android.os.Bundle

abstract class TeamUpTranslucentActivity : TeamUPActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Orientation requests are ignored on Android 8.0 (API 26).
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On every other API level the request is passed through unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }


}
