/*
 * Starts a multi-file download in a background service, but only after two gates. When the build
 * flag is on, the user must first agree to a warning dialog; choosing disagree ends the flow. The
 * storage permission check then either starts FileDownloadService or shows the permission dialog.
 * The public entry point only forwards to this chain, so the same order holds for every caller.
 */
package com.peltavex.teamup.common

import android.content.Context
import androidx.activity.ComponentActivity
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission
import com.peltavex.teamup.util.PermissionUtils
import com.peltavex.teamup.util.file.FileDownloadService
import javax.inject.Inject

class FileDownloadChecker @Inject constructor(
    private val checkAndRequestExternalStoragePermission: CheckAndRequestExternalStoragePermission
) {

    fun requestDownloadWithPermission(activity: ComponentActivity, teamIndex: Long, files: List<FileInfo>) {
        checkBuildConfiguration(activity, teamIndex, files)
    }

    private fun checkBuildConfiguration(activity: ComponentActivity, teamIndex: Long, files: List<FileInfo>) {
        if (BuildConfig.ENABLE_FILE_AND_USAGE_WARNING) {
            AlertDialogManager.with(activity)
                .setContent(R.string.download_warning)
                .setPositive(R.string.agree) { checkPermission(activity, teamIndex, files) }
                .setNegative(R.string.disagree, null)
                .show()
        } else {
            checkPermission(activity, teamIndex, files)
        }
    }

    private fun checkPermission(activity: ComponentActivity, teamIndex: Long, files: List<FileInfo>) {
        // The callback runs for each result the permission check emits; true starts the download
        // and false shows the explanation dialog.
        checkAndRequestExternalStoragePermission.execute(activity).subscribe { isOk ->
            if (isOk) {
                downloadActually(activity, teamIndex, files)
            } else {
                PermissionUtils.showPermissionDialog(activity)
            }
        }
    }

    private fun downloadActually(context: Context, teamIndex: Long, files: List<FileInfo>) {
        // The list is copied into a new ArrayList to pass to the intent factory together with the
        // team index.
        context.startService(FileDownloadService.createMultipleFile(context, ArrayList(files), teamIndex))
    }


}
