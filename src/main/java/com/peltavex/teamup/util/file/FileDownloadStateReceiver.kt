/*
 * Runs the given callback only for broadcasts whose action equals the companion constant; any
 * other intent, or a null intent, is ignored.
 */
package com.peltavex.teamup.util.file

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.functions.Action

class FileDownloadStateReceiver(private val onDownloadComplete: () -> Unit) : BroadcastReceiver() {

    /**
     * Wraps an RxJava Action so Java callers can supply the callback.
     */
    constructor(javaLambda: Action) : this({ javaLambda.run() })

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == action) {
            onDownloadComplete()
        }
    }

    companion object {
        const val action = "com.peltavex.teamup.hshi.file.download"
    }
}
