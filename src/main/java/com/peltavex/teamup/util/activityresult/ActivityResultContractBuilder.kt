/*
 * Builds IActivityResultContract objects from lambdas: useActivity forwards both callbacks
 * unchanged, while asIntent launches the intent its lambda returns and passes on only results that
 * carry the matching request code.
 */
package com.peltavex.teamup.util.activityresult

import android.app.Activity
import android.content.Intent
import kotlin.random.Random

object ActivityResultContractBuilder {

    fun useActivity(
        onRequestFunction: (starterActivity: Activity) -> Unit,
        onResultFunction: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ): IActivityResultContract {
        return object : IActivityResultContract {
            override fun onRequest(starterActivity: Activity) {
                onRequestFunction.invoke(starterActivity)
            }

            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                onResultFunction.invoke(requestCode, resultCode, data)
            }
        }
    }

    fun asIntent(
        onRequestFunction: () -> Intent,
        onResultFunction: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ): IActivityResultContract {
        return object : IActivityResultContract {

            /**
             * Code of the most recent launch; each onRequest replaces it, so only the latest
             * launch's result reaches onResultFunction.
             */
            var requestCode = 0

            override fun onRequest(starterActivity: Activity) {
                // nextBits(16) yields a value from 0 to 65535.
                requestCode = Random.nextBits(16)
                starterActivity.startActivityForResult(onRequestFunction.invoke(), requestCode)
            }

            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                if (this.requestCode == requestCode)
                    onResultFunction.invoke(requestCode, resultCode, data)
            }
        }
    }

}
