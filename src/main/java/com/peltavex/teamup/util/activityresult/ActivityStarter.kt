/*
 * Holds one pending result contract in a process-wide object and opens TransparentActivity;
 * onReady and onResult pass the starter activity and the result on to the contract stored last,
 * and do nothing when none is set.
 */
package com.peltavex.teamup.util.activityresult

import android.app.Activity
import android.content.Intent

object ActivityStarter {

    private var activityResultContract: IActivityResultContract? = null

    fun request(activity: Activity, activityResultContract: IActivityResultContract) {
        this.activityResultContract = activityResultContract
        activity.startActivity(Intent(activity, TransparentActivity::class.java))
    }

    internal fun onReady(starterActivity: Activity) {
        activityResultContract?.onRequest(starterActivity)
    }

    internal fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultContract?.onResult(requestCode, resultCode, data)
    }
}
