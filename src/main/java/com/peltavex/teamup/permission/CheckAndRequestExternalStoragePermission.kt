/*
 * Resolves to whether external storage permission is granted. It checks first and prompts the user
 * only when the check fails, so users who already granted it are never asked.
 */
package com.peltavex.teamup.permission

import android.app.Activity

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Single

import javax.inject.Inject

class CheckAndRequestExternalStoragePermission @Inject constructor(
        private val checkExternalStoragePermission: CheckExternalStoragePermission) {
    fun execute(activity: Activity): Single<Boolean> {
        // fromCallable delays the check until subscription, so each subscriber sees the current
        // permission state.
        return Single.fromCallable {
            checkExternalStoragePermission.execute(activity)
        }.flatMap {
            if (it) {
                Single.just(true)
            } else {
                requestExternalStoragePermission(activity, CheckExternalStoragePermission.permissionCodes)
            }
        }
    }

    private fun requestExternalStoragePermission(activity: Activity, permissionCodes: Array<String>): Single<Boolean> {
        // The request emits one combined result for all codes. first(false) takes it, or gives
        // false if the stream ends without a value.
        return RxPermissions(activity)
                .request(*permissionCodes)
                .first(false)
    }
}
