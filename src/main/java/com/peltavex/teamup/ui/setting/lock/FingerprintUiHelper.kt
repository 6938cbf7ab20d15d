/*
 * Runs one fingerprint scan at a time and shows its progress on an icon and a text view.
 * startListening begins only when hardware is present and a fingerprint is enrolled, then resets
 * the views to the hint. Help messages and unrecognized fingers show a temporary error that
 * reverts after ERROR_TIMEOUT_MILLIS. Terminal errors and success show their state, then call
 * onError or onAuthenticated after a delay. All three delayed runnables share one main-thread
 * Handler, and each state change clears them first, so only the newest outcome fires.
 */
package com.peltavex.teamup.ui.setting.lock

import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.peltavex.teamup.R

class FingerprintUiHelper(
        private val fingerprintMgr: FingerprintManagerCompat,
        private val icon: ImageView,
        private val errorTextView: TextView,
        onAuthenticated: () -> Unit = {},
        onError: () -> Unit = {}) :
        FingerprintManagerCompat.AuthenticationCallback() {

    companion object {
        const val ERROR_TIMEOUT_MILLIS: Long = 1600
        const val SUCCESS_DELAY_MILLIS: Long = 1300
        /**
         * Used for a finger that was read but not matched; it equals none of the codes handled in
         * handleError, so it takes the recoverable path.
         */
        const val FAILED_CODE: Int = -1
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var cancellationSignal: CancellationSignal? = null
    // Set by stopListening so that errors arriving after our own cancel are not reported as
    // failures.
    private var selfCancelled: Boolean = false

    private fun isFingerprintAuthAvailable(): Boolean {
        return fingerprintMgr.isHardwareDetected && fingerprintMgr.hasEnrolledFingerprints()
    }

    fun startListening(cryptoObject: FingerprintManagerCompat.CryptoObject?) {
        if (!isFingerprintAuthAvailable()) {
            return
        }
        // A fresh signal for each scan, because stopListening cancels and drops the previous one.
        cancellationSignal = CancellationSignal()
        selfCancelled = false
        // Drops any delayed callback left from an earlier scan so it cannot fire into this one.
        clearPendingCallbacks()
        resetErrorTextRunnable.run()
        fingerprintMgr.authenticate(cryptoObject, 0, cancellationSignal, this, null)
    }

    fun stopListening() {
        if (cancellationSignal != null) {
            selfCancelled = true
            cancellationSignal?.cancel()
        }
        // Always cleared, so a second stopListening call does nothing.
        cancellationSignal = null
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // After stopListening, selfCancelled is true and the error that follows the cancel is
        // swallowed.
        if (!selfCancelled) {
            onUnrecoverableError(errString)
        }
    }

    // Help messages go through handleError with their help id as the code.
    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        handleError(helpMsgId, helpString)
    }

    override fun onAuthenticationFailed() {
        val errorMsg = icon.resources.getString(R.string.fingerprint_not_recognized)
        handleError(FAILED_CODE, errorMsg)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        errorTextView.setTextColor(ResourcesCompat.getColor(errorTextView.resources, R.color._009688, null))
        errorTextView.text = errorTextView.resources.getString(R.string.fingerprint_success)
        // Cancelling a pending reset stops it from replacing the success text with the hint before
        // onAuthenticated runs.
        clearPendingCallbacks()
        // The 1300 ms delay keeps the success state visible before the caller is told.
        mainHandler.postDelayed(authDeliverRunnable, SUCCESS_DELAY_MILLIS)
        icon.setImageResource(R.drawable.ic_fingerprint_success)
    }

    private fun handleError(errorCode: Int, error: CharSequence) {
        // Lockout and user-cancel codes end the session; anything else, such as FAILED_CODE (-1),
        // is shown and later cleared.
        when (errorCode) {
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
            FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT,
            FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED -> {
                /**
                 * These errors end the authentication.
                 * Hand them over to the caller.
                 */
                onUnrecoverableError(error)
            }
            else -> {
                /**
                 * Other codes are shown for a while,
                 * then the hint is restored.
                 */
                showRecoverableError(error)
            }
        }
    }

    /**
     * Please note the actual action is put in the handler after [ERROR_TIMEOUT_MILLIS]ms
     */
    private fun onUnrecoverableError(errorMsg: CharSequence) {
        icon.setImageResource(R.drawable.ic_fingerprint_error)
        errorTextView.text = errorMsg
        errorTextView.setTextColor(ResourcesCompat.getColor(errorTextView.resources, R.color._F4511E, null))
        // Without this, a reset still pending from an earlier recoverable error could restore the
        // hint before onError runs.
        clearPendingCallbacks()
        mainHandler.postDelayed(errorDeliverRunnable, ERROR_TIMEOUT_MILLIS)
    }


    /**
     * Show error and put
     * [resetErrorTextRunnable] asynchronously after [ERROR_TIMEOUT_MILLIS]ms
     */
    private fun showRecoverableError(errorMsg: CharSequence) {
        icon.setImageResource(R.drawable.ic_fingerprint_error)
        errorTextView.text = errorMsg
        errorTextView.setTextColor(ResourcesCompat.getColor(errorTextView.resources, R.color._F4511E, null))
        clearPendingCallbacks()
        mainHandler.postDelayed(resetErrorTextRunnable, ERROR_TIMEOUT_MILLIS)
    }

    // Every post in this class follows this call, so at most one delayed runnable is pending at a
    // time.
    private fun clearPendingCallbacks() {
        mainHandler.removeCallbacks(authDeliverRunnable)
        mainHandler.removeCallbacks(errorDeliverRunnable)
        mainHandler.removeCallbacks(resetErrorTextRunnable)
    }

    // Also run directly by startListening to put the views into their idle state.
    private val resetErrorTextRunnable = Runnable {
        icon.setImageResource(R.drawable.ic_fp_40px)
        errorTextView.setTextColor(ResourcesCompat.getColor(errorTextView.resources, R.color._42000000, null))
        errorTextView.text = errorTextView.resources.getString(R.string.fingerprint_hint)
    }

    private val errorDeliverRunnable = Runnable {
        onError()
    }

    private val authDeliverRunnable = Runnable {
        onAuthenticated()
    }
}
