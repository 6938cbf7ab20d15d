/*
 * Checks, without prompting, whether the app already holds the external storage permissions listed
 * in the companion, using ContextCompat.
 */
package com.peltavex.teamup.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import javax.inject.Inject

/**
 * Tells whether every external storage permission is already granted, without asking.
 */
class CheckExternalStoragePermission @Inject constructor() {
    fun execute(context: Context): Boolean {
        // all over the two-element array is true only when read and write are both granted. A
        // single denial gives false.
        return permissionCodes.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        /**
         * Public in the companion, so other code can read the exact list this check tests.
         */
        val permissionCodes = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
