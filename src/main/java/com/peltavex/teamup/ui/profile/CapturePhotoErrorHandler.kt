/*
 * Throwable handler that only prints the stack trace of each error it receives.
 */
package com.peltavex.teamup.ui.profile

private object CapturePhotoErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = it.printStackTrace()
}
