/*
 * Completable use case taking an Activity, plus a singleton Throwable, SSONotInstalled.
 */
package com.peltavex.teamup

import android.app.Activity
import com.peltavex.teamup.domain.CompletableUseCase

interface IStartSSO : CompletableUseCase<Activity> {
    object SSONotInstalled : Throwable()
}
