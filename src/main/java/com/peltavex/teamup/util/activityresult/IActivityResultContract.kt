/*
 * A contract has two callbacks: onRequest starts work from a starter activity, and onResult
 * receives the outcome.
 */
package com.peltavex.teamup.util.activityresult

import android.app.Activity
import android.content.Intent

interface IActivityResultContract {
    fun onRequest(starterActivity: Activity)
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
