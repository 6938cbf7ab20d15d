/*
 * Error callback that prints the throwable's stack trace, then records the same throwable as a
 * non-fatal exception in Firebase Crashlytics.
 */
package com.peltavex.teamup.ui.userlist

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object LoadDepartmentChildrenErrorReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
