/*
 * Shows a confirmation dialog before a download or an upload action when the build flag turns the
 * warning on, and runs the action at once when it is off. Each lambda overload wraps the function
 * in a Runnable and hands it to the Runnable version. The two paths differ only in the warning
 * text shown.
 */
package com.peltavex.teamup.ui.note.common

import android.app.Activity
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager

object FileAccessChecker {

    fun checkDownloadAndRun(activity: Activity, runner: () -> Unit) =
        checkDownloadAndRun(activity, Runnable(runner))

    fun checkDownloadAndRun(activity: Activity, runner: Runnable) {
        // The action runs only from the positive button; the negative button has no handler, so
        // declining just closes the dialog and skips it.
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            AlertDialogManager.with(activity)
                .setContent(R.string.download_warning)
                .setPositive(R.string.agree) { runner.run() }
                .setNegative(R.string.disagree, null)
                .show()
        } else runner.run()
    }

    fun checkUploadAndRun(activity: Activity, runner: () -> Unit) =
        checkUploadAndRun(activity, Runnable(runner))

    fun checkUploadAndRun(activity: Activity, runner: Runnable) {
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            AlertDialogManager.with(activity)
                .setContent(R.string.use_case_warning)
                .setPositive(R.string.agree) { runner.run() }
                .setNegative(R.string.disagree, null)
                .show()
        } else runner.run()
    }

}
