/*
 * Wraps fingerprint authentication in a modal dialog whose inflated icon and hint views are handed
 * to FingerprintUiHelper, which updates them and later calls onSuccess or this class's error
 * handler. Callers start with startListening, which shows the dialog before the scan begins. The
 * Cancel button and unrecoverable errors both end in stopListening, which hides the dialog and
 * cancels the scan.
 */
package com.peltavex.teamup.ui.setting.lock

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.peltavex.teamup.R

class FingerprintDialog(
        context: Context,
        onSuccess: () -> Unit) {
    private val dialog: AlertDialog
    private val icon: ImageView
    private val hint: TextView
    private val fingerprintUiHelper: FingerprintUiHelper

    init {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_fingerprint, null)
        icon = view.findViewById(R.id.fingerprintIcon)
        hint = view.findViewById(R.id.fingerprintHint)

        dialog = builder
                .setView(view)
                .setNegativeButton(android.R.string.cancel,
                        { dialog, _ ->
                            stopListening() })
                .setCancelable(false)
                .create()
        // The helper's error callback is onUnrecoverableError, so an error that ends
        // authentication also closes the dialog.
        fingerprintUiHelper = FingerprintUiHelper(FingerprintManagerCompat.from(context),
                icon, hint, onSuccess, ::onUnrecoverableError)
    }

    fun startListening() {
        show()
        // Null crypto object: the scan is not bound to any key.
        fingerprintUiHelper.startListening(null)
    }

    fun stopListening() {
        dismiss()
        fingerprintUiHelper.stopListening()
    }

    private fun show() {
        // The isShowing checks make show and dismiss repeatable, since several paths may dismiss
        // the same dialog.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun onUnrecoverableError() {
        dismiss()
        stopListening()
    }
}
