/*
 * Logs each CopyFileTo result at debug level under the tmpLog tag, using its string form.
 */
package com.peltavex.teamup.ui.filecollection.search

import android.util.Log

import com.peltavex.teamup.domain.cloud.CopyFileTo

internal object SaveToCloudLogger : (CopyFileTo.Result) -> Unit {
    override fun invoke(it: CopyFileTo.Result) {
        Log.d("tmpLog", "saveToCloud: $it")
    }
}
