/*
 * Decides how a file-open request is handled: media files go back to the caller's default
 * handling, files of type "normal" are opened through OpenHshiDocument, and all other files get a
 * not-supported dialog. Each open subscription is collected so cancel can drop them all together.
 */
package com.peltavex.teamup.hshi.util

import android.app.Activity

import com.peltavex.teamup.custom.AlertDialogManager
import com.peltavex.teamup.data.model.OpenFile
import com.peltavex.teamup.hshi.R
import com.peltavex.teamup.hshi.domain.OpenHshiDocument
import com.peltavex.teamup.util.file.OpenFileInterceptor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HshiOpenFileInterceptor : OpenFileInterceptor {
    private val openHshiDocument = OpenHshiDocument()
    /**
     * Collects every subscription started by open. clear() disposes them but leaves the container
     * usable, so later intercepts still work after cancel.
     */
    private val disposable = CompositeDisposable()

    // Media files are left to the default handling; everything else is handled here.
    override fun intercept(openFile: OpenFile): Boolean {
        return when (openFile) {
            is OpenFile.OpenMediaFile -> {
                false
            }
            else -> {
                openDocumentOrNot(openFile)
                // Returns true even when only the dialog is shown, so the caller counts the
                // request as handled either way.
                true
            }
        }
    }

    private fun openDocumentOrNot(openFile: OpenFile) {
        // The match is exact, so any other type string, including one that differs only in case,
        // shows the dialog.
        if (openFile.fileInfo.type == "normal") {
            openHshiDocument.open(openFile).addTo(disposable)
        } else {
            showFileNotSupportDialog(openFile.activity)
        }
    }

    private fun showFileNotSupportDialog(activity: Activity?) {
        AlertDialogManager.with(activity).setContent(R.string.file_conversion_not_supported).show()
    }

    override fun cancel() {
        disposable.clear()
    }
}
